/*
 * Shows a sectioned attendance list through BaseSectionQuickAdapter. Header items get a label
 * built from the second dash-separated part of their header string. Content items get a line built
 * from the month and day parts of their DateList day, followed by the week text.
 */
package com.welnoto.dtcollegestu.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.entity.DateList;
import com.welnoto.dtcollegestu.entity.MySection;
import com.welnoto.dtcollegestu.util.LogUtil;

import java.util.List;

public class SectionAdapter extends BaseSectionQuickAdapter {

    public SectionAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SectionEntity item) {
        bindHeader(helper, (MySection) item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindContent(helper, (MySection) item);

    }

    protected void bindHeader(BaseViewHolder helper, MySection item) {
        // The header must contain at least one dash. For example, "A-B" gives "B", which is then
        // followed by the fixed label.
        String month = item.header.split("-")[1];
        helper.setText(R.id.text_header, month + "月考勤总结 >");
    }

    protected void bindContent(BaseViewHolder helper, MySection item) {
        DateList dateList = item.t;
        // A content item without a DateList is only logged and leaves the row as it was.
        if (dateList == null) {
            LogUtil.info("dateList===null");
            return;
        } else {
            String day = dateList.getDay();
            // day must split into at least three dash-separated parts. Index 1 is used as the
            // month and index 2 as the day.
            String month_day[] = day.split("-");
            String week = dateList.getWeek();
            helper.setText(R.id.text_content, month_day[1] + "月" + month_day[2] + "日 " + week);
        }
    }
}
