/*
 * Builds the Room database behind MyRoomDataBase at schema version 1. createOpenHelper wires a
 * RoomOpenHelper whose delegate creates or drops the two tables and stamps the identity hash, and
 * whose onOpen hands the open database to the base class and starts change tracking. The
 * invalidation tracker watches both tables, and clearAllTables empties them through the same open
 * helper. Each DAO accessor builds its implementation on the first call and returns that same
 * instance afterwards.
 */
package com.renrenia.jbbaccts.data.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

import app.data.store.room.NoteDao;
import app.data.store.room.NoteDaoImpl;
import app.data.store.room.StepDao;
import app.data.store.room.StepDaoImpl;

/**
 * What Room.databaseBuilder loads for MyRoomDataBase: the schema of the two tables and the
 * hand-written DAOs of app.data.store.room.
 */
public final class MyRoomDataBase_Impl extends MyRoomDataBase {
    /**
     * Written into room_master_table when the tables are created, and passed to RoomOpenHelper as
     * both the identity hash and the legacy hash, which it checks against the stored row on open.
     */
    public static final String IDENTITY_HASH = "jbbaccts-userDataBase-1";
    public volatile NoteDao noteDao;
    public volatile StepDao stepDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // The 1 given to the delegate is the schema version that RoomOpenHelper records and
        // compares on open.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `record_note_book_db` (`title` TEXT, `time` TEXT, `addtime` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Step` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `step_today` TEXT, `step_count` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row id 42 is the fixed row that holds the hash; INSERT OR REPLACE overwrites
                // that row instead of adding a second one.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[]{IDENTITY_HASH});
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `record_note_book_db`");
                db.execSQL("DROP TABLE IF EXISTS `Step`");
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // Hands the open database to the base class, then lets the invalidation tracker
                // set itself up on it.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow tables and no views, so only the two named tables are
        // watched for changes.
        return new InvalidationTracker(this, new HashMap<>(), new HashMap<>(), "record_note_book_db", "Step");
    }

    @Override
    public void clearAllTables() {
        // DELETE keeps the tables themselves, and with AUTOINCREMENT new ids continue from
        // sqlite_sequence rather than restarting at 1.
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        db.execSQL("DELETE FROM `record_note_book_db`");
        db.execSQL("DELETE FROM `Step`");
    }

    @Override
    public NoteDao noteDao() {
        // Created on the first call and reused afterwards; the volatile field lets other threads
        // see the stored instance.
        if (noteDao == null) {
            noteDao = new NoteDaoImpl(this);
        }
        return noteDao;
    }

    @Override
    public StepDao stepDao() {
        if (stepDao == null) {
            stepDao = new StepDaoImpl(this);
        }
        return stepDao;
    }
}
