/*
 * Opens the prepackaged database named by DATABASE_NAME through SQLiteAssetHelper, which copies it
 * from the app's assets on first use, at schema version 1.
 */
package com.lanvilia.photoshopshortcuts.dbhelper;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DatabaseOpenHelper extends SQLiteAssetHelper {

    // Database details
    private static final String DATABASE_NAME = "icon.jpg";
    public static String database_version="1";
    private static final int DATABASE_VERSION = 1;
    private Context context;

    public DatabaseOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    /**
     * Deleting the file makes the next open copy the database from the assets again.
     */
    public void delete_database(Context mcontext) {
        mcontext.deleteDatabase(DATABASE_NAME);
    }
}
