/*
 * Holds twenty-eight String values for one entry, each behind a plain setter and getter that store
 * and return the reference unchanged. All fields start as null, nothing is derived or validated,
 * and no method depends on another having run first. Unlike GroupListEntity it has no boolean flag
 * and no toString, so printing an instance shows only Object's default class name and hash code.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the id is computed from the field layout and
 * any change to the fields breaks reading instances serialized before. Without equals or hashCode,
 * two instances compare by identity only.
 */
public class GroupMemberData implements Serializable {

    /**
     * ifTeam is a String rather than a boolean, so testing it means comparing text; this class
     * attaches no meaning to its content.
     */
    private String ifTeam;
    private String teamName;
    private String createSchDepName;
    private String teamDesc;
    private String teamId;
    private String id;
    private String createSchClaName;
    private String studentId;
    private String createSchId;
    private String stuClassName;
    private String delTag;
    private String createSchClaId;
    private String teamResume;
    private String createId;
    private String createSchName;
    private String stuClassId;
    private String stuDeptName;
    private String stuSchId;
    /**
     * stuworkNo keeps its lower-case w, so its accessors are setStuworkNo and getStuworkNo.
     */
    private String stuworkNo;
    /**
     * creatTime is plain text here; nothing in this class parses or orders it as a time.
     */
    private String creatTime;
    private String stuDeptId;
    private String stuMajorName;
    private String createName;
    private String stuSchName;
    private String studentName;
    private String createSchDepId;
    private String stuMajorId;
    private String headPortrait;

    /**
     * The headPortrait accessors come first, and the rest are grouped as all setters and then all
     * getters; this order has no effect on behaviour.
     */
    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    /**
     * Each setter overwrites without a null check, so passing null clears the stored value.
     */
    public void setIfTeam(String ifTeam) {
        this.ifTeam = ifTeam;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setCreateSchDepName(String createSchDepName) {
        this.createSchDepName = createSchDepName;
    }

    public void setTeamDesc(String teamDesc) {
        this.teamDesc = teamDesc;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCreateSchClaName(String createSchClaName) {
        this.createSchClaName = createSchClaName;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setCreateSchId(String createSchId) {
        this.createSchId = createSchId;
    }

    public void setStuClassName(String stuClassName) {
        this.stuClassName = stuClassName;
    }

    public void setDelTag(String delTag) {
        this.delTag = delTag;
    }

    public void setCreateSchClaId(String createSchClaId) {
        this.createSchClaId = createSchClaId;
    }

    public void setTeamResume(String teamResume) {
        this.teamResume = teamResume;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public void setCreateSchName(String createSchName) {
        this.createSchName = createSchName;
    }

    public void setStuClassId(String stuClassId) {
        this.stuClassId = stuClassId;
    }

    public void setStuDeptName(String stuDeptName) {
        this.stuDeptName = stuDeptName;
    }

    public void setStuSchId(String stuSchId) {
        this.stuSchId = stuSchId;
    }

    public void setStuworkNo(String stuworkNo) {
        this.stuworkNo = stuworkNo;
    }

    public void setCreatTime(String creatTime) {
        this.creatTime = creatTime;
    }

    public void setStuDeptId(String stuDeptId) {
        this.stuDeptId = stuDeptId;
    }

    public void setStuMajorName(String stuMajorName) {
        this.stuMajorName = stuMajorName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public void setStuSchName(String stuSchName) {
        this.stuSchName = stuSchName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setCreateSchDepId(String createSchDepId) {
        this.createSchDepId = createSchDepId;
    }

    public void setStuMajorId(String stuMajorId) {
        this.stuMajorId = stuMajorId;
    }

    /**
     * Each getter returns the stored reference, or null if the matching setter was never called;
     * none supplies a default.
     */
    public String getIfTeam() {
        return ifTeam;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getCreateSchDepName() {
        return createSchDepName;
    }

    public String getTeamDesc() {
        return teamDesc;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getId() {
        return id;
    }

    public String getCreateSchClaName() {
        return createSchClaName;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getCreateSchId() {
        return createSchId;
    }

    public String getStuClassName() {
        return stuClassName;
    }

    public String getDelTag() {
        return delTag;
    }

    public String getCreateSchClaId() {
        return createSchClaId;
    }

    public String getTeamResume() {
        return teamResume;
    }

    public String getCreateId() {
        return createId;
    }

    public String getCreateSchName() {
        return createSchName;
    }

    public String getStuClassId() {
        return stuClassId;
    }

    public String getStuDeptName() {
        return stuDeptName;
    }

    public String getStuSchId() {
        return stuSchId;
    }

    public String getStuworkNo() {
        return stuworkNo;
    }

    public String getCreatTime() {
        return creatTime;
    }

    public String getStuDeptId() {
        return stuDeptId;
    }

    public String getStuMajorName() {
        return stuMajorName;
    }

    public String getCreateName() {
        return createName;
    }

    public String getStuSchName() {
        return stuSchName;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getCreateSchDepId() {
        return createSchDepId;
    }

    public String getStuMajorId() {
        return stuMajorId;
    }


}
