package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

/**
 * The order that a flea-market web page hands to the app's JS bridge when the user pays: the
 * goods id, the page's order number, the goods name and description, and its price.
 */
public class WeixinPayEntity implements Serializable {
    private String id;
    private String orderNo;
    private String goodName;
    private String goodDes;
    private String newPrice;

    public String getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getGoodName() {
        return goodName;
    }

    public String getGoodDes() {
        return goodDes;
    }

    public String getNewPrice() {
        return newPrice;
    }
}
