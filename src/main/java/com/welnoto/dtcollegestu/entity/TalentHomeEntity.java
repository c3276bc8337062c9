/*
 * Holds one message as seven read-only strings with no setters. typeId and prid are read as a
 * pair, because prid means nothing without the type it belongs to.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

/**
 * 实习消息 (dgmessageloggen/querydgmessageloggenpage "datas"): typeId names what prid refers to
 * ("1" plan, "2" log, "3" training, "4" problem, "5" warning); ifSea "1" unread, "0" read.
 */
public class TalentHomeEntity implements Serializable {
    private String typeId;
    private String prid;
    private String title;
    private String content;
    private String createTime;
    private String headPortrait;
    /**
     * Compare with "1".equals(ifSea) so that a null value does not throw.
     */
    private String ifSea;

    public String getTypeId() {
        return typeId;
    }

    public String getPrid() {
        return prid;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getIfSea() {
        return ifSea;
    }
}
