package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import stubserver.StubServer.Call;
import stubserver.StubServer.StubError;
import stubserver.Users.User;

/**
 * A user's trade records, computed from what the other handlers hold: paid top-up orders (Pay,
 * type 1), rides of the cards bound to the user (Cards, type 2), withdrawals that did not fail
 * (Pay, type 3) and refunds (type 4), which are the user's review orders of a ride that ended
 * refunded. Type 0 or -1 lists them all; lists are newest first, paged by offset/limit.
 * A review order is a ride's complaint: the seed's ("revieworders") or one sent with the ride's
 * trade numbers, which starts under review (status 1; 2 refunded, 3 rejected); a ride has one.
 * Pass purchases, pass rides and special-card insurance fees are seed records of a phone
 * ("ticketorders", "ticketrides", "secureorders"), found by their order number (refundno).
 */
public class Trades {
    public static final int RECHARGE = 1;
    public static final int RIDE = 2;
    public static final int WITHDRAWAL = 3;
    public static final int REFUND = 4;

    private final StubServer server;
    /** Review orders as kept: phoneno, id, content, status, handremark, handat, creatat, refundno (the ride's outtradeno). */
    private final List<JsonObject> reviews = new ArrayList<JsonObject>();

    Trades(StubServer server) {
        this.server = server;
        for (JsonElement element : server.seed.getAsJsonArray("revieworders")) {
            reviews.add(element.getAsJsonObject().deepCopy());
        }
        server.route("GET", "/pay/traderecordlist",
                call -> StubServer.page(records(call.requiredInt("tradetype")), call.integer("offset"), call.integer("limit")));
        server.route("GET", "/pay/rechargeinfo", this::rechargeInfo);
        server.route("GET", "/pay/completerecordinfo", call -> rideInfo(ride(call.required("outtradeno"))));
        server.route("GET", "/pay/revieworderlist", this::reviewList);
        server.route("POST", "/complaints/checkcomplaints", call -> {
            reviewable(call);
            return Users.ok();
        });
        server.route("GET", "/pay/cardsecuremoneyinfo", call -> seeded("secureorders", call.required("outtradeno")));
        server.route("GET", "/ticket/payticketrecordinfo", call -> {
            call.required("token");
            return seeded("ticketrides", call.required("outtradeno"));
        });
        server.route("GET", "/ticket/rechargeticketinfo", call -> {
            call.required("token");
            return seeded("ticketorders", call.required("outtradeno"));
        });
    }

    /** The current user's trade records of a type, newest first. */
    private List<JsonObject> records(int type) throws StubError {
        User user = server.users.currentUser();
        List<JsonObject> found = new ArrayList<JsonObject>();
        List<Pay.Order> orders = server.pay.orders(user.uno);
        for (int i = 0; i < orders.size(); i++) {
            Pay.Order order = orders.get(i);
            if (Pay.RECHARGE.equals(order.kind) && Pay.PAID.equals(order.state)) {
                found.add(record(RECHARGE, i, order.tradeno, order.tradeno, order.amount, 1, "Top-up by " + order.channel, order.paidat));
            }
        }
        for (String cardno : server.cards.boundTo(user)) {
            int card = server.cards.card(cardno).get("id").getAsInt();
            for (JsonObject ride : server.cards.rides(cardno)) {
                JsonObject record = record(RIDE, card * 10000 + ride.get("id").getAsInt(), ride.get("tradeno").getAsString(),
                        ride.get("outtradeno").getAsString(), ride.get("price").getAsInt(), 0, describe(ride), ride.get("getoffat").getAsString());
                record.addProperty("oriprice", ride.get("oldprice").getAsInt());
                record.addProperty("rideat", ride.get("getonat").getAsString());
                found.add(record);
            }
        }
        List<Pay.Withdrawal> withdrawals = server.pay.withdrawals(user.uno);
        for (int i = 0; i < withdrawals.size(); i++) {
            Pay.Withdrawal withdrawal = withdrawals.get(i);
            if (withdrawal.status != 3 && withdrawal.status != 5) {
                found.add(record(WITHDRAWAL, i, withdrawal.tradeno, withdrawal.tradeno, withdrawal.amount, 0,
                        "Withdrawal to " + withdrawal.paychannel, withdrawal.transferat));
            }
        }
        for (JsonObject review : own(user)) {
            if (review.get("status").getAsInt() == 2) {
                JsonObject ride = ride(review.get("refundno").getAsString());
                found.add(record(REFUND, review.get("id").getAsInt(), ride.get("tradeno").getAsString(),
                        ride.get("outtradeno").getAsString(), ride.get("price").getAsInt(), 1,
                        review.get("handremark").getAsString(), review.get("handat").getAsString()));
            }
        }
        List<JsonObject> typed = new ArrayList<JsonObject>();
        for (JsonObject record : found) {
            if (type <= 0 || record.get("tradetype").getAsInt() == type) {
                typed.add(record);
            }
        }
        typed.sort((a, b) -> b.get("creatat").getAsString().compareTo(a.get("creatat").getAsString()));
        return typed;
    }

    /** A TradeRecordModel JSON; its id is unique across types. */
    private static JsonObject record(int type, int serial, String tradeno, String outtradeno, int amount, int isplus,
                                     String desc, String at) {
        JsonObject record = new JsonObject();
        record.addProperty("id", type * 1000000 + serial);
        record.addProperty("tradeno", tradeno);
        record.addProperty("outtradeno", outtradeno);
        record.addProperty("amount", amount);
        record.addProperty("isplus", isplus);
        record.addProperty("tradetype", type);
        record.addProperty("productdesc", desc);
        record.addProperty("creatat", at);
        return record;
    }

    private Object rechargeInfo(Call call) throws StubError {
        String tradeno = call.required("outtradeno");
        for (Pay.Order order : server.pay.orders(server.users.currentUser().uno)) {
            if (order.tradeno.equals(tradeno) && Pay.RECHARGE.equals(order.kind) && Pay.PAID.equals(order.state)) {
                JsonObject info = new JsonObject();
                info.addProperty("amount", order.amount);
                info.addProperty("paychannel", order.channel);
                info.addProperty("creatat", order.paidat);
                info.addProperty("thirdorder", order.channel + "-" + order.tradeno);
                return info;
            }
        }
        throw new StubError(404, 404, "no such top-up");
    }

    /** The ride of that outtradeno on any issued card; 404 when there is none. */
    private JsonObject ride(String outtradeno) throws StubError {
        for (JsonElement card : server.seed.getAsJsonArray("cards")) {
            String cardno = card.getAsJsonObject().get("cardno").getAsString();
            for (JsonObject ride : server.cards.rides(cardno)) {
                if (ride.get("outtradeno").getAsString().equals(outtradeno)) {
                    JsonObject found = ride.deepCopy();
                    found.addProperty("maincardno", cardno);
                    return found;
                }
            }
        }
        throw new StubError(404, 404, "no such ride");
    }

    /** A CompleteRecordModel JSON of a ride: its record, the discount given and a description. */
    private static JsonObject rideInfo(JsonObject ride) {
        ride.addProperty("givemoney", ride.get("oldprice").getAsInt() - ride.get("price").getAsInt());
        ride.addProperty("productdesc", describe(ride));
        return ride;
    }

    private static String describe(JsonObject ride) {
        return ride.get("linename").getAsString() + " " + ride.get("upstationname").getAsString() + " - "
                + ride.get("downstationname").getAsString();
    }

    /** The user's review orders, newest first. */
    private List<JsonObject> own(User user) {
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject review : reviews) {
            if (review.get("phoneno").getAsString().equals(user.phoneno)) {
                found.add(0, review);
            }
        }
        return found;
    }

    /** The RevieworderModel JSONs of the user: each with its ride and the card company. */
    private Object reviewList(Call call) throws StubError {
        JsonObject service = server.seed.getAsJsonObject("service");
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject review : own(server.users.currentUser())) {
            JsonObject ride = ride(review.get("refundno").getAsString());
            JsonObject answer = review.deepCopy();
            answer.addProperty("orderid", ride.get("tradeno").getAsString());
            answer.addProperty("moneycount", ride.get("price").getAsInt());
            answer.addProperty("isplus", 0);
            answer.addProperty("fcontent", describe(ride));
            answer.addProperty("fcreatat", ride.get("getonat").getAsString());
            answer.addProperty("logo", service.get("servicelog").getAsString());
            answer.addProperty("cname", service.get("servicename").getAsString());
            found.add(answer);
        }
        return StubServer.page(found, call.integer("offset"), call.integer("limit"));
    }

    /** The ride a complaint names, if it can still be reviewed: 1014 when it has a review order. */
    private JsonObject reviewable(Call call) throws StubError {
        JsonObject ride = ride(call.required("outtradeno"));
        if (!ride.get("tradeno").getAsString().equals(call.required("tradeno"))) {
            throw new StubError(404, 404, "no such ride");
        }
        for (JsonObject review : reviews) {
            if (review.get("refundno").getAsString().equals(ride.get("outtradeno").getAsString())) {
                throw new StubError(Cards.CONFLICT, "a review of this ride was applied for");
            }
        }
        return ride;
    }

    /** A ride's complaint (type 0 with its trade numbers, sent on by {@link Complaints}) as a review order. */
    Object addReview(Call call) throws StubError {
        User user = server.users.currentUser();
        JsonObject ride = reviewable(call);
        JsonObject review = new JsonObject();
        review.addProperty("phoneno", user.phoneno);
        review.addProperty("id", reviews.size() + 1);
        review.addProperty("content", call.required("content"));
        review.addProperty("status", 1);
        review.addProperty("creatat", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        review.addProperty("refundno", ride.get("outtradeno").getAsString());
        reviews.add(review);
        return Users.ok();
    }

    /** The current user's seed record under key with that order number, with the company's logo, name and city. */
    private JsonObject seeded(String key, String refundno) throws StubError {
        User user = server.users.currentUser();
        JsonObject service = server.seed.getAsJsonObject("service");
        for (JsonElement element : server.seed.getAsJsonArray(key)) {
            JsonObject record = element.getAsJsonObject();
            if (record.get("phoneno").getAsString().equals(user.phoneno) && record.get("refundno").getAsString().equals(refundno)) {
                JsonObject answer = record.deepCopy();
                answer.addProperty("logo", service.get("servicelog").getAsString());
                answer.addProperty("cname", service.get("servicename").getAsString());
                answer.addProperty("cityname", service.get("cityname").getAsString());
                return answer;
            }
        }
        throw new StubError(404, 404, "no such record");
    }
}
