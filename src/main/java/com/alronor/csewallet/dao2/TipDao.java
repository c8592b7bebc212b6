/*
 * Contract for stored map search tips: list, add, delete by keyword, and clear.
 */
package com.alronor.csewallet.dao2;

import com.amap.api.services.help.Tip;

import java.util.List;

public interface TipDao {
    List<Tip> findAll();

    long insert(Tip tip);

    void deleteByKeyword(String key);

    void clear();
}
