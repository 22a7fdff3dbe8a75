/*
 * A BatchUploader with type 5 whose thread name, queue name and storage key come from decoded
 * constants, with the key prefixed by KeyPrefixProvider.
 */
package app.trace;

import app.strings.StringDecoder;
import app.util.KeyPrefixProvider;

public class MetricTask extends BatchUploader {
    public static MetricTask create() {
        return new MetricTask();
    }

    @Override
    public String getName() {
        return StringDecoder.decode("");
    }

    @Override
    public int getType() {
        // batchPending passes this type to startUpload.
        return 5;
    }

    @Override
    public String getKey() {
        return KeyPrefixProvider.getKeyPrefix() + StringDecoder.decode("") + StringDecoder.decode("");
    }

    @Override
    public String getQueueName() {
        return StringDecoder.decode("");
    }
}
