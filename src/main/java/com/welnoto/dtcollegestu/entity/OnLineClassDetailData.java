/*
 * Holds one record of text values, with field names in both snake_case and camelCase, each reached
 * only through its own getter and setter. No method touches more than one field, so nothing is
 * derived or checked; for example, avgScore is not computed from score. Values start as null and
 * are returned exactly as stored. The class is Serializable for Java object serialization.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, the serialization id is computed from this class's members,
 * so any member change breaks reading data written before it.
 */
public class OnLineClassDetailData implements Serializable {
    private String content;
    private String rid;
    private String subject;
    /**
     * Underscored names such as can_download are kept in the accessors too (getCan_download), so
     * name-based mapping must use these exact spellings, distinct from camelCase neighbours like
     * isRecommend.
     */
    private String can_download;
    private String deltag;
    private String id;
    /**
     * isRecommend and the can_ fields are Strings, not booleans, so any flag test is a string
     * comparison that the caller defines; null means never set.
     */
    private String isRecommend;
    private String system_status;
    private String subjectId;
    private String school_id;
    private String first_type_id;
    private String type_id;
    private String filetype;
    private String upload_time;
    private String remark;
    /**
     * num and the other numeric-looking fields are text, so raising one by one means parsing,
     * adding and formatting back: "41" becomes "42". A null or non-numeric value makes
     * Integer.parseInt throw.
     */
    private String num;
    /**
     * avgScore is stored as given and is never recalculated when score changes.
     */
    private String avgScore;
    private String userid;
    /**
     * filenum and afterfilenum are independent; no rule here relates one to the other.
     */
    private String filenum;
    private String afterfilenum;
    private String orderTotal;
    private String score;
    private String scanresourcesnum;
    /**
     * major and majorId, like subject and subjectId, are set separately, so a name can disagree
     * with its id.
     */
    private String major;
    private String ndescribe;
    private String nrange;
    private String zannum;
    private String downnum;
    private String onlinelearnnum;
    private String collegeNum;
    private String name;
    private String teacher_id;
    private String label;
    private String can_public;
    private String can_look;
    private String followNum;
    private String shopNum;
    private String majorId;
    /**
     * resMoney is text with no format rule, so "5", "5.0" and "5.00" are three different stored
     * values that compare unequal with equals.
     */
    private String resMoney;

    public String getScore() {
        return score;
    }

    public String getShopNum() {
        return shopNum;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setShopNum(String shopNum) {
        this.shopNum = shopNum;
    }

    /**
     * Setters store the given reference as is, with no trimming or null check, replacing the
     * earlier value.
     */
    public void setOrderTotal(String orderTotal) {
        this.orderTotal = orderTotal;
    }

    public void setDeltag(String deltag) {
        this.deltag = deltag;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setDownnum(String downnum) {
        this.downnum = downnum;
    }

    public void setNrange(String nrange) {
        this.nrange = nrange;
    }

    public void setFirst_type_id(String first_type_id) {
        this.first_type_id = first_type_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOnlinelearnnum(String onlinelearnnum) {
        this.onlinelearnnum = onlinelearnnum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFilenum(String filenum) {
        this.filenum = filenum;
    }

    public void setZannum(String zannum) {
        this.zannum = zannum;
    }

    public void setFiletype(String filetype) {
        this.filetype = filetype;
    }

    public void setCan_look(String can_look) {
        this.can_look = can_look;
    }

    public void setIsRecommend(String isRecommend) {
        this.isRecommend = isRecommend;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public void setFollowNum(String followNum) {
        this.followNum = followNum;
    }

    public void setScanresourcesnum(String scanresourcesnum) {
        this.scanresourcesnum = scanresourcesnum;
    }

    public void setNdescribe(String ndescribe) {
        this.ndescribe = ndescribe;
    }

    public void setCan_download(String can_download) {
        this.can_download = can_download;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setMajorId(String majorId) {
        this.majorId = majorId;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public void setCollegeNum(String collegeNum) {
        this.collegeNum = collegeNum;
    }

    public void setUpload_time(String upload_time) {
        this.upload_time = upload_time;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setSystem_status(String system_status) {
        this.system_status = system_status;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public void setAvgScore(String avgScore) {
        this.avgScore = avgScore;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setAfterfilenum(String afterfilenum) {
        this.afterfilenum = afterfilenum;
    }

    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }

    public void setCan_public(String can_public) {
        this.can_public = can_public;
    }

    public void setResMoney(String resMoney) {
        this.resMoney = resMoney;
    }

    /**
     * Getters return the stored value unchanged, null where no setter has run.
     */
    public String getOrderTotal() {
        return orderTotal;
    }

    public String getDeltag() {
        return deltag;
    }

    public String getRemark() {
        return remark;
    }

    public String getSubject() {
        return subject;
    }

    public String getUserid() {
        return userid;
    }

    public String getDownnum() {
        return downnum;
    }

    public String getNrange() {
        return nrange;
    }

    /**
     * first_type_id and type_id are separate fields; setting one does not alter the other.
     */
    public String getFirst_type_id() {
        return first_type_id;
    }

    public String getSchool_id() {
        return school_id;
    }

    public String getId() {
        return id;
    }

    public String getOnlinelearnnum() {
        return onlinelearnnum;
    }

    public String getName() {
        return name;
    }

    public String getFilenum() {
        return filenum;
    }

    public String getZannum() {
        return zannum;
    }

    public String getFiletype() {
        return filetype;
    }

    public String getCan_look() {
        return can_look;
    }

    public String getIsRecommend() {
        return isRecommend;
    }

    public String getMajor() {
        return major;
    }

    public String getFollowNum() {
        return followNum;
    }

    public String getScanresourcesnum() {
        return scanresourcesnum;
    }

    public String getNdescribe() {
        return ndescribe;
    }

    public String getCan_download() {
        return can_download;
    }

    public String getLabel() {
        return label;
    }

    public String getMajorId() {
        return majorId;
    }

    public String getType_id() {
        return type_id;
    }

    public String getCollegeNum() {
        return collegeNum;
    }

    public String getUpload_time() {
        return upload_time;
    }

    public String getContent() {
        return content;
    }

    public String getNum() {
        return num;
    }

    public String getSystem_status() {
        return system_status;
    }

    public String getRid() {
        return rid;
    }

    public String getAvgScore() {
        return avgScore;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getAfterfilenum() {
        return afterfilenum;
    }

    public String getTeacher_id() {
        return teacher_id;
    }

    public String getCan_public() {
        return can_public;
    }

    /**
     * Any price comparison must parse this text first, since string order puts "100" before "20".
     */
    public String getResMoney() {
        return resMoney;
    }
}
