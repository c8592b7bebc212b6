/*
 * Caches trade records per user in lms_funds_record. saveRecords upserts each record by id and
 * stamps it with the current user number through the overridden toContentValues. loadRecords reads
 * that user's rows back, newest first by creatat. readRow maps cursor rows for parseRow and
 * parseList.
 */
package com.alronor.csewallet.dao3;

import android.content.ContentValues;
import android.database.Cursor;

import com.alronor.csewallet.UserSession;
import com.alronor.csewallet.dao.BaseDao;
import com.alronor.csewallet.dao.contract.TradeRecordDao2;

import io.swagger.client.model.TradeRecordModel;

import java.util.ArrayList;
import java.util.List;

public class TradeRecordDao extends BaseDao<TradeRecordModel> implements TradeRecordDao2 {

    @Override
    public Object parseRow(Cursor cursor) {
        return readRow(cursor);
    }

    @Override
    public List<TradeRecordModel> loadRecords() {
        // The user number is appended straight into the where clause, so for user number 42 the
        // selection is "uno = 42", with no bound arguments.
        StringBuffer sbf = new StringBuffer();
        sbf.append("uno");
        sbf.append(" = ");
        sbf.append(UserSession.getInstance().getUserNo());
        return queryList("lms_funds_record", null, sbf.toString(), null, null, null, "creatat" + " desc", null);
    }

    @Override
    public void saveRecords(List<TradeRecordModel> data) {
        // Each record costs a count query plus an insert or an update; an empty list writes
        // nothing, and a null list throws NullPointerException.
        for (TradeRecordModel dataBean : data) {
            // A record whose id is already stored is updated in place, so saving the same records
            // twice does not create duplicate rows.
            int count = count("lms_funds_record", (String[]) null, "id" + " = ?", new String[]{String.valueOf(dataBean.getId())});
            ContentValues contentValues = toContentValues(dataBean);

            if (count == 0) {
                insert("lms_funds_record", null, contentValues);
            } else {
                // id stays in the update values; it equals the id in the where clause, so the key
                // does not change.
                update("lms_funds_record", contentValues, "id" + " = ?", new String[]{String.valueOf(dataBean.getId())});
            }
        }
    }

    @Override
    public List<TradeRecordModel> parseList(Cursor cursor) {
        List<TradeRecordModel> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            TradeRecordModel dataBean = readRow(cursor);
            list.add(dataBean);
        }
        return list;
    }

    public TradeRecordModel readRow(Cursor cursor) {
        TradeRecordModel dataBean = new TradeRecordModel();
        dataBean.setId(cursor.getInt(cursor.getColumnIndex("id")));
        dataBean.setTradeno(cursor.getString(cursor.getColumnIndex("tradeno")));
        dataBean.setOuttradeno(cursor.getString(cursor.getColumnIndex("outtradeno")));
        // amount, oriprice, afterbalance, isplus and tradetype are read as ints; the remaining
        // columns are read as strings.
        dataBean.setAmount(cursor.getInt(cursor.getColumnIndex("amount")));
        dataBean.setOriprice(cursor.getInt(cursor.getColumnIndex("oriprice")));
        dataBean.setAfterbalance(cursor.getInt(cursor.getColumnIndex("afterbalance")));
        dataBean.setIsplus(cursor.getInt(cursor.getColumnIndex("isplus")));
        dataBean.setTradetype(cursor.getInt(cursor.getColumnIndex("tradetype")));
        dataBean.setProductdesc(cursor.getString(cursor.getColumnIndex("productdesc")));
        dataBean.setExtra(cursor.getString(cursor.getColumnIndex("extra")));
        dataBean.setRemark(cursor.getString(cursor.getColumnIndex("remark")));
        dataBean.setCreatat(cursor.getString(cursor.getColumnIndex("creatat")));
        dataBean.setRideat(cursor.getString(cursor.getColumnIndex("rideat")));
        return dataBean;
    }

    @Override
    public ContentValues toContentValues(TradeRecordModel dataBean) {
        // super supplies the base mapping, and uno is added so that rows saved here match the
        // filter in loadRecords.
        ContentValues contentValues = super.toContentValues(dataBean);
        contentValues.put("uno", UserSession.getInstance().getUserNo());
        return contentValues;
    }
}
