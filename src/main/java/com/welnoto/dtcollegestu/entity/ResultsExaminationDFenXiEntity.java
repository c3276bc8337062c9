/*
 * Holds summary figures for a set of results (minScore, avgScore, maxScore, maxPeople and MC) as
 * Strings behind plain setters and getters. Nothing here computes them, so each is whatever the
 * caller set, or null.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

public class ResultsExaminationDFenXiEntity implements Serializable {

    private String minScore;//最小平均成绩
    public void setMinScore(String minScore) {
        this.minScore = minScore;
    }
    public String getMinScore() {
        return minScore;
    }


    private String avgScore;//平均成績
    public void setAvgScore(String avgScore) {
        this.avgScore = avgScore;
    }
    public String getAvgScore() {
        return avgScore;
    }



    private String maxScore;//最高平均成绩
    public void setMaxScore(String maxScore) {
        this.maxScore = maxScore;
    }
    public String getMaxScore() {
        return maxScore;
    }
    private String maxPeople;//最好的人
    public void setMaxPeople(String maxPeople) {
        this.maxPeople = maxPeople;
    }
    public String getMaxPeople() {
        return maxPeople;
    }

    /**
     * Under the JavaBeans naming rule, getMC and setMC expose a property named MC, not mc, because
     * a name whose first two letters are capitals keeps its case.
     */
    private String MC;//名次
    public void setMC(String MC) {
        this.MC = MC;
    }
    public String getMC() {
        return MC;
    }


}
