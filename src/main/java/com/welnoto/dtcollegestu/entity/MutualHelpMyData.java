/*
 * Holds a mutual-help record as a flat set of text values, with the same field names as
 * MutualHelpDetailData minus ifZan, dayNumbers and serviceTypeId. Callers fill it through setters
 * in any order and read it through getters, and nothing is computed, checked or converted inside
 * the class. Every field is a String and starts null, so numbers, money, rates and times stay in
 * whatever text form the caller supplied. The two classes share no supertype, so moving data from
 * one to the other takes a field-by-field copy.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

/**
 * Serialization works without custom methods because every field is a String. With no declared
 * serialVersionUID, the runtime-derived one shifts whenever fields change, which makes older
 * serialized instances unreadable. equals and hashCode are not overridden, so identity equality
 * applies.
 */
public class MutualHelpMyData implements Serializable {

    /**
     * returnContent, like needContent and needGoods, is free text stored verbatim, with no length
     * or content check applied here.
     */
    private String returnContent;
    private String endTime;
    private String createSchName;

    private String needClassName;
    private String createDepName;
    private String needState;
    private String startTime;
    private String needPictures;
    private String needName;
    /**
     * joinNum, followNum, supportNum, confirmNum and needNum are counts held as text. Sorting them
     * as strings puts "10" before "9", so numeric logic must parse them, and Integer.parseInt
     * throws on null or non-digit values.
     */
    private String joinNum;

    private String projectCountyId;//县市ID
    private String followNum;
    /**
     * createTime shares the unformatted text handling of startTime, endTime and updateTime.
     * Comparing two such values as strings is reliable only when both use the same fixed-width
     * layout.
     */
    private String createTime;
    private String supportNum;

    private String createSchId;
    /**
     * Region data is kept as independent Id and Name pairs for province, city and county. The
     * class never derives a name from its id, so a caller updating one must update the other.
     */
    private String projectProviceName;
    private String createSchCode;
    private String createDepId;
    private String projectCountyName;//县市名称
    private String projectProviceId;

    private String needContent;
    private String needGoods;
    private String confirmNum;

    private String needLogo;
    /**
     * payType and payMoney are not cross-checked, so an amount can be present with any payType
     * value or with none. Code that uses the amount must check both itself.
     */
    private String payType;
    private String payMoney;
    private String createClaName;
    private String createClaId;

    private String projectCityId;
    private String returnMoney;
    private String serverType;

    private String createSex;
    private String projectCityName;

    private String needTypeId;
    private String needNum;
    private String createMajorName;
    private String createMajorId;

    private String needClassId;
    /**
     * deltag is carried as plain text, and the class applies no filtering or removal based on it.
     */
    private String deltag;
    private String needStage;


    /**
     * needScope is stored as given, and the class enforces nothing based on its value.
     */
    private String needScope;
    private String createId;
    private String needTypeName;
    private String createPhone;
    private String createName;
    private String id;
    private String createLogo;
    private String createNo;


    /**
     * Setters accept any value, including null and an empty string, and overwrite the field
     * without a check. They affect no other field, so their call order never matters.
     */
    public void setProjectCountyId(String projectCountyId) {
        this.projectCountyId = projectCountyId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setNeedState(String needState) {
        this.needState = needState;
    }

    public void setDeltag(String deltag) {
        this.deltag = deltag;
    }

    public void setNeedClassName(String needClassName) {
        this.needClassName = needClassName;
    }

    public void setCreatePhone(String createPhone) {
        this.createPhone = createPhone;
    }

    public void setCreateMajorName(String createMajorName) {
        this.createMajorName = createMajorName;
    }

    public void setCreateMajorId(String createMajorId) {
        this.createMajorId = createMajorId;
    }

    public void setNeedStage(String needStage) {
        this.needStage = needStage;
    }

    public void setSupportNum(String supportNum) {
        this.supportNum = supportNum;
    }

    public void setNeedClassId(String needClassId) {
        this.needClassId = needClassId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setNeedNum(String needNum) {
        this.needNum = needNum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setProjectCountyName(String projectCountyName) {
        this.projectCountyName = projectCountyName;
    }

    public void setCreateSchCode(String createSchCode) {
        this.createSchCode = createSchCode;
    }

    public void setNeedPictures(String needPictures) {
        this.needPictures = needPictures;
    }

    public void setCreateSex(String createSex) {
        this.createSex = createSex;
    }

    public void setCreateLogo(String createLogo) {
        this.createLogo = createLogo;
    }

    public void setNeedTypeName(String needTypeName) {
        this.needTypeName = needTypeName;
    }

    public void setJoinNum(String joinNum) {
        this.joinNum = joinNum;
    }

    public void setCreateDepId(String createDepId) {
        this.createDepId = createDepId;
    }

    public void setCreateSchId(String createSchId) {
        this.createSchId = createSchId;
    }

    public void setNeedContent(String needContent) {
        this.needContent = needContent;
    }

    public void setCreateDepName(String createDepName) {
        this.createDepName = createDepName;
    }

    public void setNeedScope(String needScope) {
        this.needScope = needScope;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public void setFollowNum(String followNum) {
        this.followNum = followNum;
    }

    public void setCreateSchName(String createSchName) {
        this.createSchName = createSchName;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setReturnContent(String returnContent) {
        this.returnContent = returnContent;
    }

    public void setProjectCityId(String projectCityId) {
        this.projectCityId = projectCityId;
    }

    public void setCreateClaName(String createClaName) {
        this.createClaName = createClaName;
    }

    public void setNeedLogo(String needLogo) {
        this.needLogo = needLogo;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public void setNeedTypeId(String needTypeId) {
        this.needTypeId = needTypeId;
    }

    public void setReturnMoney(String returnMoney) {
        this.returnMoney = returnMoney;
    }

    public void setServerType(String serverType) {
        this.serverType = serverType;
    }

    public void setProjectProviceId(String projectProviceId) {
        this.projectProviceId = projectProviceId;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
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

    public void setNeedName(String needName) {
        this.needName = needName;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setCreateNo(String createNo) {
        this.createNo = createNo;
    }

    public void setConfirmNum(String confirmNum) {
        this.confirmNum = confirmNum;
    }

    /**
     * setCompletionRate writes a field declared after the methods. Nothing here recalculates it
     * from the counts, so it keeps whatever value the caller last stored.
     */
    public void setCompletionRate(String completionRate) {
        this.completionRate = completionRate;
    }

    public void setProjectProviceName(String projectProviceName) {
        this.projectProviceName = projectProviceName;
    }

    /**
     * Getters return the stored reference unchanged, or null if the matching setter was never
     * called. Because String is immutable, a caller cannot modify this object through the result.
     */
    public String getProjectCountyId() {
        return projectCountyId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getNeedState() {
        return needState;
    }

    public String getDeltag() {
        return deltag;
    }

    public String getNeedClassName() {
        return needClassName;
    }

    public String getCreatePhone() {
        return createPhone;
    }

    public String getCreateMajorName() {
        return createMajorName;
    }

    public String getCreateMajorId() {
        return createMajorId;
    }

    public String getNeedStage() {
        return needStage;
    }

    public String getSupportNum() {
        return supportNum;
    }

    public String getNeedClassId() {
        return needClassId;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getNeedNum() {
        return needNum;
    }

    public String getId() {
        return id;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getProjectCountyName() {
        return projectCountyName;
    }

    public String getCreateSchCode() {
        return createSchCode;
    }

    public String getNeedPictures() {
        return needPictures;
    }

    public String getCreateSex() {
        return createSex;
    }

    public String getCreateLogo() {
        return createLogo;
    }

    public String getNeedTypeName() {
        return needTypeName;
    }

    public String getJoinNum() {
        return joinNum;
    }

    public String getCreateDepId() {
        return createDepId;
    }

    public String getCreateSchId() {
        return createSchId;
    }

    public String getNeedContent() {
        return needContent;
    }

    public String getCreateDepName() {
        return createDepName;
    }

    public String getNeedScope() {
        return needScope;
    }

    public String getCreateId() {
        return createId;
    }

    public String getFollowNum() {
        return followNum;
    }

    public String getCreateSchName() {
        return createSchName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getReturnContent() {
        return returnContent;
    }

    public String getProjectCityId() {
        return projectCityId;
    }

    public String getCreateClaName() {
        return createClaName;
    }

    public String getNeedLogo() {
        return needLogo;
    }

    public String getCreateName() {
        return createName;
    }

    public String getNeedTypeId() {
        return needTypeId;
    }

    public String getReturnMoney() {
        return returnMoney;
    }

    public String getServerType() {
        return serverType;
    }

    /**
     * getProjectProviceId keeps the field's spelling as it stands. JavaBeans introspection derives
     * the property name from this getter, so renaming it changes that name for any bean-based
     * reader.
     */
    public String getProjectProviceId() {
        return projectProviceId;
    }

    public String getPayMoney() {
        return payMoney;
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

    public String getNeedName() {
        return needName;
    }

    public String getPayType() {
        return payType;
    }

    public String getCreateNo() {
        return createNo;
    }

    public String getConfirmNum() {
        return confirmNum;
    }

    public String getCompletionRate() {
        return completionRate;
    }

    public String getProjectProviceName() {
        return projectProviceName;
    }

    /**
     * updateTime and completionRate are declared after the methods that use them. Declaration
     * order has no effect on Java fields, and like the rest they start null.
     */
    private String updateTime;
    private String completionRate;
}
