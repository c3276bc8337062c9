/*
 * Carries 50 text values for one record, grouped by name prefix into need details, create details,
 * project location, money amounts and counts. Every getter and setter pair stores and returns its
 * value unchanged, with no parsing, checks or links between fields. Only the implicit no-argument
 * constructor exists, so every field starts null. Serializable lets whole instances be passed by
 * Java serialization.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

/**
 * No serialVersionUID, equals or hashCode is declared. The JVM derives a serial id from the
 * members, so changing them stops older serialized copies from being read, and two instances with
 * equal values are still unequal objects.
 */
public class FragmentOneMutualHelpData implements Serializable {

	/**
	 * Province, city and county each have an id and a name stored separately, with no check that a
	 * name matches its id or that the county lies in the city.
	 */
	private String projectCountyId;
	/**
	 * createTime, updateTime, startTime and endTime are plain text. Nothing parses them or checks
	 * that endTime comes after startTime, so reversed or empty values are kept as given.
	 */
	private String createTime;
	/**
	 * needState, needStage and state are three independent fields; setting one leaves the other
	 * two unchanged, so code that needs them to agree must set each.
	 */
	private String needState;
	private String deltag;
	/**
	 * The create-prefixed fields hold school, department, major and class values with both id and
	 * name. They are not tied to any other object, so a change made elsewhere does not reach them.
	 */
	private String createPhone;
	private String createMajorName;
	private String createMajorId;
	private String needStage;
	/**
	 * supportNum, needNum, joinNum, followNum and confirmNum are counts held as text, so any
	 * comparison such as joinNum against needNum must parse both. Compared as text, "9" sorts
	 * after "10".
	 */
	private String supportNum;
	private String needClassId;
	private String endTime;
	private String needNum;
	private String id;
	private String startTime;
	private String projectCountyName;
	private String createSchCode;
	private String needPictures;
	private String createSex;
	private String createLogo;
	private String needTypeName;
	private String joinNum;
	private String createDepId;
	private String createSchId;
	private String needContent;
	private String createDepName;
	private String needScope;
	private String createId;
	private String followNum;
	private String createSchName;
	private String updateTime;
	private String returnContent;
	private String projectCityId;
	private String createClaName;
	private String needLogo;
	private String createName;
	private String needTypeId;
	/**
	 * returnMoney and payMoney are text, so sums need parsing. Parsing "0.10" with Double gives a
	 * binary approximation, while BigDecimal keeps it exact.
	 */
	private String returnMoney;
	private String serverType;
	/**
	 * These accessors expose bean properties named projectProviceId and projectProviceName exactly
	 * as written, so any name-based mapping must use that spelling.
	 */
	private String projectProviceId;
	private String payMoney;
	private String createClaId;
	private String needGoods;
	private String projectCityName;
	private String needName;
	/**
	 * payType and serverType are kept as given text; no set of allowed values is enforced here.
	 */
	private String payType;
	private String createNo;
	private String confirmNum;
	/**
	 * completionRate is stored as given and is not computed from the count fields here, so it can
	 * disagree with them until the caller sets it again.
	 */
	private String completionRate;
	private String projectProviceName;
	private String state;

	public void setState(String state) {
		this.state = state;
	}

	public String getState() {
		return state;
	}

	/**
	 * Each setter overwrites its field with no check, so passing null clears a value.
	 */
	public void setProjectCountyId(String projectCountyId) {
		this.projectCountyId = projectCountyId;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setNeedState(String needState) {
		this.needState = needState;
	}

	public void setDeltag(String deltag) {
		this.deltag = deltag;
	}

	public void setCreatePhone(String createPhone) {
		this.createPhone = createPhone;
	}

	public void setCreateMajorName(String createMajorName) {
		this.createMajorName = createMajorName;
	}

	public void setCreateMajorId(String createMajorId) {
		this.createMajorId = createMajorId;
	}

	public void setNeedStage(String needStage) {
		this.needStage = needStage;
	}

	public void setSupportNum(String supportNum) {
		this.supportNum = supportNum;
	}

	public void setNeedClassId(String needClassId) {
		this.needClassId = needClassId;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setNeedNum(String needNum) {
		this.needNum = needNum;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setProjectCountyName(String projectCountyName) {
		this.projectCountyName = projectCountyName;
	}

	public void setCreateSchCode(String createSchCode) {
		this.createSchCode = createSchCode;
	}

	public void setNeedPictures(String needPictures) {
		this.needPictures = needPictures;
	}

	public void setCreateSex(String createSex) {
		this.createSex = createSex;
	}

	public void setCreateLogo(String createLogo) {
		this.createLogo = createLogo;
	}

	public void setNeedTypeName(String needTypeName) {
		this.needTypeName = needTypeName;
	}

	public void setJoinNum(String joinNum) {
		this.joinNum = joinNum;
	}

	public void setCreateDepId(String createDepId) {
		this.createDepId = createDepId;
	}

	public void setCreateSchId(String createSchId) {
		this.createSchId = createSchId;
	}

	public void setNeedContent(String needContent) {
		this.needContent = needContent;
	}

	public void setCreateDepName(String createDepName) {
		this.createDepName = createDepName;
	}

	public void setNeedScope(String needScope) {
		this.needScope = needScope;
	}

	public void setCreateId(String createId) {
		this.createId = createId;
	}

	public void setFollowNum(String followNum) {
		this.followNum = followNum;
	}

	public void setCreateSchName(String createSchName) {
		this.createSchName = createSchName;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public void setReturnContent(String returnContent) {
		this.returnContent = returnContent;
	}

	public void setProjectCityId(String projectCityId) {
		this.projectCityId = projectCityId;
	}

	public void setCreateClaName(String createClaName) {
		this.createClaName = createClaName;
	}

	public void setNeedLogo(String needLogo) {
		this.needLogo = needLogo;
	}

	public void setCreateName(String createName) {
		this.createName = createName;
	}

	public void setNeedTypeId(String needTypeId) {
		this.needTypeId = needTypeId;
	}

	public void setReturnMoney(String returnMoney) {
		this.returnMoney = returnMoney;
	}

	public void setServerType(String serverType) {
		this.serverType = serverType;
	}

	public void setProjectProviceId(String projectProviceId) {
		this.projectProviceId = projectProviceId;
	}

	public void setPayMoney(String payMoney) {
		this.payMoney = payMoney;
	}

	public void setCreateClaId(String createClaId) {
		this.createClaId = createClaId;
	}

	public void setNeedGoods(String needGoods) {
		this.needGoods = needGoods;
	}

	public void setProjectCityName(String projectCityName) {
		this.projectCityName = projectCityName;
	}

	public void setNeedName(String needName) {
		this.needName = needName;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public void setCreateNo(String createNo) {
		this.createNo = createNo;
	}

	public void setConfirmNum(String confirmNum) {
		this.confirmNum = confirmNum;
	}

	public void setCompletionRate(String completionRate) {
		this.completionRate = completionRate;
	}

	public void setProjectProviceName(String projectProviceName) {
		this.projectProviceName = projectProviceName;
	}

	/**
	 * Each getter returns its field as last set, or null if its setter was never called.
	 */
	public String getProjectCountyId() {
		return projectCountyId;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getNeedState() {
		return needState;
	}

	public String getDeltag() {
		return deltag;
	}

	public String getCreatePhone() {
		return createPhone;
	}

	public String getCreateMajorName() {
		return createMajorName;
	}

	public String getCreateMajorId() {
		return createMajorId;
	}

	public String getNeedStage() {
		return needStage;
	}

	public String getSupportNum() {
		return supportNum;
	}

	public String getNeedClassId() {
		return needClassId;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getNeedNum() {
		return needNum;
	}

	public String getId() {
		return id;
	}

	public String getStartTime() {
		return startTime;
	}

	public String getProjectCountyName() {
		return projectCountyName;
	}

	public String getCreateSchCode() {
		return createSchCode;
	}

	public String getNeedPictures() {
		return needPictures;
	}

	public String getCreateSex() {
		return createSex;
	}

	public String getCreateLogo() {
		return createLogo;
	}

	public String getNeedTypeName() {
		return needTypeName;
	}

	public String getJoinNum() {
		return joinNum;
	}

	public String getCreateDepId() {
		return createDepId;
	}

	public String getCreateSchId() {
		return createSchId;
	}

	public String getNeedContent() {
		return needContent;
	}

	public String getCreateDepName() {
		return createDepName;
	}

	public String getNeedScope() {
		return needScope;
	}

	public String getCreateId() {
		return createId;
	}

	public String getFollowNum() {
		return followNum;
	}

	public String getCreateSchName() {
		return createSchName;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public String getReturnContent() {
		return returnContent;
	}

	public String getProjectCityId() {
		return projectCityId;
	}

	public String getCreateClaName() {
		return createClaName;
	}

	public String getNeedLogo() {
		return needLogo;
	}

	public String getCreateName() {
		return createName;
	}

	public String getNeedTypeId() {
		return needTypeId;
	}

	public String getReturnMoney() {
		return returnMoney;
	}

	public String getServerType() {
		return serverType;
	}

	public String getProjectProviceId() {
		return projectProviceId;
	}

	public String getPayMoney() {
		return payMoney;
	}

	public String getCreateClaId() {
		return createClaId;
	}

	public String getNeedGoods() {
		return needGoods;
	}

	public String getProjectCityName() {
		return projectCityName;
	}

	public String getNeedName() {
		return needName;
	}

	public String getPayType() {
		return payType;
	}

	public String getCreateNo() {
		return createNo;
	}

	public String getConfirmNum() {
		return confirmNum;
	}

	public String getCompletionRate() {
		return completionRate;
	}

	public String getProjectProviceName() {
		return projectProviceName;
	}
}
