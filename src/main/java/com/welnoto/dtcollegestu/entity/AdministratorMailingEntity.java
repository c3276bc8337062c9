/*
 * Holds one mailing record: who created it, with their school, department, major and class, the
 * sender's and recipient's names, phones and addresses, the courier's name and logo, and the
 * tracking number. Each field has a setter and getter that store and return it unchanged, with no
 * checks. All fields are Strings except createSchId, which is an int.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

/**
 * Serializable with default rules; the one int field is written as a number and all others as
 * strings.
 */
public class AdministratorMailingEntity implements Serializable {

    // 编号
    private String noo;
    // 删除表示
    private String deltag;
    // 发送地址
    private String sendaddress;
    // 收件人姓名
    private String collectname;
    // 联系方式
    private String collectphone;
    // 专业名称
    private String createMajorName;
    // 生成时间
    private String createtime;
    // 主键id
    private String id;
    // 专业id
    private String createMajorid;
    /**
     * Stored as given; nothing here reads or interprets it.
     */
    private String ifsend;
    /**
     * Plain String with no format enforced; null until set.
     */
    private String sendname;
    /**
     * Plain String, stored apart from expressLogo and expressNum with nothing linking them here.
     */
    private String expressName;
    // 物流快递logo
    private String expressLogo;
    // 学校id
    private int createSchId;
    // 系部id
    private String createDepId;
    // 系部名称
    private String createDepName;
    // 创建人id
    private String createId;
    /**
     * Text, not a number or enum, so checks must compare it with equals.
     */
    private String ifstatus;
    // 学校名称
    private String createSchName;
    // 寄件人联系方式
    private String sendphone;
    // 班级名称
    private String createClaName;
    // 创建人姓名
    private String createName;
    // 快递单号
    private String expressNum;
    /**
     * Held as text and not interpreted here.
     */
    private String iforder;
    // 班级id
    private String createClaId;
    // 收货地址
    private String collectaddress;

    /**
     * Assigned directly with no checks; every setter below follows the same pattern.
     */
    public void setNoo(String noo) {
        this.noo = noo;
    }

    public String getNoo() {
        return this.noo;
    }

    public void setDeltag(String deltag) {
        this.deltag = deltag;
    }

    public String getDeltag() {
        return this.deltag;
    }

    public void setSendaddress(String sendaddress) {
        this.sendaddress = sendaddress;
    }

    public String getSendaddress() {
        return this.sendaddress;
    }

    public void setCollectname(String collectname) {
        this.collectname = collectname;
    }

    public String getCollectname() {
        return this.collectname;
    }

    public void setCollectphone(String collectphone) {
        this.collectphone = collectphone;
    }

    public String getCollectphone() {
        return this.collectphone;
    }

    public void setCreateMajorName(String createMajorName) {
        this.createMajorName = createMajorName;
    }

    public String getCreateMajorName() {
        return this.createMajorName;
    }

    /**
     * Creation time as text; sorting records by it needs parsing unless the format sorts as plain
     * text.
     */
    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getCreatetime() {
        return this.createtime;
    }

    /**
     * Primary key as a String, so compare ids with equals.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return this.id;
    }

    public void setCreateMajorid(String createMajorid) {
        this.createMajorid = createMajorid;
    }

    public String getCreateMajorid() {
        return this.createMajorid;
    }

    public void setIfsend(String ifsend) {
        this.ifsend = ifsend;
    }

    public String getIfsend() {
        return this.ifsend;
    }

    public void setSendname(String sendname) {
        this.sendname = sendname;
    }

    public String getSendname() {
        return this.sendname;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getExpressName() {
        return this.expressName;
    }

    public void setExpressLogo(String expressLogo) {
        this.expressLogo = expressLogo;
    }

    public String getExpressLogo() {
        return this.expressLogo;
    }

    /**
     * An int here, while AdministratorMailingFixEntity keeps createSchId as a String, so copying
     * between them needs Integer.parseInt or String.valueOf.
     */
    public void setCreateSchId(int createSchId) {
        this.createSchId = createSchId;
    }

    /**
     * Returns 0 when never set, which cannot be told apart from a real id of 0.
     */
    public int getCreateSchId() {
        return this.createSchId;
    }

    public void setCreateDepId(String createDepId) {
        this.createDepId = createDepId;
    }

    public String getCreateDepId() {
        return this.createDepId;
    }

    public void setCreateDepName(String createDepName) {
        this.createDepName = createDepName;
    }

    public String getCreateDepName() {
        return this.createDepName;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public String getCreateId() {
        return this.createId;
    }

    public void setIfstatus(String ifstatus) {
        this.ifstatus = ifstatus;
    }

    public String getIfstatus() {
        return this.ifstatus;
    }

    public void setCreateSchName(String createSchName) {
        this.createSchName = createSchName;
    }

    public String getCreateSchName() {
        return this.createSchName;
    }

    /**
     * A phone held as text keeps any leading zero or plus sign that a number type would drop.
     */
    public void setSendphone(String sendphone) {
        this.sendphone = sendphone;
    }

    public String getSendphone() {
        return this.sendphone;
    }

    public void setCreateClaName(String createClaName) {
        this.createClaName = createClaName;
    }

    public String getCreateClaName() {
        return this.createClaName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public String getCreateName() {
        return this.createName;
    }

    /**
     * Tracking number as text, so letters and leading zeros survive unchanged.
     */
    public void setExpressNum(String expressNum) {
        this.expressNum = expressNum;
    }

    public String getExpressNum() {
        return this.expressNum;
    }

    public void setIforder(String iforder) {
        this.iforder = iforder;
    }

    public String getIforder() {
        return this.iforder;
    }

    public void setCreateClaId(String createClaId) {
        this.createClaId = createClaId;
    }

    public String getCreateClaId() {
        return this.createClaId;
    }

    public void setCollectaddress(String collectaddress) {
        this.collectaddress = collectaddress;
    }

    public String getCollectaddress() {
        return this.collectaddress;
    }

}
