package campusserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static campusserver.CampusServer.str;

/** Own rules of the Venture tab: the tutor list, searched by a part of the name. */
final class VentureRules {

    static void register(CampusServer s) {
        s.rules.put("teachergen/excellenteach", VentureRules::tutors);
    }

    /** A page of the tutors whose name holds teaName (all tutors without it), for any caller. */
    static JsonElement tutors(CampusServer s, JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : s.rows("teachergen")) {
            if (str(row, "userName").contains(str(p, "teaName"))) out.add(row);
        }
        return s.page(out, p);
    }
}
