/*
 * Contract for a named, prioritized batch whose payloads are uploaded together.
 */
package app.bundle;

import java.util.List;

public interface UploadBatch {
    void prepare();

    boolean isBatched();

    String getName();

    byte getPriority();

    int getRequestCount();

    List<UploadPayload> getPayloads();
}
