package campusserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static campusserver.CampusServer.array;
import static campusserver.CampusServer.str;

/**
 * Own rules of the cloud college hub and online courses: the school's module tree by role, the
 * course categories and catalogue (collection resmain, keyed by rid, with its chapter tree), the
 * caller's joined courses (resmainobjgen, one row per student and course, holding the student's
 * wealth and personal summary), the exercises of a chapter with the caller's answers (a newly right
 * answer adds the question's score to the wealth in that course), the team and personal wealth
 * rankings of a course, and the team summaries of a course (resteamsummary).
 */
final class CloudRules {

    static void register(CampusServer s) {
        s.rules.put("modularschool/findmodulartree", CloudRules::modules);
        s.rules.put("resmaintypegen/queryresmaintype", (sv, p) -> array(sv.rows("resmaintype")));
        s.rules.put("resmaintypegen/queryresmain", (sv, p) -> sv.page(sv.filter("resmain", p, "userId"), p));
        s.rules.put("resmainobjgen/shopres", (sv, p) -> joined(sv, p, str(p, "id")));
        s.rules.put("resmainobjgen/addresmainobjgen", CloudRules::join);
        s.rules.put("resmainobjgen/addfreshresgen", CloudRules::join);
        s.rules.put("resmainobjgen/queryresmainobjgenpage", (sv, p) -> sv.page(where(sv.rows("resmainobjgen"), "stuId", str(p, "userId")), p));
        s.rules.put("resmainobjgen/queryoneresmainobjgen", CloudRules::myCourse);
        s.rules.put("resmaingen/queryonepushresmaingen", CloudRules::pushed);
        s.rules.put("questionobjgen/queryquestionobjgen", CloudRules::questions);
        s.rules.put("questionobjgen/updquestionobjgen", CloudRules::answer);
        s.rules.put("teamgen/queryteamrichlist", (sv, p) -> sv.page(teamRanking(sv, str(p, "rid")), p));
        s.rules.put("teamgen/queryteamrich", (sv, p) -> sv.page(ranking(sv, str(p, "rid")), p));
        s.rules.put("teamgen/queryteam", CloudRules::myRank);
        s.rules.put("teamnumbergen/queryresummary", CloudRules::teamSummary);
        s.rules.put("teamnumbergen/updteasummary", CloudRules::saveTeamSummary);
        s.rules.put("teamnumbergen/queryresonesummary", (sv, p) -> joined(sv, p, str(p, "rid")));
        s.rules.put("teamnumbergen/updresonesummary", (sv, p) -> {
            JsonObject mine = joined(sv, p, str(p, "rid"));
            mine.addProperty("summary", str(p, "summary"));
            return mine;
        });
    }

    /** The module groups of the school for the role (utype), as a bare array of {text, children}. */
    static JsonElement modules(CampusServer s, JsonObject p) {
        JsonArray out = new JsonArray();
        for (JsonObject row : where(where(s.rows("modularschool"), "schId", str(p, "schId")), "utype", str(p, "utype"))) {
            JsonObject group = new JsonObject();
            group.addProperty("text", str(row, "text"));
            group.add("children", row.get("children"));
            out.add(group);
        }
        return out;
    }

    /** The caller's row of course rid, or a refusal ("not joined"). */
    static JsonObject joined(CampusServer s, JsonObject p, String rid) throws CampusServer.Refused {
        for (JsonObject row : where(s.rows("resmainobjgen"), "stuId", str(p, "userId"))) {
            if (rid.equals(str(row, "resId"))) return row;
        }
        throw new CampusServer.Refused("您还没有加入该课程");
    }

    /** Joins course rid (or refreshes the caller's copy of it): the row taken from the course as it is now. */
    static JsonElement join(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject course = course(s, str(p, "rid")), mine;
        try {
            mine = joined(s, p, str(p, "rid"));
        } catch (CampusServer.Refused notYet) {
            mine = new JsonObject();
            mine.addProperty("resId", str(p, "rid"));
            mine.addProperty("stuId", str(p, "userId"));
            mine.addProperty("stuName", str(s.caller(p), "userName"));
            mine.addProperty("wealthValue", "0");
            mine.addProperty("summary", "");
            course.addProperty("shopNum", String.valueOf(CampusServer.num(str(course, "shopNum"), 0) + 1));
            s.add("resmainobjgen", mine);
        }
        mine.addProperty("rid", str(p, "rid"));
        mine.addProperty("resName", str(course, "name"));
        mine.addProperty("score", str(course, "score"));
        mine.addProperty("img", str(course, "img"));
        mine.addProperty("shopNum", str(course, "shopNum"));
        return mine;
    }

    static JsonObject course(CampusServer s, String rid) throws CampusServer.Refused {
        JsonObject course = s.find("resmain", "rid", rid);
        if (course == null) throw new CampusServer.Refused("课程不存在");
        return course;
    }

    /** One of the caller's courses by its row id, with the course's header and chapter tree. */
    static JsonElement myCourse(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject mine = s.find("resmainobjgen", "id", str(p, "id"));
        if (mine == null || !str(mine, "stuId").equals(str(p, "userId"))) throw new CampusServer.Refused("您还没有加入该课程");
        JsonObject course = course(s, str(mine, "resId")), o = mine.deepCopy();
        for (String key : "resMoney resDesc resOneType".split(" ")) o.addProperty(key, str(course, key));
        o.addProperty("resName", str(course, "name"));
        o.addProperty("score", str(course, "score"));
        o.addProperty("shopNum", str(course, "shopNum"));
        o.add("firstChapter", course.get("firstChapter"));
        return o;
    }

    /** The chapters of pushed course rid as {text, children:[{text}]}. */
    static JsonElement pushed(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonArray datas = new JsonArray();
        for (JsonElement e : course(s, str(p, "rid")).getAsJsonArray("firstChapter")) {
            JsonObject chapter = new JsonObject(), source = e.getAsJsonObject();
            chapter.addProperty("text", str(source, "chapterTitle"));
            JsonArray children = new JsonArray();
            for (JsonElement t : source.getAsJsonArray("towChapter")) {
                JsonObject child = new JsonObject();
                child.addProperty("text", str(t.getAsJsonObject(), "chapterTitle"));
                children.add(child);
            }
            chapter.add("children", children);
            datas.add(chapter);
        }
        JsonObject o = new JsonObject();
        o.add("datas", datas);
        return o;
    }

    /** The questions of paper paperObjId and type istype, each with the caller's stored answer (skey). */
    static JsonElement questions(CampusServer s, JsonObject p) {
        JsonArray datas = new JsonArray();
        for (JsonObject q : where(where(s.rows("questionobjgen"), "paperObjId", str(p, "paperObjId")), "istype", str(p, "istype"))) {
            JsonObject o = q.deepCopy(), mine = answerOf(s, str(q, "id"), str(p, "userId"));
            o.addProperty("skey", mine == null ? "" : str(mine, "skey"));
            o.addProperty("answerStatus", mine == null ? "" : str(mine, "answerStatus"));
            o.addProperty("isteam", str(p, "isteam"));
            datas.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("datas", datas);
        return o;
    }

    static JsonObject answerOf(CampusServer s, String qid, String stuId) {
        for (JsonObject a : where(s.rows("questionanswer"), "qid", qid)) {
            if (stuId.equals(str(a, "stuId"))) return a;
        }
        return null;
    }

    /**
     * Stores the caller's answers (skey) of the listed questions, marks each right ("1") or wrong
     * ("0") against the question's key, and adds the score of each newly right one to the caller's
     * wealth in the course that holds the paper's chapter.
     */
    static JsonElement answer(CampusServer s, JsonObject p) throws CampusServer.Refused {
        String stuId = str(p, "userId");
        int gained = 0, right = 0;
        if (!p.has("questioniList") || !p.get("questioniList").isJsonArray()) throw new CampusServer.Refused("没有答案");
        for (JsonElement e : p.getAsJsonArray("questioniList")) {
            JsonObject q = s.find("questionobjgen", "id", str(e.getAsJsonObject(), "id"));
            if (q == null || !str(q, "paperObjId").equals(str(p, "paperObjId"))) throw new CampusServer.Refused("题目不存在");
            String skey = str(e.getAsJsonObject(), "skey").trim();
            boolean ok = skey.equals(str(q, "yskey"));
            JsonObject mine = answerOf(s, str(q, "id"), stuId);
            if (mine == null) {
                mine = new JsonObject();
                mine.addProperty("qid", str(q, "id"));
                mine.addProperty("stuId", stuId);
                s.add("questionanswer", mine);
            }
            if (ok && !"1".equals(str(mine, "answerStatus"))) gained += CampusServer.num(str(q, "score"), 0);
            if (ok) right++;
            mine.addProperty("skey", skey);
            mine.addProperty("answerStatus", ok ? "1" : "0");
        }
        for (JsonObject course : s.rows("resmain")) {
            for (JsonElement chapter : course.getAsJsonArray("firstChapter")) {
                boolean holds = str(chapter.getAsJsonObject(), "id").equals(str(p, "paperObjId"));
                for (JsonElement two : chapter.getAsJsonObject().getAsJsonArray("towChapter")) {
                    holds |= str(two.getAsJsonObject(), "id").equals(str(p, "paperObjId"));
                }
                for (JsonObject mine : holds ? where(s.rows("resmainobjgen"), "resId", str(course, "rid")) : new ArrayList<JsonObject>()) {
                    if (stuId.equals(str(mine, "stuId"))) {
                        mine.addProperty("wealthValue", String.valueOf(CampusServer.num(str(mine, "wealthValue"), 0) + gained));
                    }
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("right", String.valueOf(right));
        o.addProperty("wealthValue", String.valueOf(gained));
        return o;
    }

    /** The students of course rid by wealth, highest first, numbered from 1 (xh). */
    static List<JsonObject> ranking(CampusServer s, String rid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : where(s.rows("resmainobjgen"), "resId", rid)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", str(row, "id"));
            o.addProperty("stuId", str(row, "stuId"));
            o.addProperty("stuname", str(row, "stuName"));
            o.addProperty("wealthValue", str(row, "wealthValue"));
            out.add(o);
        }
        return numbered(out);
    }

    /** The teams with members in course rid by the sum of their members' wealth there, numbered from 1. */
    static List<JsonObject> teamRanking(CampusServer s, String rid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject team : s.rows("teamgen")) {
            int wealth = 0;
            boolean any = false;
            for (JsonObject member : where(s.rows("teamnumbergen"), "teamId", str(team, "id"))) {
                for (JsonObject row : where(s.rows("resmainobjgen"), "resId", rid)) {
                    if (str(row, "stuId").equals(str(member, "studentId"))) {
                        wealth += CampusServer.num(str(row, "wealthValue"), 0);
                        any = true;
                    }
                }
            }
            if (!any) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", str(team, "id"));
            o.addProperty("team", str(team, "team"));
            o.addProperty("wealthValue", String.valueOf(wealth));
            out.add(o);
        }
        return numbered(out);
    }

    private static List<JsonObject> numbered(List<JsonObject> rows) {
        rows.sort(Comparator.comparingInt((JsonObject o) -> -CampusServer.num(str(o, "wealthValue"), 0)));
        for (int i = 0; i < rows.size(); i++) rows.get(i).addProperty("xh", String.valueOf(i + 1));
        return rows;
    }

    /** The caller's own place in the personal ranking of course rid. */
    static JsonElement myRank(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject user = s.caller(p);
        for (JsonObject row : ranking(s, str(p, "rid"))) {
            if (str(row, "stuId").equals(str(p, "userId"))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", str(row, "id"));
                o.addProperty("headPortrait", str(user, "headPortrait"));
                o.addProperty("userName", str(user, "userName"));
                o.addProperty("xh", str(row, "xh"));
                o.addProperty("wealthValue", str(row, "wealthValue"));
                return o;
            }
        }
        throw new CampusServer.Refused("您还没有加入该课程");
    }

    /** The caller's (first) team with its leader and its summary of course rid. */
    static JsonElement teamSummary(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject member = s.find("teamnumbergen", "studentId", str(p, "userId"));
        JsonObject team = member == null ? null : s.find("teamgen", "id", str(member, "teamId"));
        if (team == null) throw new CampusServer.Refused("您还没有加入团队");
        JsonObject o = new JsonObject(), summary = summaryOf(s, str(p, "rid"), str(team, "id"));
        o.addProperty("id", str(team, "id"));
        o.addProperty("team", str(team, "team"));
        o.addProperty("stuName", str(team, "stuName"));
        o.addProperty("summary", summary == null ? "" : str(summary, "summary"));
        return o;
    }

    /** Saves the summary of team teamId in course rid; only a member of the team may. */
    static JsonElement saveTeamSummary(CampusServer s, JsonObject p) throws CampusServer.Refused {
        boolean member = false;
        for (JsonObject row : where(s.rows("teamnumbergen"), "teamId", str(p, "teamId"))) {
            member |= str(row, "studentId").equals(str(p, "userId"));
        }
        if (!member) throw new CampusServer.Refused("您不是该团队成员");
        JsonObject summary = summaryOf(s, str(p, "rid"), str(p, "teamId"));
        if (summary == null) {
            summary = new JsonObject();
            summary.addProperty("rid", str(p, "rid"));
            summary.addProperty("teamId", str(p, "teamId"));
            s.add("resteamsummary", summary);
        }
        summary.addProperty("summary", str(p, "summary"));
        return summary;
    }

    static JsonObject summaryOf(CampusServer s, String rid, String teamId) {
        for (JsonObject row : where(s.rows("resteamsummary"), "rid", rid)) {
            if (teamId.equals(str(row, "teamId"))) return row;
        }
        return null;
    }

    private static List<JsonObject> where(List<JsonObject> rows, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            if (!value.isEmpty() && value.equals(str(row, key))) out.add(row);
        }
        return out;
    }
}
