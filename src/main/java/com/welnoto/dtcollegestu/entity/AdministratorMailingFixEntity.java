/*
 * Holds a mailing record with the same meaning as AdministratorMailingEntity but a different
 * shape: every field is a String, createSchId included, and it has no noo, ifsend or ifstatus
 * fields. Each field has a setter and getter that store and return it unchanged with no checks, so
 * fields never set read as null.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

/**
 * Serializable with default rules; all fields are Strings, so the whole record is written as
 * strings.
 */
public class AdministratorMailingFixEntity implements Serializable {

    // 学校名称
    private String createSchName;
    // 删除表示
    private String deltag;
    // 发送地址
    private String sendaddress;
    // 发送人联系电话
    private String sendphone;
    // 用户名称
    private String collectname;
    // 班级名称
    private String createClaName;
    // 用户电话码
    private String collectphone;
    // 专业名称
    private String createMajorName;
    // 快递单号
    private String expressNum;
    // 创建人名称
    private String createName;
    /**
     * Held as text and not interpreted here; AdministratorMailingEntity has a field of the same
     * name.
     */
    private String iforder;
    // 创建时间
    private String createtime;
    // 主键id
    private String id;
    // 专业id
    private String createMajorid;
    /**
     * Same String field as createClaId in AdministratorMailingEntity, where it is marked as the
     * class id.
     */
    private String createClaId;
    // 发送人名称
    private String sendname;
    // 快递名称
    private String expressName;
    // 收货地址
    private String collectaddress;
    // 物流快递的logo图片地址
    private String expressLogo;
    // 创建系部id
    private String createDepId;
    // 创建学校id
    private String createSchId;
    // 创建系部名称
    private String createDepName;
    // 创建人id
    private String createId;

    /**
     * Assigned directly, null included; every setter below follows the same pattern.
     */
    public void setCreateSchName(String createSchName) {
        this.createSchName = createSchName;
    }

    public String getCreateSchName() {
        return this.createSchName;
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

    public void setSendphone(String sendphone) {
        this.sendphone = sendphone;
    }

    public String getSendphone() {
        return this.sendphone;
    }

    public void setCollectname(String collectname) {
        this.collectname = collectname;
    }

    public String getCollectname() {
        return this.collectname;
    }

    public void setCreateClaName(String createClaName) {
        this.createClaName = createClaName;
    }

    public String getCreateClaName() {
        return this.createClaName;
    }

    /**
     * A phone held as text keeps a leading zero or plus sign.
     */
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
     * Tracking number as text, so letters and leading zeros survive.
     */
    public void setExpressNum(String expressNum) {
        this.expressNum = expressNum;
    }

    public String getExpressNum() {
        return this.expressNum;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public String getCreateName() {
        return this.createName;
    }

    public void setIforder(String iforder) {
        this.iforder = iforder;
    }

    public String getIforder() {
        return this.iforder;
    }

    /**
     * Primary key as a String; compare with equals, not ==.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return this.id;
    }

    /**
     * Creation time kept as text; any parsing or ordering is up to the caller.
     */
    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getCreatetime() {
        return this.createtime;
    }

    public void setCreateMajorid(String createMajorid) {
        this.createMajorid = createMajorid;
    }

    public String getCreateMajorid() {
        return this.createMajorid;
    }

    public void setCreateClaId(String createClaId) {
        this.createClaId = createClaId;
    }

    public String getCreateClaId() {
        return this.createClaId;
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

    public void setCollectaddress(String collectaddress) {
        this.collectaddress = collectaddress;
    }

    public String getCollectaddress() {
        return this.collectaddress;
    }

    /**
     * The logo image address is stored exactly as given, without resolving or loading it.
     */
    public void setExpressLogo(String expressLogo) {
        this.expressLogo = expressLogo;
    }

    public String getExpressLogo() {
        return this.expressLogo;
    }

    public void setCreateDepId(String createDepId) {
        this.createDepId = createDepId;
    }

    public String getCreateDepId() {
        return this.createDepId;
    }

    /**
     * A String here but an int in AdministratorMailingEntity, so an unset value reads null instead
     * of 0, and copying between the two needs a conversion.
     */
    public void setCreateSchId(String createSchId) {
        this.createSchId = createSchId;
    }

    public String getCreateSchId() {
        return this.createSchId;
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

}
