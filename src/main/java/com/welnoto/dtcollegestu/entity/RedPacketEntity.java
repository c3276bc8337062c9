/*
 * Holds one RedPacketEntity record: its id, the school it belongs to, its creator, number, ifOpen
 * and sumMoney. All are Strings behind plain setters and getters. Nothing here checks values or
 * ties fields together, so unset properties read back as null.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

public class RedPacketEntity implements Serializable{

    private String id;
    public void setId(String id) {
        this.id = id;
    }
    public String getId() {
        return id;
    }
    private String schId;
    public void setSchId(String schId) {
        this.schId = schId;
    }
    public String getSchId() {
        return schId;
    }

    /**
     * number is text, so a caller doing arithmetic with it and sumMoney must parse both first. A
     * non-numeric value fails at that point, not here.
     */
    private String number;
    public void setNumber(String number) {
        this.number = number;
    }
    public String getNumber() {
        return number;
    }
    /**
     * ifOpen is a String flag. Any value is accepted, and its meaning lies with callers.
     */
    private String ifOpen;
    public void setIfOpen(String ifOpen) {
        this.ifOpen = ifOpen;
    }
    public String getIfOpen() {
        return ifOpen;
    }


    private String schName;
    public void setSchName(String schName) {
        this.schName = schName;
    }


    public String getSchName() {
        return schName;
    }
    private String createName;
    public void setCreateName(String createName) {
        this.createName = createName;
    }
    public String getCreateName() {
        return createName;
    }

    private String createId;
    public void setCreateId(String createId) {
        this.createId = createId;
    }
    public String getCreateId() {
        return createId;
    }
    /**
     * sumMoney is kept as text, so its digits are stored exactly as given, with no rounding and no
     * currency handling.
     */
    private String sumMoney;
    public void setSumMoney(String sumMoney) {
        this.sumMoney = sumMoney;
    }
    public String getSumMoney() {
        return sumMoney;
    }
}
