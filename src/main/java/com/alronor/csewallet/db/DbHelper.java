/*
 * Opens the app's SQLite database under the name and version from DbSchema. A fresh install gets
 * every table; an older database is walked up to the current version. Upgrade steps are
 * cumulative: each block runs when oldVersion is at or below its threshold, so one upgrade may run
 * several blocks in order, and createAll at the end adds any table still missing. recreateTable
 * and getColumnNames let a table take a new definition while its rows are copied over.
 */
package com.alronor.csewallet.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lms.support.util.YiLogger;

public class DbHelper extends SQLiteOpenHelper {

    public DbHelper(Context context) {
        super(context, DbSchema.DB_NAME, null, DbSchema.DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        YiLogger.getInstance().info("SQLiteOpenHelper create");
        DbSchema.createAll(sqLiteDatabase);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        YiLogger.getInstance().infoFormat("SQLiteOpenHelper onUpgrade oldVersion:%d,newVersion:%d", oldVersion, newVersion);
        //2升3
        if(oldVersion<=2){
            sqLiteDatabase.execSQL(DbSchema.aliyunKeyTableSql());
        }

        //3升4
        if(oldVersion<=3){
            sqLiteDatabase.execSQL(DbSchema.iccardInfoTableSql());
        }

        //4升5
        if(oldVersion<=4){
            // Rebuilds the user table so its rows move into the current column set. A database
            // that starts at 4 runs this and the 5→6 rebuild as well.
            recreateTable(sqLiteDatabase,DbSchema.TABLE_USER,DbSchema.userTableSql());
        }

        //5升6
        if(oldVersion<=5){
            recreateTable(sqLiteDatabase,DbSchema.TABLE_USER,DbSchema.userTableSql());
            sqLiteDatabase.execSQL(DbSchema.kqRecordTableSql());
            sqLiteDatabase.execSQL(DbSchema.kqConfirmTableSql());
        }

        //6升7
        if(oldVersion<=6){
            // DROP discards the table's rows, so the new table starts empty, unlike the
            // recreateTable steps.
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS "+DbSchema.TABLE_KQ_RECORD);
            sqLiteDatabase.execSQL(DbSchema.kqRecordTableSql());
        }

        //7升8
        if(oldVersion<=7){
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS "+DbSchema.TABLE_FUNDS_RECORD);
            sqLiteDatabase.execSQL(DbSchema.fundsRecordTableSql());
        }

        //8升9
        if(oldVersion<=8){
            // Every database at version 8 or below leaves this block with empty user, funds-record
            // and service tables built from the current definitions.
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS "+DbSchema.TABLE_USER);
            sqLiteDatabase.execSQL(DbSchema.userTableSql());

            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS "+DbSchema.TABLE_FUNDS_RECORD);
            sqLiteDatabase.execSQL(DbSchema.fundsRecordTableSql());

            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS "+DbSchema.TABLE_SERVICE);
            sqLiteDatabase.execSQL(DbSchema.serviceTableSql());
        }

        //9升10
        if(oldVersion<=9){
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS "+DbSchema.TABLE_NOTICE);
            sqLiteDatabase.execSQL(DbSchema.noticeTableSql());

            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS "+DbSchema.TABLE_FUNDS_RECORD);
            sqLiteDatabase.execSQL(DbSchema.fundsRecordTableSql());
        }

        //10升11
        if(oldVersion<=10){
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS "+DbSchema.TABLE_USER_SETTING);
            sqLiteDatabase.execSQL(DbSchema.userSettingTableSql());

            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS "+DbSchema.TABLE_NOTICE);
            sqLiteDatabase.execSQL(DbSchema.noticeTableSql());
        }

        //11升12
        if(oldVersion>=9&&oldVersion<=11){
            // Only databases that reached 9–11 lack these columns; older installs got them when
            // the table was rebuilt at 8→9.
            sqLiteDatabase.execSQL("ALTER TABLE "+DbSchema.TABLE_USER+ " ADD COLUMN openid TEXT");
            sqLiteDatabase.execSQL("ALTER TABLE "+DbSchema.TABLE_USER+ " ADD COLUMN iiiat TEXT");
            sqLiteDatabase.execSQL("ALTER TABLE "+DbSchema.TABLE_USER+ " ADD COLUMN isiii INTEGER");
        }

        // No step above creates the bus line, site and transfer tables; createAll only creates
        // the tables that do not exist yet.
        DbSchema.createAll(sqLiteDatabase);
    }

    /**
     * Renames the table aside, creates it again from sql, copies rows across by the old table's
     * column names, then drops the old copy, all in one transaction. Every old column must exist
     * in the new definition or the INSERT fails. Any exception is printed, and endTransaction
     * without setTransactionSuccessful rolls the work back.
     */
    protected void recreateTable(SQLiteDatabase sqLiteDatabase,String tableName,String sql){
        try {
            sqLiteDatabase.beginTransaction();
            String tempTable=tableName+"_temp";
            //将原表重命名为临时表
            sqLiteDatabase.execSQL("ALTER TABLE "+tableName+" RENAME TO "+tempTable);
            //创建新表
            sqLiteDatabase.execSQL(sql);

            //获取旧表的字段名
            String columns=getColumnNames(sqLiteDatabase,tempTable);
            //向新创建的表插入旧数据
            sqLiteDatabase.execSQL("INSERT INTO "+tableName+" ("+ columns + ") " +
                    " SELECT " + columns + " FROM "+tempTable);
            //删除旧表
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS "+tempTable);
            sqLiteDatabase.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
        finally {
            sqLiteDatabase.endTransaction();
        }
    }

    protected String getColumnNames(SQLiteDatabase sqLiteDatabase,String tableName){
        String s="";
        Cursor cursor=null;
        try {
            cursor=sqLiteDatabase.rawQuery("PRAGMA table_info("+tableName+")",null);
            if(cursor!=null){
                int columnIndex=cursor.getColumnIndex("name");
                if(-1==columnIndex){
                    return null;
                }
                for(cursor.moveToFirst();!cursor.isAfterLast();cursor.moveToNext()){
                    String curColumnName=cursor.getString(columnIndex);
                    s+=curColumnName+",";
                }
                s=s.substring(0,s.length()-1);
                YiLogger.getInstance().infoFormat("columnNames:%s",s);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(null!=cursor){
                cursor.close();
            }
        }
        return s;
    }
}
