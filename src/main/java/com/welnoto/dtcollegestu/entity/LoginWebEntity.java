/*
 * Holds nine String values for one record behind plain getters and setters, with no checks,
 * conversion or derived state; every field starts as null.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

/**
 * Serializable without a serialVersionUID, so changing the field set changes the computed id and
 * breaks reading older serialized instances. There is no equals or hashCode, so instances compare
 * by identity.
 */
public class LoginWebEntity implements Serializable {
    private String id;
    /**
     * createTime and endTime are Strings that nothing here parses or compares, so treating them as
     * times is left to whoever reads them.
     */
    private String createTime;
    private String schId;
    /**
     * QRCode begins with two capitals, so under the JavaBeans naming rule the property derived
     * from getQRCode is QRCode, matching the field name.
     */
    private String QRCode;
    private String userId;
    private String ifLogin;
    private String userName;
    private String endTime;
    private String schName;
    public void setId(String id) {
        this.id = id;
    }
    public String getId() {
        return id;
    }
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
    public String getCreateTime() {
        return createTime;
    }
    public void setSchId(String schId) {
        this.schId = schId;
    }
    public String getSchId() {
        return schId;
    }
    public void setQRCode(String QRCode) {
        this.QRCode = QRCode;
    }
    public String getQRCode() {
        return QRCode;
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }
    public String getUserId() {
        return userId;
    }
    public void setIfLogin(String ifLogin) {
        this.ifLogin = ifLogin;
    }
    public String getIfLogin() {
        return ifLogin;
    }
    public void setUserName(String userName) {
        this.userName = userName;
    }
    public String getUserName() {
        return userName;
    }
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
    public String getEndTime() {
        return endTime;
    }
    public void setSchName(String schName) {
        this.schName = schName;
    }
    public String getSchName() {
        return schName;
    }

}
