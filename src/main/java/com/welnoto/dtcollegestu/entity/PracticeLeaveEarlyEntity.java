package com.welnoto.dtcollegestu.entity;

/**
 * 早退原因: a row of the LeaveEarly list.
 */
public class PracticeLeaveEarlyEntity {
    private String reason;

    public PracticeLeaveEarlyEntity(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }
}
