/*
 * Holds one flat record of String properties that mixes resource fields (res*), student fields
 * (stu*), course and create-prefixed fields with progress values such as learnSchedule,
 * learnChapter, seeTime, finishState and score. Nothing is computed: each setter stores its
 * argument as is and each getter returns it, or null if never set. Numeric-looking values,
 * including resMoney, resNum, score and creditStatistics, are Strings, so any arithmetic or
 * comparison needs parsing by the caller, and empty or non-numeric text passes through unchanged.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

/**
 * 内容摘要: 已购买的课程
 */
public class ConfigBuyCourse implements Serializable{
    	
    /**
     * resNum is text; a value such as "12" must be parsed before numeric use, since string order
     * puts "12" before "9".
     */
    private String resNum;
    public void setResNum(String resNum) {
        this.resNum = resNum;
    }
    public String getResNum() {
        return resNum;
    }

    /**
     * resOneTypeId and resOneType, like resTwoTypeId and resTwoType, are set separately, so
     * nothing keeps an id and its matching name consistent.
     */
    private String resOneTypeId;
    public void setResOneTypeId(String resOneTypeId) {
        this.resOneTypeId = resOneTypeId;
    }
    public String getResOneTypeId() {
        return resOneTypeId;
    }

    /**
     * score is not range-checked; any string, including empty or negative text, is accepted and
     * returned as given.
     */
    private String score;
    public void setScore(String score) {
        this.score = score;
    }
    public String getScore() {
        return score;
    }

    private String courseId;
    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }
    public String getCourseId() {
        return courseId;
    }

    private String resId;
    public void setResId(String resId) {
        this.resId = resId;
    }
    public String getResId() {
        return resId;
    }

    /**
     * resFilenum and resAfterFilenum are independent strings; no relation between them is computed
     * or enforced in this class.
     */
    private String resFilenum;
    public void setResFilenum(String resFilenum) {
        this.resFilenum = resFilenum;
    }
    public String getResFilenum() {
        return resFilenum;
    }

    private String resAfterFilenum;
    public void setResAfterFilenum(String resAfterFilenum) {
        this.resAfterFilenum = resAfterFilenum;
    }
    public String getResAfterFilenum() {
        return resAfterFilenum;
    }

    private String id;
    public void setId(String id) {
        this.id = id;
    }
    public String getId() {
        return id;
    }

    private String resOneType;
    public void setResOneType(String resOneType) {
        this.resOneType = resOneType;
    }
    public String getResOneType() {
        return resOneType;
    }

    /**
     * finishState is an unvalidated String, so its allowed values are defined only by whatever
     * code fills this object.
     */
    private String finishState;
    public void setFinishState(String finishState) {
        this.finishState = finishState;
    }
    public String getFinishState() {
        return finishState;
    }

    /**
     * stuId, stuSchId, stuDeptId, stuMajorId and stuWorkNum are stored apart from the
     * create-prefixed ids, and this class never checks that they agree with each other.
     */
    private String stuId;
    public void setStuId(String stuId) {
        this.stuId = stuId;
    }
    public String getStuId() {
        return stuId;
    }

    private String uploadTime;
    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }
    public String getUploadTime() {
        return uploadTime;
    }

    private String createSchId;
    public void setCreateSchId(String createSchId) {
        this.createSchId = createSchId;
    }
    public String getCreateSchId() {
        return createSchId;
    }

    private String createId;
    public void setCreateId(String createId) {
        this.createId = createId;
    }
    public String getCreateId() {
        return createId;
    }

    private String resFiletype;
    public void setResFiletype(String resFiletype) {
        this.resFiletype = resFiletype;
    }
    public String getResFiletype() {
        return resFiletype;
    }

    private String createSchName;
    public void setCreateSchName(String createSchName) {
        this.createSchName = createSchName;
    }
    public String getCreateSchName() {
        return createSchName;
    }

    private String resTwoTypeId;
    public void setResTwoTypeId(String resTwoTypeId) {
        this.resTwoTypeId = resTwoTypeId;
    }
    public String getResTwoTypeId() {
        return resTwoTypeId;
    }

    private String creditStatistics;
    public void setCreditStatistics(String creditStatistics) {
        this.creditStatistics = creditStatistics;
    }
    public String getCreditStatistics() {
        return creditStatistics;
    }

    private String stuDeptName;
    public void setStuDeptName(String stuDeptName) {
        this.stuDeptName = stuDeptName;
    }
    public String getStuDeptName() {
        return stuDeptName;
    }

    private String stuSchId;
    public void setStuSchId(String stuSchId) {
        this.stuSchId = stuSchId;
    }
    public String getStuSchId() {
        return stuSchId;
    }

    private String resName;
    public void setResName(String resName) {
        this.resName = resName;
    }
    public String getResName() {
        return resName;
    }

    private String stuDeptId;
    public void setStuDeptId(String stuDeptId) {
        this.stuDeptId = stuDeptId;
    }
    public String getStuDeptId() {
        return stuDeptId;
    }

    private String stuWorkNum;
    public void setStuWorkNum(String stuWorkNum) {
        this.stuWorkNum = stuWorkNum;
    }
    public String getStuWorkNum() {
        return stuWorkNum;
    }

    private String seeTime;
    public void setSeeTime(String seeTime) {
        this.seeTime = seeTime;
    }
    public String getSeeTime() {
        return seeTime;
    }

    /**
     * learnSchedule, learnChapter and seeTime are plain strings; any percentage or duration they
     * carry must be parsed outside this class, and no unit is fixed here.
     */
    private String learnSchedule;
    public void setLearnSchedule(String learnSchedule) {
        this.learnSchedule = learnSchedule;
    }
    public String getLearnSchedule() {
        return learnSchedule;
    }

    /**
     * rid is a separate field from id and resId; the class never compares or derives one from
     * another.
     */
    private String rid;
    public void setRid(String rid) {
        this.rid = rid;
    }
    public String getRid() {
        return rid;
    }

    private String learnChapter;
    public void setLearnChapter(String learnChapter) {
        this.learnChapter = learnChapter;
    }
    public String getLearnChapter() {
        return learnChapter;
    }

    private String shopNum;
    public void setShopNum(String shopNum) {
        this.shopNum = shopNum;
    }
    public String getShopNum() {
        return shopNum;
    }

    private String stuName;
    public void setStuName(String stuName) {
        this.stuName = stuName;
    }
    public String getStuName() {
        return stuName;
    }

    private String resDesc;
    public void setResDesc(String resDesc) {
        this.resDesc = resDesc;
    }
    public String getResDesc() {
        return resDesc;
    }

    private String resTwoType;
    public void setResTwoType(String resTwoType) {
        this.resTwoType = resTwoType;
    }
    public String getResTwoType() {
        return resTwoType;
    }

    /**
     * resMoney is text, so a value like "19.90" must be converted, for example to BigDecimal,
     * before summing prices; concatenating two such strings would give "19.9019.90" instead of a
     * total.
     */
    private String resMoney;
    public void setResMoney(String resMoney) {
        this.resMoney = resMoney;
    }
    public String getResMoney() {
        return resMoney;
    }

    private String stuMajorId;
    public void setStuMajorId(String stuMajorId) {
        this.stuMajorId = stuMajorId;
    }
    public String getStuMajorId() {
        return stuMajorId;
    }

    private String courseName;
    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }
    public String getCourseName() {
        return courseName;
    }

    /**
     * resLable keeps that spelling in the field and both accessor names, so binding by property
     * name must use resLable as written.
     */
    private String resLable;
    public void setResLable(String resLable) {
        this.resLable = resLable;
    }
    public String getResLable() {
        return resLable;
    }

}
