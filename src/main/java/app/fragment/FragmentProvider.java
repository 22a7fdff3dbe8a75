/*
 * Module contract that supplies an AndroidX Fragment on request.
 */
package app.fragment;

import androidx.fragment.app.Fragment;

import app.paste.api.service.SdkModule;

public interface FragmentProvider extends SdkModule {
    Fragment getFragment();
}
