/*
 * Holds one comment record as fifteen String properties with plain getters and setters. The
 * commenter's name, picture, school, department, class and team sit on the same object, so each
 * instance stands alone. Values are stored as given and are null until set; nothing is validated
 * or parsed.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

/**
 * This class is Serializable with no declared serialVersionUID, so changing its fields changes the
 * derived value and older serialized bytes no longer load. equals is not overridden, so two
 * comments with the same id are still distinct objects.
 */
public class CommunityActivityCommentListData implements Serializable{
    private String teamName;//  字符串类型：团队名称
    private String deptName;//  字符串类型：部门名称
    private String deltag;//  字符串类型：逻辑删除标识
    private String classId;//  字符串类型：班级id
    private String comLogo;//  字符串类型：评论人头像
    private String teamId;//  字符串类型：团队ID
    private String id;//  字符串类型：评论ID
    private String schId;//  字符串类型：学校id
    private String comName;//  字符串类型：评论人
    private String comId;// 字符串类型：评论人的id
    /**
     * comTime is plain text, so sorting comments by it compares characters. Unless the text is
     * fixed-width, a value starting "9" sorts after one starting "10".
     */
    private String comTime;// 字符串类型：评论时间
    private String className;// 字符串类型：班级名称
    private String comContent;// 字符串类型：评论内容
    private String schName;// 字符串类型：学校名称
    private String deptId;//  字符串类型：部门id

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDeptName() {
        return deptName;
    }

    /**
     * deltag is stored without interpretation; the class keeps the comment whatever this flag
     * holds.
     */
    public void setDeltag(String deltag) {
        this.deltag = deltag;
    }

    public String getDeltag() {
        return deltag;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassId() {
        return classId;
    }

    public void setComLogo(String comLogo) {
        this.comLogo = comLogo;
    }

    public String getComLogo() {
        return comLogo;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setSchId(String schId) {
        this.schId = schId;
    }

    public String getSchId() {
        return schId;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    public String getComName() {
        return comName;
    }

    public void setComId(String comId) {
        this.comId = comId;
    }

    public String getComId() {
        return comId;
    }

    public void setComTime(String comTime) {
        this.comTime = comTime;
    }

    public String getComTime() {
        return comTime;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    /**
     * setComContent stores the text as given, with no trimming, length limit or escaping, so an
     * empty or null comment is kept as is.
     */
    public void setComContent(String comContent) {
        this.comContent = comContent;
    }

    public String getComContent() {
        return comContent;
    }

    public void setSchName(String schName) {
        this.schName = schName;
    }

    public String getSchName() {
        return schName;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptId() {
        return deptId;
    }
}
