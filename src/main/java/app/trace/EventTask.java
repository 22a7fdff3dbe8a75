/*
 * A BatchUploader with type 7 whose thread name, queue name and storage key come from decoded
 * constants, with the key prefixed by KeyPrefixProvider.
 */
package app.trace;

import app.strings.StringDecoder;
import app.util.KeyPrefixProvider;

public class EventTask extends BatchUploader {
    public static EventTask create() {
        return new EventTask();
    }

    @Override
    public String getName() {
        return StringDecoder.decode("");
    }

    @Override
    public int getType() {
        return 7;
    }

    @Override
    public String getKey() {
        // BatchUploader stores and reloads unsent records under this key.
        return KeyPrefixProvider.getKeyPrefix() + StringDecoder.decode("") + StringDecoder.decode("");
    }

    @Override
    public String getQueueName() {
        return StringDecoder.decode("");
    }
}
