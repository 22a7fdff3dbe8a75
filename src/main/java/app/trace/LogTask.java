/*
 * A type-0 EventUploader whose thread name is a decoded constant and whose key joins the
 * KeyPrefixProvider prefix with two decoded parts.
 */
package app.trace;

import app.strings.StringDecoder;
import app.util.KeyPrefixProvider;

public class LogTask extends EventUploader {
    public static LogTask create() {
        return new LogTask();
    }

    @Override
    public String getName() {
        return StringDecoder.decode("");
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public String getKey() {
        return KeyPrefixProvider.getKeyPrefix() + StringDecoder.decode("") + StringDecoder.decode("");
    }
}
