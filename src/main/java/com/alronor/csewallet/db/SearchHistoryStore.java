/*
 * Reads and writes station rows of lms_site scoped to the session uid: every query and delete
 * filters on that uid, and save stamps it in, so each uid sees only its own rows through these
 * methods. save deletes before it inserts, so a station searched again moves to the top under the
 * id desc order of getAll. Cursor rows are turned into stations by toStation, which both parse
 * methods share.
 */
package com.alronor.csewallet.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.alronor.csewallet.UserSession;
import com.alronor.csewallet.dao.BaseDao;

import io.swagger.client.model.BusStationModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The stations kept in lms_site for the uid held by UserSession, newest first.
 */
public class SearchHistoryStore extends BaseDao<BusStationModel> {

    public List<BusStationModel> getAll() {
        // The null column list selects every column, which toStation needs; the uid goes in as
        // text because it fills a ? placeholder.
        return queryList("lms_site", null, "uid = ?",
                new String[]{UserSession.getInstance().getUid() + ""}, null, null, "id desc", null);
    }

    /** Keeps one row per station: an earlier row of the same station goes, the new one comes on top. */
    public long save(BusStationModel station) {
        // The delete must come first, because deleting by stationid after the insert would remove
        // the new row as well.
        deleteStation(station.getStationid());
        ContentValues cv = toContentValues(station);
        cv.put("uid", UserSession.getInstance().getUid());
        return insert("lms_site", null, cv);
    }

    public void deleteStation(int stationid) {
        delete("lms_site", "uid = ? and stationid = ?",
                new String[]{UserSession.getInstance().getUid() + "", stationid + ""});
    }

    @Override
    public Object parseRow(Cursor cursor) {
        return toStation(cursor);
    }

    @Override
    public List<BusStationModel> parseList(Cursor cursor) {
        List<BusStationModel> list = new ArrayList<>();
        // Reading starts from the cursor's current position, so the cursor must not yet be past
        // its first row; an empty cursor gives an empty list.
        while (cursor.moveToNext()) {
            list.add(toStation(cursor));
        }
        return list;
    }

    public BusStationModel toStation(Cursor cursor) {
        BusStationModel station = new BusStationModel();
        // getColumnIndex returns -1 for a missing column, so every row source must carry all seven
        // columns read here.
        station.setStationid(cursor.getInt(cursor.getColumnIndex("stationid")));
        station.setGpscount(cursor.getInt(cursor.getColumnIndex("gpscount")));
        station.setStationname(cursor.getString(cursor.getColumnIndex("stationname")));
        station.setLon(cursor.getString(cursor.getColumnIndex("lon")));
        station.setLat(cursor.getString(cursor.getColumnIndex("lat")));
        station.setPassline(cursor.getString(cursor.getColumnIndex("passline")));
        station.setDistance(cursor.getInt(cursor.getColumnIndex("distance")));
        return station;
    }
}
