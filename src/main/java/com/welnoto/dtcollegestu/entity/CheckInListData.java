/*
 * Carries one record of forty-three String properties as a mutable bean. All setters come first in
 * the file and all getters follow, and each pair maps to one private field of the same name.
 * Callers fill the record through the setters and read it back through the getters. No property is
 * parsed, compared or derived from another: each setter replaces the stored reference, and each
 * getter returns it, or null if it was never set. The class is Serializable without a declared
 * serialVersionUID, so its serialized form depends on the exact set of fields.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

/**
 * 授课班级签到列表数据
 */

public class CheckInListData implements Serializable {

    /**
     * All fields start as null because none has an initializer and no constructor is declared. A
     * freshly built instance therefore reports null for every property until its setter runs.
     */
    private String id;
    private String calHourId;
    private String claHourName;
    private String termId;
    private String planId;
    private String planName;
    private String couName;
    private String claHourAim;
    private String sectionName;
    private String teaSection;
    private String couDes;
    private String stuId;
    private String stuName;
    private String stuNum;
    private String schId;
    private String schName;
    private String depId;
    private String depName;
    private String claId;
    private String claName;
    private String teamId;
    private String team;
    /**
     * ifSign and trueCheck, and ifOpen further down, are Strings rather than booleans. The class
     * converts none of them and accepts any text, so readers must interpret the stored value
     * themselves.
     */
    private String ifSign;
    private String trueCheck;
    /**
     * endTime, startTime and signTime are stored as independent strings in whatever format the
     * caller supplies. Nothing here parses them, checks that startTime comes before endTime, or
     * checks that signTime falls between them.
     */
    private String endTime;
    private String startTime;
    private String signTime;
    private String ifOpen;
    private String createId;
    private String createName;
    private String createSchId;
    private String createSchName;
    private String createSchDepId;
    private String createSchDepName;
    private String createSchClaId;
    private String createSchClaName;
    private String delTag;
    private String weekday;
    private String quantum;
    private String courstatus;
    private String createTime;
    /**
     * collegenum and num hold text, not numbers. The class does no arithmetic, so any numeric use
     * means parsing in the reader, which then has to handle null or non-digit text itself.
     */
    private String collegenum;
    private String num;

    /**
     * Setters assign the argument directly with no validation. A later call overwrites an earlier
     * one, and null is stored as given, which clears the property.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Property names follow the accessor names exactly. For example, setCalHourId and getCalHourId
     * expose calHourId, while setClaHourName exposes claHourName, so bean-based mapping must use
     * each spelling as written.
     */
    public void setCalHourId(String calHourId) {
        this.calHourId = calHourId;
    }

    public void setClaHourName(String claHourName) {
        this.claHourName = claHourName;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setCouName(String couName) {
        this.couName = couName;
    }

    public void setClaHourAim(String claHourAim) {
        this.claHourAim = claHourAim;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setTeaSection(String teaSection) {
        this.teaSection = teaSection;
    }

    public void setCouDes(String couDes) {
        this.couDes = couDes;
    }

    public void setStuId(String stuId) {
        this.stuId = stuId;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }

    public void setStuNum(String stuNum) {
        this.stuNum = stuNum;
    }

    public void setSchId(String schId) {
        this.schId = schId;
    }

    public void setSchName(String schName) {
        this.schName = schName;
    }

    public void setDepId(String depId) {
        this.depId = depId;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public void setClaId(String claId) {
        this.claId = claId;
    }

    public void setClaName(String claName) {
        this.claName = claName;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    /**
     * The value is accepted as is. Setting it to any string, for example "1", later returns that
     * same string from getIfSign, and no other field changes with it.
     */
    public void setIfSign(String ifSign) {
        this.ifSign = ifSign;
    }

    public void setTrueCheck(String trueCheck) {
        this.trueCheck = trueCheck;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public void setIfOpen(String ifOpen) {
        this.ifOpen = ifOpen;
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

    public void setDelTag(String delTag) {
        this.delTag = delTag;
    }

    public void setWeekday(String weekday) {
        this.weekday = weekday;
    }

    public void setQuantum(String quantum) {
        this.quantum = quantum;
    }

    public void setCourstatus(String courstatus) {
        this.courstatus = courstatus;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCollegenum(String collegenum) {
        this.collegenum = collegenum;
    }

    public void setNum(String num) {
        this.num = num;
    }

    /**
     * Getters mirror the setters above one for one. Each returns its field unchanged, with no
     * defaulting or formatting.
     */
    public String getId() {
        return id;
    }

    public String getCalHourId() {
        return calHourId;
    }

    public String getClaHourName() {
        return claHourName;
    }

    public String getTermId() {
        return termId;
    }

    public String getPlanId() {
        return planId;
    }

    public String getPlanName() {
        return planName;
    }

    public String getCouName() {
        return couName;
    }

    public String getClaHourAim() {
        return claHourAim;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getTeaSection() {
        return teaSection;
    }

    public String getCouDes() {
        return couDes;
    }

    public String getStuId() {
        return stuId;
    }

    public String getStuName() {
        return stuName;
    }

    public String getStuNum() {
        return stuNum;
    }

    public String getSchId() {
        return schId;
    }

    public String getSchName() {
        return schName;
    }

    public String getDepId() {
        return depId;
    }

    public String getDepName() {
        return depName;
    }

    public String getClaId() {
        return claId;
    }

    public String getClaName() {
        return claName;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getTeam() {
        return team;
    }

    public String getIfSign() {
        return ifSign;
    }

    /**
     * trueCheck is returned exactly as stored. No link to ifSign or signTime is kept, so the three
     * can hold values that disagree.
     */
    public String getTrueCheck() {
        return trueCheck;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getSignTime() {
        return signTime;
    }

    public String getIfOpen() {
        return ifOpen;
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

    public String getDelTag() {
        return delTag;
    }

    public String getWeekday() {
        return weekday;
    }

    public String getQuantum() {
        return quantum;
    }

    public String getCourstatus() {
        return courstatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCollegenum() {
        return collegenum;
    }

    /**
     * This is the last accessor. The class overrides no equals, hashCode or toString, so two
     * instances are equal under equals only when they are the same object.
     */
    public String getNum() {
        return num;
    }
}
