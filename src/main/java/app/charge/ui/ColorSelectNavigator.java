/*
 * Opens the color selection screen for a result and passes the date under the extra key
 * selectDate. The answer returns to the calling activity's onActivityResult with requestCode.
 */
package app.charge.ui;

import android.content.Intent;

import com.zenvafen.horse.MyColorLifeActivity;
import com.zenvafen.horse.SelectColorActivity;

import org.joda.time.LocalDate;

import kotlin.jvm.internal.Intrinsics;

public final class ColorSelectNavigator {
    public static final void startSelectColor(MyColorLifeActivity context, LocalDate selectDate, int requestCode) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.startActivityForResult(new Intent(context, SelectColorActivity.class).putExtra("selectDate", selectDate), requestCode);
    }
}
