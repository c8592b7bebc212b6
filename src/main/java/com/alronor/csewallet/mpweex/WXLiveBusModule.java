/*
 * Exposes getCars to Weex JavaScript off the UI thread. It checks three required config strings,
 * then builds an ordered query from them, the session access key and the current minute. genWH
 * encrypts that query, and the result goes with TYPE to CarApi. Each reported outcome reaches the
 * JS callback as a map whose ok flag separates data on success from statusText on failure.
 */
package com.alronor.csewallet.mpweex;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;
import com.alronor.csewallet.UserSession;
import com.alronor.csewallet.util.RsaUtils;
import io.swagger.client.api.CarApi;
import io.swagger.client.model.CarModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Weex module that fetches live cars for a station and line, sending the query RSA-encrypted with
 * the operator's public key (setting csewallet.livebus.publicKey, the given key by default).
 */
public class WXLiveBusModule extends WXModule {
    private static final String PUBKEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDQp/621mbNQKRjvNo821KTJPsUW3Qr2IPXj5YqzrNgtJBpg6prEnFreLF/Hz39rJ9FQScJ2FhE3f/0bK0Hjg1Ib12N490lKoZKPnhJ/mBZuJWI6PWFwEEOugvJ8PjYeFAeWbOmYUGWDkdM0qEwyKBx6Ao8yAYw0kCzy6/lsSaidQIDAQAB";
    private static final String TYPE = "851202";

    /**
     * Minute resolution in the device default locale, so sTime changes at most once a minute.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    @JSMethod(uiThread = false)
    public void getCars(JSONObject config, JSCallback callback) {
        // Without a callback there is nowhere to report to, so nothing is fetched.
        if (callback == null) {
            return;
        }

        String stationid = config.getString("stationid");
        String runlineid = config.getString("runlineid");
        String carnum = config.getString("carnum");
        // All three must be non-empty; any missing one yields ERR_INVALID_REQUEST with no network
        // call.
        if (TextUtils.isEmpty(stationid) || TextUtils.isEmpty(runlineid) || TextUtils.isEmpty(carnum)) {
            Map<String, Object> res = new HashMap<>();
            res.put("ok", false);
            res.put("statusText", "ERR_INVALID_REQUEST");
            callback.invoke(res);
            return;
        }

        try {
            // The list fixes the order as stationid, runlineid, carnum, ak, sTime, because HashMap
            // iteration order is unspecified; the map only supplies values.
            List<String> kvStrings = new ArrayList<>();
            Map<String, String> kv = new HashMap<>();

            appendParam(kvStrings, kv, "stationid", stationid);
            appendParam(kvStrings, kv, "runlineid", runlineid);
            appendParam(kvStrings, kv, "carnum", String.valueOf(carnum));
            appendParam(kvStrings, kv, "ak", UserSession.getInstance().getAccessKey());
            appendSTime(kvStrings, kv);

            String wh = genWH(kvStrings, kv);

            List<CarModel> cars = new CarApi().getCars(wh, TYPE);

            List<Object> result = new ArrayList<>();
            // A null list from the API still gives ok true, with an empty data list.
            if (cars != null) {
                for (CarModel car : cars) {
                    result.add(car.mapTo());
                }
            }

            Map<String, Object> res = new HashMap<>();
            res.put("ok", true);
            res.put("data", result);
            callback.invoke(res);
        } catch (Exception e) {
            Map<String, Object> res = new HashMap<>();
            res.put("ok", false);
            res.put("statusText", e.getMessage());
            callback.invoke(res);
        }
    }

    private static String genWH(List<String> kvStrings, Map<String, String> kv) {
        StringBuilder stringBuilder = new StringBuilder();
        for (String key : kvStrings) {
            // Length above 1 means a pair is already written, so only later pairs get an
            // ampersand, e.g. stationid=12&runlineid=3&carnum=A1&ak=...&sTime=....
            if (stringBuilder.length() > 1) {
                stringBuilder.append('&');
            }
            stringBuilder.append(key).append('=').append(kv.get(key));
        }

        // Stays the empty string if UTF-8 encoding, encryption or Base64 encoding throws.
        String wh = "";
        try {
            wh = RsaUtils.encodeBase64(RsaUtils.encryptByPublicKey(stringBuilder.toString().getBytes("UTF-8"),
                    System.getProperty("csewallet.livebus.publicKey", PUBKEY)));
        } catch (Exception e) {
        }
        return wh;
    }

    private static void appendSTime(List<String> kvStrings, Map<String, String> kv) {
        kvStrings.add("sTime");
        kv.put("sTime", DATE_FORMAT.format(Calendar.getInstance().getTime()));
    }

    private static void appendParam(List<String> kvStrings, Map<String, String> kv, String key, String value) {
        // A repeated key would be listed twice, and both copies would print the map's last value.
        kvStrings.add(key);
        kv.put(key, value);
    }
}
