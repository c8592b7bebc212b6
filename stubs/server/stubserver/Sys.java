package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer.Call;
import stubserver.StubServer.StubError;

/**
 * App-wide endpoints from the seed: notices (newest first, only those newer than the tag the app
 * sends, paged by offset/limit), adverts (in their sort order, paged), the service of the city,
 * and the latest app version for a platform and package; the adverts' pages, the service page and
 * the download are addresses on this server.
 */
public class Sys {
    private final StubServer server;

    Sys(StubServer server) {
        this.server = server;
        server.route("GET", "/notice", this::notices);
        server.route("GET", "/advertisement", this::adverts);
        server.route("GET", "/service", call -> server.onThisHost(server.seed.getAsJsonObject("service"), "serviceurl"));
        server.route("GET", "/appversion/checkappupdate", this::appVersion);
    }

    private Object adverts(Call call) throws StubError {
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonElement element : server.seed.getAsJsonArray("adverts")) {
            found.add(server.onThisHost(element, "weburl"));
        }
        found.sort((a, b) -> a.get("sortno").getAsInt() - b.get("sortno").getAsInt());
        return StubServer.page(found, call.integer("offset"), call.integer("limit"));
    }

    private Object appVersion(Call call) throws StubError {
        String platform = call.required("platform");
        String packagename = call.required("packagename");
        JsonObject latest = null;
        for (JsonElement element : server.seed.getAsJsonArray("appversions")) {
            JsonObject version = element.getAsJsonObject();
            if (platform.equals(version.get("platfrom").getAsString())
                    && packagename.equals(version.get("packname").getAsString())
                    && (latest == null || version.get("versioncode").getAsInt() > latest.get("versioncode").getAsInt())) {
                latest = version;
            }
        }
        if (latest == null) {
            throw new StubError(404, 404, "no version of " + packagename + " for " + platform);
        }
        // the download address is on this server
        return server.onThisHost(latest, "url");
    }

    private Object notices(Call call) throws StubError {
        String tag = call.param("tag");
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonElement element : server.seed.getAsJsonArray("notices")) {
            JsonObject notice = element.getAsJsonObject();
            if (tag == null || notice.get("creatat").getAsString().compareTo(tag) > 0) {
                found.add(notice);
            }
        }
        found.sort((a, b) -> b.get("creatat").getAsString().compareTo(a.get("creatat").getAsString()));
        return StubServer.page(found, call.integer("offset"), call.integer("limit"));
    }
}
