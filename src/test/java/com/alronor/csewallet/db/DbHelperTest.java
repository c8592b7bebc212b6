/*
 * Builds an old-version database file by hand, so the next access through DbManager opens it and
 * runs DbHelper's upgrade. createOldDatabase writes the file under DbSchema.DB_NAME with one user
 * row for uno 10001 and stamps the old version. logIn selects that same uno so UserDao reads the
 * row back. closeDb closes the helper after each test.
 */
package com.alronor.csewallet.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.alronor.csewallet.UserSession;
import com.alronor.csewallet.cache.BusLineCache;
import com.alronor.csewallet.dao3.UserDao;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.swagger.client.model.BusLineModel;
import io.swagger.client.model.UsersModel;

import static org.junit.Assert.assertEquals;

/**
 * Opening an older database runs DbHelper.onUpgrade up to the current schema.
 */
@RunWith(RobolectricTestRunner.class)
public class DbHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() {
        UserSession.getInstance().reset();
        UserSession.getInstance().setUno("10001");
    }

    @After
    public void closeDb() {
        DbManager.getInstance().close();
    }

    /** Creates the database file at the given version with the user table given. */
    private void createOldDatabase(int version, String userTableSql) {
        // The file is written directly with the platform's SQLite, not through DbHelper, so no
        // create or upgrade runs yet.
        SQLiteDatabase db = context.openOrCreateDatabase(DbSchema.DB_NAME, Context.MODE_PRIVATE, null);
        db.execSQL(userTableSql);
        db.execSQL("INSERT INTO lms_user (uno, phoneno, nickname) VALUES ('10001', '13800000001', 'Li')");
        // Stamping the version makes the helper see the old number on open and upgrade rather than
        // create.
        db.setVersion(version);
        db.close();
    }

    @Test
    public void upgradeFromVersion11KeepsTheUserAndAddsTheMissingTables() {
        // Version 11's user table is the current one without the openid, iiiat and isiii columns.
        // The user row written into it must come through the upgrade.
        createOldDatabase(11, DbSchema.userTableSql()
                .replace("openid TEXT,", "").replace("iiiat TEXT,", "").replace("isiii INTEGER,", ""));

        UsersModel user = new UserDao().getCurrentUser();
        assertEquals("13800000001", user.getPhoneno());
        assertEquals("Li", user.getNickname());
        // 12 is the version the upgrade ends on.
        assertEquals(12, DbManager.getInstance().getHelper().getReadableDatabase().getVersion());
        assertBusLinesCanBeCached();
    }

    @Test
    public void upgradeFromVersion8RebuildsTheUserTable() {
        // Version 8's user table has just three columns. Inserting a full UsersModel afterwards
        // checks that the table the upgrade leaves takes the current model.
        createOldDatabase(8, "CREATE TABLE lms_user (uno TEXT PRIMARY KEY, phoneno TEXT, nickname TEXT)");

        UsersModel user = new UsersModel();
        user.setUno("10001");
        user.setPhoneno("13800000002");
        new UserDao().insert(user);
        assertEquals("13800000002", new UserDao().getCurrentUser().getPhoneno());
        assertBusLinesCanBeCached();
    }

    /**
     * Checks that the bus line table exists after either upgrade, by caching one line and reading
     * it through a new cache.
     */
    private void assertBusLinesCanBeCached() {
        BusLineModel line = new BusLineModel();
        line.setLineid(12);
        line.setIsup(1);
        new BusLineCache().save(line);
        assertEquals(1, new BusLineCache().getAll().size());
    }
}
