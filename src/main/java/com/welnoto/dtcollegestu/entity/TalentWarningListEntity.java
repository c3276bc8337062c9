/*
 * One row of the internship warning list: its id, warning type, reason and the teacher's name. The
 * class has getters but no setters or constructor, so its values come only from filling the fields
 * directly, as JSON parsing does.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

/**
 * 实习预警 (dgstuwarngen/querydgstuwarngenpage "datas").
 */
public class TalentWarningListEntity implements Serializable {
    private String id;
    private String warType;
    private String warReason;
    private String teaName;

    public String getId() {
        return id;
    }

    public String getWarType() {
        return warType;
    }

    public String getWarReason() {
        return warReason;
    }

    public String getTeaName() {
        return teaName;
    }
}
