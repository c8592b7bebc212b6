/*
 * Stores the current user's transfer searches (start and end address with their coordinates) in
 * lms_transfer_search, and every query and delete is filtered by the session uid. insert first
 * calls saveSearch to delete any row with the same address pair, then writes the new row, so each
 * pair is kept only once. findAll lists the rows in descending id order. Cursor rows become models
 * through parseList and parseRow, which both use toModel.
 */
package com.alronor.csewallet.dao3;

import android.content.ContentValues;
import android.database.Cursor;

import com.alronor.csewallet.UserSession;
import com.alronor.csewallet.dao.BaseDao;
import com.alronor.csewallet.model.TransferSearchModel;

import java.util.ArrayList;
import java.util.List;

public class TransferSearchDao extends BaseDao implements com.alronor.csewallet.dao.contract.TransferSearchDao {

    @Override
    public List<TransferSearchModel> findAll() {
        // When the user has no searches this returns null, not an empty list, so callers must
        // check for null.
        List<TransferSearchModel> tips = (List<TransferSearchModel>) queryList("lms_transfer_search", null, "uid = ?",
                new String[]{UserSession.getInstance().getUid() + ""}, null, null, "id desc", null);
        return tips == null || tips.isEmpty() ? null : tips;
    }

    @Override
    public long insert(TransferSearchModel search) {
        saveSearch(search.getStartadr(), search.getEndadr());
        ContentValues contentValues = toContentValues(search);
        // The id is dropped here and not in toContentValues, so only inserts leave out the model's
        // id value.
        contentValues.remove("id");
        return insert("lms_transfer_search", null, contentValues);
    }

    // Deletes the current user's stored search with the same start and end address.
    @Override
    public void saveSearch(String startadr, String endadr) {
        delete("lms_transfer_search", "uid = ? and startadr = ? and endadr = ?",
                new String[]{UserSession.getInstance().getUid() + "", startadr, endadr});
    }

    @Override
    public void clear() {
        delete("lms_transfer_search", "uid = ?", new String[]{UserSession.getInstance().getUid() + ""});
    }

    @Override
    public List<TransferSearchModel> parseList(Cursor cursor) {
        List<TransferSearchModel> list = new ArrayList<>();
        // Reads from the cursor's current position to its end, and the cursor is not closed here.
        while (cursor.moveToNext()) {
            list.add(toModel(cursor));
        }
        return list;
    }

    @Override
    public ContentValues toContentValues(Object o) {
        return toContentValues((TransferSearchModel) o);
    }

    @Override
    public Object parseRow(Cursor cursor) {
        return toModel(cursor);
    }

    /**
     * Only the two addresses and the four coordinates are filled; id, uid and any other column
     * stay unset on the model.
     */
    public TransferSearchModel toModel(Cursor cursor) {
        TransferSearchModel model = new TransferSearchModel();
        model.setEndadr(cursor.getString(cursor.getColumnIndex("endadr")));
        model.setStartadr(cursor.getString(cursor.getColumnIndex("startadr")));
        model.setEndLat(cursor.getDouble(cursor.getColumnIndex("endLat")));
        model.setEndLon(cursor.getDouble(cursor.getColumnIndex("endLon")));
        model.setStartLat(cursor.getDouble(cursor.getColumnIndex("startLat")));
        model.setStartLon(cursor.getDouble(cursor.getColumnIndex("startLon")));
        return model;
    }

    public ContentValues toContentValues(TransferSearchModel search) {
        ContentValues cv = super.toContentValues(search);
        // The type value from the base conversion is removed, and uid comes from the session, so
        // every row written belongs to the current user.
        cv.remove("type");
        cv.put("uid", UserSession.getInstance().getUid());
        return cv;
    }
}
