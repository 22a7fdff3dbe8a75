/*
 * A type-1 EventUploader whose thread name is a decoded constant and whose key joins the
 * KeyPrefixProvider prefix with two decoded parts.
 */
package app.trace;

import app.strings.StringDecoder;
import app.util.KeyPrefixProvider;

public class ReportTask extends EventUploader {
    public static ReportTask create() {
        return new ReportTask();
    }

    @Override
    public String getName() {
        return StringDecoder.decode("");
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public String getKey() {
        return KeyPrefixProvider.getKeyPrefix() + StringDecoder.decode("") + StringDecoder.decode("");
    }
}
