/*
 * Carries one team entry with the same properties as CommunityMyjoinData except teamLogo, each a
 * String behind a plain getter and setter. No method checks or converts a value, so what a setter
 * receives is what the getter returns, null included. There is no logo field here, so copying an
 * entry from CommunityHomeData or CommunityMyjoinData into this class loses the logo.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

public class CommunityRecommendedData implements Serializable {
    /**
     * All twenty-two fields are Strings, so counts such as zanNum sort as text: "100" precedes
     * "20" under String.compareTo. Parse them to numbers before ordering.
     */
    private String id,teamName,teamDesc,teamNotice,createId,createName,createSchId,
            createSchName,createDepId,createDepName,createClaId,createClaName,number,
            createTime,deltag,teamSpan,followNum,zanNum,collectNum,ifHot,teamImg,commentNum;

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

	/**
	 * createId is independent of createName and the other create fields, so changing one leaves
	 * the rest as they were.
	 */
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

	public void setNumber(String number) {
		this.number = number;
	}

	public String getNumber() {
		return number;
	}

	/**
	 * createTime is text with no format check, so sorting it as a String matches time order only
	 * when every value uses the same fixed-width layout.
	 */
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
	 * ifHot holds only what was last set and is not computed from the counters.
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

	/**
	 * commentNum passes through unchanged like the other fields, so a null stays null and callers
	 * must handle it.
	 */
	public void setCommentNum(String commentNum) {
		this.commentNum = commentNum;
	}

	public String getCommentNum() {
		return commentNum;
	}

}
