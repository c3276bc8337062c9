/*
 * Holds a flat record of string fields, each with a matching getter and setter and nothing else.
 * Location data appears as ids (provinId, cityId, countyId), as names (provinName, cityName,
 * countyName) and as latitude and longitude. Each of these values is set on its own, so the class
 * does not keep ids, names or coordinates consistent. All fields start as null, and the getters
 * return them unchanged.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

//实习单位
public class PracticePlanCompanyEntity implements Serializable{
	/**
	 * The class is Serializable without a declared serialVersionUID, so the runtime computes one
	 * from the field set, and any field change breaks reading instances serialized before it.
	 */
	private String address;
	private String provinName;
	/**
	 * latitude and longitude are text, so any distance or map calculation must parse them; for
	 * example, Double.parseDouble(getLatitude()) throws NumberFormatException on empty text and
	 * NullPointerException when the field is unset.
	 */
	private String latitude;
	private String deltag;
	private String cityId;
	private String comPhone;
	private String workTime;
	private String provinId;
	private String comDes;
	private String ifCoopera;
	private String schId;
	private String cityName;
	private String countyId;
	/**
	 * startTime, closeTime and workTime are free text; no format is enforced, and nothing checks
	 * that start comes before close.
	 */
	private String closeTime;
	private String schName;
	/**
	 * comScore is a string, so sorting by it without parsing compares text, which puts "10" before
	 * "9".
	 */
	private String comScore;
	private String startTime;
	private String id;
	private String comName;
	private String comLog;
	private String entryMode;
	private String longitude;
	private String countyName;
	private String netcomLog;
	private String comContacts;



	public void setComContacts(String comContacts) {
	this.comContacts = comContacts;
	}
	public String getComContacts() {
	return comContacts;
	}

	public void setAddress(String address) {
	this.address = address;
	}
	public String getAddress() {
	return address;
	}

	public void setProvinName(String provinName) {
	this.provinName = provinName;
	}
	public String getProvinName() {
	return provinName;
	}

	public void setLatitude(String latitude) {
	this.latitude = latitude;
	}
	public String getLatitude() {
	return latitude;
	}

	public void setDeltag(String deltag) {
	this.deltag = deltag;
	}
	public String getDeltag() {
	return deltag;
	}

	public void setCityId(String cityId) {
	this.cityId = cityId;
	}
	public String getCityId() {
	return cityId;
	}

	public void setComPhone(String comPhone) {
	this.comPhone = comPhone;
	}
	public String getComPhone() {
	return comPhone;
	}

	public void setWorkTime(String workTime) {
	this.workTime = workTime;
	}
	public String getWorkTime() {
	return workTime;
	}

	public void setProvinId(String provinId) {
	this.provinId = provinId;
	}
	public String getProvinId() {
	return provinId;
	}

	public void setComDes(String comDes) {
	this.comDes = comDes;
	}
	public String getComDes() {
	return comDes;
	}

	public void setIfCoopera(String ifCoopera) {
	this.ifCoopera = ifCoopera;
	}
	public String getIfCoopera() {
	return ifCoopera;
	}

	public void setSchId(String schId) {
	this.schId = schId;
	}
	public String getSchId() {
	return schId;
	}

	public void setCityName(String cityName) {
	this.cityName = cityName;
	}
	public String getCityName() {
	return cityName;
	}

	public void setCountyId(String countyId) {
	this.countyId = countyId;
	}
	public String getCountyId() {
	return countyId;
	}

	public void setCloseTime(String closeTime) {
	this.closeTime = closeTime;
	}
	public String getCloseTime() {
	return closeTime;
	}

	public void setSchName(String schName) {
	this.schName = schName;
	}
	public String getSchName() {
	return schName;
	}

	public void setComScore(String comScore) {
	this.comScore = comScore;
	}
	public String getComScore() {
	return comScore;
	}

	public void setStartTime(String startTime) {
	this.startTime = startTime;
	}
	public String getStartTime() {
	return startTime;
	}

	public void setId(String id) {
	this.id = id;
	}
	public String getId() {
	return id;
	}

	public void setComName(String comName) {
	this.comName = comName;
	}
	public String getComName() {
	return comName;
	}

	public void setComLog(String comLog) {
	this.comLog = comLog;
	}
	public String getComLog() {
	return comLog;
	}

	public void setEntryMode(String entryMode) {
	this.entryMode = entryMode;
	}
	public String getEntryMode() {
	return entryMode;
	}

	public void setLongitude(String longitude) {
	this.longitude = longitude;
	}
	public String getLongitude() {
	return longitude;
	}

	public void setCountyName(String countyName) {
	this.countyName = countyName;
	}
	public String getCountyName() {
	return countyName;
	}

	/**
	 * comLog and netcomLog are separate fields with independent setters, so setting one never
	 * fills the other.
	 */
	public void setNetcomLog(String netcomLog) {
	this.netcomLog = netcomLog;
	}
	public String getNetcomLog() {
	return netcomLog;
	}

}
