/*
 * Queues records in lms_kq_record until they are uploaded. insertPending writes a record with
 * upstatus "0". queryPending returns at most limit rows whose upstatus is not 1. markUploaded sets
 * upstatus to 1 on the row with the model's id, so that row is no longer returned. readRow maps
 * each cursor row for parseRow and parseList.
 */
package com.alronor.csewallet.dao3;

import android.content.ContentValues;
import android.database.Cursor;

import com.alronor.csewallet.dao.BaseDao;
import com.alronor.csewallet.model.KQRecordModel;

import java.util.ArrayList;
import java.util.List;

public class KQRecordDao extends BaseDao<KQRecordModel> {

    @Override
    public Object parseRow(Cursor cursor) {
        return readRow(cursor);
    }

    public void markUploaded(KQRecordModel model)
    {
        ContentValues values = new ContentValues();
        values.put("upstatus", 1);
        // The update matches on id, so only the rows whose id equals this record's id are marked.
        update("lms_kq_record", values, "id" + "=?", new String[]{String.valueOf(model.getId())});
    }

    public List<KQRecordModel> queryPending(int limit)
    {
        // The "!=1" filter counts every row not yet marked uploaded as pending, and the limit caps
        // the batch size.
        List<KQRecordModel> list = queryList("lms_kq_record", null, "upstatus" + "!=1", null, null, null, null, limit);
        // Returns null instead of an empty list when nothing is pending.
        if (list != null && !list.isEmpty()) {
            return list;
        }
        return null;
    }

    public long insertPending(KQRecordModel record) {
        ContentValues values = toContentValues(record);
        // put replaces any upstatus already in the values, so a newly inserted record always
        // starts as pending; no other columns are removed.
        values.put("upstatus", "0");
        long insert = insert("lms_kq_record", null, values);
        return insert;
    }

    @Override
    public List<KQRecordModel> parseList(Cursor cursor) {
        List<KQRecordModel> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            KQRecordModel record = readRow(cursor);
            list.add(record);
        }
        return list;
    }

    public KQRecordModel readRow(Cursor cursor) {
        KQRecordModel record = new KQRecordModel();
        // id is read as an int; every other column is read as a string.
        record.setId(cursor.getInt(cursor.getColumnIndex("id")));
        record.setCardno(cursor.getString(cursor.getColumnIndex("cardno")));
        record.setTac(cursor.getString(cursor.getColumnIndex("tac")));
        record.setTermno(cursor.getString(cursor.getColumnIndex("termno")));
        record.setTradedatetime(cursor.getString(cursor.getColumnIndex("tradedatetime")));
        record.setTradeno(cursor.getString(cursor.getColumnIndex("tradeno")));
        record.setSequence(cursor.getString(cursor.getColumnIndex("sequence")));
        record.setCtype(cursor.getString(cursor.getColumnIndex("ctype")));
        return record;
    }
}
