/*
 * Holds one activity or need record as a flat set of String properties, each read and written
 * through its own getter and setter with nothing in between. Counts, money amounts, rates, times,
 * ids and flags all stay text, so any arithmetic, ordering or date handling happens in callers
 * after parsing. Instances share no state and need no call order: a new object has every field
 * null until its setter runs, and setting a field twice keeps the last value. It implements
 * Serializable, so instances can pass through Java object streams, since every field is a String.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes that value, and bytes written before the change then fail to
 * deserialize with InvalidClassException. equals and hashCode are not overridden, so two instances
 * with the same id compare unequal and hash by identity.
 */
public class CommunityActNewActivityData implements Serializable {
    /**
     * Time values are kept exactly as received and no format is checked. startTime may be later
     * than endTime, or empty, without any error here.
     */
    private String startTime;//字符串类型：开始时间
    private String serverType;//字符串类型：服务类型
    private String needContent;//字符串类型：需求描述
    private String projectCityId;//字符串类型：项目市id
    private String needLogo;//字符串类型：需求logo
    private String createTime;//字符串类型：创建时间
    private String projectProviceName;//字符串类型：项目省名称
    private String applyStartTime;//字符串类型：报名开始时间
    /**
     * joinNum and the other counters are text. setJoinNum("12") followed by getJoinNum() + 1 gives
     * "121", not 13. Parse with Integer.parseInt first, and handle null or non-digit text, which
     * throws NumberFormatException.
     */
    private String joinNum;//字符串类型：参与人数
    private String createId;//字符串类型：创建人id
    private String needNum;//字符串类型：需求数量
    private String createName;//字符串类型：创建人姓名
    private String createSchId;//字符串类型：创建学校ID
    private String needName;//字符串类型：需求名称
    /**
     * needPictures is a single String; nothing here splits it into separate entries or checks what
     * it points to.
     */
    private String needPictures;//字符串类型：图片
    private String needState;//字符串类型：需求状态
    private String createSchName;//字符串类型：创建学校名称
    /**
     * payType and the other type or state codes are not checked against any set of allowed values,
     * so an unknown code is stored unchanged.
     */
    private String payType;//字符串类型：支付类型
    private String createSex;//字符串类型：创建人性别
    private String projectCityName;//字符串类型：项目市名称
    private String createDepId;//字符串类型：创建院系ID
    private String needGoods;//字符串类型：需求key字符串
    private String needClassId;//字符串类型：需求分类id
    private String needClassName;//字符串类型：需求类别名称
    /**
     * id identifies the record, but the class does not use it for equality. Removing duplicate
     * records by id needs an explicit comparison of getId() values.
     */
    private String id;//字符串类型：需求ID
    private String needScope;//字符串类型：需求范围
    private String createNo;//字符串类型：创建人学号
    private String createClaName;//字符串类型：创建班级名称
    private String createDepName;//字符串类型：创建院系名称
    private String createClaId;//字符串类型：创建班级ID
    private String projectProviceId;//字符串类型：项目省id
    private String applyEndTime;//字符串类型：报名截止时间
    private String commentNum;//字符串类型：留言数量
    /**
     * completionRate has no range check. As text, "9" sorts after "80" because '9' is greater than
     * '8', so compare parsed numbers, not strings.
     */
    private String completionRate;//字符串类型： 完成率
    private String confirmNum;//字符串类型：确认数量
    /**
     * deltag is stored without interpretation; the class keeps the record whatever this flag holds
     * and hides nothing.
     */
    private String deltag;//字符串类型：逻辑删除标识
    private String termini;//字符串类型：终止条件
    /**
     * createSchCode is text, so leading zeros survive a round trip through the setter and getter;
     * parsing it to a number and back would drop them.
     */
    private String createSchCode;//字符串类型：创建学校区号
    private String updateTime;//字符串类型：修改日期
    private String projectCountyName;//字符串类型：项目区名称
    private String createPhone;//字符串类型：创建人电话
    /**
     * returnMoney and payMoney stay text, with no rounding or currency handling here. Parsing them
     * with new BigDecimal keeps every decimal digit, whereas double can round values such as 0.1.
     */
    private String returnMoney;//字符串类型：回报金额
    private String createMajorId;//字符串类型：创建专业id
    private String needTypeName;//字符串类型：需求类型名称
    private String endTime;//字符串类型：结束时间
    private String payMoney;//字符串类型：付款金额
    private String needStage;//字符串类型：项目所处阶段
    private String supportNum;//字符串类型：支持数量
    private String needTypeId;//字符串类型：需求类型ID
    private String projectCountyId;//字符串类型：项目区id
    private String createLogo;//字符串类型：创建人logo
    private String followNum;//字符串类型：关注数量
    private String createMajorName;//字符串类型：创建专业名称
    private String returnContent;//字符串类型：回报内容
    /**
     * zanNum is the only field with no description beside it and the only one whose accessors come
     * first. It behaves like every other field and is null until set.
     */
    private String zanNum;

    /**
     * Every setter in this class is a plain assignment. It accepts null, empty or any text and
     * overwrites the previous value without validation or trimming.
     */
    public void setZanNum(String zanNum) {
        this.zanNum = zanNum;
    }

    /**
     * Every getter returns the stored reference as is, which is null if the matching setter was
     * never called, so callers need a null check before parsing or display.
     */
    public String getZanNum() {
        return zanNum;
    }

    public void setTermini(String termini) {
        this.termini = termini;
    }

    public String getTermini() {
        return termini;
    }

    public void setNeedClassName(String needClassName) {
        this.needClassName = needClassName;
    }

    public String getNeedClassName() {
        return needClassName;
    }

    public void setCreateMajorId(String createMajorId) {
        this.createMajorId = createMajorId;
    }

    public String getCreateMajorId() {
        return createMajorId;
    }

    public void setCreateMajorName(String createMajorName) {
        this.createMajorName = createMajorName;
    }

    public String getCreateMajorName() {
        return createMajorName;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setNeedClassId(String needClassId) {
        this.needClassId = needClassId;
    }

    public String getNeedClassId() {
        return needClassId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setCreateSchCode(String createSchCode) {
        this.createSchCode = createSchCode;
    }

    public String getCreateSchCode() {
        return createSchCode;
    }

    public void setNeedPictures(String needPictures) {
        this.needPictures = needPictures;
    }

    public String getNeedPictures() {
        return needPictures;
    }

    public void setCreateLogo(String createLogo) {
        this.createLogo = createLogo;
    }

    public String getCreateLogo() {
        return createLogo;
    }

    public void setNeedTypeName(String needTypeName) {
        this.needTypeName = needTypeName;
    }

    public String getNeedTypeName() {
        return needTypeName;
    }

    public void setNeedContent(String needContent) {
        this.needContent = needContent;
    }

    public String getNeedContent() {
        return needContent;
    }

    public void setCreateSchId(String createSchId) {
        this.createSchId = createSchId;
    }

    public String getCreateSchId() {
        return createSchId;
    }

    public void setCreateDepName(String createDepName) {
        this.createDepName = createDepName;
    }

    public String getCreateDepName() {
        return createDepName;
    }

    /**
     * setApplyStartTime does not compare the value with applyEndTime, so a window whose start is
     * later than its end is stored as given.
     */
    public void setApplyStartTime(String applyStartTime) {
        this.applyStartTime = applyStartTime;
    }

    public String getApplyStartTime() {
        return applyStartTime;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public String getCreateId() {
        return createId;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setNeedLogo(String needLogo) {
        this.needLogo = needLogo;
    }

    public String getNeedLogo() {
        return needLogo;
    }

    public void setCreateClaName(String createClaName) {
        this.createClaName = createClaName;
    }

    public String getCreateClaName() {
        return createClaName;
    }

    public void setNeedTypeId(String needTypeId) {
        this.needTypeId = needTypeId;
    }

    public String getNeedTypeId() {
        return needTypeId;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public String getCreateName() {
        return createName;
    }

    /**
     * commentNum is a standalone string and the class holds no comment list. Setting it adds or
     * removes nothing, and no method here updates it.
     */
    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public void setProjectProviceId(String projectProviceId) {
        this.projectProviceId = projectProviceId;
    }

    public String getProjectProviceId() {
        return projectProviceId;
    }

    public void setCreateClaId(String createClaId) {
        this.createClaId = createClaId;
    }

    public String getCreateClaId() {
        return createClaId;
    }

    public void setNeedGoods(String needGoods) {
        this.needGoods = needGoods;
    }

    public String getNeedGoods() {
        return needGoods;
    }

    public void setProjectCityName(String projectCityName) {
        this.projectCityName = projectCityName;
    }

    public String getProjectCityName() {
        return projectCityName;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayType() {
        return payType;
    }

    public void setCompletionRate(String completionRate) {
        this.completionRate = completionRate;
    }

    public String getCompletionRate() {
        return completionRate;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setProjectCountyId(String projectCountyId) {
        this.projectCountyId = projectCountyId;
    }

    public String getProjectCountyId() {
        return projectCountyId;
    }

    /**
     * needState is free text. Changing it through this setter triggers nothing else, since no
     * field in this class depends on another.
     */
    public void setNeedState(String needState) {
        this.needState = needState;
    }

    public String getNeedState() {
        return needState;
    }

    public void setDeltag(String deltag) {
        this.deltag = deltag;
    }

    public String getDeltag() {
        return deltag;
    }

    public void setCreatePhone(String createPhone) {
        this.createPhone = createPhone;
    }

    public String getCreatePhone() {
        return createPhone;
    }

    public void setNeedStage(String needStage) {
        this.needStage = needStage;
    }

    public String getNeedStage() {
        return needStage;
    }

    public void setSupportNum(String supportNum) {
        this.supportNum = supportNum;
    }

    public String getSupportNum() {
        return supportNum;
    }

    public void setNeedNum(String needNum) {
        this.needNum = needNum;
    }

    public String getNeedNum() {
        return needNum;
    }

    /**
     * Replacing the id of an instance already held in a hash-based collection does not change its
     * bucket, because the inherited hashCode is identity-based and never reads id.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setProjectCountyName(String projectCountyName) {
        this.projectCountyName = projectCountyName;
    }

    public String getProjectCountyName() {
        return projectCountyName;
    }

    public void setCreateSex(String createSex) {
        this.createSex = createSex;
    }

    public String getCreateSex() {
        return createSex;
    }

    public void setJoinNum(String joinNum) {
        this.joinNum = joinNum;
    }

    public String getJoinNum() {
        return joinNum;
    }

    public void setCreateDepId(String createDepId) {
        this.createDepId = createDepId;
    }

    public String getCreateDepId() {
        return createDepId;
    }

    public void setNeedScope(String needScope) {
        this.needScope = needScope;
    }

    public String getNeedScope() {
        return needScope;
    }

    public void setFollowNum(String followNum) {
        this.followNum = followNum;
    }

    public String getFollowNum() {
        return followNum;
    }

    public void setCreateSchName(String createSchName) {
        this.createSchName = createSchName;
    }

    public String getCreateSchName() {
        return createSchName;
    }

    public void setReturnContent(String returnContent) {
        this.returnContent = returnContent;
    }

    public String getReturnContent() {
        return returnContent;
    }

    /**
     * applyEndTime is compared with nothing here. Any check that the sign-up window is still open
     * has to parse it first, and a null value is returned unchanged.
     */
    public void setApplyEndTime(String applyEndTime) {
        this.applyEndTime = applyEndTime;
    }

    public String getApplyEndTime() {
        return applyEndTime;
    }

    public void setProjectCityId(String projectCityId) {
        this.projectCityId = projectCityId;
    }

    public String getProjectCityId() {
        return projectCityId;
    }

    public void setReturnMoney(String returnMoney) {
        this.returnMoney = returnMoney;
    }

    public String getReturnMoney() {
        return returnMoney;
    }

    public void setServerType(String serverType) {
        this.serverType = serverType;
    }

    public String getServerType() {
        return serverType;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setNeedName(String needName) {
        this.needName = needName;
    }

    public String getNeedName() {
        return needName;
    }

    public void setCreateNo(String createNo) {
        this.createNo = createNo;
    }

    public String getCreateNo() {
        return createNo;
    }

    /**
     * confirmNum, needNum and joinNum are independent strings with no relation enforced between
     * them, so a record may hold any mix of values.
     */
    public void setConfirmNum(String confirmNum) {
        this.confirmNum = confirmNum;
    }

    public String getConfirmNum() {
        return confirmNum;
    }

    /**
     * Setting projectProviceName leaves projectProviceId as it was, and the reverse also holds, so
     * set both together to keep them matching.
     */
    public void setProjectProviceName(String projectProviceName) {
        this.projectProviceName = projectProviceName;
    }

    public String getProjectProviceName() {
        return projectProviceName;
    }
}
