/*
 * Carries one team entry with the same properties as CommunityHomeData, declared in a different
 * order, each a String with a plain getter and setter. Setters keep the exact reference passed and
 * getters return it, so no value is trimmed, parsed or validated and null stays null. The classes
 * share no supertype, so code that treats both alike must read or copy each property separately,
 * and a property added here does not appear in the other.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

public class CommunityMyjoinData implements Serializable {

	/**
	 * Declaration order has no effect on behaviour. Every count, time and flag below is text and
	 * needs parsing before it is compared or summed.
	 */
	private String id, teamName, teamLogo, teamDesc, teamNotice, createId, createName,

			createSchId, createSchName, createDepId, createDepName, createClaId,

			createClaName, number, createTime, deltag, teamSpan, followNum,

			zanNum, collectNum, ifHot, teamImg,

			commentNum;

	/**
	 * CommunityRecommendedData has no teamLogo, so copying an entry from this class into that one
	 * drops this value.
	 */
	public String getTeamLogo() {
		return teamLogo;
	}

	public void setTeamLogo(String teamLogo) {
		this.teamLogo = teamLogo;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public void setTeamName(String teamName) {
		this.teamName = teamName;
	}

	public String getTeamName() {
		return teamName;
	}

	public void setTeamDesc(String teamDesc) {
		this.teamDesc = teamDesc;
	}

	public String getTeamDesc() {
		return teamDesc;
	}

	public void setTeamNotice(String teamNotice) {
		this.teamNotice = teamNotice;
	}

	public String getTeamNotice() {
		return teamNotice;
	}

	public void setCreateId(String createId) {
		this.createId = createId;
	}

	public String getCreateId() {
		return createId;
	}

	public void setCreateName(String createName) {
		this.createName = createName;
	}

	public String getCreateName() {
		return createName;
	}

	public void setCreateSchId(String createSchId) {
		this.createSchId = createSchId;
	}

	public String getCreateSchId() {
		return createSchId;
	}

	public void setCreateSchName(String createSchName) {
		this.createSchName = createSchName;
	}

	public String getCreateSchName() {
		return createSchName;
	}

	public void setCreateDepId(String createDepId) {
		this.createDepId = createDepId;
	}

	public String getCreateDepId() {
		return createDepId;
	}

	public void setCreateDepName(String createDepName) {
		this.createDepName = createDepName;
	}

	public String getCreateDepName() {
		return createDepName;
	}

	public void setCreateClaId(String createClaId) {
		this.createClaId = createClaId;
	}

	public String getCreateClaId() {
		return createClaId;
	}

	public void setCreateClaName(String createClaName) {
		this.createClaName = createClaName;
	}

	public String getCreateClaName() {
		return createClaName;
	}

	/**
	 * number is independent text and is not computed from followNum or any other counter.
	 */
	public void setNumber(String number) {
		this.number = number;
	}

	public String getNumber() {
		return number;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setDeltag(String deltag) {
		this.deltag = deltag;
	}

	public String getDeltag() {
		return deltag;
	}

	/**
	 * teamSpan is stored as given, and this class attaches no unit or format to it.
	 */
	public void setTeamSpan(String teamSpan) {
		this.teamSpan = teamSpan;
	}

	public String getTeamSpan() {
		return teamSpan;
	}

	public void setFollowNum(String followNum) {
		this.followNum = followNum;
	}

	public String getFollowNum() {
		return followNum;
	}

	public void setZanNum(String zanNum) {
		this.zanNum = zanNum;
	}

	public String getZanNum() {
		return zanNum;
	}

	public void setCollectNum(String collectNum) {
		this.collectNum = collectNum;
	}

	public String getCollectNum() {
		return collectNum;
	}

	/**
	 * ifHot is not derived from zanNum, collectNum or commentNum; it holds only what the last
	 * setter passed.
	 */
	public void setIfHot(String ifHot) {
		this.ifHot = ifHot;
	}

	public String getIfHot() {
		return ifHot;
	}

	public void setTeamImg(String teamImg) {
		this.teamImg = teamImg;
	}

	public String getTeamImg() {
		return teamImg;
	}

	public void setCommentNum(String commentNum) {
		this.commentNum = commentNum;
	}

	public String getCommentNum() {
		return commentNum;
	}

}
