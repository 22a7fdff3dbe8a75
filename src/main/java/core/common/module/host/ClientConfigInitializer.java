package core.common.module.host;

import com.telbezo.cdhorcts.R;

/** The fragment container of FragmentHostActivity. */
public final class ClientConfigInitializer {
    public static final int containerId = R.id.fragment_host_container;
}
