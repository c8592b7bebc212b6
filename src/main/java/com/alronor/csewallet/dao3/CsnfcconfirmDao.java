/*
 * Keeps a local queue of confirmation records in lms_kq_confirm and tracks their upload in an
 * upstatus column. insertPending stores a record with upstatus "0". queryPending returns at most a
 * given number of rows whose upstatus is not 1. markUploaded sets upstatus to 1 on the rows with
 * the record's certApplyNum, so later queryPending calls no longer return them. readRow builds a
 * model from each row for parseRow and parseList.
 */
package com.alronor.csewallet.dao3;

import android.content.ContentValues;
import android.database.Cursor;

import com.alronor.csewallet.dao.BaseDao;

import io.swagger.client.model.CsnfcconfirmModel;

import java.util.ArrayList;
import java.util.List;

public class CsnfcconfirmDao extends BaseDao<CsnfcconfirmModel> {

    @Override
    public Object parseRow(Cursor cursor) {
        return readRow(cursor);
    }

    /**
     * Only upstatus is written, and every row that shares the model's certApplyNum is marked, not
     * just one.
     */
    public void markUploaded(CsnfcconfirmModel model) {
        ContentValues values = new ContentValues();
        values.put("upstatus", 1);
        update("lms_kq_confirm", values, "certApplyNum" + "=?", new String[]{String.valueOf(model.getCertApplyNum())});
    }

    public List<CsnfcconfirmModel> queryPending(int limit) {
        // The limit goes through to queryList and caps how many pending rows one call returns.
        List<CsnfcconfirmModel> list = queryList("lms_kq_confirm", null, "upstatus" + "!=1", null, null, null, null, limit);
        // An empty result becomes null, so callers must check for null, not for an empty list.
        if (list != null && !list.isEmpty()) {
            return list;
        }
        return null;
    }

    public long insertPending(CsnfcconfirmModel record) {
        ContentValues values = toContentValues(record);
        // The new row starts with upstatus "0", so queryPending keeps returning it until
        // markUploaded sets the status to 1.
        values.put("upstatus", "0");
        // cardno and orderid are removed from the inserted values, so they are not written to
        // lms_kq_confirm.
        values.remove("cardno");
        values.remove("orderid");
        long insert = insert("lms_kq_confirm", null, values);
        return insert;
    }

    @Override
    public List<CsnfcconfirmModel> parseList(Cursor cursor) {
        List<CsnfcconfirmModel> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            CsnfcconfirmModel record = readRow(cursor);
            list.add(record);
        }
        return list;
    }

    /**
     * Most fields are copied one column to one setter, all as strings.
     */
    public CsnfcconfirmModel readRow(Cursor cursor) {
        CsnfcconfirmModel record = new CsnfcconfirmModel();

        record.setCertApplyNum(cursor.getString(cursor.getColumnIndex("certApplyNum")));
        record.setAddress(cursor.getString(cursor.getColumnIndex("address")));
        record.setSignInApplyNum(cursor.getString(cursor.getColumnIndex("signInApplyNum")));
        record.setOnlineNum(cursor.getString(cursor.getColumnIndex("onlineNum")));
        record.setPreNum(cursor.getString(cursor.getColumnIndex("preNum")));
        record.setSignInDate(cursor.getString(cursor.getColumnIndex("signInDate")));
        record.setSignInTime(cursor.getString(cursor.getColumnIndex("signInTime")));
        record.setProgramVer(cursor.getString(cursor.getColumnIndex("programVer")));
        record.setPreProgramVer(cursor.getString(cursor.getColumnIndex("preProgramVer")));
        record.setKitVer(cursor.getString(cursor.getColumnIndex("kitVer")));
        record.setTermNum(cursor.getString(cursor.getColumnIndex("termNum")));
        record.setAuthCode(cursor.getString(cursor.getColumnIndex("authCode")));
        record.setCertRandomNum(cursor.getString(cursor.getColumnIndex("certRandomNum")));
        record.setCmsqno(cursor.getString(cursor.getColumnIndex("cmsqno")));
        record.setCardModel(cursor.getString(cursor.getColumnIndex("cardModel")));
        record.setCardNum(cursor.getString(cursor.getColumnIndex("cardNum")));
        record.setCardKind(cursor.getString(cursor.getColumnIndex("cardKind")));
        record.setCardType(cursor.getString(cursor.getColumnIndex("cardType")));
        record.setWalletType(cursor.getString(cursor.getColumnIndex("walletType")));
        record.setOriBalance(cursor.getString(cursor.getColumnIndex("oriBalance")));
        record.setAmount(cursor.getString(cursor.getColumnIndex("amount")));
        record.setNowBalance(cursor.getString(cursor.getColumnIndex("nowBalance")));
        record.setSaveDate(cursor.getString(cursor.getColumnIndex("saveDate")));
        record.setSaveTime(cursor.getString(cursor.getColumnIndex("saveTime")));
        record.setTransNum(cursor.getString(cursor.getColumnIndex("transNum")));
        record.setAuthCodeTAC(cursor.getString(cursor.getColumnIndex("authCodeTAC")));
        record.setMechineKind(cursor.getString(cursor.getColumnIndex("mechineKind")));
        record.setMechineType(cursor.getString(cursor.getColumnIndex("mechineType")));
        record.setMerchCode(cursor.getString(cursor.getColumnIndex("merchCode")));
        record.setTransApplyNum(cursor.getString(cursor.getColumnIndex("transApplyNum")));
        record.setMobile(cursor.getString(cursor.getColumnIndex("mobile")));
        record.setDate(cursor.getString(cursor.getColumnIndex("date")));
        record.setTime(cursor.getString(cursor.getColumnIndex("time")));
        // reserve and inInfoCode are given fixed strings here instead of column values.
        record.setReserve("000000000000");
        record.setInInfoCode("00000000");
        record.setOrderid(cursor.getString(cursor.getColumnIndex("reserve")));
        record.setCardno(cursor.getString(cursor.getColumnIndex("inInfoCode")));
        return record;
    }
}
