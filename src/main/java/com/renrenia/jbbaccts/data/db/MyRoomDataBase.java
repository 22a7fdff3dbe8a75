/*
 * Room database with NoteRecord and Step tables at schema version 1 and no exported schema. Room
 * generates the implementation, including the two DAO getters.
 */
package com.renrenia.jbbaccts.data.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.data.store.room.NoteDao;
import app.data.store.room.NoteRecord;
import app.data.store.room.Step;
import app.data.store.room.StepDao;

/**
 * The tools' database ("userDataBase"): anniversary notes and step days.
 */
@Database(entities = {NoteRecord.class, Step.class}, version = 1, exportSchema = false)
public abstract class MyRoomDataBase extends RoomDatabase {
    public abstract NoteDao noteDao();

    public abstract StepDao stepDao();
}
