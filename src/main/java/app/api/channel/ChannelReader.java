package app.api.channel;

/** An upload channel of the report part: its type and the bytes it carries. */
public final class ChannelReader {
    public final byte type;
    public final byte[] data;

    public ChannelReader(byte type, byte[] data) {
        this.type = type;
        this.data = data;
    }
}
