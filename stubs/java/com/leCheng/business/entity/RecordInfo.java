/* Stand-in for the LC camera demo module's RecordInfo: one recording (cloud or on the device). */
package com.leCheng.business.entity;

public class RecordInfo {
    public enum RecordType {
        PublicCloud
    }

    private RecordType type;
    private long startTime;
    private long endTime;
    private String recordID;
    private String recordPath;

    public RecordType getType() {
        return type;
    }

    /** Start, in milliseconds since the epoch. */
    public long getStartTime() {
        return startTime;
    }

    /** End, in milliseconds since the epoch. */
    public long getEndTime() {
        return endTime;
    }

    public String getRecordID() {
        return recordID;
    }

    public String getRecordPath() {
        return recordPath;
    }
}
