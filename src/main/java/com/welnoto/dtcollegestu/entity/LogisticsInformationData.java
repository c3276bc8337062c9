/*
 * Models the tracking answer as nested Serializable beans. The outer class has no fields and only
 * scopes ResultBody, which carries the company, the waybill number and the trace list, with each
 * Data being one step of the trace. Every field has a plain getter and setter.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Tracking of one parcel (post/addpostnum): the resultBody holds the company, the waybill number
 * and "data", the trace rows {datetime, remark}, newest first.
 */
public class LogisticsInformationData implements Serializable {

    public static class ResultBody implements Serializable {
        private String company;//快递公司
        private String no;//运单号
        /**
         * Stays null until setData is called or the field is filled, so iterate it only after a
         * null check.
         */
        private List<Data> data;//物流轨迹

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public List<Data> getData() {
            return data;
        }

        public void setData(List<Data> data) {
            this.data = data;
        }

        /**
         * Both fields are kept as the text received. datetime is never parsed, so sorting by it
         * compares strings rather than times.
         */
        public static class Data implements Serializable {
            private String datetime;//时间
            private String remark;//地点和状态

            public String getDatetime() {
                return datetime;
            }

            public void setDatetime(String datetime) {
                this.datetime = datetime;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }
    }
}
