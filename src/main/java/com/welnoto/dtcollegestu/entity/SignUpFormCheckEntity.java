/*
 * Holds one record that ties a signId, signName and signValue to a match and to an applicant
 * described by id, name, and school, faculty and class ids and names. All fields are Strings with
 * plain accessors that do no checks. toString prints every field in declaration order for logging.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

/**
 * 签到页面的某同学的信息的实体类
 */
public class SignUpFormCheckEntity implements Serializable {
    /**
     * id is separate from signId; both are stored without any relation being enforced between
     * them.
     */
    private String id;
    private String signId;
    private String signName;
    /**
     * signValue is free text with no type or format check.
     */
    private String signValue;
    private String matchId;
    private String matchName;
    private String applyPeopleId;
    private String applyPeopleName;
    private String applySchoolId;
    private String applySchool;
    private String applyFacultyId;
    private String applyFaculty;
    private String applyClassId;
    private String applyClass;
    /**
     * delTag is a String, and nothing here treats it as a flag, so callers compare its raw text.
     */
    private String delTag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSignId() {
        return signId;
    }

    public void setSignId(String signId) {
        this.signId = signId;
    }

    public String getSignName() {
        return signName;
    }

    public void setSignName(String signName) {
        this.signName = signName;
    }

    public String getSignValue() {
        return signValue;
    }

    public void setSignValue(String signValue) {
        this.signValue = signValue;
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

    public String getDelTag() {
        return delTag;
    }

    public void setDelTag(String delTag) {
        this.delTag = delTag;
    }

    /**
     * Builds the text by concatenation, with each value in single quotes; a null id prints as
     * id='null', the same as an id whose text is "null", so the output cannot tell the two apart.
     */
    @Override
    public String toString() {
        return "SignUpFormCheckEntity{" +
                "id='" + id + '\'' +
                ", signId='" + signId + '\'' +
                ", signName='" + signName + '\'' +
                ", signValue='" + signValue + '\'' +
                ", matchId='" + matchId + '\'' +
                ", matchName='" + matchName + '\'' +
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
