package stubserver;

import com.google.gson.JsonElement;

import stubserver.StubServer.Call;
import stubserver.StubServer.StubError;

/**
 * What the app shares (title, text, link) for a share type, from the seed's share configs.
 */
public class Share {
    Share(final StubServer server) {
        server.route("GET", "/shareconfig/getshareconfiginfo", (Call call) -> {
            int type = call.requiredInt("type");
            for (JsonElement element : server.seed.getAsJsonArray("shareconfigs")) {
                if (element.getAsJsonObject().get("type").getAsInt() == type) {
                    return element;
                }
            }
            throw new StubError(404, 404, "nothing to share for type " + type);
        });
    }
}
