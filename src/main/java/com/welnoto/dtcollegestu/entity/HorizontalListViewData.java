/*
 * Wraps a response made of a code string, a message string and a list of entries. Each entry is an
 * instance of the inner ResultBody class with thirty-six String fields. The outer object and each
 * entry are plain holders: setters assign, getters return, and nothing is derived or checked.
 * Creating an entry needs an existing outer instance, as in outer.new ResultBody(), and nothing
 * ties an entry to the object whose list it ends up in.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable with no declared serialVersionUID, so changing the fields here or in ResultBody
 * alters the computed id. Serializing an instance also writes its list and, for each entry, that
 * entry's enclosing instance.
 */
public class HorizontalListViewData implements Serializable{

    /**
     * code is a String, so any check against it is a text comparison; this class gives no value of
     * it a meaning.
     */
    private String code;
    private String message;
    /**
     * setResultBody keeps the caller's list itself rather than a copy, and getResultBody hands
     * back that same list. Adding or removing entries through either reference is therefore seen
     * through the other. The field is null until set, so iterating it needs a null check.
     */
    private List<ResultBody> resultBody;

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

    public void setResultBody(List<ResultBody> resultBody) {
        this.resultBody = resultBody;
    }

    public List<ResultBody> getResultBody() {
        return resultBody;
    }

    /**
     * Non-static inner class: each instance carries a hidden reference to an enclosing
     * HorizontalListViewData. Outside that class it cannot be made with a bare new ResultBody();
     * it needs an outer instance. It implements Serializable itself, and its enclosing instance
     * is serialized along with it.
     */
    public class ResultBody implements Serializable {

        /**
         * Every field of the entry is a String, including names that contain Time, Times or Level,
         * so no numeric or date conversion happens here.
         */
        private String ctype;
        private String androidLogo;
        private String des;
        private String teacShow;
        private String type;
        private String utype;
        /**
         * eEdnTime, mId, aBeginTime and aType start with one lower-case letter followed by a
         * capital, and their accessors upper-case that first letter, as in getEEdnTime. Under the
         * JavaBeans naming rule, a name whose first two letters are capitals is not decapitalized.
         * A tool deriving properties from these methods therefore sees EEdnTime, while one reading
         * fields sees eEdnTime.
         */
        private String eEdnTime;
        private String id;
        private String mId;
        private String level;
        private String schId;
        /**
         * otherAccessTimes, accessTimes, iosAccessTimes, androidAccessTimes and webAccessTimes are
         * five independent strings; none is computed from the others, so setting one leaves the
         * rest unchanged.
         */
        private String otherAccessTimes;
        private String aBeginTime;
        private String accessTimes;
        private String schName;
        private String delTag;
        private String logo;
        private String issys;
        private String iosAccessTimes;
        private String modularCode;
        private String pid;
        private String url;
        private String androidAccessTimes;
        private String isWorkState;
        private String aType;
        private String isAuth;
        private String authMethod;
        /**
         * authMethod, preExcuteMethod and apiUrl hold plain text only; no method in this class
         * interprets or invokes them.
         */
        private String preExcuteMethod;
        private String apiUrl;
        private String webAccessTimes;
        /**
         * tea_url, stu_url and web_icon keep their underscores in the accessor names, for example
         * setTea_url and getStu_url.
         */
        private String tea_url;
        private String iosLogo;
        private String stu_url;
        private String modularName;
        private String aliasMName;
        private String web_icon;

        /**
         * Each setter assigns without checks, so a null argument clears the field, and each getter
         * returns null until its setter has run.
         */
        public void setCtype(String ctype) {
            this.ctype = ctype;
        }

        public String getCtype() {
            return ctype;
        }

        public void setAndroidLogo(String androidLogo) {
            this.androidLogo = androidLogo;
        }

        public String getAndroidLogo() {
            return androidLogo;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public String getDes() {
            return des;
        }

        public void setTeacShow(String teacShow) {
            this.teacShow = teacShow;
        }

        public String getTeacShow() {
            return teacShow;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public void setUtype(String utype) {
            this.utype = utype;
        }

        public String getUtype() {
            return utype;
        }

        public void setEEdnTime(String eEdnTime) {
            this.eEdnTime = eEdnTime;
        }

        public String getEEdnTime() {
            return eEdnTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setMId(String mId) {
            this.mId = mId;
        }

        public String getMId() {
            return mId;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getLevel() {
            return level;
        }

        public void setSchId(String schId) {
            this.schId = schId;
        }

        public String getSchId() {
            return schId;
        }

        public void setOtherAccessTimes(String otherAccessTimes) {
            this.otherAccessTimes = otherAccessTimes;
        }

        public String getOtherAccessTimes() {
            return otherAccessTimes;
        }

        public void setABeginTime(String aBeginTime) {
            this.aBeginTime = aBeginTime;
        }

        public String getABeginTime() {
            return aBeginTime;
        }

        public void setAccessTimes(String accessTimes) {
            this.accessTimes = accessTimes;
        }

        public String getAccessTimes() {
            return accessTimes;
        }

        public void setSchName(String schName) {
            this.schName = schName;
        }

        public String getSchName() {
            return schName;
        }

        public void setDelTag(String delTag) {
            this.delTag = delTag;
        }

        public String getDelTag() {
            return delTag;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getLogo() {
            return logo;
        }

        public void setIssys(String issys) {
            this.issys = issys;
        }

        public String getIssys() {
            return issys;
        }

        public void setIosAccessTimes(String iosAccessTimes) {
            this.iosAccessTimes = iosAccessTimes;
        }

        public String getIosAccessTimes() {
            return iosAccessTimes;
        }

        public void setModularCode(String modularCode) {
            this.modularCode = modularCode;
        }

        public String getModularCode() {
            return modularCode;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getPid() {
            return pid;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public void setAndroidAccessTimes(String androidAccessTimes) {
            this.androidAccessTimes = androidAccessTimes;
        }

        public String getAndroidAccessTimes() {
            return androidAccessTimes;
        }

        public void setIsWorkState(String isWorkState) {
            this.isWorkState = isWorkState;
        }

        public String getIsWorkState() {
            return isWorkState;
        }

        public void setAType(String aType) {
            this.aType = aType;
        }

        public String getAType() {
            return aType;
        }

        public void setIsAuth(String isAuth) {
            this.isAuth = isAuth;
        }

        public String getIsAuth() {
            return isAuth;
        }

        public void setAuthMethod(String authMethod) {
            this.authMethod = authMethod;
        }

        public String getAuthMethod() {
            return authMethod;
        }

        public void setPreExcuteMethod(String preExcuteMethod) {
            this.preExcuteMethod = preExcuteMethod;
        }

        public String getPreExcuteMethod() {
            return preExcuteMethod;
        }

        public void setApiUrl(String apiUrl) {
            this.apiUrl = apiUrl;
        }

        public String getApiUrl() {
            return apiUrl;
        }

        public void setWebAccessTimes(String webAccessTimes) {
            this.webAccessTimes = webAccessTimes;
        }

        public String getWebAccessTimes() {
            return webAccessTimes;
        }

        public void setTea_url(String tea_url) {
            this.tea_url = tea_url;
        }

        public String getTea_url() {
            return tea_url;
        }

        public void setIosLogo(String iosLogo) {
            this.iosLogo = iosLogo;
        }

        public String getIosLogo() {
            return iosLogo;
        }

        public void setStu_url(String stu_url) {
            this.stu_url = stu_url;
        }

        public String getStu_url() {
            return stu_url;
        }

        public void setModularName(String modularName) {
            this.modularName = modularName;
        }

        public String getModularName() {
            return modularName;
        }

        public void setAliasMName(String aliasMName) {
            this.aliasMName = aliasMName;
        }

        public String getAliasMName() {
            return aliasMName;
        }

        public void setWeb_icon(String web_icon) {
            this.web_icon = web_icon;
        }

        public String getWeb_icon() {
            return web_icon;
        }
    }
}
