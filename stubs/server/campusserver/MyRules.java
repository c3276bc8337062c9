package campusserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static campusserver.CampusServer.str;

/** Own rules of the My tab: the profile update, sign-in of the web client by its QR code, the apk of the newest version. */
final class MyRules {

    static void register(CampusServer s) {
        s.rules.put("userinfogen/upduserinfogen", MyRules::updateProfile);
        s.rules.put("scanninggen/queryonescanninggen", MyRules::scanned);
        s.rules.put("scanninggen/updscanninggen", MyRules::confirmWebLogin);
        // The apk that the seed's newest version (versiongen) names under the path app/campus.apk.
        byte[] apk = new byte[64 * 1024];
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) (i * 31);
        }
        s.files.put("app/campus.apk", apk);
    }

    /** The caller's profile: head is the Qiniu key of the avatar, served by this server. */
    static JsonElement updateProfile(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject user = s.caller(p);
        if (str(p, "name").isEmpty()) throw new CampusServer.Refused("姓名不能为空");
        user.addProperty("headPortrait", str(p, "head").isEmpty() ? "" : s.root() + str(p, "head"));
        user.addProperty("userName", str(p, "name"));
        user.addProperty("nickName", str(p, "nick"));
        user.addProperty("gender", str(p, "sex"));
        user.addProperty("perSignature", str(p, "perSig"));
        return new JsonObject();
    }

    /** The web client's login row of the scanned code, while nobody has signed in with it. */
    static JsonElement scanned(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject row = s.find("scanninggen", "QRCode", str(p, "QRCode"));
        if (row == null || str(row, "ifLogin").equals("1")) throw new CampusServer.Refused("二维码已失效，");
        return row;
    }

    /** The caller confirms: the web client of that row is signed in as the caller. */
    static JsonElement confirmWebLogin(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject user = s.caller(p), row = s.byId("scanninggen", p);
        if (!str(row, "QRCode").equals(str(p, "QRCode")) || str(row, "ifLogin").equals("1")) {
            throw new CampusServer.Refused("二维码已失效");
        }
        row.addProperty("userId", str(user, "userId"));
        row.addProperty("userName", str(user, "userName"));
        row.addProperty("ifLogin", "1");
        return row;
    }
}
