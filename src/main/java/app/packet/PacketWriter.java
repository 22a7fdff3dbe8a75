package app.packet;

import com.google.flatbuffers.FlatBufferBuilder;

/** The upload packet's root: a FlatBuffers table whose field 0 is the vector of events. */
public class PacketWriter {

    public static int encodeInts(FlatBufferBuilder b, int[] offsets) {
        b.startVector(4, offsets.length, 4);
        for (int i = offsets.length - 1; i >= 0; i--) {
            b.addOffset(offsets[i]);
        }
        return b.endVector();
    }

    public static int wrapPacket(FlatBufferBuilder b, int events) {
        b.startTable(1);
        b.addOffset(0, events, 0);
        return b.endTable();
    }
}
