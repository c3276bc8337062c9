package campusserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static campusserver.CampusServer.shown;
import static campusserver.CampusServer.str;

/**
 * Own rules of the talent hub: the caller's practice messages (dgmessageloggen),
 * pre-job trainings (dgtrainobjgen) and warnings (dgstuwarngen), all keyed by stuId; the caller's
 * remote-guidance problems (dglongguidegen, createId = userId): asking one of a problem type
 * (dgproblemgen) to the tutor of the current plan, deleting one, rating the tutor's answer once;
 * and the Baidu push channel stored on the user.
 */
final class TalentRules {

    private static final String MESSAGE = "id stuId typeId prid title content createTime headPortrait ifSea";
    private static final String TRAINING = "id stuId stuName tarinId tarinName tarinType tarinTimes tarinContent teaName"
            + " ifFinish proId proName majorName headPortrait workNo";
    private static final String WARNING = "id stuId warType warReason teaName";
    private static final String PROBLEM = "id proId proName protitle content createId createName headPortrait day"
            + " guideState score evaContent comName teaId teaName";

    static void register(CampusServer s) {
        s.rules.put("dgmessageloggen/querydgmessageloggenpage", (sv, p) -> sv.page(mine(sv, "dgmessageloggen", "stuId", p, MESSAGE), p));
        s.rules.put("dgtrainobjgen/querydgtrainobjgenpage", (sv, p) -> sv.page(mine(sv, "dgtrainobjgen", "stuId", p, TRAINING), p));
        s.rules.put("dgtrainobjgen/queryonedgtrainobjgen", (sv, p) -> shown(own(sv, "dgtrainobjgen", "stuId", p), TRAINING));
        s.rules.put("dgstuwarngen/querydgstuwarngenpage", (sv, p) -> sv.page(mine(sv, "dgstuwarngen", "stuId", p, WARNING), p));
        s.rules.put("dgstuwarngen/queryonedgstuwarngen", (sv, p) -> shown(own(sv, "dgstuwarngen", "stuId", p), WARNING));
        s.rules.put("dglongguidegen/querydglongguidegenpage", (sv, p) -> sv.page(mine(sv, "dglongguidegen", "createId", p, PROBLEM), p));
        s.rules.put("dglongguidegen/queryonedglongguidegen", (sv, p) -> shown(own(sv, "dglongguidegen", "createId", p), PROBLEM));
        s.rules.put("dglongguidegen/adddglongguidegen", TalentRules::ask);
        s.rules.put("dglongguidegen/upddglongguidegen", TalentRules::rate);
        s.rules.put("dglongguidegen/deldglongguidegen", (sv, p) -> {
            JsonObject row = own(sv, "dglongguidegen", "createId", p);
            sv.rows("dglongguidegen").remove(row);
            return row;
        });
        s.rules.put("user/updatechannelid", TalentRules::channel);
    }

    /** A new problem of the caller, of a known type, unanswered, to the tutor of the current plan. */
    static JsonElement ask(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject user = s.caller(p), type = s.find("dgproblemgen", "id", str(p, "proId"));
        if (type == null) throw new CampusServer.Refused("问题类型不存在");
        if (str(p, "protitle").trim().isEmpty() || str(p, "content").trim().isEmpty()) {
            throw new CampusServer.Refused("问题摘要和内容不能为空");
        }
        JsonObject plan = PracticePlanRules.run(s, p).getAsJsonObject(), row = new JsonObject();
        row.addProperty("proId", str(type, "id"));
        row.addProperty("proName", str(type, "proName"));
        row.addProperty("protitle", str(p, "protitle"));
        row.addProperty("content", str(p, "content"));
        row.addProperty("createId", str(user, "userId"));
        row.addProperty("createName", str(user, "userName"));
        row.addProperty("headPortrait", str(user, "headPortrait"));
        row.addProperty("day", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        row.addProperty("guideState", "0");
        row.addProperty("score", "");
        row.addProperty("evaContent", "");
        row.addProperty("comName", str(plan, "comName"));
        row.addProperty("teaId", str(plan, "teaId"));
        row.addProperty("teaName", str(plan, "teaName"));
        return s.add("dglongguidegen", row);
    }

    /** The caller's score (0-10) of the tutor's answer, given once. */
    static JsonElement rate(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject row = own(s, "dglongguidegen", "createId", p);
        int score = CampusServer.num(str(p, "score"), -1);
        if (!"1".equals(str(row, "guideState"))) throw new CampusServer.Refused("老师还没有回答这个问题");
        if (!str(row, "score").isEmpty()) throw new CampusServer.Refused("已经评过分了");
        if (score < 0 || score > 10) throw new CampusServer.Refused("评分不正确");
        row.addProperty("score", String.valueOf(score));
        return row;
    }

    /** The push channel of the caller's phone. */
    static JsonElement channel(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject user = s.caller(p);
        if (str(p, "channelId").isEmpty()) throw new CampusServer.Refused("channelId不能为空");
        user.addProperty("channelId", str(p, "channelId"));
        return new JsonObject();
    }

    /** The caller's rows (key = userId) in stored order, each with "" for the fields it lacks. */
    private static List<JsonObject> mine(CampusServer s, String coll, String key, JsonObject p, String fields) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : s.rows(coll)) {
            if (str(row, key).equals(str(p, "userId"))) out.add(shown(row, fields));
        }
        return out;
    }

    /** The caller's row of the sent id. */
    private static JsonObject own(CampusServer s, String coll, String key, JsonObject p) throws CampusServer.Refused {
        JsonObject row = s.find(coll, "id", str(p, "id"));
        if (row == null || !str(row, key).equals(str(p, "userId"))) throw new CampusServer.Refused("记录不存在");
        return row;
    }
}
