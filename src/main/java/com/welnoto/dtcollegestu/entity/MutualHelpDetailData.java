/*
 * Holds one mutual-help record as a flat set of text values and has no behavior beyond storing and
 * returning them. Callers fill it through the setters in any order and read it back through the
 * getters. No setter depends on another, and no field is derived from another inside the class.
 * Every field is a String, so counts, amounts, rates and times stay in the caller's raw text, and
 * any parsing, validation or null handling belongs to the code that reads them. With no
 * constructor declared, a new instance starts with every field null.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

/**
 * Java serialization needs no custom code here because every field is a String. No
 * serialVersionUID is declared, so the runtime derives one from the class shape. Adding, removing
 * or retyping a field changes that value, and instances serialized before the change can no longer
 * be read back. equals and hashCode are not overridden, so two instances with identical values are
 * unequal, and hash-based collections treat them as different keys.
 */
public class MutualHelpDetailData implements Serializable {

    /**
     * Much of the create- and project-prefixed data comes as separate Id and Name fields, such as
     * projectCityId and projectCityName. The class keeps no link within a pair, so changing an id
     * never changes its name, and callers must set both to keep them consistent.
     */
    private String createSchCode;
    private String followNum;
    private String returnContent;
    private String createName;
    /**
     * returnMoney and payMoney keep amounts as text, so a value like "12.50" is returned exactly
     * as set. Arithmetic needs an explicit parse such as new BigDecimal, which throws on null or
     * non-numeric text.
     */
    private String returnMoney;
    private String projectCountyName;
    /**
     * endTime, startTime, createTime and updateTime carry no enforced format. Sorting them as
     * strings works only if every value uses the same zero-padded layout; for example "9:30" sorts
     * after "10:30" because '9' is greater than '1'.
     */
    private String endTime;
    private String projectProviceName;
    private String projectCityName;
    private String supportNum;
    private String payMoney;
    private String createClaName;
    /**
     * completionRate is stored exactly as supplied. Nothing in the class computes it from needNum,
     * joinNum or the other counts, so it can disagree with them unless the caller updates them
     * together.
     */
    private String completionRate;
    /**
     * dayNumbers is likewise independent of startTime and endTime here, and changing either time
     * leaves it untouched.
     */
    private String dayNumbers;
    private String confirmNum;
    /**
     * Because ifZan is text rather than a boolean, it must be checked by string comparison, with
     * null handled as its own case before any method is called on it.
     */
    private String ifZan;//是否点赞了

    private String createPhone;
    private String startTime;
    private String needClassId;
    private String payType;
    private String needTypeName;
    /**
     * deltag is only held and returned; the class filters nothing and hides nothing based on its
     * value.
     */
    private String deltag;
    private String joinNum;

    private String projectCountyId;
    private String needClassName;
    private String updateTime;
    private String projectProviceId;

    private String createMajorId;

    private String serverType;

    private String projectCityId;
    private String needTypeId;
    private String createDepName;

    private String createMajorName;

    private String needName;
    private String needGoods;//需要物品
    private String id;
    /**
     * serviceTypeId and serverType are separate fields, so setting one leaves the other as it was.
     */
    private String serviceTypeId;
    private String needNum;
    private String createSex;
    private String createDepId;

    private String createTime;

    private String needContent;//内容
    private String createClaId;

    private String createNo;
    private String needScope;//可见范围

    private String createLogo;
    private String createSchName;

    private String needLogo;//封面图片
    private String needState;

    private String needPictures;//需求的图片
    private String createSchId;

    private String needStage;
    private String createId;

    /**
     * The ifZan accessors sit apart from the rest but behave like them. The setter replaces the
     * field with any value, null included, and the getter returns that same reference.
     */
    public String getIfZan() {
        return ifZan;
    }

    public void setIfZan(String ifZan) {
        this.ifZan = ifZan;
    }

    /**
     * No setter checks its argument, so null and an empty string are both accepted and later
     * returned unchanged. A reader that must tell unset from blank has to test for both.
     */
    public void setNeedClassName(String needClassName) {
        this.needClassName = needClassName;
    }

    public void setCreateMajorId(String createMajorId) {
        this.createMajorId = createMajorId;
    }

    public void setCreateMajorName(String createMajorName) {
        this.createMajorName = createMajorName;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setNeedClassId(String needClassId) {
        this.needClassId = needClassId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setCreateSchCode(String createSchCode) {
        this.createSchCode = createSchCode;
    }

    public void setNeedPictures(String needPictures) {
        this.needPictures = needPictures;
    }

    public void setCreateLogo(String createLogo) {
        this.createLogo = createLogo;
    }

    public void setNeedTypeName(String needTypeName) {
        this.needTypeName = needTypeName;
    }

    public void setNeedContent(String needContent) {
        this.needContent = needContent;
    }

    public void setCreateSchId(String createSchId) {
        this.createSchId = createSchId;
    }

    public void setCreateDepName(String createDepName) {
        this.createDepName = createDepName;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setNeedLogo(String needLogo) {
        this.needLogo = needLogo;
    }

    public void setCreateClaName(String createClaName) {
        this.createClaName = createClaName;
    }

    public void setNeedTypeId(String needTypeId) {
        this.needTypeId = needTypeId;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public void setProjectProviceId(String projectProviceId) {
        this.projectProviceId = projectProviceId;
    }

    public void setCreateClaId(String createClaId) {
        this.createClaId = createClaId;
    }

    public void setNeedGoods(String needGoods) {
        this.needGoods = needGoods;
    }

    public void setProjectCityName(String projectCityName) {
        this.projectCityName = projectCityName;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setCompletionRate(String completionRate) {
        this.completionRate = completionRate;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setProjectCountyId(String projectCountyId) {
        this.projectCountyId = projectCountyId;
    }

    public void setDayNumbers(String dayNumbers) {
        this.dayNumbers = dayNumbers;
    }

    public void setNeedState(String needState) {
        this.needState = needState;
    }

    public void setDeltag(String deltag) {
        this.deltag = deltag;
    }

    public void setServiceTypeId(String serviceTypeId) {
        this.serviceTypeId = serviceTypeId;
    }

    public void setCreatePhone(String createPhone) {
        this.createPhone = createPhone;
    }

    public void setSupportNum(String supportNum) {
        this.supportNum = supportNum;
    }

    public void setNeedStage(String needStage) {
        this.needStage = needStage;
    }

    public void setNeedNum(String needNum) {
        this.needNum = needNum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProjectCountyName(String projectCountyName) {
        this.projectCountyName = projectCountyName;
    }

    public void setCreateSex(String createSex) {
        this.createSex = createSex;
    }

    public void setJoinNum(String joinNum) {
        this.joinNum = joinNum;
    }

    public void setCreateDepId(String createDepId) {
        this.createDepId = createDepId;
    }

    public void setNeedScope(String needScope) {
        this.needScope = needScope;
    }

    public void setFollowNum(String followNum) {
        this.followNum = followNum;
    }

    public void setCreateSchName(String createSchName) {
        this.createSchName = createSchName;
    }

    public void setReturnContent(String returnContent) {
        this.returnContent = returnContent;
    }

    public void setProjectCityId(String projectCityId) {
        this.projectCityId = projectCityId;
    }

    public void setReturnMoney(String returnMoney) {
        this.returnMoney = returnMoney;
    }

    public void setServerType(String serverType) {
        this.serverType = serverType;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public void setNeedName(String needName) {
        this.needName = needName;
    }

    public void setCreateNo(String createNo) {
        this.createNo = createNo;
    }

    public void setConfirmNum(String confirmNum) {
        this.confirmNum = confirmNum;
    }

    public void setProjectProviceName(String projectProviceName) {
        this.projectProviceName = projectProviceName;
    }

    /**
     * Getters hand back the stored reference itself. Since String is immutable, a caller cannot
     * alter this object's state through a returned value and must use the matching setter instead.
     */
    public String getNeedClassName() {
        return needClassName;
    }

    public String getCreateMajorId() {
        return createMajorId;
    }

    public String getCreateMajorName() {
        return createMajorName;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getNeedClassId() {
        return needClassId;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getCreateSchCode() {
        return createSchCode;
    }

    public String getNeedPictures() {
        return needPictures;
    }

    public String getCreateLogo() {
        return createLogo;
    }

    public String getNeedTypeName() {
        return needTypeName;
    }

    public String getNeedContent() {
        return needContent;
    }

    public String getCreateSchId() {
        return createSchId;
    }

    public String getCreateDepName() {
        return createDepName;
    }

    public String getCreateId() {
        return createId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getNeedLogo() {
        return needLogo;
    }

    public String getCreateClaName() {
        return createClaName;
    }

    public String getNeedTypeId() {
        return needTypeId;
    }

    public String getCreateName() {
        return createName;
    }

    public String getProjectProviceId() {
        return projectProviceId;
    }

    public String getCreateClaId() {
        return createClaId;
    }

    public String getNeedGoods() {
        return needGoods;
    }

    public String getProjectCityName() {
        return projectCityName;
    }

    public String getPayType() {
        return payType;
    }

    public String getCompletionRate() {
        return completionRate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getProjectCountyId() {
        return projectCountyId;
    }

    public String getDayNumbers() {
        return dayNumbers;
    }

    public String getNeedState() {
        return needState;
    }

    public String getDeltag() {
        return deltag;
    }

    public String getServiceTypeId() {
        return serviceTypeId;
    }

    public String getCreatePhone() {
        return createPhone;
    }

    public String getSupportNum() {
        return supportNum;
    }

    public String getNeedStage() {
        return needStage;
    }

    /**
     * needNum comes back as text, so comparing counts as strings misorders them; for example "10"
     * sorts before "9". Numeric use needs Integer.parseInt, which throws NumberFormatException on
     * null or non-digit text.
     */
    public String getNeedNum() {
        return needNum;
    }

    public String getId() {
        return id;
    }

    public String getProjectCountyName() {
        return projectCountyName;
    }

    public String getCreateSex() {
        return createSex;
    }

    public String getJoinNum() {
        return joinNum;
    }

    public String getCreateDepId() {
        return createDepId;
    }

    public String getNeedScope() {
        return needScope;
    }

    public String getFollowNum() {
        return followNum;
    }

    public String getCreateSchName() {
        return createSchName;
    }

    public String getReturnContent() {
        return returnContent;
    }

    public String getProjectCityId() {
        return projectCityId;
    }

    public String getReturnMoney() {
        return returnMoney;
    }

    public String getServerType() {
        return serverType;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getNeedName() {
        return needName;
    }

    public String getCreateNo() {
        return createNo;
    }

    public String getConfirmNum() {
        return confirmNum;
    }

    /**
     * getProjectProviceName returns null until setProjectProviceName is called. It is never filled
     * from projectProviceId, even when that id is set.
     */
    public String getProjectProviceName() {
        return projectProviceName;
    }
}
