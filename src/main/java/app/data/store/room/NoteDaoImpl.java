/*
 * Implements NoteDao directly against a RoomDatabase. Three statement adapters, built once in the
 * constructor, bind NoteRecord fields for insert, delete and update, and each write runs its
 * adapter inside its own transaction. getAll reads every row newest first and maps the columns
 * back onto new NoteRecord objects. Each operation calls assertNotSuspendingTransaction before it
 * touches the database.
 */
package app.data.store.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NoteDaoImpl implements NoteDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<NoteRecord> insertionAdapter;

    public final EntityDeletionOrUpdateAdapter<NoteRecord> deletionAdapter;

    public final EntityDeletionOrUpdateAdapter<NoteRecord> updateAdapter;

    public NoteDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<NoteRecord>(__db) {
            @Override
            public String createQuery() {
                // Insert replaces any row with the same id; nullif turns an unset id of 0 into
                // NULL so SQLite allocates one, e.g. noteId 0 adds a new row while noteId 7
                // overwrites row 7.
                return "INSERT OR REPLACE INTO `record_note_book_db` (`title`,`time`,`addtime`,`id`) VALUES (?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NoteRecord value) {
                // Null strings go through bindNull so the column stores SQL NULL.
                if (value.title == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.title);
                }
                if (value.time == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.time);
                }
                // Positions 3 and 4 follow the column order in the INSERT text; addTime and noteId
                // are primitives, so they need no null branch.
                stmt.bindLong(3, value.addTime);
                stmt.bindLong(4, value.noteId);
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<NoteRecord>(__db) {
            @Override
            public String createQuery() {
                // Deletion matches on id alone, so the record's other fields are ignored, and an
                // id with no row deletes nothing.
                return "DELETE FROM `record_note_book_db` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NoteRecord value) {
                stmt.bindLong(1, value.noteId);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<NoteRecord>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint failure stop the statement and raise an error
                // instead of replacing a row.
                return "UPDATE OR ABORT `record_note_book_db` SET `title` = ?,`time` = ?,`addtime` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NoteRecord value) {
                if (value.title == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.title);
                }
                if (value.time == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.time);
                }
                stmt.bindLong(3, value.addTime);
                stmt.bindLong(4, value.noteId);
                // The id is bound twice, once as the new value and once in WHERE, so a record
                // updates only its own row and its key never changes.
                stmt.bindLong(5, value.noteId);
            }
        };
    }

    /**
     * Returns no type converters, since every column maps to a plain string or number.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<NoteRecord> getAll() {
        final String _sql = "select * from record_note_book_db order by addtime desc";
        // acquire takes a pooled statement with zero arguments; it must be released in finally,
        // after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column positions are resolved once by name before the loop; a missing column throws
            // instead of reading the wrong field.
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addtime");
            final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // getCount sizes the list up front, e.g. 12 rows give an initial capacity of 12.
            final List<NoteRecord> _result = new ArrayList<NoteRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final NoteRecord _item;
                _item = new NoteRecord();
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _item.title = null;
                } else {
                    _item.title = _cursor.getString(_cursorIndexOfTitle);
                }
                if (_cursor.isNull(_cursorIndexOfTime)) {
                    _item.time = null;
                } else {
                    _item.time = _cursor.getString(_cursorIndexOfTime);
                }
                _item.addTime = _cursor.getLong(_cursorIndexOfAddTime);
                // id is read as an int to match the noteId field.
                _item.noteId = _cursor.getInt(_cursorIndexOfNoteId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void delete(NoteRecord entity) {
        database.assertNotSuspendingTransaction();
        // If handle throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the delete back.
        database.beginTransaction();
        try {
            deletionAdapter.handle(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public long[] insert(NoteRecord... entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Returns one row id per entity in argument order; the whole batch commits together or
            // not at all.
            long[] _result = insertionAdapter.insertAndReturnIdsArray(entity);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void update(NoteRecord entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // An update whose id matches no row changes nothing and raises no error.
            updateAdapter.handle(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
