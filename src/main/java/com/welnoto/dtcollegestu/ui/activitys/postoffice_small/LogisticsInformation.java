/*
 * Shows the tracking history of one shipment. initViews reads the orderNum and company extras and
 * finds the views, and initData sends both values to the server. The reply under id 1193 fills a
 * header with company:number and passes the list of tracking entries to LogisticsAdapter. The
 * adapter draws the first entry in red and the others with the row's original colours and
 * drawables. Each ViewHolder captures those originals when its row is first inflated.
 */
package com.welnoto.dtcollegestu.ui.activitys.postoffice_small;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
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

import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.JsonUtils;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.entity.LogisticsInformationData;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.MessageUtil;

import java.util.List;

import org.json.JSONException;

public class LogisticsInformation extends BaseActivity implements View.OnClickListener {
    private RelativeLayout headLeftLayout;//左侧返回键
    private ImageView headLeftImage;//返回图标
    private TextView headNameText;//标题

    private String orderNum;//订单号
    private String company;//快递公司名称
    private TextView companyNameText;//快递公司

    /**
     * Tracking entries from the latest reply, in the order the server sends them; the entry at
     * position 0 is the highlighted one.
     */
    private List<LogisticsInformationData.ResultBody.Data> logisticsData;
    private ListView listView;
    private LogisticsAdapter adapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logisticsinformation);
    }

    @Override
    protected void initViews() {
        orderNum =  getIntent().getExtras().getString("orderNum");
        LogUtil.info("传递过来的订单号----"+orderNum);
        company = getIntent().getExtras().getString("company");
        LogUtil.info("传递过来的快递公司----"+company);
        headLeftLayout = (RelativeLayout)findViewById(R.id.head_left);
        headLeftLayout.setOnClickListener(this);
        headLeftImage = (ImageView)findViewById(R.id.head_left_image);
        headLeftImage.setVisibility(View.VISIBLE);
        headNameText = (TextView)findViewById(R.id.head_name);
        headNameText.setText("物流信息");
        listView = (ListView)findViewById(R.id.listview);
        companyNameText = (TextView)findViewById(R.id.kuaidigongsi);
    }

    /**
     * Depends on initViews having already read company and orderNum, since both go into this
     * request.
     */
    @Override
    protected void initData() {
        ServerApi.addPostNum(company,orderNum,presenter);
        showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void onNetChanged(NetUtils.NetType type) {

    }

    @Override
    protected void onNetDisconnected() {

    }
    @Override
    public void onSuccess2(String detail, int id) throws JSONException {
        switch (id){
            case 1193://物流信息
                LogisticsInformationData.ResultBody logisticsInformationData = JsonUtils.fromJson(detail, LogisticsInformationData.ResultBody.class);
                // The header joins company and number with a colon, so company X with number 123
                // shows as "X:123".
                companyNameText.setText(logisticsInformationData.getCompany()+":"+logisticsInformationData.getNo());

                LogUtil.info("json数据---"+detail);
                logisticsData = logisticsInformationData.getData();
                // An empty list is only logged. No adapter is set, so the list stays blank and the
                // user sees no message.
                if(logisticsData.size() > 0){
                    adapter = new LogisticsAdapter(LogisticsInformation.this,logisticsData);
                    listView.setAdapter(adapter);
                }else{
                    LogUtil.info("物流信息返回数据集合小于0");
                }
                break;
        }

    }
    @Override
    public void onFailure(String detail, String code, int id) throws JSONException {
        switch (id){
            case 1193:
                LogUtil.info("物流信息---失败"+code);
                LogUtil.info("物流信息---失败"+detail);
                MessageUtil.showMessage(LogisticsInformation.this,detail);
                break;
        }
    }

    @Override
    public void onError2(int id) {
        switch (id){
            case 1193:
                LogUtil.info("物流信息---网络失败");
                showNoNetToast();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.head_left:
                finish();
                break;
        }
    }
    /**
     * Keeps the list it is given by reference and reads it through getCount and getItem; row ids
     * are simply the positions.
     */
    private class  LogisticsAdapter  extends BaseAdapter {
        private Context context;
        private List<LogisticsInformationData.ResultBody.Data> items;
        public LogisticsAdapter(Context context,List<LogisticsInformationData.ResultBody.Data> items){
            this.context = context;
            this.items = items;
        }
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            if(view == null){
                holder = new ViewHolder();
                view = LayoutInflater.from(context).inflate(R.layout.item_logisticsinformation,null);
                holder.timeText = (TextView)view.findViewById(R.id.time);
                holder.addressText = (TextView)view.findViewById(R.id.address);
                holder.lineView = view.findViewById(R.id.line);
                holder.circleImage = (ImageView) view.findViewById(R.id.circle);
                // The defaults are captured right after inflation, before any highlighting. They
                // are therefore the layout's own text colour, circle image and line background.
                holder.addressColors = holder.addressText.getTextColors();
                holder.circleDrawable = holder.circleImage.getDrawable();
                Drawable lineBackground = holder.lineView.getBackground();
                // The line background is kept as a ConstantState rather than a Drawable. Each
                // restore can then build a fresh drawable with newDrawable instead of sharing one
                // Drawable object across views. A missing background stays null.
                holder.lineState = lineBackground == null ? null : lineBackground.getConstantState();
                view.setTag(holder);
            }else{
                holder = (ViewHolder)view.getTag();
            }
            LogisticsInformationData.ResultBody.Data datas = items.get(i);

            //第一条记录高亮显示
            if(i == 0){
                holder.timeText.setText(datas.getDatetime());
                holder.addressText.setText(datas.getRemark());
                // Highlighting sets the text colour, the circle and the line colour explicitly. A
                // recycled view that once showed row 0 therefore needs all three reset in the else
                // branch.
                holder.addressText.setTextColor(0xfff43531);
                holder.circleImage.setImageResource(R.drawable.circlee_red);
                holder.lineView.setBackgroundColor(0xfff43531);
            }else{
                holder.timeText.setText(datas.getDatetime());
                holder.addressText.setText(datas.getRemark());
                // Restores the defaults captured at inflation. Without this, scrolling could reuse
                // the red row-0 view and show a second red entry.
                holder.addressText.setTextColor(holder.addressColors);
                holder.circleImage.setImageDrawable(holder.circleDrawable);
                holder.lineView.setBackgroundDrawable(holder.lineState == null ? null : holder.lineState.newDrawable());
            }
            return view;
        }
        /**
         * Cache of a row's views, stored as the row's tag, together with the original styling
         * needed to undo the row-0 highlight.
         */
        private class ViewHolder {
            private TextView timeText;//时间
            private TextView addressText;//地点
            private View lineView;
            private ImageView circleImage;
            private ColorStateList addressColors;
            private Drawable circleDrawable;
            private Drawable.ConstantState lineState;
        }
    }
}
