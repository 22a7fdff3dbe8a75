/*
 * Stand-in for the crash SDK's upload screen (not served): hands the report to the report service and
 * closes.
 */
package org.crashrecovery.service;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CrashUploadActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startService(new Intent(getIntent()).setClass(this, CrashRecoveryService.class));
        finish();
    }
}
