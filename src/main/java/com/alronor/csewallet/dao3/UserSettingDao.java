/*
 * Stores per-user security settings (gesture, fingerprint and the gesture check count) in
 * lms_user_setting, keyed by uno. getCurrent looks up the row for the session user's uno, and
 * update and deleteByUser also match on uno. Because the class extends BaseDao<UserSettingModel>,
 * queryList returns a typed list with no cast. toContentValues is not overridden here, so insert
 * and update write whatever the base conversion produces.
 */
package com.alronor.csewallet.dao3;

import android.database.Cursor;

import com.alronor.csewallet.UserSession;
import com.alronor.csewallet.dao.BaseDao;
import com.alronor.csewallet.model.UserSettingModel;

import java.util.ArrayList;
import java.util.List;

public class UserSettingDao extends BaseDao<UserSettingModel> implements com.alronor.csewallet.dao.contract.UserSettingDao {

    @Override
    public UserSettingModel getCurrent() {
        return (UserSettingModel) queryOne("lms_user_setting", null, "uno = ?",
                new String[]{UserSession.getInstance().getUno()}, null, null, null, null);
    }

    @Override
    public List<UserSettingModel> findAll() {
        // As in the other DAOs, an empty result is turned into null, and this returns every user's
        // settings, not only the current user's.
        List<UserSettingModel> settings = queryList("lms_user_setting", null, null, null, null, null, null, null);
        return settings == null || settings.isEmpty() ? null : settings;
    }

    @Override
    public long insert(UserSettingModel setting) {
        return insert("lms_user_setting", null, toContentValues(setting));
    }

    @Override
    public void update(UserSettingModel setting) {
        // All converted values are written, uno included; with uno + "" a null uno becomes the
        // text "null".
        update("lms_user_setting", toContentValues(setting), "uno = ?", new String[]{setting.getUno() + ""});
    }

    @Override
    public void deleteByUser(String uno) {
        delete("lms_user_setting", "uno = ?", new String[]{uno + ""});
    }

    @Override
    public List<UserSettingModel> parseList(Cursor cursor) {
        List<UserSettingModel> list = new ArrayList<>();
        // Reads from the cursor's current position to its end, and the cursor is not closed here.
        while (cursor.moveToNext()) {
            list.add(toSetting(cursor));
        }
        return list;
    }

    @Override
    public Object parseRow(Cursor cursor) {
        return toSetting(cursor);
    }

    /**
     * Reads the six setting columns; any other column in the row is not copied onto the model.
     */
    public UserSettingModel toSetting(Cursor cursor) {
        UserSettingModel setting = new UserSettingModel();
        setting.setUno(cursor.getString(cursor.getColumnIndex("uno")));
        setting.setGesture(cursor.getString(cursor.getColumnIndex("gesture")));
        setting.setIsGesture(cursor.getInt(cursor.getColumnIndex("isGesture")));
        setting.setIsFingerPrint(cursor.getInt(cursor.getColumnIndex("isFingerPrint")));
        setting.setGestureCheckCount(cursor.getInt(cursor.getColumnIndex("gestureCheckCount")));
        setting.setFinger(cursor.getString(cursor.getColumnIndex("finger")));
        return setting;
    }

}
