package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

/**
 * The answer to liking a school-circle post (tcirclezangen/addtcirclezangen): code, message and
 * the post's like count after the like or its withdrawal. datas is one object here, not a list.
 */
public class SchoolCircleDianZanData implements Serializable {

    private String code;
    private String message;
    private ResultBody resultBody;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResultBody getResultBody() {
        return resultBody;
    }

    public static class ResultBody implements Serializable {

        private Datas datas;

        public Datas getDatas() {
            return datas;
        }

        public static class Datas implements Serializable {
            /**
             * 点赞数
             */
            private String zanNum;

            public String getZanNum() {
                return zanNum;
            }
        }
    }
}
