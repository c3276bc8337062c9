/*
 * Holds one record of a posted need, the people on both sides of it and its order state, as String
 * properties that callers fill through setters and read through getters. No method computes,
 * converts or checks anything. Each setter stores the reference it is given and the matching
 * getter returns it, so null or empty input stays exactly as passed. Times, counts, money and
 * flags are all Strings, so any parsing, comparison or arithmetic happens outside this class, and
 * nothing ties one field to another.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

/**
 * Every field is a String, so default Java serialization covers the whole state. No
 * serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing or
 * renaming a member makes earlier serialized instances unreadable.
 */
public class CommunityActivityPeopleListData implements Serializable {

	/**
	 * 抢单的
	 */
	private String serverType,robLable,robId,robName,robClaId,robClaName,
			robDepId,robDepName,robSchId,robSchName,robSex,
	// 发布的
			createId, createName, createMajorId, createMajorName, createClaId,
			createClaName, createDepId, createDepName, createSchId,
			createSchName, roblogo, createSex, robSchCode, 
			createSchCode, robPhone, robMajorId, robMajorName, createTime,
	// 需求的
			needId, needName, needNum, needType, needTypeId, needTypeName,
			needContent, needScope, payType, payMoney, needClassId,
			needClassName, needGoods,

	// 订单的
			deltag, id, isRob, confirmNum,
			startTime, endTime,joinNum,

			orderTime;

    /**
     * needClassName is independent of needClassId, and setting one never updates the other, so a
     * caller that changes the class must set both to keep them matching.
     */
    public void setNeedClassName(String needClassName) {
		this.needClassName = needClassName;
	}

	public String getNeedClassName() {
		return needClassName;
	}

	/**
	 * robPhone is stored verbatim with no format check, so any normalisation of the number must
	 * happen before it is set.
	 */
	public void setRobPhone(String robPhone) {
		this.robPhone = robPhone;
	}

	public String getRobPhone() {
		return robPhone;
	}

	/**
	 * needContent is neither trimmed nor length-limited here, so it comes back exactly as it was
	 * passed in.
	 */
	public void setNeedContent(String needContent) {
		this.needContent = needContent;
	}

	public String getNeedContent() {
		return needContent;
	}

	public void setRobSex(String robSex) {
		this.robSex = robSex;
	}

	public String getRobSex() {
		return robSex;
	}

	/**
	 * endTime and startTime are plain Strings, and nothing checks that the end follows the start;
	 * a caller that needs that order must compare parsed values itself.
	 */
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getEndTime() {
		return endTime;
	}

	/**
	 * The startTime getter appears further down, after getCreateClaId; the two still form one bean
	 * property named startTime.
	 */
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	/**
	 * Under JavaBeans naming the property is spelled robLable, so any name-based mapping must use
	 * that exact spelling.
	 */
	public void setRobLable(String robLable) {
		this.robLable = robLable;
	}

	public String getRobLable() {
		return robLable;
	}

	public void setCreateName(String createName) {
		this.createName = createName;
	}

	public String getCreateName() {
		return createName;
	}

	public String getServerType() {
		return serverType;
	}

	public void setServerType(String serverType) {
		this.serverType = serverType;
	}

	public void setCreateClaId(String createClaId) {
		this.createClaId = createClaId;
	}

	public String getCreateClaId() {
		return createClaId;
	}

	public String getStartTime() {
		return startTime;
	}

	/**
	 * createTime is filled only from this setter and never from the clock or from orderTime.
	 */
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getCreateTime() {
		return createTime;
	}

	/**
	 * payType and payMoney are set independently, and nothing here ties a payMoney value to any
	 * payType.
	 */
	public void setPayType(String payType) {
		this.payType = payType;
	}

	public String getPayType() {
		return payType;
	}

	public void setCreateClaName(String createClaName) {
		this.createClaName = createClaName;
	}

	public String getCreateClaName() {
		return createClaName;
	}

	public void setCreateSex(String createSex) {
		this.createSex = createSex;
	}

	public String getCreateSex() {
		return createSex;
	}

	public void setRobMajorName(String robMajorName) {
		this.robMajorName = robMajorName;
	}

	public String getRobMajorName() {
		return robMajorName;
	}

	/**
	 * The property is named roblogo with a lowercase l, unlike the camel-cased rob fields, so
	 * bean-style lookups go through getRoblogo and setRoblogo.
	 */
	public void setRoblogo(String roblogo) {
		this.roblogo = roblogo;
	}

	public String getRoblogo() {
		return roblogo;
	}

	public void setRobSchId(String robSchId) {
		this.robSchId = robSchId;
	}

	public String getRobSchId() {
		return robSchId;
	}

	public void setRobSchName(String robSchName) {
		this.robSchName = robSchName;
	}

	public String getRobSchName() {
		return robSchName;
	}

	public void setRobClaName(String robClaName) {
		this.robClaName = robClaName;
	}

	public String getRobClaName() {
		return robClaName;
	}

	public void setRobDepId(String robDepId) {
		this.robDepId = robDepId;
	}

	public String getRobDepId() {
		return robDepId;
	}

	public void setRobDepName(String robDepName) {
		this.robDepName = robDepName;
	}

	public String getRobDepName() {
		return robDepName;
	}

	/**
	 * payMoney is text, not a number, so summing amounts means parsing each one first; for
	 * example, new BigDecimal("12.50") keeps the two decimal places.
	 */
	public void setPayMoney(String payMoney) {
		this.payMoney = payMoney;
	}

	public String getPayMoney() {
		return payMoney;
	}

	public void setRobId(String robId) {
		this.robId = robId;
	}

	public String getRobId() {
		return robId;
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

	public void setCreateSchCode(String createSchCode) {
		this.createSchCode = createSchCode;
	}

	public String getCreateSchCode() {
		return createSchCode;
	}

	/**
	 * needNum is held as text, so String.compareTo puts "10" before "9"; parse it to an integer
	 * before ordering or adding counts.
	 */
	public void setNeedNum(String needNum) {
		this.needNum = needNum;
	}

	public String getNeedNum() {
		return needNum;
	}

	public void setNeedScope(String needScope) {
		this.needScope = needScope;
	}

	public String getNeedScope() {
		return needScope;
	}

	/**
	 * isRob is a String, not a boolean, so its getter is getIsRob rather than isRob() and the bean
	 * property keeps the name isRob. This class gives no meaning to its values.
	 */
	public void setIsRob(String isRob) {
		this.isRob = isRob;
	}

	public String getIsRob() {
		return isRob;
	}

	public void setRobMajorId(String robMajorId) {
		this.robMajorId = robMajorId;
	}

	public String getRobMajorId() {
		return robMajorId;
	}

	public void setNeedTypeId(String needTypeId) {
		this.needTypeId = needTypeId;
	}

	public String getNeedTypeId() {
		return needTypeId;
	}

	public void setNeedClassId(String needClassId) {
		this.needClassId = needClassId;
	}

	public String getNeedClassId() {
		return needClassId;
	}

	public void setRobClaId(String robClaId) {
		this.robClaId = robClaId;
	}

	public String getRobClaId() {
		return robClaId;
	}

	/**
	 * deltag is only stored, and this class never hides or filters a record based on it.
	 */
	public void setDeltag(String deltag) {
		this.deltag = deltag;
	}

	public String getDeltag() {
		return deltag;
	}

	/**
	 * confirmNum and joinNum are independent text counts, and nothing keeps confirmNum at or below
	 * joinNum or needNum.
	 */
	public void setConfirmNum(String confirmNum) {
		this.confirmNum = confirmNum;
	}

	public String getConfirmNum() {
		return confirmNum;
	}

	public void setJoinNum(String joinNum) {
		this.joinNum = joinNum;
	}

	public String getJoinNum() {
		return joinNum;
	}

	/**
	 * createId and robId are separate fields, so a record can hold the same id in both; nothing
	 * compares them.
	 */
	public void setCreateId(String createId) {
		this.createId = createId;
	}

	public String getCreateId() {
		return createId;
	}

	public void setNeedTypeName(String needTypeName) {
		this.needTypeName = needTypeName;
	}

	public String getNeedTypeName() {
		return needTypeName;
	}

	public void setNeedType(String needType) {
		this.needType = needType;
	}

	public String getNeedType() {
		return needType;
	}

	public void setCreateDepName(String createDepName) {
		this.createDepName = createDepName;
	}

	public String getCreateDepName() {
		return createDepName;
	}

	public void setCreateDepId(String createDepId) {
		this.createDepId = createDepId;
	}

	public String getCreateDepId() {
		return createDepId;
	}

	public void setCreateMajorName(String createMajorName) {
		this.createMajorName = createMajorName;
	}

	public String getCreateMajorName() {
		return createMajorName;
	}

	public void setCreateMajorId(String createMajorId) {
		this.createMajorId = createMajorId;
	}

	public String getCreateMajorId() {
		return createMajorId;
	}

	public void setRobName(String robName) {
		this.robName = robName;
	}

	public String getRobName() {
		return robName;
	}

	/**
	 * orderTime is not derived from startTime or createTime; each one comes only from its own
	 * setter.
	 */
	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

	public String getOrderTime() {
		return orderTime;
	}

	public void setNeedName(String needName) {
		this.needName = needName;
	}

	public String getNeedName() {
		return needName;
	}

	public void setNeedId(String needId) {
		this.needId = needId;
	}

	public String getNeedId() {
		return needId;
	}

	/**
	 * id is separate from needId, and setting one leaves the other untouched.
	 */
	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public void setRobSchCode(String robSchCode) {
		this.robSchCode = robSchCode;
	}

	public String getRobSchCode() {
		return robSchCode;
	}

	/**
	 * needGoods is stored exactly as passed, including null.
	 */
	public void setNeedGoods(String needGoods) {
		this.needGoods = needGoods;
	}

	public String getNeedGoods() {
		return needGoods;
	}

}
