package campusserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static campusserver.CampusServer.array;
import static campusserver.CampusServer.shown;
import static campusserver.CampusServer.str;

/**
 * Own rules of the contest urls: contests answered with all their fields, the sign-up form of a
 * contest as a bare array, the caller's sign-up values (stored, listed, changed) and the contests
 * the caller applied to.
 */
final class ContestRules {

    /** The String fields of a contest (MatchInfoEntity) and of a form item (SignUpFormEntity). */
    private static final String MATCH = "id matchId matchName cdnImgUrl matchContent publishRange fileUrl vidioUrl imgUrl"
            + " matchRules publishTime startTime endTime matchScore whetherReport applyPeopleNum matchPeopleNum"
            + " commentPeopleNum applyIfCheck matchCheckStatus matchBrowsePeopleNum matchAdjunct matchStatus"
            + " publishPeopleId publishName publishSchoolId publishSchool publishFacultyId publishFaculty publishClassId"
            + " publishClass organizationJigou entryInformation matchProcess standardOfReview awardsSetting contactWay"
            + " projectBreeder matchPurpose delTag fileUrl_file_name fileUrl_file vidioUrl_vidio_name imgUrl_img_name"
            + " vidioUrl_vidio imgUrl_img applySZ lookSZ loadSZ commentSZ editSZ isFB matchremark";
    private static final String FORM = "id orderCode signName options sType defaultValues matchId matchName createTime"
            + " createId createName createSchId createSchName createSchDepId createSchDepName createSchClaId"
            + " createSchClaName deltag signId signValue applyPeopleId applyPeopleName applySchoolId applySchool"
            + " applyFacultyId applyFaculty applyClassId applyClass delTag";

    static void register(CampusServer s) {
        s.rules.put("match/selectmatchpage", (sv, p) -> sv.page(shown(sv.rows("match"), MATCH), p));
        s.rules.put("match/querysinglematch", (sv, p) -> shown(sv.byId("match", p), MATCH));
        s.rules.put("signup/querymatchsingup", (sv, p) -> array(shown(sv.filter("signup", p), FORM)));
        s.rules.put("singvalues/addsingvalues", ContestRules::signUp);
        s.rules.put("singvalues/selsingvalues", (sv, p) -> array(mine(sv, p, str(p, "matchId"))));
        s.rules.put("singvalues/updsingvalues", ContestRules::revise);
        s.rules.put("apply/queryapplymatch", ContestRules::applied);
    }

    /** Stores the caller's value of each form item of the contest, in place of any earlier ones. */
    static JsonElement signUp(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject user = s.caller(p), match = s.find("match", "id", str(p, "matchId"));
        if (match == null) throw new CampusServer.Refused("大赛不存在");
        List<JsonObject> rows = new ArrayList<>(), earlier = mine(s, p, str(match, "id"));
        for (JsonElement e : p.getAsJsonArray("list")) {
            JsonObject item = s.find("signup", "id", str(e.getAsJsonObject(), "id")), row = new JsonObject();
            if (item == null || !str(item, "matchId").equals(str(match, "id"))) throw new CampusServer.Refused("报名项不存在");
            row.addProperty("signId", str(item, "id"));
            row.addProperty("signName", str(item, "signName"));
            row.addProperty("signValue", str(e.getAsJsonObject(), "value"));
            row.addProperty("matchId", str(match, "id"));
            row.addProperty("matchName", str(match, "matchName"));
            row.addProperty("teamId", str(p, "teamId"));
            row.addProperty("applyPeopleId", str(user, "userId"));
            row.addProperty("applyPeopleName", str(user, "userName"));
            row.addProperty("applySchoolId", str(user, "schId"));
            row.addProperty("applySchool", str(user, "schName"));
            row.addProperty("applyFacultyId", str(user, "depId"));
            row.addProperty("applyFaculty", str(user, "depName"));
            row.addProperty("applyClassId", str(user, "classId"));
            row.addProperty("applyClass", str(user, "className"));
            row.addProperty("delTag", "0");
            rows.add(0, row); // reversed, as add() stores each row first: they then read in the form's order
        }
        if (earlier.isEmpty()) {
            match.addProperty("applyPeopleNum", String.valueOf(CampusServer.num(str(match, "applyPeopleNum"), 0) + 1));
        }
        s.rows("singvalues").removeAll(earlier);
        for (JsonObject row : rows) s.add("singvalues", row);
        return new JsonObject();
    }

    /** Sets the value of each of the caller's rows named in the list. */
    static JsonElement revise(CampusServer s, JsonObject p) throws CampusServer.Refused {
        List<JsonObject> rows = mine(s, p, str(p, "matchId"));
        for (JsonElement e : p.getAsJsonArray("list")) {
            JsonObject row = s.find("singvalues", "id", str(e.getAsJsonObject(), "id"));
            if (row == null || !rows.contains(row)) throw new CampusServer.Refused("报名信息不存在");
            row.addProperty("signValue", str(e.getAsJsonObject(), "value"));
        }
        return new JsonObject();
    }

    /** A page of the contests the caller has sign-up values for; matchId names the contest. */
    static JsonElement applied(CampusServer s, JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject match : s.rows("match")) {
            if (!mine(s, p, str(match, "id")).isEmpty()) {
                JsonObject row = shown(match, MATCH);
                row.addProperty("matchId", str(match, "id"));
                out.add(row);
            }
        }
        return s.page(out, p);
    }

    /** The caller's sign-up values of a contest. */
    private static List<JsonObject> mine(CampusServer s, JsonObject p, String matchId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : s.rows("singvalues")) {
            if (str(row, "matchId").equals(matchId) && str(row, "applyPeopleId").equals(str(p, "userId"))) out.add(row);
        }
        return out;
    }
}
