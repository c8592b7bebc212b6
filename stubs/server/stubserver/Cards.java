package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Call;
import stubserver.StubServer.StubError;

/**
 * Transit cards. The issued cards come from the seed ("cards": number, name, type, balance, loss
 * status, with their ride records and annual checks). A user binds a card with an SMS code of type
 * 7 sent to the phone given; a card is bound to one user at a time. Bound cards, rides and checks
 * are listed newest first and paged by offset/limit; a card is reported lost (type 1) or found
 * (type 2). Rides stay plain records (the seed's JSON) that other handlers read through
 * {@link #rides}.
 */
public class Cards {
    public static final int NO_SUCH_CARD = 1011;
    public static final int CONFLICT = 1014;
    /** Card status: in use, reported lost. */
    public static final int IN_USE = 0;
    public static final int LOST = 1;

    private final StubServer server;
    /** cardno → card, its BindcardModel JSON. */
    private final Map<String, JsonObject> cards = new LinkedHashMap<String, JsonObject>();
    private final Map<String, List<JsonObject>> rides = new HashMap<String, List<JsonObject>>();
    private final Map<String, List<JsonObject>> checks = new HashMap<String, List<JsonObject>>();
    /** cardno → uno of the user it is bound to. */
    private final Map<String, String> owners = new LinkedHashMap<String, String>();

    Cards(StubServer server) {
        this.server = server;
        for (JsonElement element : server.seed.getAsJsonArray("cards")) {
            JsonObject card = element.getAsJsonObject().deepCopy();
            String cardno = card.get("cardno").getAsString();
            rides.put(cardno, newestFirst(card.remove("rides"), "getonat"));
            checks.put(cardno, newestFirst(card.remove("checks"), "creatat"));
            cards.put(cardno, card);
        }
        server.route("POST", "/card/bindcard", this::bind);
        server.route("GET", "/card/getbindcardlist", this::boundList);
        server.route("GET", "/card/geticcompleterecord",
                call -> StubServer.page(rides.get(own(call).get("cardno").getAsString()), call.integer("offset"), call.integer("limit")));
        server.route("GET", "/card/cardcheck",
                call -> StubServer.page(checks.get(own(call).get("cardno").getAsString()), call.integer("offset"), call.integer("limit")));
        server.route("POST", "/card/loss", this::loss);
    }

    /** The ride records of a card, newest first; empty for a card not issued. */
    public List<JsonObject> rides(String cardno) {
        List<JsonObject> found = rides.get(cardno);
        return found == null ? new ArrayList<JsonObject>() : found;
    }

    /** The numbers of the cards bound to a user, newest binding first. */
    public List<String> boundTo(Users.User user) {
        List<String> found = new ArrayList<String>();
        for (Map.Entry<String, String> owner : owners.entrySet()) {
            if (owner.getValue().equals(user.uno)) {
                found.add(0, owner.getKey());
            }
        }
        return found;
    }

    /** The card's JSON as the app gets it, or null when no such card was issued. */
    public JsonObject card(String cardno) {
        return cards.get(cardno);
    }

    private Object bind(Call call) throws StubError {
        Users.User user = server.users.currentUser();
        String cardno = call.required("cardno");
        JsonObject card = cards.get(cardno);
        if (card == null) {
            throw new StubError(NO_SUCH_CARD, "no such card");
        }
        if (owners.containsKey(cardno)) {
            throw new StubError(CONFLICT, "card already bound");
        }
        server.users.checkSms(call.required("phoneno"), Users.SMS_BIND_CARD, call.integer("smscode"));
        owners.put(cardno, user.uno);
        card.addProperty("creatat", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return Users.ok();
    }

    private Object boundList(Call call) throws StubError {
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (String cardno : boundTo(server.users.currentUser())) {
            found.add(cards.get(cardno));
        }
        return StubServer.page(found, call.integer("offset"), call.integer("limit"));
    }

    /** Type 1 reports an in-use card lost, type 2 takes a loss report back. */
    private Object loss(Call call) throws StubError {
        JsonObject card = own(call);
        int type = call.requiredInt("type");
        int status = card.get("status").getAsInt();
        if (type != 1 && type != 2) {
            throw new StubError(400, 400, "type is 1 (lost) or 2 (found)");
        }
        if (status != (type == 1 ? IN_USE : LOST)) {
            throw new StubError(CONFLICT, type == 1 ? "card is not in use" : "card is not reported lost");
        }
        card.addProperty("status", type == 1 ? LOST : IN_USE);
        return Users.ok();
    }

    /** The card named by the call's cardno, which must be bound to the current user. */
    private JsonObject own(Call call) throws StubError {
        Users.User user = server.users.currentUser();
        String cardno = call.required("cardno");
        if (!user.uno.equals(owners.get(cardno))) {
            throw new StubError(NO_SUCH_CARD, "no such card bound");
        }
        return cards.get(cardno);
    }

    private static List<JsonObject> newestFirst(JsonElement records, String time) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        if (records != null) {
            for (JsonElement element : records.getAsJsonArray()) {
                list.add(element.getAsJsonObject());
            }
        }
        list.sort((a, b) -> b.get(time).getAsString().compareTo(a.get(time).getAsString()));
        return list;
    }
}
