/*
 * Carries one student's exam result as a mutable bean of String fields, with a setter and a getter
 * per field and no other behavior. No constructor is declared, so every field starts null and is
 * filled through the setters. Nothing here links fields or checks values, and toString, equals and
 * hashCode are not overridden, so printing an instance shows the class name and hash code, and two
 * instances with the same values are not equal.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

//学生考试信息
public class StudentExaminationData implements Serializable{

    /**
     * All fields are text, including score, gradepoint, credit and examcredit, so sums, averages
     * or comparisons need parsing first; as strings, "100" sorts before "95".
     */
    private String  createTime;
    private String  specialval;
    private String  remark;
    private String  stuname;
    private String  score;
    /**
     * ispass and ismakeupexam are Strings rather than booleans, and this class does not define
     * which values mean yes.
     */
    private String  ispass;
    private String  id;
    /**
     * Snake-case names such as examine_id, status_record and student_id carry through to the
     * accessor names, so bean tools that derive property names from getters see examine_id, not
     * examineId.
     */
    private String  examine_id;
    private String  time;
    private String  naturedetail;
    private String  teachernum;
    private String  gradepoint;
    private String  entrytime;
    private String  credit;
    private String  coursenum;
    private String  scoretype;
    private String  coursetype;
    private String  major;
    private String  stunum;
    private String  stuclass;
    private String  status_record;
    private String  ismakeupexam;
    private String  collegenum;
    private String  student_id;
    private String  examtime;
    private String  coursename;
    private String  examtype;
    /**
     * examcredit and credit are separate fields with no link between them; setting one leaves the
     * other as it was. The same holds for time, examtime, entrytime and createTime.
     */
    private String  examcredit;
    private String  majortype;
    private String  examaddress;
    private String  teacName;
    /**
     * Setters here store their argument unchanged, null included, and getters return the stored
     * reference; teacName is declared last, but its accessors come first, before those of
     * createTime.
     */
    public void setTeacName(String teacName) { this.teacName = teacName; }
    public String getTeacName() { return teacName; }

    public void setCreateTime(String createTime) {this.createTime = createTime; }
    public String getCreateTime() { return createTime; }

    public void setSpecialval(String specialval) { this.specialval = specialval; }
    public String getSpecialval() { return specialval; }

    public void setRemark(String remark) {this.remark = remark; }
    public String getRemark() {return remark; }

    public void setStuname(String stuname) {this.stuname = stuname; }
    public String getStuname() { return stuname; }

    public void setScore(String score) { this.score = score; }
    public String getScore() { return score; }

    public void setIspass(String ispass) {this.ispass = ispass; }
    public String getIspass() { return ispass; }

    public void setId(String id) {this.id = id; }
    public String getId() { return id; }

    public void setExamine_id(String examine_id) {this.examine_id = examine_id; }
    public String getExamine_id() { return examine_id; }

    public void setTime(String time) { this.time = time; }
    public String getTime() { return time; }

    public void setNaturedetail(String naturedetail) {this.naturedetail = naturedetail; }
    public String getNaturedetail() { return naturedetail; }

    public void setTeachernum(String teachernum) { this.teachernum = teachernum; }
    public String getTeachernum() { return teachernum; }

    public void setGradepoint(String gradepoint) { this.gradepoint = gradepoint; }
    public String getGradepoint() {  return gradepoint; }

    public void setEntrytime(String entrytime) {this.entrytime = entrytime; }
    public String getEntrytime() { return entrytime; }

    public void setCredit(String credit) {this.credit = credit; }
    public String getCredit() { return credit; }

    public void setCoursenum(String coursenum) { this.coursenum = coursenum; }
    public String getCoursenum() { return coursenum; }

    public void setScoretype(String scoretype) { this.scoretype = scoretype; }
    public String getScoretype() { return scoretype; }

    public void setCoursetype(String coursetype) {this.coursetype = coursetype; }
    public String getCoursetype() { return coursetype; }

    public void setMajor(String major) { this.major = major; }
    public String getMajor() { return major; }

    public void setStunum(String stunum) {this.stunum = stunum; }
    public String getStunum() { return stunum; }

    public void setStuclass(String stuclass) {this.stuclass = stuclass; }
    public String getStuclass() { return stuclass; }

    public void setStatus_record(String status_record) { this.status_record = status_record; }
    public String getStatus_record() { return status_record; }

    public void setIsmakeupexam(String ismakeupexam) { this.ismakeupexam = ismakeupexam; }
    public String getIsmakeupexam() { return ismakeupexam; }

    public void setCollegenum(String collegenum) {this.collegenum = collegenum; }
    public String getCollegenum() { return collegenum; }

    public void setStudent_id(String student_id) {this.student_id = student_id; }
    public String getStudent_id() { return student_id; }

    public void setExamtime(String examtime) {this.examtime = examtime; }
    public String getExamtime() { return examtime; }

    public void setCoursename(String coursename) { this.coursename = coursename; }
    public String getCoursename() { return coursename; }

    public void setExamtype(String examtype) {this.examtype = examtype; }
    public String getExamtype() { return examtype; }

    public void setExamcredit(String examcredit) {this.examcredit = examcredit; }
    public String getExamcredit() { return examcredit; }

    public void setMajortype(String majortype) { this.majortype = majortype; }
    public String getMajortype() { return majortype; }

    public void setExamaddress(String examaddress) {this.examaddress = examaddress; }
    public String getExamaddress() { return examaddress; }
}
