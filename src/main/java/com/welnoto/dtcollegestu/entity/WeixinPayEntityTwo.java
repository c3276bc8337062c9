package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

/**
 * The WeChat prepay order of weixin/unifiedorder, as handed to WeChat Pay: app id, merchant id,
 * prepay id, signs, nonce, time stamp and package value.
 */
public class WeixinPayEntityTwo implements Serializable {
    private String appid;
    private String mch_id;
    private String prepay_id;
    private String sign;
    private String nonce_str;
    private String timestamp;
    private String appSgin;
    private String packages;

    public String getAppid() {
        return appid;
    }

    public String getMch_id() {
        return mch_id;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getSign() {
        return sign;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getAppSgin() {
        return appSgin;
    }

    public String getPackages() {
        return packages;
    }
}
