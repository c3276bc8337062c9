/*
 * Holds one record as plain String properties, each with a setter that stores the argument as
 * given and a getter that returns it. There is no constructor, derived value or validation, so
 * every field reads null until it is set, and the members can be called in any order. Implementing
 * Serializable lets an instance go through Java object serialization. No serialVersionUID is
 * declared, so the runtime computes one from the declared members, and adding, removing or
 * retyping a field changes that value and makes copies serialized earlier fail to load.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

/**
 * 排班详情
 */
public class ClassArrangementDatailData implements Serializable {

    /**
     * Declared apart from the other fields with its accessors beside it, but it works the same
     * way: a String with no default, returned by getRemak exactly as last passed to setRemak.
     */
    private String remak;
    public void setRemak(String remak){
        this.remak = remak;
    }
    public String getRemak(){
        return this.remak;
    }
    /**
     * 主键
     */
    private String id;
    /**
     * 课时名称
     */
    private String claHourName;
    /**
     * 课时类型ID
     */
    private String claHourTypeId;
    /**
     * 课时类型名称
     */
    private String claHourType;
    /**
     * 课程性质
     */
    private String couNature;
    /**
     * 总课时
     */
    private String sumClaHour;
    /**
     * 教学计划
     */
    private String planId;
    /**
     * 班级
     */
    private String claName;
    /**
     * 班级ID
     */
    private String claId;
    /**
     * 教学计划名称
     */
    private String planName;
    /**
     * 课程名称
     */
    private String couName;
    /**
     * 课程描述
     */
    private String couDes;
    /**
     * 学科
     */
    private String teaSection;
    /**
     * 学科名称
     */
    private String sectionName;
    /**
     * 开始时间
     */
    private String startTime;
    /**
     * 结束时间
     */
    private String endTime;
    /**
     * 总分
     */
    private String sumScore;
    /**
     * 排课方式
     */
    private String teaWay;
    /**
     * 上课地点对应教职工ID
     */
    private String teamId;
    /**
     * 上课地点
     */
    private String team;
    /**
     * 上课地点对应课程安排
     */
    private String teamPlan;
    /**
     * 课时状态
     */
    private String claHourStatus;
    /**
     * 课时目的
     */
    private String claHourAim;
    /**
     * 课程计划参与班级数
     */
    private String couPlanClaNum;
    /**
     * 课程目标
     */
    private String couPlanObjNum;
    /**
     * 课程备注
     */
    private String couRemark;
    /**
     * 课程签到码
     */
    private String signNum;
    /**
     * 是否开启
     */
    private String ifOpen;
    /**
     * 创建人id
     */
    private String createId;
    /**
     * 创建人名字
     */
    private String createName;
    /**
     * 创建者机构ID
     */
    private String createSchId;
    /**
     * 创建者机构名称
     */
    private String createSchName;
    /**
     * 创建者科室ID
     */
    private String createSchDepId;
    /**
     * 创建者科室名称
     */
    private String createSchDepName;
    /**
     * 创建者班级id
     */
    private String createSchClaId;
    /**
     * 创建者班级名称
     */
    private String createSchClaName;
    /**
     * 数据删除标记
     */
    private String delTag;

    /**
     * Each setter in this block overwrites its field with the argument and accepts null or empty
     * text without checks. Nothing here trims, parses or keeps ID fields in step with their name
     * fields, such as claId with claName or teaSection with sectionName, so keeping each pair
     * consistent is up to whoever fills the object.
     */
    public void setId(String id){
        this.id = id;
    }
    public void setClaHourName(String claHourName){
        this.claHourName = claHourName;
    }
    public void setClaHourTypeId(String claHourTypeId){
        this.claHourTypeId = claHourTypeId;
    }
    public void setClaHourType(String claHourType){
        this.claHourType = claHourType;
    }
    public void setCouNature(String couNature){
        this.couNature = couNature;
    }
    /**
     * Counts such as this one and sumScore are held as text and never parsed here, so "8" and "08"
     * are different values under String.equals, and any arithmetic needs the caller to parse the
     * value first.
     */
    public void setSumClaHour(String sumClaHour){
        this.sumClaHour = sumClaHour;
    }
    public void setPlanId(String planId){
        this.planId = planId;
    }
    public void setClaName(String claName){
        this.claName = claName;
    }
    public void setClaId(String claId){
        this.claId = claId;
    }
    public void setPlanName(String planName){
        this.planName = planName;
    }
    public void setCouName(String couName){
        this.couName = couName;
    }
    public void setCouDes(String couDes){
        this.couDes = couDes;
    }
    public void setTeaSection(String teaSection){
        this.teaSection = teaSection;
    }
    public void setSectionName(String sectionName){
        this.sectionName = sectionName;
    }
    /**
     * Start and end times are free text. Nothing checks that startTime comes before endTime, and
     * comparing them as Strings follows time order only when both use the same fixed-width layout.
     */
    public void setStartTime(String startTime){
        this.startTime = startTime;
    }
    public void setEndTime(String endTime){
        this.endTime = endTime;
    }
    public void setSumScore(String sumScore){
        this.sumScore = sumScore;
    }
    public void setTeaWay(String teaWay){
        this.teaWay = teaWay;
    }
    public void setTeamId(String teamId){
        this.teamId = teamId;
    }
    public void setTeam(String team){
        this.team = team;
    }
    public void setTeamPlan(String teamPlan){
        this.teamPlan = teamPlan;
    }
    public void setClaHourStatus(String claHourStatus){
        this.claHourStatus = claHourStatus;
    }
    public void setClaHourAim(String claHourAim){
        this.claHourAim = claHourAim;
    }
    public void setCouPlanClaNum(String couPlanClaNum){
        this.couPlanClaNum = couPlanClaNum;
    }
    public void setCouPlanObjNum(String couPlanObjNum){
        this.couPlanObjNum = couPlanObjNum;
    }
    public void setCouRemark(String couRemark){
        this.couRemark = couRemark;
    }
    /**
     * Kept exactly as given, so leading zeros or surrounding spaces in a code survive unchanged,
     * and two codes match only if their text is identical.
     */
    public void setSignNum(String signNum){
        this.signNum = signNum;
    }
    /**
     * A flag held as text rather than a boolean. The class fixes no set of allowed values, so
     * getIfOpen may return any String, or null if the flag was never set.
     */
    public void setIfOpen(String ifOpen){
        this.ifOpen = ifOpen;
    }
    /**
     * The creator person, institution, department and class fields are independent Strings, so
     * setting one never fills or clears another.
     */
    public void setCreateId(String createId){
        this.createId = createId;
    }
    public void setCreateName(String createName){
        this.createName = createName;
    }
    public void setCreateSchId(String createSchId){
        this.createSchId = createSchId;
    }
    public void setCreateSchName(String createSchName){
        this.createSchName = createSchName;
    }
    public void setCreateSchDepId(String createSchDepId){
        this.createSchDepId = createSchDepId;
    }
    public void setCreateSchDepName(String createSchDepName){
        this.createSchDepName = createSchDepName;
    }
    public void setCreateSchClaId(String createSchClaId){
        this.createSchClaId = createSchClaId;
    }
    public void setCreateSchClaName(String createSchClaName){
        this.createSchClaName = createSchClaName;
    }
    /**
     * Stored like any other field. Nothing in this class acts on this marker, so an instance with
     * it set keeps and returns all its other values as before.
     */
    public void setDelTag(String delTag){
        this.delTag = delTag;
    }

    /**
     * Getters return the stored reference itself. Because String is immutable, a caller cannot
     * change this object through a returned value, only through the setters.
     */
    public String getId(){
        return this.id;
    }
    public String getClaHourName(){
        return this.claHourName;
    }
    public String getClaHourTypeId(){
        return this.claHourTypeId;
    }
    public String getClaHourType(){
        return this.claHourType;
    }
    public String getCouNature(){
        return this.couNature;
    }
    public String getSumClaHour(){
        return this.sumClaHour;
    }
    public String getPlanId(){
        return this.planId;
    }
    public String getClaName(){
        return this.claName;
    }
    public String getClaId(){
        return this.claId;
    }
    public String getPlanName(){
        return this.planName;
    }
    public String getCouName(){
        return this.couName;
    }
    public String getCouDes(){
        return this.couDes;
    }
    public String getTeaSection(){
        return this.teaSection;
    }
    public String getSectionName(){
        return this.sectionName;
    }
    public String getStartTime(){
        return this.startTime;
    }
    public String getEndTime(){
        return this.endTime;
    }
    public String getSumScore(){
        return this.sumScore;
    }
    public String getTeaWay(){
        return this.teaWay;
    }
    public String getTeamId(){
        return this.teamId;
    }
    public String getTeam(){
        return this.team;
    }
    public String getTeamPlan(){
        return this.teamPlan;
    }
    public String getClaHourStatus(){
        return this.claHourStatus;
    }
    public String getClaHourAim(){
        return this.claHourAim;
    }
    public String getCouPlanClaNum(){
        return this.couPlanClaNum;
    }
    public String getCouPlanObjNum(){
        return this.couPlanObjNum;
    }
    public String getCouRemark(){
        return this.couRemark;
    }
    public String getSignNum(){
        return this.signNum;
    }
    public String getIfOpen(){
        return this.ifOpen;
    }
    public String getCreateId(){
        return this.createId;
    }
    public String getCreateName(){
        return this.createName;
    }
    public String getCreateSchId(){
        return this.createSchId;
    }
    public String getCreateSchName(){
        return this.createSchName;
    }
    public String getCreateSchDepId(){
        return this.createSchDepId;
    }
    public String getCreateSchDepName(){
        return this.createSchDepName;
    }
    public String getCreateSchClaId(){
        return this.createSchClaId;
    }
    public String getCreateSchClaName(){
        return this.createSchClaName;
    }
    public String getDelTag(){
        return this.delTag;
    }
}
