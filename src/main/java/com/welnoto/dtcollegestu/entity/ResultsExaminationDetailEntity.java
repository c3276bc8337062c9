/*
 * Holds one exam result row for a student: identifiers and class, course with its type and credit,
 * exam time, place and type, the score with pass and make-up flags, and entry and creation times.
 * Every property is a String set and read through a plain setter and getter with no parsing or
 * validation. Unset properties read back as null, and numbers such as score, credit and gradepoint
 * arrive exactly as text. Field names mix underscores with run-together words, and the accessors
 * keep them, so bean-based mappers see names like examine_id and student_id.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

public class ResultsExaminationDetailEntity implements Serializable{

    private String createTime;
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }



    /**
     * specialval is stored as given. Nothing here interprets it or ties it to score.
     */
    private String specialval;
    public void setSpecialval(String specialval) {
        this.specialval = specialval;
    }

    public String getSpecialval() {
        return specialval;
    }

    private String remark;
    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    private String stuname;
    public void setStuname(String stuname) {
        this.stuname = stuname;
    }

    public String getStuname() {
        return stuname;
    }



    /**
     * score is text, so a numeric mark and a grade word can both be held. Comparing marks needs
     * parsing first, because "9" sorts after "80" as a String.
     */
    private String score;
    public void setScore(String score) {
        this.score = score;
    }

    public String getScore() {
        return score;
    }

    /**
     * ispass does not depend on score. Setting a score never updates ispass, so the two can
     * disagree unless the caller sets both.
     */
    private String ispass;
    public void setIspass(String ispass) {
        this.ispass = ispass;
    }

    public String getIspass() {
        return ispass;
    }
    private String id;
    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
    /**
     * getExamine_id and setExamine_id give the bean property the name examine_id, with the
     * underscore kept.
     */
    private String examine_id;
    public void setExamine_id(String examine_id) {
        this.examine_id = examine_id;
    }

    public String getExamine_id() {
        return examine_id;
    }

    private String time;
    public void setTime(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }


    private String naturedetail;
    public void setNaturedetail(String naturedetail) {
        this.naturedetail = naturedetail;
    }

    public String getNaturedetail() {
        return naturedetail;
    }



    /**
     * teachernum and teacName are held side by side, and nothing here keeps them matched to one
     * another.
     */
    private String teachernum;
    public void setTeachernum(String teachernum) {
        this.teachernum = teachernum;
    }

    public String getTeachernum() {
        return teachernum;
    }

    private String teacName;
    public void setTeacName(String teacName) {
        this.teacName = teacName;
    }


    public String getTeacName() {
        return teacName;
    }
    /**
     * gradepoint is a separate text value. Nothing here derives it from score or credit.
     */
    private String gradepoint;
    public void setGradepoint(String gradepoint) {
        this.gradepoint = gradepoint;
    }

    public String getGradepoint() {
        return gradepoint;
    }


    /**
     * entrytime, examtime, createTime and time are four separate text timestamps. Nothing orders
     * them or checks their format.
     */
    private String entrytime;
    public void setEntrytime(String entrytime) {
        this.entrytime = entrytime;
    }

    public String getEntrytime() {
        return entrytime;
    }

    private String credit;
    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getCredit() {
        return credit;
    }

    private String coursenum;
    public void setCoursenum(String coursenum) {
        this.coursenum = coursenum;
    }

    public String getCoursenum() {
        return coursenum;
    }

    private String scoretype;
    public void setScoretype(String scoretype) {
        this.scoretype = scoretype;
    }

    public String getScoretype() {
        return scoretype;
    }


    private String coursetype;
    public void setCoursetype(String coursetype) {
        this.coursetype = coursetype;
    }

    public String getCoursetype() {
        return coursetype;
    }

    private String major;
    public void setMajor(String major) {
        this.major = major;
    }

    public String getMajor() {
        return major;
    }

    private String stunum;
    public void setStunum(String stunum) {
        this.stunum = stunum;
    }

    public String getStunum() {
        return stunum;
    }

    private String stuclass;
    public void setStuclass(String stuclass) {
        this.stuclass = stuclass;
    }

    public String getStuclass() {
        return stuclass;
    }


    /**
     * The accessors keep the underscore, so the bean property is status_record.
     */
    private String status_record;
    public void setStatus_record(String status_record) {
        this.status_record = status_record;
    }

    public String getStatus_record() {
        return status_record;
    }


    /**
     * ismakeupexam is a text flag held independently of ispass and score.
     */
    private String ismakeupexam;
    public void setIsmakeupexam(String ismakeupexam) {
        this.ismakeupexam = ismakeupexam;
    }

    public String getIsmakeupexam() {
        return ismakeupexam;
    }


    private String collegenum;
    public void setCollegenum(String collegenum) {
        this.collegenum = collegenum;
    }

    public String getCollegenum() {
        return collegenum;
    }


    /**
     * student_id and stunum are two separate identifiers, and setting one never updates the other.
     */
    private String student_id;
    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public String getStudent_id() {
        return student_id;
    }

    private String examtime;
    public void setExamtime(String examtime) {
        this.examtime = examtime;
    }

    public String getExamtime() {
        return examtime;
    }

    private String coursename;
    public void setCoursename(String coursename) {
        this.coursename = coursename;
    }

    public String getCoursename() {
        return coursename;
    }

    private String examtype;
    public void setExamtype(String examtype) {
        this.examtype = examtype;
    }

    public String getExamtype() {
        return examtype;
    }

    /**
     * examcredit is separate from credit, so setting one leaves the other unchanged.
     */
    private String examcredit;
    public void setExamcredit(String examcredit) {
        this.examcredit = examcredit;
    }

    public String getExamcredit() {
        return examcredit;
    }

    private String majortype;
    public void setMajortype(String majortype) {
        this.majortype = majortype;
    }

    public String getMajortype() {
        return majortype;
    }

    /**
     * examaddress is free text with no format check.
     */
    private String examaddress;
    public void setExamaddress(String examaddress) {
        this.examaddress = examaddress;
    }

    public String getExamaddress() {
        return examaddress;
    }

}
