package campusserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static campusserver.CampusServer.num;
import static campusserver.CampusServer.now;
import static campusserver.CampusServer.str;

/**
 * Own rules of the makers' clubs: the clubs ("cteamgen"), their members and applications
 * ("cteamnumbergen", nemState "1" joined, "0" waiting for the creator), comments on a club
 * ("cteamcommentgen"), club activities (rows of "needgen" that carry a teamId) with their
 * participants ("needobjsgen") and comments ("activitycommentgen"), club goods (rows of
 * "tradegoodsgen" that carry a teamId) and the likes of clubs and activities. Leaving an activity
 * (needobjsgen/delneedobjsgen with needId) is the mutual help's rule of dropping one's grab.
 */
final class CommunityRules {

    static void register(CampusServer s) {
        s.rules.put("cteamgen/addcteamgen", CommunityRules::createClub);
        s.rules.put("cteamgen/queryhotteamgenpage", CommunityRules::hotClubs);
        s.rules.put("cteamnumbergen/querycteamrecgenpage", CommunityRules::recommendedClubs);
        s.rules.put("cteamnumbergen/querymecteamgenpage", CommunityRules::myClubs);
        s.rules.put("cteamnumbergen/queryincteamgenpage", CommunityRules::joinedClubs);
        s.rules.put("cteamnumbergen/cteamgennumberinorout", CommunityRules::myMembership);
        s.rules.put("cteamnumbergen/addcteamnumbergen", CommunityRules::apply);
        s.rules.put("cteamnumbergen/cteamnumberoutteam", CommunityRules::leave);
        s.rules.put("cteamnumbergen/querycteamnumbergen", (sv, p) -> members(sv, p, "1"));
        s.rules.put("cteamnumbergen/queryteamapplygenpage", (sv, p) -> members(sv, p, "0"));
        s.rules.put("cteamnumbergen/trueaddcteamnumber", CommunityRules::approve);
        s.rules.put("cteamnumbergen/delcteamnumbergen", CommunityRules::remove);
        s.rules.put("cteamcommentgen/addcteamcommentgen", (sv, p) -> comment(sv, p, "cteamcommentgen", "teamId", "cteamgen"));
        s.rules.put("cteamzangen/addcteamzangen", (sv, p) -> like(sv, p, "cteamzangen", "teamId", "cteamgen"));
        s.rules.put("needgen/addactivitygen", CommunityRules::publishActivity);
        s.rules.put("needgen/queryteamactivitygenpage", CommunityRules::clubActivities);
        s.rules.put("needgen/queryactivitygenpage", CommunityRules::clubActivities);
        s.rules.put("needobjsgen/queryactivityobjsgen", CommunityRules::participants);
        s.rules.put("needobjsgen/queryoneactivityobjsgen", CommunityRules::myParticipation);
        s.rules.put("needobjsgen/addactivityobjsgen", CommunityRules::joinActivity);
        s.rules.put("activitycommentgen/addactivitycommentgen", (sv, p) -> comment(sv, p, "activitycommentgen", "acId", "needgen"));
        s.rules.put("cactivityzangen/addcactivityzangen", (sv, p) -> like(sv, p, "cactivityzangen", "acId", "needgen"));
        s.rules.put("tradegoodsgen/addactivitygoodsgen", CommunityRules::publishGoods);
        s.rules.put("tradegoodsgen/activityallgoods", CommunityRules::clubGoods);
    }

    /** A new club of the caller, who joins it as its creator with every right. */
    static JsonElement createClub(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject user = s.caller(p), club = new JsonObject();
        if (str(p, "teamName").trim().isEmpty()) throw new CampusServer.Refused("请输入社团名称");
        for (JsonObject row : s.rows("cteamgen")) {
            if (str(row, "teamName").equals(str(p, "teamName"))) throw new CampusServer.Refused("该社团名称已存在");
        }
        club.addProperty("teamName", str(p, "teamName"));
        club.addProperty("teamDesc", str(p, "teamDesc"));
        club.addProperty("teamImg", str(p, "teamImg").isEmpty() ? "" : s.root() + str(p, "teamImg"));
        club.addProperty("createId", str(user, "userId"));
        club.addProperty("createName", str(user, "userName"));
        club.addProperty("createSchId", str(user, "schId"));
        club.addProperty("createSchName", str(user, "schName"));
        club.addProperty("number", "1");
        for (String key : new String[]{"zanNum", "followNum", "collectNum", "commentNum", "ifHot"}) club.addProperty(key, "0");
        s.add("cteamgen", club);
        JsonObject creator = membership(s, club, user, "1");
        creator.addProperty("ifCreate", "1");
        creator.addProperty("activityPow", "1");
        creator.addProperty("goodsPow", "1");
        return club;
    }

    /** The clubs of the school schId, most liked first. */
    static JsonElement hotClubs(CampusServer s, JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject club : s.rows("cteamgen")) {
            if (str(club, "createSchId").equals(str(p, "schId"))) out.add(club);
        }
        out.sort(Comparator.comparingInt((JsonObject c) -> -num(str(c, "zanNum"), 0)));
        return s.page(out, p);
    }

    /** Every club, ranked by members and likes. */
    static JsonElement recommendedClubs(CampusServer s, JsonObject p) {
        List<JsonObject> out = new ArrayList<>(s.rows("cteamgen"));
        out.sort(Comparator.comparingInt((JsonObject c) -> -num(str(c, "number"), 0) - num(str(c, "zanNum"), 0)));
        return s.page(out, p);
    }

    /** The clubs the caller created. */
    static JsonElement myClubs(CampusServer s, JsonObject p) throws CampusServer.Refused {
        String me = str(s.caller(p), "userId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject club : s.rows("cteamgen")) {
            if (str(club, "createId").equals(me)) out.add(club);
        }
        return s.page(out, p);
    }

    /** The clubs of others that the caller joined (applications still waiting not counted). */
    static JsonElement joinedClubs(CampusServer s, JsonObject p) throws CampusServer.Refused {
        String me = str(s.caller(p), "userId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : s.rows("cteamnumbergen")) {
            JsonObject club = s.find("cteamgen", "id", str(m, "teamId"));
            if (club != null && str(m, "nemId").equals(me) && str(m, "nemState").equals("1") && !str(m, "ifCreate").equals("1")) {
                out.add(club);
            }
        }
        return s.page(out, p);
    }

    /** The caller's membership row of the club (also while the application waits); refused when none. */
    static JsonElement myMembership(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject m = member(s, str(p, "teamId"), str(s.caller(p), "userId"));
        if (m == null) throw new CampusServer.Refused("未加入该社团");
        return m;
    }

    /** The caller applies to join: a membership waiting for the creator, without rights. */
    static JsonElement apply(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject user = s.caller(p), club = s.find("cteamgen", "id", str(p, "teamId"));
        if (club == null) throw new CampusServer.Refused("社团不存在");
        JsonObject m = member(s, str(club, "id"), str(user, "userId"));
        if (m != null) throw new CampusServer.Refused(str(m, "nemState").equals("1") ? "您已经是社团成员" : "您已申请加入，请等待审核");
        return membership(s, club, user, "0");
    }

    /** The caller leaves the club; its creator cannot. */
    static JsonElement leave(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject m = member(s, str(p, "teamId"), str(s.caller(p), "userId"));
        if (m == null) throw new CampusServer.Refused("您不是该社团成员");
        if (str(m, "ifCreate").equals("1")) throw new CampusServer.Refused("社团创建者不能退出社团");
        return dropMember(s, m);
    }

    /** The members of the club in the state: "1" joined, "0" waiting. */
    static JsonElement members(CampusServer s, JsonObject p, String state) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : s.rows("cteamnumbergen")) {
            if (str(m, "teamId").equals(str(p, "teamId")) && str(m, "nemState").equals(state)) out.add(m);
        }
        return s.page(out, p);
    }

    /** The creator accepts the application of nemId. */
    static JsonElement approve(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject m = managed(s, p);
        if (!str(m, "nemState").equals("0")) throw new CampusServer.Refused("该成员已在社团中");
        m.addProperty("nemState", "1");
        m.addProperty("joinTime", now());
        JsonObject club = s.find("cteamgen", "id", str(m, "teamId"));
        club.addProperty("number", String.valueOf(num(str(club, "number"), 0) + 1));
        return m;
    }

    /** The creator rejects the application of nemId or removes the member; not the creator. */
    static JsonElement remove(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject m = managed(s, p);
        if (str(m, "ifCreate").equals("1")) throw new CampusServer.Refused("不能移除社团创建者");
        return dropMember(s, m);
    }

    /** A comment of the caller on the row "on" of the collection "of", whose commentNum grows. */
    static JsonElement comment(CampusServer s, JsonObject p, String coll, String on, String of) throws CampusServer.Refused {
        JsonObject user = s.caller(p), target = s.find(of, "id", str(p, on)), row = new JsonObject();
        if (target == null) throw new CampusServer.Refused("记录不存在");
        if (str(p, "comContent").trim().isEmpty()) throw new CampusServer.Refused("请填写评论内容");
        row.addProperty(on, str(target, "id"));
        row.addProperty("comContent", str(p, "comContent"));
        row.addProperty("comId", str(user, "userId"));
        row.addProperty("comName", str(user, "userName"));
        row.addProperty("comLogo", str(user, "headPortrait"));
        row.addProperty("comTime", now());
        count(target, "commentNum", 1);
        return s.add(coll, row);
    }

    /** One like of the caller on the row "on" of the collection "of", whose zanNum grows. */
    static JsonElement like(CampusServer s, JsonObject p, String coll, String on, String of) throws CampusServer.Refused {
        String me = str(s.caller(p), "userId");
        JsonObject target = s.find(of, "id", str(p, on)), row = new JsonObject();
        if (target == null) throw new CampusServer.Refused("记录不存在");
        for (JsonObject z : s.rows(coll)) {
            if (str(z, on).equals(str(target, "id")) && str(z, "userId").equals(me)) throw new CampusServer.Refused("您已经点过赞了");
        }
        row.addProperty(on, str(target, "id"));
        row.addProperty("userId", me);
        count(target, "zanNum", 1);
        s.add(coll, row);
        return target;
    }

    /** A club activity, by a member with the right to publish activities. */
    static JsonElement publishActivity(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject user = s.caller(p), m = member(s, str(p, "teamId"), str(user, "userId")), row = new JsonObject();
        if (m == null || !str(m, "activityPow").equals("1")) throw new CampusServer.Refused("您暂无此权限！");
        if (str(p, "needName").trim().isEmpty()) throw new CampusServer.Refused("请输入活动名称");
        for (String key : new String[]{"teamId", "needName", "needContent", "startTime", "endTime", "needNum", "termini",
                "applyStartTime", "applyEndTime"}) {
            row.addProperty(key, str(p, key));
        }
        row.addProperty("needLogo", str(p, "needLogo").isEmpty() ? "" : s.root() + str(p, "needLogo"));
        row.addProperty("createId", str(user, "userId"));
        row.addProperty("createName", str(user, "userName"));
        row.addProperty("createSchId", str(user, "schId"));
        for (String key : new String[]{"joinNum", "zanNum", "followNum", "commentNum"}) row.addProperty(key, "0");
        return s.add("needgen", row);
    }

    /** The club activities, newest first: of the club teamId when sent, else of every club. */
    static JsonElement clubActivities(CampusServer s, JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : s.rows("needgen")) {
            if (!str(row, "teamId").isEmpty() && (!p.has("teamId") || str(row, "teamId").equals(str(p, "teamId")))) out.add(row);
        }
        return s.page(out, p);
    }

    /** Who takes part in the activity needId. */
    static JsonElement participants(CampusServer s, JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : s.rows("needobjsgen")) {
            if (str(row, "needId").equals(str(p, "needId"))) out.add(row);
        }
        return s.page(out, p);
    }

    /** The caller's place in the activity; refused when the caller takes no part. */
    static JsonElement myParticipation(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject row = participation(s, str(p, "needId"), str(s.caller(p), "userId"));
        if (row == null) throw new CampusServer.Refused("未加入该活动");
        return row;
    }

    /** The caller takes part in the activity, while it has places left. */
    static JsonElement joinActivity(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject user = s.caller(p), activity = s.find("needgen", "id", str(p, "needId")), row = new JsonObject();
        if (activity == null || str(activity, "teamId").isEmpty()) throw new CampusServer.Refused("活动不存在");
        if (participation(s, str(activity, "id"), str(user, "userId")) != null) throw new CampusServer.Refused("您已加入该活动");
        int places = num(str(activity, "needNum"), Integer.MAX_VALUE);
        if (num(str(activity, "joinNum"), 0) >= places) throw new CampusServer.Refused("活动人数已满");
        row.addProperty("needId", str(activity, "id"));
        row.addProperty("needName", str(activity, "needName"));
        row.addProperty("robId", str(user, "userId"));
        row.addProperty("robName", str(user, "userName"));
        row.addProperty("roblogo", str(user, "headPortrait"));
        row.addProperty("robSex", str(user, "gender"));
        row.addProperty("orderTime", now());
        count(activity, "joinNum", 1);
        return s.add("needobjsgen", row);
    }

    /** Club goods, by a member with the right to publish goods; logo holds the Qiniu keys of its pictures. */
    static JsonElement publishGoods(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject user = s.caller(p), m = member(s, str(p, "teamId"), str(user, "userId")), row = new JsonObject();
        if (m == null || !str(m, "goodsPow").equals("1")) throw new CampusServer.Refused("您暂无此权限！");
        if (str(p, "goodName").trim().isEmpty()) throw new CampusServer.Refused("请输入商品标题");
        JsonArray pictures = new JsonArray();
        if (p.has("logo") && p.get("logo").isJsonArray()) {
            for (JsonElement key : p.getAsJsonArray("logo")) pictures.add(s.root() + key.getAsString());
        }
        if (pictures.size() == 0) throw new CampusServer.Refused("请选择商品图片");
        for (String key : new String[]{"teamId", "goodName", "goodDes", "newPrice", "goodsfineness"}) row.addProperty(key, str(p, key));
        row.addProperty("teamName", str(m, "teamName"));
        row.addProperty("logo", pictures.get(0).getAsString());
        row.add("pictures", pictures);
        row.addProperty("price", str(p, "newPrice"));
        row.addProperty("schId", str(user, "schId"));
        row.addProperty("createId", str(user, "userId"));
        row.addProperty("createName", str(user, "userName"));
        for (String key : new String[]{"followNum", "commentNum", "collectionNum"}) row.addProperty(key, "0");
        return s.add("tradegoodsgen", row);
    }

    /** The goods of the clubs of the school schId. */
    static JsonElement clubGoods(CampusServer s, JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : s.rows("tradegoodsgen")) {
            if (!str(row, "teamId").isEmpty() && str(row, "schId").equals(str(p, "schId"))) out.add(row);
        }
        return s.page(out, p);
    }

    /** The membership of nemId in teamId, when the caller created that club. */
    private static JsonObject managed(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject mine = member(s, str(p, "teamId"), str(s.caller(p), "userId"));
        if (mine == null || !str(mine, "ifCreate").equals("1")) throw new CampusServer.Refused("只有社团创建者可以管理成员");
        JsonObject m = member(s, str(p, "teamId"), str(p, "nemId"));
        if (m == null) throw new CampusServer.Refused("该成员不存在");
        return m;
    }

    private static JsonObject membership(CampusServer s, JsonObject club, JsonObject user, String state) {
        JsonObject m = new JsonObject();
        m.addProperty("teamId", str(club, "id"));
        m.addProperty("teamName", str(club, "teamName"));
        m.addProperty("nemId", str(user, "userId"));
        m.addProperty("nemName", str(user, "userName"));
        m.addProperty("logo", str(user, "headPortrait"));
        m.addProperty("sex", str(user, "gender"));
        m.addProperty("nemSchId", str(user, "schId"));
        m.addProperty("nemSchName", str(user, "schName"));
        m.addProperty("nemState", state);
        m.addProperty("ifCreate", "0");
        m.addProperty("activityPow", "0");
        m.addProperty("goodsPow", "0");
        m.addProperty("joinTime", state.equals("1") ? now() : "");
        return s.add("cteamnumbergen", m);
    }

    private static JsonObject member(CampusServer s, String teamId, String userId) {
        for (JsonObject m : s.rows("cteamnumbergen")) {
            if (str(m, "teamId").equals(teamId) && str(m, "nemId").equals(userId)) return m;
        }
        return null;
    }

    private static JsonObject participation(CampusServer s, String needId, String userId) {
        for (JsonObject row : s.rows("needobjsgen")) {
            if (str(row, "needId").equals(needId) && str(row, "robId").equals(userId)) return row;
        }
        return null;
    }

    private static JsonObject dropMember(CampusServer s, JsonObject m) {
        JsonObject club = s.find("cteamgen", "id", str(m, "teamId"));
        if (club != null && str(m, "nemState").equals("1")) count(club, "number", -1);
        return drop(s, m, "cteamnumbergen");
    }

    private static JsonObject drop(CampusServer s, JsonObject row, String coll) {
        s.rows(coll).remove(row);
        return row;
    }

    private static void count(JsonObject row, String key, int by) {
        row.addProperty(key, String.valueOf(Math.max(0, num(str(row, key), 0) + by)));
    }
}
