/*
 * Persists user accounts in lms_user and reads them back as UsersModel objects. The salt column is
 * stored encrypted: insert encrypts it with RsaKeyHelper, update leaves the column out, and toUser
 * returns it still encrypted. Only findToken, which looks a user up by phone number, decrypts it.
 * The current user is found by the session's uno, deletes match on uno or phone number, and
 * toContentValues strips several model fields before any write.
 */
package com.alronor.csewallet.dao3;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alronor.csewallet.App;
import com.alronor.csewallet.RsaKeyHelper;
import com.alronor.csewallet.UserSession;
import com.alronor.csewallet.dao.BaseDao;
import com.alronor.csewallet.dao2.UsersDao;
import com.alronor.csewallet.nfc.NFCActivity;

import io.swagger.client.model.UsersModel;

import java.util.ArrayList;
import java.util.List;

public class UserDao extends BaseDao implements UsersDao {

    @Override
    public String findToken(String userId) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.query("lms_user",
                null,
                "phoneno = ?",
                new String[]{userId}, null, null, null);
        try {
            // Only the first matching row is used; when there is no match or the cursor is null,
            // the result is an empty string rather than null.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                return RsaKeyHelper.decrypt(cursor.getString(cursor
                        .getColumnIndex("salt")));
            } else {
                return "";
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public UsersModel getCurrentUser() {
        return (UsersModel) queryOne("lms_user", null, "uno = ?", new String[]{UserSession.getInstance().getUno()}, null, null, null, null);
    }

    @Override
    public List<UsersModel> findAll() {
        List<UsersModel> users = (List<UsersModel>) queryList("lms_user", null, null, null, null, null, null, null);
        return users == null || users.isEmpty() ? null : users;
    }

    @Override
    public long insert(UsersModel user) {
        // The salt is encrypted on the caller's own model, so after insert that object holds the
        // encrypted value; inserting the same object again would encrypt it a second time.
        user.setSalt(RsaKeyHelper.encrypt(user.getSalt()));
        return insert("lms_user", null, toContentValues(user));
    }

    @Override
    public void update(UsersModel user) {
        ContentValues values = toContentValues(user);
        // Salt is left out so an update never replaces the encrypted stored value with the model's
        // salt.
        values.remove("salt");
        update("lms_user", values, "uno = ?", new String[]{user.getUno()});
    }

    @Override
    public void deleteById(int userId) {
        // The int is compared as text with uno, so 42 matches only the uno "42".
        delete("lms_user", "uno = ?", new String[]{userId+""});
    }

    @Override
    public void deleteByPhone(String phoneno) {
        delete("lms_user", "phoneno = ?", new String[]{phoneno});
    }

    /** Opens the current user's NFC card top-up; started from the app context, so in a new task. */
    public void startNfcRecharge() {
        Intent intent = new Intent(App.getContext(), NFCActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getContext().startActivity(intent);
    }

    @Override
    public List<UsersModel> parseList(Cursor cursor) {
        List<UsersModel> list = new ArrayList<>();
        // Reads from the cursor's current position to its end, and the cursor is not closed here.
        while (cursor.moveToNext()) {
            list.add(toUser(cursor));
        }
        return list;
    }

    @Override
    public ContentValues toContentValues(Object o) {
        return toContentValues((UsersModel) o);
    }

    @Override
    public Object parseRow(Cursor cursor) {
        return toUser(cursor);
    }

    public UsersModel toUser(Cursor cursor) {
        UsersModel user = new UsersModel();
        user.setUno(cursor.getString(cursor.getColumnIndex("uno")));
        user.setPhoneno(cursor.getString(cursor.getColumnIndex("phoneno")));
        user.setBalance(cursor.getInt(cursor.getColumnIndex("balance")));
        user.setFrozenamount(cursor.getInt(cursor.getColumnIndex("frozenamount")));
        user.setTransfersamount(cursor.getInt(cursor.getColumnIndex("transfersamount")));
        user.setGivenbalance(cursor.getInt(cursor.getColumnIndex("givenbalance")));
        user.setLimitamount(cursor.getInt(cursor.getColumnIndex("limitamount")));
        user.setNickname(cursor.getString(cursor.getColumnIndex("nickname")));
        user.setRealname(cursor.getString(cursor.getColumnIndex("realname")));
        user.setAvatar(cursor.getString(cursor.getColumnIndex("avatar")));
        user.setGender(cursor.getInt(cursor.getColumnIndex("gender")));
        user.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
        user.setFrozenremark(cursor.getString(cursor.getColumnIndex("frozenremark")));
        user.setMaincardid(cursor.getInt(cursor.getColumnIndex("maincardid")));
        user.setMaincardname(cursor.getString(cursor.getColumnIndex("maincardname")));
        user.setAfterat(cursor.getString(cursor.getColumnIndex("afterat")));
        // The salt is read as stored, so it is still encrypted; findToken is the path that
        // decrypts it.
        user.setSalt(cursor.getString(cursor.getColumnIndex("salt")));
        user.setPublickey(cursor.getString(cursor.getColumnIndex("publickey")));
        user.setPrivatekey(cursor.getString(cursor.getColumnIndex("privatekey")));
        user.setExtra(cursor.getString(cursor.getColumnIndex("extra")));
        user.setAuthtoken(cursor.getString(cursor.getColumnIndex("authtoken")));
        user.setIsqrcode(cursor.getInt(cursor.getColumnIndex("isqrcode")));
        user.setAccountno(cursor.getString(cursor.getColumnIndex("accountno")));
        user.setCreatat(cursor.getString(cursor.getColumnIndex("creatat")));
        user.setLoginversion(cursor.getString(cursor.getColumnIndex("loginversion")));
        user.setLimitbalance(cursor.getInt(cursor.getColumnIndex("limitbalance")));
        user.setIsdriver(cursor.getInt(cursor.getColumnIndex("isdriver")));
        user.setIdno(cursor.getString(cursor.getColumnIndex("idno")));
        user.setOpenid(cursor.getString(cursor.getColumnIndex("openid")));
        user.setIiiat(cursor.getString(cursor.getColumnIndex("iiiat")));
        user.setIsiii(cursor.getInt(cursor.getColumnIndex("isiii")));
        return user;
    }

    public ContentValues toContentValues(UsersModel user) {
        ContentValues cv = super.toContentValues(user);
        // pwd and paypwd are never written by this DAO; loginversion is also dropped on writes,
        // although toUser reads that column back.
        cv.remove("pwd");
        cv.remove("paypwd");
        cv.remove("loginversion");
        // Removing id means neither insert nor update ever sets that column from the model.
        cv.remove("id");
        // The city and company the server adds to the user have no column in lms_user.
        cv.remove("citycode");
        cv.remove("cityname");
        cv.remove("cartoonid");
        cv.remove("cname");
        cv.remove("clogo");
        return cv;
    }
}
