/*
 * Holds one student's record for a learning resource as plain text: resource identity and
 * categories, course, progress and completion, price and file references, the teacher and
 * institution that created it, the student's school, department, major and class, and an optional
 * team link. Every field is a private String with a public setter and getter that only store and
 * return the value. With no declared constructor, all fields start null. Because numbers, flags
 * and times are all kept as text, callers parse and validate them. Related pairs such as id and
 * name must also be kept in step by the caller.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

/**
 * 个人
 */

public class TrainingPersonalEntity implements Serializable {
    /**
     * The record id is free text; uniqueness is not enforced here.
     */
    private String id;              //id
    /**
     * The bright/dark check code is text, with "0" no, "1" bright and "2" dark by its comment. Any
     * other string is accepted as is.
     */
    private String rid;             // 查亮查暗(0-否，1-查亮，2-查暗)
    private String resId;           //资源id
    private String resName;         //资源名称
    private String resNum;          //资源编号
    /**
     * The resource description is one of two fields labelled resource summary; the other is
     * summary below. They are stored separately, so setting one leaves the other unchanged.
     */
    private String resDesc;         //资源简介
    /**
     * The label is a single String; any splitting into several tags is left to callers.
     */
    private String resLable;        //资源标签
    private String courseId;        //课程id
    private String courseName;      //课程名称
    /**
     * The one-level and two-level category ids and names are four independent fields. Changing an
     * id does not change its name.
     */
    private String resOneTypeId;    //资源一级类别id
    private String summary;         // 资源简介
    private String resOneType;      //资源一级类别
    private String resTwoTypeId;    //资源二级类别id
    private String resTwoType;      //资源二级类别
    /**
     * Credit hours, learning progress and completion state are all text. Sums, percentages or
     * state checks require parsing or String equals in the caller.
     */
    private String creditStatistics;//学时统计
    private String learnSchedule;   //学习进度
    private String finishState;     //完成状态
    private String team;            //团队名称
    private String teamId;          //团队id
    /**
     * The price is stored as text exactly as given, so no rounding or currency handling happens
     * here.
     */
    private String resMoney;        //资源价钱
    private String resFiletype;     //资源后缀
    /**
     * The file number and its encrypted form are set separately. This class performs no
     * encryption, so the caller keeps the two in step.
     */
    private String resFilenum;      //省空间文件编号
    private String resAfterFilenum; //省空间文件编号（加密后）
    /**
     * The upload time is free text, so its format depends on what callers store.
     */
    private String uploadTime;      //上传时间
    /**
     * The create* fields describe the teacher and institution that produced the resource, not the
     * student. They are unrelated to the stu* organisation fields that follow.
     */
    private String createId;        //教师id
    private String createName;      //教师名字
    private String createSchId;     //培训机构
    private String createSchName;   //教师培训机构
    private String stuId;           //学生id
    private String stuName;         //学生姓名
    private String stuSchId;        //学生学校id
    private String stuSchName;      //学生学校名称
    private String stuDeptId;       //学部id
    private String stuDeptName;     //学部名称
    private String stuMajorId;      //专业id
    private String stuMajorName;    //专业名称
    /**
     * The delete flag uses the name dalTag and holds "0" or "1" as text. Compare it with equals,
     * and note that null means it was never set.
     */
    private String dalTag;          //删除标记（0，未删除1，已删除）
    /**
     * The score is text, so parse it before any numeric comparison or averaging.
     */
    private String score;           //评分
    /**
     * The video playback id is opaque text passed through unchanged.
     */
    private String vid;             // 视频播放id
    /**
     * The purchase count is a String; increments must parse it, add, and store it back through the
     * setter.
     */
    private String shopNum;         //购买次数
    private String learnChapter;    //学习章节
    /**
     * The study duration is text with no unit defined in this class.
     */
    private String seeTime;         //学习时长
    private String stuClassId;      //学生班级id
    private String stuClassName;    //学生班级名称
    /**
     * The student number is distinct from stuId; both are stored independently.
     */
    private String stuWorkNum;      //学号

    /**
     * Each setter below overwrites its field with the argument, null included, and each getter
     * returns the stored reference with no copying or checks.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getRid() {
        return rid;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public String getResId() {
        return resId;
    }

    public void setResName(String resName) {
        this.resName = resName;
    }

    public String getResName() {
        return resName;
    }

    public void setResNum(String resNum) {
        this.resNum = resNum;
    }

    public String getResNum() {
        return resNum;
    }

    public void setResDesc(String resDesc) {
        this.resDesc = resDesc;
    }

    public String getResDesc() {
        return resDesc;
    }

    public void setResLable(String resLable) {
        this.resLable = resLable;
    }

    public String getResLable() {
        return resLable;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setResOneTypeId(String resOneTypeId) {
        this.resOneTypeId = resOneTypeId;
    }

    public String getResOneTypeId() {
        return resOneTypeId;
    }

    public void setResOneType(String resOneType) {
        this.resOneType = resOneType;
    }

    public String getResOneType() {
        return resOneType;
    }

    public void setResTwoTypeId(String resTwoTypeId) {
        this.resTwoTypeId = resTwoTypeId;
    }

    public String getResTwoTypeId() {
        return resTwoTypeId;
    }

    public void setResTwoType(String resTwoType) {
        this.resTwoType = resTwoType;
    }

    public String getResTwoType() {
        return resTwoType;
    }

    public void setCreditStatistics(String creditStatistics) {
        this.creditStatistics = creditStatistics;
    }

    public String getCreditStatistics() {
        return creditStatistics;
    }

    public void setLearnSchedule(String learnSchedule) {
        this.learnSchedule = learnSchedule;
    }

    public String getLearnSchedule() {
        return learnSchedule;
    }

    public void setFinishState(String finishState) {
        this.finishState = finishState;
    }

    public String getFinishState() {
        return finishState;
    }

    public void setResMoney(String resMoney) {
        this.resMoney = resMoney;
    }

    public String getResMoney() {
        return resMoney;
    }

    public void setResFiletype(String resFiletype) {
        this.resFiletype = resFiletype;
    }

    public String getResFiletype() {
        return resFiletype;
    }

    public void setResFilenum(String resFilenum) {
        this.resFilenum = resFilenum;
    }

    public String getResFilenum() {
        return resFilenum;
    }

    public void setResAfterFilenum(String resAfterFilenum) {
        this.resAfterFilenum = resAfterFilenum;
    }

    public String getResAfterFilenum() {
        return resAfterFilenum;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public String getCreateId() {
        return createId;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateSchId(String createSchId) {
        this.createSchId = createSchId;
    }

    public String getCreateSchId() {
        return createSchId;
    }

    public void setCreateSchName(String createSchName) {
        this.createSchName = createSchName;
    }

    public String getCreateSchName() {
        return createSchName;
    }

    public void setStuId(String stuId) {
        this.stuId = stuId;
    }

    public String getStuId() {
        return stuId;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }

    public String getStuName() {
        return stuName;
    }

    public void setStuSchId(String stuSchId) {
        this.stuSchId = stuSchId;
    }

    public String getStuSchId() {
        return stuSchId;
    }

    public void setStuSchName(String stuSchName) {
        this.stuSchName = stuSchName;
    }

    public String getStuSchName() {
        return stuSchName;
    }

    public void setStuDeptId(String stuDeptId) {
        this.stuDeptId = stuDeptId;
    }

    public String getStuDeptId() {
        return stuDeptId;
    }

    public void setStuDeptName(String stuDeptName) {
        this.stuDeptName = stuDeptName;
    }

    public String getStuDeptName() {
        return stuDeptName;
    }

    public void setStuMajorId(String stuMajorId) {
        this.stuMajorId = stuMajorId;
    }

    public String getStuMajorId() {
        return stuMajorId;
    }

    public void setStuMajorName(String stuMajorName) {
        this.stuMajorName = stuMajorName;
    }

    public String getStuMajorName() {
        return stuMajorName;
    }

    public void setDalTag(String dalTag) {
        this.dalTag = dalTag;
    }

    public String getDalTag() {
        return dalTag;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getScore() {
        return score;
    }

    public void setShopNum(String shopNum) {
        this.shopNum = shopNum;
    }

    public String getShopNum() {
        return shopNum;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getVid() {
        return vid;
    }

    public void setLearnChapter(String learnChapter) {
        this.learnChapter = learnChapter;
    }

    public String getLearnChapter() {
        return learnChapter;
    }

    public void setSeeTime(String seeTime) {
        this.seeTime = seeTime;
    }

    public String getSeeTime() {
        return seeTime;
    }

    public void setStuClassId(String stuClassId) {
        this.stuClassId = stuClassId;
    }

    public String getStuClassId() {
        return stuClassId;
    }

    public void setStuClassName(String stuClassName) {
        this.stuClassName = stuClassName;
    }

    public String getStuClassName() {
        return stuClassName;
    }

    public void setStuWorkNum(String stuWorkNum) {
        this.stuWorkNum = stuWorkNum;
    }

    public String getStuWorkNum() {
        return stuWorkNum;
    }

    /**
     * The team name and team id are independent setters, so a caller linking a record to a team
     * should set both. Otherwise the name and id can disagree.
     */
    public void setTeam(String team) {
        this.team = team;
    }

    public String getTeam() {
        return team;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getTeamId() {
        return teamId;
    }

    /**
     * Sets the second resource-summary field. It does not read or update resDesc.
     */
    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getSummary() {
        return summary;
    }
}
