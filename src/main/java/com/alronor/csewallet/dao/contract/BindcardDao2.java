/*
 * A storage contract for bound cards, which are looked up and deleted by card number.
 */
package com.alronor.csewallet.dao.contract;

import io.swagger.client.model.BindcardModel;

import java.util.List;

public interface BindcardDao2 {
    List<BindcardModel> findAll();

    BindcardModel findByNumber(String number);

    long insert(BindcardModel model);

    long deleteByNumber(String number);
}
