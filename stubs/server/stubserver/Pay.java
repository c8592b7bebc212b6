package stubserver;

import com.alipay.sdk.app.PayTask;
import com.cmcc.wallet.openpay.MocamOpenPayManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Call;
import stubserver.StubServer.StubError;
import stubserver.Users.User;

/**
 * The wallet: pay channels (seed "paychannels"), pay orders, the balance, WeChat binding,
 * withdrawals, frozen orders (seed "frozenorders") and coupons (seed "coupons").
 * An order is created unpaid. checkorder settles it the way a backend asks its pay provider: the
 * channel's billing stand-in tells whether it paid the trade (they pay only when a test's own
 * call sets them paid; the BCS bank page never pays). A paid top-up raises the balance once.
 * A bound WeChat account is known by its openid, which also names it (WeChat's profile can't be
 * had). A withdrawal is applied for under audit and holds its amount as transfersamount until handled;
 * while one is in progress, top-ups and new withdrawals are refused (1031), and after one done
 * today a new one is refused (1030).
 */
public class Pay {
    public static final int NOT_ENOUGH_MONEY = 1009;
    public static final int WITHDRAW_TODAY = 1030;
    public static final int WITHDRAW_AUDITING = 1031;
    public static final int ORDER_UNPAID = 1040;

    public static final String UNPAID = "unpaid";
    public static final String PAID = "paid";
    public static final String RECHARGE = "recharge";

    /** A pay order of a user. */
    public static class Order {
        public String tradeno;
        public String uno;
        public int amount;
        public String channel;
        public String kind;
        public String state = UNPAID;
        public String creatat;
        public String paidat;
    }

    /** A withdrawal; its fields are the TransfersRecordModel JSON. status 1 under audit, 2 paid out, 3 failed, 4 audit passed, 5 audit failed. */
    public static class Withdrawal {
        public int id;
        public String uno;
        public String tradeno;
        public String paychannel;
        public int amount;
        public int tradeamount;
        public int poundage;
        public String openid;
        public String account;
        public String realname;
        public int status = 1;
        public String transferat;
        public String paymentat;
        public String handat;
        public String remark;
        public String errcodedes;
    }

    private final StubServer server;
    private final Map<String, List<Order>> orders = new HashMap<String, List<Order>>();
    private final Map<String, List<Withdrawal>> withdrawals = new HashMap<String, List<Withdrawal>>();
    private final Map<String, JsonObject> wechat = new HashMap<String, JsonObject>();
    private int serial;

    Pay(StubServer server) {
        this.server = server;
        for (JsonObject frozen : server.seeded("frozenorders", null)) {
            User user = server.users.byPhone(frozen.get("phoneno").getAsString());
            user.frozenamount += frozen.get("amount").getAsInt();
        }
        server.route("GET", "/pay/payconfig", this::payConfig);
        server.route("POST", "/pay/alipay", call -> alipay(order(call, "alipay")));
        server.route("POST", "/pay/wxpay", call -> wxpay(order(call, "wxpay")));
        server.route("POST", "/pay/cmpay", call -> cmpay(order(call, "cmpay")));
        server.route("POST", "/pay/bcspay", call -> bcspay(order(call, "bcspay")));
        server.route("GET", "/pay/bcspage", call -> find(call.required("tradeno"), "bcspay"));
        server.route("POST", "/pay/checkorder", this::checkOrder);
        server.route("GET", "/users/balance", this::balance);
        server.route("GET", "/users/thirduserauth", this::thirdUserAuth);
        server.route("POST", "/users/setthirduserauth", this::setThirdUserAuth);
        server.route("POST", "/users/logoutthirduserauth", this::logoutThirdUserAuth);
        server.route("POST", "/pay/transfers", this::transfer);
        server.route("GET", "/pay/transferslist", call -> StubServer.page(newestFirst(withdrawals(server.users.currentUser().uno)), call.integer("offset"), call.integer("limit")));
        server.route("GET", "/pay/transfersinfo", this::transferInfo);
        server.route("GET", "/pay/frozenorder", call -> StubServer.page(server.seeded("frozenorders", server.users.currentUser().phoneno), call.integer("offset"), call.integer("limit")));
        server.route("GET", "/concessionary/getconcessionarylist", this::coupons);
    }

    /** The orders of a user, oldest first. */
    public List<Order> orders(String uno) {
        List<Order> list = orders.get(uno);
        if (list == null) {
            orders.put(uno, list = new ArrayList<Order>());
        }
        return list;
    }

    /** The withdrawals of a user, oldest first. */
    public List<Withdrawal> withdrawals(String uno) {
        List<Withdrawal> list = withdrawals.get(uno);
        if (list == null) {
            withdrawals.put(uno, list = new ArrayList<Withdrawal>());
        }
        return list;
    }

    /** Creates an unpaid order of the current user; 1031 while a withdrawal is in progress. */
    public Order create(int amount, String channel, String kind) throws StubError {
        User user = server.users.currentUser();
        if (amount <= 0) {
            throw new StubError(400, 400, "amount must be positive");
        }
        for (Withdrawal withdrawal : withdrawals(user.uno)) {
            if (withdrawal.status == 1 || withdrawal.status == 4) {
                throw new StubError(WITHDRAW_AUDITING, "a withdrawal is under audit");
            }
        }
        Order order = new Order();
        order.tradeno = String.format("T%d%04d", System.currentTimeMillis(), ++serial);
        order.uno = user.uno;
        order.amount = amount;
        order.channel = channel;
        order.kind = kind;
        order.creatat = now();
        orders(user.uno).add(order);
        return order;
    }

    /** The current user's order of that channel; 404 when there is none. */
    public Order find(String tradeno, String channel) throws StubError {
        for (Order order : orders(server.users.currentUser().uno)) {
            if (order.tradeno.equals(tradeno) && order.channel.equals(channel)) {
                return order;
            }
        }
        throw new StubError(404, 404, "no such order");
    }

    /** Asks the channel whether it paid an unpaid order; a paid top-up raises the balance. */
    public boolean settle(Order order) throws StubError {
        if (UNPAID.equals(order.state) && channelPaid(order)) {
            order.state = PAID;
            order.paidat = now();
            if (RECHARGE.equals(order.kind)) {
                server.users.currentUser().balance += order.amount;
            }
        }
        return PAID.equals(order.state);
    }

    private static boolean channelPaid(Order order) {
        switch (order.channel) {
            case "alipay":
                return PayTask.hasPaid(order.tradeno);
            case "wxpay":
                return WXAPIFactory.hasPaid(prepayId(order));
            case "cmpay":
                return MocamOpenPayManager.getInstance().hasPaid(order.tradeno);
            default:
                return false;
        }
    }

    private static String prepayId(Order order) {
        return "wx" + order.tradeno;
    }

    private Order order(Call call, String channel) throws StubError {
        return create(call.requiredInt("amount"), channel, RECHARGE);
    }

    Object alipay(Order order) {
        JsonObject answer = new JsonObject();
        answer.addProperty("tradeno", order.tradeno);
        // The urlparam holds only the trade number, the amount in yuan (1234 cents gives 12.34)
        // and the kind, unlike a real Alipay app order string, which also carries app_id, method,
        // biz_content and the merchant's sign.
        answer.addProperty("urlparam", "out_trade_no=" + order.tradeno + "&total_amount=" + order.amount / 100.0 + "&subject=" + order.kind);
        return answer;
    }

    Object wxpay(Order order) {
        JsonObject channel = channel("wxpay");
        JsonObject answer = new JsonObject();
        answer.addProperty("tradeno", order.tradeno);
        answer.addProperty("appid", channel.get("appid").getAsString());
        answer.addProperty("partnerid", channel.get("partnerid").getAsString());
        answer.addProperty("prepayid", prepayId(order));
        answer.addProperty("noncestr", Long.toHexString(Double.doubleToLongBits(Math.random())));
        answer.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // The answer carries no sign field, unlike the parameters a backend gives for a WeChat Pay
        // app request, which include a signature over the other fields that the WeChat app checks.
        answer.addProperty("package", "Sign=WXPay");
        return answer;
    }

    private Object cmpay(Order order) {
        JsonObject answer = new JsonObject();
        answer.addProperty("tradeno", order.tradeno);
        answer.addProperty("payparam", "tradeno=" + order.tradeno + "&amount=" + order.amount);
        return answer;
    }

    private Object bcspay(Order order) {
        JsonObject answer = new JsonObject();
        answer.addProperty("tradeno", order.tradeno);
        answer.addProperty("webpayurl", server.basePath() + "/pay/bcspage?tradeno=" + order.tradeno);
        answer.addProperty("synchronotifyurl", server.basePath() + "/pay/bcsreturn?tradeno=" + order.tradeno);
        return answer;
    }

    private Object checkOrder(Call call) throws StubError {
        if (!settle(find(call.required("tradeno"), call.required("paychannel")))) {
            throw new StubError(ORDER_UNPAID, "order not paid");
        }
        return Users.ok();
    }

    /** Channels of the seed; type -1 gives all, another type those that list it. */
    private Object payConfig(Call call) throws StubError {
        int type = call.requiredInt("type");
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject channel : server.seeded("paychannels", null)) {
            for (JsonElement listed : channel.getAsJsonArray("types")) {
                if (type == -1 || listed.getAsInt() == type) {
                    found.add(channel);
                    break;
                }
            }
        }
        return found;
    }

    private JsonObject channel(String payno) {
        for (JsonObject channel : server.seeded("paychannels", null)) {
            if (channel.get("payno").getAsString().equals(payno)) {
                return channel;
            }
        }
        throw new IllegalStateException("no channel " + payno + " in the seed");
    }

    private Object balance(Call call) throws StubError {
        User user = server.users.currentUser();
        JsonObject answer = new JsonObject();
        answer.addProperty("balance", user.balance);
        answer.addProperty("frozenamount", user.frozenamount);
        answer.addProperty("transfersamount", user.transfersamount);
        answer.addProperty("givenbalance", user.givenbalance);
        return answer;
    }

    private Object thirdUserAuth(Call call) throws StubError {
        JsonObject bound = wechat.get(server.users.currentUser().uno + "/" + call.required("channel"));
        if (bound == null) {
            throw new StubError(StubServer.NO_MORE_DATA, "not bound");
        }
        return bound;
    }

    private Object setThirdUserAuth(Call call) throws StubError {
        User user = server.users.currentUser();
        JsonObject bound = new JsonObject();
        bound.addProperty("uno", user.uno);
        bound.addProperty("openid", call.required("openid"));
        bound.addProperty("nickname", call.required("openid"));
        bound.addProperty("accounttype", call.required("channel"));
        bound.addProperty("creatat", now());
        call.required("accesstoken");
        wechat.put(user.uno + "/" + call.required("channel"), bound);
        return Users.ok();
    }

    private Object logoutThirdUserAuth(Call call) throws StubError {
        String key = server.users.currentUser().uno + "/" + call.required("channel");
        JsonObject bound = wechat.get(key);
        if (bound == null || !bound.get("openid").getAsString().equals(call.param("openid"))) {
            throw new StubError(404, 404, "not bound");
        }
        wechat.remove(key);
        return Users.ok();
    }

    private Object transfer(Call call) throws StubError {
        User user = server.users.currentUser();
        String channel = call.required("paychannel");
        int amount = call.requiredInt("amount");
        JsonObject bound = wechat.get(user.uno + "/" + channel);
        if (bound == null) {
            throw new StubError(400, 400, "no account bound for " + channel);
        }
        String today = now().substring(0, 10);
        for (Withdrawal withdrawal : withdrawals(user.uno)) {
            if (withdrawal.status == 1 || withdrawal.status == 4) {
                throw new StubError(WITHDRAW_AUDITING, "a withdrawal is under audit");
            }
            if (withdrawal.status == 2 && withdrawal.transferat.startsWith(today)) {
                throw new StubError(WITHDRAW_TODAY, "already withdrawn today");
            }
        }
        if (amount <= 0 || amount > user.balance - user.transfersamount) {
            throw new StubError(NOT_ENOUGH_MONEY, "not enough money");
        }
        Withdrawal withdrawal = new Withdrawal();
        withdrawal.id = ++serial;
        withdrawal.uno = user.uno;
        withdrawal.tradeno = String.format("W%d%04d", System.currentTimeMillis(), withdrawal.id);
        withdrawal.paychannel = channel;
        withdrawal.amount = amount;
        withdrawal.openid = bound.get("openid").getAsString();
        withdrawal.account = withdrawal.openid;
        withdrawal.realname = user.realname;
        withdrawal.transferat = now();
        withdrawals(user.uno).add(withdrawal);
        user.transfersamount += amount;
        return Users.ok();
    }

    private Object transferInfo(Call call) throws StubError {
        String tradeno = call.required("tradeno");
        for (Withdrawal withdrawal : withdrawals(server.users.currentUser().uno)) {
            if (withdrawal.tradeno.equals(tradeno)) {
                return withdrawal;
            }
        }
        throw new StubError(404, 404, "no such withdrawal");
    }

    /** The current user's coupons; isuse -1 gives all, 0 the unused, 1 the used. */
    private Object coupons(Call call) throws StubError {
        Integer isuse = call.integer("isuse");
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject coupon : server.seeded("coupons", server.users.currentUser().phoneno)) {
            if (isuse == null || isuse == -1 || coupon.get("isuse").getAsInt() == isuse) {
                found.add(coupon);
            }
        }
        return StubServer.page(found, call.integer("offset"), call.integer("limit"));
    }

    private static <T> List<T> newestFirst(List<T> list) {
        List<T> copy = new ArrayList<T>(list);
        Collections.reverse(copy);
        return copy;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
