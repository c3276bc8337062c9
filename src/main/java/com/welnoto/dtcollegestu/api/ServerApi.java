/*
 * Builds server requests. Each static method fills a parameter map with its arguments under fixed
 * key names, picks a relative endpoint path and a numeric TAG, and passes all of these with the
 * caller's ApiCallback to RequestHelper. Most methods start from RequestHelper.buildParams. login
 * starts from a bare HashMap, and sendSmsCode, register, registerWithWorkNum and resetPassword
 * start from emptyParams. Every method that passes a list uses buildObjectParams with
 * postRequestObject instead. Many methods reach the same endpoint with the same keys and differ
 * only in TAG. The one piece of shared state is commonParams, built once when the class loads and
 * read only by the two register methods for its "source" entry.
 */
package com.welnoto.dtcollegestu.api;

import com.welnoto.dtcollegestu.base.MainApplication;
import com.welnoto.dtcollegestu.entity.ExerciseEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ServerApi {
	
	/**
	 * Assigned only by the static block below and never reassigned. register and
	 * registerWithWorkNum are the only readers, and they read just the "source" entry, so whatever
	 * that entry held when the class loaded is what every registration sends.
	 */
	static Map<String, String> commonParams;
	static{
		// Runs once, on the first use of ServerApi, so MainApplication.getAppContext() must
		// already give a usable context at that moment. If this line throws, class initialisation
		// fails, and every later call into ServerApi fails with it for the rest of the process,
		// not only the register methods.
		commonParams=RequestHelper.buildParams(MainApplication.getAppContext());
	}
	
	/**
	 * 登陆请求
	 * @param phoneNum
	 * @param pwd
	 * @param role
	 * @param callback
	 */
	public static void login(String phoneNum,String pwd,String role,ApiCallback callback){
		// login builds a plain HashMap instead of calling buildParams, so none of the entries that
		// helper supplies travel with this request. A null phone, pwd or role is stored as a null
		// value, because HashMap accepts null values.
		Map<String, String> params=new HashMap<String, String>();
		params.put("phone", phoneNum);
		params.put("pwd", pwd);
		params.put("role", role);
		// source is the literal string "1" here. The register methods instead copy it from
		// commonParams, so the two paths can send different values if buildParams stores something
		// else under "source".
		params.put("source",String.valueOf(1));
		String url="user/login";
		// TAG travels with the request to RequestHelper. Each method picks its own number, and
		// methods that share a url and keys differ only in this value: loadMatchPage sends 1002
		// and loadMatchPageAlt sends 1008 with otherwise identical maps. Reusing a number
		// elsewhere makes the two requests indistinguishable by tag.
		final int TAG=1001;
		RequestHelper.postRequest(url, params, TAG, callback);
	}
	
	/**
	 * 获取比赛分页数据
	 * @param currentPage
	 * @param pageSize
	 * @param callback
	 */
	public static void loadMatchPage(String currentPage,String pageSize,ApiCallback callback){
		// The paging arguments are strings and go out exactly as given. Nothing here parses them
		// or checks that they are numeric or positive, so callers format the numbers themselves.
		// Because put replaces an existing mapping, "pageIndex" or "pageSize" overrides any value
		// buildParams already placed under the same name.
		Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());;
		params.put("pageIndex", currentPage);
		params.put("pageSize", pageSize);
		String url="match/selectmatchpage";
		final int TAG=1002;
		RequestHelper.postRequest(url, params, TAG, callback);
	}
	
	/**
	 * 获取比赛分页数据
	 * @param currentPage
	 * @param pageSize
	 * @param callback
	 */
	public static void loadMatchPageAlt(String currentPage,String pageSize,ApiCallback callback){
		Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());;
		params.put("pageIndex", currentPage);
		params.put("pageSize", pageSize);
		String url="match/selectmatchpage";
		// Same endpoint and keys as loadMatchPage. Only TAG 1008 instead of 1002 sets this request
		// apart, so the two can be issued side by side and still be told apart by tag.
		final int TAG=1008;
		RequestHelper.postRequest(url, params, TAG, callback);
	}
	
	/**
	 * 查询单个的比赛
	 * @param id
	 * @param callback
	 */
	public static void querySingleMatch(String id,ApiCallback callback){
		// The id is the only key this method adds. Everything else in the request is whatever
		// buildParams returned.
		Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());;
		params.put("id", id);
		String url="match/querysinglematch";
		final int TAG=1003;
		RequestHelper.postRequest(url, params, TAG, callback);
	}
	
	/**
	 * 查询人数相关
	 * @param matchId
	 * @param callback
	 */
	public static void queryMatchSignup(String matchId,ApiCallback callback){
		Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());;
		// The argument is sent under "matchId". Note the url segment "querymatchsingup", which
		// must be kept exactly as written for the request to reach the same path.
		params.put("matchId", matchId);
		String url="signup/querymatchsingup";
		final int TAG=1004;
		RequestHelper.postRequest(url, params, TAG, callback);
	}
	
	/**
	 * 报名
	 * @param matchId
	 * @param callback
	 */
	public static void addSingValues(String matchId,String teamId,String list,ApiCallback callback){
		// teamId and list are sent alongside matchId, although the doc block names only matchId.
		// list arrives as a single string, so any joining or encoding of several entries into it
		// has to happen in the caller before this method runs.
		Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());;
		params.put("matchId", matchId);
		params.put("teamId", teamId);
		params.put("list", list);
		String url="singvalues/addsingvalues";
		final int TAG=1005;
		RequestHelper.postRequest(url, params, TAG, callback);
	}
	
	/**
	 * 比赛申请
	 * @param currentPage
	 * @param pageSize
	 * @param callback
	 */
	public static void queryApplyMatch(String currentPage,String pageSize,ApiCallback callback){
		Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
		params.put("pageIndex", currentPage);
		params.put("pageSize", pageSize);
		String url="apply/queryapplymatch";
		// queryApplyMatch and queryApplyMatchAlt share url and keys and differ only in TAG, 1006
		// here and 1007 in the twin.
		final int TAG=1006;
		RequestHelper.postRequest(url, params, TAG, callback);
	}
	
	/**
	 * 比赛申请
	 * @param currentPage
	 * @param pageSize
	 * @param callback
	 */
	public static void queryApplyMatchAlt(String currentPage,String pageSize,ApiCallback callback){
		Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
		params.put("pageIndex", currentPage);
		params.put("pageSize", pageSize);
		String url="apply/queryapplymatch";
		// Twin of queryApplyMatch, sending the same paging keys to apply/queryapplymatch under TAG
		// 1007.
		final int TAG=1007;
		RequestHelper.postRequest(url, params, TAG, callback);
	}
	
	/**
	 * 创建队伍
	 * @param team
	 * @param teamResume
	 * @param teamDesc
	 * @param teamNotice
	 * @param claId
	 * @param callback
	 */
	public static void addTeamGen(String team,String teamResume,String teamDesc,String teamNotice,String claId,String img
			,ApiCallback callback){
		// Six team fields are copied under keys identical to the parameter names. img is a plain
		// string like the others, so an image reaches this request only in whatever string form
		// the caller produced.
		Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
		params.put("team",team);
		params.put("teamResume", teamResume);
		params.put("teamDesc", teamDesc);
		params.put("teamNotice", teamNotice);
		params.put("claId", claId);
		params.put("img", img);
		// The path prefix here is "teamgen", which is separate from the "cteamgen" paths used by
		// addCTeam and the other team-circle methods.
		String url="teamgen/addteamgen";
		final int TAG=1012;
		RequestHelper.postRequest(url, params, TAG, callback);
		
	}
	
	
	/**
	 * 老师对学生现有的比赛
	 * @param callback
	 */
	public static void queryTeacStuGen(ApiCallback callback){
		// No argument of its own is added, so the request carries only what buildParams put in the
		// map.
		Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
		String url="teacstugen/queryteacstugen";
		final int TAG=1015;
		RequestHelper.postRequest(url, params, TAG, callback);
	}
	/**
	 * 老师对学生现有的比赛
	 * @param callback
	 */
	public static void queryStuTea(ApiCallback callback){
		Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
		// Shares the "teacstugen" prefix with queryTeacStuGen but calls a different action, under
		// TAG 1349.
		String url="teacstugen/querystutea";
		final int TAG=1349;
		RequestHelper.postRequest(url, params, TAG, callback);
	}
	
	/**
	 * 老师对学生现有的比赛
	 * @param callback
	 */
	public static void selectSingValues(String matchId,ApiCallback callback){
		Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
		// Only matchId is added. updateSingValues below uses the same "singvalues" prefix with a
		// different action and extra keys.
		params.put("matchId",matchId);
		String url="singvalues/selsingvalues";
		final int TAG=1010;
		RequestHelper.postRequest(url, params, TAG, callback);
	}
	
	/**
	 * 老师对学生报名的处理
	 * @param callback
	 */
	public static void updateSingValues(String matchId,String list,ApiCallback callback){
		Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
		// userId is read from the current user object at call time. If MainApplication.instance is
		// null or getUserInfo() returns null, a NullPointerException is thrown before any request
		// is sent. Call this only while a user object is held there.
		params.put("userId",MainApplication.instance.getUserInfo().getUserId());
		params.put("matchId",matchId);
		// list is a single string, as in addSingValues, and is forwarded without inspection.
		params.put("list",list);
		String url="singvalues/updsingvalues";
		final int TAG=1011;
		RequestHelper.postRequest(url, params, TAG, callback);
	}
	
	/**
	 * 处理学生申请队伍
	 * @param callback
	 */
	public static void addTeamNumberGen(String teamId,String list,ApiCallback callback){
		Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
		// Uses the same userId lookup as updateSingValues, so it throws before sending when no
		// user object is present.
		params.put("userId",MainApplication.instance.getUserInfo().getUserId());
		params.put("teamId",teamId);
		params.put("list",list);
		String url="teamnumbergen/addteamnumbergen";
		final int TAG=1013;
		RequestHelper.postRequest(url, params, TAG, callback);
	}
	/**
	 * 查找所有学生对老师申请的队伍列表信息
	 * @param pageIndex
	 * @param pageSize
	 * @param callback
	 */
	public static void selectAllTeamNumber(String pageIndex,String pageSize,ApiCallback callback){
		Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
		params.put("pageIndex",pageIndex);
		params.put("pageSize",pageSize);
		String url="teamnumbergen/seleallmnumber";
		// selectAllTeamNumber uses TAG 1014 and selectAllTeamNumberAlt uses TAG 1016, with the
		// same url and paging keys.
		final int TAG=1014;
		RequestHelper.postRequest(url, params, TAG, callback);
	}
	
	/**
	 * 查找所有学生对老师申请的队伍列表信息
	 * @param pageIndex
	 * @param pageSize
	 * @param callback
	 */
	public static void selectAllTeamNumberAlt(String pageIndex,String pageSize,ApiCallback callback){
		Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
		params.put("pageIndex",pageIndex);
		params.put("pageSize",pageSize);
		String url="teamnumbergen/seleallmnumber";
		// Twin of selectAllTeamNumber. Only the TAG, 1016, differs.
		final int TAG=1016;
		RequestHelper.postRequest(url, params, TAG, callback);
	}
	
	/**
	 * 查询模块树
	 * @param utype
	 * @param schId
	 * @param callback
	 */
	public static void findModularTree(String utype,String schId,ApiCallback callback){
		Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
		// utype and schId are forwarded unchanged under their own names. There is no paging, so
		// the whole result comes back in one request.
		params.put("utype",utype);
		params.put("schId",schId);
		String url="modularschool/findmodulartree";
		final int TAG=1017;
		RequestHelper.postRequest(url, params, TAG, callback);
	}
	
	/**
	 * 根据手机号获取验证码
	 * @param phone
	 * @param callback
	 */
	public static void sendSmsCode(String phone,ApiCallback callback){
		// Starts from emptyParams rather than buildParams, so this request carries only what
		// emptyParams supplies plus the phone number. register, registerWithWorkNum and
		// resetPassword start the same way.
		Map<String,String> params = RequestHelper.emptyParams(MainApplication.getAppContext());
		params.put("phone", phone);
		String url = "sms/sendsmssign";
		final int TAG = 1078;
		RequestHelper.postRequest(url, params, TAG, callback);
	}
	
	/**
	 * 根据手机号,验证码,密码,邀请码注册账号---同时登录成功
	 * @param phone
	 * @param pwd
	 * @param number
	 * @param invisitCode
	 * @param callback
	 */
	public static void register(String phone,String number,String pwd,
			                    String invisitCode,String roleId,ApiCallback callback){
		// source is read from the map built when the class loaded, not from a fresh buildParams
		// call. If that map has no "source" entry, get returns null, and null is what gets put
		// under "source" below.
		String source=commonParams.get("source");
		Map<String,String> params = RequestHelper.emptyParams(MainApplication.getAppContext());
		params.put("phone", phone);
		// The argument order is phone, number, pwd, but the doc block lists pwd before number. All
		// of them are Strings, so swapped arguments compile without error and are sent under each
		// other's keys.
		params.put("number", number);
		params.put("pwd", pwd);
		params.put("invisitCode", invisitCode);
		params.put("source", source);
		params.put("roleId", roleId);
		String url = "user/register";
		final int TAG = 1079;
		RequestHelper.postRequest(url, params, TAG, callback);
	}
	
	/**
	 * 根据手机号,验证码,密码,邀请码注册账号---同时登录成功---学生版 这里新加了 "workNum"
	 * @param phone
	 * @param pwd
	 * @param number
	 * @param invisitCode
	 * @param callback
	 */
	public static void registerWithWorkNum(String phone,String number,String pwd,
			
			String invisitCode,String roleId,String workNum,ApiCallback callback){
		// Reads source from commonParams exactly as register does, with the same null result when
		// that entry is absent.
		String source=commonParams.get("source");
		Map<String,String> params = RequestHelper.emptyParams(MainApplication.getAppContext());
		params.put("phone", phone);
		params.put("number", number);
		params.put("pwd", pwd);
		params.put("invisitCode", invisitCode);
		params.put("source", source);
		params.put("roleId", roleId);
		// workNum is the only key register lacks. Both methods post to user/register, and they are
		// told apart only by this key and by TAG 1178 versus 1079.
		params.put("workNum", workNum);
		String url = "user/register";
		final int TAG = 1178;
		RequestHelper.postRequest(url, params, TAG, callback);
	}
	
	/**
	 * 通过验证码来重置密码
	 * @param phone
	 * @param validateCode
	 * @param password
	 * @param callback
	 */
	public static void resetPassword(String phone,String validateCode,String password,ApiCallback callback){
		// Like sendSmsCode, this starts from emptyParams, so only the three values below and
		// whatever emptyParams provides are sent.
		Map<String,String> params = RequestHelper.emptyParams(MainApplication.getAppContext());
		params.put("phone",phone);
		params.put("validateCode", validateCode);
		params.put("password", password);
		// The mixed-case path "updPwd" differs from the all-lower-case paths elsewhere and must
		// stay as written. updPassword further down reaches "user/updpassword" without a
		// validation code and starts from buildParams instead.
		String url = "user/updPwd";
		final int TAG = 1080;
		RequestHelper.postRequest(url, params, TAG, callback);
	}
	
	/**
	 * 查询用户的基本信息内容
	 * @param callback
	 */
	public static void queryPersonalInfo(ApiCallback callback){
		Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
		// No argument is added, so the request carries only the buildParams entries.
		String url="teaclass/personalinfor";
		final int TAG=1081;
		RequestHelper.postRequest(url, params, TAG, callback);
	}
	
	/**
	 * 更新用户信息
	 * @param callback
	 */
	public static void updateUserInfo(String head,String name,String nick,String sex,String perSig,
			ApiCallback callback){
		Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
		// All five profile fields are strings and are sent under their parameter names. head is a
		// string like the rest, so any picture must already be in string form.
		params.put("head",head);
		params.put("name", name);
		params.put("nick", nick);
		params.put("sex", sex);
		params.put("perSig", perSig);
		String url="userinfogen/upduserinfogen";
		final int TAG=1159;
		RequestHelper.postRequest(url, params, TAG, callback);
	}
	
	/**
	 * 获取学生的任务信息
	 * @param callback
	 */
	public static void queryTaskObjByStu(String id, String bebit, String pageIndex, String pageSize,
			ApiCallback callback) {
		Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
		params.put("id", id);
		// The bebit argument goes out under the key "taskStatus". Its value must be whatever that
		// key expects; no key named bebit is ever sent.
		params.put("taskStatus", bebit);
		params.put("pageIndex", pageIndex);
		params.put("pageSize", pageSize);

		String url = "taskobjgen/querytaskobjgenbystu";
		final int TAG = 1082;
		RequestHelper.postRequest(url, params, TAG, callback);
	}
	
	/**
	 * 获取学生的任务信息
	 * @param callback
	 */
	public static void queryTaskObjByStuAlt(String id, String bebit, String pageIndex, String pageSize,
			ApiCallback callback) {
		Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
		params.put("id", id);
		params.put("taskStatus", bebit);
		params.put("pageIndex", pageIndex);
		params.put("pageSize", pageSize);

		String url = "taskobjgen/querytaskobjgenbystu";
		// Same url and keys as queryTaskObjByStu, including bebit sent as "taskStatus". Only TAG
		// 1083 instead of 1082 differs.
		final int TAG = 1083;
		RequestHelper.postRequest(url, params, TAG, callback);
	}
	
	/**
	 * 老师查看学生对老师的申请排名
	 * @param callback
	 */
	public static void querySelTeamNumber(String pageIndex, String pageSize,
			ApiCallback callback) {
		Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
		params.put("pageIndex",pageIndex);
		params.put("pageSize", pageSize);

		String url = "teamnumbergen/seleteamnumber";
		// querySelTeamNumber uses 1084 and querySelTeamNumberAlt uses 1085, both with the same
		// paging keys to teamnumbergen/seleteamnumber.
		final int TAG = 1084;
		RequestHelper.postRequest(url, params, TAG, callback);
	}
	
	/**
	 * 老师查看学生对老师的申请排名
	 * @param callback
	 */
	public static void querySelTeamNumberAlt(String pageIndex, String pageSize,
			ApiCallback callback) {
		Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
		params.put("pageIndex",pageIndex);
		params.put("pageSize", pageSize);

		String url = "teamnumbergen/seleteamnumber";
		final int TAG = 1085;
		RequestHelper.postRequest(url, params, TAG, callback);
	}
	
	/**
	 * 分页查询学生成绩
	 * @param callback
	 */
	public static void queryStuIscorePage(String pageIndex, String pageSize,String workNo,
			ApiCallback callback) {
		Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
		params.put("pageIndex",pageIndex);
		params.put("pageSize", pageSize);
		// workNo is sent beside the paging pair. A null here becomes a null map value only if the
		// map from buildParams accepts one.
		params.put("workNo", workNo);
		String url = "iscoregen/querystuiscoregenpage";
		final int TAG = 1095;
		RequestHelper.postRequest(url, params, TAG, callback);
	}
	
	/**
	 * 预警查询
	 * @param callback
	 */
	public static void queryWStudyWarningPage(String pageIndex, String pageSize,
			ApiCallback callback) {
		Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
		params.put("pageIndex",pageIndex);
		params.put("pageSize", pageSize);
		String url = "wstudywarninggen/querywstudywarninggenpage";
		// queryWStudyWarningPage and its Alt twin differ only in TAG, 1092 here and 1093 there.
		final int TAG = 1092;
		RequestHelper.postRequest(url, params, TAG, callback);
	}
	
	/**
	 * 预警查询
	 * @param callback
	 */
	public static void queryWStudyWarningPageAlt(String pageIndex, String pageSize,
			ApiCallback callback) {
		Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
		params.put("pageIndex",pageIndex);
		params.put("pageSize", pageSize);
		String url = "wstudywarninggen/querywstudywarninggenpage";
		final int TAG = 1093;
		RequestHelper.postRequest(url, params, TAG, callback);
	}
	/**
	 * 通过二维码去查询上课的情况
	 * @param callback
	 */
	public static void queryOneClaHourByStuSign(String signcode, String stuId,
			ApiCallback callback) {
		Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
		// signcode and stuId are both required by the method signature but not checked here. They
		// are sent as given under these exact lower-case and camel-case names.
		params.put("signcode",signcode);
		params.put("stuId", stuId);
		String url = "clahourobjgen/queryoneclahourobjgenbysign";
		final int TAG = 1127;
		RequestHelper.postRequest(url, params, TAG, callback);
	}
	
	
	/**
	 * 请一周输课查询
	 * @param userId
	 * @param callback
	 */
	public static void queryClaHourObjStu(String userId,
			ApiCallback callback) {
		Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
			// The extra indentation has no effect. This is an ordinary statement in the method
			// body and always runs.
			params.put("userId",userId);
		String url = "clahourobjgen/queryclahourobjstu";
		final int TAG = 1128;
		RequestHelper.postRequest(url, params, TAG, callback);
	}
	
	
	/**
	 *通过类型来查询
	 * @param callback
	 */
	public static void queryNeedPageByOne(String needTypeId,String needState,String pageIndex, String pageSize,
			ApiCallback callback) {
		Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
		// needTypeId and needState are sent alongside the paging keys. queryNeedPage below sends
		// only the paging pair to a different action of the same prefix.
		params.put("needTypeId",needTypeId);
		params.put("needState",needState);
		params.put("pageIndex",pageIndex);
		params.put("pageSize",pageSize);
		String url = "needgen/queryneedgenpagebyone";
		final int TAG = 1129;
		RequestHelper.postRequest(url, params, TAG, callback);
	}
	
	/**
	 *通过类型来查询
	 * @param callback
	 */
	public static void queryNeedPageByOneAlt(String needTypeId,String needState,String pageIndex, String pageSize,
			ApiCallback callback) {
		Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
		params.put("needTypeId",needTypeId);
		params.put("needState",needState);
		params.put("pageIndex",pageIndex);
		params.put("pageSize",pageSize);
		String url = "needgen/queryneedgenpagebyone";
		// Same request as queryNeedPageByOne except for TAG 1130 instead of 1129.
		final int TAG = 1130;
		RequestHelper.postRequest(url, params, TAG, callback);
	}
	
	
	/**
	 *展示所有的置顶查询
	 * @param callback
	 */
	public static void queryNeedPage(String pageIndex, String pageSize,
			ApiCallback callback) {
		Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
		params.put("pageIndex",pageIndex);
		params.put("pageSize",pageSize);
		String url = "needgen/queryneedgenpage";
		// queryNeedPage and queryNeedPageAlt share url and keys, with TAGs 1132 and 1133.
		final int TAG = 1132;
		RequestHelper.postRequest(url, params, TAG, callback);
	}
	
	/**
	 *展示所有的置顶查询
	 * @param callback
	 */
	public static void queryNeedPageAlt(String pageIndex, String pageSize,
			ApiCallback callback) {
		Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
		params.put("pageIndex",pageIndex);
		params.put("pageSize",pageSize);
		String url = "needgen/queryneedgenpage";
		final int TAG = 1133;
		RequestHelper.postRequest(url, params, TAG, callback);
	}
	
	
	
	/**
	 * 准备发布一个需求
	 * @param callback
	 */
	public static void addNeed(String needClassId,String needName,String needContent,String needNum,String startTime,String payType
			,String payMoney,ArrayList<String> list,
			ApiCallback callback) {
		// The object-valued map is needed because "needPictures" holds an ArrayList, which a
		// Map<String, String> cannot store. For the same reason the request goes through
		// postRequestObject rather than postRequest.
		Map<String, Object> params = RequestHelper.buildObjectParams(MainApplication.getAppContext());
	   params.put("needClassId",needClassId);
	   params.put("needName",needName);
	   params.put("needContent",needContent);
	   params.put("needNum", needNum);
	   params.put("startTime", startTime);
	   params.put("payType", payType);
	   params.put("payMoney",payMoney);
	   // The list is not copied here; the same ArrayList object is placed in the map. Changing it
	   // after this call changes what the map refers to.
	   params.put("needPictures",list);
		String url = "needgen/addneed";
		final int TAG = 1134;
		RequestHelper.postRequestObject(url, params, TAG, callback);
	}
	
	
	/**
	 * 准备发布一个需求
	 * @param callback
	 */
	public static void addNeedWithGoods(String needClassId,String needName,String needContent,String needNum,String startTime,String payType
			,String needGoods,ArrayList<String> list,
			ApiCallback callback) {
		Map<String, Object> params = RequestHelper.buildObjectParams(MainApplication.getAppContext());
	   params.put("needClassId",needClassId);
	   params.put("needName",needName);
	   params.put("needContent",needContent);
	   params.put("needNum", needNum);
	   params.put("startTime", startTime);
	   params.put("payType", payType);
	   // needGoods takes the place of addNeed's payMoney key. Both methods post to
	   // needgen/addneed, and this one is told apart by TAG 1259 instead of 1134.
	   params.put("needGoods",needGoods);
	   params.put("needPictures",list);
		String url = "needgen/addneed";
		final int TAG = 1259;
		RequestHelper.postRequestObject(url, params, TAG, callback);
	}
	
	
	
	/**
	 * 单个需求展示
	 * @param callback
	 */
	public static void queryOneNeed(String id,
			ApiCallback callback) {
		Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
	   params.put("id",id);
		String url = "needgen/queryoneneedgen";
		final int TAG = 1143;
		RequestHelper.postRequest(url, params, TAG, callback);
	}
	
	/**
	 * 查询列表的图片
	 * @param callback
	 */
	public static void queryNeedPictures(String needId,
			ApiCallback callback) {
		Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
	   // needId keys the picture lookup. This is the only request sent to the "needpicturesgen"
	   // prefix.
	   params.put("needId",needId);
	   
		String url = "needpicturesgen/queryneedpicturesgen";
		final int TAG = 1260;
		RequestHelper.postRequest(url, params, TAG, callback);
	}
	
	
	
	/**
	 * 报名某个需求
	 * @param callback
	 */
	public static void addNeedObjs(String needId,
			ApiCallback callback) {
		Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
	   // Only needId is sent. addActivityObjs below sends the same key to a different action of
	   // the "needobjsgen" prefix.
	   params.put("needId",needId);
		String url = "needobjsgen/addneedobjsgen";
		final int TAG = 1135;
		RequestHelper.postRequest(url, params, TAG, callback);
	}
	
	/**
	 * 单个需求的申请和负责人
	 * @param callback
	 */
	public static void queryOneNeedObjsInfo(String pageIndex, String pageSize,
			ApiCallback callback) {
		Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
	   params.put("pageIndex",pageIndex);
	   params.put("pageSize",pageSize);
		String url = "needobjsgen/queryoneneedobjsgeninfo";
		// queryOneNeedObjsInfo and queryOneNeedObjsInfoAlt send only paging keys and no need id,
		// under TAGs 1136 and 1137.
		final int TAG = 1136;
		RequestHelper.postRequest(url, params, TAG, callback);
	}
	
	/**
	 * 单个需求的申请和负责人
	 * @param callback
	 */
	public static void queryOneNeedObjsInfoAlt(String pageIndex, String pageSize,
			ApiCallback callback) {
		Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
	   params.put("pageIndex",pageIndex);
	   params.put("pageSize",pageSize);
		String url = "needobjsgen/queryoneneedobjsgeninfo";
		final int TAG = 1137;
		RequestHelper.postRequest(url, params, TAG, callback);
	}
	
	/**
	 * 删除相关的需求
	 * @param callback
	 */
	public static void delNeedObjs(String id,
			ApiCallback callback) {
		Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
	   // The record goes out under "id". delActivityObjs reaches this same url with the key
	   // "needId", so the two methods are not interchangeable even though they share the endpoint.
	   params.put("id",id);
		String url = "needobjsgen/delneedobjsgen";
		final int TAG = 1138;
		RequestHelper.postRequest(url, params, TAG, callback);
	}
	
	/**
	 * 个人中心的人数显示
	 * @param callback
	 */
	public static void queryNeedObjsPageById(String id,String pageIndex,String pageSize,
			ApiCallback callback) {
		Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
	   params.put("id",id);
	   params.put("pageIndex",pageIndex);
	   params.put("pageSize",pageSize);
		String url = "needobjsgen/queryneedobjsgenpagebyid";
		// queryNeedObjsPageById and its Alt twin send id plus paging keys, with TAGs 1140 and
		// 1141.
		final int TAG = 1140;
		RequestHelper.postRequest(url, params, TAG, callback);
	}
	/**
	 * 个人中心的人数显示
	 * @param callback
	 */
	public static void queryNeedObjsPageByIdAlt(String id,String pageIndex,String pageSize,
			ApiCallback callback) {
		Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
	   params.put("id",id);
	   params.put("pageIndex",pageIndex);
	   params.put("pageSize",pageSize);
		String url = "needobjsgen/queryneedobjsgenpagebyid";
		final int TAG = 1141;
		RequestHelper.postRequest(url, params, TAG, callback);
	}
	
	/**
	 * 串单相关修改
	 * @param callback
	 */
	public static void addNeedRob(String id, String isRob,
			ApiCallback callback) {
		Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
	   params.put("id",id);
	   // isRob is forwarded as a string, and nothing here restricts which values it may take.
	   params.put("isRob",isRob);
		String url = "needobjsgen/addrob";
		final int TAG = 1142;
		RequestHelper.postRequest(url, params, TAG, callback);
	}
	
	/**
	 *  供求评论的发表
	 * @param callback
	 */
	public static void addNeedComment(String needId, String commentContent,
			ApiCallback callback) {
		Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
	   params.put("needId",needId);
	   // The comment text is sent as given, with no trimming or length check here.
	   params.put("commentContent",commentContent);
		String url = "needcommentgen/addneedcommentgen";
		final int TAG = 1144;
		RequestHelper.postRequest(url, params, TAG, callback);
	}
	
	/**
	 *  显示需求评论的列表
	 * @param callback
	 */
	public static void queryNeedCommentPage(String needId,String pageIndex,String pageSize,
			ApiCallback callback) {
		Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
	   params.put("needId",needId);
	   params.put("pageIndex",pageIndex);
	   params.put("pageSize",pageSize);
		String url = "needcommentgen/queryneedcommentgenpage";
		final int TAG = 1145;
		RequestHelper.postRequest(url, params, TAG, callback);
	}
	
	
	
	/**
	 *  对需求表示喜欢
	 * @param callback
	 */
	public static void addNeedUpvote(String id,
			ApiCallback callback) {
		Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
	   params.put("id",id);
		// Like and unlike both send only "id". The url alone picks the action, and the two use the
		// unrelated TAGs 1146 and 1261.
		String url = "needupvotegen/addneedupvotegenbyneed";
		final int TAG = 1146;
		RequestHelper.postRequest(url, params, TAG, callback);
	}
	
	/**
	 *  取消喜欢接口
	 * @param id
	 * @param callback
	 */
	public static void delNeedUpvote(String id,
			ApiCallback callback) {
		Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
	   params.put("id",id);
		// Pairs with addNeedUpvote, sending the same single key to the "delneedupvotegen" action.
		String url = "needupvotegen/delneedupvotegen";
		final int TAG = 1261;
		RequestHelper.postRequest(url, params, TAG, callback);
	}
	
	/**
	 *  交易交换的内容展示
	 * @param callback
	 */
	public static void queryTradeGoodsByType(String type,String pageIndex,String pageSize,
			ApiCallback callback) {
		Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
	   // type selects the category and is sent beside the paging keys. The url ends in
	   // "bypageclas" spelled as "querytradegoodsgenpagebyclas", which must stay exactly as
	   // written.
	   params.put("type",type);
	   params.put("pageIndex",pageIndex);
	   params.put("pageSize",pageSize);
		String url = "tradegoodsgen/querytradegoodsgenpagebyclas";
		final int TAG = 1147;
		RequestHelper.postRequest(url, params, TAG, callback);
	}
	
	
	
	/**
	 *  交易交换的内容展示
	 * @param callback
	 */
	public static void queryTradeGoodsByTypeAlt(String type,String pageIndex,String pageSize,
			ApiCallback callback) {
		Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
	   params.put("type",type);
	   params.put("pageIndex",pageIndex);
	   params.put("pageSize",pageSize);
		String url = "tradegoodsgen/querytradegoodsgenpagebyclas";
		// Twin of queryTradeGoodsByType under TAG 1148.
		final int TAG = 1148;
		RequestHelper.postRequest(url, params, TAG, callback);
	}
	
	
	/**
	 *  反馈的内容回复
	 * @param callback
	 */
	public static void addReplyContent(String userName,String id,String replyContent,
			ApiCallback callback) {
		Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
	   // userName is sent alongside the feedback id and reply text. All three go out as given.
	   params.put("userName",userName);
	   params.put("id",id);
	   params.put("replyContent",replyContent);
		String url = "teafeedbackgen/addreplycontent";
		final int TAG = 1154;
		RequestHelper.postRequest(url, params, TAG, callback);
	}
	
	
	/**
	 * 老师查看学生反馈问题
	 * @param callback
	 */
	public static void queryStuPro(String pageIndex, String pageSize,String type,
			ApiCallback callback) {
		Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
		params.put("pageIndex",pageIndex);
		params.put("pageSize", pageSize);
		// type is the third filter beside paging. queryStuPro and queryStuProAlt differ only in
		// TAG, 1155 versus 1156.
		params.put("type",type);
		String url = "teafeedbackgen/querystupro";
		final int TAG = 1155;
		RequestHelper.postRequest(url, params, TAG, callback);
	}
	
	/**
	 * 老师查看学生反馈问题
	 * @param callback
	 */
	public static void queryStuProAlt(String pageIndex, String pageSize,String type,
			ApiCallback callback) {
		Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
		params.put("pageIndex",pageIndex);
		params.put("pageSize", pageSize);
		params.put("type",type);
		String url = "teafeedbackgen/querystupro";
		final int TAG = 1156;
		RequestHelper.postRequest(url, params, TAG, callback);
	}
	
	/**
	 * 老师的查询
	 * @param callback
	 */
	public static void queryTeacher(ApiCallback callback) {
		Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
		
		// No argument is added, so the request carries only the buildParams entries.
		String url = "teaclass/queryteacher";
		final int TAG = 1157;
		RequestHelper.postRequest(url, params, TAG, callback);
	}
	/**
	 * 意见反馈的生成
	 * @param problem
	 * @param callback
	 */
	public static void addTeaFeedback(String problem,String teacherId,ApiCallback callback) {
		Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
		params.put("problem", problem);
		// teacherId is sent though the doc block lists only problem.
		params.put("teacherId",teacherId);
		String url = "teafeedbackgen/addteafeedbackgen";
		final int TAG = 1158;
		RequestHelper.postRequest(url, params, TAG, callback);
	}
	
	/**
	 * 获取资源列表
	 * @param callback
	 */
	public static void queryResMain(String first_type_id,String pageIndex, String pageSize, 
			ApiCallback callback) {
		Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
		// first_type_id keeps its underscored name as the key, unlike the camel-case keys used
		// almost everywhere else.
		params.put("first_type_id", first_type_id);
		params.put("pageIndex", pageIndex);
		params.put("pageSize", pageSize);
		String url = "resmaintypegen/queryresmain";
		final int TAG = 1168;
		RequestHelper.postRequest(url, params, TAG, callback);
	}
	
	/**
	 * 获取资源列表
	 * @param callback
	 */
	public static void queryResMainAlt(String first_type_id,String pageIndex, String pageSize, 
			ApiCallback callback) {
		Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
		params.put("first_type_id", first_type_id);
		params.put("pageIndex", pageIndex);
		params.put("pageSize", pageSize);
		String url = "resmaintypegen/queryresmain";
		// Twin of queryResMain under TAG 1169.
		final int TAG = 1169;
		RequestHelper.postRequest(url, params, TAG, callback);
	}

	/**
	 * 购买资源
	 * @param id
	 * @param callback
	 */
	public static void shopRes(String id,
			ApiCallback callback) {
		Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
		// shopRes and queryOneResMainObj send the resource under "id", while addResMainObj sends
		// it under "rid". Match the key to the method being called.
		params.put("id", id);
		String url = "resmainobjgen/shopres";
		final int TAG = 1172;
		RequestHelper.postRequest(url, params, TAG, callback);
	}
	
	/**
	 * 展示我已经购买的资源
	 * @param callback
	 */
	public static void queryResMainObjPage(String pageIndex, String pageSize,
			ApiCallback callback) {
		Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
		params.put("pageIndex",pageIndex);
		params.put("pageSize", pageSize);
		String url = "resmainobjgen/queryresmainobjgenpage";
		final int TAG = 1173;
		RequestHelper.postRequest(url, params, TAG, callback);
	}
	
	/**
	 * 展示我已经购买的资源
	 * @param callback
	 */
	public static void queryResMainObjPageAlt(String pageIndex, String pageSize,
			ApiCallback callback) {
		Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
		params.put("pageIndex",pageIndex);
		params.put("pageSize", pageSize);
		String url = "resmainobjgen/queryresmainobjgenpage";
		final int TAG = 1174;
		RequestHelper.postRequest(url, params, TAG, callback);
	}
	
	
	/**
	 * 是否已经购买资源
	 * @param callback
	 */
	public static void addResMainObj(String rid,
			ApiCallback callback) {
		Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
		// Sends "rid", not "id". The doc block, which speaks of checking a purchase, is shared
		// word for word with queryOneResMainObj, but the two hit different actions.
		params.put("rid",rid);
		String url = "resmainobjgen/addresmainobjgen";
		final int TAG = 1175;
		RequestHelper.postRequest(url, params, TAG, callback);
	}
	
	/**
	 * 是否已经购买资源
	 * @param id
	 * @param callback
	 */
	public static void queryOneResMainObj(String id,
			ApiCallback callback) {
		Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
		params.put("id", id);
		String url = "resmainobjgen/queryoneresmainobjgen";
		final int TAG = 1176;
		RequestHelper.postRequest(url, params, TAG, callback);
	}
	
		/**
		 * 根据页码，每页包含多少条数据来获取电梯内容列表
		 * @param pageIndex
		 * @param pageSize
		 * @param type
		 * @param deviceType
		 * @param callback
		 */
		public static void querySysNoticePage(String pageIndex,String pageSize,String type,String deviceType,ApiCallback callback){
			Map<String,String> params = RequestHelper.buildParams(MainApplication.getAppContext());
			params.put("pageIndex", pageIndex);
			params.put("pageSize",pageSize);
			params.put("type", type);
			// deviceType and type are forwarded as given beside the paging keys.
			params.put("deviceType", deviceType);
			String url = "sysnoticegen/querysysnoticepage";
			final int TAG = 1179;
		    RequestHelper.postRequest(url, params, TAG, callback);
		}
		//快递代收点
		/*
			查询对应的包裹（已领取或未领取）
		* @param ifReceive
		* @param callback
		*/
		public static void queryUserExpress(String pageIndex,String pageSize,String ifReceive,ApiCallback callback){
			Map<String,String> params = RequestHelper.buildParams(MainApplication.getAppContext());
			params.put("pageIndex", pageIndex);
			params.put("pageSize", pageSize);
			// ifReceive is the filter the doc block describes as picked-up versus not picked-up.
			// Its string value is passed through without mapping.
			params.put("ifReceive", ifReceive);
			String url = "postexpressgen/queryuserexpress";
			final int TAG = 1181;
			RequestHelper.postRequest(url, params, TAG, callback);
		}
		/*
		 * 查询对应的包裹信息 查询"已领取"后要翻转重绘列表
		 * @param callback
		 */
		public static void queryUserExpressAlt(String pageIndex,String pageSize,String ifReceive,ApiCallback callback){
			Map<String,String> params = RequestHelper.buildParams(MainApplication.getAppContext());
			params.put("pageIndex", pageIndex);
			params.put("pageSize", pageSize);
			params.put("ifReceive", ifReceive);
			String url = "postexpressgen/queryuserexpress";
			// Same url and keys as queryUserExpress under TAG 1182 instead of 1181.
			final int TAG = 1182;
			RequestHelper.postRequest(url, params, TAG, callback);
		}
		/*
		 * 根据id修改键的接收状态，改为已领取
		 * */
		public static void confirmExpress(String id,ApiCallback callback){
			Map<String,String> params = RequestHelper.buildParams(MainApplication.getAppContext());
			params.put("id", id);
			// Sends only the parcel id. The state change is decided by the url, not by any flag
			// sent from here.
			String url = "postexpressgen/confirmexpressgen";
			final int TAG = 1183;
			RequestHelper.postRequest(url, params, TAG, callback);
		}
		/*
		 * 修改代收点包裹的领取人信息(根据id查询到包裹然后改newAddres(领取地址))
		 * */
		public static void updExpressSelf(String id,String newAddres,ApiCallback callback){
			Map<String,String> params = RequestHelper.buildParams(MainApplication.getAppContext());
			params.put("id", id);
			// The key "newAddres" is spelled as the server field is named here and must stay that
			// way.
			params.put("newAddres", newAddres);
			String url = "postexpressgen/updifself";
			final int TAG = 1184;
			RequestHelper.postRequest(url, params, TAG, callback);
		}
		/*
		 * 根据id修改包裹的单号
		 * */
		public static void updPostExpress(String id,String orderNum,ApiCallback callback){
			Map<String,String> params = RequestHelper.buildParams(MainApplication.getAppContext());
			params.put("id", id);
			params.put("orderNum", orderNum);
			String url = "postexpressgen/updpostexpressgen";
			final int TAG = 1185;
			RequestHelper.postRequest(url, params, TAG, callback);
		}
		/*
		 * 查询所有的常用快递
		 * */
		public static void queryExpressNo(ApiCallback callback){
			Map<String,String> params = RequestHelper.buildParams(MainApplication.getAppContext());
			// This path uses the "post" prefix, not "postexpressgen". No argument is added.
			String url = "post/queryexpressno";
			final int TAG = 1186;
			RequestHelper.postRequest(url, params, TAG, callback);
		}
		/*
		 * 代发件信息查询
		 * */
		public static void queryUserSendExpress(String pageIndex,String pageSize,ApiCallback callback){
			Map<String,String> params = RequestHelper.buildParams(MainApplication.getAppContext());
			params.put("pageIndex", pageIndex);
			params.put("pageSize", pageSize);
			String url = "sendexpressgen/queryuserexpressgen";
			// queryUserSendExpress and queryUserSendExpressAlt share url and paging keys under
			// TAGs 1187 and 1188.
			final int TAG = 1187;
			RequestHelper.postRequest(url, params, TAG, callback);
		}
		/*
		 * 代发件信息查询,删除后要刷新列表
		 * */
		public static void queryUserSendExpressAlt(String pageIndex,String pageSize,ApiCallback callback){
			Map<String,String> params = RequestHelper.buildParams(MainApplication.getAppContext());
			params.put("pageIndex", pageIndex);
			params.put("pageSize", pageSize);
			String url = "sendexpressgen/queryuserexpressgen";
			final int TAG = 1188;
			RequestHelper.postRequest(url, params, TAG, callback);
		}
		/*
		 * 代发件信息新增
		 * 
		 * */
		public static void addSendExpress(String sendaddress,String sendname,String sendphone,
				String collectaddress,String collectname,String collectphone,String expressName,
				ApiCallback callback){
			Map<String,String> params = RequestHelper.buildParams(MainApplication.getAppContext());
			// Seven delivery fields are each sent under a key identical to its lower-case
			// parameter name, such as sendaddress and collectphone.
			params.put("sendaddress", sendaddress);
			params.put("sendname", sendname);
			params.put("sendphone", sendphone);
			params.put("collectaddress", collectaddress);
			params.put("collectname", collectname);
			params.put("collectphone", collectphone);
			params.put("expressName", expressName);
			String url = "sendexpressgen/addsendexpressgen";
			final int TAG = 1189;
			RequestHelper.postRequest(url, params, TAG, callback);
		}
		/*
		 * 代发件信息删除数据
		 * 
		 * */
		public static void delFalseSendExpress(String id,ApiCallback callback){
			Map<String,String> params = RequestHelper.buildParams(MainApplication.getAppContext());
			params.put("id", id);
			// Sends "id" to "delfalsesendexpressgen". delSendExpress further down sends "ssid" to
			// "delsendexpressgen" instead.
			String url = "sendexpressgen/delfalsesendexpressgen";
			final int TAG = 1190;
			RequestHelper.postRequest(url, params, TAG, callback);
		}
		/*
		 * 根据单号号修改快递单号
		 * 
		 * */
		public static void updatePostNum(String id,String expressNum,ApiCallback callback){
			Map<String,String> params = RequestHelper.buildParams(MainApplication.getAppContext());
			params.put("id", id);
			// id and expressNum go to the "sendexpressgen" prefix. updPostExpress above changes
			// "orderNum" under the "postexpressgen" prefix.
			params.put("expressNum", expressNum);
			String url = "sendexpressgen/updatepostnum";
			final int TAG = 1191;
			RequestHelper.postRequest(url, params, TAG, callback);
		}
		/*
		 * 根据单号查询快递物流
		 * 
		 * */
		public static void addPostNum(String com,String no,ApiCallback callback){
			Map<String,String> params = RequestHelper.buildParams(MainApplication.getAppContext());
			// com and no are the two lookup keys, sent under these short names to the "post"
			// prefix.
			params.put("com", com);
			params.put("no", no);
			String url = "post/addpostnum";
			final int TAG = 1193;
			RequestHelper.postRequest(url, params, TAG, callback);
		}
		
			/**
			* 查询校园圈动态
			* @param pageIndex
			* @param pageSize
			* @param callback
			*/
			public static void queryCircleGenPage(String schId,String pageIndex,String pageSize,ApiCallback callback){
				Map<String,String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				// schId is sent first, then paging. Map order does not matter to the keys sent.
				params.put("schId",schId);
				params.put("pageIndex", pageIndex);
				params.put("pageSize", pageSize);
				
				String url = "circlegen/querycirclegenpagebyschid";
				final int TAG = 1194;
			    RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			
			/**
			* 查询校园圈动态
			* @param pageIndex
			* @param pageSize
			* @param callback
			*/
			public static void queryCircleGenPageAlt(String schId,String pageIndex,String pageSize,ApiCallback callback){
				Map<String,String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				params.put("schId",schId);
				params.put("pageIndex", pageIndex);
				params.put("pageSize", pageSize);
				String url = "circlegen/querycirclegenpagebyschid";
				// Twin of queryCircleGenPage, differing only in TAG 1195.
				final int TAG = 1195;
			    RequestHelper.postRequest(url, params, TAG, callback);
			}

			
			/**
			* 查询某一条动态的评价消息
			* @param pageIndex
			* @param pageSize
			* @param callback
			*/
			public static void queryCircleComment(String id,String pageIndex,String pageSize,ApiCallback callback){
				Map<String,String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				params.put("id",id);
				params.put("pageIndex",pageIndex);
				params.put("pageSize",pageSize);
				String url = "circlecommentgen/querycirclecommentgen";
				// queryCircleComment uses TAG 1197 and queryCircleCommentAlt uses 1245, both with
				// id and paging keys.
				final int TAG = 1197;
			    RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			/**
			* 查询某一条动态的评价消息
			* @param pageIndex
			* @param pageSize
			* @param callback
			*/
			public static void queryCircleCommentAlt(String id,String pageIndex,String pageSize,ApiCallback callback){
				Map<String,String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				params.put("id",id);
				params.put("pageIndex",pageIndex);
				params.put("pageSize",pageSize);
				String url = "circlecommentgen/querycirclecommentgen";
				final int TAG = 1245;
			    RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			
			/**
			* 对某一条动态的评价
			* @param callback
			*/
			public static void addCircleComment(String id,String comment,ApiCallback callback){
				Map<String,String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				params.put("id",id);
				// The text goes out under "comment", while the need and team comment methods use
				// "commentContent" and "comContent".
				params.put("comment",comment);
				String url = "circlecommentgen/addcirclecommentgen";
				final int TAG = 1198;
			    RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			/**
			* 发布校园圈动态
			* @param callback
			*/
			public static void addCircle(String content,ArrayList<String> pictures,ApiCallback callback){
				// Uses the object map because "pictures" holds an ArrayList. The list object
				// itself is put, not a copy.
				Map<String,Object> params = RequestHelper.buildObjectParams(MainApplication.getAppContext());
				params.put("content",content);
				params.put("pictures",pictures);
				String url = "circlegen/addcirclegen";
				final int TAG = 1199;
			    RequestHelper.postRequestObject(url, params, TAG, callback);
			}
			
			/**
			* 发布只有图片的校园圈动态
			* @param callback
			*/
			public static void addCirclePictures(ArrayList<String> pictures,ApiCallback callback){
				Map<String,Object> params = RequestHelper.buildObjectParams(MainApplication.getAppContext());
				// Only "pictures" is added, so no "content" key is sent. Like addCircle and
				// addCircleContent, it posts to circlegen/addcirclegen under TAG 1199.
				params.put("pictures",pictures);
				String url = "circlegen/addcirclegen";
				final int TAG = 1199;
			    RequestHelper.postRequestObject(url, params, TAG, callback);
			}
			
			/**
			* 发布只有文字的校园圈动态
			* @param callback
			*/
			public static void addCircleContent(String content,ApiCallback callback){
				Map<String,Object> params = RequestHelper.buildObjectParams(MainApplication.getAppContext());
				// Only "content" is added. All three circle-posting methods share url and TAG
				// 1199, so nothing in the tag separates a text-only, picture-only or mixed post;
				// only the keys present in the map do.
				params.put("content",content);
				String url = "circlegen/addcirclegen";
				final int TAG = 1199;
			    RequestHelper.postRequestObject(url, params, TAG, callback);
			}
			
			/**
			* 忘记密码后修改密码
			* @param callback
			*/
			public static void updPassword(String phone,String password,ApiCallback callback){
				// Starts from buildParams, unlike resetPassword, which starts from emptyParams and
				// also sends a validateCode.
				Map<String,String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				params.put("phone",phone);
				params.put("password", password);
				String url = "user/updpassword";
				final int TAG = 1200;
			    RequestHelper.postRequest(url, params, TAG, callback);
			}
			
		
			/**
			* 根据用户手机学校 查询某条信息
			* @param pageIndex
			* @param pageSize
			* @param callback
			*/
			public static void queryPhonePostExpress(String schId,String pageIndex,String pageSize,ApiCallback callback){
				Map<String,String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				params.put("schId",schId);
				params.put("pageIndex",pageIndex);
				params.put("pageSize",pageSize);
				String url = "postexpressgen/queryphonepostexpressgenpage";
				// queryPhonePostExpress uses TAG 1201 and its Alt twin uses 1202, with the same
				// schId and paging keys.
				final int TAG = 1201;
			    RequestHelper.postRequest(url, params, TAG, callback);
			}
			/**
			* 根据用户手机学校 查询某条信息
			* @param pageIndex
			* @param pageSize
			* @param callback
			*/
			public static void queryPhonePostExpressAlt(String schId,String pageIndex,String pageSize,ApiCallback callback){
				Map<String,String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				params.put("schId",schId);
				params.put("pageIndex",pageIndex);
				params.put("pageSize",pageSize);
				String url = "postexpressgen/queryphonepostexpressgenpage";
				final int TAG = 1202;
			    RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			public static void updExpressCode(String id,String validateCode,ApiCallback callback){
				Map<String,String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				params.put("id", id);
				// validateCode is paired with the parcel id and sent to the "updcode" action.
				params.put("validateCode", validateCode);
				String url = "postexpressgen/updcode";
				final int TAG = 1203;
			    RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			
			public static void queryPostUser(ApiCallback callback){
				Map<String,String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				
				// No argument is added, so the request carries only the buildParams entries.
				String url = "postuserinforgen/queryuser";
				final int TAG = 1204;
			    RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			
			/**
			* 学生进行意见反馈的提交
			* @param callback
			*/
			public static void addFeedback(String content,ApiCallback callback) {
				Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				// content is the only key added.
				params.put("content", content);
				
				String url = "feedbackgen/addfeedbackgen";
				final int TAG = 1205;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			/**
			* 学生查询当前的版本
			* @param callback
			*/
			public static void queryVersion(ApiCallback callback) {
				Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				
				// No argument is added. Any version information the server needs must already be
				// in the buildParams map.
				String url = "versiongen/queryoneversiongen";
				final int TAG = 1206;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			/**
			* 查询热门团队信息
			* @param callback
			*/
			public static void queryHotTeamPage(String schId,String pageIndex,String pageSize,ApiCallback callback) {
				Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				params.put("schId",schId);
				params.put("pageIndex",pageIndex);
				params.put("pageSize",pageSize);
				// schId plus paging, sent to the "cteamgen" prefix.
				String url = "cteamgen/queryhotteamgenpage";
				final int TAG = 1207;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			/**
			* 查询热门活动信息
			* @param callback
			*/
			public static void queryActivityAllGoods(String schId,String pageIndex,String pageSize,ApiCallback callback) {
				Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				params.put("schId",schId);
				params.put("pageIndex",pageIndex);
				params.put("pageSize",pageSize);
				// Although it lists activity goods, this lives under the "tradegoodsgen" prefix,
				// next to addActivityGoods.
				String url = "tradegoodsgen/activityallgoods";
				final int TAG = 1208;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			/**
			* 查询某一个团队的活动
			* @param callback
			*/
			public static void queryTeamActivityPage(String teamId,String pageIndex,String pageSize,ApiCallback callback) {
				Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				params.put("teamId",teamId);
				params.put("pageIndex",pageIndex);
				params.put("pageSize",pageSize);
				// Team activities are stored under the "needgen" prefix, as are addActivityGen and
				// queryActivityPage.
				String url = "needgen/queryteamactivitygenpage";
				final int TAG = 1209;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			/**
			* 查询该活动对应的报名成功的人数
			* @param callback
			*/
			public static void queryActivityObjs(String needId,ApiCallback callback) {
				Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				params.put("needId",needId);
				// queryActivityObjs and queryOneActivityObjs both send only needId but call
				// different actions, "queryactivityobjsgen" and "queryoneactivityobjsgen".
				String url = "needobjsgen/queryactivityobjsgen";
				final int TAG = 1210;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			/**
			* 查询团队的所有对应评论
			* @param callback
			*/
			public static void queryCTeamCommentPage(String teamId,String pageIndex,String pageSize,ApiCallback callback) {
				Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				params.put("teamId",teamId);
				params.put("pageIndex",pageIndex);
				params.put("pageSize",pageSize);
				String url = "cteamcommentgen/querycteamcommentgenpage";
				final int TAG = 1211;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			/**
			* 对团队的 评论
			* @param callback
			*/
			public static void addCTeamComment(String teamId,String comContent,ApiCallback callback) {
				Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				params.put("teamId",teamId);
				// The comment text goes out under "comContent", the same key addActivityComment
				// uses.
				params.put("comContent",comContent);
				String url = "cteamcommentgen/addcteamcommentgen";
				final int TAG = 1212;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			/**
			* 查询所有活动区域
			* @param callback
			*/
			public static void queryActivityPage(String pageIndex,String pageSize,ApiCallback callback) {
				Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				params.put("pageIndex",pageIndex);
				params.put("pageSize",pageSize);
				String url = "needgen/queryactivitygenpage";
				final int TAG = 1213;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			/**
			* 查询团队成员
			* @param callback
			*/
			public static void queryCTeamNumber(String teamId,ApiCallback callback) {
				Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				params.put("teamId",teamId);
				String url = "cteamnumbergen/querycteamnumbergen";
				final int TAG = 1214;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			/**
			* 活动里面的评论
			* @param callback
			*/
			public static void addActivityComment(String acId,String comContent,ApiCallback callback) {
				Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				// The activity is identified by "acId" here and in queryActivityCommentPage and
				// addActivityZan.
				params.put("acId",acId);
				params.put("comContent",comContent);
				String url = "activitycommentgen/addactivitycommentgen";
				final int TAG = 1215;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			/**
			* 显示活动评论的内容
			* @param callback
			*/
			public static void queryActivityCommentPage(String acId,String pageIndex,String pageSize,ApiCallback callback) {
				Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				params.put("acId",acId);
				params.put("pageIndex",pageIndex);
				params.put("pageSize",pageSize);
				String url = "activitycommentgen/queryactivitycommentgenpage";
				final int TAG = 1216;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			/**
			* 团队作品点赞
			* @param callback
			*/
			public static void addCTeamZan(String teamId,ApiCallback callback) {
				Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				params.put("teamId",teamId);
				// Sends only teamId. No un-like call for teams appears here.
				String url = "cteamzangen/addcteamzangen";
				final int TAG = 1217;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			/**
			* 显示个人团队信息
			* @param callback
			*/
			public static void queryMecTeamPage(String pageIndex,String pageSize,ApiCallback callback) {
				Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				params.put("pageIndex",pageIndex);
				params.put("pageSize",pageSize);
				String url = "cteamnumbergen/querymecteamgenpage";
				final int TAG = 1218;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			/**
			* 活动区域的点赞
			* @param callback
			*/
			public static void addActivityZan(String acId,ApiCallback callback) {
				Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				params.put("acId",acId);
				// Note the "cactivityzangen" prefix, which pairs with the acId key.
				String url = "cactivityzangen/addcactivityzangen";
				final int TAG = 1219;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			/**
			* 团队里面的负责人
			* @param callback
			*/
			public static void queryCTeamInOut(String teamId,ApiCallback callback) {
				Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				params.put("teamId",teamId);
				// teamId alone selects the team for the "cteamgennumberinorout" action.
				String url = "cteamnumbergen/cteamgennumberinorout";
				final int TAG = 1220;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			/**
			* 查询团队申请消息
			* @param callback
			*/
			public static void queryCTeamRecPage(String nemId,String pageIndex,String pageSize,ApiCallback callback) {
				Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				// The key "nemId" is spelled as it stands here and in addCTeamNumberTrue and
				// delCTeamNumber.
				params.put("nemId",nemId);
				params.put("pageIndex",pageIndex);
				params.put("pageSize",pageSize);
				String url = "cteamnumbergen/querycteamrecgenpage";
				final int TAG = 1221;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			/**
			* 查询团队申请消息
			* @param callback
			*/
			public static void queryCTeamRecPageAlt(String nemId,String pageIndex,String pageSize,ApiCallback callback) {
				Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				params.put("nemId",nemId);
				params.put("pageIndex",pageIndex);
				params.put("pageSize",pageSize);
				String url = "cteamnumbergen/querycteamrecgenpage";
				// Twin of queryCTeamRecPage under TAG 1222.
				final int TAG = 1222;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			
			
			/**
			* 团队的创建
			* @param callback
			*/
			public static void addCTeam(String teamName,String teamDesc,String teamImg,ApiCallback callback) {
				Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				// Three strings, with teamImg already in string form, go to cteamgen/addcteamgen.
				// The older addTeamGen posts to teamgen instead.
				params.put("teamName",teamName);
				params.put("teamDesc",teamDesc);
				params.put("teamImg",teamImg);
				String url = "cteamgen/addcteamgen";
				final int TAG = 1224;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			/**
			* 活动的创建
			* @param callback
			*/
			public static void addActivityGen(String teamId,String needName,String needContent,String startTime,String endTime,String needNum,String termini
					,String applyStartTime,String applyEndTime,String needLogo,ApiCallback callback) {
				Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				// Ten string fields are sent under their parameter names, including termini. Every
				// time value is a string in whatever format the caller produced, and nothing here
				// checks that start precedes end.
				params.put("teamId",teamId);
				params.put("needName",needName);
				params.put("needContent",needContent);
				params.put("startTime",startTime);
				params.put("endTime",endTime);
				params.put("needNum",needNum);
				params.put("termini",termini);
				params.put("applyStartTime",applyStartTime);
				params.put("applyEndTime",applyEndTime);
				params.put("needLogo",needLogo);
				String url = "needgen/addactivitygen";
				final int TAG = 1225;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			/**
			* 活动拍卖商品的创建
			* @param callback
			*/
			public static void addActivityGoods(String teamId,String goodName,String goodDes,String newPrice,String goodsfineness,ArrayList<String> list,ApiCallback callback) {
				// Uses the object map because the image list goes in. It is sent under the key
				// "logo", not "pictures" or "needPictures".
				Map<String, Object> params = RequestHelper.buildObjectParams(MainApplication.getAppContext());
				params.put("teamId",teamId);
				params.put("goodName",goodName);
				params.put("goodDes",goodDes);
				params.put("newPrice",newPrice);
				params.put("goodsfineness",goodsfineness);
				params.put("logo",list);
				String url = "tradegoodsgen/addactivitygoodsgen";
				final int TAG = 1226;
				RequestHelper.postRequestObject(url, params, TAG, callback);
			}
			
			/**
			* 查询该用户所有已经加入过的团队
			* @param callback
			*/
			public static void queryInTeamPage(String pageIndex,String pageSize,ApiCallback callback) {
				Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				params.put("pageIndex",pageIndex);
				params.put("pageSize",pageSize);
				String url = "cteamnumbergen/queryincteamgenpage";
				final int TAG = 1227;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			
			/**
			* 查询该用户所有已经加入过的团队
			* @param callback
			*/
			public static void queryInTeamPageAlt(String pageIndex,String pageSize,ApiCallback callback) {
				Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				params.put("pageIndex",pageIndex);
				params.put("pageSize",pageSize);
				String url = "cteamnumbergen/queryincteamgenpage";
				// queryInTeamPage and queryInTeamPageAlt share url and paging keys, with TAGs 1227
				// and 1228.
				final int TAG = 1228;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			/**
			* 退出相应的团队
			* @param callback
			*/
			public static void cteamOutTeam(String teamId,ApiCallback callback) {
				Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				// Leaving and joining, in addCTeamNumber below, both send only teamId. The url
				// decides the action.
				params.put("teamId",teamId);
				String url = "cteamnumbergen/cteamnumberoutteam";
				final int TAG = 1229;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			/**
			* 加入相应的团队
			* @param callback
			*/
			public static void addCTeamNumber(String teamId,ApiCallback callback) {
				Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				params.put("teamId",teamId);
				String url = "cteamnumbergen/addcteamnumbergen";
				final int TAG = 1230;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			/**
			* 查询该活动对应的报名成功的人数
			* @param callback
			*/
			public static void queryOneActivityObjs(String needId,ApiCallback callback) {
				Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				params.put("needId",needId);
				String url = "needobjsgen/queryoneactivityobjsgen";
				final int TAG = 1231;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			
			/**
			* 报名活动的
			* @param callback
			*/
			public static void addActivityObjs(String needId,ApiCallback callback) {
				Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				params.put("needId",needId);
				// Signing up posts needId to "addactivityobjsgen". Withdrawing, in
				// delActivityObjs, posts the same key to "delneedobjsgen".
				String url = "needobjsgen/addactivityobjsgen";
				final int TAG = 1232;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			
			/**
			* 退出相应的活动
			* @param callback
			*/
			public static void delActivityObjs(String needId,ApiCallback callback) {
				Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				params.put("needId",needId);
				// This url is the one delNeedObjs uses, but here the key is "needId" rather than
				// "id".
				String url = "needobjsgen/delneedobjsgen";
				final int TAG = 1233;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			
			/**
			* 查询团队中申请人员消息
			* @param callback
			*/
			public static void queryTeamApplyPage(String teamId,String pageIndex,String pageSize,ApiCallback callback) {
				Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				params.put("teamId",teamId);
				params.put("pageIndex",pageIndex);
				params.put("pageSize",pageSize);
				// teamId plus paging, sent to the "queryteamapplygenpage" action.
				String url = "cteamnumbergen/queryteamapplygenpage";
				final int TAG = 1234;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			/**
			* 根据相应的id加入该团队
			* @param callback
			*/
			public static void addCTeamNumberTrue(String teamId,String nemId,ApiCallback callback) {
				Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				params.put("teamId",teamId);
				params.put("nemId",nemId);
				// teamId and nemId together name the applicant to admit. delCTeamNumber sends the
				// same pair to remove one.
				String url = "cteamnumbergen/trueaddcteamnumber";
				final int TAG = 1235;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			/**
			* 根据相应的id移除该团队
			* @param callback
			*/
			public static void delCTeamNumber(String teamId,String nemId,ApiCallback callback) {
				Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				params.put("teamId",teamId);
				params.put("nemId",nemId);
				String url = "cteamnumbergen/delcteamnumbergen";
				final int TAG = 1236;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			
			/**
			* 根据相应的id移除该团队
			* @param callback
			*/
			public static void delCTeamNumberAlt(String teamId,String nemId,ApiCallback callback) {
				Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				params.put("teamId",teamId);
				params.put("nemId",nemId);
				// Same url and keys as delCTeamNumber, differing only in TAG 1237 instead of 1236.
				String url = "cteamnumbergen/delcteamnumbergen";
				final int TAG = 1237;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			
			
			/**
			* 老师查看学生的申请
			* @param pageIndex
			* @param pageSize
			* @param callback
			*/
			public static void selectNoTeamNumber(String pageIndex,String pageSize,ApiCallback callback){
				Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
				params.put("pageIndex",pageIndex);
				params.put("pageSize", pageSize);
				// selectNoTeamNumber and selectNoTeamNumberAlt share url and paging keys under
				// TAGs 1238 and 1239.
				String url="teamnumbergen/selenoteamnumber";
				final int TAG=1238;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			/**
			* 老师查看学生的申请
			* @param pageIndex
			* @param pageSize
			* @param callback
			*/
			public static void selectNoTeamNumberAlt(String pageIndex,String pageSize,ApiCallback callback){
				Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
				params.put("pageIndex",pageIndex);
				params.put("pageSize", pageSize);
				String url="teamnumbergen/selenoteamnumber";
				final int TAG=1239;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			
			/**
			* 记录动态的浏览
			* @param callback
			*/
			public static void addTcircleBrowse(String id,ApiCallback callback){
				Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
				params.put("id",id);
				// Sends the post id under "id" to record a view. TAG 1243 is used by no other
				// method here.
				String url="tcirclebrowsegen/addtcirclebrowsegen";
				final int TAG=1243;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			
			
			
			/**
			* 展示学生需要限制休假的时间安排
			* @param callback
			*/
			public static void queryStuWeek(String time,ApiCallback callback){
				Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
				// time is sent as a string, in whatever form the caller formatted it.
				params.put("time",time);
				String url="clahourobjgen/querystuweek";
				final int TAG=1247;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			/**
			* 查询某一周所有至上课的安排
			* @param callback
			*/
			public static void queryOneClaHourObj(String id,ApiCallback callback){
				Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
				// The id alone selects the record for the "queryoneclahourobjgen" action.
				params.put("id",id);
				String url="clahourobjgen/queryoneclahourobjgen";
				final int TAG=1248;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			
			/**
			* 查询详细的团队任务信息
			* @param callback
			*/
			public static void queryOneTeamGen(String id,ApiCallback callback){
				Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
				params.put("id",id);
				// Reads one team by "id" under the older "teamgen" prefix.
				String url="teamgen/queryoneteamgen";
				final int TAG=1258;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			
			/**
			* 更改一个需求为已经完成
			* @param callback
			*/
			public static void delNeedGen(String id,ApiCallback callback){
				Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
				
				// Despite the "del" in the url, the doc block says this marks a need finished.
				// Only the id is sent; the server action decides the effect.
				params.put("id",id);
				String url="needgen/delneedgen";
				final int TAG=1262;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			/**
			* 查询我的需求中的已经完成和申请通过的内容
			* @param pageIndex
			* @param pageSize
			* @param callback
			*/
			public static void queryNeedMyFinishPage(String pageIndex,String pageSize,ApiCallback callback){
				Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
				
				params.put("pageIndex",pageIndex);
				params.put("pageSize",pageSize);
				String url="needgen/queryneedmyfinishgenpage";
				// queryNeedMyFinishPage and queryNeedMyFinishPageAlt share url and paging keys,
				// with TAGs 1263 and 1264.
				final int TAG=1263;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			
			/**
			* 查询我的需求中的已经完成和申请通过的内容
			* @param pageIndex
			* @param pageSize
			* @param callback
			*/
			public static void queryNeedMyFinishPageAlt(String pageIndex,String pageSize,ApiCallback callback){
				Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
				
				params.put("pageIndex",pageIndex);
				params.put("pageSize",pageSize);
				String url="needgen/queryneedmyfinishgenpage";
				final int TAG=1264;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
	
			
			/**
			* 更改某一条数据的时间定制
			* @param callback
			*/
			public static void updateStuClaHour(String id,String date,String week,String time,String remak,ApiCallback callback){
				Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
				// The fifth key is spelled "remak" and must stay so. date, week and time are all
				// free-form strings.
				params.put("id",id);
				params.put("date",date);
				params.put("week",week);
				params.put("time",time);
				params.put("remak",remak);
				String url="clahourobjgen/updatestuclahour";
				final int TAG=1266;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			
			/**
			* 老师布置团队的内容
			* @param pageIndex
			* @param pageSize
			* @param callback
			*/
			public static void queryTaskObjByTeam(String pageIndex,String pageSize,ApiCallback callback){
				Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
				params.put("pageIndex",pageIndex);
				params.put("pageSize",pageSize);
				String url="taskobjgen/querytaskobjgenbyteam";
				// queryTaskObjByTeam uses TAG 1277 and its Alt twin uses 1278.
				final int TAG=1277;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			/**
			* 老师布置团队的内容
			* @param pageIndex
			* @param pageSize
			* @param callback
			*/
			public static void queryTaskObjByTeamAlt(String pageIndex,String pageSize,ApiCallback callback){
				Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
				params.put("pageIndex",pageIndex);
				params.put("pageSize",pageSize);
				String url="taskobjgen/querytaskobjgenbyteam";
				final int TAG=1278;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			/**
			* 对应任务的返回数据
			* @param callback
			*/
			public static void updTaskObjByStu(String zyid,String comment,String taskEnclosure,String ifFinish,ApiCallback callback){
				// Uses the object map and postRequestObject even though all four values are
				// Strings. Moving it to postRequest would change which RequestHelper method
				// handles the request.
				Map<String, Object> params=RequestHelper.buildObjectParams(MainApplication.getAppContext());
				params.put("zyid",zyid);
				params.put("comment",comment);
				params.put("taskEnclosure",taskEnclosure);
				params.put("ifFinish",ifFinish);

				String url="taskobjgen/updtaskobjgenbystu";
				final int TAG=1279;
				RequestHelper.postRequestObject(url, params, TAG, callback);
			}
			
			/**
			* 对应任务的返回数据
			* @param callback
			*/
			public static void updTaskObjByStuAlt(String zyid,String comment,String taskEnclosure,String ifFinish,ApiCallback callback){
				Map<String, Object> params=RequestHelper.buildObjectParams(MainApplication.getAppContext());
				params.put("zyid",zyid);
				params.put("comment",comment);
				params.put("taskEnclosure",taskEnclosure);
				params.put("ifFinish",ifFinish);

				String url="taskobjgen/updtaskobjgenbystu";
				// Same url and keys as updTaskObjByStu, differing only in TAG 1280 instead of
				// 1279.
				final int TAG=1280;
				RequestHelper.postRequestObject(url, params, TAG, callback);
			}
			
			
			
			/**
			* 对应任务的返回数据
			* @param callback
			*/
			public static void queryTaskObjById(String id,ApiCallback callback){
				Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
				params.put("id",id);
				// One id selects the task for the "querytaskobjgenbyid" action.
				String url="taskobjgen/querytaskobjgenbyid";
				final int TAG=1281;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			
			/**
			* 根据团队得到所有的人员信息
			* @param pageIndex
			* @param pageSize
			* @param callback
			*/
			public static void queryTeamNumberPage(String teamId,String pageIndex,String pageSize,ApiCallback callback){
				Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
				params.put("teamId",teamId);
				params.put("pageIndex",pageIndex);
				params.put("pageSize",pageSize);
				String url="teamnumbergen/queryteamnumbergenpage";
				// Four methods send teamId and paging to this url: queryTeamNumberPage with TAG
				// 1270, its Alt with 1272, Second with 1350 and Third with 1351. Only the tag
				// distinguishes them.
				final int TAG=1270;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			/**
			* 根据团队得到所有的人员信息
			* @param pageIndex
			* @param pageSize
			* @param callback
			*/
			public static void queryTeamNumberPageAlt(String teamId,String pageIndex,String pageSize,ApiCallback callback){
				Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
				params.put("teamId",teamId);
				params.put("pageIndex",pageIndex);
				params.put("pageSize",pageSize);
				String url="teamnumbergen/queryteamnumbergenpage";
				final int TAG=1272;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			
			/**
			* 查询学生详细信息
			* @param callback
			*/
			public static void queryStudentMinute(ApiCallback callback){
				Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
				
				// No argument is added, so the request carries only the buildParams entries.
				String url="studentminutegen/querystudentminutegen";
				final int TAG=1290;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			/**
			* 学生对预警的反馈
			* @param callback
			*/
			public static void updWStudyWarning(String id,String stuBack,ApiCallback callback){
				Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
				params.put("id",id);
				// stuBack holds the student's reply text, sent with the warning id.
				params.put("stuBack",stuBack);
				String url="wstudywarninggen/updwstudywarninggen";
				final int TAG=1304;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			/**
			* 进入详情查询
			* @param callback
			*/
			public static void queryWarInfo(String warId,String roler,ApiCallback callback){
				Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
				params.put("warId",warId);
				// The key "roler" is spelled as it stands, here and in queryNoticeSign.
				params.put("roler",roler);
				String url="warinforgen/querywarinforgen";
				final int TAG=1305;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			/**
			* 修改通知单
			* @param callback
			*/
			public static void updWNoticeObj(String objSign,String warId,String feeBack,String objsend,ApiCallback callback){
				Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
				// Four strings are sent under objSign, warId, feeBack and objsend, whose mixed
				// casing must be kept. updWNoticeObjAlt repeats this with TAG 1307.
				params.put("objSign",objSign);
				params.put("warId",warId);
				params.put("feeBack",feeBack);
				params.put("objsend",objsend);
				String url="wnoticegen/updwnoticegenobj";
				final int TAG=1306;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			
			/**
			* 修改通知单
			* @param callback
			*/
			public static void updWNoticeObjAlt(String objSign,String warId,String feeBack,String objsend,ApiCallback callback){
				Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
				params.put("objSign",objSign);
				params.put("warId",warId);
				params.put("feeBack",feeBack);
				params.put("objsend",objsend);
				String url="wnoticegen/updwnoticegenobj";
				final int TAG=1307;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			
			
			/**
			* 单个预警的查询
			* @param callback
			*/
			public static void queryOneWStudyWarning(String id,ApiCallback callback){
				Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
				// One id selects the warning.
				params.put("id",id);
				String url="wstudywarninggen/queryonewstudywarninggen";
				final int TAG=1308;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			
			
			/**
			* 通知单指定签名
			* @param callback
			*/
			public static void queryNoticeSign(String roler,ApiCallback callback){
				Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
				params.put("roler",roler);
				// Sends only roler to the "querysign" action.
				String url="wnoticegen/querysign";
				final int TAG=1309;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			/**
			* 单个成绩的查询
			* @param callback
			*/
			public static void queryOneIscore(String id,ApiCallback callback){
				Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
				// queryOneIscore sends "id", while queryScoreAnalysis sends the same kind of
				// reference as "scoreId".
				params.put("id",id);
				String url="iscoregen/queryoneiscoregen";
				final int TAG=1310;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			/**
			* 成绩分析的查询
			* @param callback
			*/
			public static void queryScoreAnalysis(String scoreId,ApiCallback callback){
				Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
				params.put("scoreId",scoreId);
				String url="scoreanalysisgen/queryscoreanalysisgen";
				final int TAG=1311;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			/**
			* 删除当前的周边
			* @param callback
			*/
			public static void delCircle(String id,ApiCallback callback){
				Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
				params.put("id",id);
				// Sends the post id to "delcirclegen". No other key is added.
				String url="circlegen/delcirclegen";
				final int TAG=1313;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			
			
			/**
			* 查询资源id对应的内容
			* @param callback
			*/
			public static void queryOnePushRes(String rid,ApiCallback callback){
				Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
				// rid names the resource for "queryonepushresmaingen", under the "resmaingen"
				// prefix rather than "resmainobjgen".
				params.put("rid",rid);
				String url="resmaingen/queryonepushresmaingen";
				final int TAG=1314;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			/**
			* 新鲜感的增加
			* @param callback
			*/
			public static void addFreshRes(String rid,ApiCallback callback){
				Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
				params.put("rid",rid);
				// Sends only rid. Repeated calls send identical requests, so any counting is left
				// to the server.
				String url="resmainobjgen/addfreshresgen";
				final int TAG=1315;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			/**
			* 查询团队列表
			* @param callback
			*/
			public static void queryTeamRichList(String rid,String pageIndex,String pageSize,ApiCallback callback){
				Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
				params.put("rid",rid);
				params.put("pageIndex",pageIndex);
				params.put("pageSize",pageSize);
				// queryTeamRichList and its Alt twin send rid and paging under TAGs 1316 and 1317.
				String url="teamgen/queryteamrichlist";
				final int TAG=1316;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			/**
			* 查询团队列表
			* @param callback
			*/
			public static void queryTeamRichListAlt(String rid,String pageIndex,String pageSize,ApiCallback callback){
				Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
				params.put("rid",rid);
				params.put("pageIndex",pageIndex);
				params.put("pageSize",pageSize);
				String url="teamgen/queryteamrichlist";
				final int TAG=1317;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			/**
			* id展示的团队报名列表
			* @param callback
			*/
			public static void queryTeamRich(String rid,String pageIndex,String pageSize,ApiCallback callback){
				Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
				params.put("rid",rid);
				params.put("pageIndex",pageIndex);
				params.put("pageSize",pageSize);
				// queryTeamRich and queryTeamRichAlt differ from the RichList pair only in the
				// "queryteamrich" action and TAGs 1318 and 1319.
				String url="teamgen/queryteamrich";
				final int TAG=1318;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			
			/**
			* id展示的团队报名列表
			* @param callback
			*/
			public static void queryTeamRichAlt(String rid,String pageIndex,String pageSize,ApiCallback callback){
				Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
				params.put("rid",rid);
				params.put("pageIndex",pageIndex);
				params.put("pageSize",pageSize);
				String url="teamgen/queryteamrich";
				final int TAG=1319;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			/**
			* 查询某一条id对应的团队
			* @param callback
			*/
			public static void queryTeam(String rid,ApiCallback callback){
				Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
				// Only rid is sent. Note that the key is rid even though the doc block speaks of a
				// team id.
				params.put("rid",rid);
				
				String url="teamgen/queryteam";
				final int TAG=1320;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			/**
			* 查询资源的所有团队心得
			* @param callback
			*/
			public static void queryResSummary(String rid,ApiCallback callback){
				Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
				params.put("rid",rid);
				
				String url="teamnumbergen/queryresummary";
				final int TAG=1321;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			/**
			* 修改团队的心得
			* @param callback
			*/
			public static void updTeamSummary(String rid,String teamId,String summary,ApiCallback callback){
				Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
				params.put("rid",rid);
				params.put("teamId",teamId);
				// rid, teamId and summary are sent together. The path segment "updteasummary" must
				// stay as written.
				params.put("summary",summary);
				String url="teamnumbergen/updteasummary";
				final int TAG=1322;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			
			/**
			* 查询某一条团队的心得
			* @param callback
			*/
			public static void queryResOneSummary(String rid,ApiCallback callback){
				Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
				params.put("rid",rid);
				
				String url="teamnumbergen/queryresonesummary";
				final int TAG=1323;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			/**
			* 修改某一条团队的心得
			* @param callback
			*/
			public static void updResOneSummary(String rid,String summary,ApiCallback callback){
				Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
				params.put("rid",rid);
				// Unlike updTeamSummary, no teamId is sent, only rid and summary.
				params.put("summary",summary);
				String url="teamnumbergen/updresonesummary";
				final int TAG=1324;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			
			/**
			* 查询突出老师第一页
			* @param callback
			*/
			public static void excellentTeach(String pageIndex,String pageSize,ApiCallback callback){
				Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
				
				params.put("pageIndex",pageIndex);
				params.put("pageSize",pageSize);
				// excellentTeach, excellentTeachAlt and the two ByName methods all post to
				// teachergen/excellenteach. The ByName pair adds teaName, and all four use
				// distinct TAGs from 1325 to 1330.
				String url="teachergen/excellenteach";
				final int TAG=1325;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			/**
			* 查询突出老师第一页
			* @param callback
			*/
			public static void excellentTeachAlt(String pageIndex,String pageSize,ApiCallback callback){
				Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
				
				params.put("pageIndex",pageIndex);
				params.put("pageSize",pageSize);
				String url="teachergen/excellenteach";
				final int TAG=1326;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			
			/**
			* 查询合作企业第一页
			* @param callback
			*/
			public static void queryCompanyPage(String pageIndex,String pageSize,ApiCallback callback){
				Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
				
				params.put("pageIndex",pageIndex);
				params.put("pageSize",pageSize);
				// queryCompanyPage and queryCompanyPageAlt share url and paging keys under TAGs
				// 1327 and 1328.
				String url="companygen/querycompanygenpage";
				final int TAG=1327;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			/**
			* 查询合作企业第一页
			* @param callback
			*/
			public static void queryCompanyPageAlt(String pageIndex,String pageSize,ApiCallback callback){
				Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
				
				params.put("pageIndex",pageIndex);
				params.put("pageSize",pageSize);
				String url="companygen/querycompanygenpage";
				final int TAG=1328;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			/**
			* 查询突出的老师根据老师名字
			* @param callback
			*/
			public static void excellentTeachByName(String teaName,String pageIndex,String pageSize,ApiCallback callback){
				Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
				// teaName is the only key that sets this apart from excellentTeach at the same
				// url.
				params.put("teaName",teaName);
				params.put("pageIndex",pageIndex);
				params.put("pageSize",pageSize);
				String url="teachergen/excellenteach";
				final int TAG=1329;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			/**
			* 查询突出的老师根据老师名字
			* @param callback
			*/
			public static void excellentTeachByNameAlt(String teaName,String pageIndex,String pageSize,ApiCallback callback){
				Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
				params.put("teaName",teaName);
				params.put("pageIndex",pageIndex);
				params.put("pageSize",pageSize);
				String url="teachergen/excellenteach";
				final int TAG=1330;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			
			/**
			* 获取单个老师信息
			* @param callback
			*/
			public static void queryOneTeacher(String id,ApiCallback callback){
				Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
				params.put("id",id);
				// queryOneTeacher and queryOneCompany each send a single "id" to their own prefix.
				String url="teachergen/queryoneteachergen";
				final int TAG=1331;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			/**
			* 单个公司信息的获取
			* @param callback
			*/
			public static void queryOneCompany(String id,ApiCallback callback){
				Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
				params.put("id",id);
				String url="companygen/queryonecompanygen";
				final int TAG=1332;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			
			/**
			* 查询练习
			* @param callback
			*/
			public static void queryQuestionObj(String paperObjId,String isteam,String istype,ApiCallback callback){
				Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
				// paperObjId, isteam and istype are sent as given. updQuestionObj below repeats
				// them with the answer list.
				params.put("paperObjId",paperObjId);
				params.put("isteam",isteam);
				params.put("istype",istype);
				String url="questionobjgen/queryquestionobjgen";
				final int TAG=1333;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			
			/**
			* 修改练习
			* @param callback
			*/
			public static void updQuestionObj(String paperObjId,String isteam,String istype,ArrayList<ExerciseEntity> questioniList,ApiCallback callback){
				// Uses the object map because the ExerciseEntity list is sent. The key is spelled
				// "questioniList" and must stay that way.
				Map<String, Object> params=RequestHelper.buildObjectParams(MainApplication.getAppContext());
				params.put("paperObjId", paperObjId);
			    params.put("isteam", isteam);
				params.put("istype", istype);
				params.put("questioniList", questioniList);
				String url="questionobjgen/updquestionobjgen";
				final int TAG=1334;
				RequestHelper.postRequestObject(url, params, TAG, callback);
			}
			
			
			/**
			* 修改签到的二维码
			* @param callback
			*/
			public static void updScanning(String qrCode,String id,ApiCallback callback){
				Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
				// The argument qrCode is sent under the upper-case key "QRCode", in both
				// updScanning and queryOneScanning.
				params.put("QRCode",qrCode);
				params.put("id",id);
				String url="scanninggen/updscanninggen";
				final int TAG=1335;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			/**
			* 查询单个签到数据
			* @param callback
			*/
			public static void queryOneScanning(String qrCode,ApiCallback callback){
				Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
				params.put("QRCode",qrCode);
			
				String url="scanninggen/queryonescanninggen";
				final int TAG=1336;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			/**
			* 修改需求的状态
			* @param callback
			*/
			public static void updNeedStateById(String id,String needState,ApiCallback callback){
				Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
				params.put("id",id);
				// needState is forwarded as a string with the need id, with no check on its values
				// here.
				params.put("needState",needState);
				String url="needgen/updneedgenbyid";
				final int TAG=1337;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			/**
			* 微信支付的连接
			* @param callback
			*/
			public static void unifiedOrder(String id,String tradeNo,String body,String subject,String amount,ApiCallback callback){
				Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
				params.put("id",id);
				// tradeNo goes out under the snake-case key "trade_no". amount is a string passed
				// through exactly as the caller formatted it.
				params.put("trade_no",tradeNo);
				params.put("body",body);
				params.put("subject",subject);
				params.put("amount",amount);
				String url="weixin/unifiedorder";
				final int TAG=1338;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			
			/**
			* 查询快递对应信息
			* @param callback
			*/
			public static void queryPostExpressCorrespond(ApiCallback callback){
				Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
				// No argument is added, so the request carries only the buildParams entries.
				String url="postexpresscorrespondinggen/querypostexpresscorrespondinggenpage";
				final int TAG=1339;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			
			/**
			* 查询用户数据
			* @param callback
			*/
			public static void queryUserByPhone(String vphone,ApiCallback callback){
				Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
				// The phone number goes out under "vphone", not "phone".
				params.put("vphone",vphone);
				String url="user/getuserbyphone";
				final int TAG=1340;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			
			/**
			* 代收包裹的增加
			* @param callback
			*/
			public static void addPostExpress(String orderNum,String office,String phone,String name
					,String validateCode,ApiCallback callback){
				Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
				// Five parcel fields, including validateCode, are sent under their parameter names
				// to "addpostexpressgen".
				params.put("orderNum",orderNum);
				params.put("office",office);
				params.put("phone",phone);
				params.put("name",name);
				params.put("validateCode",validateCode);
				String url="postexpressgen/addpostexpressgen";
				final int TAG=1341;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			
			/**
			* 展示快递公司的数据
			* @param callback
			*/
			public static void mailing(String expressNum,ApiCallback callback){
				Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
				// Only expressNum is sent, to the "kd" prefix.
				params.put("expressNum",expressNum);
				String url="kd/mailing";
				final int TAG=1342;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			/**
			* 分页查询发件信息
			* @param callback
			*/
			public static void querySendExpressPage(String pageIndex,String pageSize,ApiCallback callback){
				Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
				params.put("pageIndex",pageIndex);
				params.put("pageSize",pageSize);
				String url="sendexpressgen/querysendexpressgenpage";
				// querySendExpressPage and its Alt twin share url and paging keys under TAGs 1343
				// and 1344.
				final int TAG=1343;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			
			/**
			* 分页查询发件信息
			* @param callback
			*/
			public static void querySendExpressPageAlt(String pageIndex,String pageSize,ApiCallback callback){
				Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
				params.put("pageIndex",pageIndex);
				params.put("pageSize",pageSize);
				String url="sendexpressgen/querysendexpressgenpage";
				final int TAG=1344;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			/**
			* 单个快递的删除
			* @param callback
			*/
			public static void delSendExpress(String ssid,ApiCallback callback){
				Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
				// The record key is "ssid" here and "sciid" in queryOneSendExpress. Neither is
				// "id", so callers must pass the matching value.
				params.put("ssid",ssid);
		
				String url="sendexpressgen/delsendexpressgen";
				final int TAG=1345;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			
			
			/**
			* 单个快递的查询
			* @param callback
			*/
			public static void queryOneSendExpress(String sciid,ApiCallback callback){
				Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
				params.put("sciid",sciid);
				String url="sendexpressgen/queryonesendexpressgen";
				final int TAG=1346;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			
			
			/**
			* 单个快递的修改
			* @param callback
			*/
			public static void updSendExpress(String id,String expressNum,String expressName,String sendname,String sendphone
					,String collectname,String collectphone,String collectaddress,ApiCallback callback){
				Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
				// Eight fields are sent under their parameter names. Compared with addSendExpress,
				// there is no sendaddress key, and id and expressNum are added.
				params.put("id",id);
				params.put("expressNum",expressNum);
				params.put("expressName",expressName);
				params.put("sendname",sendname);
				params.put("sendphone",sendphone);
				params.put("collectname",collectname);
				params.put("collectphone",collectphone);
				params.put("collectaddress",collectaddress);
				String url="sendexpressgen/updsendexpressgen";
				final int TAG=1347;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			/**
			* 单个快递的修改
			* @param callback
			*/
			public static void updIsSend(String id,ApiCallback callback){
				Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
				// Only the id is sent. The action "updissend" alone sets what changes.
				params.put("id",id);
				String url="sendexpressgen/updissend";
				final int TAG=1348;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			
			/**
			* 根据团队得到所有的人员信息
			* @param pageIndex
			* @param pageSize
			* @param callback
			*/
			public static void queryTeamNumberPageSecond(String teamId,String pageIndex,String pageSize,ApiCallback callback){
				Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
				params.put("teamId",teamId);
				params.put("pageIndex",pageIndex);
				params.put("pageSize",pageSize);
				String url="teamnumbergen/queryteamnumbergenpage";
				final int TAG=1350;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			
			/**
			* 根据团队得到所有的人员信息
			* @param pageIndex
			* @param pageSize
			* @param callback
			*/
			public static void queryTeamNumberPageThird(String teamId,String pageIndex,String pageSize,ApiCallback callback){
				Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
				params.put("teamId",teamId);
				params.put("pageIndex",pageIndex);
				params.put("pageSize",pageSize);
				String url="teamnumbergen/queryteamnumbergenpage";
				final int TAG=1351;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			
			
			/**
			* 老师管理学生的团队
			* @param callback
			*/
			public static void delTeamNumber(String teamId,String stuId,ApiCallback callback){
				Map<String, String> params=RequestHelper.buildParams(MainApplication.getAppContext());
				params.put("teamId",teamId);
				// stuId names the member to remove from teamId.
				params.put("stuId",stuId);
				String url="teamnumbergen/delteamnumbergen";
				final int TAG=1352;
				RequestHelper.postRequest(url, params, TAG, callback);
			}
			/**
			   * 查询电子打卡学生端初始化
			   * @param callback
			   */
			  public static void queryDgAttendance(ApiCallback callback) {
				  Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				  // Three methods post to dgattendancegen/queryonedgattendancegen: this one with
				  // no extra key, queryDgAttendanceByTimeId with timeId, and
				  // queryOneDgAttendanceByDay with day. This one and ByDay both use TAG 1354.
				  String url = "dgattendancegen/queryonedgattendancegen";
				  final int TAG = 1354;
				  RequestHelper.postRequest(url, params, TAG, callback);
			  }
			  /**
			   * 根据时间ID查询电子打卡
			   * @param callback
			   */
			  public static void queryDgAttendanceByTimeId(String timeId,ApiCallback callback) {
				  Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				  // Differs from queryDgAttendance only by the timeId key and TAG 1421.
				  params.put("timeId",timeId);
				  String url = "dgattendancegen/queryonedgattendancegen";
				  final int TAG = 1421;
				  RequestHelper.postRequest(url, params, TAG, callback);
			  }
			  /**
			   * 电子打卡学生端签到
			   * @param callback
			   */
			  public static void updDgAttendanceSign(String sign,String signLng,String signLat,String lateReason,ApiCallback callback) {
				  Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				  // Signing in and signing out, in updDgAttendanceLeave, post to the same url.
				  // This one sends signLng, signLat and lateReason; the other sends leaveLng,
				  // leaveLat and leaveReason. The coordinate strings pass through unformatted.
				  params.put("sign",sign);
				  params.put("signLng", signLng);
				  params.put("signLat", signLat);
				  params.put("lateReason", lateReason);
				  String url = "dgattendancegen/upddgattendancesigngen";
				  final int TAG = 1353;
				  RequestHelper.postRequest(url, params, TAG, callback);
			  }
			  /**
			   * 电子打卡学生端签退
			   * @param callback
			   */
			  public static void updDgAttendanceLeave(String sign,String leaveLng,String leaveLat,String leaveReason,ApiCallback callback) {
				  Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				  params.put("sign",sign);
				  params.put("leaveLng", leaveLng);
				  params.put("leaveLat", leaveLat);
				  params.put("leaveReason", leaveReason);
				  // Same action as updDgAttendanceSign, told apart by the leave* keys and TAG 1355
				  // instead of 1353.
				  String url = "dgattendancegen/upddgattendancesigngen";
				  final int TAG = 1355;
				  RequestHelper.postRequest(url, params, TAG, callback);
			  }
			  /**
			   * 查询电子打卡时间节点 分页分班后
			   * @param callback
			   */
			  public static void queryDgTimePage(String pageIndex,String pageSize,ApiCallback callback) {
				  Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				  params.put("pageIndex", pageIndex);
				  params.put("pageSize", pageSize);
				  String url = "dgtimegen/querydgtimegenstupage";
				  // queryDgTimePage and queryDgTimePageAlt share url and paging keys under TAGs
				  // 1356 and 1357.
				  final int TAG = 1356;
				  RequestHelper.postRequest(url, params, TAG, callback);
			  }
			  /**
			   * 查询电子打卡时间节点 分页分班后
			   * @param callback
			   */
			  public static void queryDgTimePageAlt(String pageIndex,String pageSize,ApiCallback callback) {
				  Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				  params.put("pageIndex", pageIndex);
				  params.put("pageSize", pageSize);
				  String url = "dgtimegen/querydgtimegenstupage";
				  final int TAG = 1357;
				  RequestHelper.postRequest(url, params, TAG, callback);
			  }
			  /**
			   * 查询电子打卡首页分类统计 
			   * @param time 时间戳
			   * @param callback
			   */
			  public static void queryDgAttendanceSum(String time,ApiCallback callback) {
				  Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				  // The doc block calls time a timestamp. It is sent as a string exactly as given.
				  params.put("time",time);
				  String url = "dgattendancegen/queryonedgattendancesumgen";
				  final int TAG = 1358;
				  RequestHelper.postRequest(url, params, TAG, callback);
			  }
			  
			  /**
			   * 新增实习日志
			   * @param content 内容
			   * @param imgList 图片列表
			   * @param fileList 文件列表
			   * @param callback
			   */
			  public static void addDgInterLog(String content,ArrayList<HashMap<String, String>> imgList,
					  ArrayList<String> fileList,ApiCallback callback) {
				  Map<String, Object> params = RequestHelper.buildObjectParams(MainApplication.getAppContext());
				  
				  // Uses the object map because imgList holds HashMaps and fileList holds strings.
				  // Both list objects are put without copying.
				  params.put("content", content);
				  params.put("imgList", imgList);
				  params.put("fileList", fileList);
				  String url = "dginterloggen/adddginterloggen";
				  final int TAG = 1359;
				  RequestHelper.postRequestObject(url, params, TAG, callback);
			  }
			  /**
			   * 学生端我的实习日志初始化
			   * @param pageIndex 
			   * @param pageSize 
			   * @param callback
			   */
			  public static void queryDgInterLogPage(String pageIndex,String pageSize,ApiCallback callback) {
				  Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				  params.put("pageIndex",pageIndex);
				  params.put("pageSize", pageSize);
				  String url = "dginterloggen/querydginterloggenpage";
				  // queryDgInterLogPage and its Alt twin send the same paging keys under TAGs 1360
				  // and 1361.
				  final int TAG = 1360;
				  RequestHelper.postRequest(url, params, TAG, callback);
			  }
			  /**
			   * 学生端我的实习日志初始化
			   * @param pageIndex 
			   * @param pageSize 
			   * @param callback
			   */
			  public static void queryDgInterLogPageAlt(String pageIndex,String pageSize,ApiCallback callback) {
				  Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				  params.put("pageIndex",pageIndex);
				  params.put("pageSize", pageSize);
				  String url = "dginterloggen/querydginterloggenpage";
				  final int TAG = 1361;
				  RequestHelper.postRequest(url, params, TAG, callback);
			  }
			  /**
			   * 根据日期查看学生实习打卡信息列表（学生请假信息点击后要显示具体信息）
			   * @param callback
			   */
			  public static void queryDgAttendanceByDay(String day,String ifLeave,ApiCallback callback) {
				  Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				  // Five methods post day plus one flag to dgattendancegen/querydgattendancegen.
				  // The flag is ifLeave here, and ifLate, lated, leaved or ifOut in the others,
				  // with TAGs 1362 to 1365 and 1420. Which flag key is present is what selects the
				  // list.
				  params.put("day", day);
				  params.put("ifLeave", ifLeave);
				  String url = "dgattendancegen/querydgattendancegen";
				  final int TAG = 1362;
				  RequestHelper.postRequest(url, params, TAG, callback);
			  }
			  /**
			   * 根据日期查看学生实习打卡信息列表（学生迟到信息）
			   * @param callback
			   */
			  public static void queryDgAttendanceLate(String day,String ifLate,ApiCallback callback) {
				  Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				  params.put("day", day);
				  // Sends ifLate with day under TAG 1363.
				  params.put("ifLate", ifLate);
				  String url = "dgattendancegen/querydgattendancegen";
				  final int TAG = 1363;
				  RequestHelper.postRequest(url, params, TAG, callback);
			  }
			  /**
			   * 根据日期查看学生实习打卡信息列表（点击迟到旷课数要查看有迟到或是你出的信息）
			   * @param callback
			   */
			  public static void queryDgAttendanceLated(String day,String lated,ApiCallback callback) {
				  Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				  params.put("day", day);
				  // Sends the flag as "lated" under TAG 1364. The doc block is shared with
				  // queryDgAttendanceLeaved, which sends "leaved".
				  params.put("lated", lated);
				  String url = "dgattendancegen/querydgattendancegen";
				  final int TAG = 1364;
				  RequestHelper.postRequest(url, params, TAG, callback);
			  }
			  /**
			   * 根据日期查看学生实习打卡信息列表（点击迟到旷课数要查看有迟到或是你出的信息）
			   * @param callback
			   */
			  public static void queryDgAttendanceLeaved(String day,String leaved,ApiCallback callback) {
				  Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				  params.put("day", day);
				  // Sends the flag as "leaved" under TAG 1365.
				  params.put("leaved", leaved);
				  String url = "dgattendancegen/querydgattendancegen";
				  final int TAG = 1365;
				  RequestHelper.postRequest(url, params, TAG, callback);
			  }
			  /**
			   * 根据日期查询电子打卡信息
			   * @param callback
			   */
			  public static void queryOneDgAttendanceByDay(String day,ApiCallback callback) {
				  Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				  params.put("day",day);				  
				  String url = "dgattendancegen/queryonedgattendancegen";
				  // Sends day to the same url as queryDgAttendance and reuses its TAG 1354, so the
				  // "day" key is the only thing separating the two requests.
				  final int TAG = 1354;
				  RequestHelper.postRequest(url, params, TAG, callback);
			  }
			  /**
			   * 查看单个日志信息
			   * @param callback
			   */
			  public static void queryOneDgInterLog(String id,ApiCallback callback) {
				  Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				  // One id selects the log entry.
				  params.put("id",id);				  
				  String url = "dginterloggen/queryonedginterloggen";
				  final int TAG = 1366;
				  RequestHelper.postRequest(url, params, TAG, callback);
			  }
			  /**
			   * 教师端 分页指导信息 需要手动评分的
			   * @param pageIndex 
			   * @param pageSize 
			   * @param callback
			   */
			  public static void queryDgLongGuidePage(String pageIndex,String pageSize,ApiCallback callback) {
				  Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				  params.put("pageIndex",pageIndex);
				  params.put("pageSize",pageSize);
				  String url = "dglongguidegen/querydglongguidegenpage";
				  // queryDgLongGuidePage and its Alt twin share url and paging keys under TAGs
				  // 1367 and 1368.
				  final int TAG = 1367;
				  RequestHelper.postRequest(url, params, TAG, callback);
			  }
			  /**
			   * 教师端 分页指导信息 需要手动评分的
			   * @param pageIndex 
			   * @param pageSize 
			   * @param callback
			   */
			  public static void queryDgLongGuidePageAlt(String pageIndex,String pageSize,ApiCallback callback) {
				  Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				  params.put("pageIndex",pageIndex);
				  params.put("pageSize",pageSize);
				  String url = "dglongguidegen/querydglongguidegenpage";
				  final int TAG = 1368;
				  RequestHelper.postRequest(url, params, TAG, callback);
			  }
			 
			  /**
			   * 新增长指导信息进度
			   * @param proId 实习进度id
			   * @param protitle 实习进度标题
			   * @param content 具体指导结果
			   * @param callback
			   */
			  public static void addDgLongGuide(String proId,String protitle,String content,ApiCallback callback) {
				  Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				  // proId, protitle and content are sent as strings under these names, with
				  // protitle in lower case.
				  params.put("proId",proId);
				  params.put("protitle",protitle);
				  params.put("content",content);
				  String url = "dglongguidegen/adddglongguidegen";
				  final int TAG = 1369;
				  RequestHelper.postRequest(url, params, TAG, callback);
			  }
			  /**
			   * 老师端实习模块进行中与 未开始的信息
			   * @param callback
			   */
			  public static void queryDgProblem(ApiCallback callback) {
				  Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				  // No argument is added, so the request carries only the buildParams entries.
				  String url = "dgproblemgen/querydgproblemgen";
				  final int TAG = 1370;
				  RequestHelper.postRequest(url, params, TAG, callback);
			  }
			  /**
			   * 查看单个长指导信息
			   * @param id 
			   */
			  public static void queryOneDgLongGuide(String id,ApiCallback callback) {
				  Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				  params.put("id",id);				  
				  String url = "dglongguidegen/queryonedglongguidegen";
				  final int TAG = 1371;
				  RequestHelper.postRequest(url, params, TAG, callback);
			  }
			  /**
			   * 修改单个长指导信息
			   * @param id 单个长指导信息的id
			   * @param score 成绩
			   * @param callback
			   */
			  public static void updDgLongGuide(String id,String score,ApiCallback callback) {
				  Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				  // score is a string passed through unvalidated. Range or number checks, if any,
				  // are not made here.
				  params.put("id",id);
				  params.put("score", score);
				  String url = "dglongguidegen/upddglongguidegen";
				  final int TAG = 1372;
				  RequestHelper.postRequest(url, params, TAG, callback);
			  }
			  /**
			   * 删除单个长指导信息
			   * @param id  id
			   * @param callback
			   */
			  public static void delDgLongGuide(String id,ApiCallback callback) {
				  Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				  params.put("id",id);
				  // Only the id is sent to "deldglongguidegen".
				  String url = "dglongguidegen/deldglongguidegen";
				  final int TAG = 1373;
				  RequestHelper.postRequest(url, params, TAG, callback);
			  }
			  /**
			   * 查询学生树结构
			   * @param callback
			   */
			  public static void queryDgTreeList(ApiCallback callback) {
				  Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				  // No argument is added. The path prefix "dgmenu" differs from the "gen"-suffixed
				  // prefixes around it.
				  String url = "dgmenu/querytreelist";
				  final int TAG = 1374;
				  RequestHelper.postRequest(url, params, TAG, callback);
			  }
			  /**
			   * 查询实习任务
			   * @param pageIndex 
			   * @param pageSize 
			   * @param callback
			   */
			  public static void queryDgInterPrograms(String pageIndex,String pageSize,ApiCallback callback) {
				  Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				  params.put("pageIndex", pageIndex);
				  params.put("pageSize",pageSize);
				  String url = "dginterprogramgen/querydginterprograms";
				  // queryDgInterPrograms and its Alt twin share url and paging keys under TAGs
				  // 1375 and 1376.
				  final int TAG = 1375;
				  RequestHelper.postRequest(url, params, TAG, callback);
			  }
			  /**
			   * 查询实习任务
			   * @param pageIndex 
			   * @param pageSize 
			   * @param callback
			   */
			  public static void queryDgInterProgramsAlt(String pageIndex,String pageSize,ApiCallback callback) {
				  Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				  params.put("pageIndex", pageIndex);
				  params.put("pageSize",pageSize);
				  String url = "dginterprogramgen/querydginterprograms";
				  final int TAG = 1376;
				  RequestHelper.postRequest(url, params, TAG, callback);
			  }
			  /**
			   * 进行实习任务
			   * @param porId id
			   * @param callback
			   */
			  public static void runDgInterProgram(String porId,ApiCallback callback) {
				  Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				  params.put("porId", porId);
				  // The path segment "rundgInterprogram" mixes case and must stay as written.
				  // runDgInterProgramDirect posts to the same path without porId.
				  String url = "dginterprogramgen/rundgInterprogram";
				  final int TAG = 1377;
				  RequestHelper.postRequest(url, params, TAG, callback);
			  }
			  /**
			   * 查询自己创建过的老师
			   * @param callback
			   */
			  public static void queryDgInterTeacher(ApiCallback callback) {
				  Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				  // No argument is added, so the request carries only the buildParams entries.
				  String url = "dginterprogramgen/queryteacher";
				  final int TAG = 1379;
				  RequestHelper.postRequest(url, params, TAG, callback);
			  }
			  /**
			   * 分页公司数据所有合作企业
			   * @param pageIndex
			   * @param pageSize
			   * @param callback
			   */
			  public static void queryDgCompanyPage(String pageIndex,String pageSize,ApiCallback callback) {
				  Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				  params.put("pageIndex", pageIndex);
				  params.put("pageSize", pageSize);
				  // queryDgCompanyPageByCom and its Alt twin post to this same url and add iscom.
				  // This method sends only paging, under TAG 1380.
				  String url = "dgcompanygen/querydgcompanygenpage";
				  final int TAG = 1380;
				  RequestHelper.postRequest(url, params, TAG, callback);
			  }
			  /**
			   * 新增专业实习任务
			   * @param proName  
			   * @param teaName 
			   * @param teaId 
			   * @param startTime 
			   * @param endTime  
			   * @param comId 
			   * @param proConten 
			   * @param whole 
			   * @param poList 
			   * @param callback
			   */
			  public static void addDgInterProgram(String proName,String teaName,String teaId,String startTime,
					  							   String endTime,String comId,String proConten,String whole,ArrayList<Object> poList,ApiCallback callback) {
				  // Uses the object map because poList is a list of arbitrary objects. Its
				  // elements are put as they are, and each must be something RequestHelper's
				  // object path can send.
				  Map<String, Object> params = RequestHelper.buildObjectParams(MainApplication.getAppContext());
				  params.put("proName", proName);
				  params.put("teaName", teaName);
				  params.put("teaId", teaId);
				  params.put("startTime", startTime);
				  params.put("endTime", endTime);
				  params.put("comId", comId);
				  params.put("proConten", proConten);
				  // whole is sent only on creation. updDgInterProgram sends the same fields plus
				  // id but no whole.
				  params.put("whole", whole);
				  params.put("poList", poList);
				  String url = "dginterprogramgen/adddginterprogramgen";
				  final int TAG = 1381;
				  RequestHelper.postRequestObject(url, params, TAG, callback);
			  }
			  /**
			   * 删除自己创建的实习任务
			   * @param id   实习任务id 
			   * @param callback
			   */
			  public static void delDgInterProgram(String id,ApiCallback callback) {
				  Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				  // Only the id of the task to delete is sent.
				  params.put("id",id);
				  String url = "dginterprogramgen/deldginterprogramgen";
				  final int TAG = 1382;
				  RequestHelper.postRequest(url, params, TAG, callback);
			  }
			  /**
			   * 分页需要教师评价的学生数据
			   * @param pageIndex
			   * @param pageSize
			   * @param callback
			   */
			  public static void queryDgTrainObjPage(String pageIndex,String pageSize,ApiCallback callback) {
				  Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				  params.put("pageIndex", pageIndex);
				  params.put("pageSize", pageSize);
				  // queryDgTrainObjPage and its Alt twin share url and paging keys under TAGs 1383
				  // and 1384.
				  String url = "dgtrainobjgen/querydgtrainobjgenpage";
				  final int TAG = 1383;
				  RequestHelper.postRequest(url, params, TAG, callback);
			  }
			  /**
			   * 分页需要教师评价的学生数据
			   * @param pageIndex
			   * @param pageSize
			   * @param callback
			   */
			  public static void queryDgTrainObjPageAlt(String pageIndex,String pageSize,ApiCallback callback) {
				  Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				  params.put("pageIndex", pageIndex);
				  params.put("pageSize", pageSize);
				  String url = "dgtrainobjgen/querydgtrainobjgenpage";
				  final int TAG = 1384;
				  RequestHelper.postRequest(url, params, TAG, callback);
			  }
			  /**
			   * 单个需要教师评价的学生数据
			   * @param id id   
			   * @param callback
			   */
			  public static void queryOneDgTrainObj(String id,ApiCallback callback) {
				  Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				  // One id selects the record.
				  params.put("id",id);
				  String url = "dgtrainobjgen/queryonedgtrainobjgen";
				  final int TAG = 1385;
				  RequestHelper.postRequest(url, params, TAG, callback);
			  }
			  /**
			   * 直接进行实习任务
			   * @param callback
			   */
			  public static void runDgInterProgramDirect(ApiCallback callback) {
				  Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());				  
				  // Same path as runDgInterProgram but with no porId, under TAG 1386 instead of
				  // 1377.
				  String url = "dginterprogramgen/rundgInterprogram";
				  final int TAG = 1386;
				  RequestHelper.postRequest(url, params, TAG, callback);
			  }
			  /**
			   * 新增实习任务政策表非通用
			   * @param interId 实习任务记录id
			   * @param poList 政策详细数组 
			   * @param callback
			   */
			  public static void addDgPolicy(String interId,ArrayList<Object> poList,ApiCallback callback) {
				  // addDgPolicy and addDgPolicyWithId post to the same url. The second also sends
				  // "id", and they are told apart by TAG 1387 versus 1395.
				  Map<String, Object> params = RequestHelper.buildObjectParams(MainApplication.getAppContext());
				  params.put("interId", interId);
				  params.put("poList", poList);
				 
				  String url = "dgpolicygen/adddgpolicygen";
				  final int TAG = 1387;
				  RequestHelper.postRequestObject(url, params, TAG, callback);
			  }
			  /**
			   * 新增实习任务政策表非通用
			   * @param interId 实习任务记录id
			   * @param poList 政策详细数组 
			   * @param callback
			   */
			  public static void addDgPolicyWithId(String interId,String id,ArrayList<Object> poList,ApiCallback callback) {
				  Map<String, Object> params = RequestHelper.buildObjectParams(MainApplication.getAppContext());
				  params.put("interId", interId);
				  // The extra "id" key is the only content difference from addDgPolicy.
				  params.put("id", id);
				  params.put("poList", poList);
				 
				  String url = "dgpolicygen/adddgpolicygen";
				  final int TAG = 1395;
				  RequestHelper.postRequestObject(url, params, TAG, callback);
			  }
			  /**
			   * 查看单个实习任务的审核日志
			   * @param proId 实习任务id
			   * @param callback
			   */
			  public static void queryProExamineLog(String proId,ApiCallback callback) {
				  Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				  // The task is identified by "proId" here, not "id".
				  params.put("proId",proId);
				  String url = "dginterprogramgen/queryproexaminelog";
				  final int TAG = 1388;
				  RequestHelper.postRequest(url, params, TAG, callback);
			  }
			  /**
			   * 修改单个实习任务状态
			   * @param id 实习任务id
			   * @param changState 要改变的状态key
			   * @param callback
			   */
			  public static void changeInterProgramState(String id,String changState,ApiCallback callback) {
				  Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				  params.put("id",id);
				  // changState, spelled as it stands, carries the target state key.
				  // changeInterProgramStateDes adds stuStateDes to the same url under TAG 1390.
				  params.put("changState", changState);
				  String url = "dginterprogramgen/changstateinterprogram";
				  final int TAG = 1389;
				  RequestHelper.postRequest(url, params, TAG, callback);
			  }
			  /**
			   * 修改单个实习任务状态
			   * @param id 实习任务id
			   * @param changState 要改变的状态key
			   * @param callback
			   */
			  public static void changeInterProgramStateDes(String id,String changState,String stuStateDes,ApiCallback callback) {
				  Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				  params.put("id",id);
				  params.put("changState", changState);
				  // stuStateDes is the only extra key beside those of changeInterProgramState.
				  params.put("stuStateDes", stuStateDes);
				  String url = "dginterprogramgen/changstateinterprogram";
				  final int TAG = 1390;
				  RequestHelper.postRequest(url, params, TAG, callback);
			  }
			  /**
			   * 删除单个实习任务政策
			   * @param id 政策id
			   * @param callback
			   */
			  public static void delDgPolicy(String id,ApiCallback callback) {
				  Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				  // Only the policy id is sent.
				  params.put("id",id);
				  
				  String url = "dgpolicygen/deldgpolicygen";
				  final int TAG = 1391;
				  RequestHelper.postRequest(url, params, TAG, callback);
			  }
			  /**
			   * 修改单个实习任务
			   *  @param id 实习任务id  
			   * @param proName  
			   * @param teaName 
			   * @param teaId 
			   * @param startTime 
			   * @param endTime  
			   * @param comId 
			   * @param proConten 
			   * @param poList 政策数组
			   * @param callback
			   */
			  public static void updDgInterProgram(String id,String proName,String teaName,String teaId,String startTime,
					  							   String endTime,String comId,String proConten,ArrayList<Object> poList,ApiCallback callback) {
				  Map<String, Object> params = RequestHelper.buildObjectParams(MainApplication.getAppContext());
				  // Carries the same fields as addDgInterProgram minus whole, plus the task id, to
				  // "upddginterprogramgen". The object map is needed for poList.
				  params.put("id", id);
				  params.put("proName", proName);
				  params.put("teaName", teaName);
				  params.put("teaId", teaId);
				  params.put("startTime", startTime);
				  params.put("endTime", endTime);
				  params.put("comId", comId);
				  params.put("proConten", proConten);
				  params.put("poList", poList);
				  
				  String url = "dginterprogramgen/upddginterprogramgen";
				  final int TAG = 1392;
				  RequestHelper.postRequestObject(url, params, TAG, callback);
			  }
			  /**
			   * 查看单个实习任务政策
			   * @param id 政策id
			   * @param callback
			   */
			  public static void queryOneDgPolicy(String id,ApiCallback callback) {
				  Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				  // One id selects the policy.
				  params.put("id",id);				  
				  String url = "dgpolicygen/queryonedgpolicygen";
				  final int TAG = 1393;
				  RequestHelper.postRequest(url, params, TAG, callback);
			  }
			  /**
			   * 分页企业列表
			   * @param pageIndex
			   * @param pageSize
			   * @param iscom
			   * @param callback
			   */
			  public static void queryDgCompanyPageByCom(String pageIndex,String pageSize,String iscom,ApiCallback callback) {
				  Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				  params.put("pageIndex",pageIndex);
				  params.put("pageSize",pageSize);
				  // iscom is the only key that separates this request from queryDgCompanyPage at
				  // the same url. The Alt twin repeats it under TAG 1412.
				  params.put("iscom",iscom);
				  String url = "dgcompanygen/querydgcompanygenpage";
				  final int TAG = 1411;
				  RequestHelper.postRequest(url, params, TAG, callback);
			  }
			  /**
			   * 分页企业列表
			   * @param pageIndex
			   * @param pageSize
			   * @param iscom
			   * @param callback
			   */
			  public static void queryDgCompanyPageByComAlt(String pageIndex,String pageSize,String iscom,ApiCallback callback) {
				  Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				  params.put("pageIndex",pageIndex);
				  params.put("pageSize",pageSize);
				  params.put("iscom",iscom);
				  String url = "dgcompanygen/querydgcompanygenpage";
				  final int TAG = 1412;
				  RequestHelper.postRequest(url, params, TAG, callback);
			  }
			  /**
			   * 这里做分页 分页学生请假数据或是出勤异常数据出来
			   * @param pageIndex
			   * @param pageSize
			   * @param callback
			   */
			  public static void queryDgStuWarnPage(String pageIndex,String pageSize,ApiCallback callback) {
				  Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				  params.put("pageIndex",pageIndex);
				  params.put("pageSize",pageSize);
				  String url = "dgstuwarngen/querydgstuwarngenpage";
				  // queryDgStuWarnPage and its Alt twin share url and paging keys under TAGs 1413
				  // and 1414.
				  final int TAG = 1413;
				  RequestHelper.postRequest(url, params, TAG, callback);
			  }
			  /**
			   * 这里做分页 分页学生请假数据或是出勤异常数据出来
			   * @param pageIndex
			   * @param pageSize
			   * @param callback
			   */
			  public static void queryDgStuWarnPageAlt(String pageIndex,String pageSize,ApiCallback callback) {
				  Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				  params.put("pageIndex",pageIndex);
				  params.put("pageSize",pageSize);
				  String url = "dgstuwarngen/querydgstuwarngenpage";
				  final int TAG = 1414;
				  RequestHelper.postRequest(url, params, TAG, callback);
			  }
			  /**
			   * 这里做分页 L3查询站内信信息列表--教师L3控制
			   * @param pageIndex
			   * @param pageSize
			   * @param callback
			   */
			  public static void queryDgMessageLogPage(String pageIndex,String pageSize,ApiCallback callback) {
				  Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				  params.put("pageIndex",pageIndex);
				  params.put("pageSize",pageSize);
				  String url = "dgmessageloggen/querydgmessageloggenpage";
				  // queryDgMessageLogPage and its Alt twin share url and paging keys under TAGs
				  // 1415 and 1416.
				  final int TAG = 1415;
				  RequestHelper.postRequest(url, params, TAG, callback);
			  }
			  /**
			   * 这里做分页 L3查询站内信信息列表--教师L3控制
			   * @param pageIndex
			   * @param pageSize
			   * @param callback
			   */
			  public static void queryDgMessageLogPageAlt(String pageIndex,String pageSize,ApiCallback callback) {
				  Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				  params.put("pageIndex",pageIndex);
				  params.put("pageSize",pageSize);
				  String url = "dgmessageloggen/querydgmessageloggenpage";
				  final int TAG = 1416;
				  RequestHelper.postRequest(url, params, TAG, callback);
			  }
			  /**
			   * 查看单个学生请假或出勤异常信息
			   * @param id
			   * @param callback
			   */
			  public static void queryOneDgStuWarn(String id,ApiCallback callback) {
				  Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				  // One id selects the leave or attendance-exception record.
				  params.put("id",id);				  
				  String url = "dgstuwarngen/queryonedgstuwarngen";
				  final int TAG = 1417;
				  RequestHelper.postRequest(url, params, TAG, callback);
			  } 
			  /**
			   * 根据日期查看学生实习打卡信息列表（点击意外数要查看有迟到或是你出的信息）
			   * @param callback
			   */
			  public static void queryDgAttendanceOut(String day,String ifOut,ApiCallback callback) {
				  Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				  params.put("day", day);
				  // ifOut is the fifth flag key used with day against querydgattendancegen, under
				  // TAG 1420.
				  params.put("ifOut", ifOut);
				  String url = "dgattendancegen/querydgattendancegen";
				  final int TAG = 1420;
				  RequestHelper.postRequest(url, params, TAG, callback);
			  }
			  /**
			   * 电子打卡学生端精确查询签到信息
			   * @param callback
			   */
			  public static void queryDgAttendanceSignIn(String sign,String signLng,String signLat,ApiCallback callback) {
				  Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				  // queryDgAttendanceSignIn and queryDgAttendanceLeaveSign post to
				  // "querydgattendancesigngen" with the sign* or leave* coordinate keys, mirroring
				  // the two upd methods without the reason keys.
				  params.put("sign",sign);
				  params.put("signLng", signLng);
				  params.put("signLat", signLat);
				  String url = "dgattendancegen/querydgattendancesigngen";
				  final int TAG = 1422;
				  RequestHelper.postRequest(url, params, TAG, callback);
			  }
			  /**
			   * 电子打卡学生端精确查询签退信息
			   * @param callback
			   */
			  public static void queryDgAttendanceLeaveSign(String sign,String leaveLng,String leaveLat,ApiCallback callback) {
				  Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				  // Sends leaveLng and leaveLat with sign under TAG 1423.
				  params.put("sign",sign);
				  params.put("leaveLng", leaveLng);
				  params.put("leaveLat", leaveLat);
				  String url = "dgattendancegen/querydgattendancesigngen";
				  final int TAG = 1423;
				  RequestHelper.postRequest(url, params, TAG, callback);
			  }
			  /**
			   * 查询单个实习任务详情
			   * @param id 实习任务id
			   * @param callback
			   */
			  public static void queryOneSeaInterProgram(String id,ApiCallback callback) {
				  Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				  // The task id is sent as "id" to "queryoneseainterprogram".
				  params.put("id",id);				  
				  String url = "dginterprogramgen/queryoneseainterprogram";
				  final int TAG = 1424;
				  RequestHelper.postRequest(url, params, TAG, callback);
			  }
			  /**
			   * 单个删除实习日志
			   * @param id id   
			   * @param callback
			   */
			  public static void delDgInterLog(String id,ApiCallback callback) {
				  Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());
				  // Only the log id is sent.
				  params.put("id",id);
				  String url = "dginterloggen/deldginterloggen";
				  final int TAG = 1425;
				  RequestHelper.postRequest(url, params, TAG, callback);
			  }
			  /**
			   * 新增日志浏览
			   * @param logId 日志id
			   * @param callback
			   */
			  public static void addDgInterLogSea(String logId,ApiCallback callback) {
				  Map<String, String> params = RequestHelper.buildParams(MainApplication.getAppContext());				  
				  // The viewed log is identified by "logId", not "id".
				  params.put("logId",logId);
				  String url = "dginterlogseagen/adddginterlogseagen";
				  final int TAG = 1426;
				  RequestHelper.postRequest(url, params, TAG, callback);
			  }
}
