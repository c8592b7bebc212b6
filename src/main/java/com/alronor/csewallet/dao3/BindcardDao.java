/*
 * Persists bound card records in lms_iccard_info, keyed by card number. insert is an upsert: it
 * counts the rows with the card number, inserts when there are none and otherwise updates them
 * without rewriting cardno. toValues and readRow use the same column names, including maincardname
 * for the card name and reportstatus for the status, so a saved card reads back with the same
 * fields. Every lookup and delete filters on cardno.
 */
package com.alronor.csewallet.dao3;

import android.content.ContentValues;
import android.database.Cursor;

import com.alronor.csewallet.dao.BaseDao;
import com.alronor.csewallet.dao.contract.BindcardDao2;

import io.swagger.client.model.BindcardModel;

import java.util.ArrayList;
import java.util.List;

public class BindcardDao extends BaseDao<BindcardModel> implements BindcardDao2 {
    @Override
    public Object parseRow(Cursor cursor) {
        return readRow(cursor);
    }

    @Override
    public List<BindcardModel> findAll() {
        // No selection, arguments or order are passed, so the result is not filtered and is in no
        // set order.
        return queryList("lms_iccard_info", null, null, null, null, null, null, null);
    }

    @Override
    public BindcardModel findByNumber(String number) {
        return (BindcardModel) queryOne("lms_iccard_info", null, "cardno"
                + " = ?", new String[]{String.valueOf(number)}, null, null, null, null);
    }

    @Override
    public long insert(BindcardModel model) {
        // The count chooses between insert and update. For example, saving card "123" twice makes
        // the first call insert a row and the second update it.
        int count = count("lms_iccard_info", (String[]) null, "cardno"
                + " = ?", new String[]{String.valueOf(model.getCardno())});
        ContentValues contentValues = toValues(model);
        long rst = 0L;
        if (count == 0) {
            rst = insert("lms_iccard_info", null, contentValues);
        } else {
            // The where clause already selects the rows by card number, so cardno is left out of
            // the updated values.
            contentValues.remove("cardno");
            rst = update("lms_iccard_info", contentValues, "cardno" + " = ?", new String[]{String.valueOf(model.getCardno())});
        }
        // The result comes from whichever of insert or update ran, so its meaning depends on the
        // branch.
        return rst;
    }

    @Override
    public long deleteByNumber(String number) {
        // Unlike the other lookups, number is passed as given, without String.valueOf.
        return delete("lms_iccard_info", "cardno" + " = ?", new String[]{number});
    }

    @Override
    public List<BindcardModel> parseList(Cursor cursor) {
        List<BindcardModel> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            BindcardModel card = readRow(cursor);
            list.add(card);
        }
        return list;
    }

    /**
     * Maps one cursor row to a card; parseRow and parseList both go through here, so a renamed
     * column must also be changed in toValues.
     */
    public BindcardModel readRow(Cursor cursor) {
        BindcardModel card = new BindcardModel();
        card.setCardno(cursor.getString(cursor.getColumnIndex("cardno")));
        card.setCardname(cursor.getString(cursor.getColumnIndex("maincardname")));
        // balance, isrealcard and reportstatus are read as ints; cardno and maincardname are read
        // as strings.
        card.setBalance(cursor.getInt(cursor.getColumnIndex("balance")));
        card.setIsrealcard(cursor.getInt(cursor.getColumnIndex("isrealcard")));
        card.setStatus(cursor.getInt(cursor.getColumnIndex("reportstatus")));
        return card;
    }

    /**
     * Only the columns lms_iccard_info has; cardname goes to maincardname and the loss status to
     * reportstatus, where readRow reads them.
     */
    public ContentValues toValues(BindcardModel model) {
        ContentValues values = new ContentValues();
        values.put("cardno", model.getCardno());
        values.put("maincardname", model.getCardname());
        values.put("balance", model.getBalance());
        values.put("isrealcard", model.getIsrealcard());
        values.put("reportstatus", model.getStatus());
        return values;
    }
}
