package campusserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import static campusserver.CampusServer.str;

/**
 * Own rules of the practice urls (attendance and logs). Attendance: the caller's working days
 * (dgtimegen) grouped by month, today's record made from the running plan's company (hours and
 * place), the range check against the company's place, signing in and off with lateness, early
 * leave and range decided by the clock and the distance, the month summary and the days of one
 * category. Logs: the class's feed, adding with Qiniu keys made urls, deleting one's own, seeing.
 */
final class PracticeRules {

    /** Farthest a sign-in or sign-off may be from the company, in metres. */
    static final double RANGE = 500;
    /** The String fields of an attendance record (ParcticeEntity.ResultBody). */
    private static final String ATTENDANCE = "id timeId interId stuId stuName day week startTime endTime signTime outTime"
            + " ifLate ifLeave lateReason leaveReason outReason signLng signLat leaveLng leaveLat remark ifException";
    private static final String LOG = "id userId userName headPortrait day content seaNum zanNum commentNum";
    private static final String[] WEEKS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    static void register(CampusServer s) {
        s.rules.put("dgattendancegen/queryonedgattendancegen", PracticeRules::record);
        s.rules.put("dgattendancegen/querydgattendancesigngen", (sv, p) -> {
            JsonObject o = new JsonObject();
            o.addProperty("ifOut", out(sv, p) ? "1" : "0");
            return o;
        });
        s.rules.put("dgattendancegen/upddgattendancesigngen", PracticeRules::sign);
        s.rules.put("dgtimegen/querydgtimegenstupage", PracticeRules::months);
        s.rules.put("dgattendancegen/queryonedgattendancesumgen", PracticeRules::summary);
        s.rules.put("dgattendancegen/querydgattendancegen", PracticeRules::category);
        s.rules.put("dginterloggen/querydginterloggenpage", PracticeRules::logs);
        s.rules.put("dginterloggen/queryonedginterloggen", (sv, p) -> shownLog(sv.byId("dginterloggen", p)));
        s.rules.put("dginterloggen/adddginterloggen", PracticeRules::addLog);
        s.rules.put("dginterloggen/deldginterloggen", PracticeRules::deleteLog);
        s.rules.put("dginterlogseagen/adddginterlogseagen", PracticeRules::see);
    }

    /** One record of the caller: of the day timeId names, of the day "day", or else today's (made when missing). */
    static JsonElement record(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject user = s.caller(p), row;
        if (!str(p, "timeId").isEmpty()) {
            row = mine(s, user, "timeId", str(p, "timeId"));
        } else if (!str(p, "day").isEmpty()) {
            row = mine(s, user, "day", str(p, "day"));
        } else {
            row = today(s, user);
        }
        if (row == null) throw new CampusServer.Refused("没有这一天的考勤记录");
        return shown(row, ATTENDANCE);
    }

    /** Whether the position sent (sign-in or sign-off keys) is farther than RANGE from the company, or unknown. */
    static boolean out(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject company = company(s, s.caller(p));
        boolean off = "1".equals(str(p, "sign"));
        double lat = number(str(p, off ? "leaveLat" : "signLat")), lng = number(str(p, off ? "leaveLng" : "signLng"));
        return Double.isNaN(lat) || Double.isNaN(lng)
                || distance(lat, lng, number(str(company, "latitude")), number(str(company, "longitude"))) > RANGE;
    }

    /** Signs today in (sign "0") or off (sign "1") at the time now: 2 in time and range, 1 late or early, 3 out of range. */
    static JsonElement sign(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject row = today(s, s.caller(p));
        String now = new SimpleDateFormat("HH:mm").format(new Date());
        boolean out = out(s, p);
        if ("1".equals(str(p, "sign"))) {
            row.addProperty("outTime", now);
            row.addProperty("leaveLng", str(p, "leaveLng"));
            row.addProperty("leaveLat", str(p, "leaveLat"));
            row.addProperty("leaveReason", str(p, "leaveReason"));
            row.addProperty("ifLeave", out ? "3" : now.compareTo(str(row, "endTime")) < 0 ? "1" : "2");
        } else {
            row.addProperty("signTime", now);
            row.addProperty("signLng", str(p, "signLng"));
            row.addProperty("signLat", str(p, "signLat"));
            row.addProperty("lateReason", str(p, "lateReason"));
            row.addProperty("ifLate", out ? "3" : now.compareTo(str(row, "startTime")) > 0 ? "1" : "2");
        }
        JsonObject o = new JsonObject();
        o.addProperty("time", now);
        o.addProperty("ifOut", out ? "1" : "0");
        return o;
    }

    /** The caller's working days, newest first, a page of pageSize days grouped by month: {title, dateList}. */
    static JsonElement months(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject user = s.caller(p);
        List<JsonObject> days = new ArrayList<>();
        for (JsonObject day : s.rows("dgtimegen")) {
            if (str(day, "stuId").equals(str(user, "userId"))) days.add(day);
        }
        days.sort((a, b) -> str(b, "day").compareTo(str(a, "day")));
        JsonArray out = new JsonArray();
        JsonObject month = null;
        for (JsonElement e : s.page(days, p).getAsJsonArray("datas")) {
            JsonObject day = e.getAsJsonObject();
            String title = str(day, "day").substring(0, 7);
            if (month == null || !title.equals(str(month, "title"))) {
                month = new JsonObject();
                month.addProperty("title", title);
                month.add("dateList", new JsonArray());
                out.add(month);
            }
            month.getAsJsonArray("dateList").add(shown(day, "id day week month year season"));
        }
        JsonObject o = new JsonObject();
        o.add("datas", out);
        return o;
    }

    /** Counts of the caller's records in month "time" (yyyy-MM); overtime: signed off an hour or more after the end. */
    static JsonElement summary(CampusServer s, JsonObject p) throws CampusServer.Refused {
        int count = 0, leaved = 0, lated = 0, noSign = 0, noLeave = 0, out = 0, full = 0, overtime = 0;
        for (JsonObject row : month(s, s.caller(p), str(p, "time"))) {
            String late = str(row, "ifLate"), leave = str(row, "ifLeave");
            count++;
            leaved += "1".equals(leave) ? 1 : 0;
            lated += "1".equals(late) ? 1 : 0;
            noSign += "0".equals(late) ? 1 : 0;
            noLeave += "0".equals(leave) ? 1 : 0;
            out += "3".equals(late) || "3".equals(leave) ? 1 : 0;
            full += "2".equals(late) && "2".equals(leave) ? 1 : 0;
            overtime += minutes(str(row, "outTime")) - minutes(str(row, "endTime")) >= 60 ? 1 : 0;
        }
        JsonObject o = new JsonObject();
        o.addProperty("count", String.valueOf(count));
        o.addProperty("overtime", String.valueOf(overtime));
        o.addProperty("leaved", String.valueOf(leaved));
        o.addProperty("lated", String.valueOf(lated));
        o.addProperty("noSign", String.valueOf(noSign));
        o.addProperty("noLeave", String.valueOf(noLeave));
        o.addProperty("ifOut", String.valueOf(out));
        o.addProperty("quan", String.valueOf(full));
        o.addProperty("day", String.valueOf(count));
        return o;
    }

    /** The days of month "day" in the category of the flag sent as "1": ifLeave, ifLate, lated, leaved or ifOut. */
    static JsonElement category(CampusServer s, JsonObject p) throws CampusServer.Refused {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : month(s, s.caller(p), str(p, "day"))) {
            String late = str(row, "ifLate"), leave = str(row, "ifLeave");
            boolean in = "1".equals(str(p, "ifLeave")) ? "1".equals(leave)
                    : "1".equals(str(p, "ifLate")) ? "1".equals(late)
                    : "1".equals(str(p, "lated")) ? "0".equals(late)
                    : "1".equals(str(p, "leaved")) ? "0".equals(leave)
                    : "1".equals(str(p, "ifOut")) && ("3".equals(late) || "3".equals(leave));
            if (in) {
                JsonObject day = new JsonObject();
                day.addProperty("id", str(row, "timeId"));
                day.addProperty("day", str(row, "day"));
                day.addProperty("weeks", str(row, "week"));
                out.add(day);
            }
        }
        return s.page(out, p);
    }

    /** The logs of the caller's class (school and class of their authors), newest first. */
    static JsonElement logs(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject user = s.caller(p);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject log : s.rows("dginterloggen")) {
            JsonObject author = s.find("user", "userId", str(log, "userId"));
            if (author != null && str(author, "schId").equals(str(user, "schId"))
                    && str(author, "className").equals(str(user, "className"))) {
                out.add(shownLog(log));
            }
        }
        out.sort((a, b) -> str(b, "day").compareTo(str(a, "day")));
        return s.page(out, p);
    }

    /** Stores the caller's log of today; imgList [{"img": key}] becomes the urls of the uploaded files. */
    static JsonElement addLog(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject user = s.caller(p), log = new JsonObject();
        JsonArray images = new JsonArray();
        if (p.has("imgList") && p.get("imgList").isJsonArray()) {
            for (JsonElement e : p.getAsJsonArray("imgList")) {
                images.add(s.root() + str(e.getAsJsonObject(), "img"));
            }
        }
        if (str(p, "content").trim().isEmpty() && images.size() == 0) throw new CampusServer.Refused("日志内容不能为空");
        log.addProperty("userId", str(user, "userId"));
        log.addProperty("userName", str(user, "userName"));
        log.addProperty("headPortrait", str(user, "headPortrait"));
        log.addProperty("day", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        log.addProperty("content", str(p, "content"));
        log.addProperty("seaNum", "0");
        log.addProperty("zanNum", "0");
        log.addProperty("commentNum", "0");
        log.add("imgList", images);
        log.add("comList", new JsonArray());
        return shownLog(s.add("dginterloggen", log));
    }

    /** Removes the log id when the caller wrote it. */
    static JsonElement deleteLog(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject log = s.byId("dginterloggen", p);
        if (!str(log, "userId").equals(str(s.caller(p), "userId"))) throw new CampusServer.Refused("只能删除自己的日志");
        s.rows("dginterloggen").remove(log);
        return new JsonObject();
    }

    /** Records that the caller saw log logId; the first time counts in its seaNum, later times are refused. */
    static JsonElement see(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject user = s.caller(p), log = s.find("dginterloggen", "id", str(p, "logId"));
        if (log == null) throw new CampusServer.Refused("日志不存在");
        for (JsonObject seen : s.rows("dginterlogseagen")) {
            if (str(seen, "logId").equals(str(log, "id")) && str(seen, "userId").equals(str(user, "userId"))) {
                throw new CampusServer.Refused("已经看过");
            }
        }
        JsonObject seen = new JsonObject();
        seen.addProperty("logId", str(log, "id"));
        seen.addProperty("userId", str(user, "userId"));
        log.addProperty("seaNum", String.valueOf(CampusServer.num(str(log, "seaNum"), 0) + 1));
        return s.add("dginterlogseagen", seen);
    }

    /** The company of the caller's running plan (proState "3"). */
    static JsonObject company(CampusServer s, JsonObject user) throws CampusServer.Refused {
        for (JsonObject plan : s.rows("dginterprogramgen")) {
            if (str(plan, "stuId").equals(str(user, "userId")) && "3".equals(str(plan, "proState"))) {
                JsonObject company = s.find("dgcompanygen", "id", str(plan, "comId"));
                if (company != null) return company;
            }
        }
        throw new CampusServer.Refused("还没有开始实习");
    }

    /** Today's record of the caller, made with today's working day and the company's hours when missing. */
    static JsonObject today(CampusServer s, JsonObject user) throws CampusServer.Refused {
        Date now = new Date();
        String day = new SimpleDateFormat("yyyy-MM-dd").format(now);
        JsonObject row = mine(s, user, "day", day);
        if (row != null) return row;
        JsonObject company = company(s, user), plan = null;
        for (JsonObject p : s.rows("dginterprogramgen")) {
            if (str(p, "stuId").equals(str(user, "userId")) && str(p, "comId").equals(str(company, "id"))) plan = p;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(now);
        JsonObject time = new JsonObject();
        time.addProperty("stuId", str(user, "userId"));
        time.addProperty("day", day);
        time.addProperty("week", WEEKS[c.get(Calendar.DAY_OF_WEEK) - 1]);
        time.addProperty("year", day.substring(0, 4));
        time.addProperty("month", day.substring(5, 7));
        time.addProperty("season", String.valueOf(c.get(Calendar.MONTH) / 3 + 1));
        s.add("dgtimegen", time);
        row = new JsonObject();
        row.addProperty("timeId", str(time, "id"));
        row.addProperty("interId", plan == null ? "" : str(plan, "id"));
        row.addProperty("stuId", str(user, "userId"));
        row.addProperty("stuName", str(user, "userName"));
        row.addProperty("day", day);
        row.addProperty("week", str(time, "week"));
        row.addProperty("startTime", str(company, "startTime"));
        row.addProperty("endTime", str(company, "closeTime"));
        row.addProperty("ifLate", "0");
        row.addProperty("ifLeave", "0");
        return s.add("dgattendancegen", row);
    }

    private static JsonObject mine(CampusServer s, JsonObject user, String key, String value) {
        for (JsonObject row : s.rows("dgattendancegen")) {
            if (str(row, "stuId").equals(str(user, "userId")) && str(row, key).equals(value)) return row;
        }
        return null;
    }

    /** The caller's records of the month (yyyy-MM), oldest first. */
    private static List<JsonObject> month(CampusServer s, JsonObject user, String month) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : s.rows("dgattendancegen")) {
            if (str(row, "stuId").equals(str(user, "userId")) && !month.isEmpty() && str(row, "day").startsWith(month + "-")) {
                out.add(row);
            }
        }
        out.sort((a, b) -> str(a, "day").compareTo(str(b, "day")));
        return out;
    }

    /** A log with every field the app reads: its String fields, imgList and comList as arrays. */
    private static JsonObject shownLog(JsonObject log) {
        JsonObject o = shown(log, LOG);
        o.add("imgList", log.has("imgList") ? log.get("imgList") : new JsonArray());
        o.add("comList", log.has("comList") ? log.get("comList") : new JsonArray());
        return o;
    }

    /** The named fields of the row as strings ("" when absent). */
    private static JsonObject shown(JsonObject row, String fields) {
        JsonObject o = new JsonObject();
        for (String f : fields.split(" ")) o.addProperty(f, str(row, f));
        return o;
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /** Minutes of an "HH:mm" time, 0 when blank or malformed. */
    private static int minutes(String hhmm) {
        String[] parts = hhmm.split(":");
        return parts.length == 2 ? CampusServer.num(parts[0], 0) * 60 + CampusServer.num(parts[1], 0) : 0;
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
