/*
 * A protected base that binds talent items, made up of two texts, a count and an image resource,
 * into BaseQuickAdapter rows; it is built with layout id 0.
 */
package com.welnoto.dtcollegestu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.entity.TalentData;

public class TalentAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindTalent(helper, (TalentData) item);
    }

    /**
     * Passes layout id 0 to the base class. Being protected, it can only be called by subclasses
     * or code in the same package.
     */
    protected TalentAdapter() {
        super(0);
    }

    protected void bindTalent(BaseViewHolder holder, TalentData item) {
        holder.setText(R.id.textView1, item.getStr1());
        holder.setText(R.id.textView2, item.getStr2());
        holder.setText(R.id.button, item.getCount());
        holder.setImageResource(R.id.imageView, item.getImage());
    }
}
