/*
 * Holds one entry of the current user's grab-order list. It has the same String fields as
 * GrabASingPeopleListData plus createLogo and needLogo. The two classes share no supertype, so
 * moving data from one to the other means calling each setter by hand, and a field added to one
 * class does not appear in the other. As in that class, fields start as null, setters store their
 * argument unchecked, and getters return it unchanged. Serializable is implemented without a
 * serialVersionUID.
 */
package com.welnoto.dtcollegestu.entity;

import java.io.Serializable;

/**
 * 我的抢单列表属性
 */
public class GrabASingleListMyData implements Serializable {

    /**
     * createLogo and needLogo exist only in this class. A copy built from GrabASingPeopleListData
     * has no source for them, so they stay null unless set separately.
     */
    private String createLogo; //	string			是	发布人头像
    /**
     * With no serialVersionUID, the serialization identifier is computed from this field list.
     * Adding or removing a field makes streams written with the earlier shape unreadable, failing
     * with InvalidClassException.
     */
    private String robMajorId; //	string			否	接单人专业Id
    private String needClassName; //	string			否	需求得类别
    private String robPhone;//   string	         否	接单人电话
    private String createMajorId; //	string			是	发布人专业ID
    private String createMajorName; //	string			是	发布人专业名称
    /**
     * Times are plain text in whatever format the producer used. Ordering them by string
     * comparison is only correct when every value follows one fixed-width layout.
     */
    private String endTime; //	datetime			否	服务结束时间
    private String needClassId; //	产品分类ID
    private String startTime; //	datetime			否	服务起始时间
    private String createSchCode; //	string			否	发布人学校编码代码
    private String needTypeName; //	string			否	需求类型名称
    private String robDepName; //	string			否	接单人院系名称
    private String createSchId; //	string			是	发布人级联学校id
    /**
     * The column notes here mark needContent and needScope as required, unlike the notes in
     * GrabASingPeopleListData. Nothing in this class enforces that: their setters accept null like
     * all the others.
     */
    private String needContent; //	string			是	需求描述
    private String createDepName;//   string			是	发布人院系名称
    private String createId; // 	int		 		是	发布人id
    /**
     * Compare the sex codes with equals against the listed digits, for example
     * "0".equals(getCreateSex()). This returns false for an unset field instead of throwing a
     * NullPointerException.
     */
    private String robSex; //	int			是	0：男	1：女	接单人性别
    private String robMajorName; //	string			否	接单人专业名称
    private  String robId; //	int			否	接单人id
    private String robClaName;//   string			否	接单人班级名称
    private String robSchId;//   string			否	接单人级联学校id
    private  String createClaName; //	string			是	发布人班级名称
    private String robDepId; //	string			否	接单人院系Id
    /**
     * needLogo's accessors are declared away from createLogo's, between the robSchId and
     * createClaName ones. Look them up by name when changing the pair.
     */
    private String needLogo; //	string			否	发布页中logo（needLogo,createLogo对应）
    private  String robSchName; //	string			否	接单人级联学校名称
    private String createName;//   string			是	发布人姓名
    private  String needType; //	string			否	需求类型
    private  String  needTypeId; //	string			否	需求类型ID
    private  String needId; //	string			否	需求标识Id
    private String createClaId; //	string			是	发布人班级Id
    private  String needGoods; //	string			否	需求产品
    /**
     * payType has two listed codes stored as text. Any other value, including null, falls through
     * both, so checks against it need a default case.
     */
    private String payType; //	int			否	1、线上			0、线下
    private  String robClaId; //	string			否	接单人班级Id
    private  String createTime; //	datetime			是	发布时间
    /**
     * deltag is only carried, never acted on. A row flagged deleted is still fully readable
     * through the getters.
     */
    private String deltag;//   int			否	逻辑删除  0 删除,1正常
    private String robSchCode; //	string			否	接单人学校编码代码
    private String robLable; //	string			否	接单人标签
    /**
     * needNum, joinNum and confirmNum must be parsed before any arithmetic or comparison. As text,
     * "12" sorts before "2", so comparing 2 joined against 12 needed without parsing gives the
     * wrong order. Integer.parseInt rejects null with NumberFormatException.
     */
    private String needNum; //	int			否	需求数量
    private String id; //	int			否	标识id
    private  String createSex; //	int			是	0：男	1：女	发布人性别
    private String joinNum; //	int			否	已参与人（抢单）数量
    private String createDepId; //	string			是	发布人院系Id
    private String needScope; //	string			是	需求面向
    private String createSchName;//   string			否	发布人级联学校名称
    /**
     * isRob is a text flag. Test it with equals on its listed digits rather than with ==, which
     * compares object identity.
     */
    private String isRob; //	int			否	是否已发布 0 未  1已
    private String orderTime; //   DateTime		否	抢单时间
    private String roblogo; // 	string			否	接单人头像
    private String robName;//   string			否	接单人名字
    /**
     * serverType has three listed codes. A switch statement on a null String throws
     * NullPointerException, so handle null before switching.
     */
    private String serverType; //	int			否	服务方式：1：接单人上门	 2：发单人上门	0：均无
    /**
     * payMoney is a decimal amount as text. Parse it with new BigDecimal to keep cents exact,
     * since double arithmetic can turn 0.1 + 0.2 into 0.30000000000000004.
     */
    private String payMoney; //	decimal			否	支付金额
    private String needName; //   string			否	标题
    private String confirmNum; //	string			否    已确定数量

    /**
     * createLogo's setter and getter are grouped together here at the top, ahead of the other
     * accessors, which are grouped all setters first and then all getters.
     */
    public void setCreateLogo(String createLogo) {
        this.createLogo = createLogo;
    }

    public String getCreateLogo() {
        return createLogo;
    }

    /**
     * Setters store their argument with no checks or trimming. Passing null clears a field, and
     * nothing prevents inconsistent combinations such as a joinNum larger than needNum.
     */
    public void setRobMajorId(String robMajorId) {
        this.robMajorId = robMajorId;
    }

    public void setNeedClassName(String needClassName) {
        this.needClassName = needClassName;
    }

    public void setRobPhone(String robPhone) {
        this.robPhone = robPhone;
    }

    public void setCreateMajorId(String createMajorId) {
        this.createMajorId = createMajorId;
    }

    public void setCreateMajorName(String createMajorName) {
        this.createMajorName = createMajorName;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setNeedClassId(String needClassId) {
        this.needClassId = needClassId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setCreateSchCode(String createSchCode) {
        this.createSchCode = createSchCode;
    }

    public void setNeedTypeName(String needTypeName) {
        this.needTypeName = needTypeName;
    }

    public void setRobDepName(String robDepName) {
        this.robDepName = robDepName;
    }

    public void setCreateSchId(String createSchId) {
        this.createSchId = createSchId;
    }

    public void setNeedContent(String needContent) {
        this.needContent = needContent;
    }

    public void setCreateDepName(String createDepName) {
        this.createDepName = createDepName;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public void setRobSex(String robSex) {
        this.robSex = robSex;
    }

    public void setRobMajorName(String robMajorName) {
        this.robMajorName = robMajorName;
    }

    public void setRobId(String robId) {
        this.robId = robId;
    }

    public void setRobClaName(String robClaName) {
        this.robClaName = robClaName;
    }

    public void setRobSchId(String robSchId) {
        this.robSchId = robSchId;
    }

    public void setNeedLogo(String needLogo) {
        this.needLogo = needLogo;
    }

    public void setCreateClaName(String createClaName) {
        this.createClaName = createClaName;
    }

    public void setRobDepId(String robDepId) {
        this.robDepId = robDepId;
    }

    public void setRobSchName(String robSchName) {
        this.robSchName = robSchName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public void setNeedType(String needType) {
        this.needType = needType;
    }

    public void setNeedTypeId(String needTypeId) {
        this.needTypeId = needTypeId;
    }

    public void setNeedId(String needId) {
        this.needId = needId;
    }

    public void setCreateClaId(String createClaId) {
        this.createClaId = createClaId;
    }

    public void setNeedGoods(String needGoods) {
        this.needGoods = needGoods;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setRobClaId(String robClaId) {
        this.robClaId = robClaId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeltag(String deltag) {
        this.deltag = deltag;
    }

    public void setRobSchCode(String robSchCode) {
        this.robSchCode = robSchCode;
    }

    public void setRobLable(String robLable) {
        this.robLable = robLable;
    }

    public void setNeedNum(String needNum) {
        this.needNum = needNum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCreateSex(String createSex) {
        this.createSex = createSex;
    }

    public void setJoinNum(String joinNum) {
        this.joinNum = joinNum;
    }

    public void setCreateDepId(String createDepId) {
        this.createDepId = createDepId;
    }

    public void setNeedScope(String needScope) {
        this.needScope = needScope;
    }

    public void setCreateSchName(String createSchName) {
        this.createSchName = createSchName;
    }

    public void setIsRob(String isRob) {
        this.isRob = isRob;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setRoblogo(String roblogo) {
        this.roblogo = roblogo;
    }

    public void setRobName(String robName) {
        this.robName = robName;
    }

    public void setServerType(String serverType) {
        this.serverType = serverType;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public void setNeedName(String needName) {
        this.needName = needName;
    }

    public void setConfirmNum(String confirmNum) {
        this.confirmNum = confirmNum;
    }

    /**
     * Getters return the stored reference unchanged. Because String is immutable, the object can
     * only be changed through its setters.
     */
    public String getRobMajorId() {
        return robMajorId;
    }

    public String getNeedClassName() {
        return needClassName;
    }

    public String getRobPhone() {
        return robPhone;
    }

    public String getCreateMajorId() {
        return createMajorId;
    }

    public String getCreateMajorName() {
        return createMajorName;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getNeedClassId() {
        return needClassId;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getCreateSchCode() {
        return createSchCode;
    }

    public String getNeedTypeName() {
        return needTypeName;
    }

    public String getRobDepName() {
        return robDepName;
    }

    public String getCreateSchId() {
        return createSchId;
    }

    public String getNeedContent() {
        return needContent;
    }

    public String getCreateDepName() {
        return createDepName;
    }

    public String getCreateId() {
        return createId;
    }

    public String getRobSex() {
        return robSex;
    }

    public String getRobMajorName() {
        return robMajorName;
    }

    public String getRobId() {
        return robId;
    }

    public String getRobClaName() {
        return robClaName;
    }

    public String getRobSchId() {
        return robSchId;
    }

    /**
     * Returns null until setNeedLogo has been called, since the field has no default.
     */
    public String getNeedLogo() {
        return needLogo;
    }

    public String getCreateClaName() {
        return createClaName;
    }

    public String getRobDepId() {
        return robDepId;
    }

    public String getRobSchName() {
        return robSchName;
    }

    public String getCreateName() {
        return createName;
    }

    public String getNeedType() {
        return needType;
    }

    public String getNeedTypeId() {
        return needTypeId;
    }

    public String getNeedId() {
        return needId;
    }

    public String getCreateClaId() {
        return createClaId;
    }

    public String getNeedGoods() {
        return needGoods;
    }

    public String getPayType() {
        return payType;
    }

    public String getRobClaId() {
        return robClaId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDeltag() {
        return deltag;
    }

    public String getRobSchCode() {
        return robSchCode;
    }

    public String getRobLable() {
        return robLable;
    }

    public String getNeedNum() {
        return needNum;
    }

    public String getId() {
        return id;
    }

    public String getCreateSex() {
        return createSex;
    }

    public String getJoinNum() {
        return joinNum;
    }

    public String getCreateDepId() {
        return createDepId;
    }

    public String getNeedScope() {
        return needScope;
    }

    public String getCreateSchName() {
        return createSchName;
    }

    public String getIsRob() {
        return isRob;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getRoblogo() {
        return roblogo;
    }

    public String getRobName() {
        return robName;
    }

    public String getServerType() {
        return serverType;
    }

    /**
     * Returns the raw amount text, so rounding and currency display are left to the caller.
     */
    public String getPayMoney() {
        return payMoney;
    }

    public String getNeedName() {
        return needName;
    }

    /**
     * confirmNum is text like the other counts and needs parsing before it is compared with
     * needNum or joinNum.
     */
    public String getConfirmNum() {
        return confirmNum;
    }
}
