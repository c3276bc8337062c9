package campusserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static campusserver.CampusServer.now;
import static campusserver.CampusServer.str;

/**
 * Own rules of the Messages tab: the address book (the caller's classmates or students, the
 * school's teachers, the caller's groups) and the study groups ("teamgen", members in
 * "teamnumbergen"): create one (the creator is its first member), list those the caller is not
 * in, join, leave.
 */
final class MessageRules {

    static void register(CampusServer s) {
        s.rules.put("teacstugen/queryteacstugen", MessageRules::classmates);
        s.rules.put("teacstugen/querystutea", MessageRules::teachers);
        s.rules.put("teamnumbergen/seleallmnumber", RecordsRules::myGroups);
        s.rules.put("teamnumbergen/selenoteamnumber", MessageRules::otherGroups);
        s.rules.put("teamnumbergen/addteamnumbergen", MessageRules::join);
        s.rules.put("teamnumbergen/delteamnumbergen", MessageRules::leave);
        s.rules.put("teamgen/addteamgen", MessageRules::create);
    }

    /** The students of the caller's school, of the caller's class when the caller has one, the caller apart. */
    static JsonElement classmates(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject me = s.caller(p);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject user : s.rows("user")) {
            if (str(user, "roleId").equals("2") && str(user, "schId").equals(str(me, "schId")) && user != me
                    && (str(me, "className").isEmpty() || str(user, "className").equals(str(me, "className")))) {
                out.add(contact(user));
            }
        }
        return s.page(out, p);
    }

    /** The teachers of the caller's school. */
    static JsonElement teachers(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject me = s.caller(p);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject user : s.rows("user")) {
            if (str(user, "roleId").equals("1") && str(user, "schId").equals(str(me, "schId")) && user != me) {
                out.add(contact(user));
            }
        }
        return s.page(out, p);
    }

    /** A page of the groups without the caller among their members. */
    static JsonElement otherGroups(CampusServer s, JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject team : s.rows("teamgen")) {
            if (member(s, str(team, "id"), str(p, "userId")) == null) {
                JsonObject o = team.deepCopy();
                o.addProperty("isIn", false);
                out.add(o);
            }
        }
        return s.page(out, p);
    }

    /** Adds each user of list ([{"id":..}]) to group teamId. */
    static JsonElement join(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject team = s.find("teamgen", "id", str(p, "teamId"));
        if (team == null) throw new CampusServer.Refused("小组不存在");
        JsonArray added = new JsonArray();
        for (JsonElement e : p.has("list") && p.get("list").isJsonArray() ? p.getAsJsonArray("list") : new JsonArray()) {
            JsonObject user = s.find("user", "userId", str(e.getAsJsonObject(), "id"));
            if (user == null) throw new CampusServer.Refused("用户不存在");
            if (member(s, str(team, "id"), str(user, "userId")) != null) throw new CampusServer.Refused("已加入该小组");
            added.add(addMember(s, team, user, "0"));
        }
        return added;
    }

    /** Removes member stuId from group teamId. */
    static JsonElement leave(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject row = member(s, str(p, "teamId"), str(p, "stuId"));
        if (row == null) throw new CampusServer.Refused("不是该小组成员");
        s.rows("teamnumbergen").remove(row);
        return row;
    }

    /** A new group of the caller, its picture the uploaded file of key img; the caller is its first member. */
    static JsonElement create(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject me = s.caller(p), team = new JsonObject();
        for (String key : new String[]{"team", "teamResume", "teamDesc", "teamNotice", "claId"}) {
            team.addProperty(key, str(p, key));
        }
        team.addProperty("img", str(p, "img").isEmpty() ? "" : s.root() + str(p, "img"));
        team.addProperty("createId", str(me, "userId"));
        team.addProperty("createName", str(me, "userName"));
        team.addProperty("creatTime", now());
        s.add("teamgen", team);
        addMember(s, team, me, "1");
        return team;
    }

    private static JsonObject addMember(CampusServer s, JsonObject team, JsonObject user, String ifTeam) {
        JsonObject row = new JsonObject();
        row.addProperty("teamId", str(team, "id"));
        row.addProperty("teamName", str(team, "team"));
        row.addProperty("studentId", str(user, "userId"));
        row.addProperty("studentName", str(user, "userName"));
        row.addProperty("stuworkNo", str(user, "workNo"));
        row.addProperty("stuClassName", str(user, "className"));
        row.addProperty("headPortrait", str(user, "headPortrait"));
        row.addProperty("ifTeam", ifTeam);
        return s.add("teamnumbergen", row);
    }

    private static JsonObject member(CampusServer s, String teamId, String userId) {
        for (JsonObject row : s.rows("teamnumbergen")) {
            if (!teamId.isEmpty() && teamId.equals(str(row, "teamId")) && userId.equals(str(row, "studentId"))) return row;
        }
        return null;
    }

    /** A user as the address book shows it (no password or token). */
    private static JsonObject contact(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("pwd");
        copy.remove("token");
        return copy;
    }
}
