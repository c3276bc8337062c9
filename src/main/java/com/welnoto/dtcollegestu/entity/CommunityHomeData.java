/*
 * Describes one team as shown in a list, with its text, images, creator fields and counters, all
 * as String properties behind paired accessors. No method derives or checks anything, so each
 * value is exactly what the last setter received, null included. CommunityMyjoinData has the same
 * properties, and CommunityRecommendedData has all of them except teamLogo. The classes share no
 * supertype, so moving data between them means copying each field by hand.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

public class CommunityHomeData implements Serializable {

	/**
	 * followNum, zanNum, collectNum and commentNum are text, so "9" + 1 in Java gives "91"; parse
	 * them before any arithmetic.
	 */
	private String teamSpan, teamImg, followNum, zanNum, collectNum, commentNum,

			deltag, createTime, createDepName, ifHot,

			number,

			createClaId, createClaName,

			teamName, teamLogo,

			id, teamDesc, teamNotice, createId, createName,
			createDepId,

			createSchId, createSchName;

    public void setTeamName(String teamName) {
		this.teamName = teamName;
	}

	public String getTeamName() {
		return teamName;
	}

    public void setCreateDepName(String createDepName) {
		this.createDepName = createDepName;
	}

	public String getCreateDepName() {
		return createDepName;
	}

    public void setTeamLogo(String teamLogo) {
		this.teamLogo = teamLogo;
	}

	public String getTeamLogo() {
		return teamLogo;
	}

	public void setCreateSchName(String createSchName) {
		this.createSchName = createSchName;
	}

	public String getCreateSchName() {
		return createSchName;
	}

	public void setZanNum(String zanNum) {
		this.zanNum = zanNum;
	}

	public String getZanNum() {
		return zanNum;
	}

	/**
	 * ifHot is only stored, and this class never sets it from the counters.
	 */
	public void setIfHot(String ifHot) {
		this.ifHot = ifHot;
	}

	public String getIfHot() {
		return ifHot;
	}

	/**
	 * deltag is kept as given, and records are not filtered on it here.
	 */
	public void setDeltag(String deltag) {
		this.deltag = deltag;
	}

	public String getDeltag() {
		return deltag;
	}

	public void setCollectNum(String collectNum) {
		this.collectNum = collectNum;
	}

	public String getCollectNum() {
		return collectNum;
	}

	public void setTeamDesc(String teamDesc) {
		this.teamDesc = teamDesc;
	}

	public String getTeamDesc() {
		return teamDesc;
	}

	public void setTeamSpan(String teamSpan) {
		this.teamSpan = teamSpan;
	}

	public String getTeamSpan() {
		return teamSpan;
	}

	public void setCreateClaName(String createClaName) {
		this.createClaName = createClaName;
	}

	public String getCreateClaName() {
		return createClaName;
	}

	public void setCommentNum(String commentNum) {
		this.commentNum = commentNum;
	}

	public String getCommentNum() {
		return commentNum;
	}

	public void setCreateClaId(String createClaId) {
		this.createClaId = createClaId;
	}

	public String getCreateClaId() {
		return createClaId;
	}

	/**
	 * number is a String like the counters, and nothing ties it to any other field.
	 */
	public void setNumber(String number) {
		this.number = number;
	}

	public String getNumber() {
		return number;
	}

	public void setFollowNum(String followNum) {
		this.followNum = followNum;
	}

	public String getFollowNum() {
		return followNum;
	}

	public void setTeamNotice(String teamNotice) {
		this.teamNotice = teamNotice;
	}

	public String getTeamNotice() {
		return teamNotice;
	}

	public void setTeamImg(String teamImg) {
		this.teamImg = teamImg;
	}

	public String getTeamImg() {
		return teamImg;
	}

	/**
	 * The createSchId getter sits near the end of the class, after getCreateName.
	 */
	public void setCreateSchId(String createSchId) {
		this.createSchId = createSchId;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateId(String createId) {
		this.createId = createId;
	}

	public String getCreateId() {
		return createId;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public void setCreateName(String createName) {
		this.createName = createName;
	}

	public String getCreateName() {
		return createName;
	}

	public String getCreateSchId() {
		return createSchId;
	}

    public void setCreateDepId(String createDepId) {
		this.createDepId = createDepId;
	}

	public String getCreateDepId() {
		return createDepId;
	}
}
