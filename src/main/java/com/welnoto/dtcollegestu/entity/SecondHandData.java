/*
 * Holds one listing record as a flat set of String fields, each with a plain setter and getter
 * that neither check nor convert values. Prices and the count fields stay as text, so sorting or
 * arithmetic on them needs parsing by the caller. There is no equals or hashCode override, so two
 * instances with the same id are still distinct in sets and maps.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

/**
 * Only String fields and none marked transient, so default Java serialization writes every field.
 */
public class SecondHandData implements Serializable {

    private String claId;
    private String claName;
    /**
     * collectionNum, commentNum, followNum and goodNum are counts held as strings; a null or blank
     * value makes Integer.parseInt throw.
     */
    private String collectionNum;
    private String commentNum;
    private String createId;
    private String createName;
    private String deltag;
    private String depId;
    private String depName;
    private String followNum;
    private String goodDes;
    private String goodName;
    private String goodNum;
    private String goodsfineness;
    /**
     * id is a plain String with no uniqueness or format check here.
     */
    private String id;
    private String isno;
    private String logo;
    private String majorId;
    private String majorName;
    /**
     * price and newPrice are both text, so comparing them as strings orders them lexically: "100"
     * sorts before "20" unless both are parsed first.
     */
    private String newPrice;
    private String price;
    private String schId;
    private String schName;
    /**
     * shelftime is stored unparsed, and no format is checked.
     */
    private String shelftime;
    private String typeName;
    private String typeid;

    /**
     * The collectionNum pair comes first, and the rest of the class lists every setter before
     * every getter, so find pairs by name, not by position.
     */
    public String getCollectionNum() {
        return collectionNum;
    }

    public void setCollectionNum(String collectionNum) {
        this.collectionNum = collectionNum;
    }

    public void setClaId(String claId) {
        this.claId = claId;
    }

    public void setClaName(String claName) {
        this.claName = claName;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public void setDeltag(String deltag) {
        this.deltag = deltag;
    }

    public void setDepId(String depId) {
        this.depId = depId;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public void setFollowNum(String followNum) {
        this.followNum = followNum;
    }

    public void setGoodDes(String goodDes) {
        this.goodDes = goodDes;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public void setGoodNum(String goodNum) {
        this.goodNum = goodNum;
    }

    public void setGoodsfineness(String goodsfineness) {
        this.goodsfineness = goodsfineness;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsno(String isno) {
        this.isno = isno;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMajorId(String majorId) {
        this.majorId = majorId;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }

    public void setNewPrice(String newPrice) {
        this.newPrice = newPrice;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSchId(String schId) {
        this.schId = schId;
    }

    public void setSchName(String schName) {
        this.schName = schName;
    }

    public void setShelftime(String shelftime) {
        this.shelftime = shelftime;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getClaId() {
        return claId;
    }

    public String getClaName() {
        return claName;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public String getCreateId() {
        return createId;
    }

    public String getCreateName() {
        return createName;
    }

    public String getDeltag() {
        return deltag;
    }

    public String getDepId() {
        return depId;
    }

    public String getDepName() {
        return depName;
    }

    public String getFollowNum() {
        return followNum;
    }

    public String getGoodDes() {
        return goodDes;
    }

    public String getGoodName() {
        return goodName;
    }

    public String getGoodNum() {
        return goodNum;
    }

    public String getGoodsfineness() {
        return goodsfineness;
    }

    public String getId() {
        return id;
    }

    public String getIsno() {
        return isno;
    }

    public String getLogo() {
        return logo;
    }

    public String getMajorId() {
        return majorId;
    }

    public String getMajorName() {
        return majorName;
    }

    public String getNewPrice() {
        return newPrice;
    }

    public String getPrice() {
        return price;
    }

    public String getSchId() {
        return schId;
    }

    public String getSchName() {
        return schName;
    }

    public String getShelftime() {
        return shelftime;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getTypeid() {
        return typeid;
    }
}
