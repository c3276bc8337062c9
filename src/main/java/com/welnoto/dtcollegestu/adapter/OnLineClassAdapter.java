/*
 * Shows online course cards through BaseQuickAdapter. Each card shows a cover image, name, sharer,
 * learner count and a price label, and the untyped item is cast to OnLineClassRightData for
 * binding.
 */
package com.welnoto.dtcollegestu.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.entity.OnLineClassRightData;

import java.util.List;

public class OnLineClassAdapter extends BaseQuickAdapter {

    public OnLineClassAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item in the data list must be an OnLineClassRightData, or this cast throws.
        bindCourse(helper, (OnLineClassRightData) item);
    }

    protected void bindCourse(BaseViewHolder holder, OnLineClassRightData data) {
        // An empty id shows the bundled placeholder drawable. Any other id is appended to a fixed
        // image base address and loaded remotely, with animation turned off.
        if ("".equals(data.getId())) {
            Glide.with(mContext).load(R.drawable.empty_photo).dontAnimate()
                    .into((ImageView) holder.getView(R.id.courseImageView));
        } else {
            Glide.with(mContext).load("http://images.campus.example/" + data.getId()).dontAnimate()
                    .into((ImageView) holder.getView(R.id.courseImageView));
        }
        holder.setText(R.id.courseName, data.getName());
        holder.setText(R.id.courseSharePeople, "分享者：" + data.getUidName());
        holder.setText(R.id.courseStudyNumber, "学习人数：" + data.getShopNum());
        // An empty price or "0" shows the free label. Any other value is shown as it is, so "25"
        // is displayed as 25.
        if ("".equals(data.getResMoney()) || data.getResMoney().equals("0")) {
            holder.setText(R.id.courseMoney, "免费");
        } else {
            holder.setText(R.id.courseMoney, data.getResMoney());
        }
    }
}
