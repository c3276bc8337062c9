/*
 * Holds one merchant listing as a serializable value object filled through setters: name,
 * contacts, description, images, score, opening times, coordinates, administrative region, owning
 * school and creator, plus cooperation, resume and deletion flags. Each setter stores its argument
 * directly and each getter returns it, with no validation or conversion. No constructor is
 * declared, so reference fields start null and latitude starts at 0.0.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

/**
 * No equals, hashCode or toString is declared, so instances compare by identity. With no
 * serialVersionUID, changing the field list changes the derived value and stops older serialized
 * streams from reading.
 */
public class BusinessManagementListEntity implements Serializable {
    private String address; // 地址
    private String cityId; // 所属市ID
    private String cityName; // 所属市名
    private String closeTime; // 闭店时间
    private String comContacts; // 商家联系人
    private String comDes; // 商家简介
    private String comLog; // 商家LOGO
    private String comName; // 商家名称
    private String comPhone; // 联系方式
    private String comScore; // 商家评分
    private String countyId; // 所属区ID
    private String countyName; // 所属区名
    private String creatorId; // 创建者ID
    private String creatorName; // 创建者名
    private String deltag; // 删除与否标识 0-未删除 1-已删除
    /**
     * The flags (entryMode, ifCoopera, deltag) are strings such as "0" or "1". Compare them with
     * "1".equals(value), which also returns false for null.
     */
    private String entryMode; // 是否需要简历 0-不需要 1-需要
    private String id; // ID
    private String ifCoopera; // 是否合作商家 0-否 1-是
    /**
     * Latitude is a primitive double while longitude is a String. An unset latitude reads as 0.0
     * rather than null and cannot be told apart from a real 0.0, while an unset longitude is null.
     * Code that builds a coordinate pair must handle both types.
     */
    private double latitude; // 纬度
    private String longitude; // 经度
    private String netcomLog; // 商家宣传图
    private String provinId; // 所属省ID
    private String provinName; // 所属省名
    private String schId; // 所属学校ID
    private String schName; // 所属学校名
    /**
     * startTime, closeTime and workTime are three independent strings. workTime is not computed
     * from the other two, so updating hours means setting each field the caller relies on.
     */
    private String startTime; // 营业开始时间
    private String workTime; // 营业时间

    public void setDeltag(String deltag) {
        this.deltag = deltag;
    }

    public String getDeltag() {
        return deltag;
    }

    public void setComLog(String comLog) {
        this.comLog = comLog;
    }

    public String getComLog() {
        return comLog;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setIfCoopera(String ifCoopera) {
        this.ifCoopera = ifCoopera;
    }

    public String getIfCoopera() {
        return ifCoopera;
    }

    public void setEntryMode(String entryMode) {
        this.entryMode = entryMode;
    }

    public String getEntryMode() {
        return entryMode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setSchId(String schId) {
        this.schId = schId;
    }

    public String getSchId() {
        return schId;
    }

    public void setProvinId(String provinId) {
        this.provinId = provinId;
    }

    public String getProvinId() {
        return provinId;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    public String getComName() {
        return comName;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setComDes(String comDes) {
        this.comDes = comDes;
    }

    public String getComDes() {
        return comDes;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * Accepts any text, including null or a non-numeric value. Converting it with
     * Double.parseDouble throws NumberFormatException on bad text and NullPointerException on
     * null.
     */
    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setSchName(String schName) {
        this.schName = schName;
    }

    public String getSchName() {
        return schName;
    }

    public void setCountyId(String countyId) {
        this.countyId = countyId;
    }

    public String getCountyId() {
        return countyId;
    }

    public void setProvinName(String provinName) {
        this.provinName = provinName;
    }

    public String getProvinName() {
        return provinName;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public void setComContacts(String comContacts) {
        this.comContacts = comContacts;
    }

    public String getComContacts() {
        return comContacts;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setComPhone(String comPhone) {
        this.comPhone = comPhone;
    }

    public String getComPhone() {
        return comPhone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    /**
     * There is no range check, so values outside -90 to 90 are stored as given.
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setComScore(String comScore) {
        this.comScore = comScore;
    }

    public String getComScore() {
        return comScore;
    }

    public void setNetcomLog(String netcomLog) {
        this.netcomLog = netcomLog;
    }

    public String getNetcomLog() {
        return netcomLog;
    }
}
