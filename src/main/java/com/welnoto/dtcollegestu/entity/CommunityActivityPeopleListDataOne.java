/*
 * Holds one membership row that joins team fields with nem-prefixed fields about a person, as
 * String properties behind plain accessors with nothing in between. Each setter keeps the exact
 * reference passed and each getter returns it, so null, empty or malformed values pass through
 * untouched. Counts, times and flags are text, which leaves all parsing to callers.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

public class CommunityActivityPeopleListDataOne implements Serializable {

    /**
     * Every field is a String, including addNum, shopNum and joinTime. Each id and name pair is
     * set separately, so setting nemSchId leaves nemSchName unchanged.
     */
    private String deltag,
			ifCreate, id, joinTime,
			teamId, teamName,
			addNum,
			shopNum,
			createId, createName, nemId,
			nemName, nemSchId, nemSchName,
			nemDeptId, nenDeptName, nemClaId, nemClaName, nemState, roler,
    		logo,
			sex;

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getSex() {
		return sex;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getLogo() {
		return logo;
	}

	/**
	 * The nemName getter comes after the addNum accessors, and together they still form the
	 * nemName property.
	 */
	public void setNemName(String nemName) {
		this.nemName = nemName;
	}

	public void setAddNum(String addNum) {
		this.addNum = addNum;
	}

	public String getAddNum() {
		return addNum;
	}

	public String getNemName() {
		return nemName;
	}

	/**
	 * ifCreate is stored as text, and this class gives no meaning to its values.
	 */
	public void setIfCreate(String ifCreate) {
		this.ifCreate = ifCreate;
	}

	public String getIfCreate() {
		return ifCreate;
	}

	public void setTeamName(String teamName) {
		this.teamName = teamName;
	}

	public String getTeamName() {
		return teamName;
	}

	public void setDeltag(String deltag) {
		this.deltag = deltag;
	}

	public String getDeltag() {
		return deltag;
	}

	public void setNemSchName(String nemSchName) {
		this.nemSchName = nemSchName;
	}

	public String getNemSchName() {
		return nemSchName;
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

	/**
	 * The nemClaId getter appears further down, after getNemDeptId.
	 */
	public void setNemClaId(String nemClaId) {
		this.nemClaId = nemClaId;
	}

	public void setJoinTime(String joinTime) {
		this.joinTime = joinTime;
	}

	public String getJoinTime() {
		return joinTime;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public void setNemDeptId(String nemDeptId) {
		this.nemDeptId = nemDeptId;
	}

	public String getNemDeptId() {
		return nemDeptId;
	}

    public String getNemClaId() {
		return nemClaId;
	}

    public void setNemClaName(String nemClaName) {
		this.nemClaName = nemClaName;
	}

	public String getNemClaName() {
		return nemClaName;
	}

    public void setNemState(String nemState) {
		this.nemState = nemState;
	}

	public String getNemState() {
		return nemState;
	}

    /**
     * The accessor pair uses the spelling nenDeptName, so the bean property is nenDeptName while
     * its id partner is nemDeptId. Copying by name between them must handle the differing prefix.
     */
    public void setNenDeptName(String nenDeptName) {
		this.nenDeptName = nenDeptName;
	}

	public String getNenDeptName() {
		return nenDeptName;
	}

    public void setNemId(String nemId) {
		this.nemId = nemId;
	}

	public String getNemId() {
		return nemId;
	}

    public void setNemSchId(String nemSchId) {
		this.nemSchId = nemSchId;
	}

	public String getNemSchId() {
		return nemSchId;
	}

	public void setRoler(String roler) {
		this.roler = roler;
	}

	public String getRoler() {
		return roler;
	}

	/**
	 * shopNum and addNum are text, so comparing "10" with "9" as Strings puts "10" first; parse
	 * them before sorting or summing.
	 */
	public void setShopNum(String shopNum) {
		this.shopNum = shopNum;
	}

	public String getShopNum() {
		return shopNum;
	}

	public void setCreateName(String createName) {
		this.createName = createName;
	}

	public String getCreateName() {
		return createName;
	}

}
