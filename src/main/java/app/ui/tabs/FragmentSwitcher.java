/*
 * Keeps one fragment per tab inside a single container and swaps them when a TabBar reports a
 * selection. onTabSelected hides the current fragment, shows the cached one for the new index or
 * obtains it through getOrAddFragment, then commits everything in one immediate transaction.
 * getOrAddFragment first looks the fragment up by a tag built from the container id and index, so
 * instances already held by the FragmentManager are reused, and only calls the factory when none
 * exists. The factory must be set before a tab without an existing fragment is selected.
 */
package app.ui.tabs;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.home.TabBar;

import app.strings.StringDecoder;

import app.ui.base.LazyFragment;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentSwitcher implements TabBar.TabSelectedListener {
    /**
     * Builds the fragment for a tab index; only consulted when neither the cache nor the
     * FragmentManager has one for that index.
     */
    public Function1<? super Integer, ? extends Fragment> fragmentFactory;
    /**
     * Per-index cache sized at construction; tab positions must stay below its length.
     */
    public Fragment[] fragments;
    @IdRes
    public int containerId;
    public FragmentManager fragmentManager;
    /**
     * Shared pending transaction so the hide, show and add steps of one selection commit together;
     * null between selections.
     */
    public FragmentTransaction transaction;
    /**
     * -1 means no tab has been selected yet.
     */
    public int currentIndex = -1;

    public FragmentSwitcher(FragmentActivity activity, @IdRes int containerId2, int viewGroupSize) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, StringDecoder.decode(""));
        this.fragmentManager = supportFragmentManager;
        this.containerId = containerId2;
        this.fragments = new Fragment[viewGroupSize];
    }

    /**
     * Tag combines a fixed prefix, the container id and the position, e.g. container 7 and
     * position 2 give the prefix followed by "7:2", so each tab maps to one stable tag per
     * container.
     */
    public final String makeFragmentTag(int containerId2, long position) {
        return StringDecoder.decode("") + containerId2 + ":" + position;
    }

    /**
     * Throws the uninitialized-property exception if the factory has not been set.
     */
    public final Function1<Integer, Fragment> getFragmentFactory() {
        Function1<? super Integer, ? extends Fragment> fragmentFactory2 = this.fragmentFactory;
        if (fragmentFactory2 != null) {
            return (Function1<Integer, Fragment>) fragmentFactory2;
        }
        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        throw null;
    }

    /**
     * Selecting the already current index does nothing, so no transaction is begun.
     */
    @Override // app.home.TabBar.TabSelectedListener
    public void onTabSelected(int position) {
        Fragment fragment;
        if (position == this.currentIndex) {
            return;
        }
        // Reuses a transaction left pending by an earlier getOrAddFragment call so it is committed
        // here.
        if (this.transaction == null) {
            this.transaction = this.fragmentManager.beginTransaction();
        }
        if (this.currentIndex != -1) {
            fragment = this.fragments[this.currentIndex];
        } else {
            fragment = null;
        }
        if (fragment != null) {
            fragment.setMenuVisibility(false);
        }
        if (fragment != null) {
            fragment.setUserVisibleHint(false);
        }
        if (fragment != null) {
            FragmentTransaction fragmentTransaction = this.transaction;
            if (fragmentTransaction != null) {
                fragmentTransaction.hide(fragment);
            }
        }
        // An index outside the array throws before any change is committed.
        Fragment newFragment = this.fragments[position];
        if (newFragment == null) {
            newFragment = getOrAddFragment(position);
            this.fragments[position] = newFragment;
        } else {
            FragmentTransaction fragmentTransaction2 = this.transaction;
            if (fragmentTransaction2 != null) {
                fragmentTransaction2.show(newFragment);
            }
        }
        Intrinsics.checkNotNull(newFragment);
        // Menu visibility and user-visible hint flip together with hide and show, so only the
        // selected fragment reports itself visible.
        newFragment.setMenuVisibility(true);
        newFragment.setUserVisibleHint(true);
        this.currentIndex = position;
        FragmentTransaction fragmentTransaction3 = this.transaction;
        if (fragmentTransaction3 != null) {
            // Committed synchronously and allowed after state is saved, so the swap completes even
            // if the activity is stopping.
            fragmentTransaction3.commitNowAllowingStateLoss();
        }
        // Cleared so the next selection starts a fresh transaction.
        this.transaction = null;
    }

    public final void setFragmentFactory(Function1<? super Integer, ? extends Fragment> fragmentFactory2) {
        Intrinsics.checkNotNullParameter(fragmentFactory2, StringDecoder.decode(""));
        this.fragmentFactory = fragmentFactory2;
    }

    /**
     * Returns null when nothing is selected, since getOrNull tolerates index -1.
     */
    public final Fragment getCurrentFragment() {
        return ArraysKt.getOrNull(this.fragments, this.currentIndex);
    }

    public final Fragment createFragment(int position) {
        return (Fragment) getFragmentFactory().invoke(Integer.valueOf(position));
    }

    /**
     * Begins a transaction if none is pending; called on its own, the transaction stays pending
     * until the next onTabSelected commits it.
     */
    public final Fragment getOrAddFragment(int position) {
        if (this.transaction == null) {
            this.transaction = this.fragmentManager.beginTransaction();
        }
        String makeFragmentTag = makeFragmentTag(this.containerId, (long) position);
        // Reuse a fragment the FragmentManager already holds under this tag
        Fragment findFragmentByTag = this.fragmentManager.findFragmentByTag(makeFragmentTag);
        // Only a newly created fragment is added under the tag; a found one is shown instead, so
        // the container never receives two fragments for one tab.
        if (findFragmentByTag == null) {
            findFragmentByTag = createFragment(position);
            FragmentTransaction fragmentTransaction = this.transaction;
            if (fragmentTransaction != null) {
                fragmentTransaction.add(this.containerId, findFragmentByTag, makeFragmentTag);
            }
        } else {
            FragmentTransaction fragmentTransaction2 = this.transaction;
            if (fragmentTransaction2 != null) {
                fragmentTransaction2.show(findFragmentByTag);
            }
            // Only reused instances that are LazyFragments get markPendingLoad; freshly created
            // ones are added without it.
            if (findFragmentByTag instanceof LazyFragment) {
                ((LazyFragment) findFragmentByTag).markPendingLoad();
            }
        }
        return findFragmentByTag;
    }
}
