package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 考勤统计的一个月 (dgtimegen/querydgtimegenstupage "datas"): title "yyyy-MM" and the days of the
 * month.
 */
public class TalentKaoQinEntity implements Serializable {
    private String title;
    private List<DateList> dateList;

    public String getTitle() {
        return title;
    }

    public List<DateList> getDateList() {
        return dateList;
    }

    /** One day: id is its timeId. */
    public static class DateList implements Serializable {
        private String id;
        private String day;
        private String week;

        public String getId() {
            return id;
        }

        public String getDay() {
            return day;
        }

        public String getWeek() {
            return week;
        }
    }
}
