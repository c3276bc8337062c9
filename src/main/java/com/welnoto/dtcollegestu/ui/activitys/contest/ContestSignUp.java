/*
 * Shows one contest's detail screen as a grid of nine image tiles, each opening a page about that
 * contest. initViews reads the contest id, name and flag from the launching intent, builds the
 * tiles with buildGridItems and sends each tap by grid position, passing the id on. The screen
 * issues no server request itself: its network callbacks are empty and the LoadingLayout is set to
 * success once the views are wired, switching to no-network on disconnect. A network change reruns
 * initViews, which rebuilds the tiles and listeners from the same intent.
 */
package com.welnoto.dtcollegestu.ui.activitys.contest;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.adapter.BaseListAdapter;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.entity.ContestSignUpData;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.ui.activitys.contest.signup.ContactUs;
import com.welnoto.dtcollegestu.ui.activitys.contest.signup.ContestPurpose;
import com.welnoto.dtcollegestu.ui.activitys.contest.signup.InstructionsForEntry;
import com.welnoto.dtcollegestu.ui.activitys.contest.signup.Organization;
import com.welnoto.dtcollegestu.ui.activitys.contest.signup.PrizeSettings;
import com.welnoto.dtcollegestu.ui.activitys.contest.signup.ProjectHatching;
import com.welnoto.dtcollegestu.ui.activitys.contest.signup.RaceProcess;
import com.welnoto.dtcollegestu.ui.activitys.contest.signup.ReviewCriteria;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;
import com.welnoto.dtcollegestu.weight.MyGridView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 大赛 - 查看详情
 */
public class ContestSignUp extends BaseActivity implements View.OnClickListener {

    private RelativeLayout headLeftLayout;
    private ImageView headLeftImage;
    private TextView headNameText;
    private MyGridView headerGridView;

    /**
     * Anonymous adapter built in initViews; convert fills each tile's image and caption from its
     * ContestSignUpData.
     */
    private BaseListAdapter<ContestSignUpData> adapter;     //gridview适配器
    private List<ContestSignUpData> items;                  //list集合
    /**
     * Contest id from the "id" extra that ContestAll puts in; forwarded to whichever page a tile
     * opens.
     */
    private String itemId;
    @BindView(R.id.loadingEmpty)
    LoadingLayout loadingLayout; //异常布局
    private String matchName;
    private int matchFlag;

    /**
     * Builds the nine tiles in display order, and each tile's index here is the position the click
     * listener switches on. Adding, removing or reordering tiles must therefore be matched there.
     * Only the tile at index 4 gets a caption. The list is also stored in items.
     */
    private List<ContestSignUpData> buildGridItems() {
        items = new ArrayList<>();
        ContestSignUpData data = new ContestSignUpData();
        data.setImage(R.drawable.headgridview_one);
        items.add(data);
        data = new ContestSignUpData();
        data.setImage(R.drawable.headgridview_two);
        items.add(data);
        data = new ContestSignUpData();
        data.setImage(R.drawable.headgridview_three);
        items.add(data);
        data = new ContestSignUpData();
        data.setImage(R.drawable.headgridview_four);
        items.add(data);
        data = new ContestSignUpData();
        data.setName("立即报名");
        data.setImage(R.drawable.headgridview_five);
        items.add(data);
        data = new ContestSignUpData();
        data.setImage(R.drawable.headgridview_six);
        items.add(data);
        data = new ContestSignUpData();
        data.setImage(R.drawable.headgridview_seven);
        items.add(data);
        data = new ContestSignUpData();
        data.setImage(R.drawable.headgridview_eight);
        items.add(data);
        data = new ContestSignUpData();
        data.setImage(R.drawable.headgridview_nine);
        items.add(data);
        return items;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contest_signup);
    }

    @Override
    protected void initViews() {
        // Reads the same keys ContestAll puts into its intent ("id", "MatchName", "match_flag");
        // the activity requires extras to be present.
        itemId = getIntent().getExtras().getString("id");
        LogUtil.info("传递过来的itemId====" + itemId);

        matchName = getIntent().getExtras().getString("MatchName");
        LogUtil.info("传递过来的MatchName====" + matchName);

        matchFlag = getIntent().getExtras().getInt("match_flag");
        LogUtil.info("FixInformation--" + matchFlag);

        headLeftLayout = (RelativeLayout) findViewById(R.id.head_left);
        headLeftLayout.setOnClickListener(this);
        headLeftImage = (ImageView) findViewById(R.id.head_left_image);
        headLeftImage.setVisibility(View.VISIBLE);
        headNameText = (TextView) findViewById(R.id.head_name);
        headNameText.setText(matchName);
        headerGridView = (MyGridView) findViewById(R.id.headerGridView);
        // The cast holds because buildGridItems always returns an ArrayList.
        adapter = new BaseListAdapter<ContestSignUpData>((ArrayList<ContestSignUpData>) buildGridItems(), R.layout.item_contestsignup) {
            @Override
            public void convert(CommonViewHolder holder, ContestSignUpData item) {
                holder.setImageResource(R.id.image, item.getImage());
                holder.setText(R.id.name, item.getName());
            }
        };

        headerGridView.setAdapter(adapter);
        headerGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position maps to page: 0 Organization, 1 InstructionsForEntry, 2 RaceProcess, 3
                // ReviewCriteria, 4 MatchDetailsActivity, 5 ProjectHatching, 6 ContactUs, 7
                // ContestPurpose, 8 PrizeSettings. Every page except position 4 receives the id
                // under the key "iddd".
                if (position == 7) {
                    Intent intent = new Intent(ContestSignUp.this, ContestPurpose.class);
                    intent.putExtra("iddd", itemId);
                    LogUtil.info("点击item要传递的id===" + itemId);
                    ContestSignUp.this.startActivity(intent);
                } else if (position == 5) {
                    Intent intent = new Intent(ContestSignUp.this, ProjectHatching.class);
                    intent.putExtra("iddd", itemId);
                    LogUtil.info("点击item要传递的id===" + itemId);
                    ContestSignUp.this.startActivity(intent);
                } else if (position == 6) {
                    Intent intent = new Intent(ContestSignUp.this, ContactUs.class);
                    intent.putExtra("iddd", itemId);
                    LogUtil.info("点击item要传递的id===" + itemId);
                    ContestSignUp.this.startActivity(intent);
                } else if (position == 8) {
                    Intent intent = new Intent(ContestSignUp.this, PrizeSettings.class);
                    intent.putExtra("iddd", itemId);
                    LogUtil.info("点击item要传递的id===" + itemId);
                    ContestSignUp.this.startActivity(intent);
                } else if (position == 3) {
                    Intent intent = new Intent(ContestSignUp.this, ReviewCriteria.class);
                    intent.putExtra("iddd", itemId);
                    LogUtil.info("点击item要传递的id===" + itemId);
                    ContestSignUp.this.startActivity(intent);
                } else if (position == 2) {
                    Intent intent = new Intent(ContestSignUp.this, RaceProcess.class);
                    intent.putExtra("iddd", itemId);
                    LogUtil.info("点击item要传递的id===" + itemId);
                    ContestSignUp.this.startActivity(intent);
                } else if (position == 1) {
                    Intent intent = new Intent(ContestSignUp.this, InstructionsForEntry.class);
                    intent.putExtra("iddd", itemId);
                    LogUtil.info("点击item要传递的id===" + itemId);
                    ContestSignUp.this.startActivity(intent);
                } else if (position == 0) {
                    Intent intent = new Intent(ContestSignUp.this, Organization.class);
                    intent.putExtra("iddd", itemId);
                    LogUtil.info("点击item要传递的id===" + itemId);
                    ContestSignUp.this.startActivity(intent);
                } else if (position == 4) {
                    // The captioned tile differs from the others: it passes the id under "id"
                    // together with match_flag 1, the same pair ContestAll sends to this screen.
                    Intent intent = new Intent(ContestSignUp.this, MatchDetailsActivity.class);
                    intent.putExtra("id", itemId);
                    intent.putExtra("match_flag", 1);
                    startActivity(intent);
                }
            }
        });

        //重试点击
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                ToastUtil.show(ContestSignUp.this, "点击重试");
            }
        });
        // Set last, after all views and listeners are wired, so the content replaces any earlier
        // no-network state.
        loadingLayout.setStatus(LoadingLayout.Success);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onNetChanged(NetUtils.NetType type) {
        // Rerunning initViews re-reads the extras, rebuilds the adapter and listeners, and sets
        // the status back to success.
        initViews();
    }

    @Override
    protected void onNetDisconnected() {
        loadingLayout.setStatus(LoadingLayout.No_Network);
    }

    @Override
    public void onSuccess2(String result, int requestCode) throws JSONException {

    }

    @Override
    public void onFailure(String msg, String errorCode, int requestCode) throws JSONException {

    }

    @Override
    public void onError2(int requestCode) {

    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener.
        switch (v.getId()) {
            case R.id.head_left:
                ContestSignUp.this.finish();
                break;
        }
    }


}
