package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

/**
 * 个人主页 (teaclass/personalinfor with vUserId): the whole answer, with the profile of that user.
 */
public class MyDataTwo implements Serializable {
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

    public static class ResultBody extends AttendanceManagementData {
    }
}
