/*
 * Base Activity that marks its window FLAG_SECURE during creation when the account lacks
 * permission and screenshot blocking is enabled.
 */
package app.ui.main;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import app.account.state.AccountState;
import app.paste.api.service.ServiceLocator;
import support.core.env.AppContext;

/**
 * 安全基类 Activity
 * 账户权限检查未通过且开关开启时，防止截屏与录屏
 */
public class SecureActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 权限检查未通过且开关开启时，开启截屏/录屏限制
        if (!ServiceLocator.instance.get(AccountState.class).hasPermission() && AppContext.isScreenshotBlockEnabled()) {
            // The flag is added before super.onCreate runs. hasPermission is checked first, so the
            // switch is read only when permission is missing.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        super.onCreate(savedInstanceState);
    }
}
