/*
 * Shows a fixed introduction screen for communities: a header with a back button and a list of
 * four picture-and-caption rows. initViews wires the header and the loading layout and puts the
 * layout in its success state. initData builds the rows with createDemoData and hands them to
 * IntroductionAdapter, which fills row views and reuses them through a view holder. A network drop
 * switches the loading layout to no network, and a later network change re-runs initViews, which
 * sets it back to success. The ApiListener callbacks are empty, and nothing in the class sends a
 * request.
 */
package com.welnoto.dtcollegestu.ui.activitys.double_creation.community;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback.ApiListener;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * The activity is its own click listener for the header and its own API callback listener, so it
 * can register itself in initViews.
 */
public class CommunityIntroduction extends BaseActivity implements View.OnClickListener, ApiListener {
    private RelativeLayout headLeftLayout;
    private ImageView headLeftImage;
    private TextView headName;
    private ListView listView;
    /**
     * Replaced by each createDemoData call, so calling it again starts from a new list rather than
     * adding four more rows.
     */
    private List<DemoData> demoDataList;

    /**
     * Filled from the view with id loadingEmpty by CommunityIntroduction_ViewBinding; it stays
     * null until that binding has run, and initViews dereferences it.
     */
    @BindView(R.id.loadingEmpty)
    LoadingLayout loadingLayout;

    /**
     * Returns exactly four rows in display order, each pairing a drawable resource id with a
     * caption string; the returned list is the same object stored in demoDataList.
     */
    private List<DemoData> createDemoData() {
        demoDataList = new ArrayList<>();
        DemoData demoData1 = new DemoData();
        demoData1.setImage(R.drawable.community_introduction_imageone);
        demoData1.setStr("可以创建自己的兴趣社团，与校友们交流互动");
        demoDataList.add(demoData1);

        DemoData demoData2 = new DemoData();
        demoData2.setImage(R.drawable.community_introduction_imagetwo);
        demoData2.setStr("可以参加自己喜欢的社团，结实更多兴趣相投的朋友");
        demoDataList.add(demoData2);

        DemoData demoData3 = new DemoData();
        demoData3.setImage(R.drawable.community_introduction_imagethree);
        demoData3.setStr("可以参加社团组织的各式各样的活动，丰富校园生活");
        demoDataList.add(demoData3);

        DemoData demoData4 = new DemoData();
        demoData4.setImage(R.drawable.community_introduction_imagefour);
        demoData4.setStr("可以以社团的名义在平台发布商品，线上销售更便利");
        demoDataList.add(demoData4);

        return demoDataList;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout set here is what the findViewById calls in initViews search, so it must be in
        // place before those lookups.
        setContentView(R.layout.activity_community_introduction);
    }

    @Override
    protected void initViews() {
        // Registers this activity as the receiver of presenter callbacks, even though all three
        // callbacks below do nothing.
        presenter.setOnCallbackListener(this);

        headLeftLayout = (RelativeLayout) findViewById(R.id.head_left);
        headLeftLayout.setOnClickListener(this);
        headLeftImage = (ImageView) findViewById(R.id.head_left_image);
        headLeftImage.setVisibility(View.VISIBLE);
        headName = (TextView) findViewById(R.id.head_name);
        headName.setText("社团介绍");

        listView = (ListView) findViewById(R.id.listview);

        // Retry only shows a toast; it sends nothing and leaves the loading status unchanged.
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                ToastUtil.showToast(CommunityIntroduction.this, "点击重试");
            }
        });
        // The rows come from local data, so the content is shown at once and there is no loading
        // phase.
        loadingLayout.setStatus(LoadingLayout.Success);
    }

    @Override
    protected void initData() {
        // Depends on listView having been found in initViews; if it has not, this call throws a
        // NullPointerException.
        listView.setAdapter(new IntroductionAdapter(this, createDemoData()));
    }

    @Override
    protected void onNetChanged(NetUtils.NetType netType) {
        // Re-running initViews finds the views again, re-registers the listeners and resets the
        // loading layout to success, which undoes the no-network state set below.
        initViews();
    }

    @Override
    protected void onNetDisconnected() {
        loadingLayout.setStatus(LoadingLayout.No_Network);
    }

    /**
     * These callbacks satisfy ApiListener and are left empty.
     */
    @Override
    public void onSuccess2(String result, int method_id) throws JSONException {

    }

    @Override
    public void onFailure(String strMsg, String errorNo, int method_id) throws JSONException {

    }

    @Override
    public void onError2(int method_id) {

    }

    @Override
    public void onClick(View v) {
        // Only the header's back area is handled, and it closes the screen; clicks from any other
        // view id fall through and are ignored.
        switch (v.getId()) {
            case R.id.head_left:
                finish();
                break;
        }
    }

    /**
     * Adapts the list of DemoData rows to the ListView; the list is not copied, so later changes
     * to it show up only after the ListView redraws.
     */
    private class IntroductionAdapter extends BaseAdapter {
        private Context context;
        private List<DemoData> demoDataList;

        public IntroductionAdapter(Context context, List<DemoData> demoDataList) {
            this.context = context;
            this.demoDataList = demoDataList;
        }

        @Override
        public int getCount() {
            return demoDataList.size();
        }

        @Override
        public Object getItem(int position) {
            return demoDataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the position as the id, because the rows have no id of their own.
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            IntroductionViewHolder introductionViewHolder;
            // A null view means there is no recycled row, so one is inflated and its child views
            // are stored in a holder tag; otherwise the holder is read back from the tag, which
            // avoids repeating the lookups.
            if (view == null) {
                introductionViewHolder = new IntroductionViewHolder();
                view = LayoutInflater.from(context).inflate(R.layout.item_community_introduction, null);
                introductionViewHolder.image = (ImageView) view.findViewById(R.id.image);
                introductionViewHolder.title = (TextView) view.findViewById(R.id.textView);
                view.setTag(introductionViewHolder);
            } else {
                introductionViewHolder = (IntroductionViewHolder) view.getTag();
            }
            // The image and the text are set on every call, so a recycled row always shows the
            // current position's data instead of the data of its earlier row.
            DemoData demoData = demoDataList.get(position);
            introductionViewHolder.image.setImageResource(demoData.getImage());
            introductionViewHolder.title.setText(demoData.getStr());
            return view;
        }

        private class IntroductionViewHolder {
            private ImageView image;
            private TextView title;
        }
    }

    /**
     * Holds a drawable resource id and a caption for one introduction row; both stay at their
     * defaults, 0 and null, until their setters are called.
     */
    private class DemoData implements Serializable {
        private int image;
        private String str;

        public void setImage(int image) {
            this.image = image;
        }

        public void setStr(String str) {
            this.str = str;
        }

        public int getImage() {
            return image;
        }

        public String getStr() {
            return str;
        }
    }
}
