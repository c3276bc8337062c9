package campusserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.List;
import java.util.UUID;

import static campusserver.CampusServer.str;

/** Own rules of the account urls: login, SMS codes, register, passwords, user by phone, version. */
final class AccountRules {

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(CampusServer s) {
        s.rules.put("user/login", AccountRules::login);
        s.rules.put("sms/sendsmssign", AccountRules::sendSms);
        s.rules.put("user/register", AccountRules::registerUser);
        s.rules.put("user/updPwd", AccountRules::resetPassword);
        s.rules.put("user/updpassword", AccountRules::changePassword);
        s.rules.put("user/getuserbyphone", AccountRules::userByPhone);
        s.rules.put("teaclass/personalinfor", AccountRules::personalInfo);
        s.rules.put("versiongen/queryoneversiongen", AccountRules::version);
    }

    /** phone + pwd + role must match a stored user; answers the user-info with fresh token and rytoken. */
    static JsonElement login(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject user = s.find("user", "phone", str(p, "phone"));
        if (user == null || !str(user, "pwd").equals(str(p, "pwd"))) {
            throw new CampusServer.Refused("手机号或密码错误");
        }
        if (!str(user, "roleId").equals(str(p, "role"))) {
            throw new CampusServer.Refused("账号身份与所选登录身份不符");
        }
        user.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        JsonObject info = shown(user);
        info.addProperty("token", str(user, "token"));
        info.addProperty("rytoken", UUID.randomUUID().toString().replace("-", ""));
        return info;
    }

    /** Stores a fresh 6-digit code for the phone (no SMS can leave this machine: it is logged). */
    static JsonElement sendSms(CampusServer s, JsonObject p) throws CampusServer.Refused {
        String phone = str(p, "phone");
        if (phone.isEmpty()) throw new CampusServer.Refused("请输入手机号");
        List<JsonObject> codes = s.rows("smscode");
        codes.removeIf(row -> phone.equals(str(row, "phone")));
        JsonObject row = new JsonObject();
        row.addProperty("phone", phone);
        row.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
        s.add("smscode", row);
        System.out.println("campus sms " + phone + " " + str(row, "code"));
        return new JsonObject();
    }

    /** A new user of the first school, when the SMS code ("number") matches and the phone is new. */
    static JsonElement registerUser(CampusServer s, JsonObject p) throws CampusServer.Refused {
        String phone = str(p, "phone"), roleId = str(p, "roleId").isEmpty() ? "2" : str(p, "roleId");
        if (phone.isEmpty() || str(p, "pwd").isEmpty()) throw new CampusServer.Refused("请完善您的信息");
        if (s.find("user", "phone", phone) != null) throw new CampusServer.Refused("该手机号已注册");
        useCode(s, phone, str(p, "number"));
        JsonObject user = new JsonObject();
        for (String key : new String[] {"userName", "nickName", "headPortrait", "perSignature", "className", "depName", "utitle"}) {
            user.addProperty(key, "");
        }
        for (String key : new String[] {"point", "experience", "credit"}) {
            user.addProperty(key, "0");
        }
        user.addProperty("gender", "1");
        user.addProperty("phone", phone);
        user.addProperty("pwd", str(p, "pwd"));
        user.addProperty("roleId", roleId);
        user.addProperty("roleName", roleId.equals("1") ? "教师" : roleId.equals("3") ? "家长" : "学生");
        user.addProperty("workNo", str(p, "workNum"));
        user.addProperty("invisitCode", str(p, "invisitCode"));
        JsonObject school = s.rows("school").isEmpty() ? new JsonObject() : s.rows("school").get(0);
        for (String key : new String[] {"schId", "schName", "schLogo"}) {
            user.addProperty(key, str(school, key));
        }
        s.add("user", user);
        user.addProperty("userId", str(user, "id"));
        return shown(user);
    }

    /** Forgotten password: the SMS code ("validateCode") of the phone sets the new password. */
    static JsonElement resetPassword(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject user = s.find("user", "phone", str(p, "phone"));
        if (user == null) throw new CampusServer.Refused("该手机号未注册");
        if (str(p, "password").isEmpty()) throw new CampusServer.Refused("请输入新密码");
        useCode(s, str(p, "phone"), str(p, "validateCode"));
        user.addProperty("pwd", str(p, "password"));
        return new JsonObject();
    }

    /** The caller changes the password of its own phone; its session token ends. */
    static JsonElement changePassword(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject user = s.caller(p);
        if (!str(user, "phone").equals(str(p, "phone"))) throw new CampusServer.Refused("手机号与当前账号不符");
        if (str(p, "password").isEmpty()) throw new CampusServer.Refused("请输入新密码");
        user.addProperty("pwd", str(p, "password"));
        user.remove("token");
        return new JsonObject();
    }

    static JsonElement userByPhone(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject user = s.find("user", "phone", str(p, "vphone"));
        if (user == null) throw new CampusServer.Refused("该手机号的用户不存在");
        return shown(user);
    }

    /** The profile of vUserId when sent (anyone's homepage), else the caller's own. */
    static JsonElement personalInfo(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject user = str(p, "vUserId").isEmpty() ? s.caller(p) : s.find("user", "userId", str(p, "vUserId"));
        if (user == null) throw new CampusServer.Refused("用户不存在");
        return shown(user);
    }

    static JsonElement version(CampusServer s, JsonObject p) throws CampusServer.Refused {
        if (s.rows("versiongen").isEmpty()) throw new CampusServer.Refused("没有版本信息");
        return s.rows("versiongen").get(0);
    }

    /** The stored code must match; it is used up. */
    private static void useCode(CampusServer s, String phone, String code) throws CampusServer.Refused {
        if (code.isEmpty() || !code.equals(s.smsCode(phone))) throw new CampusServer.Refused("验证码错误");
        s.rows("smscode").remove(s.find("smscode", "phone", phone));
    }

    /** A user as answered: without password and session token. */
    private static JsonObject shown(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("pwd");
        copy.remove("token");
        return copy;
    }
}
