/*
 * Holds one team's details as plain text: the team itself, a student, that student's school,
 * department, major and class, the creator's own school, department and class, and links to a
 * group, task and resource. Every field is a private String with a public setter and getter that
 * only store and return the value. No constructor is declared, so a new instance starts with every
 * field null until setters fill it. Nothing ties one field to another, so callers must keep
 * related ids and names consistent.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

/**
 * 团队详情
 */
public class TrainingGroupEntity implements Serializable{
    /**
     * Identifier kept as free text; the setter does no format, length or null checks.
     */
    private String id;
    private String team;            //团队名称
    private String teamResume;      //团队简介
    private String teamNotice;      //团队消息
    private String teamDesc;        //团队描述
    private String stuId;           //学生id
    private String stuName;         //学生姓名
    /**
     * The member count is stored as a String, so a caller must parse it before doing arithmetic,
     * and a non-numeric value is stored unchanged.
     */
    private String teamNumber;      //团队人数
    /**
     * The cla* fields give the school, department, major and class tied to the team's class entry.
     * They are set separately from the create* fields below, so nothing forces the two sets to
     * match.
     */
    private String claSchId;        //班级学校id
    private String claSchName;      //班级学校名称
    private String claDeptId;       //班级学部id
    private String claDeptName;     //班级学部名称
    private String claMajorId;      //班级专业id
    private String claMajorName;    //班级专业名称
    private String classId;         //班级id
    private String claNum;          //班级号
    private String className;       //班级名称
    /**
     * The creation time is free text with no date type, so ordering or comparing times depends on
     * whatever text format callers store.
     */
    private String creatTime;       //创建时间
    /**
     * The creator's id, name, school, department and class are a second, independent set of
     * organisation fields. Setting one never updates the matching cla* field or name.
     */
    private String createId;        //创建人id
    private String createName;      //创建人名称
    private String createSchId;     //创建人学校id
    private String createSchName;   //学校名称
    private String createSchDepId;  //创建人学部id
    private String createSchDepName;//学部名称
    private String createSchClaId;  //创建人班级id
    private String createSchClaName;//班级名称
    private String groupId;         //群组id
    /**
     * The delete flag is text ("0" not deleted, "1" deleted), so checks must use String equals
     * rather than ==. Any other value, or null, is stored as given.
     */
    private String delTag;          //删除标记（0，未删除1，已删除）
    private String img;             //图片地址
    /**
     * The random flag is text with "1" for yes and "0" for no. Like the delete flag, it is
     * compared as a String and is not validated.
     */
    private String ifRandom;        //是否随机（1是0否）
    private String taskId;          //任务id
    private String resourceId;      //资源id
    /**
     * The wealth value is text and is not converted; callers parse it if they need a number.
     */
    private String wealthValue;     //财富值
    /**
     * The bright/dark check code is one of the texts "0", "1" or "2" by its comment. The class
     * accepts any string, so callers must check the range themselves.
     */
    private String rid;             // 查亮查暗(0-否，1-查亮，2-查暗)
    /**
     * The resource summary is kept on the team record independently of the linked resource id
     * above; changing one does not refresh the other.
     */
    private String summary;         // 资源简介
    /**
     * Every accessor pair below follows this pattern: the setter overwrites the field with the
     * argument, null included, and the getter returns that same reference untouched.
     */
    public void setId(String id){
        this.id = id;
    }
    public String getId(){
        return id;
    }

    public void setTeam(String team){
        this.team = team;
    }
    public String getTeam(){
        return team;
    }

    public void setTeamResume(String teamResume){
        this.teamResume = teamResume;
    }
    public String getTeamResume(){
        return teamResume;
    }

    public void setTeamNotice(String teamNotice){
        this.teamNotice = teamNotice;
    }
    public String getTeamNotice(){
        return teamNotice;
    }

    public void setTeamDesc(String teamDesc){
        this.teamDesc = teamDesc;
    }
    public String getTeamDesc(){
        return teamDesc;
    }

    public void setStuId(String stuId){
        this.stuId = stuId;
    }
    public String getStuId(){
        return stuId;
    }

    public void setStuName(String stuName){
        this.stuName = stuName;
    }
    public String getStuName(){
        return stuName;
    }

    public void setTeamNumber(String teamNumber){
        this.teamNumber = teamNumber;
    }
    public String getTeamNumber(){
        return teamNumber;
    }

    public void setClaSchId(String claSchId){
        this.claSchId = claSchId;
    }
    public String getClaSchId(){
        return claSchId;
    }

    public void setClaSchName(String claSchName){
        this.claSchName = claSchName;
    }
    public String getClaSchName(){
        return claSchName;
    }

    public void setClaDeptId(String claDeptId){
        this.claDeptId = claDeptId;
    }
    public String getClaDeptId(){
        return claDeptId;
    }

    public void setClaDeptName(String claDeptName){
        this.claDeptName = claDeptName;
    }
    public String getClaDeptName(){
        return claDeptName;
    }

    public void setClaMajorId(String claMajorId){
        this.claMajorId = claMajorId;
    }
    public String getClaMajorId(){
        return claMajorId;
    }

    public void setClaMajorName(String claMajorName){
        this.claMajorName = claMajorName;
    }
    public String getClaMajorName(){
        return claMajorName;
    }

    public void setClassId(String classId){
        this.classId = classId;
    }
    public String getClassId(){
        return classId;
    }

    public void setClaNum(String claNum){
        this.claNum = claNum;
    }
    public String getClaNum(){
        return claNum;
    }

    public void setClassName(String className){
        this.className = className;
    }
    public String getClassName(){
        return className;
    }

    public void setCreatTime(String creatTime){
        this.creatTime = creatTime;
    }
    public String getCreatTime(){
        return creatTime;
    }

    public void setCreateId(String createId){
        this.createId = createId;
    }
    public String getCreateId(){
        return createId;
    }

    public void setCreateName(String createName){
        this.createName = createName;
    }
    public String getCreateName(){
        return createName;
    }

    public void setCreateSchId(String createSchId){
        this.createSchId = createSchId;
    }
    public String getCreateSchId(){
        return createSchId;
    }

    public void setCreateSchName(String createSchName){
        this.createSchName = createSchName;
    }
    public String getCreateSchName(){
        return createSchName;
    }

    public void setCreateSchDepId(String createSchDepId){
        this.createSchDepId = createSchDepId;
    }
    public String getCreateSchDepId(){
        return createSchDepId;
    }

    public void setCreateSchDepName(String createSchDepName){
        this.createSchDepName = createSchDepName;
    }
    public String getCreateSchDepName(){
        return createSchDepName;
    }

    public void setCreateSchClaId(String createSchClaId){
        this.createSchClaId = createSchClaId;
    }
    public String getCreateSchClaId(){
        return createSchClaId;
    }

    public void setCreateSchClaName(String createSchClaName){
        this.createSchClaName = createSchClaName;
    }
    public String getCreateSchClaName(){
        return createSchClaName;
    }

    public void setGroupId(String groupId){
        this.groupId = groupId;
    }
    public String getGroupId(){
        return groupId;
    }

    public void setDelTag(String delTag){
        this.delTag = delTag;
    }
    public String getDelTag(){
        return delTag;
    }

    public void setImg(String img){
        this.img = img;
    }
    public String getImg(){
        return img;
    }

    public void setIfRandom(String ifRandom){
        this.ifRandom = ifRandom;
    }
    public String getIfRandom(){
        return ifRandom;
    }

    public void setTaskId(String taskId){
        this.taskId = taskId;
    }
    public String getTaskId(){
        return taskId;
    }

    public void setResourceId(String resourceId){
        this.resourceId = resourceId;
    }
    public String getResourceId(){
        return resourceId;
    }

    public void setWealthValue(String wealthValue){
        this.wealthValue = wealthValue;
    }
    public String getWealthValue(){
        return wealthValue;
    }
    /**
     * Holds the same three-code text as the rid field on the per-student record, with no mapping
     * or check applied here.
     */
    public void setRid(String rid) {
        this.rid = rid;
    }
    public String getRid() {
        return rid;
    }
    public void setSummary(String summary) {
        this.summary = summary;
    }
    public String getSummary() {
        return summary;
    }
}
