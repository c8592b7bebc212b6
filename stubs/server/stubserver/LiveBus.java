package stubserver;

import com.google.gson.JsonArray;

import java.util.Base64;

import stubserver.StubServer.Call;
import stubserver.StubServer.StubError;

/**
 * The live-bus operator's car query (its own base URL, /csTravel). The query WH is encrypted with
 * the operator's public key, whose private half the stub does not hold: it checks that WH is made of
 * 1024-bit RSA blocks and answers with the cars it holds for the TYPE of service.
 */
public class LiveBus {
    private final StubServer server;

    LiveBus(StubServer server) {
        this.server = server;
        server.route("POST", "//csTravel/car/queryCar", this::cars);
    }

    private Object cars(Call call) throws StubError {
        byte[] wh;
        try {
            wh = Base64.getMimeDecoder().decode(call.required("WH"));
        } catch (IllegalArgumentException e) {
            wh = new byte[0];
        }
        if (wh.length == 0 || wh.length % 128 != 0) {
            throw new StubError(400, "WH is not an encrypted query");
        }
        JsonArray cars = server.seed.getAsJsonObject("liveCars").getAsJsonArray(call.required("TYPE"));
        return cars == null ? new JsonArray() : cars;
    }
}
