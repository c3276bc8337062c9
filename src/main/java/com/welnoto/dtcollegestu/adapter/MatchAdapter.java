/*
 * Shows competition entries in a RecyclerView whose final position is a footer row used to load
 * more. The type support gives the last position view type -1 and the footer layout, and gives
 * every other position type 0 and the entry layout. The caller's list is therefore expected to end
 * with a placeholder entity that stands for the footer. appendData takes out that last entry, adds
 * the new page and then adds a new placeholder. An empty page marks everything as loaded. convert
 * fills entries and sets up the footer from allLoaded, the item count and the last appended page.
 * Clicks on the footer are passed to the ActionCallback registered through
 * setOnClickLoadMoreListener.
 */
package com.welnoto.dtcollegestu.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.custom_base_adapter.ActionCallback;
import com.welnoto.dtcollegestu.custom_base_adapter.MultiItemRecyclerViewAdapter;
import com.welnoto.dtcollegestu.custom_base_adapter.MultiItemTypeSupport;
import com.welnoto.dtcollegestu.custom_base_adapter.ViewHolderHelper;
import com.welnoto.dtcollegestu.entity.MatchInfoEntity;
import com.welnoto.dtcollegestu.ui.activitys.contest.MatchDetailsActivity;
import com.welnoto.dtcollegestu.util.LogUtil;

import java.util.List;

public class MatchAdapter extends MultiItemRecyclerViewAdapter<MatchInfoEntity> {

    /**
     * A value of 1 enables the entry button with the sign-up label. Any other value disables it
     * and shows the signed-up label.
     */
    private int registrationState; //学生是否已报名
    private LinearLayout footerLayout;
    private TextView loadMoreButton;
    /**
     * Set only by appendData when it receives an empty page. After that, the footer is disabled
     * and no longer wires its click.
     */
    private boolean allLoaded = false;
    /**
     * May be null; a footer click then does nothing.
     */
    private ActionCallback loadMoreListener;
    /**
     * The last page given to appendData. It is null until the first call, and the footer reads it
     * to tell a first short load from later pages.
     */
    private List<MatchInfoEntity> list;

    public MatchAdapter(RecyclerView recyclerView, List<MatchInfoEntity> list,int state) {
        super(recyclerView, list, new MultiItemTypeSupport<MatchInfoEntity>() {
            @Override
            public int getItemLayoutId(int viewType) {
               // View type 0 is an entry; any other type gets the footer layout.
               return viewType==0? R.layout.item_competition_registration:R.layout.layout_footer;
            }

            @Override
            public int getItemViewType(int position, MatchInfoEntity matchInfoEntity) {
                // This list is the constructor parameter captured by the anonymous class, so the
                // footer position is judged against that list's size.
                return position==list.size()-1? -1:0;
            }
        });
        registrationState = state;
    }

    @Override
    public void convert(ViewHolderHelper helper, final MatchInfoEntity entity, int position) {
        switch (helper.getLayoutId()){
            case R.layout.item_competition_registration:
                helper.setText(R.id.tv_competition_title,entity.getMatchName())
                        .setText(R.id.tv_competition_school,entity.getPublishSchool())
                        .setText(R.id.tv_competition_time,entity.getStartTime())
                        .setImageUrl(R.id.iv_competition,entity.getImgUrl());
                // The button state comes from the adapter-wide registrationState, so every entry
                // shows the same state.
                if (registrationState==1)helper.setEnabled(R.id.btn_competition_submit,true).setButtonText(R.id.btn_competition_submit,"立即报名");
                else {
                    helper.setEnabled(R.id.btn_competition_submit,false).setButtonText(R.id.btn_competition_submit,"已报名");
                }
                helper.setOnClickListener(R.id.btn_competition_submit, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A null or empty id leaves the click with no effect; otherwise the id
                        // goes to MatchDetailsActivity as the "id" string extra.
                        if (entity.getId()!=null&&!entity.getId().equals("")){
                            Bundle bundle=new Bundle();
                            bundle.putString("id",entity.getId());
                            Intent intent=new Intent(context,MatchDetailsActivity.class);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        }
                    }
                });
                break;
            case R.layout.layout_footer:
                // The footer views are kept in fields, so they always point to the most recently
                // bound footer.
                footerLayout = (LinearLayout) helper.getConvertView().findViewById(R.id.layout_footer);
                loadMoreButton = (TextView) helper.getConvertView().findViewById(R.id.btn_load_more);
                if (!allLoaded){
                    // For example, a first load of 6 entries, footer included, with appendData not
                    // yet called gives 6 < 10 and a null list, so the all-loaded label is shown;
                    // the footer still stays clickable.
                    if (items.size()<10&&list==null){
                        helper.setText(R.id.btn_load_more,"已加载全部大赛").setTextColor(R.id.btn_load_more,R.color.hint_text);
                        helper.setVisible(R.id.footer_progressbar,false);
                        LogUtil.info("已加载全部大赛===执行了");
                    }else {
                        helper.setText(R.id.btn_load_more,"点击查看更多").setTextColor(R.id.btn_load_more,R.color.content_text);
                        helper.setVisible(R.id.footer_progressbar,false);
                        LogUtil.info("点击查看更多===执行了");
                    }
                    loadMoreButton.setEnabled(true);
                    // The click is attached to the whole footer layout, not only the text view.
                    footerLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (loadMoreListener!=null)loadMoreListener.execute();
                        }
                    });
                }else {
                    // Once allLoaded is set, the footer shows the all-loaded label and its button
                    // is disabled; no click listener is set in this branch.
                    helper.setText(R.id.btn_load_more,"已加载全部大赛").setTextColor(R.id.btn_load_more,R.color.hint_text);
                    helper.setVisible(R.id.footer_progressbar,false);
                    loadMoreButton.setEnabled(false);
                    LogUtil.info("已加载全部大赛2===执行了");
                }
                break;
        }

    }

    public void setOnClickLoadMoreListener(ActionCallback loadMoreListener){
        this.loadMoreListener=loadMoreListener;
    }

    /**
     * matchInfoEntity becomes the new trailing footer placeholder. The page is stored in the list
     * field before the size check, so the footer sees it even when it is empty.
     */
    public void appendData(List<MatchInfoEntity> list,MatchInfoEntity matchInfoEntity){
        this.list=list;
        if (list.size()>0){
            // This drops the current footer entry, so the new page lands right after the last real
            // entry and the footer stays last.
            removeItem(getItemCount()-1);
            addItems(list);
            addItem(matchInfoEntity);
        }else allLoaded=true;
        notifyDataSetChanged();
    }

}
