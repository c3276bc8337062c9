package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

/**
 * 个人财富排行的一行: rank (xh), student name and wealth value, all as text.
 */
public class RankingPersonalEntity implements Serializable {
    private String xh;              //排名
    private String stuname;         //学生姓名
    private String wealthValue;     //财富值

    public String getXh() {
        return xh;
    }

    public String getStuname() {
        return stuname;
    }

    public String getWealthValue() {
        return wealthValue;
    }
}
