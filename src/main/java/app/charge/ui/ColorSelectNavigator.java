package app.charge.ui;

import android.content.Intent;

import com.zenvafen.horse.MyColorLifeActivity;
import com.zenvafen.horse.SelectColorActivity;

import ue7uc6ue7uc6ue7.ud6ue7uc6uc6.uc6ue7uc6uee.ueeud6u131_2;

import kotlin.jvm.internal.Intrinsics;

public final class ColorSelectNavigator {
    public static final void startSelectColor(MyColorLifeActivity context, ueeud6u131_2 selectDate, int requestCode) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The result comes back to the activity's onActivityResult under requestCode, and
        // selectDate travels as the "selectDate" extra.
        context.startActivityForResult(new Intent(context, SelectColorActivity.class).putExtra("selectDate", selectDate), requestCode);
    }
}
