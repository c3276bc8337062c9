/*
 * Carries 29 text values for one record through getter and setter pairs that store and return each
 * value unchanged. Instances start from the implicit no-argument constructor with every field
 * null, so a reader must expect null for anything the filling code did not set. Serializable lets
 * whole instances be passed by Java serialization.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the members; changing them stops
 * copies serialized before the change from being read.
 */
public class FragmentFiveGoodsData implements Serializable {

	/**
	 * Names and ids of the same kind (team, department, class, major, school, type) are stored
	 * side by side with no link between them, so setting one never updates its partner.
	 */
	private String teamName;
	private String deltag;
	private String depName;
	private String shelftime;
	private String claId;
	private String teamId;
	private String depId;
	private String accountNumber;
	private String id;
	private String schId;
	/**
	 * Counts such as goodNum, followNum, commentNum and collectionNum are text. Raising one means
	 * parsing it, adding, and writing the new text back through its setter, and a null or
	 * non-numeric value would make Integer.parseInt throw.
	 */
	private String goodNum;
	private String typeid;
	private String goodsfineness;
	private String schName;
	private String goodName;
	private String createId;
	private String followNum;
	private String logo;
	/**
	 * newPrice and price are separate text fields. Nothing here keeps them related, compares them
	 * or fixes a number format, so any difference between them is worked out by the caller.
	 */
	private String newPrice;
	private String claName;
	private String goodDes;
	private String createName;
	/**
	 * isno and deltag are kept as the text given; nothing here restricts their values.
	 */
	private String isno;
	private String majorId;
	private String typeName;
	private String commentNum;
	private String price;
	private String collectionNum;
	private String majorName;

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

	public void setDepName(String depName) {
		this.depName = depName;
	}

	public String getDepName() {
		return depName;
	}

	public void setShelftime(String shelftime) {
		this.shelftime = shelftime;
	}

	public String getShelftime() {
		return shelftime;
	}

	public void setClaId(String claId) {
		this.claId = claId;
	}

	public String getClaId() {
		return claId;
	}

	public void setTeamId(String teamId) {
		this.teamId = teamId;
	}

	public String getTeamId() {
		return teamId;
	}

	public void setDepId(String depId) {
		this.depId = depId;
	}

	public String getDepId() {
		return depId;
	}

	/**
	 * No equals or hashCode is defined, so two instances with the same id are still different
	 * objects in sets and maps.
	 */
	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public void setSchId(String schId) {
		this.schId = schId;
	}

	public String getSchId() {
		return schId;
	}

	public void setGoodNum(String goodNum) {
		this.goodNum = goodNum;
	}

	public String getGoodNum() {
		return goodNum;
	}

	public void setTypeid(String typeid) {
		this.typeid = typeid;
	}

	public String getTypeid() {
		return typeid;
	}

	public void setGoodsfineness(String goodsfineness) {
		this.goodsfineness = goodsfineness;
	}

	public String getGoodsfineness() {
		return goodsfineness;
	}

	public void setSchName(String schName) {
		this.schName = schName;
	}

	public String getSchName() {
		return schName;
	}

	public void setGoodName(String goodName) {
		this.goodName = goodName;
	}

	public String getGoodName() {
		return goodName;
	}

	public void setCreateId(String createId) {
		this.createId = createId;
	}

	public String getCreateId() {
		return createId;
	}

	public void setFollowNum(String followNum) {
		this.followNum = followNum;
	}

	public String getFollowNum() {
		return followNum;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getLogo() {
		return logo;
	}

	public void setNewPrice(String newPrice) {
		this.newPrice = newPrice;
	}

	public String getNewPrice() {
		return newPrice;
	}

	public void setClaName(String claName) {
		this.claName = claName;
	}

	public String getClaName() {
		return claName;
	}

	public void setGoodDes(String goodDes) {
		this.goodDes = goodDes;
	}

	public String getGoodDes() {
		return goodDes;
	}

	public void setCreateName(String createName) {
		this.createName = createName;
	}

	public String getCreateName() {
		return createName;
	}

	public void setMajorId(String majorId) {
		this.majorId = majorId;
	}

	public String getMajorId() {
		return majorId;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setCommentNum(String commentNum) {
		this.commentNum = commentNum;
	}

	public String getCommentNum() {
		return commentNum;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getPrice() {
		return price;
	}

	public void setCollectionNum(String collectionNum) {
		this.collectionNum = collectionNum;
	}

	public String getCollectionNum() {
		return collectionNum;
	}

	public void setMajorName(String majorName) {
		this.majorName = majorName;
	}

	public String getMajorName() {
		return majorName;
	}

	public void setIsno(String isno) {
		this.isno = isno;
	}

	public String getIsno() {
		return isno;
	}
}
