package shared.reader.assets.read;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.telbezo.cdhorcts.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The reading tab: shows the text of an asset file; a null name reads the default article.
 */
public final class AssetReadFragment extends Fragment {
    public static final String DEFAULT_ASSET = "read/article.txt";

    public final String assetName;

    /** The fragment manager recreates the fragment through this constructor: the default article. */
    public AssetReadFragment() {
        this(null);
    }

    public AssetReadFragment(String assetName) {
        this.assetName = assetName != null ? assetName : DEFAULT_ASSET;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_asset_read, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView textView = view.findViewById(R.id.tv_asset_text);
        try (InputStream in = view.getContext().getAssets().open(assetName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            textView.setText(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            textView.setText("");
        }
    }
}
