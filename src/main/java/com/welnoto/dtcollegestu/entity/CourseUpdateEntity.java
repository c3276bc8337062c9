package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 推送资源的章节: one chapter title (text) with its sections (children, each a title).
 */
public class CourseUpdateEntity implements Serializable {
    private String text;                //章标题
    private List<Children> children;    //小节

    public String getText() {
        return text;
    }

    public List<Children> getChildren() {
        return children;
    }

    public static class Children implements Serializable {
        private String text;            //小节标题

        public String getText() {
            return text;
        }
    }
}
