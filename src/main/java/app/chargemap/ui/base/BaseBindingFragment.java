/*
 * Subclasses create the binding in createBinding and set up the views in initView, which runs
 * after super.onViewCreated. The field is cleared in onDestroy, before super.onDestroy. getBinding
 * is therefore empty only before onCreateView or after destroy, and between onDestroyView and
 * onDestroy it still holds the old views.
 */
package app.chargemap.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import java.util.Optional;

/**
 * A fragment whose view comes from a binding: the binding is present from onCreateView until
 * onDestroy, so subclasses still reach it after super.onDestroyView().
 */
public abstract class BaseBindingFragment<B extends ViewBinding> extends Fragment {
    private B binding;

    public abstract B createBinding(LayoutInflater inflater, ViewGroup container);

    public abstract void initView(B binding, Bundle savedInstanceState);

    /**
     * The Optional makes callers check for presence instead of meeting a null binding.
     */
    public final Optional<B> getBinding() {
        return Optional.ofNullable(binding);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = createBinding(inflater, container);
        // createBinding must not return null, because its root is read right away and becomes the
        // fragment's view.
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(binding, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        binding = null;
        super.onDestroy();
    }
}
