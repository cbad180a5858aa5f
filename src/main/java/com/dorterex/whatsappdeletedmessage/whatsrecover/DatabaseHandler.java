/*
 * Opens the app's SQLite database under Global.databaseName and Global.databaseVersion. On first
 * creation it makes historyTable and deleteHistoryTable, which have identical columns: an integer
 * primary key, title, message and created_at. onCreate runs only when the database does not exist
 * yet. onUpgrade does nothing, so raising the version leaves existing tables unchanged.
 */
package com.dorterex.whatsappdeletedmessage.whatsrecover;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseHandler extends SQLiteOpenHelper {


    public DatabaseHandler(Context context){
        super(context, Global.databaseName, null, Global.databaseVersion);
        Log.e("in constructor","in constructor");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        String createTableQuery = " CREATE TABLE "+ Global.historyTable + "( "+
                Global.idColumn + " INTEGER PRIMARY KEY,"+
                Global.titleColumn+" VARCHAR,"+
                Global.messageColumn + " VARCHAR,"+
                Global.createdAtColumn+" DATETIME )";

        db.execSQL(createTableQuery);

        String createDeleteTableQuery = " CREATE TABLE "+ Global.deleteHistoryTable + "( "+
                Global.idColumn + " INTEGER PRIMARY KEY,"+
                Global.titleColumn+" VARCHAR,"+
                Global.messageColumn + " VARCHAR,"+
                Global.createdAtColumn+" DATETIME )";

        db.execSQL(createDeleteTableQuery);



    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
