/*
 * Room entity for one row of record_note_book_db: title and time start as empty strings, addtime
 * orders the list, and SQLite generates the id on insert when it is 0.
 */
package app.data.store.room;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "record_note_book_db")
public class NoteRecord {

    @ColumnInfo(name = "title")
    public String title = "";

    @ColumnInfo(name = "time")
    public String time = "";

    @ColumnInfo(name = "addtime")
    public long addTime;

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public int noteId;
}
