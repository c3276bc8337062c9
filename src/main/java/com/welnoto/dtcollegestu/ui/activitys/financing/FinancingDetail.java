/*
 * Shows one company's details: the company id arrives as the "companyId" intent extra, initViews
 * stores it and wires the header, and initData sends one detail request with this activity as the
 * callback target. The reply handled under id 1332 fills the logo, name, founder, address and
 * profile views. It also gives the cover-flow list one of two adapters: PictureAdapter over the
 * reply's pictures, or EmptyPhotoAdapter with a single placeholder when there are none. A failed
 * reply is only logged, and a network error shows a toast.
 */
package com.welnoto.dtcollegestu.ui.activitys.financing;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ApiCallback;
import com.welnoto.dtcollegestu.api.JsonUtils;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.entity.CompanyDetailEntity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.LogUtil;

import java.util.List;

import org.json.JSONException;

import recycler.coverflow.RecyclerCoverFlow;

/**
 * 融资详情
 */
public class FinancingDetail extends BaseActivity implements View.OnClickListener, ApiCallback.ApiListener {

    @BindView(R.id.head_name)
    TextView titleName;
    @BindView(R.id.head_left)
    RelativeLayout leftRelative;
    @BindView(R.id.head_left_image)
    ImageView leftImage;

    @BindView(R.id.companyLogo)
    ImageView companyLogo;
    @BindView(R.id.companyName)
    TextView companyName;
    @BindView(R.id.companyBoss)
    TextView companyBoss;
    @BindView(R.id.companyAddress)
    TextView companyAddress;
    @BindView(R.id.companyIntroduction)
    TextView companyIntroduction;


    private RecyclerCoverFlow coverFlow;
    /**
     * Read from the "companyId" extra; getString yields null when the key is missing, and that
     * null is passed on as is to the detail request.
     */
    private String companyId;

    /**
     * Holds the last reply's picture list; PictureAdapter gets this same list reference, and a
     * null or empty value selects EmptyPhotoAdapter instead.
     */
    private List<CompanyDetailEntity.Pictures> pictures;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_financing_detail);
    }

    @Override
    protected void initViews() {
        companyId = getIntent().getExtras().getString("companyId");

        LogUtil.info("接收到的companyId====" + companyId);

        // Passes this activity as the listener of the inherited presenter, which is how replies to
        // the request made in initData reach onSuccess2, onFailure and onError2 here.
        presenter.setOnCallbackListener(this);

        titleName.setText("详情");


        // The back arrow is only made visible; the click is taken by the enclosing head_left area,
        // which onClick turns into finish().
        leftImage.setVisibility(View.VISIBLE);

        leftRelative.setOnClickListener(this);

        coverFlow = (RecyclerCoverFlow) findViewById(R.id.list);
    }

    @Override
    protected void initData() {
        // The request is sent before the loading dialog is shown, and its reply comes back through
        // the listener set in initViews.
        ServerApi.queryOneCompany(companyId, presenter);
        showLoadingDialog("请稍等...").show();
    }

    @Override
    protected void onNetChanged(NetUtils.NetType netType) {

    }

    @Override
    protected void onNetDisconnected() {

    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onSuccess2(String data, int id) throws JSONException {

        // Only id 1332 is handled; a reply under any other id falls through the switch and changes
        // nothing.
        switch (id) {
            case 1332:
                // JsonUtils.fromJson maps the whole reply body onto CompanyDetailEntity, and every
                // later step reads from this object without a null check on it.
                CompanyDetailEntity companyDetailEntity = JsonUtils.fromJson(data, CompanyDetailEntity.class);

                //企业头像
                if (!"".equals(companyDetailEntity.getCompanyHead()) && companyDetailEntity.getCompanyHead() != null) {
                    // An empty or null head URL shows empty_photo instead; the empty-string test
                    // runs first, and "".equals(null) is false, so a null value still reaches the
                    // null check and takes the else branch.
                    Glide.with(this).load(companyDetailEntity.getCompanyHead()).into(companyLogo);
                } else {
                    companyLogo.setImageResource(R.drawable.empty_photo);
                }

                //企业名字
                companyName.setText(companyDetailEntity.getCompanyName());

                //创始人
                companyBoss.setText("创始人：" + companyDetailEntity.getFounder());

                //公司地址
                companyAddress.setText("公司地址：" + companyDetailEntity.getCompanyAddr());

                //公司简介
                companyIntroduction.setText(companyDetailEntity.getCompanyProfile());

                // The null and size check below picks the adapter: three pictures give
                // PictureAdapter with three cards, while null or an empty list gives
                // EmptyPhotoAdapter with its one placeholder, so the cover flow never has zero
                // items.
                pictures = companyDetailEntity.getPictures();

                //判断是否有图片集合
                if (pictures != null && pictures.size() > 0) {
                    coverFlow.setAdapter(new PictureAdapter(FinancingDetail.this, pictures));
                } else {
                    LogUtil.info("图片的集合小于0");
                    coverFlow.setAdapter(new EmptyPhotoAdapter(FinancingDetail.this));
                }

                break;
        }
    }

    @Override
    public void onFailure(String message, String code, int id) throws JSONException {
        // A failed detail request is only logged, code first and then message; the views keep
        // their layout defaults and no toast is shown.
        switch (id) {
            case 1332:
                LogUtil.info("详情请求失败----" + code);
                LogUtil.info("详情请求失败----" + message);
                break;
        }
    }

    @Override
    public void onError2(int id) {
        switch (id) {
            case 1332:
                // A network error on the detail request only shows the no-network toast and leaves
                // the views as they are.
                showNoNetToast();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the header's head_left area has this activity as its click listener, so that id is
        // the one case handled.
        switch (v.getId()) {
            case R.id.head_left:
                finish();
                break;
        }
    }


    /**
     * Cover-flow adapter used when the company has pictures, with one item per entry, each
     * inflated from item_financing_detail and filled from its URL. onCreateViewHolder and
     * onBindViewHolder hand off to createHolder and bindHolder, which work with the concrete
     * PictureHolder type.
     */
    class PictureAdapter extends RecyclerView.Adapter {
        private Context context;
        private List<CompanyDetailEntity.Pictures> pictures;

        public PictureAdapter(Context context, List<CompanyDetailEntity.Pictures> pictures) {
            this.context = context;
            this.pictures = pictures;

        }

        public PictureHolder createHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_financing_detail, parent, false);
            return new PictureHolder(view);
        }

        public void bindHolder(PictureHolder holder, final int position) {

            // Uses the same empty-then-null test as the logo; both branches set an image, so a
            // recycled holder does not keep the previous item's picture.
            if (!"".equals(pictures.get(position).getCompanyPicture()) && pictures.get(position).getCompanyPicture() != null) {
                Glide.with(context).load(pictures.get(position).getCompanyPicture()).into(holder.image);
            } else {
                holder.image.setImageResource(R.drawable.empty_photo);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        @Override
        public int getItemCount() {
            // onSuccess2 only builds this adapter when the list is non-null and non-empty, so
            // size() here is called on a real list of at least one entry.
            return pictures.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder in this adapter only returns
            // PictureHolder.
            bindHolder((PictureHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        class PictureHolder extends RecyclerView.ViewHolder {
            ImageView image;

            public PictureHolder(View itemView) {
                super(itemView);
                // Expects item_financing_detail to contain an ImageView with id img; both adapters
                // inflate this same layout.
                image = (ImageView) itemView.findViewById(R.id.img);
            }
        }
    }

    /**
     * Fallback adapter for a reply without pictures; it shows the drawables listed in imageResIds,
     * which here is the single empty_photo entry.
     */
    class EmptyPhotoAdapter extends RecyclerView.Adapter {
        private Context context;

        private int[] imageResIds = {
                        R.drawable.empty_photo
        };

        public EmptyPhotoAdapter(Context context) {
            this.context = context;

        }

        public EmptyPhotoHolder createHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_financing_detail, parent, false);
            return new EmptyPhotoHolder(view);
        }

        public void bindHolder(EmptyPhotoHolder holder, final int position) {

            // position % imageResIds.length picks the drawable; with one entry getItemCount is 1,
            // so position 0 gives 0 % 1 = 0 and the placeholder is loaded through Glide by
            // resource id.
            Glide.with(context).load(imageResIds[position % imageResIds.length]).into(holder.image);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        @Override
        public int getItemCount() {
            return imageResIds.length;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder in this adapter only returns
            // EmptyPhotoHolder.
            bindHolder((EmptyPhotoHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        class EmptyPhotoHolder extends RecyclerView.ViewHolder {
            ImageView image;

            public EmptyPhotoHolder(View itemView) {
                super(itemView);
                image = (ImageView) itemView.findViewById(R.id.img);
            }
        }
    }
}
