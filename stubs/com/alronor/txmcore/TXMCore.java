// Stand-in for TXMCore, the maker's native core (com.alronor.txmcore, not available). Its config
// values come from system properties that point at the stub server, never from the hidden
// originals: 20225 OSS endpoint (csewallet.oss.endpoint, default: scheme, host and port of
// csewallet.api.basePath), 20226 access key id (csewallet.oss.accessKeyId), 20227 access key
// secret (csewallet.oss.accessKeySecret), 20228 bucket (csewallet.oss.bucket), 20229 domain
// (csewallet.oss.domain, default the endpoint). Like the native call, a value comes back as
// bytes after one leading marker byte, which the callers strip. The white-box private key the
// server hands out after login is kept in memory.
package com.alronor.txmcore;

import java.net.URI;
import java.nio.charset.StandardCharsets;

public class TXMCore {

    private static volatile String privateKey;

    public static byte[] getConfig(int id) {
        String value;
        switch (id) {
            case 20225:
                value = endpoint();
                break;
            case 20226:
                value = System.getProperty("csewallet.oss.accessKeyId", "stub-access-key");
                break;
            case 20227:
                value = System.getProperty("csewallet.oss.accessKeySecret", "stub-access-secret");
                break;
            case 20228:
                value = System.getProperty("csewallet.oss.bucket", "csewallet");
                break;
            case 20229:
                value = System.getProperty("csewallet.oss.domain", endpoint());
                break;
            default:
                throw new IllegalArgumentException("Unknown config id " + id);
        }
        return ("#" + value).getBytes(StandardCharsets.UTF_8);
    }

    public static void setPrivateKey(String key) throws java.io.UnsupportedEncodingException {
        privateKey = key;
    }

    private static String endpoint() {
        String endpoint = System.getProperty("csewallet.oss.endpoint");
        if (endpoint == null) {
            URI api = URI.create(System.getProperty("csewallet.api.basePath", "http://127.0.0.1:8080/api"));
            endpoint = api.getScheme() + "://" + api.getAuthority();
        }
        return endpoint;
    }
}
