package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.StubServer.Call;
import stubserver.StubServer.StubError;

/**
 * Users and SMS codes: register, login (password, SMS code or token), password reset, profile,
 * phone change. The password the app sends (its MD5) is kept only as SHA-256 over a per-user
 * salt. Each user gets an RSA key pair of its own (PKCS#8 and X.509, Base64), handed out with the
 * user. The user of the last login or registration is the one later calls act for. A token login
 * (type 2, the salt as the token) from another device than the user's last one is a conflict (1014).
 * SMS codes are made here, printed to the log and readable by a test through {@link #smsCode}.
 */
public class Users {
    /** SMS code types the app sends. */
    public static final int SMS_REGISTER = 1;
    public static final int SMS_RESET_PWD = 2;
    public static final int SMS_LOGIN = 3;
    public static final int SMS_VERIFY = 4;
    public static final int SMS_NEW_PHONE = 5;
    public static final int SMS_BIND_CARD = 7;

    /** One account; the fields without transient are its UsersModel JSON. */
    public static class User {
        String uno;
        String phoneno;
        String nickname;
        String realname;
        String avatar;
        Integer gender = 0;
        Integer balance = 0;
        Integer frozenamount = 0;
        Integer transfersamount = 0;
        Integer givenbalance = 0;
        Integer limitamount = 0;
        Integer limitbalance = 0;
        Integer status = 0;
        Integer isqrcode = 0;
        Integer isdriver = 0;
        String idno;
        String accountno;
        String openid;
        Integer isiii = 0;
        String salt;
        String authtoken;
        String creatat;
        String publickey;
        String privatekey;
        public Integer citycode;
        public String cityname;
        public Integer cartoonid;
        public String cname;
        String clogo;
        transient String passwordHash;
        transient String deviceid;
    }

    private final StubServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> byPhone = new LinkedHashMap<String, User>();
    private final Map<String, Integer> smsCodes = new HashMap<String, Integer>();
    private final Map<String, String> phoneTokens = new HashMap<String, String>();
    private User current;

    Users(StubServer server) {
        this.server = server;
        if (server.seed.has("users")) {
            for (JsonElement element : server.seed.getAsJsonArray("users")) {
                JsonObject seedUser = element.getAsJsonObject();
                User user = create(seedUser.get("phoneno").getAsString(), seedUser.get("password").getAsString());
                user.nickname = seedUser.has("nickname") ? seedUser.get("nickname").getAsString() : null;
                user.balance = seedUser.has("balance") ? seedUser.get("balance").getAsInt() : 0;
            }
        }
        server.route("POST", "/users/sendsmscode", this::sendSmsCode);
        server.route("POST", "/users/register", this::register);
        server.route("POST", "/users/login", this::login);
        server.route("POST", "/users/resetpwd", this::resetPwd);
        server.route("GET", "/users/userinfo", call -> currentUser());
        server.route("POST", "/users/setuserinfo", this::setUserInfo);
        server.route("POST", "/users/checksmscode", this::checkSmsCode);
        server.route("POST", "/users/setnewphone", this::setNewPhone);
    }

    /** The user later calls act for; 1000 when nobody is logged in. */
    public User currentUser() throws StubError {
        if (current == null) {
            throw new StubError(401, StubServer.NOT_LOGGED_IN, "not logged in");
        }
        return current;
    }

    /** The user with that phone, or null. */
    public User byPhone(String phone) {
        return byPhone.get(phone);
    }

    /** The last SMS code sent to phone for type, or null; for tests, as a user reads the SMS. */
    public Integer smsCode(String phone, int type) {
        return smsCodes.get(phone + "/" + type);
    }

    /** Checks and uses up the code sent to phone for type; 1005 when it is not that code. */
    public void checkSms(String phone, int type, Integer code) throws StubError {
        Integer sent = smsCodes.get(phone + "/" + type);
        if (sent == null || !sent.equals(code)) {
            throw new StubError(StubServer.WRONG_SMS_CODE, "wrong SMS code");
        }
        smsCodes.remove(phone + "/" + type);
    }

    private Object sendSmsCode(Call call) throws StubError {
        String phone = phone(call.required("phoneno"));
        int type = call.requiredInt("type");
        if (type == SMS_REGISTER && byPhone.containsKey(phone)) {
            throw new StubError(StubServer.ALREADY_REGISTERED, "phone already registered");
        }
        if ((type == SMS_RESET_PWD || type == SMS_LOGIN) && !byPhone.containsKey(phone)) {
            throw new StubError(StubServer.NO_SUCH_USER, "no such user");
        }
        int code = 100000 + random.nextInt(900000);
        smsCodes.put(phone + "/" + type, code);
        StubServer.log("SMS to " + phone + " (type " + type + "): " + code);
        return ok();
    }

    private Object register(Call call) throws StubError {
        String phone = phone(call.required("phoneno"));
        String password = call.required("password");
        Integer code = call.integer("smscode");
        if (byPhone.containsKey(phone)) {
            throw new StubError(StubServer.ALREADY_REGISTERED, "phone already registered");
        }
        checkSms(phone, SMS_REGISTER, code);
        User user = create(phone, password);
        user.deviceid = call.param("deviceid");
        return loggedIn(user);
    }

    private Object login(Call call) throws StubError {
        User user = byPhone.get(call.required("phoneno"));
        if (user == null) {
            throw new StubError(StubServer.NO_SUCH_USER, "no such user");
        }
        int type = call.requiredInt("type");
        String device = call.param("deviceid");
        if (type == 1) {
            checkSms(user.phoneno, SMS_LOGIN, call.integer("code"));
        } else if (type == 2) {
            if (!user.salt.equals(call.param("code"))) {
                throw new StubError(StubServer.NOT_LOGGED_IN, "token expired");
            }
            if (user.deviceid != null && !user.deviceid.equals(device)) {
                throw new StubError(StubServer.LOGIN_CONFLICT, "logged in on another device");
            }
        } else {
            if (!user.passwordHash.equals(hash(user.salt, call.required("password")))) {
                throw new StubError(StubServer.WRONG_PASSWORD, "wrong password");
            }
            if (user.deviceid != null && !user.deviceid.equals(device)) {
                throw new StubError(StubServer.LOGIN_NEEDS_SMS, "new device: log in with an SMS code");
            }
        }
        user.deviceid = device;
        return loggedIn(user);
    }

    private Object resetPwd(Call call) throws StubError {
        User user = byPhone.get(call.required("phoneno"));
        if (user == null) {
            throw new StubError(StubServer.NO_SUCH_USER, "no such user");
        }
        checkSms(user.phoneno, SMS_RESET_PWD, call.integer("smscode"));
        user.passwordHash = hash(user.salt, call.required("password"));
        return ok();
    }

    private Object setUserInfo(Call call) throws StubError {
        User user = currentUser();
        user.nickname = call.required("nickname");
        if (call.param("avatar") != null) {
            user.avatar = call.param("avatar");
        }
        if (call.integer("gender") != null) {
            user.gender = call.integer("gender");
        }
        return ok();
    }

    /** Verifies the SMS code sent to the user's phone; the token allows one phone change. */
    private Object checkSmsCode(Call call) throws StubError {
        User user = currentUser();
        checkSms(user.phoneno, SMS_VERIFY, call.integer("smscode"));
        String token = token();
        phoneTokens.put(user.phoneno, token);
        JsonObject answer = new JsonObject();
        answer.addProperty("token", token);
        return answer;
    }

    private Object setNewPhone(Call call) throws StubError {
        User user = currentUser();
        String token = phoneTokens.get(user.phoneno);
        if (token == null || !token.equals(call.param("token"))) {
            throw new StubError(StubServer.WRONG_SMS_CODE, "phone not verified");
        }
        String phone = phone(call.required("phoneno"));
        if (byPhone.containsKey(phone)) {
            throw new StubError(StubServer.ALREADY_REGISTERED, "phone already registered");
        }
        checkSms(phone, SMS_NEW_PHONE, call.integer("smscode"));
        phoneTokens.remove(user.phoneno);
        byPhone.remove(user.phoneno);
        user.phoneno = phone;
        byPhone.put(phone, user);
        return ok();
    }

    private User create(String phone, String password) {
        User user = new User();
        user.uno = String.valueOf(byPhone.size() + 1);
        user.phoneno = phone;
        user.salt = token();
        user.passwordHash = hash(user.salt, password);
        user.creatat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        KeyPair pair = rsaKeyPair();
        user.privatekey = Base64.getEncoder().encodeToString(pair.getPrivate().getEncoded());
        user.publickey = Base64.getEncoder().encodeToString(pair.getPublic().getEncoded());
        byPhone.put(phone, user);
        return user;
    }

    /** A new 1024-bit RSA key pair (a user's, or the live-bus operator's). */
    static KeyPair rsaKeyPair() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            return generator.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject loggedIn(User user) {
        user.authtoken = token();
        current = user;
        JsonObject answer = new JsonObject();
        answer.addProperty("securityinfo", token());
        answer.add("user", server.gson.toJsonTree(user));
        return answer;
    }

    private static String phone(String phone) throws StubError {
        if (!phone.matches("1\\d{10}")) {
            throw new StubError(StubServer.BAD_PHONE, "not a phone number");
        }
        return phone;
    }

    static JsonObject ok() {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.addProperty("message", "ok");
        return answer;
    }

    private String token() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    private static String hash(String salt, String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((salt + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
