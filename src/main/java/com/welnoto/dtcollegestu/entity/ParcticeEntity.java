/*
 * Wraps a code, a message and a nested ResultBody, each stored and returned through a plain getter
 * and setter. The outer object carries only these three values, and the inner ResultBody holds the
 * string fields of the record itself. Callers reach that record through getResultBody, which
 * returns null until setResultBody is called. Both classes implement Serializable, and because
 * ResultBody is a non-static inner class, each ResultBody is tied to an enclosing ParcticeEntity.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

/**
 * Neither this class nor ResultBody declares a serialVersionUID, so the runtime derives one from
 * each class's structure, and any field change makes earlier serialized bytes unreadable.
 */
public class ParcticeEntity implements Serializable {
	private String code;
	private String message;
	/**
	 * This is the only field that is not a String; serializing the wrapper writes the referenced
	 * ResultBody along with it.
	 */
	private ResultBody resultBody;
	public void setCode(String code) {
	this.code = code;
	}
	public String getCode() {
	return code;
	}

	public void setMessage(String message) {
	this.message = message;
	}
	public String getMessage() {
	return message;
	}

	public void setResultBody(ResultBody resultBody) {
	this.resultBody = resultBody;
	}
	public ResultBody getResultBody() {
	return resultBody;
	}

/**
 * Because ResultBody is an inner class without static, it can only be created through an existing
 * outer instance, as in outer.new ResultBody(). It also keeps a hidden reference to that instance,
 * so serializing a ResultBody serializes its enclosing ParcticeEntity too.
 */
public class ResultBody implements Serializable {
	private String outReason;
	private String interId;
	private String leaveLng;
	private String lateReason;
	private String remark;
	private String signLat;
	private String outTime;
	private String endTime;
	private String timeId;
	private String leaveReason;
	private String leaveLat;
	/**
	 * Fields named like coordinates or times, such as signLat, leaveLng, signTime and outTime, are
	 * held as text like every other field, so parsing and null checks are left to the code that
	 * reads them.
	 */
	private String id;
	private String startTime;
	private String signTime;
	private String signLng;
	private String stuId;
	private String stuName;
	private String ifException;
	private String ifLate;
	private String ifLeave;
	private String day;
	private String week;
	
	public void setOutReason(String outReason) {
	this.outReason = outReason;
	}
	public String getOutReason() {
	return outReason;
	}

	public void setInterId(String interId) {
	this.interId = interId;
	}
	public String getInterId() {
	return interId;
	}

	public void setLeaveLng(String leaveLng) {
	this.leaveLng = leaveLng;
	}
	public String getLeaveLng() {
	return leaveLng;
	}

	public void setLateReason(String lateReason) {
	this.lateReason = lateReason;
	}
	public String getLateReason() {
	return lateReason;
	}

	public void setRemark(String remark) {
	this.remark = remark;
	}
	public String getRemark() {
	return remark;
	}

	public void setSignLat(String signLat) {
	this.signLat = signLat;
	}
	public String getSignLat() {
	return signLat;
	}

	public void setOutTime(String outTime) {
	this.outTime = outTime;
	}
	public String getOutTime() {
	return outTime;
	}

	public void setEndTime(String endTime) {
	this.endTime = endTime;
	}
	public String getEndTime() {
	return endTime;
	}

	public void setTimeId(String timeId) {
	this.timeId = timeId;
	}
	public String getTimeId() {
	return timeId;
	}

	public void setLeaveReason(String leaveReason) {
	this.leaveReason = leaveReason;
	}
	public String getLeaveReason() {
	return leaveReason;
	}

	public void setLeaveLat(String leaveLat) {
	this.leaveLat = leaveLat;
	}
	public String getLeaveLat() {
	return leaveLat;
	}

	public void setId(String id) {
	this.id = id;
	}
	public String getId() {
	return id;
	}

	public void setStartTime(String startTime) {
	this.startTime = startTime;
	}
	public String getStartTime() {
	return startTime;
	}

	public void setSignTime(String signTime) {
	this.signTime = signTime;
	}
	public String getSignTime() {
	return signTime;
	}

	public void setSignLng(String signLng) {
	this.signLng = signLng;
	}
	public String getSignLng() {
	return signLng;
	}

	public void setStuId(String stuId) {
	this.stuId = stuId;
	}
	public String getStuId() {
	return stuId;
	}

	public void setStuName(String stuName) {
	this.stuName = stuName;
	}
	public String getStuName() {
	return stuName;
	}

	public void setIfException(String ifException) {
	this.ifException = ifException;
	}
	public String getIfException() {
	return ifException;
	}

	public void setIfLate(String ifLate) {
	this.ifLate = ifLate;
	}
	public String getIfLate() {
	return ifLate;
	}

	public void setIfLeave(String ifLeave) {
	this.ifLeave = ifLeave;
	}
	public String getIfLeave() {
	return ifLeave;
	}

	public void setDay(String day) {
	this.day = day;
	}
	public String getDay() {
	return day;
	}

	/**
	 * day and week, like the rest, are stored exactly as given, with no range or format check.
	 */
	public void setWeek(String week) {
	this.week = week;
	}
	public String getWeek() {
	return week;
	}

	}

}
