package campusserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TreeSet;

import static campusserver.CampusServer.now;
import static campusserver.CampusServer.str;

/**
 * Own rules of the classroom urls. Class hours ("clahourobjgen") are one row per student and
 * class hour: date rq (yyyy-MM-dd), slot sj ("08:00-09:40"), weekday week ("1" Monday .. "7"),
 * the class hour's signcode, and the student's ifSign, signTime and remark remak. Homework
 * ("taskobjgen") is one row per student and task; a row with a teamId is group homework. Questions
 * ("teafeedbackgen") are rows without pid, their replies rows with the question's id as pid.
 */
final class ClassroomRules {

    static void register(CampusServer s) {
        s.rules.put("clahourobjgen/querystuweek", ClassroomRules::week);
        s.rules.put("clahourobjgen/updatestuclahour", ClassroomRules::remark);
        s.rules.put("clahourobjgen/queryoneclahourobjgenbysign", ClassroomRules::signIn);
        s.rules.put("clahourobjgen/queryclahourobjstu", (sv, p) -> sv.page(signed(sv, str(p, "userId")), p));
        s.rules.put("taskobjgen/querytaskobjgenbystu", (sv, p) -> sv.page(tasks(sv, str(p, "id"), false), p));
        s.rules.put("taskobjgen/querytaskobjgenbyteam", (sv, p) -> sv.page(tasks(sv, str(p, "userId"), true), p));
        s.rules.put("taskobjgen/querytaskobjgenbyid", (sv, p) -> mine(sv, "taskobjgen", str(p, "id"), "stuId", p));
        s.rules.put("taskobjgen/updtaskobjgenbystu", ClassroomRules::answer);
        s.rules.put("teaclass/queryteacher", ClassroomRules::teachers);
        s.rules.put("teafeedbackgen/querystupro", ClassroomRules::questions);
        s.rules.put("teafeedbackgen/addteafeedbackgen", ClassroomRules::ask);
        s.rules.put("teafeedbackgen/addreplycontent", ClassroomRules::reply);
    }

    /** The caller's timetable of the week holding "time": per slot seen in any of the caller's rows, a cell a day. */
    static JsonElement week(CampusServer s, JsonObject p) throws CampusServer.Refused {
        String me = str(p, "userId");
        List<String> days = weekDays(str(p, "time"));
        TreeSet<String> slots = new TreeSet<>();
        for (JsonObject row : s.rows("clahourobjgen")) {
            if (me.equals(str(row, "stuId"))) slots.add(str(row, "sj"));
        }
        List<JsonObject> out = new ArrayList<>();
        for (String slot : slots) {
            JsonArray cells = new JsonArray();
            for (int d = 0; d < 7; d++) {
                JsonObject row = cell(s, me, days.get(d), slot), c = new JsonObject();
                c.addProperty("id", row == null ? "0" : str(row, "id"));
                c.addProperty("calHourId", row == null ? "" : str(row, "calHourId"));
                c.addProperty("claHourName", row == null ? "" : str(row, "claHourName"));
                c.addProperty("couRemark", row == null ? "" : str(row, "couRemark"));
                c.addProperty("remak", row == null ? "" : str(row, "remak"));
                c.addProperty("ifSign", row == null || str(row, "ifSign").isEmpty() ? "0" : str(row, "ifSign"));
                c.addProperty("rq", days.get(d));
                c.addProperty("sj", slot);
                c.addProperty("week", String.valueOf(d + 1));
                cells.add(c);
            }
            JsonObject model = new JsonObject();
            model.addProperty("time", slot);
            model.add("datas", cells);
            out.add(model);
        }
        return s.page(out, new JsonObject());
    }

    /** Sets the remark of the caller's cell: by id, or (id "") at the week's day "week" of "date" and slot "time". */
    static JsonElement remark(CampusServer s, JsonObject p) throws CampusServer.Refused {
        String me = str(p, "userId");
        JsonObject row;
        if (!str(p, "id").isEmpty()) {
            row = mine(s, "clahourobjgen", str(p, "id"), "stuId", p);
        } else {
            int week = CampusServer.num(str(p, "week"), 0);
            if (week < 1 || week > 7) throw new CampusServer.Refused("星期不正确");
            String day = weekDays(str(p, "date")).get(week - 1);
            row = cell(s, me, day, str(p, "time"));
            if (row == null) {
                row = new JsonObject();
                row.addProperty("stuId", me);
                row.addProperty("rq", day);
                row.addProperty("sj", str(p, "time"));
                row.addProperty("week", String.valueOf(week));
                row.addProperty("claHourName", "");
                row.addProperty("ifSign", "0");
                s.add("clahourobjgen", row);
            }
        }
        row.addProperty("remak", str(p, "remak"));
        return new JsonObject();
    }

    /** Signs the caller in to the class hour of the scanned code; a code of no class hour of the caller is refused. */
    static JsonElement signIn(CampusServer s, JsonObject p) throws CampusServer.Refused {
        String code = str(p, "signcode"), me = str(p, "stuId");
        for (JsonObject row : s.rows("clahourobjgen")) {
            if (!code.isEmpty() && code.equals(str(row, "signcode")) && me.equals(str(row, "stuId"))) {
                row.addProperty("ifSign", "1");
                row.addProperty("signTime", now());
                return new JsonObject();
            }
        }
        throw new CampusServer.Refused("签到码无效，不是您的课程");
    }

    /** The student's signed class hours, the latest first. */
    static List<JsonObject> signed(CampusServer s, String stuId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : s.rows("clahourobjgen")) {
            if (stuId.equals(str(row, "stuId")) && "1".equals(str(row, "ifSign"))) out.add(row);
        }
        out.sort((a, b) -> str(b, "signTime").compareTo(str(a, "signTime")));
        return out;
    }

    /** The student's homework rows: group ones (with a teamId) or personal ones. */
    static List<JsonObject> tasks(CampusServer s, String stuId, boolean group) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : s.rows("taskobjgen")) {
            if (stuId.equals(str(row, "stuId")) && group != str(row, "teamId").isEmpty()) out.add(row);
        }
        return out;
    }

    /** Stores the caller's answer to the homework zyid: it counts as written from then on. */
    static JsonElement answer(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject row = mine(s, "taskobjgen", str(p, "zyid"), "stuId", p);
        if (str(p, "comment").isEmpty()) throw new CampusServer.Refused("请填写作业内容");
        row.addProperty("comment", str(p, "comment"));
        row.addProperty("taskEnclosure", str(p, "taskEnclosure"));
        row.addProperty("ifFinish", str(p, "ifFinish"));
        row.addProperty("ifwork", "1");
        return row;
    }

    /** The teachers of the caller's school, as a bare array of {teacherId (a number), teacherName}. */
    static JsonElement teachers(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject me = s.caller(p);
        JsonArray out = new JsonArray();
        for (JsonObject user : s.rows("user")) {
            if ("1".equals(str(user, "roleId")) && str(me, "schId").equals(str(user, "schId"))) {
                JsonObject t = new JsonObject();
                t.addProperty("teacherId", CampusServer.num(str(user, "userId"), 0));
                t.addProperty("teacherName", str(user, "userName"));
                out.add(t);
            }
        }
        return out;
    }

    /** A page of the caller's questions, each with its replies in replayList (oldest first). */
    static JsonElement questions(CampusServer s, JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : s.rows("teafeedbackgen")) {
            if (!str(q, "pid").isEmpty() || !str(p, "userId").equals(str(q, "studentId"))) continue;
            JsonObject copy = q.deepCopy();
            JsonArray replies = new JsonArray();
            for (JsonObject r : s.rows("teafeedbackgen")) {
                if (str(q, "id").equals(str(r, "pid"))) replies.add(r);
            }
            JsonArray oldestFirst = new JsonArray();
            for (int i = replies.size() - 1; i >= 0; i--) oldestFirst.add(replies.get(i));
            copy.add("replayList", oldestFirst);
            out.add(copy);
        }
        return s.page(out, p);
    }

    /** A new question of the caller to the teacher teacherId. */
    static JsonElement ask(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject me = s.caller(p), teacher = s.find("user", "userId", str(p, "teacherId"));
        if (teacher == null || !"1".equals(str(teacher, "roleId"))) throw new CampusServer.Refused("请选择老师");
        if (str(p, "problem").isEmpty()) throw new CampusServer.Refused("您还没有输入问题");
        JsonObject row = new JsonObject();
        row.addProperty("problem", str(p, "problem"));
        row.addProperty("teacherId", str(teacher, "userId"));
        row.addProperty("teacherName", str(teacher, "userName"));
        row.addProperty("studentId", str(me, "userId"));
        row.addProperty("studentName", str(me, "userName"));
        row.addProperty("studentImg", str(me, "headPortrait"));
        row.addProperty("type", "0");
        return s.add("teafeedbackgen", row);
    }

    /** A reply of the caller under question id. */
    static JsonElement reply(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject me = s.caller(p), q = s.find("teafeedbackgen", "id", str(p, "id"));
        if (q == null || !str(q, "pid").isEmpty()) throw new CampusServer.Refused("问题不存在");
        if (str(p, "replyContent").isEmpty()) throw new CampusServer.Refused("还没有填写内容哦");
        JsonObject row = new JsonObject();
        row.addProperty("pid", str(q, "id"));
        row.addProperty("replyContent", str(p, "replyContent"));
        row.addProperty("replyName", str(p, "userName").isEmpty() ? str(me, "userName") : str(p, "userName"));
        row.addProperty("replyId", str(me, "userId"));
        row.addProperty("replyImg", str(me, "headPortrait"));
        row.addProperty("replyTime", now());
        return s.add("teafeedbackgen", row);
    }

    /** The row of the collection with the id, when its owner key holds the caller. */
    private static JsonObject mine(CampusServer s, String coll, String id, String owner, JsonObject p) throws CampusServer.Refused {
        JsonObject row = s.find(coll, "id", id);
        if (row == null || !str(p, "userId").equals(str(row, owner))) throw new CampusServer.Refused("记录不存在");
        return row;
    }

    private static JsonObject cell(CampusServer s, String stuId, String day, String slot) {
        for (JsonObject row : s.rows("clahourobjgen")) {
            if (stuId.equals(str(row, "stuId")) && day.equals(str(row, "rq")) && slot.equals(str(row, "sj"))) return row;
        }
        return null;
    }

    /** Monday to Sunday of the week holding the date, as yyyy-MM-dd. */
    static List<String> weekDays(String date) throws CampusServer.Refused {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(f.parse(date));
        } catch (ParseException e) {
            throw new CampusServer.Refused("日期不正确");
        }
        c.add(Calendar.DAY_OF_MONTH, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        List<String> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            days.add(f.format(c.getTime()));
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }
}
