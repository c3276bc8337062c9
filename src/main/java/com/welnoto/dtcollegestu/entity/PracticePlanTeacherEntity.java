/*
 * Holds one guiding teacher's id and name for a pick list; both are plain strings with getters and
 * setters and stay null until set.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

/**
 * 指导老师 (dginterprogramgen/queryteacher "datas")
 */
public class PracticePlanTeacherEntity implements Serializable {
    private String id;
    private String userName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
