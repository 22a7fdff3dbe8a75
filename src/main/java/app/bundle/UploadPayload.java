/*
 * Abstract upload unit exposing raw bytes and a file name, uncompressed unless overridden.
 */
package app.bundle;

public abstract class UploadPayload {
    public abstract byte[] getData();

    public abstract String getFileName();

    public boolean isCompressed() {
        return false;
    }
}
