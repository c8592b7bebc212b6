/*
 * Gives subclass DAOs generic insert, query, count, update and delete calls over the shared SQLite
 * helper. Each write runs in its own transaction. Each query closes its cursor in a finally block.
 * The database methods log a RuntimeException and return a neutral value (0, null or an empty
 * list) instead of throwing. Subclasses turn cursors into objects through parseRow and parseList.
 * toContentValues turns an object back into column values by reflection.
 */
package com.alronor.csewallet.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lms.support.util.YiLogger;
import com.alronor.csewallet.db.DbHelper;
import com.alronor.csewallet.db.DbManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseDao<T> {

    /**
     * Taken once from the DbManager singleton at construction. A DAO keeps this helper even if
     * DbManager later closes and replaces its own.
     */
    protected DbHelper dbHelper;

    public BaseDao() {
        dbHelper = DbManager.getInstance().getHelper();
    }

    /**
     * Returns the row id SQLite assigns, or -1 when database.insert rejects the row. 0 is left
     * only when a RuntimeException is logged; the transaction then ends unmarked and is rolled
     * back.
     */
    public long insert(String table, String nullColumnHack, ContentValues value) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        database.beginTransaction();
        long id = 0;
        try {
            id = database.insert(table,nullColumnHack,value);
            database.setTransactionSuccessful();
        } catch (RuntimeException e) {
            YiLogger.getInstance().errorThrowable(e, "insert error.");
        } finally {
            database.endTransaction();
        }
        return id;
    }

    /**
     * Hands only the first row to parseRow and returns null when nothing matches or the query
     * throws. The limit goes to SQLite as text, so 1 becomes "1"; a null limit leaves it out. A
     * fresh cursor sits before the first row, hence moveToFirst.
     */
    public <T> T queryOne(String table, String[] columns, String selection, String[] selectArgs, String groupBy, String having, String orderBy, Integer limit) {
        Cursor cursor = null;
        try {
            if (limit != null) {
                cursor = dbHelper.getReadableDatabase().query(table,
                        columns, selection, selectArgs, groupBy, having, orderBy, limit + "");
            } else {
                cursor = dbHelper.getReadableDatabase().query(table,
                        columns, selection, selectArgs, groupBy, having, orderBy);
            }
            T t=null;
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                t = (T) parseRow(cursor);
            }
            return t;
        } catch (RuntimeException e) {
            YiLogger.getInstance().errorThrowable(e, "query error.");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Returns whatever parseList builds from the cursor. On a RuntimeException it logs and returns
     * the empty list created before the query.
     */
    public <T> List<T> queryList(String table, String[] columns, String selection, String[] selectArgs, String groupBy, String having, String orderBy, Integer limit) {
        List<T> items = new ArrayList<T>();
        Cursor cursor = null;
        try {
            if (limit != null) {
                cursor = dbHelper.getReadableDatabase().query(table,
                        columns, selection, selectArgs, groupBy, having, orderBy, limit + "");
            } else {
                cursor = dbHelper.getReadableDatabase().query(table,
                        columns, selection, selectArgs, groupBy, having, orderBy);
            }
            items = (List<T>) parseList(cursor);
            return items;
        } catch (RuntimeException e) {
            YiLogger.getInstance().errorThrowable(e, "query error.");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return items;
    }

    /**
     * Counts by running the query and reading the cursor's row count, so a selection matching 3
     * rows returns 3. No grouping or limit is applied, and 0 is returned on error.
     */
    public int count(String table, String[] columns, String selection, String[] selectArgs) {
        Cursor cursor = null;
        try {
            cursor = dbHelper.getReadableDatabase().query(table,
                    columns, selection, selectArgs, null, null, null);
            int total = cursor != null ? cursor.getCount() : 0;
            return total;
        } catch (RuntimeException e) {
            YiLogger.getInstance().errorThrowable(e, "query error.");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return 0;

    }

    public abstract <T> T parseRow(Cursor cursor);

    public abstract <T> List<T> parseList(Cursor cursor);

    /**
     * Returns the number of rows changed, or 0 after a logged exception and rollback.
     */
    public int update(String table, ContentValues values, String selection, String[] selectArgs) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        database.beginTransaction();
        int result = 0;
        try {
            result = database.update(table, values, selection, selectArgs);
            database.setTransactionSuccessful();
        } catch (RuntimeException e) {
            YiLogger.getInstance().errorThrowable(e, "update error.");
        } finally {
            database.endTransaction();
        }
        return result;

    }

    /**
     * Returns the number of rows removed, or 0 after a logged exception and rollback.
     */
    public int delete(String table, String whereClause, String[] whereArgs) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        database.beginTransaction();
        int result = 0;
        try {
            result = database.delete(table, whereClause, whereArgs);
            database.setTransactionSuccessful();
        } catch (RuntimeException e) {
            YiLogger.getInstance().errorThrowable(e, "delete error.");
        } finally {
            database.endTransaction();
        }
        return result;
    }

    /**
     * Makes one entry per field declared on t's runtime class, with each value stored as its
     * String form. Inherited fields are not read, since getDeclaredFields returns only the class's
     * own.
     */
    public ContentValues toContentValues(T t) {
        Field[] fields=t.getClass().getDeclaredFields();

        ContentValues values=new ContentValues();
        try {
            for (Field f : fields) {
                f.setAccessible(true);
                // 字段名即列名，跳过序列化与插桩生成的字段
                String name=f.toString().substring(f.toString().lastIndexOf(".")+1);
                Object value=f.get(t);
                if(!name.equals("serialVersionUID")&&!name.equals("$change")){
                    if(value!=null){
                        values.put(name,String.valueOf(value));
                    }else{
                        // Null becomes empty text rather than SQL NULL.
                        values.put(name,"");
                    }
                }
            }
        } catch (IllegalArgumentException e) {
            // A reflection failure stops the loop, and the values gathered so far are still
            // returned.
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return values;
    }
}
