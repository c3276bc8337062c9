/*
 * Carries one row of a training list as thirteen String properties behind plain setters and
 * getters with no validation, so unset properties read back as null. Unlike the other entity
 * classes here, this class does not implement Serializable. Java serialization of an instance, or
 * of an object graph that holds one, therefore fails with NotSerializableException.
 */
package com.welnoto.dtcollegestu.entity;

public class PreJobtrainingListEntity {

    /**
     * ifFinish is a String, so a finished flag is compared as text rather than as a boolean.
     * Nothing here restricts its values.
     */
    private String ifFinish;
    private String id;
    private String tarinName;
    private String stuId;
    private String proId;
    private String stuName;
    private String majorName;
    private String proName;
    private String headPortrait;
    private String tarinId;
    /**
     * tarinTimes is text. Any arithmetic on it needs Integer.parseInt or similar in the caller,
     * and that call throws NumberFormatException on a value such as "abc".
     */
    private String tarinTimes;
    private String teaName;
    private String workNo;

    public void setTarinTimes(String tarinTimes) {
        this.tarinTimes = tarinTimes;
    }

    public void setTeaName(String teaName) {
        this.teaName = teaName;
    }

    public String getTarinTimes() {
        return tarinTimes;
    }

    public String getTeaName() {
        return teaName;
    }

    public void setWorkNo(String workNo) {
        this.workNo = workNo;
    }

    public String getWorkNo() {
        return workNo;
    }

    public void setStuId(String stuId) {
        this.stuId = stuId;
    }

    public String getStuId() {
        return stuId;
    }

    public void setTarinId(String tarinId) {
        this.tarinId = tarinId;
    }

    public String getTarinId() {
        return tarinId;
    }

    public void setIfFinish(String ifFinish) {
        this.ifFinish = ifFinish;
    }

    public String getIfFinish() {
        return ifFinish;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public String getProId() {
        return proId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public String getProName() {
        return proName;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }

    public String getStuName() {
        return stuName;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }

    public String getMajorName() {
        return majorName;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setTarinName(String tarinName) {
        this.tarinName = tarinName;
    }

    public String getTarinName() {
        return tarinName;
    }
}
