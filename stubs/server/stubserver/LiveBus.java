package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

import stubserver.StubServer.Call;
import stubserver.StubServer.StubError;

/**
 * The live-bus operator's car query (its own base URL, /csTravel). The stub makes its own RSA key
 * pair and sets the app's setting csewallet.livebus.publicKey to the public half; it decrypts the
 * query WH and answers the cars (seed "liveCars" for the TYPE of service) coming to the asked
 * station on the asked line, at most carnum of them.
 */
public class LiveBus {
    private final StubServer server;
    private final KeyPair keys;

    LiveBus(StubServer server) {
        this.server = server;
        keys = Users.rsaKeyPair();
        System.setProperty("csewallet.livebus.publicKey", Base64.getEncoder().encodeToString(keys.getPublic().getEncoded()));
        server.route("POST", "//csTravel/car/queryCar", this::cars);
    }

    private Object cars(Call call) throws StubError {
        Map<String, String> query = decrypt(call.required("WH"));
        JsonArray answer = new JsonArray();
        JsonArray cars = server.seed.getAsJsonObject("liveCars").getAsJsonArray(call.required("TYPE"));
        int carnum;
        try {
            carnum = Integer.parseInt(query.get("carnum"));
        } catch (NumberFormatException e) {
            throw new StubError(400, 400, "carnum is not a number");
        }
        for (int i = 0; cars != null && i < cars.size() && answer.size() < carnum; i++) {
            JsonObject car = cars.get(i).getAsJsonObject();
            if (car.get("runlineid").getAsString().equals(query.get("runlineid"))
                    && car.get("stationid").getAsString().equals(query.get("stationid"))) {
                answer.add(car);
            }
        }
        return answer;
    }

    /** The query's key=value pairs, decrypted block by block (128 bytes for a 1024-bit key). */
    private Map<String, String> decrypt(String wh) throws StubError {
        String plain;
        try {
            byte[] data = Base64.getMimeDecoder().decode(wh);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int i = 0; i < data.length; i += 128) {
                byte[] block = cipher.doFinal(data, i, Math.min(128, data.length - i));
                out.write(block, 0, block.length);
            }
            plain = new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException | GeneralSecurityException e) {
            throw new StubError(400, 400, "WH is not a query encrypted with the operator's key");
        }
        Map<String, String> query = new HashMap<String, String>();
        for (String pair : plain.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                query.put(pair.substring(0, equals), pair.substring(equals + 1));
            }
        }
        return query;
    }
}
