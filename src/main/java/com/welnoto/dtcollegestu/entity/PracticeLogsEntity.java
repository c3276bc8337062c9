/*
 * Describes one row of the paged log list. The outer class has no fields and only scopes Datas
 * (the log) and ComList (a short comment). Datas.comList resolves to this file's ComList, not to
 * the richer PracticeLogsDetailsEntity.ComList, so only the commenter's name and the text are
 * available here.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 实习日志 (dginterloggen/querydginterloggenpage "datas"): a log with its author, picture urls,
 * counts and comments.
 */
public class PracticeLogsEntity implements Serializable {

    /**
     * id identifies the log and is the value to use when asking for its details; userId identifies
     * the author.
     */
    public static class Datas implements Serializable {
        private String id;
        private String userId;
        private String userName;
        private String headPortrait;
        private String day;
        private String content;
        /**
         * The three counts are strings, so they must be parsed before any arithmetic, and an empty
         * or null value would make Integer.parseInt throw.
         */
        private String seaNum;
        private String zanNum;
        private String commentNum;
        private List<String> imgList;
        private List<ComList> comList;

        public String getId() {
            return id;
        }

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

        public String getSeaNum() {
            return seaNum;
        }

        public String getZanNum() {
            return zanNum;
        }

        public String getCommentNum() {
            return commentNum;
        }

        public List<String> getImgList() {
            return imgList;
        }

        public List<ComList> getComList() {
            return comList;
        }
    }

    /**
     * Carries only the commenter's name and the text, enough for a short preview under the log.
     */
    public static class ComList implements Serializable {
        private String userName;
        private String content;

        public String getUserName() {
            return userName;
        }

        public String getContent() {
            return content;
        }
    }
}
