/*
 * Holds the signed-in user's ids, school, name, work number and the two tokens, read through
 * getters only. MainActivity reads it through MainApplication.getUserInfo().
 */
package com.welnoto.dtcollegestu.entity;

/**
 * The signed-in user: the resultBody of user/login, kept as JSON in the preference "user_info".
 */
public class UserInfoEntity {
    private String userId;
    private String roleId;
    private String schId;
    private String schLogo;
    private String userName;
    private String workNo;
    private String token;
    /**
     * MainActivity hands this value to RongCloudManager.connect to open the IM connection; it is
     * kept apart from token.
     */
    private String rytoken;

    public String getUserId() {
        return userId;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getSchId() {
        return schId;
    }

    public String getSchLogo() {
        return schLogo;
    }

    public String getUserName() {
        return userName;
    }

    public String getWorkNo() {
        return workNo;
    }

    public String getToken() {
        return token;
    }

    public String getRytoken() {
        return rytoken;
    }
}
