/*
 * Wraps a response of a code string, a message string and one entry object, the inner ResultBody
 * with twenty-five String fields. At both levels setters assign and getters return the same
 * reference, with no derived values or checks. Because ResultBody is an inner class, an entry is
 * created through an existing outer instance, for example outer.new ResultBody(), and then
 * attached with setResultBody. Nothing requires that outer instance to be the one it is attached
 * to.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so changing fields at either level alters the
 * computed id. Serializing an instance also writes its entry together with that entry's own
 * enclosing instance.
 */
public class IsJoinAndIsReleaseData implements Serializable {

    private String code;
    private String message;
    /**
     * Holds a single entry rather than a list. It is null until setResultBody runs, and
     * getResultBody returns that same object, so changes made through the returned reference are
     * seen by this holder.
     */
    private ResultBody resultBody;

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setResultBody(ResultBody resultBody) {
        this.resultBody = resultBody;
    }

    public ResultBody getResultBody() {
        return resultBody;
    }

    /**
     * Non-static inner class: each instance needs an enclosing IsJoinAndIsReleaseData to be
     * created and holds a hidden reference to it. It implements Serializable itself.
     */
    public class ResultBody implements Serializable {

        private String teamName;
        /**
         * teamNoticePow, consultPow, activityPow and goodsPow are separate Strings with no shared
         * logic; this class reads none of them, so checking them means comparing text.
         */
        private String teamNoticePow;
        private String consultPow;
        /**
         * shopNum and addNum end in Num but are Strings, so arithmetic needs a parse such as
         * Integer.parseInt. That parse throws NumberFormatException on null or on text that is not
         * digits.
         */
        private String shopNum;
        private String nemState;
        private String roler;
        /**
         * deltag is all lower case here, so its accessors are setDeltag and getDeltag, unlike the
         * delTag accessors in the other entity classes.
         */
        private String deltag;
        private String nemSchId;
        private String addNum;
        /**
         * nenDeptName's accessors follow its spelling exactly, as in getNenDeptName, so it is not
         * found by searching for the nem prefix.
         */
        private String nenDeptName;
        private String ifCreate;
        private String logo;
        private String activityPow;
        private String id;
        private String nemClaId;
        private String nemDeptId;
        private String joinTime;
        private String nemName;
        private String nemId;
        private String nemSchName;
        private String goodsPow;
        private String createId;
        private String teamId;
        private String nemClaName;
        private String createName;

        /**
         * Each setter stores its argument as is, null included, and each getter returns null until
         * its setter has run.
         */
        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public String getTeamName() {
            return teamName;
        }

        public void setTeamNoticePow(String teamNoticePow) {
            this.teamNoticePow = teamNoticePow;
        }

        public String getTeamNoticePow() {
            return teamNoticePow;
        }

        public void setConsultPow(String consultPow) {
            this.consultPow = consultPow;
        }

        public String getConsultPow() {
            return consultPow;
        }

        public void setShopNum(String shopNum) {
            this.shopNum = shopNum;
        }

        public String getShopNum() {
            return shopNum;
        }

        public void setNemState(String nemState) {
            this.nemState = nemState;
        }

        public String getNemState() {
            return nemState;
        }

        public void setRoler(String roler) {
            this.roler = roler;
        }

        public String getRoler() {
            return roler;
        }

        public void setDeltag(String deltag) {
            this.deltag = deltag;
        }

        public String getDeltag() {
            return deltag;
        }

        public void setNemSchId(String nemSchId) {
            this.nemSchId = nemSchId;
        }

        public String getNemSchId() {
            return nemSchId;
        }

        public void setAddNum(String addNum) {
            this.addNum = addNum;
        }

        public String getAddNum() {
            return addNum;
        }

        public void setNenDeptName(String nenDeptName) {
            this.nenDeptName = nenDeptName;
        }

        public String getNenDeptName() {
            return nenDeptName;
        }

        public void setIfCreate(String ifCreate) {
            this.ifCreate = ifCreate;
        }

        public String getIfCreate() {
            return ifCreate;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getLogo() {
            return logo;
        }

        public void setActivityPow(String activityPow) {
            this.activityPow = activityPow;
        }

        public String getActivityPow() {
            return activityPow;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setNemClaId(String nemClaId) {
            this.nemClaId = nemClaId;
        }

        public String getNemClaId() {
            return nemClaId;
        }

        public void setNemDeptId(String nemDeptId) {
            this.nemDeptId = nemDeptId;
        }

        public String getNemDeptId() {
            return nemDeptId;
        }

        public void setJoinTime(String joinTime) {
            this.joinTime = joinTime;
        }

        public String getJoinTime() {
            return joinTime;
        }

        public void setNemName(String nemName) {
            this.nemName = nemName;
        }

        public String getNemName() {
            return nemName;
        }

        public void setNemId(String nemId) {
            this.nemId = nemId;
        }

        public String getNemId() {
            return nemId;
        }

        public void setNemSchName(String nemSchName) {
            this.nemSchName = nemSchName;
        }

        public String getNemSchName() {
            return nemSchName;
        }

        public void setGoodsPow(String goodsPow) {
            this.goodsPow = goodsPow;
        }

        public String getGoodsPow() {
            return goodsPow;
        }

        public void setCreateId(String createId) {
            this.createId = createId;
        }

        public String getCreateId() {
            return createId;
        }

        public void setTeamId(String teamId) {
            this.teamId = teamId;
        }

        public String getTeamId() {
            return teamId;
        }

        public void setNemClaName(String nemClaName) {
            this.nemClaName = nemClaName;
        }

        public String getNemClaName() {
            return nemClaName;
        }

        public void setCreateName(String createName) {
            this.createName = createName;
        }

        public String getCreateName() {
            return createName;
        }
    }
}
