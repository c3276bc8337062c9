package com.welnoto.dtcollegestu.entity;

/**
 * An item of TalentAdapter: two texts, a count and the id of a drawable.
 */
public class TalentData {
    private String str1;
    private String str2;
    private String count;
    private int image;

    public String getStr1() {
        return str1;
    }

    public String getStr2() {
        return str2;
    }

    public String getCount() {
        return count;
    }

    public int getImage() {
        return image;
    }
}
