/*
 * Holds a flat record of string fields with one getter and one setter for each, and no other
 * behaviour. All the getters come first and all the setters follow, one pair per field. Every
 * field starts as null and is returned exactly as it was last set. Values that look like counts,
 * prices or flags, such as goodNum, goodPrice, ifReceive and ifProblem, are plain text, so
 * comparing or adding them requires parsing first.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

//已收货  实体
public class PostOfficeAlreadyShou implements Serializable {
	/**
	 * The class is Serializable with no declared serialVersionUID, so the runtime computes one
	 * from the fields; changing them changes that value and stops older serialized instances from
	 * loading.
	 */
	private String deptName;
	private String deltag;
	/**
	 * ifProblem, ifReceive and ifself are strings rather than booleans, so their allowed values
	 * are whatever callers agree on; nothing here rejects other text or null.
	 */
	private String ifProblem;
	private String replName;
	private String id;
	private String schId;
	private String ifReceive;
	private String userId;
	private String goodNum;
	private String userName;
	private String userPhone;
	private String className;
	private String repTime;
	private String goodPrice;
	private String schName;
	private String goodName;
	private String office;
	private String ifself;
	/**
	 * validateCode is stored and returned as it is, with no check or transformation inside this
	 * class.
	 */
	private String validateCode;
	private String classId;
	private String orderNum;
	private String goodId;
	private String officeImg;
	private String conTime;
	private String joinTime;
	private String replPhone;
	private String replId;
	private String deptId;
	/**
	 * Each getter returns the stored reference directly, so an unset field reads back as null
	 * rather than as an empty string.
	 */
	public String getDeptName() {
		return deptName;
	}
	public String getDeltag() {
		return deltag;
	}
	public String getIfProblem() {
		return ifProblem;
	}
	public String getReplName() {
		return replName;
	}
	public String getId() {
		return id;
	}
	public String getSchId() {
		return schId;
	}
	public String getIfReceive() {
		return ifReceive;
	}
	public String getUserId() {
		return userId;
	}
	public String getGoodNum() {
		return goodNum;
	}
	public String getUserName() {
		return userName;
	}
	public String getUserPhone() {
		return userPhone;
	}
	public String getClassName() {
		return className;
	}
	public String getRepTime() {
		return repTime;
	}
	public String getGoodPrice() {
		return goodPrice;
	}
	public String getSchName() {
		return schName;
	}
	public String getGoodName() {
		return goodName;
	}
	public String getOffice() {
		return office;
	}
	public String getIfself() {
		return ifself;
	}
	public String getValidateCode() {
		return validateCode;
	}
	public String getClassId() {
		return classId;
	}
	public String getOrderNum() {
		return orderNum;
	}
	public String getGoodId() {
		return goodId;
	}
	public String getOfficeImg() {
		return officeImg;
	}
	public String getConTime() {
		return conTime;
	}
	public String getJoinTime() {
		return joinTime;
	}
	public String getReplPhone() {
		return replPhone;
	}
	public String getReplId() {
		return replId;
	}
	public String getDeptId() {
		return deptId;
	}
	/**
	 * Setters accept any value, including null, and overwrite the previous value without comparing
	 * it.
	 */
	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}
	public void setDeltag(String deltag) {
		this.deltag = deltag;
	}
	public void setIfProblem(String ifProblem) {
		this.ifProblem = ifProblem;
	}
	public void setReplName(String replName) {
		this.replName = replName;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setSchId(String schId) {
		this.schId = schId;
	}
	public void setIfReceive(String ifReceive) {
		this.ifReceive = ifReceive;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setGoodNum(String goodNum) {
		this.goodNum = goodNum;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}
	public void setClassName(String className) {
		this.className = className;
	}
	public void setRepTime(String repTime) {
		this.repTime = repTime;
	}
	public void setGoodPrice(String goodPrice) {
		this.goodPrice = goodPrice;
	}
	public void setSchName(String schName) {
		this.schName = schName;
	}
	public void setGoodName(String goodName) {
		this.goodName = goodName;
	}
	public void setOffice(String office) {
		this.office = office;
	}
	public void setIfself(String ifself) {
		this.ifself = ifself;
	}
	public void setValidateCode(String validateCode) {
		this.validateCode = validateCode;
	}
	public void setClassId(String classId) {
		this.classId = classId;
	}
	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}
	public void setGoodId(String goodId) {
		this.goodId = goodId;
	}
	public void setOfficeImg(String officeImg) {
		this.officeImg = officeImg;
	}
	public void setConTime(String conTime) {
		this.conTime = conTime;
	}
	public void setJoinTime(String joinTime) {
		this.joinTime = joinTime;
	}
	public void setReplPhone(String replPhone) {
		this.replPhone = replPhone;
	}
	public void setReplId(String replId) {
		this.replId = replId;
	}
	/**
	 * setDeptId, like its neighbours, does not touch deptName; the same holds for schId and
	 * schName, classId and className, and replId and replName, so keeping each id in step with its
	 * name is up to the caller.
	 */
	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}
	
}
