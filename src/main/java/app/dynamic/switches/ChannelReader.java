package app.dynamic.switches;

/** A source of switch values, the key of BroadcastManager's channel map; nothing reads its members. */
public interface ChannelReader {
}
