/*
 * An empty final activity; all its behavior comes from BaseActivity.
 */
package com.telbezo.cdhorcts.wxapi;

import base.BaseActivity;

public final class WXEntryActivity extends BaseActivity {
}
