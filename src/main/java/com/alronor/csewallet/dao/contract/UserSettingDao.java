/*
 * Contract for per-user gesture and fingerprint settings: read the current one or all of them,
 * insert, update, and delete those of a given uno.
 */
package com.alronor.csewallet.dao.contract;

import com.alronor.csewallet.model.UserSettingModel;

import java.util.List;

public interface UserSettingDao {
    UserSettingModel getCurrent();

    List<UserSettingModel> findAll();

    long insert(UserSettingModel setting);

    void update(UserSettingModel setting);

    void deleteByUser(String uno);
}
