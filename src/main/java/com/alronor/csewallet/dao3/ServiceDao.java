/*
 * Stores service information in lms_service, with each row's tag column set to "tag". save deletes
 * every row with that tag before it inserts the new one, so rows written through save replace each
 * other instead of piling up. load reads one tagged row back. Data goes in through toValues and
 * comes out through readRow.
 */
package com.alronor.csewallet.dao3;

import android.content.ContentValues;
import android.database.Cursor;

import com.alronor.csewallet.dao.BaseDao;
import com.alronor.csewallet.dao.contract.ServiceDao2;

import io.swagger.client.model.ServiceModel;

import java.util.ArrayList;
import java.util.List;

public class ServiceDao extends BaseDao implements ServiceDao2 {

    @Override
    public ContentValues toContentValues(Object obj) {
        // Routes the raw-type toContentValues to toValues; an argument that is not a ServiceModel
        // throws ClassCastException.
        return toValues((ServiceModel) obj);
    }

    @Override
    public Object parseRow(Cursor cursor) {
        return readRow(cursor);
    }

    @Override
    public ServiceModel load() {
        ServiceModel serviceModel = (ServiceModel) queryOne("lms_service", null, "tag" + " = ?", new String[]{"tag"}, null, null, null, null);
        return serviceModel == null ? null : serviceModel;
    }

    @Override
    public long save(ServiceModel model) {
        // The delete has to come before the insert so that load does not find an older tagged row
        // next to the new one.
        delete("lms_service", "tag" + " = ?", new String[]{"tag"});
        return insert("lms_service", null, toValues(model));
    }

    @Override
    public List<ServiceModel> parseList(Cursor cursor) {
        List<ServiceModel> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            ServiceModel model = readRow(cursor);
            list.add(model);
        }
        return list;
    }

    public ServiceModel readRow(Cursor cursor) {
        ServiceModel model = new ServiceModel();
        model.setServicename(cursor.getString(cursor.getColumnIndex("servicename")));
        model.setServicecode(cursor.getString(cursor.getColumnIndex("servicecode")));
        model.setServicelog(cursor.getString(cursor.getColumnIndex("servicelog")));
        // citycode is read as an int; every other field is read as a string.
        model.setCitycode(cursor.getInt(cursor.getColumnIndex("citycode")));
        model.setCityname(cursor.getString(cursor.getColumnIndex("cityname")));
        model.setAddress(cursor.getString(cursor.getColumnIndex("address")));
        model.setServicephone(cursor.getString(cursor.getColumnIndex("servicephone")));
        model.setServicetime(cursor.getString(cursor.getColumnIndex("servicetime")));
        model.setServiceurl(cursor.getString(cursor.getColumnIndex("serviceurl")));
        model.setApptitle(cursor.getString(cursor.getColumnIndex("apptitle")));
        return model;
    }

    public ContentValues toValues(ServiceModel model) {
        // This has to call super.toContentValues; calling the overridden toContentValues here
        // would loop back into this method.
        ContentValues values = super.toContentValues(model);
        values.put("tag", "tag");
        return values;
    }
}
