/*
 * Stores nine string fields as one summary record, each with a plain getter and setter. Nothing
 * here computes or checks the totals, so count, lated and overtime hold whatever text their
 * setters received.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

public class PracticeAttendanceSummaryEntity implements Serializable{
	/**
	 * ifOut and quan have no fixed format here; like the other fields they are text, so code that
	 * sums or compares them must parse them and handle null.
	 */
	private String ifOut;
	private String quan;
	private String day;
	private String noLeave;
	private String noSign;
	private String lated;//迟到
	private String leaved;//早退
	private String count;//总时间
	private String overtime;//实习时长
	
	
	public void setIfOut(String ifOut) {
		this.ifOut = ifOut;
	}
	public String getIfOut() {
		return ifOut;
	}
	public void setQuan(String quan) {
		this.quan = quan;
	}
	public String getQuan() {
		return quan;
	}
	public void setDay(String day) {
		this.day = day;
	}
	public String getDay() {
		return day;
	}
	public void setNoLeave(String noLeave) {
		this.noLeave = noLeave;
	}
	public String getNoLeave() {
		return noLeave;
	}
	public void setNoSign(String noSign) {
		this.noSign = noSign;
	}
	public String getNoSign() {
		return noSign;
	}
	public void setLated(String lated) {
		this.lated = lated;
	}
	public String getLated() {
		return lated;
	}
	public void setLeaved(String leaved) {
		this.leaved = leaved;
	}
	public String getLeaved() {
		return leaved;
	}
	public void setCount(String count) {
		this.count = count;
	}
	public String getCount() {
		return count;
	}
	public void setOvertime(String overtime) {
		this.overtime = overtime;
	}
	public String getOvertime() {
		return overtime;
	}
	
	
	
}
