package app.charging;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class RequestRegistry {
    /**
     * Nothing is encoded: ("u", "10") gives "u?city=10".
     */
    public static String buildCityUrl(String fee, String code) {
        return fee + "?city=" + code;
    }

    public static List<Call> calls = new ArrayList();
}
