/*
 * Supplies one BatchUploader's fixed settings: a decoded name and queue name, type 6, and a key
 * built from the version code and two decoded parts.
 */
package app.trace;

import app.strings.StringDecoder;
import app.util.KeyPrefixProvider;

public class DefaultTraceInfo extends BatchUploader {
    public static DefaultTraceInfo newInstance() {
        return new DefaultTraceInfo();
    }

    @Override
    public String getName() {
        return StringDecoder.decode("");
    }

    @Override
    public int getType() {
        return 6;
    }

    @Override
    public String getKey() {
        // The version-code prefix comes first, so keys differ between app versions.
        return KeyPrefixProvider.getKeyPrefix() + StringDecoder.decode("") + StringDecoder.decode("");
    }

    @Override
    public String getQueueName() {
        return StringDecoder.decode("");
    }
}
