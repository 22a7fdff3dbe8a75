package core.net.body;

import okhttp3.RequestBody;
import okio.Buffer;

import java.io.IOException;

/** A body a Loader uploads: besides its bytes it names its file and carries its signature. */
public abstract class RequestBodyBase extends RequestBody {

    public abstract String getFileName();

    public abstract String getSignature();

    /** The bytes of the body, Base64. */
    public String getContent() {
        Buffer buffer = new Buffer();
        try {
            writeTo(buffer);
        } catch (IOException e) {
            return "";
        }
        return buffer.readByteString().base64();
    }
}
