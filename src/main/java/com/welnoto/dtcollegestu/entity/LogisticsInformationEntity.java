package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

/**
 * The courier company of a waybill number (kd/mailing).
 */
public class LogisticsInformationEntity implements Serializable {
    private String expName;//快递公司名称

    public String getExpName() {
        return expName;
    }

    public void setExpName(String expName) {
        this.expName = expName;
    }
}
