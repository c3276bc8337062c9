/*
 * Holds one guidance question as strings: company, problem type, title, content, state, the
 * tutor's answer and the student's score.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

/**
 * 远程指导问题详情 (dglongguidegen/queryonedglongguidegen): guideState "0" unanswered, "1"
 * answered (evaContent is the tutor's answer); score "" until the student rates the tutor.
 */
public class TalentProblemDetailsEntity implements Serializable {
    private String comName;
    private String proName;
    private String protitle;
    private String content;
    private String guideState;
    private String evaContent;
    /**
     * An unrated score is an empty string, not null, so a null check alone misses it, and
     * Integer.parseInt("") throws NumberFormatException.
     */
    private String score;

    public String getComName() {
        return comName;
    }

    public String getProName() {
        return proName;
    }

    public String getProtitle() {
        return protitle;
    }

    public String getContent() {
        return content;
    }

    public String getGuideState() {
        return guideState;
    }

    public String getEvaContent() {
        return evaContent;
    }

    public String getScore() {
        return score;
    }
}
