/*
 * Pairs an id with a majorName as two Strings behind plain setters and getters. Both are null
 * until set, and the class is Serializable so an instance can be passed whole.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

public class PracticePlanZhuanYeEntity implements Serializable{

    private String id;//id
    private String majorName;//专业名称
    public void setId(String id) {
        this.id = id;
    }
    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }
    public String getId() {
        return id;
    }
    public String getMajorName() {
        return majorName;
    }
}
