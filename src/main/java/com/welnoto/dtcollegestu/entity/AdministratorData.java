/*
 * Holds one record that combines a user's name, phone, school, department and class with a goods
 * order (name, unit price, quantity, amount paid, order number) and details of a reply from
 * another user. Every field is a String, amounts, counts, indicators and times included. Each
 * field has a setter and getter that store and return it unchanged, with no parsing or checks, so
 * a field never set reads as null.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

/**
 * Serializable with default rules; since every field is a String, the whole object can be written
 * and read back as it is.
 */
public class AdministratorData implements Serializable {

    // 系部名称
    private String deptName;
    // 删除标示
    private String deltag;
    // 问题件表示
    private String ifProblem;
    // 回复用户名称
    private String replName;
    // 是否已阅表示
    private String islook;
    // id
    private String id;
    // 学校id
    private String schId;
    // 确认收货表示
    private String ifReceive;
    // 用户id
    private String userId;
    // 商品数量
    private String goodNum;
    // 缴纳金额
    private String money;
    // 用户名称
    private String userName;
    // 用户手机号
    private String userPhone;
    // 班级名称
    private String className;
    // 回复时间
    private String repTime;
    // 商品单价
    private String goodPrice;
    // 学校名称
    private String schName;
    // 商品名称
    private String goodName;
    // 办公室名称
    private String office;
    /**
     * Stored and returned as given; nothing here interprets its value.
     */
    private String ifself;
    // 验证码
    private String validateCode;
    // 班级id
    private String classId;
    // 订单编号
    private String orderNum;
    // 商品id
    private String goodId;
    // 办公室图片路径
    private String officeImg;
    /**
     * Kept as text like the other time fields, so sorting or formatting by it needs parsing by the
     * caller.
     */
    private String conTime;
    /**
     * Plain text with no format enforced by this class.
     */
    private String joinTime;
    // 回复用户手机号码
    private String replPhone;
    // 回复用户id
    private String replId;
    // 系部id
    private String deptId;

    /**
     * Each setter assigns its argument directly, null included, and each getter returns the stored
     * reference.
     */
    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDeptName() {
        return this.deptName;
    }

    public void setDeltag(String deltag) {
        this.deltag = deltag;
    }

    public String getDeltag() {
        return this.deltag;
    }

    /**
     * The problem indicator is text, not a boolean, so tests must compare strings with equals.
     */
    public void setIfProblem(String ifProblem) {
        this.ifProblem = ifProblem;
    }

    public String getIfProblem() {
        return this.ifProblem;
    }

    public void setReplName(String replName) {
        this.replName = replName;
    }

    public String getReplName() {
        return this.replName;
    }

    /**
     * Like the other indicators, a String to be compared with equals, never a boolean.
     */
    public void setIslook(String islook) {
        this.islook = islook;
    }

    public String getIslook() {
        return this.islook;
    }

    /**
     * Ids are Strings, so compare them with equals rather than ==.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return this.id;
    }

    public void setSchId(String schId) {
        this.schId = schId;
    }

    public String getSchId() {
        return this.schId;
    }

    public void setIfReceive(String ifReceive) {
        this.ifReceive = ifReceive;
    }

    public String getIfReceive() {
        return this.ifReceive;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return this.userId;
    }

    /**
     * Quantity arrives as text; multiplying it by goodPrice requires parsing both first.
     */
    public void setGoodNum(String goodNum) {
        this.goodNum = goodNum;
    }

    public String getGoodNum() {
        return this.goodNum;
    }

    /**
     * The amount stays a String, so no rounding or currency handling happens here.
     */
    public void setMoney(String money) {
        this.money = money;
    }

    public String getMoney() {
        return this.money;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return this.userName;
    }

    /**
     * A phone number held as text keeps any leading zero or plus sign that a number type would
     * drop.
     */
    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserPhone() {
        return this.userPhone;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassName() {
        return this.className;
    }

    public void setRepTime(String repTime) {
        this.repTime = repTime;
    }

    public String getRepTime() {
        return this.repTime;
    }

    /**
     * Unit price as text; no computation here ties money to goodPrice times goodNum.
     */
    public void setGoodPrice(String goodPrice) {
        this.goodPrice = goodPrice;
    }

    public String getGoodPrice() {
        return this.goodPrice;
    }

    public void setSchName(String schName) {
        this.schName = schName;
    }

    public String getSchName() {
        return this.schName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public String getGoodName() {
        return this.goodName;
    }

    public void setOffice(String office) {
        this.office = office;
    }

    public String getOffice() {
        return this.office;
    }

    public void setIfself(String ifself) {
        this.ifself = ifself;
    }

    public String getIfself() {
        return this.ifself;
    }

    /**
     * Held as plain text, so a code with leading zeros keeps them.
     */
    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }

    public String getValidateCode() {
        return this.validateCode;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassId() {
        return this.classId;
    }

    /**
     * Order number kept as text, so long or prefixed numbers survive unchanged.
     */
    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getOrderNum() {
        return this.orderNum;
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    public String getGoodId() {
        return this.goodId;
    }

    public void setOfficeImg(String officeImg) {
        this.officeImg = officeImg;
    }

    public String getOfficeImg() {
        return this.officeImg;
    }

    public void setConTime(String conTime) {
        this.conTime = conTime;
    }

    public String getConTime() {
        return this.conTime;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    public String getJoinTime() {
        return this.joinTime;
    }

    public void setReplPhone(String replPhone) {
        this.replPhone = replPhone;
    }

    public String getReplPhone() {
        return this.replPhone;
    }

    public void setReplId(String replId) {
        this.replId = replId;
    }

    public String getReplId() {
        return this.replId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptId() {
        return this.deptId;
    }

}
