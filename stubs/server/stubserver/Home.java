package stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import stubserver.StubServer.Call;
import stubserver.StubServer.StubError;
import stubserver.Users.User;

/**
 * The home screen's accounts: the ride QR account (opened with a name and ID number, its code made
 * from the account and the time, refused below the minimum balance of seed "qrcode"), the bank
 * account (openaccount answers the bank's opening page on this server; visiting it opens the
 * account and gives the user an openid, for which gettoken answers tokens).
 */
public class Home {
    static final int NO_QR_ACCOUNT = 1011;
    static final int BAD_ID_NUMBER = 1012;
    static final int USER_NOTMONEY = 1009;

    private final StubServer server;
    private final Map<String, User> openings = new HashMap<String, User>();
    private final Map<String, User> byOpenid = new HashMap<String, User>();

    Home(StubServer server) {
        this.server = server;
        server.route("POST", "/qrcode/openqrcode", this::openQrcode);
        server.route("GET", "/qrcode/oldqrcodeinfo", this::qrcode);
        server.route("POST", "/users/openaccount", this::openAccount);
        server.route("GET", "//bank/openaccount", this::bankOpened);
        server.route("GET", "/authorize/gettoken", this::token);
    }

    private Object openQrcode(Call call) throws StubError {
        User user = server.users.currentUser();
        String idno = call.required("idno");
        String realname = call.required("realname");
        if (!call.required("phoneno").equals(user.phoneno)) {
            throw new StubError(StubServer.BAD_PHONE, "not the phone of this account");
        }
        if (!idno.matches("\\d{17}[\\dXx]|\\d{15}")) {
            throw new StubError(BAD_ID_NUMBER, "not an ID number");
        }
        user.isqrcode = 1;
        user.realname = realname;
        user.idno = idno;
        user.accountno = idno;
        user.limitbalance = server.seed.getAsJsonObject("qrcode").get("limitbalance").getAsInt();
        return Users.ok();
    }

    private Object qrcode(Call call) throws StubError {
        User user = server.users.currentUser();
        if (user.isqrcode != 1) {
            throw new StubError(NO_QR_ACCOUNT, "no ride code account");
        }
        if (user.balance <= 0 || user.balance < user.limitbalance) {
            throw new StubError(USER_NOTMONEY, "balance below " + user.limitbalance);
        }
        String payload = user.accountno + "|" + System.currentTimeMillis();
        JsonObject answer = new JsonObject();
        answer.addProperty("qrcode", "TXM" + Base64.getEncoder().encodeToString(payload.getBytes(StandardCharsets.UTF_8)));
        return answer;
    }

    private Object openAccount(Call call) throws StubError {
        User user = server.users.currentUser();
        if (!user.phoneno.equals(call.param("phoneno"))) {
            throw new StubError(StubServer.BAD_PHONE, "not the phone of this account");
        }
        String ticket = UUID.randomUUID().toString();
        openings.put(ticket, user);
        JsonObject answer = new JsonObject();
        answer.addProperty("accountopenurl", server.basePath().replace(StubServer.API, "") + "/bank/openaccount?ticket=" + ticket);
        return answer;
    }

    /** The bank's opening page: the account it was made for is opened. */
    private Object bankOpened(Call call) throws StubError {
        User user = openings.remove(call.required("ticket"));
        if (user == null) {
            throw new StubError(404, 404, "no such opening");
        }
        user.isqrcode = 1;
        user.isiii = 1;
        user.openid = UUID.randomUUID().toString().replace("-", "");
        user.accountno = "62" + Math.abs(user.openid.hashCode());
        byOpenid.put(user.openid, user);
        return Users.ok();
    }

    private Object token(Call call) throws StubError {
        User user = byOpenid.get(call.required("openid"));
        if (user == null) {
            throw new StubError(StubServer.NO_SUCH_USER, "no bank account");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("vtime", 300);
        answer.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        answer.addProperty("sequence", call.required("sequence"));
        return answer;
    }
}
