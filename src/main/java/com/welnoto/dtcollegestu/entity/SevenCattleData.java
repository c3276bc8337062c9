/*
 * Carries a domain string and an uptoken string in a Serializable holder whose accessors store and
 * return them unchanged.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

public class SevenCattleData implements Serializable {

    private String domain;
    private String uptoken;

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setUptoken(String uptoken) {
        this.uptoken = uptoken;
    }

    public String getDomain() {
        return domain;
    }

    public String getUptoken() {
        return uptoken;
    }
}
