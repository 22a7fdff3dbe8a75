/*
 * Serializes a named group of event records into a FlatBuffers packet. writeTo encodes each
 * record's fields into a table, collects the offsets in record order, wraps them in a packet and
 * finishes the builder; the group name doubles as the payload file name.
 */
package app.bundle;

import core.event.model.EventRecord;

import java.util.List;

import app.packet.PacketWriter;
import app.packet.RecordEncoder;
import com.google.flatbuffers.FlatBufferBuilder;
import app.strings.StringDecoder;

public class RecordGroup extends BufferSerializer {
    public List<EventRecord> records;
    public String name;

    public RecordGroup(String name, List<EventRecord> records) {
        this.records = records;
        this.name = name;
    }

    @Override
    public final String getFileName() {
        return this.name;
    }

    @Override
    public void writeTo(FlatBufferBuilder writer) {
        List<EventRecord> evList = this.records;
        // A null list writes nothing and leaves the builder unfinished.
        if (evList == null) {
            return;
        }
        int count = evList.size();
        int[] evRefs = new int[count];
        for (int i = 0; i < count; ++i) {
            EventRecord ev = this.records.get(i);
            // The getEN integer is stored as its decimal string.
            int posNum = ev.getEN();
            long origTime = ev.getET();
            int conType = ev.getNT();
            // Strings are created before encodeRecord starts its table, since FlatBuffers cannot
            // build nested objects while a table is under construction.
            int cmdRef = writer.createString(ev.getEV());
            evRefs[i] = RecordEncoder.encodeRecord(
                    writer
                    , writer.createString(String.valueOf(posNum))
                    , cmdRef
                    , origTime
                    , (byte) conType
                    , 0
                    , writer.createString("")
                    , ev.getVC()
                    , writer.createString(ev.getVN())
                    , writer.createString(ev.getCI())
                    , writer.createString(ev.getMN())
                    , writer.createString(StringDecoder.decode("Xg=="))
            );
        }
        writer.finish(PacketWriter.wrapPacket(writer, PacketWriter.encodeInts(writer, evRefs)));
    }
}
