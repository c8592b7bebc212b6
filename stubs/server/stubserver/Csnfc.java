package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import stubserver.StubServer.Call;
import stubserver.StubServer.StubError;

/**
 * The card issuer's host for NFC card top-ups (/csnfc). A top-up is a Pay order of kind "nfc" for
 * a card the issuer knows (seed "nfccards": number and load key); once checkorder finds it paid it
 * becomes a load of that card, to be written (status 1). auth checks the card's MAC1 with the
 * card's key and answers the MAC2 the card's CREDIT FOR LOAD expects (status 5: authorised, not
 * confirmed); confirm checks the card's TAC and records the load as done (status 2). Loads paid
 * before the start are seed "nfcloads". A MAC is the first 4 bytes of HMAC-SHA256 under the card's
 * key over a label and the hex fields ({@link #mac}); a card computes the same.
 */
public class Csnfc {
    public static final int NOT_WRITABLE = 1035;
    public static final int BAD_MAC = 1036;
    public static final int BAD_AMOUNT = 1037;
    public static final String NFC = "nfc";

    /** A load of a card; its fields without transient are the CsnfcquancunrecordModel JSON. */
    public static class Load {
        public int id;
        public String orderid;
        public String cardno;
        public int qtype = 1;
        public int money;
        public int status = 1;
        public String creatat;
        transient String applyNum;
        transient JsonObject auth;
    }

    private final StubServer server;
    private final Map<String, String> keys = new HashMap<String, String>();
    /** tradeno of a pay order → the card it tops up. */
    private final Map<String, String> orderCards = new HashMap<String, String>();
    private final List<Load> loads = new ArrayList<Load>();
    private int applied;

    Csnfc(StubServer server) {
        this.server = server;
        for (JsonElement card : server.seed.getAsJsonArray("nfccards")) {
            keys.put(card.getAsJsonObject().get("cardno").getAsString(), card.getAsJsonObject().get("loadkey").getAsString());
        }
        for (JsonElement seeded : server.seed.getAsJsonArray("nfcloads")) {
            JsonObject load = seeded.getAsJsonObject();
            add(load.get("cardno").getAsString(), load.get("orderid").getAsString(), load.get("money").getAsInt());
        }
        server.route("POST", "/csnfc/alipay", call -> server.pay.alipay(order(call, "alipay")));
        server.route("POST", "/csnfc/wxpay", call -> server.pay.wxpay(order(call, "wxpay")));
        server.route("POST", "/csnfc/checkorder", this::checkOrder);
        server.route("GET", "/csnfc/quancunrecordlist", this::list);
        server.route("POST", "/csnfc/auth", this::auth);
        server.route("POST", "/csnfc/confirm", this::confirm);
    }

    /** The loads of a card, newest first. */
    public List<Load> loads(String cardno) {
        List<Load> found = new ArrayList<Load>();
        for (Load load : loads) {
            if (load.cardno.equals(cardno)) {
                found.add(load);
            }
        }
        Collections.reverse(found);
        return found;
    }

    /** The card's load key (hex), as the issuer gave it to the card. */
    public String key(String cardno) {
        return keys.get(cardno);
    }

    /** HMAC-SHA256 under the hex key over the label and fields, first 4 bytes as 8 hex digits. */
    public static String mac(String key, String label, String... fields) {
        try {
            Mac hmac = Mac.getInstance("HmacSHA256");
            hmac.init(new SecretKeySpec(key.getBytes(StandardCharsets.US_ASCII), "HmacSHA256"));
            hmac.update(label.getBytes(StandardCharsets.US_ASCII));
            for (String field : fields) {
                hmac.update(field.toUpperCase().getBytes(StandardCharsets.US_ASCII));
            }
            byte[] out = hmac.doFinal();
            return String.format("%02X%02X%02X%02X", out[0], out[1], out[2], out[3]);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private Load add(String cardno, String orderid, int money) {
        Load load = new Load();
        load.id = loads.size() + 1;
        load.cardno = cardno;
        load.orderid = orderid;
        load.money = money;
        load.creatat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        loads.add(load);
        return load;
    }

    private Pay.Order order(Call call, String channel) throws StubError {
        String cardno = call.required("cardno");
        if (key(cardno) == null) {
            throw new StubError(404, 404, "unknown card");
        }
        Pay.Order order = server.pay.create(call.requiredInt("amount"), channel, NFC);
        orderCards.put(order.tradeno, cardno);
        return order;
    }

    private Object checkOrder(Call call) throws StubError {
        Pay.Order order = server.pay.find(call.required("tradeno"), call.required("paychannel"));
        String cardno = call.required("cardno");
        if (!cardno.equals(orderCards.get(order.tradeno))) {
            throw new StubError(404, 404, "no such order for this card");
        }
        if (!server.pay.settle(order)) {
            throw new StubError(Pay.ORDER_UNPAID, "order not paid");
        }
        if (load(cardno, order.tradeno) == null) {
            add(cardno, order.tradeno, order.amount);
        }
        return Users.ok();
    }

    /** type -1: all loads of the card; 0: those still to be written (status 1 or 5). */
    private Object list(Call call) throws StubError {
        int type = call.requiredInt("type");
        List<Load> found = new ArrayList<Load>();
        for (Load load : loads(call.required("cardno"))) {
            if (type == -1 || load.status == 1 || load.status == 5) {
                found.add(load);
            }
        }
        return found;
    }

    private Load load(String cardno, String orderid) {
        for (Load load : loads) {
            if (load.cardno.equals(cardno) && load.orderid.equals(orderid)) {
                return load;
            }
        }
        return null;
    }

    private static String field(JsonObject body, String name) throws StubError {
        JsonElement value = body.get(name);
        if (value == null || value.isJsonNull() || value.getAsString().isEmpty()) {
            throw new StubError(400, 400, "Missing the required field '" + name + "'");
        }
        return value.getAsString();
    }

    private Load writable(JsonObject body) throws StubError {
        Load load = load(field(body, "cardno"), field(body, "orderid"));
        if (load == null || (load.status != 1 && load.status != 5)) {
            throw new StubError(NOT_WRITABLE, "no load to write");
        }
        return load;
    }

    /** Checks MAC1 of the card's INITIALIZE FOR LOAD and answers MAC2 for its CREDIT FOR LOAD. */
    private Object auth(Call call) throws StubError {
        JsonObject body = JsonParser.parseString(call.body).getAsJsonObject();
        Load load = writable(body);
        String amount = field(body, "amount");
        if (Long.parseLong(amount, 16) != load.money) {
            throw new StubError(BAD_AMOUNT, "amount is not the load's");
        }
        String key = key(load.cardno);
        String rand = field(body, "randomNum");
        String serial = field(body, "transNum");
        if (!mac(key, "MAC1", rand, serial, field(body, "balance"), amount).equalsIgnoreCase(field(body, "mac1"))) {
            throw new StubError(BAD_MAC, "MAC1 is wrong");
        }
        load.status = 5;
        load.applyNum = String.format("%04d%04d", load.id, ++applied);
        load.auth = body;
        JsonObject answer = new JsonObject();
        answer.addProperty("applyNum", load.applyNum);
        answer.addProperty("mac2", mac(key, "MAC2", rand, serial, amount, field(body, "date"), field(body, "time")));
        answer.addProperty("date", field(body, "date"));
        answer.addProperty("time", field(body, "time"));
        return answer;
    }

    /** Checks the TAC of the card's credit against the authorised load and records it done. */
    private Object confirm(Call call) throws StubError {
        JsonObject body = JsonParser.parseString(call.body).getAsJsonObject();
        Load load = load(field(body, "cardno"), field(body, "orderid"));
        if (load == null || load.applyNum == null || !load.applyNum.equals(field(body, "certApplyNum"))) {
            throw new StubError(NOT_WRITABLE, "no such authorised load");
        }
        if (load.status == 2) {
            return Users.ok();
        }
        String tac = mac(key(load.cardno), "TAC", field(body, "nowBalance"), field(load.auth, "transNum"),
                field(load.auth, "amount"), field(load.auth, "date"), field(load.auth, "time"));
        if (!tac.equalsIgnoreCase(field(body, "authCodeTAC"))) {
            throw new StubError(BAD_MAC, "TAC is wrong");
        }
        load.status = 2;
        return Users.ok();
    }
}
