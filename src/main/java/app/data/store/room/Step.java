/*
 * Room entity for a row of the Step table that holds a day key and a step count, both stored as
 * text; the id is generated on insert.
 */
package app.data.store.room;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "Step")
public final class Step {
    public Step() {
        // The count starts at "1", so a freshly built record has a non-null count before it is
        // saved.
        stepCount = "1";
    }

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public int stepId;

    @ColumnInfo(name = "step_today")
    public String stepToday;

    @ColumnInfo(name = "step_count")
    public String stepCount;


    public final int getStepId() {
        return stepId;
    }

    public final void setStepId(int stepId) {
        this.stepId = stepId;
    }

    public final String getStepToday() {
        return stepToday;
    }

    public final void setStepToday(String stepToday) {
        this.stepToday = stepToday;
    }

    public final String getStepCount() {
        return stepCount;
    }

    public final void setStepCount(String stepCount) {
        // Rejects null by throwing through Kotlin's parameter check, unlike setStepToday, which
        // accepts null.
        Intrinsics.checkNotNullParameter(stepCount, "<set-?>");
        this.stepCount = stepCount;
    }

    @Override
    public String toString() {
        return "Step(id=" + stepId + ", today=" + stepToday + ", count=" + stepCount + ")";
    }

}
