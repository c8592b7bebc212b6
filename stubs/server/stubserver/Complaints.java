/*
 * Seeded complaints and new ones share one list, where add numbers each by its position, so ids
 * run 1, 2, 3 in arrival order. list walks that list backwards to give the caller's own complaints
 * newest first. addComplaint hands a call with typeid 0 and an outtradeno to
 * server.trades.addReview instead of recording a complaint.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import stubserver.StubServer.Call;
import stubserver.StubServer.StubError;

/**
 * Complaints and feedback of the logged-in user. A complaint names one of the seed's complaint
 * types and up to three OSS object keys; it starts as status 1 (to be handled). The list is the
 * user's own, newest first, paged by offset/limit. Feedback is kept as it came.
 */
public class Complaints {
    /** One complaint; the fields without transient are its ComplaintsModel JSON. */
    static class Complaint {
        Integer id;
        String content;
        String phoneno;
        String enclosurea;
        String enclosureb;
        String enclosurec;
        Integer typeid;
        String typename;
        Integer status = 1;
        String replycontent;
        String handat;
        String creatat;
        String tradeno;
        String outtradeno;
        transient String owner;
    }

    private final StubServer server;
    private final List<Complaint> complaints = new ArrayList<Complaint>();
    private final List<JsonObject> feedback = new ArrayList<JsonObject>();

    Complaints(StubServer server) {
        this.server = server;
        for (JsonElement element : server.seed.getAsJsonArray("complaints")) {
            Complaint complaint = server.gson.fromJson(element, Complaint.class);
            complaint.owner = element.getAsJsonObject().get("owner").getAsString();
            complaint.typename = typeName(complaint.typeid);
            add(complaint);
        }
        server.route("GET", "/complaints/complaintslist", this::list);
        server.route("POST", "/complaints/addcomplaints", this::addComplaint);
        server.route("POST", "/feedback", this::addFeedback);
    }

    /** The feedback received so far, as {content, phoneno}; it needs no login. */
    public synchronized List<JsonObject> feedback() {
        return new ArrayList<JsonObject>(feedback);
    }

    private Object list(Call call) throws StubError {
        String owner = server.users.currentUser().phoneno;
        List<Complaint> own = new ArrayList<Complaint>();
        for (int i = complaints.size() - 1; i >= 0; i--) {
            if (complaints.get(i).owner.equals(owner)) {
                own.add(complaints.get(i));
            }
        }
        return StubServer.page(own, call.requiredInt("offset"), call.requiredInt("limit"));
    }

    private Object addComplaint(Call call) throws StubError {
        if (call.requiredInt("typeid") == 0 && call.param("outtradeno") != null) {
            return server.trades.addReview(call);
        }
        Complaint complaint = new Complaint();
        complaint.owner = server.users.currentUser().phoneno;
        complaint.content = call.required("content");
        complaint.typeid = call.requiredInt("typeid");
        complaint.typename = typeName(complaint.typeid);
        if (complaint.typename == null) {
            throw new StubError(400, "no complaint type " + complaint.typeid);
        }
        complaint.phoneno = call.param("phoneno");
        complaint.enclosurea = call.param("enclosurea");
        complaint.enclosureb = call.param("enclosureb");
        complaint.enclosurec = call.param("enclosurec");
        complaint.tradeno = call.param("tradeno");
        complaint.outtradeno = call.param("outtradeno");
        complaint.creatat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        add(complaint);
        return Users.ok();
    }

    private Object addFeedback(Call call) throws StubError {
        JsonObject entry = new JsonObject();
        entry.addProperty("content", call.required("content"));
        entry.addProperty("phoneno", call.param("phoneno"));
        feedback.add(entry);
        return Users.ok();
    }

    private void add(Complaint complaint) {
        complaint.id = complaints.size() + 1;
        complaints.add(complaint);
    }

    private String typeName(int typeid) {
        for (JsonElement element : server.seed.getAsJsonArray("complainttypes")) {
            if (element.getAsJsonObject().get("id").getAsInt() == typeid) {
                return element.getAsJsonObject().get("name").getAsString();
            }
        }
        return null;
    }
}
