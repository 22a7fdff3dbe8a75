package app.packet;

import com.google.flatbuffers.FlatBufferBuilder;

/**
 * One event in the upload packet, a FlatBuffers table: 0 id, 1 values, 2 time, 3 identity version,
 * 4 flags, 5 extra, 6 version code, 7 version name, 8 channel, 9 task name, 10 tag.
 */
public class RecordEncoder {

    public static int encodeRecord(FlatBufferBuilder b, int id, int values, long time, byte identity, int flags,
                                   int extra, int versionCode, int versionName, int channel, int task, int tag) {
        b.startTable(11);
        b.addLong(2, time, 0L);
        b.addOffset(0, id, 0);
        b.addOffset(1, values, 0);
        b.addInt(4, flags, 0);
        b.addOffset(5, extra, 0);
        b.addInt(6, versionCode, 0);
        b.addOffset(7, versionName, 0);
        b.addOffset(8, channel, 0);
        b.addOffset(9, task, 0);
        b.addOffset(10, tag, 0);
        b.addByte(3, identity, 0);
        return b.endTable();
    }
}
