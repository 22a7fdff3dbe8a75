package core.common.module.host;

/** The animations FragmentHostActivity shows its fragment with. */
public final class Function0 {
    public static final int enter = android.R.anim.fade_in;
    public static final int exit = android.R.anim.fade_out;
}
