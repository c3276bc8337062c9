/*
 * Holds one student account record as a mutable bean made only of text fields, with one getter and
 * one setter per field and a toString that prints every field in declaration order. No constructor
 * is declared, so a new instance starts with every field null and is filled field by field through
 * the setters. No method reads another field or checks a value, so the class itself keeps no rule
 * linking one field to another. The class is Serializable, and toString masks salt and pwd so its
 * output shows only whether they are set, never their content.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so the JVM computes the stream
 * version from the class shape; adding, removing or retyping a field changes that number, and
 * previously serialized instances then no longer deserialize into this class. equals and hashCode
 * are not overridden, so two instances with identical field values are different keys in a HashMap
 * or HashSet and compare unequal.
 */
public class StudentEntity implements Serializable{

    /**
     * Every field is a String, including counts, balances, scores and ids, so callers must parse
     * numbers themselves; compared as text, a groupCount of "10" sorts before "9" because '1'
     * precedes '9'.
     */
    private String  phone;
    private String  createSchDepName;
    private String  abilityValue;
    /**
     * cityId, cityName and cityCode are set independently and never checked against each other;
     * the same holds for provinceName, provinceCode and privinceId, and for the county fields, so
     * keeping a place's id, name and code consistent is up to the caller.
     */
    private String  cityId;
    private String  cityName;
    private String  cityCode;
    private String  roleName;
    private String  provinceName;
    private String  depId;
    private String  groupCount;
    private String  wx;
    private String  accountNumber;
    private String  schId;
    private String  reputationValue;
    private String  nickName;
    private String  userName;
    private String  gender;
    private String  bfocusCount;
    private String  createSchId;
    private String  credit;
    private String  schName;
    private String  roleId;
    private String  createId;
    private String  status;
    private String  classId;
    private String  nativePlace;
    private String  createClaName;
    /**
     * moneyBalance, moneyAccount, vituralMoney, virtualBalance and vituraAccount are five separate
     * fields; no setter touches any field but its own, so changing one amount never adjusts
     * another.
     */
    private String  moneyBalance;
    private String  countyCode;
    private String  createName;
    private String  workNo;
    private String  createClaId;
    private String  email;
    private String  collectionNum;
    private String  authStatus;
    /**
     * Stored as plain text and returned unchanged by getSalt; because the field is not transient
     * it is also written out when the object is serialized, and only toString replaces it with a
     * mask.
     */
    private String  salt;
    /**
     * Held as text with no parsing, so its format is whatever the setter received; comparing two
     * values with compareTo orders them character by character, which matches date order only when
     * every value uses the same fixed-width, year-first layout.
     */
    private String  birthday;
    private String  deltag;
    private String  provinceCode;
    private String  depName;
    private String  privinceId;
    private String  id;
    private String  personProfile;
    private String  countyName;
    private String  title;
    private String  vituralMoney;
    private String  virtualBalance;
    private String  experience;
    private String  className;
    private String  qq;
    private String  countyId;
    private String  perSignature;
    private String  moneyAccount;
    private String  createSchName;
    private String  post;
    private String  friendCount;
    private String  eggCurrency;
    private String  focusCount;
    private String  teamCount;
    private String  majorId;
    private String  vituraAccount;
    private String  pinYin;
    private String  point;
    /**
     * Like salt, kept as plain text, returned as is by getPwd and included in serialization;
     * toString is the only place that hides it.
     */
    private String  pwd;
    private String  presentAddress;
    /**
     * A String rather than a boolean, so which values mean yes or no is decided by the code that
     * sets and reads it; nothing in this class converts or checks it.
     */
    private String  isInitPwd;
    private String  createSchDepId;
    private String  headPortrait;
    private String  majorName;

    /**
     * Each getter returns the stored reference directly and yields null until its setter has run,
     * since no field has an initial value.
     */
    public String getPhone() {
        return phone;
    }

    /**
     * Each setter stores its argument unchanged, with no trimming, format check or null check:
     * passing null clears the field, and an empty string is kept as an empty string.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCreateSchDepName() {
        return createSchDepName;
    }

    public void setCreateSchDepName(String createSchDepName) {
        this.createSchDepName = createSchDepName;
    }


    public String getAbilityValue() {
        return abilityValue;
    }

    public void setAbilityValue(String abilityValue) {
        this.abilityValue = abilityValue;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getDepId() {
        return depId;
    }

    public void setDepId(String depId) {
        this.depId = depId;
    }

    public String getGroupCount() {
        return groupCount;
    }

    public void setGroupCount(String groupCount) {
        this.groupCount = groupCount;
    }

    public String getWx() {
        return wx;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getSchId() {
        return schId;
    }

    public void setSchId(String schId) {
        this.schId = schId;
    }

    public String getReputationValue() {
        return reputationValue;
    }

    public void setReputationValue(String reputationValue) {
        this.reputationValue = reputationValue;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBfocusCount() {
        return bfocusCount;
    }

    public void setBfocusCount(String bfocusCount) {
        this.bfocusCount = bfocusCount;
    }

    public String getCreateSchId() {
        return createSchId;
    }

    public void setCreateSchId(String createSchId) {
        this.createSchId = createSchId;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getSchName() {
        return schName;
    }

    public void setSchName(String schName) {
        this.schName = schName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getCreateId() {
        return createId;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getNativePlace() {
        return nativePlace;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }

    public String getCreateClaName() {
        return createClaName;
    }

    public void setCreateClaName(String createClaName) {
        this.createClaName = createClaName;
    }

    public String getMoneyBalance() {
        return moneyBalance;
    }

    public void setMoneyBalance(String moneyBalance) {
        this.moneyBalance = moneyBalance;
    }

    public String getCountyCode() {
        return countyCode;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public String getWorkNo() {
        return workNo;
    }

    public void setWorkNo(String workNo) {
        this.workNo = workNo;
    }

    public String getCreateClaId() {
        return createClaId;
    }

    public void setCreateClaId(String createClaId) {
        this.createClaId = createClaId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCollectionNum() {
        return collectionNum;
    }

    public void setCollectionNum(String collectionNum) {
        this.collectionNum = collectionNum;
    }

    public String getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    /**
     * Returns the stored value itself, not the *** mask that toString prints for this field.
     */
    public String getSalt() {
        return salt;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getDeltag() {
        return deltag;
    }

    public void setDeltag(String deltag) {
        this.deltag = deltag;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getDepName() {
        return depName;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public String getPrivinceId() {
        return privinceId;
    }

    public void setPrivinceId(String privinceId) {
        this.privinceId = privinceId;
    }

    /**
     * Because id is text, values such as "7" and "07" are different ids here; no normalization
     * happens on set or get.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPersonProfile() {
        return personProfile;
    }

    public void setPersonProfile(String personProfile) {
        this.personProfile = personProfile;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVituralMoney() {
        return vituralMoney;
    }

    public void setVituralMoney(String vituralMoney) {
        this.vituralMoney = vituralMoney;
    }

    public String getVirtualBalance() {
        return virtualBalance;
    }

    public void setVirtualBalance(String virtualBalance) {
        this.virtualBalance = virtualBalance;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getCountyId() {
        return countyId;
    }

    public void setCountyId(String countyId) {
        this.countyId = countyId;
    }

    public String getPerSignature() {
        return perSignature;
    }

    public void setPerSignature(String perSignature) {
        this.perSignature = perSignature;
    }

    public String getMoneyAccount() {
        return moneyAccount;
    }

    public void setMoneyAccount(String moneyAccount) {
        this.moneyAccount = moneyAccount;
    }

    public String getCreateSchName() {
        return createSchName;
    }

    public void setCreateSchName(String createSchName) {
        this.createSchName = createSchName;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getFriendCount() {
        return friendCount;
    }

    public void setFriendCount(String friendCount) {
        this.friendCount = friendCount;
    }

    public String getEggCurrency() {
        return eggCurrency;
    }

    public void setEggCurrency(String eggCurrency) {
        this.eggCurrency = eggCurrency;
    }

    public String getFocusCount() {
        return focusCount;
    }

    public void setFocusCount(String focusCount) {
        this.focusCount = focusCount;
    }

    public String getTeamCount() {
        return teamCount;
    }

    public void setTeamCount(String teamCount) {
        this.teamCount = teamCount;
    }

    public String getMajorId() {
        return majorId;
    }

    public void setMajorId(String majorId) {
        this.majorId = majorId;
    }

    public String getVituraAccount() {
        return vituraAccount;
    }

    public void setVituraAccount(String vituraAccount) {
        this.vituraAccount = vituraAccount;
    }

    public String getPinYin() {
        return pinYin;
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    /**
     * Returns the raw stored value, unlike toString, so any output built from this getter carries
     * the value in full.
     */
    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getPresentAddress() {
        return presentAddress;
    }

    public void setPresentAddress(String presentAddress) {
        this.presentAddress = presentAddress;
    }

    public String getIsInitPwd() {
        return isInitPwd;
    }

    public void setIsInitPwd(String isInitPwd) {
        this.isInitPwd = isInitPwd;
    }

    public String getCreateSchDepId() {
        return createSchDepId;
    }

    public void setCreateSchDepId(String createSchDepId) {
        this.createSchDepId = createSchDepId;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getMajorName() {
        return majorName;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }

    /**
     * Builds one line listing every field in declaration order, so a newly added field shows up in
     * the output only if it is also appended to this chain. Most values are wrapped in single
     * quotes, but schId, gender, roleId, status, authStatus, deltag and id are written bare, so an
     * id of "42" prints as id=42 while a phone of "42" prints as phone='42'.
     */
    @Override
    public String toString() {
        // salt and pwd pass through a null test before printing: a pwd of "abc" prints pwd='***',
        // while a null pwd prints pwd='null' because the null from the conditional is concatenated
        // as the text null. The output therefore tells whether a secret is set but never its value
        // or length. Any other null field prints as null too, with or without quotes.
        return "StudentEntity{" +
                "phone='" + phone + '\'' +
                ", createSchDepName='" + createSchDepName + '\'' +
                ", abilityValue='" + abilityValue + '\'' +
                ", cityId='" + cityId + '\'' +
                ", cityName='" + cityName + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", roleName='" + roleName + '\'' +
                ", provinceName='" + provinceName + '\'' +
                ", depId='" + depId + '\'' +
                ", groupCount='" + groupCount + '\'' +
                ", wx='" + wx + '\'' +
                ", accountNumber='" + accountNumber + '\'' +
                ", schId=" + schId +
                ", reputationValue='" + reputationValue + '\'' +
                ", nickName='" + nickName + '\'' +
                ", userName='" + userName + '\'' +
                ", gender=" + gender +
                ", bfocusCount='" + bfocusCount + '\'' +
                ", createSchId='" + createSchId + '\'' +
                ", credit='" + credit + '\'' +
                ", schName='" + schName + '\'' +
                ", roleId=" + roleId +
                ", createId='" + createId + '\'' +
                ", status=" + status +
                ", classId='" + classId + '\'' +
                ", nativePlace='" + nativePlace + '\'' +
                ", createClaName='" + createClaName + '\'' +
                ", moneyBalance='" + moneyBalance + '\'' +
                ", countyCode='" + countyCode + '\'' +
                ", createName='" + createName + '\'' +
                ", workNo='" + workNo + '\'' +
                ", createClaId='" + createClaId + '\'' +
                ", email='" + email + '\'' +
                ", collectionNum='" + collectionNum + '\'' +
                ", authStatus=" + authStatus +
                ", salt='" + (salt == null ? null : "***") + '\'' +
                ", birthday='" + birthday + '\'' +
                ", deltag=" + deltag +
                ", provinceCode='" + provinceCode + '\'' +
                ", depName='" + depName + '\'' +
                ", privinceId='" + privinceId + '\'' +
                ", id=" + id +
                ", personProfile='" + personProfile + '\'' +
                ", countyName='" + countyName + '\'' +
                ", title='" + title + '\'' +
                ", vituralMoney='" + vituralMoney + '\'' +
                ", virtualBalance='" + virtualBalance + '\'' +
                ", experience='" + experience + '\'' +
                ", className='" + className + '\'' +
                ", qq='" + qq + '\'' +
                ", countyId='" + countyId + '\'' +
                ", perSignature='" + perSignature + '\'' +
                ", moneyAccount='" + moneyAccount + '\'' +
                ", createSchName='" + createSchName + '\'' +
                ", post='" + post + '\'' +
                ", friendCount='" + friendCount + '\'' +
                ", eggCurrency='" + eggCurrency + '\'' +
                ", focusCount='" + focusCount + '\'' +
                ", teamCount='" + teamCount + '\'' +
                ", majorId='" + majorId + '\'' +
                ", vituraAccount='" + vituraAccount + '\'' +
                ", pinYin='" + pinYin + '\'' +
                ", point='" + point + '\'' +
                ", pwd='" + (pwd == null ? null : "***") + '\'' +
                ", presentAddress='" + presentAddress + '\'' +
                ", isInitPwd='" + isInitPwd + '\'' +
                ", createSchDepId='" + createSchDepId + '\'' +
                ", headPortrait='" + headPortrait + '\'' +
                ", majorName='" + majorName + '\'' +
                '}';
    }
}
