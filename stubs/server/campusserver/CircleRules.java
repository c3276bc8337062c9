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
 * Own rules of the school-circle urls (home feed and circle). Posts (circlegen) of the caller's school,
 * newest first, each with its comments (circlecommentgen, oldest first); one post with a page of
 * its comments; publishing with text and/or Qiniu keys made urls; deleting one's own post;
 * commenting and replying (commId names the user replied to), answered with the updated post;
 * liking as a toggle per user (tcirclezangen); seeing a post once per user (tcirclebrowsegen,
 * seeNum). Refusals carry the code "1001", which the home feed toasts. Also the home tab's module
 * grid: the modules of the caller's school (sysmodularschoolgen), answered as a bare list.
 */
final class CircleRules {

    private static final String POST = "id content createId createName logo schId schName createtime seeNum zanNum commentNum deltag";

    static void register(CampusServer s) {
        s.rules.put("circlegen/querycirclegenpagebyschid", CircleRules::feed);
        s.rules.put("circlecommentgen/querycirclecommentgen", CircleRules::detail);
        s.rules.put("circlecommentgen/addcirclecommentgen", CircleRules::comment);
        s.rules.put("circlegen/addcirclegen", CircleRules::publish);
        s.rules.put("circlegen/delcirclegen", CircleRules::delete);
        s.rules.put("tcirclezangen/addtcirclezangen", CircleRules::like);
        s.rules.put("tcirclebrowsegen/addtcirclebrowsegen", CircleRules::see);
        s.rules.put("sysmodularschoolgen/queryschoolmodular", CircleRules::modules);
    }

    /** The modules of school schId. */
    static JsonElement modules(CampusServer s, JsonObject p) {
        JsonArray out = new JsonArray();
        for (JsonObject module : s.rows("sysmodularschoolgen")) {
            if (str(module, "schId").equals(str(p, "schId"))) out.add(module);
        }
        return out;
    }

    /** A page of the posts of school schId, newest first, each with all its comments in comList. */
    static JsonElement feed(CampusServer s, JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject post : s.rows("circlegen")) {
            if (str(post, "schId").equals(str(p, "schId"))) out.add(post);
        }
        out.sort(order("createtime").reversed());
        JsonObject page = s.page(out, p);
        JsonArray shown = new JsonArray();
        for (JsonElement e : page.getAsJsonArray("datas")) shown.add(shown(s, e.getAsJsonObject()));
        page.add("datas", shown);
        page.addProperty("total", String.valueOf(out.size()));
        return page;
    }

    /** Post id with createTime and a page (pageIndex, pageSize) of its comments in replayList. */
    static JsonElement detail(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject post = post(s, str(p, "id")), o = shown(s, post);
        o.remove("comList");
        o.addProperty("createTime", str(post, "createtime"));
        o.add("replayList", s.page(comments(s, post), p).getAsJsonArray("datas"));
        return o;
    }

    /** The caller's comment on post id, a reply to user commId when sent; answers {"datas":[the post]}. */
    static JsonElement comment(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject user = s.caller(p), post = post(s, str(p, "id")), row = new JsonObject();
        if (str(p, "comment").trim().isEmpty()) throw new CampusServer.Refused("1001", "评论内容不能为空");
        JsonObject replied = s.find("user", "userId", str(p, "commId"));
        if (!str(p, "commId").isEmpty() && replied == null) throw new CampusServer.Refused("1001", "回复的用户不存在");
        row.addProperty("cid", str(post, "id"));
        row.addProperty("comment", str(p, "comment"));
        row.addProperty("commId", str(user, "userId"));
        row.addProperty("commName", str(user, "userName"));
        row.addProperty("commtime", now());
        row.addProperty("logo", str(user, "headPortrait"));
        row.addProperty("replyId", replied == null ? "" : str(replied, "userId"));
        row.addProperty("replyName", replied == null ? "" : str(replied, "userName"));
        row.addProperty("deltag", 0);
        s.add("circlecommentgen", row);
        post.addProperty("commentNum", String.valueOf(comments(s, post).size()));
        return datas(shown(s, post));
    }

    /** Stores the caller's post; pictures, Qiniu keys, become the urls of the uploaded files. */
    static JsonElement publish(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject user = s.caller(p), post = new JsonObject();
        JsonArray pictures = new JsonArray();
        if (p.has("pictures") && p.get("pictures").isJsonArray()) {
            for (JsonElement key : p.getAsJsonArray("pictures")) pictures.add(s.root() + key.getAsString());
        }
        if (str(p, "content").trim().isEmpty() && pictures.size() == 0) throw new CampusServer.Refused("1001", "内容不能为空");
        post.addProperty("content", str(p, "content"));
        post.add("pictures", pictures);
        post.addProperty("createId", str(user, "userId"));
        post.addProperty("createName", str(user, "userName"));
        post.addProperty("logo", str(user, "headPortrait"));
        post.addProperty("schId", str(user, "schId"));
        post.addProperty("schName", str(user, "schName"));
        post.addProperty("createtime", now());
        post.addProperty("seeNum", "0");
        post.addProperty("zanNum", "0");
        post.addProperty("commentNum", "0");
        post.addProperty("deltag", "0");
        return shown(s, s.add("circlegen", post));
    }

    /** Removes post id, with its comments, likes and views, when the caller wrote it. */
    static JsonElement delete(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject post = post(s, str(p, "id"));
        if (!str(post, "createId").equals(str(s.caller(p), "userId"))) throw new CampusServer.Refused("1001", "只能删除自己的动态");
        s.rows("circlegen").remove(post);
        s.rows("circlecommentgen").removeIf(c -> str(c, "cid").equals(str(post, "id")));
        s.rows("tcirclezangen").removeIf(z -> str(z, "circleId").equals(str(post, "id")));
        s.rows("tcirclebrowsegen").removeIf(b -> str(b, "circleId").equals(str(post, "id")));
        return new JsonObject();
    }

    /** Likes post id for the caller, or takes the like back; answers {"datas":{"zanNum"}}. */
    static JsonElement like(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject user = s.caller(p), post = post(s, str(p, "id")), mine = mark(s, "tcirclezangen", post, user);
        int zan = num(str(post, "zanNum"), 0);
        if (mine != null) {
            s.rows("tcirclezangen").remove(mine);
            zan = Math.max(zan - 1, 0);
        } else {
            s.add("tcirclezangen", pair(post, user));
            zan++;
        }
        post.addProperty("zanNum", String.valueOf(zan));
        JsonObject datas = new JsonObject();
        datas.addProperty("zanNum", String.valueOf(zan));
        JsonObject o = new JsonObject();
        o.add("datas", datas);
        return o;
    }

    /** Records that the caller saw post id; the first time counts in its seeNum, later times are refused. */
    static JsonElement see(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject user = s.caller(p), post = post(s, str(p, "id"));
        if (mark(s, "tcirclebrowsegen", post, user) != null) throw new CampusServer.Refused("1001", "已经关注过了");
        post.addProperty("seeNum", String.valueOf(num(str(post, "seeNum"), 0) + 1));
        return s.add("tcirclebrowsegen", pair(post, user));
    }

    static JsonObject post(CampusServer s, String id) throws CampusServer.Refused {
        JsonObject post = s.find("circlegen", "id", id);
        if (post == null) throw new CampusServer.Refused("1001", "该动态已删除");
        return post;
    }

    /** The comments of the post, oldest first. */
    static List<JsonObject> comments(CampusServer s, JsonObject post) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : s.rows("circlecommentgen")) {
            if (str(c, "cid").equals(str(post, "id"))) out.add(c);
        }
        out.sort(order("commtime"));
        return out;
    }

    /** A copy of the post's fields with its pictures and comments. */
    static JsonObject shown(CampusServer s, JsonObject post) {
        JsonObject o = new JsonObject();
        for (String key : POST.split(" ")) o.addProperty(key, str(post, key));
        o.add("pictures", post.has("pictures") ? post.get("pictures").deepCopy() : new JsonArray());
        JsonArray comList = new JsonArray();
        for (JsonObject c : comments(s, post)) comList.add(c.deepCopy());
        o.add("comList", comList);
        return o;
    }

    /** By the time in the key, then by id: rows added in the same second keep their order. */
    static Comparator<JsonObject> order(String key) {
        return Comparator.comparing((JsonObject row) -> str(row, key)).thenComparingInt(row -> num(str(row, "id"), 0));
    }

    static JsonObject mark(CampusServer s, String coll, JsonObject post, JsonObject user) {
        for (JsonObject row : s.rows(coll)) {
            if (str(row, "circleId").equals(str(post, "id")) && str(row, "userId").equals(str(user, "userId"))) return row;
        }
        return null;
    }

    static JsonObject pair(JsonObject post, JsonObject user) {
        JsonObject row = new JsonObject();
        row.addProperty("circleId", str(post, "id"));
        row.addProperty("userId", str(user, "userId"));
        return row;
    }

    static JsonObject datas(JsonObject post) {
        JsonArray datas = new JsonArray();
        datas.add(post);
        JsonObject o = new JsonObject();
        o.add("datas", datas);
        o.addProperty("total", "1");
        return o;
    }
}
