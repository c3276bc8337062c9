/*
 * Holds a flat set of String properties for one company row: name, address, profile, head and
 * founder, plus create-prefixed ids, names and a createTime. No value is parsed, checked or
 * defaulted; each getter returns null until its setter is called, and afterwards exactly the
 * reference last passed in. No serialVersionUID is declared, so Java serialization computes one
 * from the class structure, and adding or renaming a field makes previously serialized instances
 * unreadable.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

/**
 * 内容摘要: 查询公司
 */
public class CompanyEntity implements Serializable{
    	
    /**
     * createdeptId and createdeptName differ in letter case from createSchId and createschName,
     * and the accessor names follow each spelling, so JSON or reflection binding by property name
     * must match each one exactly.
     */
    private String createdeptId;
    public void setCreatedeptId(String createdeptId) {
        this.createdeptId = createdeptId;
    }
    public String getCreatedeptId() {
        return createdeptId;
    }

    private String founder;
    public void setFounder(String founder) {
        this.founder = founder;
    }
    public String getFounder() {
        return founder;
    }

    private String companyName;
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
    public String getCompanyName() {
        return companyName;
    }

    private String companyAddr;
    public void setCompanyAddr(String companyAddr) {
        this.companyAddr = companyAddr;
    }
    public String getCompanyAddr() {
        return companyAddr;
    }

    private String createschName;
    public void setCreateschName(String createschName) {
        this.createschName = createschName;
    }
    public String getCreateschName() {
        return createschName;
    }

    private String companyHead;
    public void setCompanyHead(String companyHead) {
        this.companyHead = companyHead;
    }
    public String getCompanyHead() {
        return companyHead;
    }

    private String createSchId;
    public void setCreateSchId(String createSchId) {
        this.createSchId = createSchId;
    }
    public String getCreateSchId() {
        return createSchId;
    }

    /**
     * createTime is kept as a String with no format imposed, so ordering records by it depends on
     * whatever text the producer supplied.
     */
    private String createTime;
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
    public String getCreateTime() {
        return createTime;
    }

    private String createId;
    public void setCreateId(String createId) {
        this.createId = createId;
    }
    public String getCreateId() {
        return createId;
    }

    private String createdeptName;
    public void setCreatedeptName(String createdeptName) {
        this.createdeptName = createdeptName;
    }
    public String getCreatedeptName() {
        return createdeptName;
    }

    /**
     * id has no uniqueness or non-null rule here, and equals and hashCode are not overridden, so
     * two instances with the same id remain distinct keys in sets and maps.
     */
    private String id;
    public void setId(String id) {
        this.id = id;
    }
    public String getId() {
        return id;
    }

    private String companyProfile;
    public void setCompanyProfile(String companyProfile) {
        this.companyProfile = companyProfile;
    }
    public String getCompanyProfile() {
        return companyProfile;
    }

    private String createName;
    public void setCreateName(String createName) {
        this.createName = createName;
    }
    public String getCreateName() {
        return createName;
    }

}
