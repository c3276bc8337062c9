package campusserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static campusserver.CampusServer.now;
import static campusserver.CampusServer.shown;
import static campusserver.CampusServer.str;

/**
 * Own rules of the small post office: parcels that came in for a user ("postexpressgen"), parcels
 * a user sends through the station ("sendexpressgen"), the courier companies
 * ("postexpresscorrespondinggen", code "no" and name "expName"), the tracking the station holds
 * ("tracking", keyed by company code "com" and waybill "no") and the station administrators
 * ("postuserinforgen").
 */
final class PostOfficeRules {

    /** The String fields of an incoming parcel (PostOfficeAlreadyShou / AdministratorData). */
    private static final String PARCEL = "deptName deltag ifProblem replName islook id schId ifReceive userId goodNum money"
            + " userName userPhone className repTime goodPrice schName goodName office ifself validateCode classId orderNum"
            + " goodId officeImg conTime joinTime replPhone replId deptId newAddres";
    /** The String fields of a parcel sent through the station (MailingListData / AdministratorMailingEntity). */
    private static final String SENT = "noo deltag sendaddress collectname collectphone createMajorName createtime createTime id"
            + " createMajorid ifsend sendname expressName expressLogo createDepId createDepName createId ifstatus"
            + " createSchName sendphone createClaName createName expressNum iforder createClaId collectaddress";

    static void register(CampusServer s) {
        s.rules.put("postexpressgen/confirmexpressgen", (sv, p) -> set(sv, "postexpressgen", p, "ifself", "0"));
        s.rules.put("postexpressgen/updifself", PostOfficeRules::delivery);
        s.rules.put("postexpressgen/updpostexpressgen", PostOfficeRules::received);
        s.rules.put("postexpressgen/queryphonepostexpressgenpage", PostOfficeRules::schoolParcels);
        s.rules.put("postexpressgen/addpostexpressgen", PostOfficeRules::enterParcel);
        s.rules.put("postuserinforgen/queryuser", PostOfficeRules::stationAdmin);
        s.rules.put("post/queryexpressno", PostOfficeRules::companies);
        s.rules.put("post/addpostnum", PostOfficeRules::tracking);
        s.rules.put("kd/mailing", PostOfficeRules::courierOf);
        s.rules.put("sendexpressgen/queryuserexpressgen", PostOfficeRules::mySent);
        s.rules.put("sendexpressgen/addsendexpressgen", PostOfficeRules::send);
        s.rules.put("sendexpressgen/delfalsesendexpressgen", PostOfficeRules::dropMine);
        s.rules.put("sendexpressgen/updatepostnum", PostOfficeRules::waybill);
        s.rules.put("sendexpressgen/querysendexpressgenpage", PostOfficeRules::schoolSent);
        s.rules.put("sendexpressgen/updissend", (sv, p) -> set(sv, "sendexpressgen", p, "ifsend", "1"));
    }

    /** Door delivery to the address "newAddres": the parcel waits for a courier of the station. */
    static JsonElement delivery(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject row = s.byId("postexpressgen", p);
        row.addProperty("ifself", "1");
        row.addProperty("newAddres", str(p, "newAddres"));
        return row;
    }

    /** Receipt confirmed: the parcel moves to the received list. */
    static JsonElement received(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject row = s.byId("postexpressgen", p);
        row.addProperty("ifReceive", "1");
        row.addProperty("ifself", "3");
        row.addProperty("conTime", now());
        return row;
    }

    /** A page of the parcels of the school "schId" (the administrator's own school only). */
    static JsonElement schoolParcels(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject admin = admin(s, p);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : s.rows("postexpressgen")) {
            if (str(row, "schId").equals(str(admin, "schId")) && str(row, "schId").equals(str(p, "schId"))) out.add(shown(row, PARCEL));
        }
        return s.page(out, p);
    }

    /** An incoming parcel entered by the administrator for the user of the phone. */
    static JsonElement enterParcel(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject admin = admin(s, p), user = s.find("user", "phone", str(p, "phone")), row = new JsonObject();
        if (user == null) throw new CampusServer.Refused("该手机号的用户不存在");
        if (str(p, "orderNum").isEmpty()) throw new CampusServer.Refused("请输入订单号");
        row.addProperty("orderNum", str(p, "orderNum"));
        row.addProperty("office", str(p, "office"));
        row.addProperty("userPhone", str(p, "phone"));
        row.addProperty("userName", str(p, "name"));
        row.addProperty("userId", str(user, "userId"));
        row.addProperty("validateCode", str(p, "validateCode"));
        row.addProperty("ifReceive", "0");
        row.addProperty("ifself", "4");
        row.addProperty("joinTime", now());
        row.addProperty("schId", str(admin, "schId"));
        row.addProperty("schName", str(admin, "schName"));
        row.addProperty("replId", str(admin, "userId"));
        row.addProperty("replName", str(admin, "userName"));
        row.addProperty("replPhone", str(admin, "phone"));
        row.addProperty("deltag", "0");
        return s.add("postexpressgen", shown(row, PARCEL));
    }

    /** Code "0" only for a station administrator. */
    static JsonElement stationAdmin(CampusServer s, JsonObject p) throws CampusServer.Refused {
        admin(s, p);
        return s.find("postuserinforgen", "userId", str(p, "userId"));
    }

    /** {"result":[{"com": name, "no": code}...]}. */
    static JsonElement companies(CampusServer s, JsonObject p) {
        JsonArray result = new JsonArray();
        for (JsonObject row : s.rows("postexpresscorrespondinggen")) {
            JsonObject company = new JsonObject();
            company.addProperty("com", str(row, "expName"));
            company.addProperty("no", str(row, "no"));
            result.add(company);
        }
        JsonObject o = new JsonObject();
        o.add("result", result);
        return o;
    }

    /** The trace the station holds for company code "com" and waybill "no"; none yet is an empty trace. */
    static JsonElement tracking(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject company = s.find("postexpresscorrespondinggen", "no", str(p, "com"));
        if (company == null) throw new CampusServer.Refused("快递公司不存在");
        if (str(p, "no").isEmpty()) throw new CampusServer.Refused("请输入快递单号");
        JsonObject o = new JsonObject();
        o.addProperty("company", str(company, "expName"));
        o.addProperty("no", str(p, "no"));
        o.add("data", new JsonArray());
        for (JsonObject row : s.rows("tracking")) {
            if (str(row, "com").equals(str(p, "com")) && str(row, "no").equals(str(p, "no"))) o.add("data", row.get("data").deepCopy());
        }
        return o;
    }

    /** {"expName"} of the company whose trace holds the waybill "expressNum". */
    static JsonElement courierOf(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject trace = s.find("tracking", "no", str(p, "expressNum"));
        JsonObject company = trace == null ? null : s.find("postexpresscorrespondinggen", "no", str(trace, "com"));
        if (company == null) throw new CampusServer.Refused("未查询到该单号的快递公司");
        JsonObject o = new JsonObject();
        o.addProperty("expName", str(company, "expName"));
        return o;
    }

    /** A page of the caller's sent parcels that are not deleted. */
    static JsonElement mySent(CampusServer s, JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : s.rows("sendexpressgen")) {
            if (str(row, "createId").equals(str(p, "userId")) && !"1".equals(str(row, "deltag"))) out.add(shown(row, SENT));
        }
        return s.page(out, p);
    }

    /** A parcel the caller sends through the station, with the code "noo" of its company; its waybill is scanned later. */
    static JsonElement send(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject user = s.caller(p), company = s.find("postexpresscorrespondinggen", "expName", str(p, "expressName")), row = new JsonObject();
        if (company == null) throw new CampusServer.Refused("请选择快递类型");
        for (String key : "sendaddress sendname sendphone collectaddress collectname collectphone expressName".split(" ")) {
            row.addProperty(key, str(p, key));
        }
        row.addProperty("noo", str(company, "no"));
        row.addProperty("expressNum", "");
        row.addProperty("iforder", "0");
        row.addProperty("ifsend", "0");
        row.addProperty("deltag", "0");
        row.addProperty("createId", str(user, "userId"));
        row.addProperty("createName", str(user, "userName"));
        row.addProperty("createSchId", CampusServer.num(str(user, "schId"), 0));
        row.addProperty("createSchName", str(user, "schName"));
        row.addProperty("createClaName", str(user, "className"));
        row.addProperty("createDepName", str(user, "depName"));
        return s.add("sendexpressgen", row);
    }

    /** Deleted from the caller's list (the row stays, marked deleted). */
    static JsonElement dropMine(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject row = s.byId("sendexpressgen", p);
        if (!str(row, "createId").equals(str(p, "userId"))) throw new CampusServer.Refused("记录不存在");
        row.addProperty("deltag", "1");
        return row;
    }

    /** The scanned waybill "expressNum" of a sent parcel. */
    static JsonElement waybill(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject row = s.byId("sendexpressgen", p);
        if (str(p, "expressNum").isEmpty()) throw new CampusServer.Refused("请扫描快递单号");
        row.addProperty("expressNum", str(p, "expressNum"));
        row.addProperty("iforder", "1");
        return row;
    }

    /** A page of the not deleted parcels sent from the administrator's school. */
    static JsonElement schoolSent(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject admin = admin(s, p);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : s.rows("sendexpressgen")) {
            if (str(row, "createSchId").equals(str(admin, "schId")) && !"1".equals(str(row, "deltag"))) out.add(shown(row, SENT));
        }
        return s.page(out, p);
    }

    /** The caller's user row, when the caller is a station administrator. */
    private static JsonObject admin(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject user = s.caller(p);
        if (s.find("postuserinforgen", "userId", str(user, "userId")) == null) throw new CampusServer.Refused("您不是驿站管理员");
        return user;
    }

    private static JsonElement set(CampusServer s, String coll, JsonObject p, String key, String value) throws CampusServer.Refused {
        JsonObject row = s.byId(coll, p);
        row.addProperty(key, value);
        return row;
    }
}
