/*
 * Holds one calendar day as six strings that are fixed when it is built. With no setters, a
 * DateList never changes afterwards, so one instance can back several list rows.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

/**
 * 考勤日期 (dgtimegen/querydgtimegenstupage, a day of a month's "dateList"): id is the timeId of
 * the day, day is "yyyy-MM-dd".
 */
public class DateList implements Serializable {
    private String id;
    private String year;
    private String season;
    private String month;
    private String day;
    private String week;

    /**
     * Each argument is stored as given, null included; nothing checks that day agrees with year,
     * season, month or week.
     */
    public DateList(String id, String year, String season, String month, String day, String week) {
        this.id = id;
        this.year = year;
        this.season = season;
        this.month = month;
        this.day = day;
        this.week = week;
    }

    public String getId() {
        return id;
    }

    public String getYear() {
        return year;
    }

    public String getSeason() {
        return season;
    }

    public String getMonth() {
        return month;
    }

    public String getDay() {
        return day;
    }

    public String getWeek() {
        return week;
    }
}
