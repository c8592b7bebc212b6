/*
 * Stores viewed bus lines through BaseDao's query, insert and delete helpers. Each row is tagged
 * with the current uid on write and filtered by it on read. Only the summary fields are stored, so
 * lines read back have no stations. With no one logged in getUid is 0, so such rows all share uid
 * 0.
 */
package com.alronor.csewallet.cache;

import android.content.ContentValues;
import android.database.Cursor;

import com.alronor.csewallet.UserSession;
import com.alronor.csewallet.dao.BaseDao;

import io.swagger.client.model.BusLineModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The bus lines the user looked at, in lms_bus_line, scoped to the uid held by UserSession and
 * newest first.
 */
public class BusLineCache extends BaseDao<BusLineModel> {

    public List<BusLineModel> getAll() {
        // Ordered by id descending, so the row with the highest id comes first.
        return queryList("lms_bus_line", null, "uid = ?",
                new String[]{UserSession.getInstance().getUid() + ""}, null, null, "id desc", null);
    }

    /**
     * Keeps one row per line and direction: the older row goes, the new one comes on top.
     */
    public long save(BusLineModel line) {
        deleteLine(line.getLineid(), line.getIsup());
        return insert("lms_bus_line", null, toContentValues(line));
    }

    public void deleteLine(int lineid, int isup) {
        delete("lms_bus_line", "uid = ? and lineid = ? and isup = ?",
                new String[]{UserSession.getInstance().getUid() + "", lineid + "", isup + ""});
    }

    public void clearLines() {
        // Deletes only the current uid's rows.
        delete("lms_bus_line", "uid = ?", new String[]{UserSession.getInstance().getUid() + ""});
    }

    @Override
    public ContentValues toContentValues(BusLineModel line) {
        ContentValues cv = super.toContentValues(line);
        // The stations are not kept in this table.
        cv.remove("busstations");
        // Taken from the session at save time, so a line saved while logged out is stored under
        // uid 0.
        cv.put("uid", UserSession.getInstance().getUid());
        return cv;
    }

    @Override
    public Object parseRow(Cursor cursor) {
        return toLine(cursor);
    }

    @Override
    public List<BusLineModel> parseList(Cursor cursor) {
        List<BusLineModel> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            list.add(toLine(cursor));
        }
        return list;
    }

    /**
     * The id and uid columns are read but not copied into the model.
     */
    public BusLineModel toLine(Cursor cursor) {
        BusLineModel line = new BusLineModel();
        line.setLineid(cursor.getInt(cursor.getColumnIndex("lineid")));
        line.setLinename(cursor.getString(cursor.getColumnIndex("linename")));
        line.setIsup(cursor.getInt(cursor.getColumnIndex("isup")));
        line.setStartname(cursor.getString(cursor.getColumnIndex("startname")));
        line.setTerminusname(cursor.getString(cursor.getColumnIndex("terminusname")));
        line.setThefirst(cursor.getString(cursor.getColumnIndex("thefirst")));
        line.setTheend(cursor.getString(cursor.getColumnIndex("theend")));
        line.setPrice(cursor.getString(cursor.getColumnIndex("price")));
        line.setIspart(cursor.getInt(cursor.getColumnIndex("ispart")));
        return line;
    }
}
