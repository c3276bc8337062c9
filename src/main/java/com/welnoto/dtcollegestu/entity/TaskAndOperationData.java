/*
 * Carries one record as 39 private String properties, each reachable through one public getter and
 * one public setter that store or return the field as is. No method checks, converts or links
 * values: flags, times and identifiers are all free text, and any of them stays null until its
 * setter runs. Because the class is Serializable without a declared serialVersionUID, the runtime
 * derives the id from the class shape, so adding, removing or renaming a member makes previously
 * serialized instances fail to deserialize.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

/*
 * 任务-操作记录
 */
public class TaskAndOperationData implements Serializable {

    /**
     * By JavaBeans naming, getIfwork and setIfwork expose a property named ifwork, all lower case
     * after the prefix, while getIfFinish yields ifFinish; any tool that maps properties by name
     * has to use these exact spellings.
     */
    private String ifwork;
    private String createSchDepName;
    private String taskAsk;
    private String depName;
    private String claId;
    /**
     * ifFinish, ifOpen and ifMarked are Strings, not booleans, so any text or null is accepted
     * here and nothing in this class maps that text to true or false.
     */
    private String ifFinish;
    private String courseId;
    /**
     * endTime and startTime are kept as raw text with no format check, so nothing guarantees
     * startTime precedes endTime, and comparing them as Strings orders them character by
     * character, not by time.
     */
    private String endTime;
    /**
     * The field keeps the spelling stuScroe, and getStuScroe/setStuScroe give the bean property
     * the same name; renaming the accessors changes the property name that name-based mapping
     * sees, while renaming only the field changes the name Java serialization writes.
     */
    private String stuScroe;
    private String taskContent;
    private String taskName;
    private String commentDes;
    private String depId;
    private String startTime;
    /**
     * id and taskId are separate values; no method copies one into the other or checks that either
     * is present.
     */
    private String id;
    private String createSchClaName;
    private String schId;
    private String coursehourId;
    private String stuId;
    private String createSchId;
    private String ifOpen;
    private String schName;
    /**
     * delTag is stored unchanged like every other field; this class applies no filtering based on
     * it.
     */
    private String delTag;
    private String createSchClaId;
    private String createId;
    private String stuNum;
    private String taskId;
    private String feel;
    private String createSchName;
    private String claName;
    private String ifMarked;
    private String team;
    private String createName;
    private String taskStatus;
    private String courseSection;
    private String createSchDepId;
    private String stuName;
    private String comment;
    private String courseName;

    /**
     * Returns the stored reference directly, so the result is null for a new instance until
     * setIfwork runs.
     */
    public String getIfwork() {
        return ifwork;
    }

    public void setIfwork(String ifwork) {
        this.ifwork = ifwork;
    }

    /**
     * Each setter, this one included, overwrites only its own field and accepts null, so setters
     * may be called in any order and a partly filled object is valid as far as this class is
     * concerned.
     */
    public void setCreateSchDepName(String createSchDepName) {
        this.createSchDepName = createSchDepName;
    }

    public void setTaskAsk(String taskAsk) {
        this.taskAsk = taskAsk;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public void setClaId(String claId) {
        this.claId = claId;
    }

    public void setIfFinish(String ifFinish) {
        this.ifFinish = ifFinish;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStuScroe(String stuScroe) {
        this.stuScroe = stuScroe;
    }

    public void setTaskContent(String taskContent) {
        this.taskContent = taskContent;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setCommentDes(String commentDes) {
        this.commentDes = commentDes;
    }

    public void setDepId(String depId) {
        this.depId = depId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCreateSchClaName(String createSchClaName) {
        this.createSchClaName = createSchClaName;
    }

    public void setSchId(String schId) {
        this.schId = schId;
    }

    public void setCoursehourId(String coursehourId) {
        this.coursehourId = coursehourId;
    }

    public void setStuId(String stuId) {
        this.stuId = stuId;
    }

    public void setCreateSchId(String createSchId) {
        this.createSchId = createSchId;
    }

    public void setIfOpen(String ifOpen) {
        this.ifOpen = ifOpen;
    }

    public void setSchName(String schName) {
        this.schName = schName;
    }

    public void setDelTag(String delTag) {
        this.delTag = delTag;
    }

    public void setCreateSchClaId(String createSchClaId) {
        this.createSchClaId = createSchClaId;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public void setStuNum(String stuNum) {
        this.stuNum = stuNum;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setFeel(String feel) {
        this.feel = feel;
    }

    public void setCreateSchName(String createSchName) {
        this.createSchName = createSchName;
    }

    public void setClaName(String claName) {
        this.claName = claName;
    }

    public void setIfMarked(String ifMarked) {
        this.ifMarked = ifMarked;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public void setCourseSection(String courseSection) {
        this.courseSection = courseSection;
    }

    public void setCreateSchDepId(String createSchDepId) {
        this.createSchDepId = createSchDepId;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    /**
     * Getters from here on return their field unchanged; a property whose setter never ran reads
     * as null, never as an empty string.
     */
    public String getCreateSchDepName() {
        return createSchDepName;
    }

    public String getTaskAsk() {
        return taskAsk;
    }

    public String getDepName() {
        return depName;
    }

    public String getClaId() {
        return claId;
    }

    public String getIfFinish() {
        return ifFinish;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * Returns stuScroe exactly as set; being a String it goes through no numeric parsing, so text
     * that is not a number comes back as it went in.
     */
    public String getStuScroe() {
        return stuScroe;
    }

    public String getTaskContent() {
        return taskContent;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getCommentDes() {
        return commentDes;
    }

    public String getDepId() {
        return depId;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getId() {
        return id;
    }

    public String getCreateSchClaName() {
        return createSchClaName;
    }

    public String getSchId() {
        return schId;
    }

    public String getCoursehourId() {
        return coursehourId;
    }

    public String getStuId() {
        return stuId;
    }

    public String getCreateSchId() {
        return createSchId;
    }

    public String getIfOpen() {
        return ifOpen;
    }

    public String getSchName() {
        return schName;
    }

    public String getDelTag() {
        return delTag;
    }

    public String getCreateSchClaId() {
        return createSchClaId;
    }

    public String getCreateId() {
        return createId;
    }

    public String getStuNum() {
        return stuNum;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getFeel() {
        return feel;
    }

    public String getCreateSchName() {
        return createSchName;
    }

    public String getClaName() {
        return claName;
    }

    public String getIfMarked() {
        return ifMarked;
    }

    public String getTeam() {
        return team;
    }

    public String getCreateName() {
        return createName;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public String getCourseSection() {
        return courseSection;
    }

    public String getCreateSchDepId() {
        return createSchDepId;
    }

    public String getStuName() {
        return stuName;
    }

    public String getComment() {
        return comment;
    }

    public String getCourseName() {
        return courseName;
    }
}
