package app.report;

import app.api.channel.ChannelReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReportConfig {
    /**
     * event ID list
     */
    public static final List<Integer> eventIds = Collections.synchronizedList(new ArrayList<Integer>());

    static {
        eventIds.add(67253109);
        eventIds.add(84017781);
        eventIds.add(67276405);
    }

    public static final byte[] emptyBytes = new byte[]{};
    public static final ChannelReader uploader = new ChannelReader((byte) 1, emptyBytes);
}
