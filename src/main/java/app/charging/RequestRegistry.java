package app.charging;

import java.util.ArrayList;
import java.util.List;

import android.net.Uri;

import app.appcontext.ApplicationProvider;
import com.telbezo.cdhorcts.R;
import okhttp3.Call;

public class RequestRegistry {
    /**
     * The path of the given URL on the server of the app's setting server_url; nothing is encoded:
     * ("https://a.example/u", "10") gives "<server_url>u?city=10".
     */
    public static String buildCityUrl(String fee, String code) {
        fee = ApplicationProvider.getCurrentApplication().getString(R.string.server_url) + Uri.parse(fee).getPath().substring(1);
        return fee + "?city=" + code;
    }

    public static List<Call> calls = new ArrayList();
}
