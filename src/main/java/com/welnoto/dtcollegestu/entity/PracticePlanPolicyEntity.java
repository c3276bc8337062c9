/*
 * Holds the properties of one policy record as Strings behind plain setter and getter pairs, and
 * unset values read back as null. The image fields vpoImg and poImg are kept as plain text with no
 * check of their content. interId is stored as given, so any link it makes to another record is
 * kept up by callers.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

public class PracticePlanPolicyEntity implements Serializable {

    private String vpoImg;//电子保单
    public void setVpoImg(String vpoImg) {
        this.vpoImg = vpoImg;
    }

    public String getVpoImg() {
        return vpoImg;
    }



    private String interId;
    public void setInterId(String interId) {
        this.interId = interId;
    }

    public String getInterId() {
        return interId;
    }

    private String poName;
    public void setPoName(String poName) {
        this.poName = poName;
    }

    public String getPoName() {
        return poName;
    }

    private String id;
    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    private String poImg;
    public void setPoImg(String poImg) {
        this.poImg = poImg;
    }

    public String getPoImg() {
        return poImg;
    }

    /**
     * poNum is free text. Nothing here checks its format or its uniqueness.
     */
    private String poNum;
    public void setPoNum(String poNum) {
        this.poNum = poNum;
    }

    public String getPoNum() {
        return poNum;
    }


}
