/*
 * Maps a page index to the fragment for that page: 0 builds a SignInFragment, and 1, 2 and 3 get
 * their fragments from services looked up through ServiceLocator or ServiceRegistry. Every other
 * index gets an EmptyFragment.
 */
package app.reward;

import app.account.ui.AccountService;
import app.fragment.FragmentProvider;
import app.paste.api.service.ServiceLocator;
import app.paste.api.service.ServiceRegistry;
import app.account.view.ViewHost;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PageFactory extends Lambda<Fragment> implements Function1<Object, Fragment> {
    public static final PageFactory INSTANCE = new PageFactory();

    public PageFactory() {
        super(1);
    }

    @Override
    public Fragment invoke(Object obj) {
        // The argument must be a Number, or the cast throws ClassCastException.
        int intValue = ((Number) obj).intValue();
        if (intValue == 0) {
            return new SignInFragment();
        }
        if (intValue == 1) {
            return ServiceLocator.instance.get(ViewHost.class).createFragment();
        }
        if (intValue == 2) {
            return ServiceRegistry.instance.get(FragmentProvider.class).getFragment();
        }
        // Any index outside 0 to 3, negatives included, lands here; for example 7 yields an
        // EmptyFragment.
        if (intValue != 3) {
            return new EmptyFragment();
        }
        return ServiceLocator.instance.get(AccountService.class).getFragment();
    }
}
