/*
 * Lazily builds one shared Room database for the process and lets callers close it, so that a
 * later getDatabase call builds a new one.
 */
package app.data.store.room;

import android.content.Context;

import androidx.room.Room;

import com.renrenia.jbbaccts.data.db.MyRoomDataBase;

public class DatabaseHolder {
    public volatile MyRoomDataBase database;

    public volatile static DatabaseHolder instance;

    public static DatabaseHolder getInstance() {
        // Double-checked locking; the volatile field lets other threads see the finished instance.
        if (instance == null) {
            synchronized (DatabaseHolder.class) {
                if (instance == null) {
                    instance = new DatabaseHolder();
                }
            }
        }
        return instance;
    }

    public synchronized MyRoomDataBase getDatabase(Context context) {
        if (database == null) {
            // The given Context is used only on first creation.
            database = Room.databaseBuilder(context, MyRoomDataBase.class, "userDataBase")
                    .allowMainThreadQueries().build();
        }
        return database;
    }

    public void close2() {
        if (database != null && database.getOpenHelper() != null) {
            database.getOpenHelper().close();
            // Clearing the field makes the next getDatabase call rebuild the database.
            database = null;
        }
    }
}
