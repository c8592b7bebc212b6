/*
 * Holds one shared in-memory copy of the session, which SharedPrefsHelper fills through read and
 * saves through write. Both methods use the same keys and the same defaults, so a missing file
 * reads back as a fresh install. The two nullable integers are stored as an absent key when null.
 * clear and reset change only memory, so a later write is needed for the change to outlast a
 * restart.
 */
package com.alronor.csewallet;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lms.support.util.SharedPrefsHelper;

/**
 * The login session and the user's choices, kept in the "user_session" prefs file. Callers
 * change the fields and then save them with SharedPrefsHelper.writePrefs; App reads them back
 * with SharedPrefsHelper.readPrefs at start. Several getters are other names for one field:
 * uno is also the user number, user id and uid, the phone number is also the phone, the tiny
 * password is also the password, and the city code is also the city id and area id.
 */
public class UserSession implements SharedPrefsHelper.PrefsAccessor {

    /**
     * Divisor of the screen height used by the home menu adapters; 1 keeps two rows on one
     * screen.
     */
    public static final double feeRate = 1;

    /**
     * Created lazily by the synchronized getInstance, so all threads share one object; the fields
     * themselves have no locking.
     */
    private static UserSession instance;

    private boolean login;
    private String uno;
    private String phoneNo;
    private String loginName;
    private String securityInfo;
    private String privateKey;
    private String publicKey;
    private String salt;
    private String tinyPwd;
    private String privateKeyData;
    private String publicKeyData;
    private boolean applied;
    /**
     * Starts true to match read's default, so a device with no saved prefs counts as a first
     * launch.
     */
    private boolean firstLaunch = true;
    private Integer cityCode;
    private String cityName;
    private Integer cartoonId;
    private String accessKey;
    private String deviceId;
    private String deviceName;
    private String deviceToken;
    private String encryptedParam;

    private UserSession() {
    }

    /**
     * Synchronized so two threads calling it first at once cannot create two sessions.
     */
    public static synchronized UserSession getInstance() {
        if (instance == null) {
            instance = new UserSession();
        }
        return instance;
    }

    @Override
    public String getPrefsName() {
        // The prefs file name; changing it makes read look in a new, empty file, so every saved
        // session is lost.
        return "user_session";
    }

    @Override
    public void read(SharedPreferences prefs) {
        // An absent key takes its fresh-install default: false for the flags, null for the
        // strings, and true for firstLaunch.
        login = prefs.getBoolean("login", false);
        uno = prefs.getString("uno", null);
        phoneNo = prefs.getString("phoneNo", null);
        loginName = prefs.getString("loginName", null);
        securityInfo = prefs.getString("securityInfo", null);
        privateKey = prefs.getString("privateKey", null);
        publicKey = prefs.getString("publicKey", null);
        salt = prefs.getString("salt", null);
        tinyPwd = prefs.getString("tinyPwd", null);
        privateKeyData = prefs.getString("privateKeyData", null);
        publicKeyData = prefs.getString("publicKeyData", null);
        applied = prefs.getBoolean("applied", false);
        firstLaunch = prefs.getBoolean("firstLaunch", true);
        // contains is checked first because getInt cannot return null; a session saved with no
        // city reads back null, not 0.
        cityCode = prefs.contains("cityCode") ? prefs.getInt("cityCode", 0) : null;
        cityName = prefs.getString("cityName", null);
        cartoonId = prefs.contains("cartoonId") ? prefs.getInt("cartoonId", 0) : null;
        accessKey = prefs.getString("accessKey", null);
        deviceId = prefs.getString("deviceId", null);
        deviceName = prefs.getString("deviceName", null);
        deviceToken = prefs.getString("deviceToken", null);
        encryptedParam = prefs.getString("encryptedParam", null);
    }

    @Override
    public void write(SharedPreferences.Editor editor) {
        // Each key must match its key in read exactly; a key renamed on one side reads back as its
        // default.
        editor.putBoolean("login", login);
        editor.putString("uno", uno);
        editor.putString("phoneNo", phoneNo);
        editor.putString("loginName", loginName);
        editor.putString("securityInfo", securityInfo);
        editor.putString("privateKey", privateKey);
        editor.putString("publicKey", publicKey);
        editor.putString("salt", salt);
        editor.putString("tinyPwd", tinyPwd);
        editor.putString("privateKeyData", privateKeyData);
        editor.putString("publicKeyData", publicKeyData);
        editor.putBoolean("applied", applied);
        editor.putBoolean("firstLaunch", firstLaunch);
        // A null is written as a removed key, the form read turns back into null; unboxing a null
        // for putInt would throw.
        if (cityCode != null) {
            editor.putInt("cityCode", cityCode);
        } else {
            editor.remove("cityCode");
        }
        editor.putString("cityName", cityName);
        if (cartoonId != null) {
            editor.putInt("cartoonId", cartoonId);
        } else {
            editor.remove("cartoonId");
        }
        editor.putString("accessKey", accessKey);
        editor.putString("deviceId", deviceId);
        editor.putString("deviceName", deviceName);
        editor.putString("deviceToken", deviceToken);
        editor.putString("encryptedParam", encryptedParam);
    }

    /**
     * Back to a fresh install: every field takes its default.
     */
    @Override
    public void reset() {
        // clear resets the login fields first, and the lines below cover every field clear keeps,
        // so together all fields return to read's defaults.
        clear();
        loginName = null;
        privateKeyData = null;
        publicKeyData = null;
        firstLaunch = true;
        cityCode = null;
        cityName = null;
        cartoonId = null;
        accessKey = null;
        deviceId = null;
        deviceName = null;
        deviceToken = null;
        encryptedParam = null;
    }

    /**
     * Logout: drops the user's login data. The login name (shown on the login screen), the
     * device key pair, the chosen city and the first-launch flag stay.
     */
    public void clear() {
        // Besides the fields named above, cartoonId, accessKey, encryptedParam and the device id,
        // name and token also survive a logout.
        login = false;
        applied = false;
        uno = null;
        phoneNo = null;
        securityInfo = null;
        privateKey = null;
        publicKey = null;
        salt = null;
        tinyPwd = null;
    }

    public boolean isLogin() {
        return login;
    }

    /**
     * Reads the same flag as isLogin.
     */
    public boolean isLoggedIn() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public String getUno() {
        return uno;
    }

    public String getUserNo() {
        return uno;
    }

    public void setUno(String uno) {
        this.uno = uno;
    }

    public void setUid(String uid) {
        this.uno = uid;
    }

    /**
     * The user number as a number, for the uid columns and ids; 0 when nobody is logged in.
     */
    public int getUserId() {
        // Example: "1024" gives 1024, and null or "" gives 0. A uno that is not a decimal int,
        // such as "abc" or a value beyond the int range, makes parseInt throw
        // NumberFormatException.
        return TextUtils.isEmpty(uno) ? 0 : Integer.parseInt(uno);
    }

    public int getUid() {
        // Same value as getUserId, including 0 when there is no user.
        return getUserId();
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getPhone() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setPhone(String phone) {
        this.phoneNo = phone;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getSecurityInfo() {
        return securityInfo;
    }

    public void setSecurityInfo(String securityInfo) {
        this.securityInfo = securityInfo;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    /**
     * The salt, which UserDao.findToken also hands out as the token.
     */
    public String getToken() {
        return salt;
    }

    public void setTinyPwd(String tinyPwd) {
        this.tinyPwd = tinyPwd;
    }

    public String getPassword() {
        return tinyPwd;
    }

    public String getPrivateKeyData() {
        return privateKeyData;
    }

    public void setPrivateKeyData(String privateKeyData) {
        this.privateKeyData = privateKeyData;
    }

    public String getPublicKeyData() {
        return publicKeyData;
    }

    public void setPublicKeyData(String publicKeyData) {
        this.publicKeyData = publicKeyData;
    }

    public boolean isApplied() {
        return applied;
    }

    public void setApplied(boolean applied) {
        this.applied = applied;
    }

    /**
     * Writes the same applied flag that isApplied and setApplied use.
     */
    public void setCardApproved(boolean approved) {
        this.applied = approved;
    }

    public boolean isFirstLaunch() {
        return firstLaunch;
    }

    public void setFirstLaunch(boolean firstLaunch) {
        this.firstLaunch = firstLaunch;
    }

    /**
     * Null when no city was saved; unboxing the result to int then throws NullPointerException.
     */
    public Integer getCityId() {
        return cityCode;
    }

    public Integer getAreaId() {
        return cityCode;
    }

    public void setCityCode(Integer cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCity() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * cartoonId only has a setter here; it goes through read and write, and only reset clears it.
     */
    public void setCartoonId(Integer cartoonId) {
        this.cartoonId = cartoonId;
    }

    /**
     * accessKey, encryptedParam and the device fields get their values only from read, and only
     * reset clears them.
     */
    public String getAccessKey() {
        return accessKey;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public String getEncryptedParam() {
        return encryptedParam;
    }
}
