/*
 * Holds form-item fields (orderCode, signName, options, sType, defaultValues), match fields,
 * creator fields with their Sch, Dep and Cla ids and names, and applicant fields. Every field of
 * SignUpFormCheckEntity has a String field of the same name here, so copying between the two can
 * match by name. No shared type links them, though, so changing one class does not change the
 * other. All values are Strings kept unchecked, and toString prints every field in declaration
 * order.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

/**
 * 对应于报名表的实体类
 */
public class SignUpFormEntity implements Serializable {
    /**
     * id and signId are separate values, and neither is filled from the other.
     */
    private String id;
    /**
     * orderCode is text, so a lexical sort puts "10" before "9"; parse it before ordering items by
     * it.
     */
    private String orderCode;
    private String signName;
    /**
     * options and defaultValues are stored as single strings, and any splitting into separate
     * values is left to the caller.
     */
    private String options;
    /**
     * Kept as a raw string; nothing here restricts it to a fixed set of values.
     */
    private String sType;
    private String defaultValues;
    private String matchId;
    private String matchName;
    /**
     * createTime is stored as given, with no date parsing or format check.
     */
    private String createTime;
    private String createId;
    private String createName;
    private String createSchId;
    private String createSchName;
    private String createSchDepId;
    private String createSchDepName;
    private String createSchClaId;
    private String createSchClaName;
    /**
     * deltag and delTag are two separate fields that differ only in letter case, with separate
     * accessors. Setting one leaves the other unchanged, and toString prints both.
     */
    private String deltag;
    private String signId;
    private String signValue;
    /**
     * The applicant fields from here down match the ones in SignUpFormCheckEntity by name and
     * type.
     */
    private String applyPeopleId;
    private String applyPeopleName;
    private String applySchoolId;
    private String applySchool;
    private String applyFacultyId;
    private String applyFaculty;
    private String applyClassId;
    private String applyClass;
    private String delTag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getSignName() {
        return signName;
    }

    public void setSignName(String signName) {
        this.signName = signName;
    }

    public String getOptions() {
        return options;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    /**
     * Named getsType rather than getSType because the JavaBeans Introspector maps getsType to the
     * property sType, which matches the field. getSType would give the property SType, so
     * bean-based tools would no longer pair it with the field.
     */
    public String getsType() {
        return sType;
    }

    public void setsType(String sType) {
        this.sType = sType;
    }

    public String getDefaultValues() {
        return defaultValues;
    }

    public void setDefaultValues(String defaultValues) {
        this.defaultValues = defaultValues;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getMatchName() {
        return matchName;
    }

    public void setMatchName(String matchName) {
        this.matchName = matchName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateId() {
        return createId;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public String getCreateSchId() {
        return createSchId;
    }

    public void setCreateSchId(String createSchId) {
        this.createSchId = createSchId;
    }

    public String getCreateSchName() {
        return createSchName;
    }

    public void setCreateSchName(String createSchName) {
        this.createSchName = createSchName;
    }

    public String getCreateSchDepId() {
        return createSchDepId;
    }

    public void setCreateSchDepId(String createSchDepId) {
        this.createSchDepId = createSchDepId;
    }

    public String getCreateSchDepName() {
        return createSchDepName;
    }

    public void setCreateSchDepName(String createSchDepName) {
        this.createSchDepName = createSchDepName;
    }

    public String getCreateSchClaId() {
        return createSchClaId;
    }

    public void setCreateSchClaId(String createSchClaId) {
        this.createSchClaId = createSchClaId;
    }

    public String getCreateSchClaName() {
        return createSchClaName;
    }

    public void setCreateSchClaName(String createSchClaName) {
        this.createSchClaName = createSchClaName;
    }

    /**
     * Returns the lower-case deltag field, not delTag.
     */
    public String getDeltag() {
        return deltag;
    }

    public void setDeltag(String deltag) {
        this.deltag = deltag;
    }

    public String getSignId() {
        return signId;
    }

    public void setSignId(String signId) {
        this.signId = signId;
    }

    public String getSignValue() {
        return signValue;
    }

    public void setSignValue(String signValue) {
        this.signValue = signValue;
    }

    public String getApplyPeopleId() {
        return applyPeopleId;
    }

    public void setApplyPeopleId(String applyPeopleId) {
        this.applyPeopleId = applyPeopleId;
    }

    public String getApplyPeopleName() {
        return applyPeopleName;
    }

    public void setApplyPeopleName(String applyPeopleName) {
        this.applyPeopleName = applyPeopleName;
    }

    public String getApplySchoolId() {
        return applySchoolId;
    }

    public void setApplySchoolId(String applySchoolId) {
        this.applySchoolId = applySchoolId;
    }

    public String getApplySchool() {
        return applySchool;
    }

    public void setApplySchool(String applySchool) {
        this.applySchool = applySchool;
    }

    public String getApplyFacultyId() {
        return applyFacultyId;
    }

    public void setApplyFacultyId(String applyFacultyId) {
        this.applyFacultyId = applyFacultyId;
    }

    public String getApplyFaculty() {
        return applyFaculty;
    }

    public void setApplyFaculty(String applyFaculty) {
        this.applyFaculty = applyFaculty;
    }

    public String getApplyClassId() {
        return applyClassId;
    }

    public void setApplyClassId(String applyClassId) {
        this.applyClassId = applyClassId;
    }

    public String getApplyClass() {
        return applyClass;
    }

    public void setApplyClass(String applyClass) {
        this.applyClass = applyClass;
    }

    /**
     * Returns delTag, which is separate from deltag above.
     */
    public String getDelTag() {
        return delTag;
    }

    public void setDelTag(String delTag) {
        this.delTag = delTag;
    }

    /**
     * Concatenates every field in declaration order inside single quotes, so a null value prints
     * as 'null', which looks the same as the text "null".
     */
    @Override
    public String toString() {
        return "SignUpFormEntity{" +
                "id='" + id + '\'' +
                ", orderCode='" + orderCode + '\'' +
                ", signName='" + signName + '\'' +
                ", options='" + options + '\'' +
                ", sType='" + sType + '\'' +
                ", defaultValues='" + defaultValues + '\'' +
                ", matchId='" + matchId + '\'' +
                ", matchName='" + matchName + '\'' +
                ", createTime='" + createTime + '\'' +
                ", createId='" + createId + '\'' +
                ", createName='" + createName + '\'' +
                ", createSchId='" + createSchId + '\'' +
                ", createSchName='" + createSchName + '\'' +
                ", createSchDepId='" + createSchDepId + '\'' +
                ", createSchDepName='" + createSchDepName + '\'' +
                ", createSchClaId='" + createSchClaId + '\'' +
                ", createSchClaName='" + createSchClaName + '\'' +
                ", deltag='" + deltag + '\'' +
                ", signId='" + signId + '\'' +
                ", signValue='" + signValue + '\'' +
                ", applyPeopleId='" + applyPeopleId + '\'' +
                ", applyPeopleName='" + applyPeopleName + '\'' +
                ", applySchoolId='" + applySchoolId + '\'' +
                ", applySchool='" + applySchool + '\'' +
                ", applyFacultyId='" + applyFacultyId + '\'' +
                ", applyFaculty='" + applyFaculty + '\'' +
                ", applyClassId='" + applyClassId + '\'' +
                ", applyClass='" + applyClass + '\'' +
                ", delTag='" + delTag + '\'' +
                '}';
    }
}
