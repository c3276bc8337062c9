package com.welnoto.dtcollegestu.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

/**
 * 考勤月份分区: parsed from dgtimegen/querydgtimegenstupage as a month (title "yyyy-MM" and its
 * dateList), and built as list rows: a header row for a month, or a row holding one day.
 */
public class MySection extends SectionEntity<DateList> {
    private String title;
    private List<DateList> dateList;

    /** A header row; its title is the header. */
    public MySection(boolean isHeader, String header) {
        super(isHeader, header);
        this.title = header;
    }

    public MySection(DateList t) {
        super(t);
    }

    public String getTitle() {
        return title;
    }

    public List<DateList> getDateList() {
        return dateList;
    }
}
