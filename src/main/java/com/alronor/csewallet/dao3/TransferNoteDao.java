/*
 * Keeps per-user transfer notes in lms_transfer_note, tagging each row with the current user id
 * from UserSession. Every read, delete and update here filters on that uid, so these calls do not
 * touch another user's rows. insert and update go through toValues, which adds uid, and readRow
 * maps rows back. The class extends the raw BaseDao type, so toContentValues is overridden to
 * reach toValues.
 */
package com.alronor.csewallet.dao3;

import android.content.ContentValues;
import android.database.Cursor;

import com.alronor.csewallet.UserSession;
import com.alronor.csewallet.dao.BaseDao;
import com.alronor.csewallet.dao.contract.TransferNoteDao2;
import com.alronor.csewallet.model.TransferNoteModel;

import java.util.ArrayList;
import java.util.List;

public class TransferNoteDao extends BaseDao implements TransferNoteDao2 {

    @Override
    public ContentValues toContentValues(Object obj) {
        return toValues((TransferNoteModel) obj);
    }

    @Override
    public Object parseRow(Cursor cursor) {
        return readRow(cursor);
    }

    @Override
    public List<TransferNoteModel> findAll() {
        // An empty result becomes null, so callers must handle null, not an empty list.
        List<TransferNoteModel> list = queryList("lms_transfer_note", null, "uid"
                + " = ?", new String[]{String.valueOf(UserSession.getInstance().getUserId())}, null, null, null, null);
        return list != null && list.isEmpty() == false ? list : null;
    }

    @Override
    public long insert(TransferNoteModel model) {
        ContentValues values = toValues(model);
        // id is removed, so the inserted row does not take its id from the model.
        values.remove("id");
        return insert("lms_transfer_note", null, values);
    }

    @Override
    public void deleteByNumber(String endadr) {
        // Deletes every note of this user whose endadr equals the argument, not just one.
        delete("lms_transfer_note", "uid" + " = ?"
                + " and " + "endadr" + " = ?", new String[]{String.valueOf(UserSession.getInstance().getUserId()), endadr});
    }

    @Override
    public void deleteById(long id) {
        delete("lms_transfer_note", "uid" + " = ?"
                + " and " + "id" + " = ?", new String[]{String.valueOf(UserSession.getInstance().getUserId()), String.valueOf(id)});
    }

    @Override
    public void clear() {
        // Deletes all of the current user's notes and no other user's.
        delete("lms_transfer_note", "uid" + " = ?"
                + "", new String[]{String.valueOf(UserSession.getInstance().getUserId())});
    }

    @Override
    public void update(TransferNoteModel model) {
        ContentValues values = toValues(model);
        // id moves from the values into the where clause, which also requires the current uid, so
        // another user's note is not updated.
        values.remove("id");
        update("lms_transfer_note", values, "uid" + " = ?"
                + " and " + "id" + " = ?", new String[]{String.valueOf(UserSession.getInstance().getUserId()), String.valueOf(model.getId())});
    }

    @Override
    public List<TransferNoteModel> parseList(Cursor cursor) {
        List<TransferNoteModel> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            TransferNoteModel model = readRow(cursor);
            list.add(model);
        }
        return list;
    }

    public TransferNoteModel readRow(Cursor cursor) {
        TransferNoteModel model = new TransferNoteModel();
        // id is read as a long, endLat and endLon as doubles, and size and endadr as strings.
        model.setId(cursor.getLong(cursor.getColumnIndex("id")));
        model.setSize(cursor.getString(cursor.getColumnIndex("size")));
        model.setEndadr(cursor.getString(cursor.getColumnIndex("endadr")));
        model.setEndLat(cursor.getDouble(cursor.getColumnIndex("endLat")));
        model.setEndLon(cursor.getDouble(cursor.getColumnIndex("endLon")));
        return model;
    }

    public ContentValues toValues(TransferNoteModel model) {
        // super.toContentValues is required here: the override above calls this method, so a call
        // without super would recurse.
        ContentValues contentValues = super.toContentValues(model);
        contentValues.put("uid", UserSession.getInstance().getUserId());
        return contentValues;
    }
}
