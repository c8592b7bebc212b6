/*
 * A storage contract that loads and saves the trade record list as a whole.
 */
package com.alronor.csewallet.dao.contract;

import io.swagger.client.model.TradeRecordModel;

import java.util.List;

public interface TradeRecordDao2 {
    List<TradeRecordModel> loadRecords();

    void saveRecords(List<TradeRecordModel> data);
}
