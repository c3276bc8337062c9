/*
 * Stores an unpaid NOTPAY order for a known goods row whose amount equals its newPrice, then
 * answers with a prepay that names that order.
 */
package campusserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.UUID;

import static campusserver.CampusServer.str;

/**
 * Own rule of the flea market: WeChat Pay's unified order. Nothing can pay here, so the order of a
 * goods row ("tradegoodsgen") is stored unpaid ("weixinorder", trade_state NOTPAY) and answered
 * unpaid: the prepay the app hands to WeChat Pay names that unpaid order.
 */
final class FleaRules {

    static void register(CampusServer s) {
        s.rules.put("weixin/unifiedorder", FleaRules::unifiedOrder);
    }

    static JsonElement unifiedOrder(CampusServer s, JsonObject p) throws CampusServer.Refused {
        JsonObject user = s.caller(p), goods = s.find("tradegoodsgen", "id", str(p, "id"));
        if (goods == null) throw new CampusServer.Refused("商品不存在");
        if (str(p, "trade_no").isEmpty()) throw new CampusServer.Refused("订单号不能为空");
        try {
            if (new BigDecimal(str(p, "amount")).compareTo(new BigDecimal(str(goods, "newPrice"))) != 0) {
                throw new CampusServer.Refused("订单金额与商品价格不符");
            }
        } catch (NumberFormatException e) {
            throw new CampusServer.Refused("订单金额不正确");
        }
        JsonObject order = new JsonObject();
        order.addProperty("goodsId", str(goods, "id"));
        order.addProperty("trade_no", str(p, "trade_no"));
        order.addProperty("body", str(p, "body"));
        order.addProperty("subject", str(p, "subject"));
        order.addProperty("amount", str(p, "amount"));
        order.addProperty("buyerId", str(user, "userId"));
        order.addProperty("prepay_id", "unpaid-" + UUID.randomUUID());
        order.addProperty("trade_state", "NOTPAY");
        s.add("weixinorder", order);
        JsonObject prepay = new JsonObject();
        // Blank appid, mch_id and signs, unlike a real WeChat Pay prepay, which is signed.
        prepay.addProperty("appid", "");
        prepay.addProperty("mch_id", "");
        prepay.addProperty("prepay_id", str(order, "prepay_id"));
        prepay.addProperty("nonce_str", UUID.randomUUID().toString().replace("-", ""));
        prepay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        prepay.addProperty("sign", "");
        prepay.addProperty("appSgin", "");
        prepay.addProperty("packages", "Sign=WXPay");
        prepay.addProperty("trade_state", "NOTPAY");
        return prepay;
    }
}
