/*
 * Produces payload bytes from whatever a subclass writes into a FlatBufferBuilder that starts at
 * 1024 bytes and grows as needed.
 */
package app.bundle;

import com.google.flatbuffers.FlatBufferBuilder;

/** A payload written as one FlatBuffers packet. */
public abstract class BufferSerializer extends UploadPayload {

    public abstract void writeTo(FlatBufferBuilder writer);

    @Override
    public byte[] getData() {
        FlatBufferBuilder writer = new FlatBufferBuilder(1024);
        writeTo(writer);
        return writer.sizedByteArray();
    }
}
