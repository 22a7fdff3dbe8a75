/*
 * Room contract for note records: list all newest first by addtime, insert with replace on key
 * conflict and return the new row ids, and delete or update a row matched by primary key.
 */
package app.data.store.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface NoteDao {

    @Query("select * from record_note_book_db order by addtime desc")
    List<NoteRecord> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insert(NoteRecord... entity);

    @Delete
    void delete(NoteRecord entity);

    @Update
    void update(NoteRecord entity);
}
