/*
 * Holds a team's profile together with the school, department, major and class it belongs to and
 * the details of whoever created it. Every value is a String with no default, no validation and no
 * derived state: each setter stores its argument and the matching getter returns it. It implements
 * Serializable without a serialVersionUID, so changing the field list changes the computed
 * identifier and breaks reading streams written with the earlier shape.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

public class GroupInformationData implements Serializable{

    /**
     * id and groupId are separate fields. Nothing here links them or keeps them in step, so each
     * must be set on its own.
     */
    private String id;//主id
    private String team;//团队名称
    private String teamResume;//团队简介
    private String teamNotice;//团队公告
    private String teamDesc;//队长自我介绍
    /**
     * The leader fields stuId and stuName are independent of createId and createName. The class
     * never copies one pair into the other.
     */
    private String stuId;//队长id
    private String stuName;//队长姓名
    /**
     * teamNumber is whatever was last set, not a live count, and nothing here recomputes it when
     * members change. Parse it with Integer.parseInt before any arithmetic, guarding against null.
     */
    private String teamNumber; //团队总人数（指未删除）
    private String claSchId;//	string			否	级联学校Id

    private String claSchName;
    private String claDeptId;
    private String claDeptName;
    private String claMajorId;
    private String claMajorName;
    private String classId;
    private String claNum;
    private String className;
    /**
     * The field and its accessors are spelled creatTime, so any code that maps by property name
     * must use that exact spelling.
     */
    private String creatTime;
    private String createId;
    private String createName;
    private String createSchId;
    private String createSchName;
    private String createSchDepId;
    private String createSchDepName;
    private String createSchClaId;
    private String createSchClaName;
    private String groupId;
    /**
     * delTag uses a capital T, unlike deltag in the grab-order classes, so the accessors are
     * getDelTag and setDelTag here. Code that maps by property name has to use each class's own
     * spelling.
     */
    private String delTag;

    /**
     * Setters assign without checks. A null argument resets the field to its initial state.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public void setTeamResume(String teamResume) {
        this.teamResume = teamResume;
    }

    public void setTeamNotice(String teamNotice) {
        this.teamNotice = teamNotice;
    }

    public void setTeamDesc(String teamDesc) {
        this.teamDesc = teamDesc;
    }

    public void setStuId(String stuId) {
        this.stuId = stuId;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }

    public void setTeamNumber(String teamNumber) {
        this.teamNumber = teamNumber;
    }

    public void setClaSchId(String claSchId) {
        this.claSchId = claSchId;
    }

    public void setClaSchName(String claSchName) {
        this.claSchName = claSchName;
    }

    public void setClaDeptId(String claDeptId) {
        this.claDeptId = claDeptId;
    }

    public void setClaDeptName(String claDeptName) {
        this.claDeptName = claDeptName;
    }

    public void setClaMajorId(String claMajorId) {
        this.claMajorId = claMajorId;
    }

    public void setClaMajorName(String claMajorName) {
        this.claMajorName = claMajorName;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClaNum(String claNum) {
        this.claNum = claNum;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setCreatTime(String creatTime) {
        this.creatTime = creatTime;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public void setCreateSchId(String createSchId) {
        this.createSchId = createSchId;
    }

    public void setCreateSchName(String createSchName) {
        this.createSchName = createSchName;
    }

    public void setCreateSchDepId(String createSchDepId) {
        this.createSchDepId = createSchDepId;
    }

    public void setCreateSchDepName(String createSchDepName) {
        this.createSchDepName = createSchDepName;
    }

    public void setCreateSchClaId(String createSchClaId) {
        this.createSchClaId = createSchClaId;
    }

    public void setCreateSchClaName(String createSchClaName) {
        this.createSchClaName = createSchClaName;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setDelTag(String delTag) {
        this.delTag = delTag;
    }

    /**
     * Getters return the stored String reference, which callers cannot modify because String is
     * immutable.
     */
    public String getId() {
        return id;
    }

    public String getTeam() {
        return team;
    }

    public String getTeamResume() {
        return teamResume;
    }

    public String getTeamNotice() {
        return teamNotice;
    }

    public String getTeamDesc() {
        return teamDesc;
    }

    public String getStuId() {
        return stuId;
    }

    public String getStuName() {
        return stuName;
    }

    public String getTeamNumber() {
        return teamNumber;
    }

    public String getClaSchId() {
        return claSchId;
    }

    public String getClaSchName() {
        return claSchName;
    }

    public String getClaDeptId() {
        return claDeptId;
    }

    public String getClaDeptName() {
        return claDeptName;
    }

    public String getClaMajorId() {
        return claMajorId;
    }

    public String getClaMajorName() {
        return claMajorName;
    }

    public String getClassId() {
        return classId;
    }

    public String getClaNum() {
        return claNum;
    }

    public String getClassName() {
        return className;
    }

    /**
     * Returns null until setCreatTime has been called, since no constructor supplies a value.
     */
    public String getCreatTime() {
        return creatTime;
    }

    public String getCreateId() {
        return createId;
    }

    public String getCreateName() {
        return createName;
    }

    public String getCreateSchId() {
        return createSchId;
    }

    public String getCreateSchName() {
        return createSchName;
    }

    public String getCreateSchDepId() {
        return createSchDepId;
    }

    public String getCreateSchDepName() {
        return createSchDepName;
    }

    public String getCreateSchClaId() {
        return createSchClaId;
    }

    public String getCreateSchClaName() {
        return createSchClaName;
    }

    public String getGroupId() {
        return groupId;
    }

    /**
     * Returns the stored flag as text. The class applies no filtering, so records flagged deleted
     * stay fully readable.
     */
    public String getDelTag() {
        return delTag;
    }
}
