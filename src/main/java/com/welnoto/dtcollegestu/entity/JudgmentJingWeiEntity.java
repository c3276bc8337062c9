/*
 * Holds a single String, ifOut, behind a plain setter and getter; unlike its neighbours it does
 * not implement Serializable.
 */
package com.welnoto.dtcollegestu.entity;

public class JudgmentJingWeiEntity {

    private String ifOut;

    public void setIfOut(String ifOut) {
        this.ifOut = ifOut;
    }

    public String getIfOut() {
        return ifOut;
    }
}
