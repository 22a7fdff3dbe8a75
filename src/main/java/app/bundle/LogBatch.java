/*
 * Holds event records and an optional Bundle as one upload batch and lazily turns them into
 * payloads. getPayloads groups records by their getMN value, one RecordGroup per distinct value,
 * then appends a BundleSerializer when the Bundle has entries; the list is built once and cached.
 */
package app.bundle;

import android.os.Bundle;

import core.event.model.EventRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LogBatch implements UploadBatch {
    public final List<EventRecord> records;
    public String name;
    public int requestCount;
    public ArrayList<UploadPayload> payloads;
    public byte priority = 0;
    public Bundle extras;

    public LogBatch(List<EventRecord> events, Bundle params, String batchId, int seqNum) {
        this.records = events;
        this.extras = params;
        this.name = batchId;
        this.requestCount = seqNum;
        boolean hasEvents = this.records != null && !this.records.isEmpty();
        boolean hasParams = this.extras != null && !this.extras.isEmpty();
        if (hasEvents || hasParams) {
            // Priority is 1 when there are events, 2 when only params are present, and stays 0
            // when both are null or empty; for example an empty list with a one-key Bundle gives
            // 2.
            this.priority = (byte) (hasEvents ? 1 : 2);
        }
    }

    @Override
    public void prepare() {
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public List<UploadPayload> getPayloads() {
        // Built on the first call only; later calls return the same list, so changes to records or
        // extras made afterwards are not reflected.
        if (this.payloads == null) {
            this.payloads = new ArrayList<UploadPayload>();
            if (this.records != null && !this.records.isEmpty()) {
                HashMap<String, List<EventRecord>> groupedEvents = new HashMap<String, List<EventRecord>>();
                for (EventRecord event : this.records) {
                    String group = event.getMN();
                    List<EventRecord> groupList = groupedEvents.get(group);
                    if (groupList == null) {
                        groupList = new ArrayList<EventRecord>();
                        groupedEvents.put(group, groupList);
                    }
                    groupList.add(event);
                }
                // HashMap iteration means the order of group payloads is not tied to the order of
                // the records.
                for (Map.Entry<String, List<EventRecord>> gEntry : groupedEvents.entrySet()) {
                    RecordGroup glEvtPayload = new RecordGroup(gEntry.getKey(), gEntry.getValue());
                    this.payloads.add(glEvtPayload);
                }
            }
            if (this.extras != null && !this.extras.isEmpty()) {
                this.payloads.add(new BundleSerializer(this.extras));
            }
        }
        return this.payloads;
    }

    @Override
    public int getRequestCount() {
        return requestCount;
    }

    @Override
    public boolean isBatched() {
        return true;
    }

    @Override
    public byte getPriority() {
        return priority;
    }
}
