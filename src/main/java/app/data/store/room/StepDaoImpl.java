/*
 * Implements StepDao by wrapping each query in a Callable handed to CoroutinesRoom.execute
 * together with the caller's Continuation, which resumes the coroutine with the Callable's result.
 * The constructor builds one insertion adapter. The two reads each create a cancellation signal
 * and release their pooled statement once the cursor closes.
 */
package app.data.store.room;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class StepDaoImpl implements StepDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<Step> insertionAdapter;

    public StepDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<Step>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT fails on a conflict rather than replacing; nullif maps an unset id of 0
                // to NULL so SQLite assigns the key, e.g. stepId 0 gets a new id, while stepId 3
                // aborts if row 3 exists.
                return "INSERT OR ABORT INTO `Step` (`id`,`step_today`,`step_count`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Step value) {
                // Parameter order follows the column list: id first, then step_today, then
                // step_count.
                stmt.bindLong(1, value.getStepId());
                if (value.getStepToday() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getStepToday());
                }
                if (value.getStepCount() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getStepCount());
                }
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insert(Step[] steps, Continuation<? super Unit> p1) {
        // The second argument marks this block as transactional for execute; the callable also
        // brackets the insert with begin and end, so a failing row leaves none of the batch
        // written.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override  public Unit call() {
                database.beginTransaction();
                try {
                    insertionAdapter.insert(steps);
                    database.setTransactionSuccessful();
                    // Unit.INSTANCE is the value the coroutine resumes with, since a suspend
                    // function with no result yields Unit.
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, p1);
    }

    @Override
    public Object getStepByToday(String input, Continuation<? super Step> continuation) {
        String _sql = "SELECT * FROM step WHERE step_today = ?";
        // The statement is acquired and bound before execute runs, so the callable only reads it;
        // it has one argument slot, for the day.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null day binds SQL NULL, and step_today = NULL is never true in SQL, so the call then
        // resolves to null.
        if (input == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, input);
        }
        // The signal lets a cancelled coroutine also cancel the running query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Step>() {
            @Override
            public Step call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfStepId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfStepToday = CursorUtil.getColumnIndexOrThrow(_cursor, "step_today");
                    final int _cursorIndexOfStepCount = CursorUtil.getColumnIndexOrThrow(_cursor, "step_count");
                    final Step _result;
                    // Only the first matching row is used: with several rows for the same day the
                    // rest are ignored, and with none the result is null.
                    if (_cursor.moveToFirst()) {
                        _result = new Step();
                        _result.setStepId(_cursor.getInt(_cursorIndexOfStepId));
                        if (_cursor.isNull(_cursorIndexOfStepToday)) {
                            _result.setStepToday(null);
                        } else {
                            _result.setStepToday(_cursor.getString(_cursorIndexOfStepToday));
                        }
                        if (_cursor.isNull(_cursorIndexOfStepCount)) {
                            _result.setStepCount(null);
                        } else {
                            _result.setStepCount(_cursor.getString(_cursorIndexOfStepCount));
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Both the close and the release run whether the mapping succeeds or throws,
                    // and the statement goes back to the pool only after its cursor is closed.
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object countSteps(Continuation<? super Integer> continuation) {
        String _sql = "select count(*) from step";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false marks this read as non-transactional for execute.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst()) {
                        // Column 0 is the single count(*) column; a missing row or a NULL value
                        // resolves to null rather than 0.
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getInt(0);
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }
}
