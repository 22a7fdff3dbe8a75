package app.bundle;

import j.g.z.A;

import java.util.List;

import app.packet.PacketWriter;
import app.packet.RecordEncoder;
import lib.serial.packet.PacketBuilder;
import app.strings.StringDecoder;

public class RecordGroup extends BufferSerializer {
    public List<A> records;
    public String name;

    public RecordGroup(String name, List<A> records) {
        this.records = records;
        this.name = name;
    }

    @Override
    public final String getFileName() {
        return this.name;
    }

    @Override
    public void writeTo(PacketBuilder writer) {
        List<A> evList = this.records;
        if (evList == null) {
            return;
        }
        int count = evList.size();
        int[] evRefs = new int[count];
        for (int i = 0; i < count; ++i) {
            A ev = this.records.get(i);
            int posNum = ev.getEN();
            long origTime = ev.getET();
            int conType = ev.getNT();
            int cmdRef = writer.addString(ev.getEV());
            evRefs[i] = RecordEncoder.encodeRecord(
                    writer
                    , writer.addString(String.valueOf(posNum))
                    , cmdRef
                    , origTime
                    , (byte) conType
                    , 0
                    , writer.addString("")
                    , ev.getVC()
                    , writer.addString(ev.getVN())
                    , writer.addString(ev.getCI())
                    , writer.addString(ev.getMN())
                    , writer.addString(StringDecoder.decode("Xg=="))
            );
        }
        writer.send(PacketWriter.wrapPacket(writer, PacketWriter.encodeInts(writer, evRefs)));
    }
}
