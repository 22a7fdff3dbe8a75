package core.common.module.host;

import com.telbezo.cdhorcts.R;

/** The layout of FragmentHostActivity. */
public final class MainLooperHolder {
    public static final int layout = R.layout.fragment_host;
}
