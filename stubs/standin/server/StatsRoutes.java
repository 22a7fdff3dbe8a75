/*
 * Part of the stand-in server (see StandInServer): the statistics upload. Takes the event batches the
 * app's uploader sends (app.bundle.BatchUploadTask: zlib; a FlatBuffers packet of events per task; each
 * event's values Base64 of zlib-compressed JSON), keeps the events decoded and answers the status the
 * uploader reads: {"status": 0, "count": n}.
 */
package standin.server;

import com.google.flatbuffers.Table;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class StatsRoutes implements StandInServer.Route {

    /** One event as the server keeps it. */
    public static final class Event {
        public String device;
        public String channel;
        public int queueType;
        public String id;
        public String task;
        public long time;
        public int versionCode;
        public String versionName;
        public JsonObject values;
    }

    private static final List<Event> EVENTS = new CopyOnWriteArrayList<>();

    public static List<Event> events() {
        return EVENTS;
    }

    @Override
    public boolean handle(Exchange exchange) throws IOException {
        if (!"POST".equals(exchange.method())) {
            return false;
        }
        byte[] raw = inflate(exchange.body());
        if (raw == null || raw.length < 4 || !"STB1".equals(new String(raw, 0, 4, StandardCharsets.US_ASCII))) {
            return false;
        }
        List<Event> batch = new ArrayList<>();
        try {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(raw, 4, raw.length - 4));
            int type = in.readInt();
            in.readUTF();
            String device = in.readUTF();
            String channel = in.readUTF();
            int payloads = in.readInt();
            for (int i = 0; i < payloads; i++) {
                String name = in.readUTF();
                in.readBoolean();
                byte[] data = new byte[in.readInt()];
                in.readFully(data);
                if (!"extras".equals(name)) {
                    readPacket(data, device, channel, type, batch);
                }
            }
        } catch (IOException | RuntimeException | DataFormatException e) {
            exchange.send(400, "text/plain", "bad batch: " + e);
            return true;
        }
        EVENTS.addAll(batch);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", 0);
        answer.put("count", batch.size());
        exchange.sendJson(answer);
        return true;
    }

    private static void readPacket(byte[] data, String device, String channel, int type, List<Event> into)
            throws DataFormatException {
        ByteBuffer bb = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        Row root = new Row().at(bb.getInt(0), bb);
        int count = root.vectorLength(0);
        for (int j = 0; j < count; j++) {
            Row row = new Row().at(root.vectorTable(0, j), bb);
            Event event = new Event();
            event.device = device;
            event.channel = channel;
            event.queueType = type;
            event.id = row.string(0);
            event.time = row.longValue(2);
            event.versionCode = row.intValue(6);
            event.versionName = row.string(7);
            event.task = row.string(9);
            byte[] json = inflate(Base64.getDecoder().decode(row.string(1)));
            if (json == null) {
                throw new DataFormatException("event values are not zlib");
            }
            event.values = JsonParser.parseString(new String(json, StandardCharsets.UTF_8)).getAsJsonObject();
            into.add(event);
        }
    }

    /** zlib inflate, or null when the bytes are not zlib data. */
    private static byte[] inflate(byte[] data) {
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    return null;
                }
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (DataFormatException e) {
            return null;
        } finally {
            inflater.end();
        }
    }

    /** A FlatBuffers table read by field number. */
    private static final class Row extends Table {
        Row at(int position, ByteBuffer bb) {
            __reset(position, bb);
            return this;
        }

        String string(int field) {
            int o = __offset(4 + field * 2);
            return o != 0 ? __string(o + bb_pos) : null;
        }

        long longValue(int field) {
            int o = __offset(4 + field * 2);
            return o != 0 ? bb.getLong(o + bb_pos) : 0L;
        }

        int intValue(int field) {
            int o = __offset(4 + field * 2);
            return o != 0 ? bb.getInt(o + bb_pos) : 0;
        }

        int vectorLength(int field) {
            int o = __offset(4 + field * 2);
            return o != 0 ? __vector_len(o) : 0;
        }

        int vectorTable(int field, int j) {
            int o = __offset(4 + field * 2);
            return __indirect(__vector(o) + j * 4);
        }
    }
}
