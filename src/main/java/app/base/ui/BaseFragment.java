/*
 * Base fragment that caches its root view. onCreate calls initData with the saved state.
 * onCreateView inflates the layout from getLayoutId only while rootView is still null, then runs
 * initViews on the cached view every time. Helpers find views inside rootView, start activities
 * with optional extras, show short toasts and send clicks to the overridable onClick.
 */
package app.base.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.didiglobal.booster.instrument.ShadowToast;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    public View rootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData(savedInstanceState);
        Log.d("BaseFragment", "-----onCreate-----");
    }

    public abstract void initData(Bundle savedInstanceState);

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is kept after it is first created, so a recreated view reuses the same
        // instance. initViews must therefore cope with being called again on views it has already
        // set up.
        if(rootView == null){
            rootView = createView(inflater,container,savedInstanceState);
        }
        initViews(rootView);
        return rootView;
    }

    public abstract void initViews(View rootView);

    @Override
    public void onResume() {
        super.onResume();
        Log.d("BaseFragment", "-----onCreate-----");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("BaseFragment", "-----onCreate-----");
    }

    @Override
    public void onClick(View v) { }

    public int getLayoutId(){
        return -1;
    }

    public <T extends View> T findViewById(@IdRes int resId){
        // Returns null before the root view exists or when no layout was inflated.
        if(rootView != null){
            return rootView.findViewById(resId);
        }
        return null;
    }

    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState){
        if(getLayoutId() > 0){
            // Passing the container with attachToRoot false applies its layout params without
            // attaching the view, leaving attachment to the fragment machinery.
            return inflater.inflate(getLayoutId(),container,false);
        }
        return null;
    }

    public void openActivity(Class<? > cls){
        openActivity(cls,null);
    }

    public void openActivity(Class<? > cls,Bundle bundle){
        Intent intent = new Intent(getActivity(),cls);
        if(bundle != null){
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void showToast(String msg)
    {
        ShadowToast.show(Toast.makeText(getContext(),msg,Toast.LENGTH_SHORT));
    }

    public void bindClickListener(View v){
        if(v != null){
            v.setOnClickListener(this);
        }
    }
}
