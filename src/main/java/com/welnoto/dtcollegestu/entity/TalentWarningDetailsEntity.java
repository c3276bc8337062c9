/*
 * Holds the type and reason of one practice warning as read-only strings, which stay null until
 * filled.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

/**
 * 实习预警详情 (dgstuwarngen/queryonedgstuwarngen).
 */
public class TalentWarningDetailsEntity implements Serializable {
    private String warType;
    private String warReason;

    public String getWarType() {
        return warType;
    }

    public String getWarReason() {
        return warReason;
    }
}
