/*
 * Holds the read-only fields of one training (name, type, duration, content and finish flag), all
 * as strings with no setters.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

/**
 * 岗前培训详情 (dgtrainobjgen/queryonedgtrainobjgen): tarinTimes in minutes, ifFinish "0" running,
 * "1" finished.
 */
public class PreJobTrainingDetailsEntity implements Serializable {
    private String tarinName;
    private String tarinType;
    /**
     * Kept as text, so parsing is left to the caller, and an empty or non-numeric value makes
     * Integer.parseInt throw.
     */
    private String tarinTimes;
    private String tarinContent;
    private String ifFinish;

    public String getTarinName() {
        return tarinName;
    }

    public String getTarinType() {
        return tarinType;
    }

    public String getTarinTimes() {
        return tarinTimes;
    }

    public String getTarinContent() {
        return tarinContent;
    }

    public String getIfFinish() {
        return ifFinish;
    }
}
