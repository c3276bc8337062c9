/*
 * Describes one group: its own data (team name, notice, leader, member count), its creator's
 * school, department and class, the class it belongs to, and values such as xh, wealthValue,
 * resourceId, img and rid. Every property is a String except ifRandom and claDeptId. Those two are
 * ints, so they read 0 rather than null when never set. Setters and getters are plain assignments
 * and reads with no validation, and they are declared apart from their fields in no fixed order.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

public class RankingGroupEntity implements Serializable {


    /**
     * xh is stored as given. Nothing here derives it from wealthValue or from any other field.
     */
    private String xh;
    public void setXh(String xh) {
        this.xh = xh;
    }

    public String getXh() {
        return xh;
    }




    /**
     * id and groupId are separate fields with separate accessors, so setting one never changes the
     * other.
     */
    private String id;

    //组名
    private String team;

    //类型
    private String teamResume;

    //公告
    private String teamNotice;

    //描述
    private String teamDesc;

    //组长ID
    private String stuId;

    //组长名称
    private String stuName;

    //组内人数
    private String teamNumber;

    //创建时间
    private String creatTime;

    //创建人ID
    private String createId;

    //创建人名称
    private String createName;

    //创建人学校ID
    private String createSchId;

    //创建人学校名称
    private String createSchName;

    //创建人部门ID
    private String createSchDepId;

    //创建人部门名称
    private String createSchDepName;

    //创建人班级ID
    private String createSchClaId;

    //创建人班级名称
    private String createSchClaName;

    //任务ID
    private String taskId;

    //1是随机显示
    private int ifRandom;

    //班级ID
    private String classId;

    //班级名称
    private String className;

    //班级总人数
    private String claNum;


    //班级专业ID
    private String claMajorId;

    //班级专业名称
    private String claMajorName;

    //班级学校ID
    private String claSchId;

    //班级学校名称
    private String claSchName;

    //班级部门ID
    private int claDeptId;

    //班级部门名称
    private String claDeptName;

    //班级删除状态 null 未删除  1已删除
    private String delTag;

    /**
     * claNum is kept as text, so any total or ratio against teamNumber needs both values parsed
     * first.
     */
    public void setClaNum(String claNum) {
        this.claNum = claNum;
    }

    public String getClaNum() {
        return claNum;
    }


    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }


    public void setClaMajorId(String claMajorId) {
        this.claMajorId = claMajorId;
    }

    public void setClaMajorName(String claMajorName) {
        this.claMajorName = claMajorName;
    }

    public void setClaSchId(String claSchId) {
        this.claSchId = claSchId;
    }

    public void setClaSchName(String claSchName) {
        this.claSchName = claSchName;
    }

    /**
     * claDeptId is an int while the other class ids are Strings. A department that was never set
     * reads as 0 and cannot be told apart from a real id 0.
     */
    public void setClaDeptId(int claDeptId) {
        this.claDeptId = claDeptId;
    }

    public void setClaDeptName(String claDeptName) {
        this.claDeptName = claDeptName;
    }

    /**
     * The setter accepts any String. The null versus 1 rule for delTag holds only if callers keep
     * it, because nothing here checks the value.
     */
    public void setDelTag(String delTag) {
        this.delTag = delTag;
    }

    /**
     * This setter appears before the groupId declaration below. That is legal Java, since a
     * field's position in the class body does not limit its use in methods.
     */
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    private String groupId;





    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    /**
     * Any int is accepted here. Every value other than the one given meaning in the field comment,
     * including the default 0, is left to callers to interpret.
     */
    public void setIfRandom(int ifRandom) {
        this.ifRandom = ifRandom;
    }








    public String getTaskId() {
        return taskId;
    }

    /**
     * A primitive is returned, so an unset ifRandom reads as 0 and never as null.
     */
    public int getIfRandom() {
        return ifRandom;
    }




    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }




    public String getClaMajorId() {
        return claMajorId;
    }

    public String getClaMajorName() {
        return claMajorName;
    }

    public String getClaSchId() {
        return claSchId;
    }

    public String getClaSchName() {
        return claSchName;
    }

    /**
     * A primitive is returned, so an unset claDeptId reads as 0 and never as null.
     */
    public int getClaDeptId() {
        return claDeptId;
    }

    public String getClaDeptName() {
        return claDeptName;
    }

    public String getDelTag() {
        return delTag;
    }

    public String getGroupId() {
        return groupId;
    }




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

    /**
     * The accessor keeps the field's spelling, so the bean property is creatTime, not createTime.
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

    /**
     * resourceId and wealthValue are declared after the accessors above, but every instance still
     * has them. wealthValue is text, so ranking by it needs numeric parsing, because "900" sorts
     * after "1000" as a String.
     */
    private String resourceId;
    private String wealthValue;

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setWealthValue(String wealthValue) {
        this.wealthValue = wealthValue;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getWealthValue() {
        return wealthValue;
    }

    /**
     * img is kept as plain text with no check of its content.
     */
    private String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * rid is held apart from id and resourceId. Each is stored as given, with no link kept between
     * them.
     */
    private String rid;

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }
}
