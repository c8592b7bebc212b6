package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer.Call;
import stubserver.StubServer.StubError;
import stubserver.Users.User;

/**
 * Passes: those on sale (seed "tickets"), split into the user's city's (its area, else the
 * service's city) and the others; the user's own passes, one for each of its purchases (seed
 * "ticketorders"), with the rides taken on it (seed "ticketrides") counted off the rides it holds
 * (9999 is unlimited); and the rides of the user's passes of one kind as trade records, newest
 * first, before a record id when one is given.
 */
public class Tickets {
    static final int UNLIMITED = 9999;

    private final StubServer server;

    Tickets(StubServer server) {
        this.server = server;
        server.route("GET", "/ticket/ticketlist", this::onSale);
        server.route("GET", "/ticket/myticketlist", this::mine);
        server.route("GET", "/ticket/ticketrecordlist", this::records);
    }

    private Object onSale(Call call) throws StubError {
        User user = server.users.currentUser();
        int city = user.citycode != null ? user.citycode : server.seed.getAsJsonObject("service").get("citycode").getAsInt();
        JsonArray local = new JsonArray();
        JsonArray nonlocal = new JsonArray();
        for (JsonElement ticket : server.seed.getAsJsonArray("tickets")) {
            (ticket.getAsJsonObject().get("citycode").getAsInt() == city ? local : nonlocal).add(ticket);
        }
        JsonObject answer = new JsonObject();
        answer.add("localticket", local);
        answer.add("nonlocalticket", nonlocal);
        return answer;
    }

    private static JsonObject ticket(JsonArray tickets, int id) {
        for (JsonElement ticket : tickets) {
            if (ticket.getAsJsonObject().get("id").getAsInt() == id) {
                return ticket.getAsJsonObject();
            }
        }
        throw new IllegalStateException("no ticket " + id + " in the seed");
    }

    /** The rides taken on a purchase. */
    private List<JsonObject> rides(String phone, String refundno) {
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject ride : server.seeded("ticketrides", phone)) {
            if (ride.get("orderid").getAsString().equals(refundno)) {
                found.add(ride);
            }
        }
        return found;
    }

    /** MyTicketRecordModel JSONs of the user's purchases. */
    private Object mine(Call call) throws StubError {
        User user = server.users.currentUser();
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject order : server.seeded("ticketorders", user.phoneno)) {
            JsonObject ticket = ticket(server.seed.getAsJsonArray("tickets"), order.get("ticketid").getAsInt());
            int used = 0;
            for (JsonObject ride : rides(user.phoneno, order.get("refundno").getAsString())) {
                used += ride.get("count").getAsInt();
            }
            int valid = order.get("validcount").getAsInt();
            JsonObject pass = new JsonObject();
            pass.addProperty("id", found.size() + 1);
            pass.addProperty("ticketid", ticket.get("id").getAsInt());
            pass.addProperty("tickettype", order.get("tickettype").getAsInt());
            pass.addProperty("validcount", valid);
            pass.addProperty("usecount", used);
            pass.addProperty("surpluscount", valid == UNLIMITED ? UNLIMITED : valid - used);
            pass.addProperty("daylimit", ticket.get("daylimit").getAsInt());
            pass.addProperty("fcartoonid", ticket.get("cartoonid").getAsInt());
            pass.addProperty("cname", ticket.get("cartoonname").getAsString());
            pass.addProperty("citycode", ticket.get("citycode").getAsInt());
            for (String name : new String[]{"beginat", "endat", "securecompany", "creatat"}) {
                pass.add(name, order.get(name));
            }
            pass.add("price", order.get("price"));
            pass.add("securemoney", order.get("securemoney"));
            found.add(pass);
        }
        if (found.isEmpty()) {
            throw new StubError(StubServer.NO_MORE_DATA, "no passes");
        }
        return found;
    }

    /** TradeRecordModel JSONs of the rides on the user's passes of that kind. */
    private Object records(Call call) throws StubError {
        User user = server.users.currentUser();
        int ticketid = call.requiredInt("ticketid");
        Integer lastid = call.integer("lastid");
        List<JsonObject> found = new ArrayList<JsonObject>();
        List<JsonObject> rides = server.seeded("ticketrides", user.phoneno);
        for (JsonObject order : server.seeded("ticketorders", user.phoneno)) {
            if (order.get("ticketid").getAsInt() != ticketid) {
                continue;
            }
            for (JsonObject ride : rides(user.phoneno, order.get("refundno").getAsString())) {
                int id = rides.indexOf(ride) + 1;
                if (lastid == null || lastid <= 0 || id < lastid) {
                    JsonObject record = new JsonObject();
                    record.addProperty("id", id);
                    record.add("tradeno", ride.get("refundno"));
                    record.add("outtradeno", ride.get("refundno"));
                    record.addProperty("amount", 0);
                    record.addProperty("isplus", 0);
                    record.addProperty("tradetype", Trades.RIDE);
                    record.addProperty("productdesc", ride.get("linename").getAsString() + " " + ride.get("upstationname").getAsString()
                            + " - " + ride.get("downstationname").getAsString());
                    record.add("rideat", ride.get("getonat"));
                    record.add("creatat", ride.get("creatat"));
                    found.add(record);
                }
            }
        }
        found.sort((a, b) -> b.get("id").getAsInt() - a.get("id").getAsInt());
        return StubServer.page(found, 0, call.integer("limit"));
    }
}
