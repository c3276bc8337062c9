package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 在线课堂的课程类别 (the drawer of OnLineClassActivity), read as the whole answer: code, message and
 * the categories, each with its rid and name.
 */
public class DrawerLayoutData implements Serializable {
    private String code;
    private String message;
    private List<ResultBody> resultBody;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultBody> getResultBody() {
        return resultBody;
    }

    public static class ResultBody implements Serializable {
        private String rid;     //类别id
        private String name;    //类别名称

        public String getRid() {
            return rid;
        }

        public String getName() {
            return name;
        }
    }
}
