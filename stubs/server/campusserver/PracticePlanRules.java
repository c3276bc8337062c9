package campusserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static campusserver.CampusServer.now;
import static campusserver.CampusServer.str;

/**
 * Own rules of the practice plan urls: the caller's plans ("dginterprogramgen", stuId = userId)
 * answered with their policies ("dgpolicygen", interId = plan id; poImg the Qiniu key, vpoImg its
 * URL), the current plan (running "3", else approved "2"), the tutors (users of roleId "1") and
 * the change requests of a plan ("dgproexaminelog", proId = plan id).
 */
final class PracticePlanRules {

    /** The String fields of a plan (PracticePlanEntity). */
    private static final String PLAN = "id name proName proState interType stuId stuName teaId teaName schId schName"
            + " majorId majorName calssId calssName comId comName comContacts comPhone startTime endTime proConten"
            + " examState policyNum deltag createTime changState";
    private static final String LOG = "id name proId changState stuStateDes teaStateDes examTime teaId teaName stuId"
            + " stuName deltag";

    static void register(CampusServer s) {
        s.rules.put("dginterprogramgen/querydginterprograms", (sv, p) -> sv.page(shown(sv, mine(sv, p)), p));
        s.rules.put("dginterprogramgen/rundgInterprogram", PracticePlanRules::run);
        s.rules.put("dginterprogramgen/queryoneseainterprogram", (sv, p) -> withPolicies(sv, own(sv, p, str(p, "id"))));
        s.rules.put("dginterprogramgen/queryteacher", PracticePlanRules::teachers);
        s.rules.put("dginterprogramgen/adddginterprogramgen", PracticePlanRules::addPlan);
        s.rules.put("dginterprogramgen/upddginterprogramgen", PracticePlanRules::updatePlan);
        s.rules.put("dginterprogramgen/deldginterprogramgen", PracticePlanRules::deletePlan);
        s.rules.put("dgpolicygen/adddgpolicygen", PracticePlanRules::addPolicies);
        s.rules.put("dginterprogramgen/changstateinterprogram", PracticePlanRules::changeState);
        s.rules.put("dginterprogramgen/queryproexaminelog", (sv, p) -> sv.page(CampusServer.shown(sv.filter("dgproexaminelog", p), LOG), p));
    }

    /** One plan of the caller by porId, or without it the current one; refused when there is none. */
    static JsonElement run(CampusServer s, JsonObject p) throws CampusServer.Refused {
        if (!str(p, "porId").isEmpty()) return withPolicies(s, own(s, p, str(p, "porId")));
        for (String state : new String[]{"3", "2"}) {
            for (JsonObject plan : mine(s, p)) {
                if (state.equals(str(plan, "proState"))) return withPolicies(s, plan);
            }
        }
        throw new CampusServer.Refused("暂无执行中的实习计划");
    }

    /** The tutors a plan can name: users of roleId "1" of the caller's school. */
    static JsonElement teachers(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject user = s.caller(p);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : s.rows("user")) {
            if ("1".equals(str(row, "roleId")) && str(row, "schId").equals(str(user, "schId"))) {
                JsonObject teacher = new JsonObject();
                teacher.addProperty("id", str(row, "userId"));
                teacher.addProperty("userName", str(row, "userName"));
                out.add(teacher);
            }
        }
        return s.page(out, p);
    }

    /** Stores a plan of the caller's own finding, waiting for review ("1"), with its policies. */
    static JsonElement addPlan(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject user = s.caller(p), plan = new JsonObject();
        plan.addProperty("stuId", str(user, "userId"));
        plan.addProperty("stuName", str(user, "userName"));
        plan.addProperty("schId", str(user, "schId"));
        plan.addProperty("schName", str(user, "schName"));
        plan.addProperty("majorName", str(user, "depName"));
        plan.addProperty("calssName", str(user, "className"));
        plan.addProperty("interType", "0");
        plan.addProperty("proState", "1");
        plan.addProperty("changState", "0");
        plan.addProperty("deltag", "0");
        plan.addProperty("whole", str(p, "whole"));
        fill(s, plan, p);
        s.add("dginterprogramgen", plan);
        policies(s, plan, p);
        return plan;
    }

    /** Changes a plan of the caller; its policies become those of poList (none when it is absent). */
    static JsonElement updatePlan(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject plan = own(s, p, str(p, "id"));
        fill(s, plan, p);
        s.rows("dgpolicygen").removeAll(s.filter("dgpolicygen", interId(plan)));
        policies(s, plan, p);
        return plan;
    }

    /** Removes a plan of the caller with its policies and change requests. */
    static JsonElement deletePlan(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject plan = own(s, p, str(p, "id")), proId = new JsonObject();
        proId.addProperty("proId", str(plan, "id"));
        s.rows("dgpolicygen").removeAll(s.filter("dgpolicygen", interId(plan)));
        s.rows("dgproexaminelog").removeAll(s.filter("dgproexaminelog", proId));
        s.rows("dginterprogramgen").remove(plan);
        return plan;
    }

    /** Adds the policies of poList to plan interId, or with id puts the first in place of that policy. */
    static JsonElement addPolicies(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject plan = own(s, p, str(p, "interId"));
        if (str(p, "id").isEmpty()) return policies(s, plan, p);
        JsonObject policy = s.find("dgpolicygen", "id", str(p, "id"));
        if (policy == null || !str(policy, "interId").equals(str(plan, "id"))) throw new CampusServer.Refused("保单不存在");
        JsonArray list = p.has("poList") ? p.getAsJsonArray("poList") : new JsonArray();
        if (list.size() == 0) throw new CampusServer.Refused("保单信息为空");
        policy(s, policy, list.get(0).getAsJsonObject());
        return policy;
    }

    /**
     * A change request of a plan of the caller: state "1" files one with the reason stuStateDes,
     * "4" withdraws the pending ones.
     */
    static JsonElement changeState(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject plan = own(s, p, str(p, "id"));
        String state = str(p, "changState"), now = now();
        if ("1".equals(state)) {
            JsonObject row = new JsonObject();
            row.addProperty("name", str(plan, "proName"));
            row.addProperty("proId", str(plan, "id"));
            row.addProperty("changState", "1");
            row.addProperty("stuStateDes", str(p, "stuStateDes"));
            row.addProperty("teaStateDes", "");
            row.addProperty("examTime", now);
            row.addProperty("stuId", str(plan, "stuId"));
            row.addProperty("stuName", str(plan, "stuName"));
            row.addProperty("teaId", str(plan, "teaId"));
            row.addProperty("teaName", str(plan, "teaName"));
            row.addProperty("deltag", "0");
            s.add("dgproexaminelog", row);
        } else if ("4".equals(state)) {
            for (JsonObject row : s.rows("dgproexaminelog")) {
                if (str(row, "proId").equals(str(plan, "id")) && "1".equals(str(row, "changState"))) {
                    row.addProperty("changState", "4");
                    row.addProperty("examTime", now);
                }
            }
        } else {
            throw new CampusServer.Refused("变更状态不正确");
        }
        plan.addProperty("changState", state);
        return new JsonObject();
    }

    /** The caller's plans, newest first. */
    private static List<JsonObject> mine(CampusServer s, JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : s.rows("dginterprogramgen")) {
            if (str(row, "stuId").equals(str(p, "userId"))) out.add(row);
        }
        return out;
    }

    /** The caller's plan of that id. */
    private static JsonObject own(CampusServer s, JsonObject p, String id) throws CampusServer.Refused {
        JsonObject plan = s.find("dginterprogramgen", "id", id);
        if (plan == null || !str(plan, "stuId").equals(str(p, "userId"))) throw new CampusServer.Refused("实习计划不存在");
        return plan;
    }

    /** Sets the sent fields of a plan; the tutor and company named by id give their names. */
    private static void fill(CampusServer s, JsonObject plan, JsonObject p) throws CampusServer.Refused {
        for (String key : new String[]{"proName", "teaName", "teaId", "startTime", "endTime", "comId", "proConten"}) {
            if (p.has(key)) plan.addProperty(key, str(p, key));
        }
        if (p.has("teaId")) {
            JsonObject teacher = s.find("user", "userId", str(p, "teaId"));
            if (teacher == null || !"1".equals(str(teacher, "roleId"))) throw new CampusServer.Refused("指导老师不存在");
            plan.addProperty("teaName", str(teacher, "userName"));
        }
        if (p.has("comId")) {
            JsonObject company = s.find("dgcompanygen", "id", str(p, "comId"));
            if (company == null) throw new CampusServer.Refused("企业不存在");
            plan.addProperty("comName", str(company, "comName"));
            plan.addProperty("comContacts", str(company, "comContacts"));
            plan.addProperty("comPhone", str(company, "comPhone"));
        }
    }

    /** Stores each policy of poList for the plan. */
    private static JsonObject policies(CampusServer s, JsonObject plan, JsonObject p) {
        if (p.has("poList")) {
            for (JsonElement e : p.getAsJsonArray("poList")) {
                JsonObject policy = new JsonObject();
                policy.addProperty("interId", str(plan, "id"));
                policy(s, policy, e.getAsJsonObject());
                s.add("dgpolicygen", policy);
                s.rows("dgpolicygen").remove(policy);
                s.rows("dgpolicygen").add(policy); // last, so the policies read in the order sent
            }
        }
        return new JsonObject();
    }

    /** Name, number and picture of a policy: poImg keeps the Qiniu key, vpoImg is its URL. */
    private static void policy(CampusServer s, JsonObject policy, JsonObject sent) {
        policy.addProperty("poName", str(sent, "poName"));
        policy.addProperty("poNum", str(sent, "poNum"));
        policy.addProperty("poImg", str(sent, "poImg"));
        policy.addProperty("vpoImg", str(sent, "poImg").isEmpty() ? "" : s.root() + str(sent, "poImg"));
    }

    private static JsonObject interId(JsonObject plan) {
        JsonObject o = new JsonObject();
        o.addProperty("interId", str(plan, "id"));
        return o;
    }

    /** A copy of the plan with "" for each field it lacks, its policy count and its policies. */
    private static JsonObject withPolicies(CampusServer s, JsonObject plan) {
        JsonObject copy = shown(s, plan);
        JsonArray list = new JsonArray();
        for (JsonObject policy : s.filter("dgpolicygen", interId(plan))) list.add(policy);
        copy.add("poList", list);
        return copy;
    }

    private static JsonObject shown(CampusServer s, JsonObject plan) {
        JsonObject copy = plan.deepCopy();
        for (String field : PLAN.split(" ")) {
            if (!copy.has(field)) copy.addProperty(field, "");
        }
        copy.addProperty("policyNum", String.valueOf(s.filter("dgpolicygen", interId(plan)).size()));
        return copy;
    }

    private static List<JsonObject> shown(CampusServer s, List<JsonObject> plans) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject plan : plans) out.add(shown(s, plan));
        return out;
    }
}
