/*
 * Renders one carousel cell as an indicator view and a text view from an inflated layout. It
 * implements the ConfigProvider calls the carousel makes: setFocus swaps the indicator background
 * between a focused and an unfocused drawable, and setUi shows a task's name with its leading part
 * enlarged and bold.
 */
package app.home;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.coin.task.TaskKey;
import app.strings.StringDecoder;
import app.core.module.ui.ClientConfigInitializer;
import app.core.module.ui.DateFormatter;
import app.core.module.ui.Drawables;
import app.ui.util.ViewUtils;
import app.core.module.ui.widget.item.ConfigProvider;

import kotlin.text.StringsKt;

public final class FocusItemView extends FrameLayout implements ConfigProvider {

    public View indicatorView;
    public TextView textView;

    public FocusItemView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        this.initViews(context);
    }

    @Override
    public void setFocus(boolean hasFocus) {
        if (hasFocus) {
            // A layout without the indicator view leaves focus changes with no visible effect.
            if (this.indicatorView == null) {
                return;
            }

            View indicator = this.indicatorView;
            Context context = this.getContext();
            indicator.setBackground(context.getDrawable(Drawables.focused));
        } else {
            if (this.indicatorView == null) {
                return;
            }

            View indicator = this.indicatorView;
            Context context = this.getContext();
            indicator.setBackground(context.getDrawable(Drawables.unfocused));
        }

    }

    @Override
    public void setUi(@NonNull TaskKey gametask) {
        String game = gametask.getName();
        SpannableString spannable = new SpannableString(game);
        // Both spans run from the start of the name up to the first match of the decoded marker,
        // so only that leading part gets 24 dp (converted to pixels) and bold type.
        spannable.setSpan(new AbsoluteSizeSpan(ViewUtils.dpToPx(this.getContext(), 24.0F)), 0, StringsKt.indexOf(game, StringDecoder.decode(""), 0, false), 0);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, StringsKt.indexOf(game, StringDecoder.decode(""), 0, false), 0);
        TextView textView = this.textView;
        if (textView != null) {
            textView.setText(spannable);
        }

    }

    public final void initViews(Context context) {
        // The layout is attached to this view, so the lookups below search its inflated children.
        inflate(context, ClientConfigInitializer.focusItem, this);
        this.indicatorView = findViewById(DateFormatter.indicator);
        this.textView = findViewById(DateFormatter.text);
    }
}
