/*
 * Holds a flat record of user and account attributes as one serializable value object: identity,
 * school, class and department placement, region, creator, social counts, balances, credentials
 * and status codes. Every field is a String, including counts, balances and coded flags. Each
 * field is reached only through a setter and getter pair that copies the reference in or out, with
 * no checks or conversion. No constructor is declared, so the implicit no-argument constructor
 * leaves every field null until a setter runs, and callers fill the object field by field in any
 * order.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

/**
 * 考勤统计数据
 */

public class AttendanceManagementData implements Serializable {
    /**
     * Numeric-looking values such as this one are kept as text, so a caller that compares, sums or
     * sorts them must parse them first. As strings, "100" sorts before "90". Integer.parseInt
     * throws NumberFormatException on a blank or non-numeric value.
     */
    private String abilityValue; // 能力值
    private String accountNumber; // 账号
    /**
     * The codes are strings, so checks need equals, as in "2".equals(getAuthStatus()) for the
     * pending case. == compares references and can miss an equal value. Calling
     * authStatus.equals(...) on a null field throws, while the literal-first form returns false.
     */
    private String authStatus; // 审核状态：0-审核通过，1-审核拒绝，2-待审核 ，3-未认证
    private String bfocusCount; // 被点赞数量
    private String birthday; // 生日
    private String canpubexam; // 可发测验范围
    private String canpubplan; // 可发计划范围
    /**
     * Underscore names like this one carry into the accessor names (getCertificate_num,
     * setCertificate_num), as with head_num, entry_date and system_status. Anything that matches
     * bean properties by name sees them with the underscore, and renaming the field without
     * renaming its pair breaks that match.
     */
    private String certificate_num;// 准考证号
    private String channelId; //渠道Id
    private String cityCode; // 所属市
    private String cityId; // 所属市ID
    private String cityName; // 所属市名
    private String classId; // 班级id
    private String className; // 所属班级
    /**
     * Member counts (classnum, majornum, collegenum) are stored as given and never recomputed from
     * any other value in this object.
     */
    private String classnum; // 班级人数
    private String collectionNum; // 被收藏数量
    private String collegenum; // 院校成员数量
    private String countyCode; // 所属区
    private String countyId; // 所属区ID
    private String countyName; // 所属区名
    private String createClaId; // 创建者所属班级ID
    private String createClaName; // 创建者所属班级名
    /**
     * The create* fields describe a creator separately from this user's own schId, classId and
     * depId. No accessor copies values between the two sets.
     */
    private String createId; // 创建者ID
    private String createName; // 创建者名
    private String createSchDepId; // 创建者部门ID
    private String createSchDepName; // 创建者部门名
    private String createSchId; // 创建者学校ID
    private String createSchName; // 创建者学校名
    /**
     * Times and dates (createTime, birthday, entry_date) are plain strings with no format
     * enforced, so parsing them needs a format agreed with whoever sets them.
     */
    private String createTime; // 创建时间
    private String credit; // 信用值
    /**
     * Deletion is only a flag value here. Nothing in the class hides or clears other fields when
     * it holds "1", so readers must check it themselves.
     */
    private String deltag; // 删除与否标识 0-未删除 1-已删除
    private String depId; //部门Id
    private String depName; // 所属部门
    private String eggCurrency; // 云豆币
    private String email; // 邮箱
    private String entry_date; // 入学时间
    private String experience; // 经验值
    private String focusCount; // 点赞数量
    private String friendCount; // 好友数量
    /**
     * The setter accepts any string, so values other than "0" and "1", including null, are stored
     * and returned unchanged. Code that maps this field to a label needs its own default case.
     */
    private String gender; // 性别 0：男， 1：女
    private String groupCount; // 群数量
    private String headPortrait; // 头像
    private String head_num; // 头像下载路径
    private String headstr; // 头像各种名称
    private String iszj; // 是否被推荐 0：否 1：是
    private String isInitPwd; // 是否是初始密码
    private String majorId; // 专业ID
    private String majorName; // 专业名称
    private String majornum; // 专业人数
    private String minutes; // 云豆：XX分钟
    private String moneyAccount; // 收款账号
    /**
     * The balance is text with no scale or currency rule enforced. new
     * BigDecimal(getMoneyBalance()) keeps "12.50" exact, while Double.parseDouble may not
     * represent decimal cents exactly. An empty string makes either call throw
     * NumberFormatException, and null makes them throw NullPointerException.
     */
    private String moneyBalance; // 钱包余额
    private String nativePlace; // 籍贯
    private String nickName; // 昵称
    private String num; // 长账号
    private String perSignature; // 个性化签名
    private String personProfile; // 个人简介
    private String phone; // 手机号
    private String pinYin;
    private String point; // 招聘条数
    private String post; // 职务
    private String presentAddress; // 居住地址
    /**
     * The property is named privinceId, alongside provinceCode and provinceName. Its accessors are
     * getPrivinceId and setPrivinceId, so code looking for a provinceId property finds none.
     */
    private String privinceId; // 所属省级ID
    private String provinceCode; // 所属省级
    private String provinceName; // 所属省级名
    /**
     * The password here and the salt below are ordinary String fields, returned exactly as set.
     * The class does no hashing or masking. Default Java serialization writes them like any other
     * non-transient field.
     */
    private String pwd; // 密码
    private String qq; // qq
    private String remark; // 用户备注（签名）
    private String reputationValue; // 信誉值
    private String roleId; // 用户角色ID
    private String roleName; // 用户角色名
    private String salt;
    private String schCode; // 学校代码
    private String schId; // 学校ID
    private String schName; // 学校名
    /**
     * status and authStatus are separate fields with separate code tables, and setting one never
     * changes the other.
     */
    private String status; // 用户状态 0-正常，1开始认证 2 认值情况均不通过
    private String stuNum; // 学号
    private String subAccountSid;
    private String subToken;
    private String system_status; // 后台人员生活状态，是否是在职
    private String teamCount; // 团队数量
    private String title;
    private String userId;
    private String userName;
    /**
     * userUUid and userId are distinct fields, and neither setter derives one from the other.
     */
    private String userUUid; // 用户UUID
    private String usernum; // 编号
    private String utitle;
    private String vcid; // 云校id
    private String vclaid; // 云校班级Id
    private String vid;
    /**
     * virtualBalance and vituralMoney carry the same note but are independent fields. Writing one
     * leaves the other as it was, so a reader must use the same accessor the writer used.
     */
    private String virtualBalance; // 虚拟币余额
    private String vituraAccount; // 虚拟币收款账号
    private String vituralMoney; // 虚拟币余额
    private String vmid;
    private String vmoney;
    private String voipAccount;
    private String voipPwd;
    private String vpid;
    private String vsid;
    private String vuid;
    private String wx; // 微信
    /**
     * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding,
     * removing or retyping any field above changes it, and streams written before the change then
     * fail to read with InvalidClassException.
     */
    private String workNo; // 工号

    /**
     * Every setter in this class stores the given reference directly, with no trimming, validation
     * or null check. Every getter returns that same reference. A null result therefore means
     * either never set or explicitly set to null, and the two cannot be told apart.
     */
    public void setAbilityValue(String abilityValue) {
        this.abilityValue = abilityValue;
    }

    public String getAbilityValue() {
        return abilityValue;
    }

    /**
     * depId and depName are set separately. Nothing keeps the name in step with the id, so a
     * caller changing one has to change the other itself.
     */
    public void setDepId(String depId) {
        this.depId = depId;
    }

    public String getDepId() {
        return depId;
    }

    public void setSubToken(String subToken) {
        this.subToken = subToken;
    }

    public String getSubToken() {
        return subToken;
    }

    public void setUtitle(String utitle) {
        this.utitle = utitle;
    }

    public String getUtitle() {
        return utitle;
    }

    public void setVuid(String vuid) {
        this.vuid = vuid;
    }

    public String getVuid() {
        return vuid;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }

    public String getWx() {
        return wx;
    }

    public void setVsid(String vsid) {
        this.vsid = vsid;
    }

    public String getVsid() {
        return vsid;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setSchName(String schName) {
        this.schName = schName;
    }

    public String getSchName() {
        return schName;
    }

    public void setUsernum(String usernum) {
        this.usernum = usernum;
    }

    public String getUsernum() {
        return usernum;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getVid() {
        return vid;
    }

    public void setStuNum(String stuNum) {
        this.stuNum = stuNum;
    }

    public String getStuNum() {
        return stuNum;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassId() {
        return classId;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }

    public String getNativePlace() {
        return nativePlace;
    }

    public void setHead_num(String head_num) {
        this.head_num = head_num;
    }

    public String getHead_num() {
        return head_num;
    }

    public void setCreateClaName(String createClaName) {
        this.createClaName = createClaName;
    }

    public String getCreateClaName() {
        return createClaName;
    }

    public void setMoneyBalance(String moneyBalance) {
        this.moneyBalance = moneyBalance;
    }

    public String getMoneyBalance() {
        return moneyBalance;
    }

    public void setSystem_status(String system_status) {
        this.system_status = system_status;
    }

    public String getSystem_status() {
        return system_status;
    }

    public void setUserUUid(String userUUid) {
        this.userUUid = userUUid;
    }

    public String getUserUUid() {
        return userUUid;
    }

    public void setVoipPwd(String voipPwd) {
        this.voipPwd = voipPwd;
    }

    public String getVoipPwd() {
        return voipPwd;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCanpubexam(String canpubexam) {
        this.canpubexam = canpubexam;
    }

    public String getCanpubexam() {
        return canpubexam;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public String getDepName() {
        return depName;
    }

    public void setPersonProfile(String personProfile) {
        this.personProfile = personProfile;
    }

    public String getPersonProfile() {
        return personProfile;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setVituralMoney(String vituralMoney) {
        this.vituralMoney = vituralMoney;
    }

    public String getVituralMoney() {
        return vituralMoney;
    }

    public void setVmid(String vmid) {
        this.vmid = vmid;
    }

    public String getVmid() {
        return vmid;
    }

    public void setCreateSchName(String createSchName) {
        this.createSchName = createSchName;
    }

    public String getCreateSchName() {
        return createSchName;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getPost() {
        return post;
    }

    public void setFriendCount(String friendCount) {
        this.friendCount = friendCount;
    }

    public String getFriendCount() {
        return friendCount;
    }

    public void setEggCurrency(String eggCurrency) {
        this.eggCurrency = eggCurrency;
    }

    public String getEggCurrency() {
        return eggCurrency;
    }

    public void setSchCode(String schCode) {
        this.schCode = schCode;
    }

    public String getSchCode() {
        return schCode;
    }

    public void setMajorId(String majorId) {
        this.majorId = majorId;
    }

    public String getMajorId() {
        return majorId;
    }

    public void setTeamCount(String teamCount) {
        this.teamCount = teamCount;
    }

    public String getTeamCount() {
        return teamCount;
    }

    public void setHeadstr(String headstr) {
        this.headstr = headstr;
    }

    public String getHeadstr() {
        return headstr;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getPoint() {
        return point;
    }

    /**
     * The value passed in is kept verbatim, so whatever form the caller supplies is exactly what
     * getPwd returns later.
     */
    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getPwd() {
        return pwd;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getNum() {
        return num;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setCreateSchDepId(String createSchDepId) {
        this.createSchDepId = createSchDepId;
    }

    public String getCreateSchDepId() {
        return createSchDepId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setCreateSchDepName(String createSchDepName) {
        this.createSchDepName = createSchDepName;
    }

    public String getCreateSchDepName() {
        return createSchDepName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * The region fields come in id, code and name groups for province, city and county, each set
     * on its own. For example, setCityId alone leaves cityCode and cityName unchanged.
     */
    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setMajornum(String majornum) {
        this.majornum = majornum;
    }

    public String getMajornum() {
        return majornum;
    }

    public void setGroupCount(String groupCount) {
        this.groupCount = groupCount;
    }

    public String getGroupCount() {
        return groupCount;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setSchId(String schId) {
        this.schId = schId;
    }

    public String getSchId() {
        return schId;
    }

    public void setReputationValue(String reputationValue) {
        this.reputationValue = reputationValue;
    }

    public String getReputationValue() {
        return reputationValue;
    }

    public void setIszj(String iszj) {
        this.iszj = iszj;
    }

    public String getIszj() {
        return iszj;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGender() {
        return gender;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setBfocusCount(String bfocusCount) {
        this.bfocusCount = bfocusCount;
    }

    public String getBfocusCount() {
        return bfocusCount;
    }

    public void setCreateSchId(String createSchId) {
        this.createSchId = createSchId;
    }

    public String getCreateSchId() {
        return createSchId;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getCredit() {
        return credit;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public String getCreateId() {
        return createId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setVoipAccount(String voipAccount) {
        this.voipAccount = voipAccount;
    }

    public String getVoipAccount() {
        return voipAccount;
    }

    public void setCertificate_num(String certificate_num) {
        this.certificate_num = certificate_num;
    }

    public String getCertificate_num() {
        return certificate_num;
    }

    public void setClassnum(String classnum) {
        this.classnum = classnum;
    }

    public String getClassnum() {
        return classnum;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }

    public String getCountyCode() {
        return countyCode;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public String getCreateName() {
        return createName;
    }

    public void setWorkNo(String workNo) {
        this.workNo = workNo;
    }

    public String getWorkNo() {
        return workNo;
    }

    public void setCreateClaId(String createClaId) {
        this.createClaId = createClaId;
    }

    public String getCreateClaId() {
        return createClaId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setVclaid(String vclaid) {
        this.vclaid = vclaid;
    }

    public String getVclaid() {
        return vclaid;
    }

    public void setCollectionNum(String collectionNum) {
        this.collectionNum = collectionNum;
    }

    public String getCollectionNum() {
        return collectionNum;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public String getAuthStatus() {
        return authStatus;
    }

    /**
     * setSalt and setPwd are independent and nothing pairs them. A caller that replaces one must
     * set the other itself if both are to stay consistent.
     */
    public void setSalt(String salt) {
        this.salt = salt;
    }

    public String getSalt() {
        return salt;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setDeltag(String deltag) {
        this.deltag = deltag;
    }

    public String getDeltag() {
        return deltag;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setVcid(String vcid) {
        this.vcid = vcid;
    }

    public String getVcid() {
        return vcid;
    }

    public void setPrivinceId(String privinceId) {
        this.privinceId = privinceId;
    }

    public String getPrivinceId() {
        return privinceId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setVirtualBalance(String virtualBalance) {
        this.virtualBalance = virtualBalance;
    }

    public String getVirtualBalance() {
        return virtualBalance;
    }

    public void setSubAccountSid(String subAccountSid) {
        this.subAccountSid = subAccountSid;
    }

    public String getSubAccountSid() {
        return subAccountSid;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getExperience() {
        return experience;
    }

    public void setCountyId(String countyId) {
        this.countyId = countyId;
    }

    public String getCountyId() {
        return countyId;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getQq() {
        return qq;
    }

    public void setPerSignature(String perSignature) {
        this.perSignature = perSignature;
    }

    public String getPerSignature() {
        return perSignature;
    }

    public void setMoneyAccount(String moneyAccount) {
        this.moneyAccount = moneyAccount;
    }

    public String getMoneyAccount() {
        return moneyAccount;
    }

    public void setMinutes(String minutes) {
        this.minutes = minutes;
    }

    public String getMinutes() {
        return minutes;
    }

    public void setCanpubplan(String canpubplan) {
        this.canpubplan = canpubplan;
    }

    public String getCanpubplan() {
        return canpubplan;
    }

    public void setCollegenum(String collegenum) {
        this.collegenum = collegenum;
    }

    public String getCollegenum() {
        return collegenum;
    }

    public void setFocusCount(String focusCount) {
        this.focusCount = focusCount;
    }

    public String getFocusCount() {
        return focusCount;
    }

    public void setVpid(String vpid) {
        this.vpid = vpid;
    }

    public String getVpid() {
        return vpid;
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }

    public String getPinYin() {
        return pinYin;
    }

    public void setVituraAccount(String vituraAccount) {
        this.vituraAccount = vituraAccount;
    }

    public String getVituraAccount() {
        return vituraAccount;
    }

    public void setVmoney(String vmoney) {
        this.vmoney = vmoney;
    }

    public String getVmoney() {
        return vmoney;
    }

    public void setPresentAddress(String presentAddress) {
        this.presentAddress = presentAddress;
    }

    public String getPresentAddress() {
        return presentAddress;
    }

    public void setEntry_date(String entry_date) {
        this.entry_date = entry_date;
    }

    public String getEntry_date() {
        return entry_date;
    }

    /**
     * The class declares no equals, hashCode or toString. Two instances with identical field
     * values are different keys in a HashMap, and printing one shows the class name and a hash
     * code.
     */
    public void setIsInitPwd(String isInitPwd) {
        this.isInitPwd = isInitPwd;
    }

    public String getIsInitPwd() {
        return isInitPwd;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }

    public String getMajorName() {
        return majorName;
    }
}
