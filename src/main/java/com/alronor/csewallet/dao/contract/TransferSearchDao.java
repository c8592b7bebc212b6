/*
 * Contract for stored route searches: list them all, add one, save a start and end address pair,
 * and clear them.
 */
package com.alronor.csewallet.dao.contract;

import com.alronor.csewallet.model.TransferSearchModel;

import java.util.List;

public interface TransferSearchDao {
    List<TransferSearchModel> findAll();

    long insert(TransferSearchModel search);

    void saveSearch(String startadr, String endadr);

    void clear();
}
