/*
 * Base screen that fixes the order in which subclasses are set up. On create it sets pan mode for
 * the soft keyboard, builds the content view from inflateLayout, passes the launching intent to
 * handleIntent, then calls initViews. Subclasses supply a layout id or their own inflateLayout.
 * Views bound with setOnClickListener send their clicks to the shared onClick, which does nothing
 * until it is overridden.
 */
package app.base.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.didiglobal.booster.instrument.ShadowToast;

public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        View layout = inflateLayout(savedInstanceState);
        if(layout != null){
            setContentView(layout);
        }
        handleIntent(getIntent());
        initViews();
    }

    public void setOnClickListener(View v){
        if(v != null){
            v.setOnClickListener(this);
        }
    }

    /**
     * A non-positive id, such as the default of -1, yields no view, and the content view is then
     * left unset.
     */
    public View inflateLayout(@Nullable Bundle savedInstanceState){
        int id = getLayoutId();
        if(id > 0){
            return LayoutInflater.from(this).inflate(id,null);
        }
        return null;
    }

    public int getLayoutId(){
        return -1;
    }

    public abstract void handleIntent(Intent intent);

    public abstract void initViews();

    public void showToast(String msg)
    {
        ShadowToast.show(Toast.makeText(this,msg,Toast.LENGTH_SHORT));
    }

    @Override
    public void onClick(View v) { }

    public void setStatusBarColor2(int color){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lay the content out behind the status bar, then tint the status bar
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(getResources().getColor(color));
        }
    }
}
