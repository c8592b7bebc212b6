/*
 * Defines the database file name and version, the table names, and a CREATE TABLE statement for
 * each table. They are built as strings so the fresh-install path and single upgrade steps in
 * DbHelper can both run them. Every statement uses IF NOT EXISTS, so running it against an
 * existing table changes nothing. That lets createAll be repeated after an upgrade, but it cannot
 * add columns to a table that is already there. Column names here are the keys
 * BaseDao.toContentValues makes from entity field names, and a key with no matching column makes
 * an insert fail.
 */
package com.alronor.csewallet.db;

import android.database.sqlite.SQLiteDatabase;

public class DbSchema {
    /**
     * A different file name opens a separate, empty database rather than migrating this one.
     */
    public final static String DB_NAME="lms_ewallet.db";

    /**
     * Raising this runs DbHelper.onUpgrade on existing installs with the stored version as
     * oldVersion. The ALTER block there is the step that brings a database to 12, so a higher
     * version needs a matching block.
     */
    public static final int DB_VERSION=12;

    //用户表
    public final static String TABLE_USER="lms_user";
    //用户设置表
    public final static String TABLE_USER_SETTING="lms_user_setting";
    //公交路线表
    public final static String TABLE_BUS_LINE="lms_bus_line";
    //站点表
    public final static String TABLE_SITE="lms_site";
    //行程搜索
    public final static String TABLE_TRANSFER_SEARCH="lms_transfer_search";
    //行程记录
    public final static String TABLE_TRANSFER_NOTE="lms_transfer_note";
    //行程提示
    public final static String TABLE_TRANSFER_TIP="lms_transfer_tip";
    //钱包流水表
    public final static String TABLE_FUNDS_RECORD="lms_funds_record";
    //公告通知表
    public final static String TABLE_NOTICE="lms_notice";
    //阿里云key与URL
    public final static String TABLE_ALIYUN_KEY="lms_aliyun_key";
    //IC卡信息表
    public final static String TABLE_ICCARD_INFO="lms_iccard_info";
    //扣钱记录表
    public final static String TABLE_KQ_RECORD="lms_kq_record";
    //扣钱的上次确认表
    public final static String TABLE_KQ_CONFIRM="lms_kq_confirm";
    //服务信息表
    public final static String TABLE_SERVICE="lms_service";


    /**
     * Runs on a fresh install, and at the end of every upgrade to add the tables an older install
     * lacks.
     */
    public static void createAll(SQLiteDatabase db){
        // No statement refers to another table, so the order only matters in that a failing
        // execSQL throws and stops the statements after it.
        db.execSQL(userTableSql());
        db.execSQL(userSettingTableSql());


        db.execSQL(busLineTableSql());

        db.execSQL(transferSearchTableSql());
        db.execSQL(transferNoteTableSql());
        db.execSQL(transferTipTableSql());

        db.execSQL(fundsRecordTableSql());
        db.execSQL(siteTableSql());
        db.execSQL(noticeTableSql());
        db.execSQL(aliyunKeyTableSql());
        db.execSQL(iccardInfoTableSql());
        db.execSQL(kqRecordTableSql());
        db.execSQL(kqConfirmTableSql());
        db.execSQL(serviceTableSql());
    }

    /**
     * uno is the text primary key, so a second row with the same uno fails to insert. openid,
     * iiiat and isiii are the three columns the 11→12 step adds by ALTER TABLE. A column added
     * here reaches existing installs only through such a step. recreateTable also runs this
     * statement in the 4→5 and 5→6 steps.
     */
    public static String userTableSql(){
        StringBuilder sb=new StringBuilder();
        sb.append("CREATE TABLE IF NOT EXISTS ").append(TABLE_USER).append(" (");
        sb.append("uno TEXT PRIMARY KEY,");
        sb.append("phoneno TEXT,");
        sb.append("balance INTEGER,");
        sb.append("frozenamount INTEGER,");
        sb.append("transfersamount INTEGER,");
        sb.append("givenbalance INTEGER,");
        sb.append("limitamount INTEGER,");
        sb.append("nickname TEXT,");
        sb.append("realname TEXT,");
        sb.append("avatar TEXT,");
        sb.append("gender INTEGER,");
        sb.append("status INTEGER,");
        sb.append("frozenremark TEXT,");
        sb.append("maincardid INTEGER,");
        sb.append("maincardname TEXT,");
        sb.append("afterat TEXT,");
        sb.append("salt TEXT,");
        sb.append("publickey TEXT,");
        sb.append("privatekey TEXT,");
        sb.append("extra TEXT,");
        sb.append("authtoken TEXT,");
        sb.append("isqrcode INTEGER,");
        sb.append("accountno TEXT,");
        sb.append("creatat TEXT,");
        sb.append("loginversion TEXT,");
        sb.append("limitbalance INTEGER,");
        sb.append("isdriver INTEGER,");
        sb.append("openid TEXT,");
        sb.append("iiiat TEXT,");
        sb.append("isiii INTEGER,");
        sb.append("idno TEXT");
        sb.append(");");
        return sb.toString();
    }

    /**
     * Keyed by a uno column as the user table is, so one row per uno. The camel-case names work as
     * written because SQLite matches column names without regard to case.
     */
    public static String userSettingTableSql() {
        StringBuilder sb=new StringBuilder();
        sb.append("CREATE TABLE IF NOT EXISTS ").append(TABLE_USER_SETTING).append(" (");
        sb.append("uno TEXT PRIMARY KEY,");
        sb.append("gesture TEXT,");
        sb.append("finger TEXT,");
        sb.append("isGesture INTEGER,");
        sb.append("gestureCheckCount INTEGER,");
        sb.append("isFingerPrint INTEGER");
        sb.append(");");
        return sb.toString();
    }

    /**
     * An INTEGER PRIMARY KEY is SQLite's rowid, so an insert without id gets the next number. The
     * 6→7 step drops this table and recreates it from this statement.
     */
    public static String kqRecordTableSql() {
        StringBuilder sb=new StringBuilder();
        sb.append("CREATE TABLE IF NOT EXISTS ").append(TABLE_KQ_RECORD).append(" (");
        sb.append("id INTEGER PRIMARY KEY,");
        sb.append("cardno TEXT,");
        sb.append("tac TEXT,");
        sb.append("termno TEXT,");
        sb.append("tradedatetime TEXT,");
        sb.append("tradeno TEXT,");
        sb.append("upstatus INTEGER,");
        sb.append("sequence TEXT,");
        sb.append("ctype TEXT");
        sb.append(");");
        return sb.toString();
    }

    /**
     * certApplyNum is the text primary key, one row per value. Amounts and balances here are
     * stored as TEXT, unlike the INTEGER amounts in the funds-record table.
     */
    public static String kqConfirmTableSql() {
        StringBuilder sb=new StringBuilder();
        sb.append("CREATE TABLE IF NOT EXISTS ").append(TABLE_KQ_CONFIRM).append(" (");
        sb.append("certApplyNum TEXT PRIMARY KEY,");
        sb.append("address TEXT,");
        sb.append("signInApplyNum TEXT,");
        sb.append("onlineNum TEXT,");
        sb.append("preNum TEXT,");
        sb.append("signInDate TEXT,");
        sb.append("signInTime TEXT,");
        sb.append("programVer TEXT,");
        sb.append("preProgramVer TEXT,");
        sb.append("kitVer TEXT,");
        sb.append("termNum TEXT,");
        sb.append("authCode TEXT,");
        sb.append("certRandomNum TEXT,");
        sb.append("cmsqno TEXT,");
        sb.append("cardModel TEXT,");
        sb.append("cardNum TEXT,");
        sb.append("cardKind TEXT,");
        sb.append("cardType TEXT,");
        sb.append("walletType TEXT,");
        sb.append("oriBalance TEXT,");
        sb.append("amount TEXT,");
        sb.append("nowBalance TEXT,");
        sb.append("saveDate TEXT,");
        sb.append("saveTime TEXT,");
        sb.append("transNum TEXT,");
        sb.append("authCodeTAC TEXT,");
        sb.append("mechineKind TEXT,");
        sb.append("mechineType TEXT,");
        sb.append("merchCode TEXT,");
        sb.append("transApplyNum TEXT,");
        sb.append("mobile TEXT,");
        sb.append("date TEXT,");
        sb.append("time TEXT,");
        sb.append("reserve TEXT,");
        sb.append("inInfoCode TEXT,");
        sb.append("upstatus INTEGER");
        sb.append(");");
        return sb.toString();
    }

    /**
     * AUTOINCREMENT makes SQLite never reuse an id, even after deletes, by keeping the highest id
     * in its sqlite_sequence table.
     */
    public static String busLineTableSql(){
        StringBuilder sb=new StringBuilder();
        sb.append("CREATE TABLE IF NOT EXISTS ").append(TABLE_BUS_LINE).append(" (");
        sb.append("id integer primary key autoincrement,");
        sb.append("uid INTEGER,");
        sb.append("lineid INTEGER,");
        sb.append("linename TEXT,");
        sb.append("isup INTEGER,");
        sb.append("startname TEXT,");
        sb.append("terminusname TEXT,");
        sb.append("thefirst TEXT,");
        sb.append("theend TEXT,");
        sb.append("price TEXT,");
        sb.append("ispart INTEGER");
        sb.append(");");
        return sb.toString();
    }

    /**
     * Same autoincrement id as the bus line table, with the position held as text in lon and lat.
     */
    public static String siteTableSql(){
        StringBuilder sb=new StringBuilder();
        sb.append("CREATE TABLE IF NOT EXISTS ").append(TABLE_SITE).append(" (");
        sb.append("id integer primary key autoincrement,");
        sb.append("uid INTEGER,");
        sb.append("stationid integer,");
        sb.append("gpscount INTEGER,");
        sb.append("stationname TEXT,");
        sb.append("lon TEXT,");
        sb.append("lat TEXT,");
        sb.append("passline TEXT,");
        sb.append("distance INTEGER");
        sb.append(");");
        return sb.toString();
    }

    /**
     * Stores a start and an end address with their coordinates as text, one row per autoincrement
     * id.
     */
    public static String transferSearchTableSql(){
        StringBuilder sb=new StringBuilder();
        sb.append("CREATE TABLE IF NOT EXISTS ").append(TABLE_TRANSFER_SEARCH).append(" (");
        sb.append("id integer primary key autoincrement,");
        sb.append("uid INTEGER,");
        sb.append("startadr TEXT,");
        sb.append("startLat TEXT,");
        sb.append("startLon TEXT,");
        sb.append("endadr TEXT,");
        sb.append("endLat TEXT,");
        sb.append("endLon TEXT");
        sb.append(");");
        return sb.toString();
    }

    /**
     * Same end-address columns as the search table, plus a size column held as text.
     */
    public static String transferNoteTableSql(){
        StringBuilder sb=new StringBuilder();
        sb.append("CREATE TABLE IF NOT EXISTS ").append(TABLE_TRANSFER_NOTE).append(" (");
        sb.append("id integer primary key autoincrement,");
        sb.append("uid INTEGER,");
        sb.append("size TEXT,");
        sb.append("endadr TEXT,");
        sb.append("endLat TEXT,");
        sb.append("endLon TEXT");
        sb.append(");");
        return sb.toString();
    }

    /**
     * Coordinates are text, as in the other location tables.
     */
    public static String transferTipTableSql(){
        StringBuilder sb=new StringBuilder();
        sb.append("CREATE TABLE IF NOT EXISTS ").append(TABLE_TRANSFER_TIP).append(" (");
        sb.append("id integer primary key autoincrement,");
        sb.append("uid INTEGER,");
        sb.append("name TEXT,");
        sb.append("district TEXT,");
        sb.append("address TEXT,");
        sb.append("lat TEXT,");
        sb.append("lon TEXT");
        sb.append(");");
        return sb.toString();
    }

    /**
     * The 7→8, 8→9 and 9→10 steps drop this table and rebuild it empty, so changes to this
     * definition reach older installs that way and their rows are not kept. amount, oriprice and
     * afterbalance are INTEGER columns.
     */
    public static String fundsRecordTableSql() {
        StringBuilder sb=new StringBuilder();
        sb.append("CREATE TABLE IF NOT EXISTS ").append(TABLE_FUNDS_RECORD).append(" (");
        sb.append("id INTEGER PRIMARY KEY,");
        sb.append("tradeno TEXT,");
        sb.append("outtradeno TEXT,");
        sb.append("amount INTEGER,");
        sb.append("oriprice INTEGER,");
        sb.append("afterbalance INTEGER,");
        sb.append("isplus INTEGER,");
        sb.append("tradetype INTEGER,");
        sb.append("productdesc TEXT,");
        sb.append("extra TEXT,");
        sb.append("remark TEXT,");
        sb.append("creatat TEXT,");
        sb.append("rideat TEXT,");
        sb.append("uno TEXT");
        sb.append(");");
        return sb.toString();
    }

    /**
     * Dropped and rebuilt empty by the 9→10 and 10→11 steps.
     */
    public static String noticeTableSql() {
        StringBuilder sb=new StringBuilder();
        sb.append("CREATE TABLE IF NOT EXISTS ").append(TABLE_NOTICE).append(" (");
        sb.append("id INTEGER PRIMARY KEY,");
        sb.append("title TEXT,");
        sb.append("endat TEXT,");
        sb.append("beginat TEXT,");
        sb.append("isdisable INTEGER,");
        sb.append("pics TEXT,");
        sb.append("subtitle TEXT,");
        sb.append("content TEXT,");
        sb.append("type INTEGER,");
        sb.append("creatat TEXT,");
        sb.append("ispopup INTEGER,");
        sb.append("uno TEXT,");
        sb.append("tag TEXT");
        sb.append(");");
        return sb.toString();
    }

    /**
     * A text key as primary key plus its url; installs older than version 3 first get this table
     * in the 2→3 step.
     */
    public static String aliyunKeyTableSql() {
        StringBuilder sb=new StringBuilder();
        sb.append("CREATE TABLE IF NOT EXISTS ").append(TABLE_ALIYUN_KEY).append(" (");
        sb.append("key TEXT PRIMARY KEY,");
        sb.append("url TEXT");
        sb.append(");");
        return sb.toString();
    }

    /**
     * Keyed by card number; installs older than version 4 first get this table in the 3→4 step.
     */
    public static String iccardInfoTableSql() {
        StringBuilder sb=new StringBuilder();
        sb.append("CREATE TABLE IF NOT EXISTS ").append(TABLE_ICCARD_INFO).append(" (");
        sb.append("cardno TEXT PRIMARY KEY,");
        sb.append("maincardname TEXT,");
        sb.append("balance INTEGER,");
        sb.append("isrealcard INTEGER,");
        sb.append("reportstatus INTEGER");
        sb.append(");");
        return sb.toString();
    }

    /**
     * The primary key servicecode sits in the middle of the column list, which SQLite allows. This
     * table is rebuilt empty in the 8→9 step.
     */
    public static String serviceTableSql() {
        StringBuilder sb=new StringBuilder();
        sb.append("CREATE TABLE IF NOT EXISTS ").append(TABLE_SERVICE).append(" (");
        sb.append("servicephone TEXT,");
        sb.append("address TEXT,");
        sb.append("serviceurl TEXT,");
        sb.append("servicecode TEXT PRIMARY KEY,");
        sb.append("tag TEXT,");
        sb.append("cityname TEXT,");
        sb.append("servicename TEXT,");
        sb.append("apptitle TEXT,");
        sb.append("servicetime TEXT,");
        sb.append("citycode INTEGER,");
        sb.append("servicelog TEXT");
        sb.append(");");
        return sb.toString();
    }
}
