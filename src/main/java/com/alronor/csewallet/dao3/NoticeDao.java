/*
 * Caches notices in lms_notice and stamps each saved row with the current user's number and the
 * fixed tag "tag". insert upserts by id through toValues, and readRow maps rows back for parseRow
 * and parseList. findPage and getLastNoticeId filter on the user number from UserSession;
 * queryByTag and latestTagCreatat filter on the tag column. Each of these four queries orders by
 * creatat descending. The class extends the raw BaseDao type, so toContentValues is overridden to
 * route any object through toValues.
 */
package com.alronor.csewallet.dao3;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.alronor.csewallet.UserSession;
import com.alronor.csewallet.dao.BaseDao;
import com.alronor.csewallet.dao.contract.NoticeDao2;

import io.swagger.client.model.NoticeModel;

import java.util.ArrayList;
import java.util.List;

public class NoticeDao extends BaseDao implements NoticeDao2 {

    @Override
    public ContentValues toContentValues(Object obj) {
        // The cast throws ClassCastException for any object that is not a NoticeModel.
        return toValues((NoticeModel) obj);
    }

    @Override
    public Object parseRow(Cursor cursor) {
        return readRow(cursor);
    }

    @Override
    public List<NoticeModel> findPage(int beginPos, String beginTime) {
        // Builds the where clause as text; the user number is appended directly, and only
        // beginTime is passed through args.
        StringBuffer sbf = new StringBuffer();
        sbf.append("uno");
        sbf.append(" = ");
        sbf.append(UserSession.getInstance().getUserNo());
        String[] args = null;
        // With a null or empty beginTime, args stays null. Otherwise the query selects notices
        // created before beginTime: for example, beginTime "T" gives "uno = <userNo> and creatat <
        // ?" with args {"T"}.
        if (TextUtils.isEmpty(beginTime)) {
            sbf.append(" and ");
            sbf.append("creatat");
            sbf.append(" > 2000-01-01");
        } else {
            sbf.append(" and ");
            sbf.append("creatat");
            // the time is bound as an argument, not pasted into the SQL
            sbf.append(" < ?");
            args = new String[]{beginTime};
        }
        // The creatat desc order puts the newest notices first.
        return queryList("lms_notice", null, sbf.toString(), args, null, null, "creatat" + " desc", null);
    }

    public List<NoticeModel> queryByTag(int beginPos, String beginTime) {
        StringBuffer sbf = new StringBuffer();
        sbf.append("tag");
        sbf.append(" = ");
        sbf.append("tag");
        String[] args = null;
        if (TextUtils.isEmpty(beginTime)) {
            sbf.append(" and ");
            sbf.append("creatat");
            sbf.append(" > 2000-01-01");
        } else {
            sbf.append(" and ");
            sbf.append("creatat");
            // the time is bound as an argument, not pasted into the SQL
            sbf.append(" < ?");
            args = new String[]{beginTime};
        }
        return queryList("lms_notice", null, sbf.toString(), args, null, null, "creatat" + " desc", null);
    }

    @Override
    public String getLastNoticeId() {
        // Returns the creatat of the row that queryOne yields from this user's newest-first query,
        // not its id, or null when no row comes back.
        NoticeModel model = (NoticeModel) queryOne("lms_notice", null, "uno" + " = ?", new String[]{String.valueOf(UserSession.getInstance().getUserNo())}, null, null, "creatat" + " desc", null);
        return model != null ? model.getCreatat() : null;
    }

    public String latestTagCreatat() {
        // Same lookup as getLastNoticeId, but over the rows tagged "tag" instead of one user's
        // rows.
        NoticeModel model = (NoticeModel) queryOne("lms_notice", null, "tag" + " = ?", new String[]{"tag"}, null, null, "creatat" + " desc", null);
        return model != null ? model.getCreatat() : null;
    }

    @Override
    public long insert(NoticeModel model) {
        // The count by id chooses between insert and update; unlike the card and key upserts, id
        // stays in the update values.
        int count = count("lms_notice", (String[]) null, "id" + " = ?", new String[]{String.valueOf(model.getId())});
        ContentValues contentValues = toValues(model);
        long rst = 0L;
        if (count == 0) {
            rst = insert("lms_notice", null, contentValues);
        } else {
            rst = update("lms_notice", contentValues, "id" + " = ?", new String[]{String.valueOf(model.getId())});
        }
        return rst;
    }

    @Override
    public List<NoticeModel> parseList(Cursor cursor) {
        List<NoticeModel> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            NoticeModel model = readRow(cursor);
            list.add(model);
        }
        return list;
    }

    public NoticeModel readRow(Cursor cursor) {
        NoticeModel model = new NoticeModel();
        model.setId(cursor.getInt(cursor.getColumnIndex("id")));
        model.setTitle(cursor.getString(cursor.getColumnIndex("title")));
        model.setSubtitle(cursor.getString(cursor.getColumnIndex("subtitle")));
        model.setPics(cursor.getString(cursor.getColumnIndex("pics")));
        model.setType(cursor.getInt(cursor.getColumnIndex("type")));
        model.setContent(cursor.getString(cursor.getColumnIndex("content")));
        model.setIsdisable(cursor.getInt(cursor.getColumnIndex("isdisable")));
        model.setBeginat(cursor.getString(cursor.getColumnIndex("beginat")));
        model.setEndat(cursor.getString(cursor.getColumnIndex("endat")));
        model.setCreatat(cursor.getString(cursor.getColumnIndex("creatat")));
        model.setIspopup(cursor.getInt(cursor.getColumnIndex("ispopup")));
        return model;
    }

    public ContentValues toValues(NoticeModel model) {
        // This calls super.toContentValues, not toContentValues, because the override above routes
        // back into this method and would recurse without end.
        ContentValues contentValues = super.toContentValues(model);
        // uno and tag are added on every save, so findPage, getLastNoticeId and the tag queries
        // can find the row.
        contentValues.put("uno", UserSession.getInstance().getUserNo());
        contentValues.put("tag", "tag");
        return contentValues;
    }
}
