/*
 * Contract that looks up a stored key by address and saves key/url rows.
 */
package com.alronor.csewallet.dao2;

import com.alronor.csewallet.model.AliyunKeyModel;

public interface KeyDao {
    String getKey(String uri);

    long saveKey(AliyunKeyModel model);
}
