package campusserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static campusserver.CampusServer.str;

/**
 * Own rules of the cloud college records: a student's exam scores and the class analysis of one,
 * the academic warnings of the caller's student (a parent shares the student's workNo), the
 * warning notice with the caller's reply and stored e-signature, and the caller's study groups.
 */
final class RecordsRules {

    static void register(CampusServer s) {
        s.rules.put("iscoregen/querystuiscoregenpage", (sv, p) -> sv.page(where(sv.rows("iscoregen"), "stunum", str(p, "workNo")), p));
        s.rules.put("scoreanalysisgen/queryscoreanalysisgen", RecordsRules::analysis);
        s.rules.put("wstudywarninggen/querywstudywarninggenpage",
                (sv, p) -> sv.page(where(sv.rows("wstudywarninggen"), "stuWork", str(sv.caller(p), "workNo")), p));
        s.rules.put("warinforgen/querywarinforgen", RecordsRules::notice);
        s.rules.put("wnoticegen/updwnoticegenobj", RecordsRules::reply);
        s.rules.put("wnoticegen/querysign", RecordsRules::signature);
        s.rules.put("teamnumbergen/seleteamnumber", RecordsRules::myGroups);
        s.rules.put("teamgen/queryoneteamgen", (sv, p) -> counted(sv, sv.byId("teamgen", p)));
        s.rules.put("teamnumbergen/queryteamnumbergenpage",
                (sv, p) -> sv.page(where(sv.rows("teamnumbergen"), "teamId", str(p, "teamId")), p));
    }

    /** Count, highest, lowest and average score of the course in the class of score scoreId, and its rank there. */
    static JsonElement analysis(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject mine = s.find("iscoregen", "id", str(p, "scoreId"));
        if (mine == null) throw new CampusServer.Refused("成绩不存在");
        double score = Double.parseDouble(str(mine, "score")), max = score, min = score, sum = 0;
        int count = 0, rank = 1;
        for (JsonObject row : where(where(s.rows("iscoregen"), "coursenum", str(mine, "coursenum")), "stuclass", str(mine, "stuclass"))) {
            double other = Double.parseDouble(str(row, "score"));
            max = Math.max(max, other);
            min = Math.min(min, other);
            sum += other;
            count++;
            if (other > score) rank++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("maxPeople", String.valueOf(count));
        o.addProperty("maxScore", number(max));
        o.addProperty("minScore", number(min));
        o.addProperty("avgScore", number(Math.round(sum / count * 10) / 10.0));
        o.addProperty("MC", String.valueOf(rank));
        return o;
    }

    /** The notice of warning warId, with its course row and the caller's reply (role roler) on it. */
    static JsonElement notice(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject notice = s.find("warinforgen", "warId", str(p, "warId")), warning = s.find("wstudywarninggen", "id", str(p, "warId"));
        if (notice == null || warning == null) throw new CampusServer.Refused("预警通知不存在");
        JsonObject o = notice.deepCopy(), reply = replyOf(s, p, str(p, "roler"));
        for (String key : "title content opinion pubTime pubSign objTime objSign objsend feeBack".split(" ")) {
            o.addProperty(key, reply != null && reply.has(key) ? str(reply, key) : str(notice, key));
        }
        JsonObject course = new JsonObject();
        course.addProperty("warId", str(warning, "id"));
        course.addProperty("team", str(warning, "team"));
        course.addProperty("warCourse", str(warning, "course"));
        course.addProperty("chengji", str(warning, "examResult"));
        course.addProperty("score", str(warning, "sumScore"));
        course.addProperty("warType", str(warning, "warType"));
        JsonArray datas = new JsonArray();
        datas.add(course);
        o.add("datas", datas);
        return o;
    }

    /** Saves (objsend "0") or sends ("1") the caller's feedback and signature on warning warId, stamped now. */
    static JsonElement reply(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject user = s.caller(p);
        if (s.find("warinforgen", "warId", str(p, "warId")) == null) throw new CampusServer.Refused("预警通知不存在");
        JsonObject reply = replyOf(s, p, str(user, "roleId"));
        if (reply == null) {
            reply = new JsonObject();
            reply.addProperty("warId", str(p, "warId"));
            reply.addProperty("objId", str(user, "userId"));
            reply.addProperty("objName", str(user, "userName"));
            reply.addProperty("roler", str(user, "roleId"));
            s.add("wnoticegen", reply);
        }
        // A reply saved earlier keeps its signature when the app sends none again.
        for (String key : new String[]{"objSign", "feeBack", "objsend"}) {
            if (p.has(key)) reply.add(key, p.get(key));
        }
        reply.addProperty("objTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date()));
        return reply;
    }

    /** The caller's stored e-signature for the role, as {"sgin":"data:image/png;base64,..."}. */
    static JsonElement signature(CampusServer s, JsonObject p) throws CampusServer.Refused {
        for (JsonObject row : where(s.rows("usersign"), "userId", str(p, "userId"))) {
            if (str(row, "roler").equals(str(p, "roler"))) {
                JsonObject o = new JsonObject();
                o.addProperty("sgin", str(row, "sgin"));
                return o;
            }
        }
        throw new CampusServer.Refused("没有电子签名");
    }

    /** A page of the groups the caller is a member of. */
    static JsonElement myGroups(CampusServer s, JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject member : where(s.rows("teamnumbergen"), "studentId", str(p, "userId"))) {
            JsonObject team = s.find("teamgen", "id", str(member, "teamId"));
            if (team != null) out.add(counted(s, team));
        }
        return s.page(out, p);
    }

    private static JsonObject replyOf(CampusServer s, JsonObject p, String roler) {
        for (JsonObject row : where(s.rows("wnoticegen"), "warId", str(p, "warId"))) {
            if (str(row, "objId").equals(str(p, "userId")) && str(row, "roler").equals(roler)) return row;
        }
        return null;
    }

    /** A copy of the group with teamNumber, its count of members. */
    private static JsonObject counted(CampusServer s, JsonObject team) {
        JsonObject o = team.deepCopy();
        o.addProperty("teamNumber", String.valueOf(where(s.rows("teamnumbergen"), "teamId", str(team, "id")).size()));
        return o;
    }

    /** The rows whose key holds the value (none for a blank value). */
    private static List<JsonObject> where(List<JsonObject> rows, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            if (!value.isEmpty() && value.equals(str(row, key))) out.add(row);
        }
        return out;
    }

    private static String number(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }
}
