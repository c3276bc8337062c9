/*
 * Lists the express companies returned by the server and, when one is tapped, opens
 * LogisticsInformation with the order number from the launching intent and that company's number.
 * initViews reads orderNum and sets up the views, initData sends the company query, and onSuccess2
 * parses request 1186 into a list that a private BaseAdapter renders by company name. Failures and
 * network errors only change the loading layout, and any network change re-sends the query.
 */
package com.welnoto.dtcollegestu.ui.activitys.postoffice_small;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weavey.loading.lib.LoadingLayout;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.JsonUtils;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.entity.PostCompanyDate;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.ToastUtil;

import java.util.List;

import org.json.JSONException;

public class QueryPostCompany extends BaseActivity implements View.OnClickListener ,ApiCallback.ApiListener{

    private RelativeLayout headLeftView;//返回键
    private ImageView headLeftImage;//返回图片
    private TextView headName;//标题

    private LoadingLayout loadingLayout;
    private ListView listView;
    private CompanyAdapter adapter;
    private List<PostCompanyDate.ResultBody.Result> companies;
    private String orderNum;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_querypostcompany);
    }

    @Override
    protected void initViews() {
        presenter.setOnCallbackListener(this);
        // The launching intent must carry extras with "orderNum"; it is read once and passed on
        // with every company selected.
        orderNum = getIntent().getExtras().getString("orderNum");
        LogUtil.info("传递过来的订单号----"+orderNum);
        headLeftView = (RelativeLayout) findViewById(R.id.head_left);
        headLeftView.setOnClickListener(this);
        headLeftImage = (ImageView) findViewById(R.id.head_left_image);
        headLeftImage.setVisibility(View.VISIBLE);
        headName = (TextView) findViewById(R.id.head_name);
        headName.setText("查询快递公司");

        loadingLayout = (LoadingLayout) findViewById(R.id.loadingEmpty);
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                ToastUtil.show(QueryPostCompany.this, "点击重试");
            }
        });

        listView = (ListView) findViewById(R.id.listView);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // adapter exists only after a successful response has filled the list, so a tap
                // always reads from the current adapter's list.
                PostCompanyDate.ResultBody.Result selectedCompany = (PostCompanyDate.ResultBody.Result) adapter.getItem(position);
                Intent intent = new Intent(QueryPostCompany.this,LogisticsInformation.class);
                intent.putExtra("orderNum",orderNum);
                // The company is passed by its number, while its name is only logged and
                // displayed.
                intent.putExtra("company",selectedCompany.getNo());
                LogUtil.info("传递的订单号是---"+orderNum);
                LogUtil.info("快递公司是---"+selectedCompany.getCom());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        ServerApi.queryExpressNo(presenter);
        showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void onNetChanged(NetUtils.NetType netType) {
        ServerApi.queryExpressNo(presenter);
        showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void onNetDisconnected() {
        // Losing the network only switches the layout to No_Network; the last loaded list is not
        // cleared.
        loadingLayout.setStatus(LoadingLayout.No_Network);
    }

    @Override
    public void onSuccess2(String response, int requestCode) throws JSONException {
        switch (requestCode) {
            case 1186://APP查询发件公司
                LogUtil.info("解析的json---"+response);
                // The response is parsed into ResultBody and its result list is kept in companies;
                // an empty list shows the Empty layout and leaves any earlier adapter in place.
                companies = JsonUtils.fromJson(response, PostCompanyDate.ResultBody.class).getResult();
                if (companies.size() > 0) {
                    // Each successful response builds a new adapter over the parsed list and
                    // attaches it, replacing the previous one.
                    adapter = new CompanyAdapter(this, companies);
                    listView.setAdapter(adapter);
                    loadingLayout.setStatus(LoadingLayout.Success);
                } else {
                    LogUtil.info("集合的长度小于0");
                    loadingLayout.setStatus(LoadingLayout.Empty);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(String message, String code, int requestCode) throws JSONException {
        // A failed query shows the Error layout; the message and code are only logged, not shown
        // to the user.
        switch (requestCode) {
            case 1186://APP查询发件公司
            {
                LogUtil.info("查询快递公司----失败"+code);
                LogUtil.info("查询快递公司----失败"+message);
                loadingLayout.setStatus(LoadingLayout.Error);

            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onError2(int requestCode) {
        switch (requestCode) {
            case 1186://APP查询发件公司
            {
                LogUtil.info("查询快递公司--网络错误");
                showNoNetToast();
                loadingLayout.setStatus(LoadingLayout.No_Network);
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_left://返回
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Renders each company as one row showing its name; it keeps the list it is given rather than
     * a copy, so it shares the list held in companies.
     */
    private class CompanyAdapter extends BaseAdapter {
        private Context context;
        private List<PostCompanyDate.ResultBody.Result> results;

        public CompanyAdapter(Context context, List<PostCompanyDate.ResultBody.Result> companies) {
            this.context = context;
            this.results = companies;
        }


        @Override
        public int getCount() {
            return this.results.size();
        }

        @Override
        public Object getItem(int position) {
            return results.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Rows have no ids of their own, so the position serves as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated only when no recycled view is offered, and its holder is
            // stored in the view's tag so later bindings skip findViewById.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(this.context).inflate(R.layout.item_querypostcomany, null);
                holder.nameText = (TextView) convertView.findViewById(R.id.name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Every call rebinds the name, since a recycled row still shows the text of the
            // company it last displayed.
            PostCompanyDate.ResultBody.Result company = results.get(position);
            holder.nameText.setText(company.getCom());
            return convertView;
        }

        private class ViewHolder {
            private TextView nameText;
        }
    }
}
