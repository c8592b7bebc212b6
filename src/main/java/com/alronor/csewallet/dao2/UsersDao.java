/*
 * Contract for stored user records: the token of a phone number, the current user, list, insert,
 * update, and delete by id or by phone.
 */
package com.alronor.csewallet.dao2;

import io.swagger.client.model.UsersModel;

import java.util.List;

public interface UsersDao {
    String findToken(String phoneno);

    UsersModel getCurrentUser();

    List<UsersModel> findAll();

    long insert(UsersModel user);

    void update(UsersModel user);

    void deleteById(int userId);

    void deleteByPhone(String phoneno);
}
