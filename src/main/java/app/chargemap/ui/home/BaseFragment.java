/*
 * Subclasses build the binding in onCreateBinding and fill it in onBindingCreated, called once
 * super.onViewCreated has run. The reference is dropped in onDestroyView after super, so a
 * fragment kept without a view holds no old views. getBindingOptional is empty at that point.
 */
package app.chargemap.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import java.util.Optional;

/**
 * A fragment whose view comes from a binding: the binding is present from onCreateView until
 * onDestroyView.
 */
public abstract class BaseFragment<B extends ViewBinding> extends Fragment {
    private B binding;

    public abstract B onCreateBinding(LayoutInflater inflater, ViewGroup parent);

    public abstract void onBindingCreated(B binding, Bundle savedInstanceState);

    public final Optional<B> getBindingOptional() {
        return Optional.ofNullable(binding);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = onCreateBinding(inflater, container);
        // The binding's root becomes the fragment's view, so onCreateBinding must not return null.
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onBindingCreated(binding, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super, so any teardown work done in super.onDestroyView still finds the
        // binding.
        binding = null;
    }
}
