/*
 * Carries one record's worth of text values: twenty-eight String fields plus a boolean isIn flag,
 * each reached through a plain getter and setter with no checks or conversion. Every String starts
 * as null and stays null until its setter runs, and isIn starts as false. No state is derived, so
 * fields can be set in any order and are read back exactly as stored. toString builds a one-line
 * summary that covers most fields but not all of them.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

/**
 * Implements Serializable without a serialVersionUID, so Java computes the id from the class
 * shape. Adding, removing or retyping a field changes that id, and stored instances of the older
 * shape then fail to deserialize. There is no equals or hashCode, so two instances with identical
 * fields are still unequal and hash apart in sets and maps.
 */
public class GroupListEntity implements Serializable{
    private String img;
    private String createSchDepName;
    private String claNum;
    private String claSchId;
    private String teamDesc;
    private String id;
    private String createSchClaName;
    private String teamNotice;
    private String stuId;
    private String className;
    private String createSchId;
    private String delTag;
    private String createSchClaId;
    private String teamResume;
    private String createId;
    private String claDeptName;
    private String createSchName;
    private String classId;
    private String claMajorName;
    private String claMajorId;
    private String team;
    /**
     * creatTime is kept as a String, so its format is whatever the setter was given; nothing here
     * parses, validates or compares it as a time.
     */
    private String creatTime;
    private String claSchName;
    private String createName;
    private String claDeptId;
    private String teamNumber;
    private String stuName;
    private String createSchDepId;
    /**
     * The only non-String field and the only one with an explicit initial value; a boolean field
     * already defaults to false, so the initializer just makes that visible.
     */
    private boolean isIn=false;
    /**
     * The setters below store the exact reference passed in, with no null check, trimming or copy,
     * and the getters return it unchanged. Because String is immutable, later actions by the
     * caller cannot alter a stored value.
     */
    public void setImg(String img) {
        this.img = img;
    }
    public String getImg() {
        return img;
    }
    public String getCreateSchDepName() {
        return createSchDepName;
    }
    public void setCreateSchDepName(String createSchDepName) {
        this.createSchDepName = createSchDepName;
    }
    public String getClaNum() {
        return claNum;
    }
    public void setClaNum(String claNum) {
        this.claNum = claNum;
    }
    public String getClaSchId() {
        return claSchId;
    }
    public void setClaSchId(String claSchId) {
        this.claSchId = claSchId;
    }
    public String getTeamDesc() {
        return teamDesc;
    }
    public void setTeamDesc(String teamDesc) {
        this.teamDesc = teamDesc;
    }
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getCreateSchClaName() {
        return createSchClaName;
    }
    public void setCreateSchClaName(String createSchClaName) {
        this.createSchClaName = createSchClaName;
    }
    public String getTeamNotice() {
        return teamNotice;
    }
    public void setTeamNotice(String teamNotice) {
        this.teamNotice = teamNotice;
    }
    public String getStuId() {
        return stuId;
    }
    public void setStuId(String stuId) {
        this.stuId = stuId;
    }
    public String getClassName() {
        return className;
    }
    public void setClassName(String className) {
        this.className = className;
    }
    public String getCreateSchId() {
        return createSchId;
    }
    public void setCreateSchId(String createSchId) {
        this.createSchId = createSchId;
    }
    public String getDelTag() {
        return delTag;
    }
    public void setDelTag(String delTag) {
        this.delTag = delTag;
    }
    public String getCreateSchClaId() {
        return createSchClaId;
    }
    public void setCreateSchClaId(String createSchClaId) {
        this.createSchClaId = createSchClaId;
    }
    public String getTeamResume() {
        return teamResume;
    }
    public void setTeamResume(String teamResume) {
        this.teamResume = teamResume;
    }
    public String getCreateId() {
        return createId;
    }
    public void setCreateId(String createId) {
        this.createId = createId;
    }
    public String getClaDeptName() {
        return claDeptName;
    }
    public void setClaDeptName(String claDeptName) {
        this.claDeptName = claDeptName;
    }
    public String getCreateSchName() {
        return createSchName;
    }
    public void setCreateSchName(String createSchName) {
        this.createSchName = createSchName;
    }
    public String getClassId() {
        return classId;
    }
    public void setClassId(String classId) {
        this.classId = classId;
    }
    public String getClaMajorName() {
        return claMajorName;
    }
    public void setClaMajorName(String claMajorName) {
        this.claMajorName = claMajorName;
    }
    public String getClaMajorId() {
        return claMajorId;
    }
    public void setClaMajorId(String claMajorId) {
        this.claMajorId = claMajorId;
    }
    public String getTeam() {
        return team;
    }
    public void setTeam(String team) {
        this.team = team;
    }
    public String getCreatTime() {
        return creatTime;
    }
    public void setCreatTime(String creatTime) {
        this.creatTime = creatTime;
    }
    public String getClaSchName() {
        return claSchName;
    }
    public void setClaSchName(String claSchName) {
        this.claSchName = claSchName;
    }
    public String getCreateName() {
        return createName;
    }
    public void setCreateName(String createName) {
        this.createName = createName;
    }
    public String getClaDeptId() {
        return claDeptId;
    }
    public void setClaDeptId(String claDeptId) {
        this.claDeptId = claDeptId;
    }
    public String getTeamNumber() {
        return teamNumber;
    }
    public void setTeamNumber(String teamNumber) {
        this.teamNumber = teamNumber;
    }
    public String getStuName() {
        return stuName;
    }
    public void setStuName(String stuName) {
        this.stuName = stuName;
    }
    public String getCreateSchDepId() {
        return createSchDepId;
    }
    public void setCreateSchDepId(String createSchDepId) {
        this.createSchDepId = createSchDepId;
    }

    /**
     * The accessors for isIn are named isIn and setIn, the JavaBeans form for a boolean. Tools
     * that derive properties from methods therefore see a property called in, while tools that
     * read fields directly see isIn.
     */
    public boolean isIn() {
        return isIn;
    }

    public void setIn(boolean in) {
        isIn = in;
    }


    /**
     * Leaves out img and isIn, so two objects that differ only in those print the same text. Some
     * fields are wrapped in single quotes and others are not. A null field prints as the word null
     * either way: teamDesc null gives teamDesc='null', while claNum null gives claNum=null.
     */
    @Override
    public String toString() {
        return "GroupListEntity{" +
                "createSchDepName='" + createSchDepName + '\'' +
                ", claNum=" + claNum +
                ", claSchId=" + claSchId +
                ", teamDesc='" + teamDesc + '\'' +
                ", id=" + id +
                ", createSchClaName='" + createSchClaName + '\'' +
                ", teamNotice='" + teamNotice + '\'' +
                ", stuId='" + stuId + '\'' +
                ", className='" + className + '\'' +
                ", createSchId=" + createSchId +
                ", delTag=" + delTag +
                ", createSchClaId=" + createSchClaId +
                ", teamResume='" + teamResume + '\'' +
                ", createId=" + createId +
                ", claDeptName='" + claDeptName + '\'' +
                ", createSchName='" + createSchName + '\'' +
                ", classId=" + classId +
                ", claMajorName='" + claMajorName + '\'' +
                ", claMajorId=" + claMajorId +
                ", team='" + team + '\'' +
                ", creatTime='" + creatTime + '\'' +
                ", claSchName='" + claSchName + '\'' +
                ", createName='" + createName + '\'' +
                ", claDeptId=" + claDeptId +
                ", teamNumber=" + teamNumber +
                ", stuName='" + stuName + '\'' +
                ", createSchDepId=" + createSchDepId +
                '}';
    }
}
