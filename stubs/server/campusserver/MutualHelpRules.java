package campusserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static campusserver.CampusServer.now;
import static campusserver.CampusServer.str;

/**
 * Own rules of mutual help. A demand ("needgen") has needState "0" open, "2" done; its pictures are
 * rows of "needpicturesgen". A grab ("needobjsgen") is one row per grabber and demand, robId the
 * grabber, isRob "1" until the publisher confirms the grabber ("0"). Likes ("needupvotegen") are one
 * row per user and demand, comments ("needcommentgen") rows with the demand's needId.
 */
final class MutualHelpRules {

    static void register(CampusServer s) {
        s.rules.put("needgen/addneed", MutualHelpRules::publish);
        s.rules.put("needgen/queryneedgenpagebyone", MutualHelpRules::open);
        s.rules.put("needgen/queryneedgenpage", MutualHelpRules::mine);
        s.rules.put("needgen/queryoneneedgen", MutualHelpRules::one);
        s.rules.put("needgen/delneedgen", MutualHelpRules::cancel);
        s.rules.put("needgen/updneedgenbyid", MutualHelpRules::setState);
        s.rules.put("needgen/queryneedmyfinishgenpage", MutualHelpRules::finished);
        s.rules.put("needobjsgen/addneedobjsgen", MutualHelpRules::grab);
        s.rules.put("needobjsgen/queryoneneedobjsgeninfo", MutualHelpRules::myGrabs);
        s.rules.put("needobjsgen/delneedobjsgen", MutualHelpRules::dropGrab);
        s.rules.put("needobjsgen/queryneedobjsgenpagebyid", MutualHelpRules::grabbers);
        s.rules.put("needobjsgen/addrob", MutualHelpRules::confirmGrabber);
        s.rules.put("needcommentgen/addneedcommentgen", MutualHelpRules::comment);
        s.rules.put("needupvotegen/addneedupvotegenbyneed", MutualHelpRules::like);
        s.rules.put("needupvotegen/delneedupvotegen", MutualHelpRules::unlike);
    }

    /** A new open demand of the caller; each picture (a Qiniu key) is served by this server. */
    static JsonElement publish(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject user = s.caller(p), need = new JsonObject();
        if (str(p, "needName").isEmpty()) throw new CampusServer.Refused("请输入名称");
        for (String key : new String[]{"needClassId", "needName", "needContent", "needNum", "startTime", "payType", "payMoney", "needGoods"}) {
            need.addProperty(key, str(p, key));
        }
        need.addProperty("needTypeId", str(p, "needClassId"));
        need.addProperty("needState", "0");
        need.addProperty("joinNum", "0");
        need.addProperty("commentNum", "0");
        need.addProperty("supportNum", "0");
        need.addProperty("createId", str(user, "userId"));
        need.addProperty("createName", str(user, "userName"));
        need.addProperty("createLogo", str(user, "headPortrait"));
        need.addProperty("createClaName", str(user, "className"));
        need.addProperty("createPhone", str(user, "phone"));
        need.addProperty("needLogo", "");
        s.add("needgen", need);
        JsonElement pictures = p.get("needPictures");
        if (pictures != null && pictures.isJsonArray()) {
            for (JsonElement key : pictures.getAsJsonArray()) {
                JsonObject picture = new JsonObject();
                picture.addProperty("needId", str(need, "id"));
                picture.addProperty("needPictures", s.root() + key.getAsString());
                s.rows("needpicturesgen").add(picture);
                if (str(need, "needLogo").isEmpty()) need.addProperty("needLogo", str(picture, "needPictures"));
            }
        }
        return need;
    }

    /** A page of the demands of the type and state, each with state "1" when the caller grabbed it. */
    static JsonElement open(CampusServer s, JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject need : s.rows("needgen")) {
            if (str(need, "needTypeId").equals(str(p, "needTypeId")) && str(need, "needState").equals(str(p, "needState"))) {
                JsonObject row = need.deepCopy();
                row.addProperty("state", grabOf(s, str(need, "id"), str(p, "userId")) == null ? "0" : "1");
                out.add(row);
            }
        }
        return s.page(out, p);
    }

    /** A page of the caller's own demands (club activities, which carry a teamId, apart). */
    static JsonElement mine(CampusServer s, JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject need : s.rows("needgen")) {
            if (str(need, "createId").equals(str(p, "userId")) && str(need, "teamId").isEmpty()) out.add(need);
        }
        return s.page(out, p);
    }

    /** One demand, with ifZan "1" when the caller likes it. */
    static JsonElement one(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject row = s.byId("needgen", p).deepCopy();
        row.addProperty("ifZan", likeOf(s, str(p, "id"), str(p, "userId")) == null ? "0" : "1");
        return row;
    }

    /** The caller's own demand by id. */
    static JsonObject own(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject need = s.byId("needgen", p);
        if (!str(need, "createId").equals(str(p, "userId"))) throw new CampusServer.Refused("只能操作自己发布的需求");
        return need;
    }

    /** The publisher withdraws a demand, with its grabs. */
    static JsonElement cancel(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject need = own(s, p);
        s.rows("needgen").remove(need);
        s.rows("needobjsgen").removeAll(s.filter("needobjsgen", needId(str(need, "id"))));
        return need;
    }

    /** The publisher sets the state of a demand ("2": the order is confirmed and done). */
    static JsonElement setState(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject need = own(s, p);
        need.addProperty("needState", str(p, "needState"));
        return need;
    }

    /** A page of the done demands that the caller published or was confirmed for. */
    static JsonElement finished(CampusServer s, JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject need : s.rows("needgen")) {
            JsonObject grab = grabOf(s, str(need, "id"), str(p, "userId"));
            if (str(need, "needState").equals("2")
                    && (str(need, "createId").equals(str(p, "userId")) || grab != null && str(grab, "isRob").equals("0"))) {
                out.add(need);
            }
        }
        return s.page(out, p);
    }

    /** The caller grabs an open demand of someone else, once. */
    static JsonElement grab(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject user = s.caller(p), need = s.byId("needgen", needIdAsId(p));
        if (!str(need, "needState").equals("0")) throw new CampusServer.Refused("该需求已结束");
        if (str(need, "createId").equals(str(user, "userId"))) throw new CampusServer.Refused("不能抢自己发布的需求");
        if (grabOf(s, str(need, "id"), str(user, "userId")) != null) throw new CampusServer.Refused("您已经抢过这个单了");
        JsonObject grab = new JsonObject();
        grab.addProperty("needId", str(need, "id"));
        grab.addProperty("robId", str(user, "userId"));
        grab.addProperty("robName", str(user, "userName"));
        grab.addProperty("robPhone", str(user, "phone"));
        grab.addProperty("roblogo", str(user, "headPortrait"));
        grab.addProperty("robLable", str(user, "className"));
        grab.addProperty("robClaName", str(user, "className"));
        grab.addProperty("isRob", "1");
        grab.addProperty("startTime", now());
        grab.addProperty("orderTime", now());
        s.add("needobjsgen", grab);
        need.addProperty("joinNum", String.valueOf(CampusServer.num(str(need, "joinNum"), 0) + 1));
        return grab;
    }

    /** A page of the caller's grabs, each with its demand (needType is the demand's state); club activities apart. */
    static JsonElement myGrabs(CampusServer s, JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject grab : s.rows("needobjsgen")) {
            JsonObject need = s.find("needgen", "id", str(grab, "needId"));
            if (need == null || !str(grab, "robId").equals(str(p, "userId")) || !str(need, "teamId").isEmpty()) continue;
            JsonObject row = need.deepCopy();
            row.addProperty("id", str(grab, "id"));
            row.addProperty("needType", str(need, "needState"));
            row.addProperty("isRob", str(grab, "isRob"));
            row.addProperty("orderTime", str(grab, "orderTime"));
            out.add(row);
        }
        return s.page(out, p);
    }

    /** The caller drops a grab: by its id, or (needId) the caller's grab of that demand. */
    static JsonElement dropGrab(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject grab = str(p, "id").isEmpty() ? grabOf(s, str(p, "needId"), str(p, "userId"))
                : s.find("needobjsgen", "id", str(p, "id"));
        if (grab == null || !str(grab, "robId").equals(str(p, "userId"))) throw new CampusServer.Refused("记录不存在");
        s.rows("needobjsgen").remove(grab);
        JsonObject need = s.find("needgen", "id", str(grab, "needId"));
        if (need != null) need.addProperty("joinNum", String.valueOf(Math.max(0, CampusServer.num(str(need, "joinNum"), 1) - 1)));
        return grab;
    }

    /** A page of the grabbers of the caller's demand "id". */
    static JsonElement grabbers(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject need = own(s, p);
        return s.page(s.filter("needobjsgen", needId(str(need, "id"))), p);
    }

    /** The publisher confirms (isRob "0") a grabber of the demand. */
    static JsonElement confirmGrabber(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject grab = s.byId("needobjsgen", p), need = s.find("needgen", "id", str(grab, "needId"));
        if (need == null || !str(need, "createId").equals(str(p, "userId"))) throw new CampusServer.Refused("只能确定自己需求的抢单人");
        grab.addProperty("isRob", str(p, "isRob"));
        return grab;
    }

    /** The caller's comment on a demand. */
    static JsonElement comment(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject user = s.caller(p), need = s.byId("needgen", needIdAsId(p));
        if (str(p, "commentContent").trim().isEmpty()) throw new CampusServer.Refused("您还没有填写内容");
        JsonObject row = new JsonObject();
        row.addProperty("needId", str(need, "id"));
        row.addProperty("commentContent", str(p, "commentContent"));
        row.addProperty("commentName", str(user, "userName"));
        row.addProperty("commentLogo", str(user, "headPortrait"));
        row.addProperty("commentTime", now());
        row.addProperty("createId", str(user, "userId"));
        need.addProperty("commentNum", String.valueOf(CampusServer.num(str(need, "commentNum"), 0) + 1));
        return s.add("needcommentgen", row);
    }

    /** The caller likes the demand "id", once. */
    static JsonElement like(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject user = s.caller(p), need = s.byId("needgen", p);
        if (likeOf(s, str(need, "id"), str(user, "userId")) != null) throw new CampusServer.Refused("您已经点过赞了");
        JsonObject row = new JsonObject();
        row.addProperty("needId", str(need, "id"));
        row.addProperty("zanId", str(user, "userId"));
        need.addProperty("supportNum", String.valueOf(CampusServer.num(str(need, "supportNum"), 0) + 1));
        return s.add("needupvotegen", row);
    }

    /** The caller takes back the like of the demand "id". */
    static JsonElement unlike(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject row = likeOf(s, str(p, "id"), str(p, "userId"));
        if (row == null) throw new CampusServer.Refused("您还没有点赞");
        s.rows("needupvotegen").remove(row);
        JsonObject need = s.find("needgen", "id", str(p, "id"));
        if (need != null) need.addProperty("supportNum", String.valueOf(Math.max(0, CampusServer.num(str(need, "supportNum"), 1) - 1)));
        return row;
    }

    private static JsonObject needId(String id) {
        JsonObject o = new JsonObject();
        o.addProperty("needId", id);
        return o;
    }

    private static JsonObject needIdAsId(JsonObject p) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(p, "needId"));
        return o;
    }

    private static JsonObject grabOf(CampusServer s, String needId, String userId) {
        for (JsonObject grab : s.rows("needobjsgen")) {
            if (str(grab, "needId").equals(needId) && str(grab, "robId").equals(userId)) return grab;
        }
        return null;
    }

    private static JsonObject likeOf(CampusServer s, String needId, String userId) {
        for (JsonObject like : s.rows("needupvotegen")) {
            if (str(like, "needId").equals(needId) && str(like, "zanId").equals(userId)) return like;
        }
        return null;
    }
}
