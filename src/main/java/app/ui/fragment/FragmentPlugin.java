package app.ui.fragment;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.paste.api.service.ServiceRegistry;
import app.account.view.ViewHost;

import dialog.PromptFragment;

/** Service provider registering the prompt fragment. */
public final class FragmentPlugin implements ViewHost {
    @Override
    public void init(Context context) {
        ServiceRegistry.instance.register(
                ViewHost.class.getName(), this);
    }

    @Override
    public Fragment createFragment() {
        return new PromptFragment();
    }
}
