/*
 * Holds one class arrangement record as a mutable bean of thirty-seven String properties. All
 * setters appear first and all getters after them, and each pair reads or writes one private field
 * with the matching name. Values pass straight through: no setter validates, converts or
 * cross-checks, and each getter returns the last stored reference, or null if unset. With no
 * constructor declared, the implicit no-argument one leaves every property null. The class is
 * Serializable without a declared serialVersionUID, so adding or removing a field changes its
 * computed stream identity.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

/**
 * 上课安排数据
 */

public class ClassArrangementData implements Serializable {

    /**
     * No field has an initializer, so each property reads as null until its setter is called.
     */
    private String id;
    private String claHourName;
    private String claHourTypeId;
    private String claHourType;
    private String couNature;
    /**
     * sumClaHour, and later sumScore, signNum, couPlanClaNum and couPlanObjNum, hold counts or
     * totals as text. The class never parses or adds them, so setting signNum to "30" leaves every
     * other field exactly as it was.
     */
    private String sumClaHour;
    private String planId;
    private String claName;
    private String claId;
    private String planName;
    private String couName;
    private String couDes;
    private String teaSection;
    private String sectionName;
    /**
     * startTime and endTime are independent strings. Nothing here compares them, so a caller can
     * store an endTime earlier than startTime and both are returned as given.
     */
    private String startTime;
    private String endTime;
    private String sumScore;
    private String teaWay;
    private String teamId;
    private String team;
    private String teamPlan;
    /**
     * claHourStatus, and later ifOpen and delTag, are free-text flags. Any string or null is
     * accepted, and the class ties no behaviour to any particular value.
     */
    private String claHourStatus;
    private String claHourAim;
    private String couPlanClaNum;
    private String couPlanObjNum;
    private String couRemark;
    private String signNum;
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

    /**
     * Setters store the passed reference directly. Because String is immutable, the stored value
     * cannot change afterwards, and passing null clears the property.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setClaHourName(String claHourName) {
        this.claHourName = claHourName;
    }

    public void setClaHourTypeId(String claHourTypeId) {
        this.claHourTypeId = claHourTypeId;
    }

    public void setClaHourType(String claHourType) {
        this.claHourType = claHourType;
    }

    public void setCouNature(String couNature) {
        this.couNature = couNature;
    }

    /**
     * The text is kept verbatim. For example, " 32" with its leading space is returned as " 32",
     * because no trimming or number check happens here.
     */
    public void setSumClaHour(String sumClaHour) {
        this.sumClaHour = sumClaHour;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setClaName(String claName) {
        this.claName = claName;
    }

    public void setClaId(String claId) {
        this.claId = claId;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setCouName(String couName) {
        this.couName = couName;
    }

    public void setCouDes(String couDes) {
        this.couDes = couDes;
    }

    public void setTeaSection(String teaSection) {
        this.teaSection = teaSection;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setSumScore(String sumScore) {
        this.sumScore = sumScore;
    }

    public void setTeaWay(String teaWay) {
        this.teaWay = teaWay;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public void setTeamPlan(String teamPlan) {
        this.teamPlan = teamPlan;
    }

    public void setClaHourStatus(String claHourStatus) {
        this.claHourStatus = claHourStatus;
    }

    public void setClaHourAim(String claHourAim) {
        this.claHourAim = claHourAim;
    }

    public void setCouPlanClaNum(String couPlanClaNum) {
        this.couPlanClaNum = couPlanClaNum;
    }

    public void setCouPlanObjNum(String couPlanObjNum) {
        this.couPlanObjNum = couPlanObjNum;
    }

    public void setCouRemark(String couRemark) {
        this.couRemark = couRemark;
    }

    public void setSignNum(String signNum) {
        this.signNum = signNum;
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

    /**
     * Getters return each field unchanged, with no defaulting. A property never set comes back as
     * null.
     */
    public String getId() {
        return id;
    }

    public String getClaHourName() {
        return claHourName;
    }

    public String getClaHourTypeId() {
        return claHourTypeId;
    }

    public String getClaHourType() {
        return claHourType;
    }

    public String getCouNature() {
        return couNature;
    }

    public String getSumClaHour() {
        return sumClaHour;
    }

    public String getPlanId() {
        return planId;
    }

    public String getClaName() {
        return claName;
    }

    /**
     * getClaId and getClaName are separate properties with no link between them. Updating one
     * leaves the other as it was, so keeping them consistent falls to whoever fills the record.
     */
    public String getClaId() {
        return claId;
    }

    public String getPlanName() {
        return planName;
    }

    public String getCouName() {
        return couName;
    }

    public String getCouDes() {
        return couDes;
    }

    public String getTeaSection() {
        return teaSection;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getSumScore() {
        return sumScore;
    }

    public String getTeaWay() {
        return teaWay;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getTeam() {
        return team;
    }

    public String getTeamPlan() {
        return teamPlan;
    }

    public String getClaHourStatus() {
        return claHourStatus;
    }

    public String getClaHourAim() {
        return claHourAim;
    }

    public String getCouPlanClaNum() {
        return couPlanClaNum;
    }

    public String getCouPlanObjNum() {
        return couPlanObjNum;
    }

    public String getCouRemark() {
        return couRemark;
    }

    public String getSignNum() {
        return signNum;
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

    /**
     * The last getter ends the accessor list. No equals, hashCode or toString is overridden, so
     * instances compare by identity and print as default Object text.
     */
    public String getDelTag() {
        return delTag;
    }
}
