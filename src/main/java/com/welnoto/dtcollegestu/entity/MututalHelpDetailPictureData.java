/*
 * Holds one picture-related row as plain text values that callers fill through setters and read
 * through getters in any order. Every field is a String with no default, no check and no derived
 * value, so an unset field reads back as null. needId, needPictures and pictures are independent
 * fields, and the class links none of them to each other or to any other object.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

/**
 * Because every field is a String, Java serialization needs no custom code. With no declared
 * serialVersionUID, though, any field change alters the derived one. equals and hashCode are
 * inherited from Object, so two instances with the same id are not merged by sets or maps.
 */
public class MututalHelpDetailPictureData implements Serializable {


    private String createSchName;
    private String deltag;
    private String createPhone;

    private String createClaName;
    private String createMajorName;
    private String createMajorId;
    private String createName;

    private String id;
    private String createSchCode;
    private String createClaId;
    private String needId;
    private String needPictures;
    private String createLogo;
    private String createSex;
    private String createNo;
    private String createDepId;

    private String createSchId;
    private String createDepName;

    private String createId;
    /**
     * pictures and needPictures are stored separately, and setting one never updates the other.
     * Code that reads one must know which one its source filled.
     */
    private String pictures;

    public void setCreateSchName(String createSchName) {
        this.createSchName = createSchName;
    }

    public String getCreateSchName() {
        return createSchName;
    }

    public void setDeltag(String deltag) {
        this.deltag = deltag;
    }

    public String getDeltag() {
        return deltag;
    }

    public void setCreatePhone(String createPhone) {
        this.createPhone = createPhone;
    }

    public String getCreatePhone() {
        return createPhone;
    }

    public void setCreateClaName(String createClaName) {
        this.createClaName = createClaName;
    }

    public String getCreateClaName() {
        return createClaName;
    }

    public void setCreateMajorName(String createMajorName) {
        this.createMajorName = createMajorName;
    }

    public String getCreateMajorName() {
        return createMajorName;
    }

    public void setCreateMajorId(String createMajorId) {
        this.createMajorId = createMajorId;
    }

    public String getCreateMajorId() {
        return createMajorId;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public String getCreateName() {
        return createName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setCreateSchCode(String createSchCode) {
        this.createSchCode = createSchCode;
    }

    public String getCreateSchCode() {
        return createSchCode;
    }

    public void setCreateClaId(String createClaId) {
        this.createClaId = createClaId;
    }

    public String getCreateClaId() {
        return createClaId;
    }

    /**
     * setNeedId accepts any string, null or empty, without any lookup or check.
     */
    public void setNeedId(String needId) {
        this.needId = needId;
    }

    public String getNeedId() {
        return needId;
    }

    public void setNeedPictures(String needPictures) {
        this.needPictures = needPictures;
    }

    public String getNeedPictures() {
        return needPictures;
    }

    public void setCreateLogo(String createLogo) {
        this.createLogo = createLogo;
    }

    public String getCreateLogo() {
        return createLogo;
    }

    public void setCreateSex(String createSex) {
        this.createSex = createSex;
    }

    public String getCreateSex() {
        return createSex;
    }

    public void setCreateNo(String createNo) {
        this.createNo = createNo;
    }

    public String getCreateNo() {
        return createNo;
    }

    public void setCreateDepId(String createDepId) {
        this.createDepId = createDepId;
    }

    public String getCreateDepId() {
        return createDepId;
    }

    public void setCreateSchId(String createSchId) {
        this.createSchId = createSchId;
    }

    public String getCreateSchId() {
        return createSchId;
    }

    public void setCreateDepName(String createDepName) {
        this.createDepName = createDepName;
    }

    public String getCreateDepName() {
        return createDepName;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public String getCreateId() {
        return createId;
    }

    /**
     * setPictures replaces the whole text value. The class does no splitting or merging, so
     * whatever structure the string holds is kept and returned as one unit.
     */
    public void setPictures(String pictures) {
        this.pictures = pictures;
    }

    public String getPictures() {
        return pictures;
    }
}
