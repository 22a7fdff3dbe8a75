/*
 * Uploads the bundle's values as a UTF-8 JSON object in the payload named "extras".
 * JSONObject.wrap converts each value for JSON.
 */
package app.bundle;

import android.os.Bundle;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/** The batch's extra values, as a JSON object. */
public class BundleSerializer extends UploadPayload {
    public final Bundle values;

    public BundleSerializer(Bundle values) {
        this.values = values;
    }

    @Override
    public byte[] getData() {
        JSONObject json = new JSONObject();
        for (String key : values.keySet()) {
            try {
                // A key whose value cannot be put is skipped, so one bad value does not lose the
                // rest.
                json.put(key, JSONObject.wrap(values.get(key)));
            } catch (Exception e) {
            }
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public String getFileName() {
        return "extras";
    }
}
