/*
 * Holds one problem entry: counters (commentNum, score, seaNum), keys (id, interId, timeId,
 * createId) and display data (headPortrait, content, createName, day), all as Strings behind plain
 * setters and getters. Fields are declared in groups, each followed by its accessors, and the
 * grouping does not affect behaviour.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

public class ProblemListEntity implements Serializable{

    /**
     * commentNum and score are text, so sorting them as Strings puts "9" after "10". Numeric
     * ordering needs parsing first.
     */
    private String commentNum;
    private String score;

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public String getScore() {
        return score;
    }

    private String interId;
    private String timeId;
    public void setInterId(String interId) {
        this.interId = interId;
    }

    public void setTimeId(String timeId) {
        this.timeId = timeId;
    }

    public String getInterId() {
        return interId;
    }

    public String getTimeId() {
        return timeId;
    }


    private String createId;

    /**
     * guideState accepts any String. No fixed set of values is enforced here.
     */
    private String guideState;

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public void setGuideState(String guideState) {
        this.guideState = guideState;
    }

    public String getCreateId() {
        return createId;
    }

    public String getGuideState() {
        return guideState;
    }

    private String id;//问题id
    private String headPortrait;
    private String content;
    private String seaNum;
    private String createName;
    /**
     * day is stored exactly as given, with no format check or conversion.
     */
    private String day;
    public void setId(String id) {
        this.id = id;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSeaNum(String seaNum) {
        this.seaNum = seaNum;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getId() {
        return id;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getContent() {
        return content;
    }

    public String getSeaNum() {
        return seaNum;
    }

    public String getCreateName() {
        return createName;
    }

    public String getDay() {
        return day;
    }
}
