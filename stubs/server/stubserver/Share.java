package stubserver;

import com.google.gson.JsonElement;

import stubserver.StubServer.Call;
import stubserver.StubServer.StubError;

/**
 * What the app shares (title, text, link) for a share type, from the seed's share configs; the link
 * is an address on this server.
 */
public class Share {
    Share(final StubServer server) {
        server.route("GET", "/shareconfig/getshareconfiginfo", (Call call) -> {
            int type = call.requiredInt("type");
            for (JsonElement element : server.seed.getAsJsonArray("shareconfigs")) {
                if (element.getAsJsonObject().get("type").getAsInt() == type) {
                    return server.onThisHost(element, "url");
                }
            }
            throw new StubError(404, 404, "nothing to share for type " + type);
        });
    }
}
