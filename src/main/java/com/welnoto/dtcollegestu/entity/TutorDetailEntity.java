/*
 * Detail of one tutor as returned by the query: head portrait, user name, post, utitle, school
 * name and personal signature, all kept as strings. Only getters are exposed, so once the fields
 * are filled the app reads the object and never changes it.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

/**
 * 导师详情 (teachergen/queryoneteachergen)
 */
public class TutorDetailEntity implements Serializable {
    private String headPortrait;
    private String userName;
    private String post;
    private String utitle;
    private String schName;
    private String perSignature;

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getUserName() {
        return userName;
    }

    public String getPost() {
        return post;
    }

    public String getUtitle() {
        return utitle;
    }

    public String getSchName() {
        return schName;
    }

    public String getPerSignature() {
        return perSignature;
    }
}
