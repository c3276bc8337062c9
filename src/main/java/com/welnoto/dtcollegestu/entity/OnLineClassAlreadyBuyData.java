/*
 * Holds one flat record of text values whose field names fall into stu, res, create and course
 * groups, with each field reached only through its own getter and setter. No method reads another
 * field, so nothing is computed, validated or kept in step. Every value stays null until its
 * setter runs and comes back exactly as it was stored. The class is Serializable, so a filled
 * instance can be written and read with Java object serialization.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

/**
 * Because no serialVersionUID is declared, Java serialization derives one from the class's
 * members. Adding, removing or renaming a field or method changes that id, and instances written
 * before the change then fail to read back.
 */
public class OnLineClassAlreadyBuyData implements Serializable {
    /**
     * Score, money, count and progress values are all held as String, so any arithmetic or
     * ordering needs parsing first; compared as text, "9" sorts after "12".
     */
    private String score;
    private String shopNum;
    private String resFilenum;
    private String uploadTime;
    private String resTwoType;
    /**
     * resId, id and rid are three separate identifiers, each set on its own; writing one never
     * changes the others.
     */
    private String resId;
    private String resTwoTypeId;
    private String resDesc;
    private String id;
    private String resAfterFilenum;
    private String dalTag;
    /**
     * Id and name pairs such as courseId and courseName, or stuSchId and stuSchName, are stored
     * independently, so nothing keeps a name in line with its id after either setter runs.
     */
    private String courseName;
    private String creditStatistics;
    private String stuSchId;
    private String stuSchName;
    private String resLable;
    private String resName;
    private String resMoney;
    private String stuId;
    private String createId;
    /**
     * The class never derives finishState from learnSchedule or the reverse; a caller that changes
     * one must set the other itself if the two are to agree.
     */
    private String learnSchedule;
    private String createName;
    private String resOneTypeId;
    private String resNum;
    private String rid;
    private String resFiletype;
    private String finishState;
    private String stuDeptId;
    private String createSchName;
    private String stuMajorId;
    private String stuDeptName;
    private String stuName;
    private String stuMajorName;
    private String img;
    private String courseId;
    private String createSchId;

    /**
     * Getters hand back the stored reference unchanged, which is null for any field whose setter
     * has not run.
     */
    public String getScore() {
        return score;
    }

    public String getShopNum() {
        return shopNum;
    }

    /**
     * Setters accept any string, including null and empty, and overwrite the previous value
     * without checks.
     */
    public void setScore(String score) {
        this.score = score;
    }

    public void setShopNum(String shopNum) {
        this.shopNum = shopNum;
    }

    public void setResNum(String resNum) {
        this.resNum = resNum;
    }

    public void setResOneTypeId(String resOneTypeId) {
        this.resOneTypeId = resOneTypeId;
    }

    public void setDalTag(String dalTag) {
        this.dalTag = dalTag;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public void setResFilenum(String resFilenum) {
        this.resFilenum = resFilenum;
    }

    public void setResAfterFilenum(String resAfterFilenum) {
        this.resAfterFilenum = resAfterFilenum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setFinishState(String finishState) {
        this.finishState = finishState;
    }

    public void setStuId(String stuId) {
        this.stuId = stuId;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    public void setCreateSchId(String createSchId) {
        this.createSchId = createSchId;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public void setCreateSchName(String createSchName) {
        this.createSchName = createSchName;
    }

    public void setResFiletype(String resFiletype) {
        this.resFiletype = resFiletype;
    }

    public void setResTwoTypeId(String resTwoTypeId) {
        this.resTwoTypeId = resTwoTypeId;
    }

    public void setCreditStatistics(String creditStatistics) {
        this.creditStatistics = creditStatistics;
    }

    public void setStuDeptName(String stuDeptName) {
        this.stuDeptName = stuDeptName;
    }

    public void setStuSchId(String stuSchId) {
        this.stuSchId = stuSchId;
    }

    public void setResName(String resName) {
        this.resName = resName;
    }

    public void setStuMajorName(String stuMajorName) {
        this.stuMajorName = stuMajorName;
    }

    public void setStuDeptId(String stuDeptId) {
        this.stuDeptId = stuDeptId;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public void setStuSchName(String stuSchName) {
        this.stuSchName = stuSchName;
    }

    public void setLearnSchedule(String learnSchedule) {
        this.learnSchedule = learnSchedule;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }

    public void setResDesc(String resDesc) {
        this.resDesc = resDesc;
    }

    public void setResTwoType(String resTwoType) {
        this.resTwoType = resTwoType;
    }

    /**
     * A value such as "12.50" is kept exactly as given; no rounding, currency or range rule is
     * applied here.
     */
    public void setResMoney(String resMoney) {
        this.resMoney = resMoney;
    }

    public void setStuMajorId(String stuMajorId) {
        this.stuMajorId = stuMajorId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    /**
     * The property name follows the field spelling resLable, so code that maps values by name must
     * use that spelling.
     */
    public void setResLable(String resLable) {
        this.resLable = resLable;
    }

    public String getResNum() {
        return resNum;
    }

    public String getResOneTypeId() {
        return resOneTypeId;
    }

    public String getDalTag() {
        return dalTag;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getResId() {
        return resId;
    }

    public String getResFilenum() {
        return resFilenum;
    }

    public String getResAfterFilenum() {
        return resAfterFilenum;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getFinishState() {
        return finishState;
    }

    public String getStuId() {
        return stuId;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public String getCreateSchId() {
        return createSchId;
    }

    public String getCreateId() {
        return createId;
    }

    public String getCreateSchName() {
        return createSchName;
    }

    public String getResFiletype() {
        return resFiletype;
    }

    public String getResTwoTypeId() {
        return resTwoTypeId;
    }

    public String getCreditStatistics() {
        return creditStatistics;
    }

    public String getStuDeptName() {
        return stuDeptName;
    }

    public String getStuSchId() {
        return stuSchId;
    }

    public String getResName() {
        return resName;
    }

    public String getStuMajorName() {
        return stuMajorName;
    }

    public String getStuDeptId() {
        return stuDeptId;
    }

    public String getCreateName() {
        return createName;
    }

    public String getStuSchName() {
        return stuSchName;
    }

    public String getLearnSchedule() {
        return learnSchedule;
    }

    public String getRid() {
        return rid;
    }

    public String getStuName() {
        return stuName;
    }

    public String getResDesc() {
        return resDesc;
    }

    public String getResTwoType() {
        return resTwoType;
    }

    /**
     * Returns the text as stored, so summing prices means parsing each one: "12.50" and "3" give
     * 15.5 once parsed, but "12.503" if the strings are concatenated.
     */
    public String getResMoney() {
        return resMoney;
    }

    public String getStuMajorId() {
        return stuMajorId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getResLable() {
        return resLable;
    }
}
