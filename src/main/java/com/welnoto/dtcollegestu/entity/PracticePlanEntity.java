/*
 * Carries one practice plan record as a mutable bean of String properties. Each property is set
 * and read through a plain setter and getter with no validation, conversion or default, so a
 * property that was never set reads back as null. Keys such as stuId, teaId, schId, comId, majorId
 * and calssId sit beside the matching display names stuName, teaName, schName, comName, majorName
 * and calssName. One instance can therefore carry both the keys and the labels of a record.
 * Because every field is a String, implementing Serializable lets Java serialization write an
 * instance whole.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

/**
 * Fields are declared in two styles: the first group at the top has its accessors gathered at the
 * end of the class, and the rest are each followed directly by their setter and getter. The order
 * has no effect on behaviour.
 */
public class PracticePlanEntity implements Serializable{

    private String name;//实习名称
    private String policyNum;//保险单号
    private String comContacts;//企业联系人
    private String examState;//考核说明
    private String majorId;//专业ID
    private String stuId;//学生id
    private String proConten;//实习内容
    private String deltag;//删除标志
    /**
     * stuName and comPhone have their accessors near the end of the class, like the commented
     * fields above.
     */
    private String stuName;
    private String comPhone;

    private String schId;
    public void setSchId(String schId) {
        this.schId = schId;
    }

    public String getSchId() {
        return schId;
    }


    private String teaName;
    public void setTeaName(String teaName) {
        this.teaName = teaName;
    }

    public String getTeaName() {
        return teaName;
    }



    /**
     * createTime, startTime and endTime are kept as text. Nothing here checks their format or that
     * startTime comes before endTime. Comparing such values as Strings orders them correctly only
     * when every value uses the same fixed-width layout, just as "9" sorts after "10".
     */
    private String createTime;
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }




    private String teaId;
    public void setTeaId(String teaId) {
        this.teaId = teaId;
    }

    public String getTeaId() {
        return teaId;
    }




    private String schName;
    public void setSchName(String schName) {
        this.schName = schName;
    }

    public String getSchName() {
        return schName;
    }



    /**
     * calssName and calssId match the names of their accessors exactly, so anything that maps bean
     * properties by name expects these spellings.
     */
    private String calssName;
    public void setCalssName(String calssName) {
        this.calssName = calssName;
    }

    public String getCalssName() {
        return calssName;
    }



    private String startTime;
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartTime() {
        return startTime;
    }

    private String id;
    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    private String proName;
    public void setProName(String proName) {
        this.proName = proName;
    }

    public String getProName() {
        return proName;
    }

    private String comId;
    public void setComId(String comId) {
        this.comId = comId;
    }

    public String getComId() {
        return comId;
    }
    private String comName;
    public void setComName(String comName) {
        this.comName = comName;
    }

    public String getComName() {
        return comName;
    }
    private String interType;
    public void setInterType(String interType) {
        this.interType = interType;
    }

    public String getInterType() {
        return interType;
    }
    private String majorName;
    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }

    public String getMajorName() {
        return majorName;
    }
    private String endTime;
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndTime() {
        return endTime;
    }
    /**
     * proState accepts any String. No fixed set of states is enforced here.
     */
    private String proState;
    public void setProState(String proState) {
        this.proState = proState;
    }

    public String getProState() {
        return proState;
    }
    private String calssId;
    public void setCalssId(String calssId) {
        this.calssId = calssId;
    }

    public String getCalssId() {
        return calssId;
    }


    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPolicyNum(String policyNum) {
        this.policyNum = policyNum;
    }

    public String getPolicyNum() {
        return policyNum;
    }

    public void setComContacts(String comContacts) {
        this.comContacts = comContacts;
    }

    public String getComContacts() {
        return comContacts;
    }

    public void setExamState(String examState) {
        this.examState = examState;
    }

    public String getExamState() {
        return examState;
    }

    public void setMajorId(String majorId) {
        this.majorId = majorId;
    }

    public String getMajorId() {
        return majorId;
    }

    public void setStuId(String stuId) {
        this.stuId = stuId;
    }

    public String getStuId() {
        return stuId;
    }

    public void setProConten(String proConten) {
        this.proConten = proConten;
    }

    public String getProConten() {
        return proConten;
    }

    /**
     * deltag is stored as given. Whether a record counts as deleted is decided by whoever reads
     * the value.
     */
    public void setDeltag(String deltag) {
        this.deltag = deltag;
    }

    public String getDeltag() {
        return deltag;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }

    public String getStuName() {
        return stuName;
    }

    public void setComPhone(String comPhone) {
        this.comPhone = comPhone;
    }

    public String getComPhone() {
        return comPhone;
    }
}
