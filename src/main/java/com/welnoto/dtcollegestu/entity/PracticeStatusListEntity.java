package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

/**
 * 某类考勤记录 (dgattendancegen/querydgattendancegen "datas"): the days of a month that were left
 * early, late, not signed in, not signed off or out of range.
 */
public class PracticeStatusListEntity implements Serializable {

    /** One day: id is its timeId. */
    public static class Datas implements Serializable {
        private String id;
        private String day;
        private String weeks;

        public String getId() {
            return id;
        }

        public String getDay() {
            return day;
        }

        public String getWeeks() {
            return weeks;
        }
    }
}
