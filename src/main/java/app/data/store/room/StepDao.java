/*
 * Room contract for Step rows written as Kotlin suspend functions: each takes a Continuation and
 * returns an Object that is either the result or the coroutine suspension marker.
 */
package app.data.store.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@Dao
public interface StepDao {

    @Query("select count(*) from step")
    Object countSteps(Continuation<? super Integer> cont);

    @Insert
    Object insert(Step[] entity, Continuation<? super Unit> cont);

    @Query("SELECT * FROM step WHERE step_today = :today")
    Object getStepByToday(String today, Continuation<? super Step> cont);
}
