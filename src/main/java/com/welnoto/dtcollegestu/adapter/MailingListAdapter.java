/*
 * Binds each mailing order to a row showing recipient name, address and order time, each after a
 * fixed label prefix. It also picks the xiadan icon from the iforder flag and registers that view
 * for click and long-click events.
 */
package com.welnoto.dtcollegestu.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.entity.MailingListData;

import java.util.List;

public class MailingListAdapter extends BaseQuickAdapter {

    public MailingListAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        MailingListData mailingListData = (MailingListData) item;
        bindMailing(helper, mailingListData);
    }

    protected void bindMailing(BaseViewHolder helper, MailingListData mailingListData ) {
        // A null field shows up as the text "null" because it is joined by string concatenation.
        helper.setText(R.id.name,"收件人姓名：" + mailingListData.getCollectname());
        helper.setText(R.id.address,"收件人地址：" + mailingListData.getCollectaddress());
        helper.setText(R.id.time,"订单时间：" + mailingListData.getCreateTime());
        ImageView imageView =helper.getView(R.id.xiadan);
        // Only "0" selects the order image. Any other value, including an empty string, selects
        // the position image, and a null flag throws NullPointerException.
        if (mailingListData.getIforder().equals("0")) {
            imageView.setImageResource(R.drawable.order_image);
        } else {
            imageView.setImageResource(R.drawable.position_image);
        }
        helper.addOnClickListener(R.id.xiadan).addOnLongClickListener(R.id.xiadan);

    }
}
