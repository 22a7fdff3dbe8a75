package app.core.base;

import com.telbezo.cdhorcts.R;

// Resource ids of the date picker dialog.
public final class StyleIds {
    public static final int dialog = R.style.ToolsDialog;
}
