/*
 * SDK module contract whose only member creates an androidx Fragment.
 */
package app.account.view;

import androidx.fragment.app.Fragment;

import app.paste.api.service.SdkModule;

public interface ViewHost extends SdkModule {

    Fragment createFragment();
}
