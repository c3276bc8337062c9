/*
 * Holds a single detail record as a flat set of String properties grouped by prefix: need*,
 * create*, comment* and project* location ids and names, plus counters such as zanNum, commentNum,
 * joinNum, followNum, supportNum and confirmNum. No method computes or validates anything; each
 * setter overwrites one field with the given reference and each getter returns it, or null if
 * never set. Since every value is text, counts, money and rates must be parsed before arithmetic,
 * and related id and name pairs can disagree because nothing keeps them in step.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

/**
 * 内容摘要: 获取需求信息详情
 */
public class DemandDetailQueryData implements Serializable{
    	
    /**
     * zanNum and the other counters are Strings, so incrementing one means parsing, adding and
     * writing back; a null or empty value makes Integer.parseInt throw NumberFormatException.
     */
    private String zanNum;
    public void setZanNum(String zanNum) {
        this.zanNum = zanNum;
    }
    public String getZanNum() {
        return zanNum;
    }

    /**
     * needClassName and needClassId are set independently; changing one does not update the other.
     */
    private String needClassName;
    public void setNeedClassName(String needClassName) {
        this.needClassName = needClassName;
    }
    public String getNeedClassName() {
        return needClassName;
    }

    /**
     * createMajorName and createMajorId, like the other create-prefixed id and name pairs below,
     * are stored as separate, unchecked values.
     */
    private String createMajorName;
    public void setCreateMajorName(String createMajorName) {
        this.createMajorName = createMajorName;
    }
    public String getCreateMajorName() {
        return createMajorName;
    }

    private String createMajorId;
    public void setCreateMajorId(String createMajorId) {
        this.createMajorId = createMajorId;
    }
    public String getCreateMajorId() {
        return createMajorId;
    }

    private String needClassId;
    public void setNeedClassId(String needClassId) {
        this.needClassId = needClassId;
    }
    public String getNeedClassId() {
        return needClassId;
    }

    /**
     * endTime and startTime are text with no format or order enforced, so an endTime earlier than
     * startTime is accepted; comparing them needs parsing with whatever format the data actually
     * uses.
     */
    private String endTime;
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
    public String getEndTime() {
        return endTime;
    }

    /**
     * commentId sits beside id, needId and pid in the same record; the class relates none of them,
     * so which one identifies a row is left to the caller.
     */
    private String commentId;
    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }
    public String getCommentId() {
        return commentId;
    }

    private String startTime;
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
    public String getStartTime() {
        return startTime;
    }

    private String createSchCode;
    public void setCreateSchCode(String createSchCode) {
        this.createSchCode = createSchCode;
    }
    public String getCreateSchCode() {
        return createSchCode;
    }

    /**
     * needPictures holds one String, not a list; if it carries several picture references,
     * splitting them is left to the caller.
     */
    private String needPictures;
    public void setNeedPictures(String needPictures) {
        this.needPictures = needPictures;
    }
    public String getNeedPictures() {
        return needPictures;
    }

    /**
     * level is unvalidated text; any string is kept exactly as given.
     */
    private String level;
    public void setLevel(String level) {
        this.level = level;
    }
    public String getLevel() {
        return level;
    }

    private String createLogo;
    public void setCreateLogo(String createLogo) {
        this.createLogo = createLogo;
    }
    public String getCreateLogo() {
        return createLogo;
    }

    /**
     * commentDept and commentDeptId, like the other comment-prefixed name and id pairs, are
     * independent fields with no consistency check.
     */
    private String commentDept;
    public void setCommentDept(String commentDept) {
        this.commentDept = commentDept;
    }
    public String getCommentDept() {
        return commentDept;
    }

    private String needTypeName;
    public void setNeedTypeName(String needTypeName) {
        this.needTypeName = needTypeName;
    }
    public String getNeedTypeName() {
        return needTypeName;
    }

    private String commentDeptId;
    public void setCommentDeptId(String commentDeptId) {
        this.commentDeptId = commentDeptId;
    }
    public String getCommentDeptId() {
        return commentDeptId;
    }

    private String createSchId;
    public void setCreateSchId(String createSchId) {
        this.createSchId = createSchId;
    }
    public String getCreateSchId() {
        return createSchId;
    }

    private String needContent;
    public void setNeedContent(String needContent) {
        this.needContent = needContent;
    }
    public String getNeedContent() {
        return needContent;
    }

    /**
     * createDepName and createDepId use the Dep spelling while the comment fields use Dept;
     * accessor names follow each field exactly, which matters when binding by property name.
     */
    private String createDepName;
    public void setCreateDepName(String createDepName) {
        this.createDepName = createDepName;
    }
    public String getCreateDepName() {
        return createDepName;
    }

    private String createId;
    public void setCreateId(String createId) {
        this.createId = createId;
    }
    public String getCreateId() {
        return createId;
    }

    private String commentClassId;
    public void setCommentClassId(String commentClassId) {
        this.commentClassId = commentClassId;
    }
    public String getCommentClassId() {
        return commentClassId;
    }

    private String commentSchId;
    public void setCommentSchId(String commentSchId) {
        this.commentSchId = commentSchId;
    }
    public String getCommentSchId() {
        return commentSchId;
    }

    private String createClaName;
    public void setCreateClaName(String createClaName) {
        this.createClaName = createClaName;
    }
    public String getCreateClaName() {
        return createClaName;
    }

    private String needLogo;
    public void setNeedLogo(String needLogo) {
        this.needLogo = needLogo;
    }
    public String getNeedLogo() {
        return needLogo;
    }

    private String commentClass;
    public void setCommentClass(String commentClass) {
        this.commentClass = commentClass;
    }
    public String getCommentClass() {
        return commentClass;
    }

    private String needTypeId;
    public void setNeedTypeId(String needTypeId) {
        this.needTypeId = needTypeId;
    }
    public String getNeedTypeId() {
        return needTypeId;
    }

    private String createName;
    public void setCreateName(String createName) {
        this.createName = createName;
    }
    public String getCreateName() {
        return createName;
    }

    private String commentNum;
    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }
    public String getCommentNum() {
        return commentNum;
    }

    /**
     * projectProviceId and projectProviceName keep the Provice spelling in their accessor names,
     * so binding by property name must use it as written.
     */
    private String projectProviceId;
    public void setProjectProviceId(String projectProviceId) {
        this.projectProviceId = projectProviceId;
    }
    public String getProjectProviceId() {
        return projectProviceId;
    }

    private String createClaId;
    public void setCreateClaId(String createClaId) {
        this.createClaId = createClaId;
    }
    public String getCreateClaId() {
        return createClaId;
    }

    private String needId;
    public void setNeedId(String needId) {
        this.needId = needId;
    }
    public String getNeedId() {
        return needId;
    }

    private String commentTime;
    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }
    public String getCommentTime() {
        return commentTime;
    }

    private String projectCityName;
    public void setProjectCityName(String projectCityName) {
        this.projectCityName = projectCityName;
    }
    public String getProjectCityName() {
        return projectCityName;
    }

    private String commentMajorId;
    public void setCommentMajorId(String commentMajorId) {
        this.commentMajorId = commentMajorId;
    }
    public String getCommentMajorId() {
        return commentMajorId;
    }

    /**
     * payType, payMoney and returnMoney are strings; amounts such as "100.50" need conversion
     * before sums, and no relation between payMoney and returnMoney is computed here.
     */
    private String payType;
    public void setPayType(String payType) {
        this.payType = payType;
    }
    public String getPayType() {
        return payType;
    }

    private String commentType;
    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }
    public String getCommentType() {
        return commentType;
    }

    /**
     * completionRate is text, so a value like "75" or "0.75" is stored as given; which scale
     * applies is not fixed by this class and must be agreed with whatever produces the data.
     */
    private String completionRate;
    public void setCompletionRate(String completionRate) {
        this.completionRate = completionRate;
    }
    public String getCompletionRate() {
        return completionRate;
    }

    /**
     * projectCountyId, projectCityId and projectProviceId form a location only by convention;
     * nothing checks that the county and city values match the province value.
     */
    private String projectCountyId;
    public void setProjectCountyId(String projectCountyId) {
        this.projectCountyId = projectCountyId;
    }
    public String getProjectCountyId() {
        return projectCountyId;
    }

    private String commentMajorName;
    public void setCommentMajorName(String commentMajorName) {
        this.commentMajorName = commentMajorName;
    }
    public String getCommentMajorName() {
        return commentMajorName;
    }

    private String createTime;
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
    public String getCreateTime() {
        return createTime;
    }

    private String commentName;
    public void setCommentName(String commentName) {
        this.commentName = commentName;
    }
    public String getCommentName() {
        return commentName;
    }

    /**
     * needState and needStage are two distinct fields whose names differ by one letter; each has
     * its own accessors and neither is derived from the other.
     */
    private String needState;
    public void setNeedState(String needState) {
        this.needState = needState;
    }
    public String getNeedState() {
        return needState;
    }

    /**
     * deltag is stored as plain text like every other field; this class never reads it, so no
     * record is filtered or hidden here based on its value.
     */
    private String deltag;
    public void setDeltag(String deltag) {
        this.deltag = deltag;
    }
    public String getDeltag() {
        return deltag;
    }

    /**
     * createPhone and createSex are kept as given, with no format check.
     */
    private String createPhone;
    public void setCreatePhone(String createPhone) {
        this.createPhone = createPhone;
    }
    public String getCreatePhone() {
        return createPhone;
    }

    private String needStage;
    public void setNeedStage(String needStage) {
        this.needStage = needStage;
    }
    public String getNeedStage() {
        return needStage;
    }

    /**
     * supportNum, joinNum, followNum and confirmNum are counts stored as text; comparing "10" and
     * "9" as strings puts "10" first, so sort them only after parsing.
     */
    private String supportNum;
    public void setSupportNum(String supportNum) {
        this.supportNum = supportNum;
    }
    public String getSupportNum() {
        return supportNum;
    }

    private String commentSchCode;
    public void setCommentSchCode(String commentSchCode) {
        this.commentSchCode = commentSchCode;
    }
    public String getCommentSchCode() {
        return commentSchCode;
    }

    private String needNum;
    public void setNeedNum(String needNum) {
        this.needNum = needNum;
    }
    public String getNeedNum() {
        return needNum;
    }

    /**
     * equals and hashCode are not overridden, so two records with the same id are still different
     * keys in a HashSet or HashMap.
     */
    private String id;
    public void setId(String id) {
        this.id = id;
    }
    public String getId() {
        return id;
    }

    private String projectCountyName;
    public void setProjectCountyName(String projectCountyName) {
        this.projectCountyName = projectCountyName;
    }
    public String getProjectCountyName() {
        return projectCountyName;
    }

    private String createSex;
    public void setCreateSex(String createSex) {
        this.createSex = createSex;
    }
    public String getCreateSex() {
        return createSex;
    }

    /**
     * commentScore is a String with no range check, so averaging scores across comments needs each
     * value parsed and nulls skipped first.
     */
    private String commentScore;
    public void setCommentScore(String commentScore) {
        this.commentScore = commentScore;
    }
    public String getCommentScore() {
        return commentScore;
    }

    private String joinNum;
    public void setJoinNum(String joinNum) {
        this.joinNum = joinNum;
    }
    public String getJoinNum() {
        return joinNum;
    }

    private String commentContent;
    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }
    public String getCommentContent() {
        return commentContent;
    }

    private String createDepId;
    public void setCreateDepId(String createDepId) {
        this.createDepId = createDepId;
    }
    public String getCreateDepId() {
        return createDepId;
    }

    /**
     * needScope is free text; any restriction it implies is applied outside this class.
     */
    private String needScope;
    public void setNeedScope(String needScope) {
        this.needScope = needScope;
    }
    public String getNeedScope() {
        return needScope;
    }

    private String followNum;
    public void setFollowNum(String followNum) {
        this.followNum = followNum;
    }
    public String getFollowNum() {
        return followNum;
    }

    private String createSchName;
    public void setCreateSchName(String createSchName) {
        this.createSchName = createSchName;
    }
    public String getCreateSchName() {
        return createSchName;
    }

    private String commentSex;
    public void setCommentSex(String commentSex) {
        this.commentSex = commentSex;
    }
    public String getCommentSex() {
        return commentSex;
    }

    /**
     * returnContent and commentContent are separate text fields; setting one leaves the other
     * unchanged.
     */
    private String returnContent;
    public void setReturnContent(String returnContent) {
        this.returnContent = returnContent;
    }
    public String getReturnContent() {
        return returnContent;
    }

    private String projectCityId;
    public void setProjectCityId(String projectCityId) {
        this.projectCityId = projectCityId;
    }
    public String getProjectCityId() {
        return projectCityId;
    }

    /**
     * pid is held as text beside id; nothing here links the two.
     */
    private String pid;
    public void setPid(String pid) {
        this.pid = pid;
    }
    public String getPid() {
        return pid;
    }

    /**
     * commentLogo, createLogo and needLogo are independent strings; the class does not load, check
     * or resolve any of them.
     */
    private String commentLogo;
    public void setCommentLogo(String commentLogo) {
        this.commentLogo = commentLogo;
    }
    public String getCommentLogo() {
        return commentLogo;
    }

    private String returnMoney;
    public void setReturnMoney(String returnMoney) {
        this.returnMoney = returnMoney;
    }
    public String getReturnMoney() {
        return returnMoney;
    }

    /**
     * serverType is unvalidated text with no fixed set of values in this class.
     */
    private String serverType;
    public void setServerType(String serverType) {
        this.serverType = serverType;
    }
    public String getServerType() {
        return serverType;
    }

    private String payMoney;
    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }
    public String getPayMoney() {
        return payMoney;
    }

    private String needName;
    public void setNeedName(String needName) {
        this.needName = needName;
    }
    public String getNeedName() {
        return needName;
    }

    private String commentSchName;
    public void setCommentSchName(String commentSchName) {
        this.commentSchName = commentSchName;
    }
    public String getCommentSchName() {
        return commentSchName;
    }

    /**
     * createNo is stored separately from createId; the class derives neither from the other.
     */
    private String createNo;
    public void setCreateNo(String createNo) {
        this.createNo = createNo;
    }
    public String getCreateNo() {
        return createNo;
    }

    private String confirmNum;
    public void setConfirmNum(String confirmNum) {
        this.confirmNum = confirmNum;
    }
    public String getConfirmNum() {
        return confirmNum;
    }

    /**
     * projectProviceName, like every field, defaults to null, so display code must handle an unset
     * location name.
     */
    private String projectProviceName;
    public void setProjectProviceName(String projectProviceName) {
        this.projectProviceName = projectProviceName;
    }
    public String getProjectProviceName() {
        return projectProviceName;
    }

}
