/*
 * Builds the signature for an API request. The arguments are sorted by key and joined as
 * key=Base64 pairs, then a secret and a salt are added, taken either from the logged-in user or
 * from SecurityTransfer's defaults. That string is signed with RsaKeyHelper.sign, using the user's
 * key or a default key. insertKeyChars then weaves the current time in milliseconds into the
 * signature at fixed positions. Paths in unsignedApiPaths always use the defaults.
 */
package com.alronor.csewallet.util;

import android.util.Base64;

import com.belvabex.core.util.SecurityTransfer;
import com.lms.support.util.YiLogger;
import com.lms.support.util2.StringUtils;
import com.alronor.csewallet.RsaKeyHelper;
import com.alronor.csewallet.UserSession;
import com.alronor.csewallet.dao3.UserDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class ApiSigner {


    /**
     * Entries are matched exactly against urlPath without its first character. A match forces the
     * default secret, salt and key, even when a user is logged in.
     */
    private static List<String> unsignedApiPaths = new ArrayList<>();

    static {
        unsignedApiPaths.add("users/login");
        unsignedApiPaths.add("users/register");
        unsignedApiPaths.add("users/resetpwd");
        unsignedApiPaths.add("users/sendsmscode");
        unsignedApiPaths.add("users/checksmscode");
        unsignedApiPaths.add("city/alreadyopencity");
        unsignedApiPaths.add("appversion/checkappupdate");
        //公交模块
        unsignedApiPaths.add("bus/buslineinfo");
        unsignedApiPaths.add("bus/searchline");
        unsignedApiPaths.add("bus/searchstation");
        unsignedApiPaths.add("bus/stationpassline");
        unsignedApiPaths.add("feedback");
        unsignedApiPaths.add("implementer/login");
        unsignedApiPaths.add("notice");
        unsignedApiPaths.add("share/getshareinfo");
        unsignedApiPaths.add("share/updatesharecount");
        unsignedApiPaths.add("gps");
    }

    public static String buildSignedQuery(String urlPath, HashMap<String, String> args) {
        // Drops the first character, so "/users/login" becomes "users/login" for the lookup. An
        // empty urlPath throws here.
        String apiPath = urlPath.substring(1);
        YiLogger.getInstance().info("api:" + apiPath);
        List<String> listParams = new ArrayList<>();
        String pwd;
        String salt;
        Set<String> paramSet = args.keySet();
        // Every key except "sign" goes into the signed string.
        for (String argKey : paramSet) {
            if (!argKey.equals("sign")) {
                listParams.add(argKey);
            }
        }
        // Sorting makes the string independent of HashMap order. For {b=2, a=1} the string begins
        // "a=<Base64 of 1>&b=<Base64 of 2>".
        Collections.sort(listParams);
        StringBuilder sbSignature = new StringBuilder();
        int size = listParams.size();
        for (int i = 0; i < size; i++) {
            try {
                String key = listParams.get(i).toString();
                // A null value throws here, and the catch skips that key. An empty or blank value
                // yields just "key=".
                String value = args.get(key).trim();
                sbSignature.append(key).append("=");
                if (!StringUtils.isEmpty(value)) {
                    sbSignature.append(SecurityTransfer.encodeBase64(value.getBytes("UTF-8")));
                }
                if (i < size - 1) {
                    sbSignature.append("&");
                }
            } catch (Exception e) {
                YiLogger.getInstance().warn(e.getMessage());
            }
        }
        boolean isUser;
        // The separator is added only when an argument was written, so a call with no arguments
        // begins with "sec=".
        if (sbSignature.length() > 0) {
            sbSignature.append("&");
        }
        sbSignature.append("sec=");
        // The secret is the session's security info decrypted by RsaKeyHelper. The default
        // password replaces it when it is empty or the path is unsigned.
        pwd = RsaKeyHelper.decrypt(UserSession.getInstance().getSecurityInfo());
        if (StringUtils.isEmpty(pwd)
                || unsignedApiPaths.contains(apiPath)) {
            sbSignature.append(SecurityTransfer.getDefaultPwd());
        } else {
            sbSignature.append(pwd);
        }
        salt = "";
        // The salt is looked up only when a phone number is set. It is appended straight after the
        // secret, with no separator.
        if (!StringUtils.isEmpty(UserSession.getInstance().getPhoneNo())) {
            salt = new UserDao().findToken(
                    UserSession.getInstance().getPhoneNo());
        }
        // isUser follows the salt alone. With a user salt but an empty secret, the string mixes
        // the default password with the user salt and is still signed with the user key.
        if (StringUtils.isEmpty(salt)
                || unsignedApiPaths.contains(apiPath)) {
            sbSignature.append(SecurityTransfer.getDefaultSalt());
            isUser = false;
        } else {
            sbSignature.append(salt);
            isUser = true;
        }
        String sign1 = sbSignature.toString();
        // the string holds the password and salt, so only its length is logged
        YiLogger.getInstance().infoFormat("sign1 length:%s", sign1.length());
        String sign3 = "";
        try {

            String sign2;
            if (isUser) {
                YiLogger.getInstance().info("用户模式");
                sign2 = RsaKeyHelper.sign(sign1.getBytes("UTF-8"),
                        RsaKeyHelper.getPrivateKey2());
            } else {
                String privateKey = SecurityTransfer.getDefaultPrivateKey();
                YiLogger.getInstance().info("游客模式");
                sign2 = RsaKeyHelper.sign(sign1.getBytes("UTF-8"),
                        RsaKeyHelper
                                .parsePrivateKey(Base64.decode(privateKey, Base64.DEFAULT)));

            }
            YiLogger.getInstance().infoFormat("sign2:%s", sign2);
            // The millisecond timestamp supplies the 13 characters insertKeyChars reads. Any
            // failure while signing leaves sign3 as "", which is then returned instead of an
            // exception.
            String ts = String.valueOf(System.currentTimeMillis());
            sign3 = insertKeyChars(sign2, ts);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sign3;
    }

    /**
     * Inserts the first 13 characters of keyChars before the characters of sign at indexes 3, 5,
     * 6, 9, 12, 15, 17, 18, 21, 23, 27, 29 and 30 of the original string. For "ABCDEFGHIJ" with
     * keys "0123456789012" the result is "ABC0DE1F2GHI3J". A sign shorter than 31 characters gets
     * fewer insertions.
     */
    public static String insertKeyChars(String sign, String keyChars) {
        char[] signChars = sign.toCharArray();
        int[] indexArray = new int[]{3, 5, 6, 9, 12, 15, 17, 18, 21, 23, 27, 29, 30};
        int charIndex = 0;
        StringBuilder keySign = new StringBuilder();
        for (int i = 0; i < signChars.length; i++) {
            if (charIndex < 13) {
                if (i == indexArray[charIndex]) {
                    keySign.append(keyChars.charAt(charIndex));
                    charIndex++;
                }
            }
            keySign.append(signChars[i]);
        }
        return keySign.toString();
    }

}
