/*
 * Stores url strings in lms_aliyun_key, keyed by a key column, and reads them back. saveKey is an
 * upsert: it counts the rows that have the model's key, inserts when there are none and otherwise
 * updates them. getKey looks a key up and returns its url. readRow is the one cursor-to-model
 * mapping, used by parseRow for single rows and by parseList for lists.
 */
package com.alronor.csewallet.dao3;

import android.content.ContentValues;
import android.database.Cursor;

import com.alronor.csewallet.dao.BaseDao;
import com.alronor.csewallet.dao2.KeyDao;
import com.alronor.csewallet.model.AliyunKeyModel;

import java.util.ArrayList;
import java.util.List;

public class AliyunKeyDao extends BaseDao<AliyunKeyModel> implements KeyDao {
    @Override
    public Object parseRow(Cursor cursor) {
        return readRow(cursor);
    }

    @Override
    public String getKey(String uri) {
        // The uri argument is matched against the key column; String.valueOf turns a null uri into
        // the text "null" rather than null.
        AliyunKeyModel model = (AliyunKeyModel) queryOne("lms_aliyun_key", null, "key = ?", new String[]{String.valueOf(uri)}, null, null, null, null);
        // A missing row gives an empty string, never null.
        return model != null ? model.getUrl() : "";
    }

    @Override
    public long saveKey(AliyunKeyModel model) {
        int count = count("lms_aliyun_key", (String[]) null, "key = ?", new String[]{String.valueOf(model.getKey())});
        ContentValues contentValues = toContentValues(model);
        // rst holds the insert result or the update result, depending on the branch taken.
        long rst = 0L;
        if (count == 0) {
            rst = insert("lms_aliyun_key", null, contentValues);
        } else {
            // The where clause already fixes the key, so the key is dropped from the values that
            // are written.
            contentValues.remove("key");
            rst = update("lms_aliyun_key", contentValues, "key = ?", new String[]{String.valueOf(model.getKey())});
        }
        return rst;
    }

    @Override
    public List<AliyunKeyModel> parseList(Cursor cursor) {
        List<AliyunKeyModel> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            AliyunKeyModel model = readRow(cursor);
            list.add(model);
        }
        return list;
    }

    public AliyunKeyModel readRow(Cursor cursor) {
        AliyunKeyModel model = new AliyunKeyModel();
        model.setKey(cursor.getString(cursor.getColumnIndex("key")));
        model.setUrl(cursor.getString(cursor.getColumnIndex("url")));
        return model;
    }
}
