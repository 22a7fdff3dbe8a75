package app.settings;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SettingsFragment$1 extends Lambda implements Function0 {
    public final Fragment $fragment;

    public SettingsFragment$1(Fragment fragment) {
        super(0);
        $fragment = fragment;
    }

    @Override
    public Object invoke() {
        return $fragment;
    }
}
