/*
 * Carries one record as 14 private String properties, each with a public setter that stores the
 * argument and a public getter that returns it, with no validation, no default other than null and
 * no link between fields. It is Serializable with a runtime-computed serial id, so changing its
 * members breaks reading older serialized forms.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

/*
 *专业方向
 */
public class TeachingPlanFangxiangData implements Serializable {

    private String createSchName;
    private String createSchDepName;
    /**
     * pid and id are independent Strings; no method compares them, so a record may carry equal,
     * empty or null values for both.
     */
    private String pid;
    private String createName;
    private String id;
    private String createSchClaName;
    /**
     * level is text, so ordering records by it goes character by character: "10" comes before "9"
     * unless it is parsed to a number first.
     */
    private String level;
    private String resTypeDes;
    private String createSchId;
    private String createSchDepId;
    private String delTag;
    private String createSchClaId;
    private String name;
    private String createId;

    /**
     * Setters overwrite their field with whatever is passed, null included, and touch nothing
     * else, so they may run in any order.
     */
    public void setCreateSchName(String createSchName) {
        this.createSchName = createSchName;
    }

    public void setCreateSchDepName(String createSchDepName) {
        this.createSchDepName = createSchDepName;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCreateSchClaName(String createSchClaName) {
        this.createSchClaName = createSchClaName;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setResTypeDes(String resTypeDes) {
        this.resTypeDes = resTypeDes;
    }

    public void setCreateSchId(String createSchId) {
        this.createSchId = createSchId;
    }

    public void setCreateSchDepId(String createSchDepId) {
        this.createSchDepId = createSchDepId;
    }

    public void setDelTag(String delTag) {
        this.delTag = delTag;
    }

    public void setCreateSchClaId(String createSchClaId) {
        this.createSchClaId = createSchClaId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    /**
     * Getters return the stored reference unchanged; any property never set reads as null.
     */
    public String getCreateSchName() {
        return createSchName;
    }

    public String getCreateSchDepName() {
        return createSchDepName;
    }

    public String getPid() {
        return pid;
    }

    public String getCreateName() {
        return createName;
    }

    public String getId() {
        return id;
    }

    public String getCreateSchClaName() {
        return createSchClaName;
    }

    public String getLevel() {
        return level;
    }

    public String getResTypeDes() {
        return resTypeDes;
    }

    public String getCreateSchId() {
        return createSchId;
    }

    public String getCreateSchDepId() {
        return createSchDepId;
    }

    public String getDelTag() {
        return delTag;
    }

    public String getCreateSchClaId() {
        return createSchClaId;
    }

    public String getName() {
        return name;
    }

    public String getCreateId() {
        return createId;
    }
}
