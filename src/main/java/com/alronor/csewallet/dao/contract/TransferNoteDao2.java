/*
 * A storage contract for transfer notes: list, insert, update and clear them, or delete one by
 * endadr or by id.
 */
package com.alronor.csewallet.dao.contract;

import com.alronor.csewallet.model.TransferNoteModel;

import java.util.List;

public interface TransferNoteDao2 {
    List<TransferNoteModel> findAll();

    long insert(TransferNoteModel model);

    void deleteByNumber(String endadr);

    void deleteById(long id);

    void clear();

    void update(TransferNoteModel model);
}
