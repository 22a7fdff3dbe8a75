package config;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.telbezo.cdhorcts.R;

/** The home screen's third tab (handed out by PluginEntry as the FragmentProvider's page). */
public final class ConfigProvider extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_page, container, false);
        ((TextView) view.findViewById(R.id.home_page_title)).setText(R.string.home_tab_lucky);
        return view;
    }
}
