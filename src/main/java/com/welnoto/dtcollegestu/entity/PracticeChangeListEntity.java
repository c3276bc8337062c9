/*
 * Holds one row of string fields with a plain getter and setter for each, and no other logic.
 * Student and teacher values sit side by side, as stuId with stuName and teaId with teaName. Each
 * field is set independently, so nothing keeps an id and its name in step.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

public class PracticeChangeListEntity implements Serializable{
	private String name;
	private String proId;
	private String changState;
	/**
	 * stuStateDes, teaStateDes and changState each have their own setter, so writing one leaves
	 * the others unchanged.
	 */
	private String stuStateDes;
	
	private String examTime;
	private String teaId;
	private String teaName;
	private String stuId;
	private String stuName;
	private String teaStateDes;
	private String deltag;
	public void setName(String name) {
	this.name = name;
	}
	public String getName() {
	return name;
	}

	public void setProId(String proId) {
	this.proId = proId;
	}
	public String getProId() {
	return proId;
	}

	public void setChangState(String changState) {
	this.changState = changState;
	}
	public String getChangState() {
	return changState;
	}

	public void setStuStateDes(String stuStateDes) {
	this.stuStateDes = stuStateDes;
	}
	public String getStuStateDes() {
	return stuStateDes;
	}

	public void setExamTime(String examTime) {
	this.examTime = examTime;
	}
	public String getExamTime() {
	return examTime;
	}

	public void setTeaId(String teaId) {
	this.teaId = teaId;
	}
	public String getTeaId() {
	return teaId;
	}

	public void setTeaName(String teaName) {
	this.teaName = teaName;
	}
	public String getTeaName() {
	return teaName;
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

	public void setTeaStateDes(String teaStateDes) {
	this.teaStateDes = teaStateDes;
	}
	public String getTeaStateDes() {
	return teaStateDes;
	}

	/**
	 * deltag is kept as text like the rest; what its value means is left to the code that reads
	 * it.
	 */
	public void setDeltag(String deltag) {
	this.deltag = deltag;
	}
	public String getDeltag() {
	return deltag;
	}

}
