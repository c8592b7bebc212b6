/*
 * Keeps the current user's transfer place tips in lms_transfer_tip, mapping map-service Tip
 * objects to columns by hand. insert first deletes any tip of the same name for this uid and then
 * writes the new one, so a name appears at most once per user. findAll returns the rows in
 * descending id order, or null when there are none. toTip, reached through parseList and parseRow,
 * rebuilds Tip objects from rows.
 */
package com.alronor.csewallet.dao3;

import android.content.ContentValues;
import android.database.Cursor;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import com.alronor.csewallet.UserSession;
import com.alronor.csewallet.dao.BaseDao;
import com.alronor.csewallet.dao2.TipDao;

import java.util.ArrayList;
import java.util.List;

public class TransferTipDao extends BaseDao implements TipDao {

    @Override
    public List<Tip> findAll() {
        List<Tip> tips = (List<Tip>) queryList("lms_transfer_tip", null, "uid = ?",
                new String[]{UserSession.getInstance().getUid() + ""}, null, null, "id desc", null);
        return tips == null || tips.isEmpty() ? null : tips;
    }

    @Override
    public long insert(Tip tip) {
        // Deleting first means a tip saved again replaces the old row for that name rather than
        // adding a second one.
        deleteByKeyword(tip.getName());
        return insert("lms_transfer_tip", null, toContentValues(tip));
    }

    @Override
    public void deleteByKeyword(String key) {
        delete("lms_transfer_tip", "uid = ? and name = ?", new String[]{UserSession.getInstance().getUid() + "", key});
    }

    @Override
    public void clear() {
        delete("lms_transfer_tip", "uid = ?", new String[]{UserSession.getInstance().getUid() + ""});
    }

    @Override
    public List<Tip> parseList(Cursor cursor) {
        List<Tip> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            list.add(toTip(cursor));
        }
        return list;
    }

    @Override
    public ContentValues toContentValues(Object o) {
        return toContentValues((Tip) o);
    }

    @Override
    public Object parseRow(Cursor cursor) {
        return toTip(cursor);
    }

    public Tip toTip(Cursor cursor) {
        Tip tip = new Tip();
        tip.setName(cursor.getString(cursor.getColumnIndex("name")));
        tip.setAddress(cursor.getString(cursor.getColumnIndex("address")));
        tip.setDistrict(cursor.getString(cursor.getColumnIndex("district")));
        // The separate lat and lon columns are joined back into one LatLonPoint, the reverse of
        // the split in toContentValues.
        tip.setPostion(new LatLonPoint(cursor.getDouble(cursor.getColumnIndex("lat")),cursor.getDouble(cursor.getColumnIndex("lon"))));
        return tip;
    }

    public ContentValues toContentValues(Tip tip) {
        ContentValues cv = new ContentValues();
        cv.put("uid", UserSession.getInstance().getUid());
        cv.put("name", tip.getName());
        cv.put("address", tip.getAddress());
        cv.put("district", tip.getDistrict());
        // The tip must have a point, because getPoint() is dereferenced here; without one, insert
        // fails after deleteByKeyword has already removed any old tip of that name.
        cv.put("lat", tip.getPoint().getLatitude());
        cv.put("lon", tip.getPoint().getLongitude());
        return cv;
    }
}
