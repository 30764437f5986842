/*
 * Wraps one shared SQLite connection to the bundled database. It reads settings and table values
 * as strings and writes favorites, the interstitial counter and the daftar_doa_harian table.
 * Callers get the single instance, call open(), run queries, then call close(). Read methods use
 * the connection from the last open(), while each write method first reopens it with
 * getWritableDatabase.
 */
package com.lanvilia.photoshopshortcuts.dbhelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseAccess {
    private SQLiteOpenHelper openHelper;
    private SQLiteDatabase db;
    /**
     * Created on the first getInstance call with that caller's context and reused after that;
     * getInstance is not synchronized.
     */
    private static DatabaseAccess instance;
    /**
     * Shared by all reads: each read overwrites it and closes it before returning.
     */
    Cursor cursor = null;

    /**
     * Private constructor to avoid object creation from outside classes.
     *
     * @param context the Context
     */
    private DatabaseAccess(Context context) {
        this.openHelper = new DatabaseOpenHelper(context);
    }

    /**
     * Return a singleton instance of DatabaseAccess.
     *
     * @param context the Context
     * @return the instance of DatabaseAccess
     */
    public static DatabaseAccess getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseAccess(context);
        }
        return instance;
    }

    /**
     * Open the database connection.
     */
    public void open() {
        this.db = openHelper.getWritableDatabase();
    }

    /**
     * Close the database connection.
     */
    public void close() {
        if (db != null) {
            this.db.close();
        }
    }

    /**
     * Each read joins column 0 of every returned row, so no rows give "". Call open() first: db is
     * null before it, and a closed connection fails the query.
     */
    public String getBahasa(String lang)
    {
        cursor=db.rawQuery("select language from settings where id='1'",new String[] {});
        StringBuffer sb = new StringBuffer();
        while(cursor.moveToNext())
        {
            sb.append(cursor.getString(0));
        }
        cursor.close();
        return sb.toString();
    }

    public String getVersiondb()
    {
        cursor=db.rawQuery("select versi_db from settings where id='1'",new String[] {});
        StringBuffer sb = new StringBuffer();
        while(cursor.moveToNext())
        {
            sb.append(cursor.getString(0));
        }
        cursor.close();
        return sb.toString();
    }

    /**
     * Flips the flag: "0" writes "1" and "1" writes "0". Any other value leaves data_baru null,
     * which the concatenation writes as the text null.
     */
    public void set_fav(String id_menu, String fav_bef){
        String data_baru=null;
        db=this.openHelper.getWritableDatabase();
        if (fav_bef.equals("0")){
            data_baru="1";
        }else if(fav_bef.equals("1")){
            data_baru="0";
        }
        db.execSQL("update shortcuts set favorite='"+data_baru+"' where id='"+id_menu+"'");
    }

    public String get_interstisial_count()
    {
        // There is no where clause, so with several settings rows their counts are joined into one
        // string.
        cursor=db.rawQuery("select ad_interstisial from settings",new String[] {});
        StringBuffer sb = new StringBuffer();
        while(cursor.moveToNext())
        {
            sb.append(cursor.getString(0));
        }
        cursor.close();
        return sb.toString();
    }

    public void set_interstisial_count(){
        db=this.openHelper.getWritableDatabase();
        // The increment is done in SQL, so a value stored as the text '0' still becomes 1.
        db.execSQL("update settings set ad_interstisial = ad_interstisial+1");
    }

    public void reset_interstisial_count(){
        db=this.openHelper.getWritableDatabase();
        db.execSQL("update settings set ad_interstisial='0'");
    }

    public void insert_doa(String nama_doa, String isi_doa ){
        db=this.openHelper.getWritableDatabase();
        db.execSQL("insert into daftar_doa_harian (nama_doa, isi_doa) VALUES(?,?)", new Object[] {nama_doa, isi_doa});
    }

    public void hapus_doa(String id_doa){
        db=this.openHelper.getWritableDatabase();
        db.execSQL("delete from daftar_doa_harian where id='"+id_doa+"'");
    }

    public void edit_doa( String id_doa,String nama_doa, String isi_doa){
        db=this.openHelper.getWritableDatabase();
        db.execSQL("update daftar_doa_harian set nama_doa=? , isi_doa=? where id=?", new Object[] {nama_doa, isi_doa, id_doa});
    }

    /**
     * Column and table names are pasted into the SQL, so they must be valid identifiers; the id is
     * compared as a quoted string.
     */
    public String get_data(String id_menu, String nama_row, String nama_table)
    {
        cursor=db.rawQuery("select "+nama_row+" from "+nama_table+" where id='"+id_menu+"'",new String[] {});
        StringBuffer sb = new StringBuffer();
        while(cursor.moveToNext())
        {
            sb.append(cursor.getString(0));
        }
        cursor.close();
        return sb.toString();
    }

}
