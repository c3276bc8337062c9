/*
 * Holds one academic warning of a student as read-only strings: who the student is, the term and
 * course, the marks, the kind and level of the warning, and the student's appeal. Any field the
 * answer leaves out stays null.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

/**
 * 学业预警 (wstudywarninggen/querywstudywarninggenpage, queryonewstudywarninggen)
 */
public class StudentWarningData implements Serializable {
    /**
     * Id of the warning record itself, distinct from stuId.
     */
    private String id;
    private String stuId;//学生id
    private String stuName;//学生姓名
    private String stuClass;//班级
    private String stuWork;//学号
    private String team;//学期
    private String course;//预警课程
    /**
     * Marks are strings, so comparing them compares text: "9".compareTo("10") is positive, even
     * though 9 is less than 10.
     */
    private String examResult;//考试成绩
    private String sumScore;//总学分
    private String warType;//预警类型
    private String warLevel;//预警级别
    private String stuBack;//学生申诉内容

    public String getId() {
        return id;
    }

    public String getStuId() {
        return stuId;
    }

    public String getStuName() {
        return stuName;
    }

    public String getStuClass() {
        return stuClass;
    }

    public String getStuWork() {
        return stuWork;
    }

    public String getTeam() {
        return team;
    }

    public String getCourse() {
        return course;
    }

    public String getExamResult() {
        return examResult;
    }

    public String getSumScore() {
        return sumScore;
    }

    public String getWarType() {
        return warType;
    }

    public String getWarLevel() {
        return warLevel;
    }

    public String getStuBack() {
        return stuBack;
    }
}
