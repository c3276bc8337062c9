/*
 * Holds one problem type, its id and display name, as read-only strings.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

/**
 * 问题类型 (dgproblemgen/querydgproblemgen "datas").
 */
public class TalentAddProblemTypeEntity implements Serializable {
    private String id;
    private String proName;

    public String getId() {
        return id;
    }

    public String getProName() {
        return proName;
    }
}
