package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import stubserver.StubServer.Call;
import stubserver.StubServer.StubError;
import stubserver.Users.User;

/**
 * Special cards (seed "maincards", each with its sub-cards) and the users' applications for them,
 * which start as the seed's "cardapplications" (by phone; read at first use, so a test may add to
 * them first). An application is made under review (status 1) with its photos in the OSS store;
 * a test's own call to {@link #review} decides it (2 approved, valid for a year; 3 rejected with a
 * reason). A user has one application: applying while one is under review or approved is refused
 * (1001), a rejected one is replaced. Cancelling removes one under review or rejected. checkcard
 * tells whether an approved application holds that ID number.
 */
public class Maincard {
    public static final int ALREADY_APPLIED = 1001;

    private final StubServer server;
    private List<JsonObject> applications;
    private int serial;

    Maincard(StubServer server) {
        this.server = server;
        server.route("GET", "/maincard/maincardlist", call -> server.seed.getAsJsonArray("maincards"));
        server.route("GET", "/maincard/applyinfo", call -> own(server.users.currentUser()));
        server.route("POST", "/maincard/apply", this::apply);
        server.route("POST", "/maincard/cancelapply", this::cancel);
        server.route("GET", "/maincard/checkcard", this::checkCard);
    }

    private List<JsonObject> applications() {
        if (applications == null) {
            applications = new ArrayList<JsonObject>();
            if (server.seed.has("cardapplications")) {
                for (JsonElement element : server.seed.getAsJsonArray("cardapplications")) {
                    applications.add(element.getAsJsonObject().deepCopy());
                }
            }
        }
        return applications;
    }

    /** The user's application; 1003 when there is none. */
    private JsonObject own(User user) throws StubError {
        for (JsonObject application : applications()) {
            if (application.get("phoneno").getAsString().equals(user.phoneno)) {
                return application;
            }
        }
        throw new StubError(StubServer.NO_MORE_DATA, "no card application");
    }

    /** Decides the application of that phone: 2 approves it, 3 rejects it with the remark. */
    public void review(String phone, int status, String remark) throws StubError {
        synchronized (server) {
            JsonObject application = own(server.users.byPhone(phone));
            application.addProperty("status", status);
            application.addProperty("handremark", remark);
            if (status == 2) {
                Calendar until = Calendar.getInstance();
                until.add(Calendar.YEAR, 1);
                application.addProperty("afterat", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(until.getTime()));
            }
        }
    }

    private Object apply(Call call) throws StubError {
        User user = server.users.currentUser();
        JsonObject card = card(server.seed.getAsJsonArray("maincards"), call.requiredInt("maincardid"));
        if (card == null) {
            throw new StubError(404, 404, "no such card");
        }
        JsonObject old = null;
        try {
            old = own(user);
        } catch (StubError none) {
            // the user's first application
        }
        if (old != null && old.get("status").getAsInt() != 3) {
            throw new StubError(ALREADY_APPLIED, "an application of yours is under review or approved");
        }
        JsonObject application = new JsonObject();
        application.addProperty("phoneno", user.phoneno);
        application.addProperty("applycardid", ++serial);
        for (String name : new String[]{"realname", "cardname", "idno"}) {
            application.addProperty(name, call.required(name));
        }
        for (String name : new String[]{"avatar", "cardimga", "cardimgb", "inhandimg", "otherimg"}) {
            String key = name.equals("avatar") || name.startsWith("cardimg") ? call.required(name) : call.param(name);
            if (key != null && server.oss.object(key) == null) {
                throw new StubError(400, 400, "no photo " + key + " in the store");
            }
            application.addProperty(name, key);
        }
        application.addProperty("gender", call.requiredInt("gender"));
        application.addProperty("maincardid", card.get("id").getAsInt());
        application.addProperty("maincardname", card.get("cardname").getAsString());
        application.addProperty("code", card.get("code").getAsString());
        application.addProperty("papername", card.get("papername").getAsString());
        application.addProperty("securemoney", card.get("securemoney").getAsInt());
        application.addProperty("securecompany", card.get("securecompany").getAsString());
        application.addProperty("status", 1);
        applications().remove(old);
        applications().add(application);
        return Users.ok();
    }

    /** The card of that id among the cards and their sub-cards. */
    private static JsonObject card(Iterable<JsonElement> cards, int id) {
        for (JsonElement element : cards) {
            JsonObject card = element.getAsJsonObject();
            if (card.get("id").getAsInt() == id) {
                return card;
            }
            JsonObject found = card.has("soncards") ? card(card.getAsJsonArray("soncards"), id) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private Object cancel(Call call) throws StubError {
        JsonObject application = own(server.users.currentUser());
        if (application.get("status").getAsInt() == 2) {
            throw new StubError(ALREADY_APPLIED, "the card is approved");
        }
        applications().remove(application);
        return Users.ok();
    }

    private Object checkCard(Call call) throws StubError {
        String idno = call.required("idno");
        int real = 0;
        for (JsonObject application : applications()) {
            if (application.get("status").getAsInt() == 2 && application.has("idno") && idno.equals(application.get("idno").getAsString())) {
                real = 1;
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("isrealcard", real);
        return answer;
    }
}
