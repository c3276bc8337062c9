/*
 * Holds one group member record as a mutable bean of twenty-nine String properties, read and
 * written only through paired get and set methods. Each setter stores the reference it is given
 * with no checks. Each getter returns the last stored value, or null if that property was never
 * set. No constructor is declared, so the implicit no-argument one leaves every property null
 * until a caller fills it. The class is Serializable and declares no serialVersionUID, so Java
 * computes its stream identity from the class shape.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

/**
 * 组群成员信息
 */

public class ChatGruopMemberEntity implements Serializable {
    /**
     * Every property is a private String with no initializer, so each starts as null. Readers must
     * allow for null on any property that has not been set. Adding, removing or retyping a field
     * changes the computed serialization identity, and instances written before that change will
     * then fail to deserialize.
     */
    private String teamName;
    private String stuMajorName;
    private String createSchName;
    private String stuworkNo;
    private String teamDesc;
    private String studentId;
    private String createSchDepName;
    private String stuDeptName;
    /**
     * The bean property here is named creatTime, as spelled in its accessor names. Any tool that
     * maps properties by JavaBeans naming rules reads and writes it under exactly that spelling
     * and will not match another one.
     */
    private String creatTime;
    private String createSchId;
    private String stuClassName;
    private String stuDeptId;
    private String stuMajorId;
    private String id;
    private String stuClassId;
    private String stuSchId;
    private String createSchClaName;
    /**
     * delTag and, below, ifTeam are kept as free text. Nothing in the class compares them with a
     * fixed set of values, so any string, including null, is accepted and returned unchanged.
     */
    private String delTag;
    private String ifTeam;
    private String stuSchName;
    private String createId;
    private String teamId;
    private String studentName;
    private String teamResume;
    private String createSchDepId;
    private String createName;
    private String createSchClaId;
    private String gender;
    private String headPortrait;

    /**
     * Setters assign the passed reference with no trimming, validation or copy. Because String is
     * immutable, sharing the caller's instance cannot later change this object. Passing null
     * clears the property.
     */
    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    /**
     * Getters return the stored field as it is. The result is null when the matching setter was
     * never called or was last called with null.
     */
    public String getTeamName() {
        return teamName;
    }

    public void setStuMajorName(String stuMajorName) {
        this.stuMajorName = stuMajorName;
    }

    public String getStuMajorName() {
        return stuMajorName;
    }

    public void setCreateSchName(String createSchName) {
        this.createSchName = createSchName;
    }

    public String getCreateSchName() {
        return createSchName;
    }

    public void setStuworkNo(String stuworkNo) {
        this.stuworkNo = stuworkNo;
    }

    public String getStuworkNo() {
        return stuworkNo;
    }

    public void setTeamDesc(String teamDesc) {
        this.teamDesc = teamDesc;
    }

    public String getTeamDesc() {
        return teamDesc;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setCreateSchDepName(String createSchDepName) {
        this.createSchDepName = createSchDepName;
    }

    public String getCreateSchDepName() {
        return createSchDepName;
    }

    public void setStuDeptName(String stuDeptName) {
        this.stuDeptName = stuDeptName;
    }

    public String getStuDeptName() {
        return stuDeptName;
    }

    public void setCreatTime(String creatTime) {
        this.creatTime = creatTime;
    }

    public String getCreatTime() {
        return creatTime;
    }

    public void setCreateSchId(String createSchId) {
        this.createSchId = createSchId;
    }

    public String getCreateSchId() {
        return createSchId;
    }

    public void setStuClassName(String stuClassName) {
        this.stuClassName = stuClassName;
    }

    public String getStuClassName() {
        return stuClassName;
    }

    public void setStuDeptId(String stuDeptId) {
        this.stuDeptId = stuDeptId;
    }

    public String getStuDeptId() {
        return stuDeptId;
    }

    public void setStuMajorId(String stuMajorId) {
        this.stuMajorId = stuMajorId;
    }

    public String getStuMajorId() {
        return stuMajorId;
    }

    /**
     * The id property is stored like every other field. The class neither generates it nor checks
     * it for uniqueness, so two instances may carry the same id.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setStuClassId(String stuClassId) {
        this.stuClassId = stuClassId;
    }

    public String getStuClassId() {
        return stuClassId;
    }

    public void setStuSchId(String stuSchId) {
        this.stuSchId = stuSchId;
    }

    public String getStuSchId() {
        return stuSchId;
    }

    public void setCreateSchClaName(String createSchClaName) {
        this.createSchClaName = createSchClaName;
    }

    public String getCreateSchClaName() {
        return createSchClaName;
    }

    public void setDelTag(String delTag) {
        this.delTag = delTag;
    }

    public String getDelTag() {
        return delTag;
    }

    public void setIfTeam(String ifTeam) {
        this.ifTeam = ifTeam;
    }

    public String getIfTeam() {
        return ifTeam;
    }

    public void setStuSchName(String stuSchName) {
        this.stuSchName = stuSchName;
    }

    public String getStuSchName() {
        return stuSchName;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public String getCreateId() {
        return createId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setTeamResume(String teamResume) {
        this.teamResume = teamResume;
    }

    public String getTeamResume() {
        return teamResume;
    }

    public void setCreateSchDepId(String createSchDepId) {
        this.createSchDepId = createSchDepId;
    }

    public String getCreateSchDepId() {
        return createSchDepId;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateSchClaId(String createSchClaId) {
        this.createSchClaId = createSchClaId;
    }

    public String getCreateSchClaId() {
        return createSchClaId;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGender() {
        return gender;
    }

    /**
     * This final pair follows the same store-and-return pattern. The class overrides no equals,
     * hashCode or toString, so two members holding identical values are still unequal under equals
     * and print as default Object text.
     */
    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

}
