/*
 * Holds one mailing-list record as a flat set of String properties. The record covers the sender,
 * the recipient, the courier, where the creating user sits by school, department, major and class,
 * and bookkeeping such as the delete marker and creation time. Every setter stores its argument as
 * given, and every getter returns the stored value. There is no validation, conversion or
 * cross-field logic, so callers own formats and consistency. It implements Serializable without
 * declaring serialVersionUID, so the runtime derives the id from the class shape, and adding,
 * removing or retyping a field changes it.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

/**
 * 邮寄列表里面数据实体类
 */
public class MailingListData implements Serializable{

    private String createSchName;//创建人所在学校
    /**
     * Kept as a String rather than a boolean, and this class never interprets it, so whatever
     * marker the producer writes passes through unchanged.
     */
    private String deltag;//是否已经删除
    private String sendaddress;//寄件者地址
    private String sendphone;//寄件者电话
    private String collectname;//收件人姓名
    private String createClaName;//创建人所在班级
    private String collectphone;//收件人电话
    private String createMajorName; //创建人所在专业
    private String expressNum;//快递单号
    private String createName;//创建人姓名
    /**
     * Nothing here generates or checks this identifier. Like every field it stays null until its
     * setter is called, since no field has an initializer.
     */
    private String id;//ID
    /**
     * Note the lowercase "id": the accessors are getCreateMajorid and setCreateMajorid, so
     * name-based property mapping must use createMajorid, unlike createClaId and createDepId.
     */
    private String createMajorid;//创建人所在专业ID
    private String createClaId;//创建人所在班级的ID
    private String sendname;//寄件者姓名
    private String expressName;//快递品牌的名字
    private String collectaddress;//收件人地址
    private String expressLogo;//快递品牌的logo（大图标）
    private String createDepId;//创建人所在院系的ID
    private String createSchId;//创建人所在学校的ID
    private String createDepName;//创建人所在院系
    private String createId;//创建人的ID
    /**
     * Stored as text with no date type, so ordering or comparing creation times needs the caller
     * to parse it in whatever format the setter received.
     */
    private String createTime;//创建时间
    //序号
    private String iforder;
    //快递状态
    private String noo;

    /**
     * setNoo and getNoo give the bean property name "noo". The status is free text, and this class
     * enforces no set of allowed values.
     */
    public void setNoo(String noo) {
        this.noo = noo;
    }

    public String getNoo() {
        return noo;
    }

    /**
     * iforder is a String, so sorting by it compares text: "10" sorts before "9" unless the caller
     * parses both to numbers first.
     */
    public String getIforder() {
        return iforder;
    }

    public void setIforder(String iforder) {
        this.iforder = iforder;
    }

    public void setCreateSchName(String createSchName) {
        this.createSchName = createSchName;
    }

    public void setDeltag(String deltag) {
        this.deltag = deltag;
    }

    public void setSendaddress(String sendaddress) {
        this.sendaddress = sendaddress;
    }

    public void setSendphone(String sendphone) {
        this.sendphone = sendphone;
    }

    public void setCollectname(String collectname) {
        this.collectname = collectname;
    }

    public void setCreateClaName(String createClaName) {
        this.createClaName = createClaName;
    }

    public void setCollectphone(String collectphone) {
        this.collectphone = collectphone;
    }

    public void setCreateMajorName(String createMajorName) {
        this.createMajorName = createMajorName;
    }

    public void setExpressNum(String expressNum) {
        this.expressNum = expressNum;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCreateMajorid(String createMajorid) {
        this.createMajorid = createMajorid;
    }

    public void setCreateClaId(String createClaId) {
        this.createClaId = createClaId;
    }

    public void setSendname(String sendname) {
        this.sendname = sendname;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public void setCollectaddress(String collectaddress) {
        this.collectaddress = collectaddress;
    }

    public void setExpressLogo(String expressLogo) {
        this.expressLogo = expressLogo;
    }

    public void setCreateDepId(String createDepId) {
        this.createDepId = createDepId;
    }

    public void setCreateSchId(String createSchId) {
        this.createSchId = createSchId;
    }

    public void setCreateDepName(String createDepName) {
        this.createDepName = createDepName;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateSchName() {
        return createSchName;
    }

    public String getDeltag() {
        return deltag;
    }

    public String getSendaddress() {
        return sendaddress;
    }

    public String getSendphone() {
        return sendphone;
    }

    public String getCollectname() {
        return collectname;
    }

    public String getCreateClaName() {
        return createClaName;
    }

    public String getCollectphone() {
        return collectphone;
    }

    public String getCreateMajorName() {
        return createMajorName;
    }

    public String getExpressNum() {
        return expressNum;
    }

    public String getCreateName() {
        return createName;
    }

    public String getId() {
        return id;
    }

    public String getCreateMajorid() {
        return createMajorid;
    }

    public String getCreateClaId() {
        return createClaId;
    }

    public String getSendname() {
        return sendname;
    }

    public String getExpressName() {
        return expressName;
    }

    public String getCollectaddress() {
        return collectaddress;
    }

    public String getExpressLogo() {
        return expressLogo;
    }

    public String getCreateDepId() {
        return createDepId;
    }

    public String getCreateSchId() {
        return createSchId;
    }

    public String getCreateDepName() {
        return createDepName;
    }

    public String getCreateId() {
        return createId;
    }

    public String getCreateTime() {
        return createTime;
    }
}
