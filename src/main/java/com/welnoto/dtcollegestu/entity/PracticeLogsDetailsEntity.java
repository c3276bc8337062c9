/*
 * Carries one log as read-only strings (author id, name and portrait, day and text) plus two
 * lists: picture urls and comments. Each ComList repeats the author fields for the commenter and
 * adds the time of the comment. No setters or constructor parameters are declared, so any field
 * not filled in stays null.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 实习日志详情 (dginterloggen/queryonedginterloggen): the log, its picture urls and its comments.
 */
public class PracticeLogsDetailsEntity implements Serializable {
    private String userId;
    private String userName;
    private String headPortrait;
    private String day;
    private String content;
    /**
     * Holds picture urls as plain strings, in the order received; the list may be null or empty
     * for a log without pictures.
     */
    private List<String> imgList;
    private List<ComList> comList;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getDay() {
        return day;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public List<ComList> getComList() {
        return comList;
    }

    /**
     * Richer than PracticeLogsEntity.ComList: this one has the commenter's id, portrait and
     * comment time, and is used only for the detail view.
     */
    public static class ComList implements Serializable {
        private String userId;
        private String userName;
        private String headPortrait;
        private String commentTime;
        private String content;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getCommentTime() {
            return commentTime;
        }

        public String getContent() {
            return content;
        }
    }
}
