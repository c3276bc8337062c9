package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Express companies of post/queryexpressno: the resultBody holds "result", a list of {com, no}
 * (company name and company code).
 */
public class PostCompanyDate implements Serializable {

    public static class ResultBody implements Serializable {
        private List<Result> result;

        public List<Result> getResult() {
            return result;
        }

        public void setResult(List<Result> result) {
            this.result = result;
        }

        public static class Result implements Serializable {
            private String com;//快递公司名称
            private String no;//快递公司编号

            public String getCom() {
                return com;
            }

            public void setCom(String com) {
                this.com = com;
            }

            public String getNo() {
                return no;
            }

            public void setNo(String no) {
                this.no = no;
            }
        }
    }
}
