/*
 * Carries one user's ranking entry as Strings behind plain setters and getters with no checks: an
 * id, a picture and a name alongside xh and wealthValue. Unset values read back as null, and the
 * class is Serializable so an entry can be passed whole.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

public class RankingPersonalMyEntity implements Serializable{

    private String id;

    private String headPortrait;

    private String userName;

    private String xh;


    /**
     * wealthValue is text, so ordering entries by it needs parsing. As Strings, "900" sorts after
     * "1000".
     */
    private String wealthValue;


    public void setId(String id) {
        this.id = id;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }
    public void setWealthValue(String wealthValue) {
        this.wealthValue = wealthValue;
    }

    public String getId() {
        return id;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getUserName() {
        return userName;
    }

    public String getXh() {
        return xh;
    }

    public String getWealthValue() {
        return wealthValue;
    }
}
