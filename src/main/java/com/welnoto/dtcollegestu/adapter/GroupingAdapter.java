/*
 * Shows a list of groups whose last position is a "load more" footer, built on the project's
 * multi-item adapter. The view type callback treats the last index of the list passed to the
 * constructor as the footer and every other index as a group row, so the caller's list must end
 * with a placeholder entity. convert fills group rows with name, creation time, avatar and a join
 * button whose state follows isIn, and it wires the footer to a load-more callback. updateGroups
 * appends a page by removing the footer, adding the new groups, adding the footer entity back and
 * refreshing. An empty page instead marks the list as fully loaded.
 */
package com.welnoto.dtcollegestu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.custom_base_adapter.ActionCallback;
import com.welnoto.dtcollegestu.custom_base_adapter.MultiItemRecyclerViewAdapter;
import com.welnoto.dtcollegestu.custom_base_adapter.MultiItemTypeSupport;
import com.welnoto.dtcollegestu.custom_base_adapter.ViewHolderHelper;
import com.welnoto.dtcollegestu.entity.GroupListEntity;

import java.util.List;

/**
 *创建小组的适配器
 */
public class GroupingAdapter extends MultiItemRecyclerViewAdapter<GroupListEntity> {

    /**
     * These footer views are looked up each time the footer row is bound and then used for its
     * enabled state and its click handler.
     */
    private TextView loadMoreText;
    private LinearLayout footerLayout;

    private Context recyclerViewContext;
    private OnAddGroupListener addGroupListener = null;
    private ActionCallback loadMoreListener;
    /**
     * Holds the last page given to updateGroups and stays null until the first call. The footer
     * uses this null check to tell the first list apart from later pages.
     */
    private List<GroupListEntity> groups;
    /**
     * Set once an empty page arrives. From then on the footer shows the all-loaded text and its
     * button is disabled.
     */
    private boolean allLoaded = false;

    public GroupingAdapter(RecyclerView recyclerView, final List<GroupListEntity> entities) {
        super(recyclerView, entities, new MultiItemTypeSupport<GroupListEntity>() {
            @Override
            public int getItemViewType(int position, GroupListEntity groupListEntity) {
                // 最后一项是底部的加载更多
                if (position == entities.size() - 1) {
                    // -1 marks the footer, and getItemLayoutId maps any type other than 0 to the
                    // footer layout.
                    return -1;
                }
                return 0;
            }

            @Override
            public int getItemLayoutId(int viewType) {
                if (viewType == 0) {
                    return R.layout.item_grouping;
                } else {
                    return R.layout.layout_footer;
                }
            }
        });
        recyclerViewContext = recyclerView.getContext();
    }

    @Override
    public void convert(final ViewHolderHelper helper, final GroupListEntity entity, final int position) {
        switch (helper.getLayoutId()) {
            case R.layout.item_grouping:
                helper.setText(R.id.tv_group_name, entity.getTeam())
                        .setText(R.id.tv_group_time, entity.getCreatTime());
                if (!"".equals(entity.getImg()) && entity.getImg() != null) {
                    helper.setImageUrl(R.id.iv_avatar, entity.getImg());
                } else {
                    helper.setImageResource(R.id.iv_avatar, R.drawable.default_avatar);
                }

                // The listener field is read at click time, so a listener registered after binding
                // still gets the click. The position passed on is the one captured when the row
                // was bound.
                helper.setOnClickListener(R.id.iv_add, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (addGroupListener != null) {
                            addGroupListener.onAddGroup(entity.getId(), position);
                        }
                    }
                });
                //如果已经加入了小组，则显示“已加入”并禁用按钮，否则显示“加入”
                if (entity.isIn()) {
                    helper.setImageResource(R.id.iv_add, R.drawable.already_added)
                            .setEnabled(R.id.iv_add, false);//注意后者是布尔值，不是字符串
                } else {
                    helper.setImageResource(R.id.iv_add, R.drawable.ic_create_group)
                            .setEnabled(R.id.iv_add, true);
                }
                break;
            case R.layout.layout_footer:
                footerLayout = (LinearLayout) helper.getConvertView().findViewById(R.id.layout_footer);
                loadMoreText = (TextView) helper.getConvertView().findViewById(R.id.btn_load_more);
                if (!allLoaded) {
                    // Before any page has loaded, fewer than 10 items (footer included) counts as
                    // complete. For example, 6 groups plus the footer makes 7 items and shows the
                    // all-loaded text, yet the click handler below is still attached.
                    if (this.items.size() < 10 && groups == null) {
                        helper.setText(R.id.btn_load_more, "已加载全部小组")
                                .setTextColor(R.id.btn_load_more, R.color.hint_text);
                        helper.setVisible(R.id.footer_progressbar, false);
                    } else {
                        helper.setText(R.id.btn_load_more, "点击查看更多")
                                .setTextColor(R.id.btn_load_more, R.color.content_text);
                        helper.setVisible(R.id.footer_progressbar, false);
                    }
                    // In both branches of a list that is not yet complete the text view is
                    // enabled, which undoes a disabled state left on a reused footer view.
                    loadMoreText.setEnabled(true);
                    footerLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (loadMoreListener != null) {
                                loadMoreListener.execute();
                            }
                        }
                    });
                } else {
                    // Once allLoaded is set, no new click handler is attached here and the text
                    // view is disabled.
                    helper.setText(R.id.btn_load_more, "已加载全部小组")
                            .setTextColor(R.id.btn_load_more, R.color.hint_text);
                    helper.setVisible(R.id.footer_progressbar, false);
                    loadMoreText.setEnabled(false);
                }
                break;
        }
    }

    /**
     * 添加按钮的点击事件
     */
    public void setOnAddGroupListener(OnAddGroupListener listener) {
        this.addGroupListener = listener;
    }

    public interface OnAddGroupListener {
        void onAddGroup(String id, int position);
    }

    /**
     * 加载更多按钮的点击事件
     */
    public void setOnClickLoadMoreListener(ActionCallback listener) {
        this.loadMoreListener = listener;
    }

    /**
     * 设置加载状态
     */
    public void updateGroups(List<GroupListEntity> list, GroupListEntity entity) {
        this.groups = list;
        if (list.size() > 0) {
            // The footer holds the last position, so it is removed before appending, and the given
            // entity is added back as the new last item. Example: 11 items (10 groups plus the
            // footer) and a page of 5 gives 16 items, with the footer at index 15.
            removeItem(getItemCount() - 1);
            addItems(list);
            addItem(entity);
        } else {
            // An empty page is the only end signal. The list is left unchanged and the footer
            // rebinds in the all-loaded state.
            allLoaded = true;
        }
        // A full refresh makes the footer rebind, so it reads the new allLoaded and groups values.
        notifyDataSetChanged();
    }
}
