/*
 * Holds a String time and a list of Datas rows, each a non-static inner object of String fields
 * such as claHourName, calHourId, ifSign, week, rq and sj. Values are stored and returned as
 * given, with null before any setter call. Because Datas is an inner class, each row carries a
 * hidden reference to its CourseModel, so it must be created through an enclosing instance, and
 * serializing one row also serializes the whole model with its list.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;
import java.util.List;

public class CourseModel implements Serializable{
    private List<Datas>  datas;
    public void setDatas(List<Datas>  datas) {
        this.datas = datas;
    }
    public List<Datas>  getDatas() {
        return datas;
    }
    
    private String time;
    public void setTime(String time) {
        this.time = time;
    }
    public String getTime() {
        return time;
    }

    public class Datas implements Serializable{
        /**
         * remak and couRemark are separate fields with no link between them; the remak spelling
         * also fixes the accessor names used for property binding.
         */
        private String remak;
        public void setRemak(String remak) {
            this.remak = remak;
        }
        public String getRemak() {
            return remak;
        }

        private String couRemark;
        public void setCouRemark(String couRemark) {
            this.couRemark = couRemark;
        }
        public String getCouRemark() {
            return couRemark;
        }

        private String claHourName;
        public void setClaHourName(String claHourName) {
            this.claHourName = claHourName;
        }
        public String getClaHourName() {
            return claHourName;
        }

        /**
         * ifSign is a String rather than a boolean, so a check on it compares text, and a null
         * value only means the setter was never called.
         */
        private String ifSign;
        public void setIfSign(String ifSign) {
            this.ifSign = ifSign;
        }
        public String getIfSign() {
            return ifSign;
        }

        private String calHourId;
        public void setCalHourId(String calHourId) {
            this.calHourId = calHourId;
        }
        public String getCalHourId() {
            return calHourId;
        }

        private String id;
        public void setId(String id) {
            this.id = id;
        }
        public String getId() {
            return id;
        }

        private String rq;
        public void setRq(String rq) {
            this.rq = rq;
        }
        public String getRq() {
            return rq;
        }

        private String sj;
        public void setSj(String sj) {
            this.sj = sj;
        }
        public String getSj() {
            return sj;
        }

        private String week;
        public void setWeek(String week) {
            this.week = week;
        }
        public String getWeek() {
            return week;
        }

    }
}
