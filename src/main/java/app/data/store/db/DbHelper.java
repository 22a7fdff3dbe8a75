/*
 * Opens the file daily.db at schema version 1. On first creation it builds the mood table and the
 * charge table, with all data columns declared as text.
 */
package app.data.store.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import androidx.annotation.Nullable;

public class DbHelper extends SQLiteOpenHelper {
    public DbHelper(@Nullable Context context) {
        // Passing a null factory makes SQLite use its default cursor factory.
        super(context, "daily.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Any failure while creating a table is logged and swallowed, so opening the database
        // still proceeds.
        try {
            db.execSQL("create table tb_mood(id integer primary key autoincrement, sourceId varchar(20), timeStr varchar(20))");
            db.execSQL("create table tb_charge(id integer primary key autoincrement, length varchar(20), money varchar(20), date varchar(20))");
        } catch (Exception e) {
            Log.d("tag", e.toString());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        
    }
}
