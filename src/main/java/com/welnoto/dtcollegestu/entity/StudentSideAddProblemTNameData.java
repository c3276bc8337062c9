package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

/**
 * 添加问题 (teaclass/queryteacher): the teachers a student can ask; the answer is a bare array of
 * ResultBody.
 */
public class StudentSideAddProblemTNameData implements Serializable {

    public static class ResultBody implements Serializable {
        private int teacherId;
        private String teacherName;

        public int getTeacherId() {
            return teacherId;
        }

        public String getTeacherName() {
            return teacherName;
        }
    }
}
