/*
 * Holds one record of many string-valued properties, each reached through a matching getter and
 * setter, with no logic beyond storing a value and returning it. Every field starts as null and
 * stays null until its setter runs, so any getter may return null. Values that look numeric, such
 * as downnum, filenum or resMoney, are kept as text, so code that counts or sums them must parse
 * them and handle null or non-numeric strings itself. The class implements Serializable, and every
 * field is a String, so an instance can be written with Java object serialization.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class structure; adding,
 * removing or retyping a field changes that value, and bytes written before the change will no
 * longer deserialize into the new class.
 */
public class OnLineClassRightData implements Serializable{
	/**
	 * The accessor names copy the field names exactly, underscores included (setFirst_type_id,
	 * getCan_look), so any code that looks these properties up by name must use the same spelling.
	 */
	private String deltag;
	private String remark;
	private String subject;
	private String userid;
	private String downnum;
	private String nrange;
	private String first_type_id;
	private String school_id;
	private String id;
	private String onlinelearnnum;
	private String name;
	private String filenum;
	private String zannum;
	private String filetype;
	private String can_look;
	private String isRecommend;
	private String major;
	private String scanresourcesnum;
	private String ndescribe;
	private String can_download;
	private String label;
	private String majorId;
	private String type_id;
	private String upload_time;
	private String content;
	private String num;
	private String system_status;
	private String rid;
	private String subjectId;
	private String teacher_id;
	private String afterfilenum;
	
	
	/**
	 * can_public, resMoney and shopNum, like every other field, have no default and no validation;
	 * each setter stores whatever it is given, including null or an empty string.
	 */
	private String can_public;
	private String resMoney;
	private String shopNum;
	
	private String uidName;

	public void setUidName(String uidName) {
		this.uidName = uidName;
	}

	public void setShopNum(String shopNum) {
		this.shopNum = shopNum;
	}

	public String getUidName() {
		return uidName;
	}

	public String getShopNum() {
		return shopNum;
	}

	public void setDeltag(String deltag) {
		this.deltag = deltag;
	}

	
	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public void setDownnum(String downnum) {
		this.downnum = downnum;
	}

	public void setNrange(String nrange) {
		this.nrange = nrange;
	}

	public void setFirst_type_id(String first_type_id) {
		this.first_type_id = first_type_id;
	}

	public void setSchool_id(String school_id) {
		this.school_id = school_id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setOnlinelearnnum(String onlinelearnnum) {
		this.onlinelearnnum = onlinelearnnum;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setFilenum(String filenum) {
		this.filenum = filenum;
	}

	public void setZannum(String zannum) {
		this.zannum = zannum;
	}

	public void setFiletype(String filetype) {
		this.filetype = filetype;
	}

	public void setCan_look(String can_look) {
		this.can_look = can_look;
	}

	public void setIsRecommend(String isRecommend) {
		this.isRecommend = isRecommend;
	}

	public void setMajor(String major) {
		this.major = major;
	}

	public void setScanresourcesnum(String scanresourcesnum) {
		this.scanresourcesnum = scanresourcesnum;
	}

	public void setNdescribe(String ndescribe) {
		this.ndescribe = ndescribe;
	}

	public void setCan_download(String can_download) {
		this.can_download = can_download;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setMajorId(String majorId) {
		this.majorId = majorId;
	}

	public void setType_id(String type_id) {
		this.type_id = type_id;
	}

	public void setUpload_time(String upload_time) {
		this.upload_time = upload_time;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public void setSystem_status(String system_status) {
		this.system_status = system_status;
	}

	public void setRid(String rid) {
		this.rid = rid;
	}

	public void setSubjectId(String subjectId) {
		this.subjectId = subjectId;
	}

	public void setAfterfilenum(String afterfilenum) {
		this.afterfilenum = afterfilenum;
	}

	public void setTeacher_id(String teacher_id) {
		this.teacher_id = teacher_id;
	}

	

	public void setCan_public(String can_public) {
		this.can_public = can_public;
	}

	public void setResMoney(String resMoney) {
		this.resMoney = resMoney;
	}

	/**
	 * The getters below return the stored reference directly, with no defaults applied, so an
	 * unset field reads back as null rather than as an empty string.
	 */
	public String getDeltag() {
		return deltag;
	}

	
	public String getRemark() {
		return remark;
	}

	public String getSubject() {
		return subject;
	}

	public String getUserid() {
		return userid;
	}

	public String getDownnum() {
		return downnum;
	}

	public String getNrange() {
		return nrange;
	}

	public String getFirst_type_id() {
		return first_type_id;
	}

	public String getSchool_id() {
		return school_id;
	}

	public String getId() {
		return id;
	}

	public String getOnlinelearnnum() {
		return onlinelearnnum;
	}

	public String getName() {
		return name;
	}

	public String getFilenum() {
		return filenum;
	}

	public String getZannum() {
		return zannum;
	}

	public String getFiletype() {
		return filetype;
	}

	public String getCan_look() {
		return can_look;
	}

	public String getIsRecommend() {
		return isRecommend;
	}

	public String getMajor() {
		return major;
	}

	public String getScanresourcesnum() {
		return scanresourcesnum;
	}

	public String getNdescribe() {
		return ndescribe;
	}

	public String getCan_download() {
		return can_download;
	}

	public String getLabel() {
		return label;
	}

	public String getMajorId() {
		return majorId;
	}

	public String getType_id() {
		return type_id;
	}

	public String getUpload_time() {
		return upload_time;
	}

	public String getContent() {
		return content;
	}

	public String getNum() {
		return num;
	}

	public String getSystem_status() {
		return system_status;
	}

	public String getRid() {
		return rid;
	}

	public String getSubjectId() {
		return subjectId;
	}

	public String getAfterfilenum() {
		return afterfilenum;
	}

	public String getTeacher_id() {
		return teacher_id;
	}

	public String getCan_public() {
		return can_public;
	}

	/**
	 * The raw text comes back unchanged, so treating it as a number means parsing it first; for
	 * example new BigDecimal(getResMoney()) throws NullPointerException when the field was never
	 * set and NumberFormatException when it holds an empty string.
	 */
	public String getResMoney() {
		return resMoney;
	}
	
	
	
	
}
