/*
 * Holds one company record as plain String properties plus a list of Pictures entries, each a
 * non-static inner object carrying its own id, companyId and companyPicture strings. Every field
 * starts as null and changes only through its setter, which stores the given reference without any
 * check, so validation and null handling fall to callers. Both classes are Serializable, and
 * because Pictures is an inner class, serializing one Pictures also writes the CompanyDetailEntity
 * that encloses it.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 内容摘要:公司图片信息
 */
public class CompanyDetailEntity implements Serializable{
    	
    private String companyHead;
    public void setCompanyHead(String companyHead) {
        this.companyHead = companyHead;
    }
    public String getCompanyHead() {
        return companyHead;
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

    /**
     * getPictures returns the same List reference that was passed to setPictures, so a caller that
     * adds to or clears that list changes this entity's contents.
     */
    private List<Pictures> pictures;
	public void setPictures(List<Pictures> pictures) {
		this.pictures = pictures;
	}
	public List<Pictures> getPictures() {
		return pictures;
	}
	    
    /**
     * Being non-static, a Pictures can only be created through an enclosing entity, as in
     * entity.new Pictures(); nothing here ties its companyId to the enclosing id.
     */
    public class Pictures implements Serializable{
        private String companyId;
        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }
        public String getCompanyId() {
            return companyId;
        }

        private String companyPicture;
        public void setCompanyPicture(String companyPicture) {
            this.companyPicture = companyPicture;
        }
        public String getCompanyPicture() {
            return companyPicture;
        }

        private String id;
        public void setId(String id) {
            this.id = id;
        }
        public String getId() {
            return id;
        }

    }
}
