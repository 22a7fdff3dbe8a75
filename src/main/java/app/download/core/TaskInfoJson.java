/*
 * Converts a list of ChunkInfo download segments to a JSON array string and back, merging what is
 * read into a list the caller supplies. toJson writes eleven fields per chunk, and fromJson reads
 * the same eleven and passes each parsed chunk to mergeChunk, which matches chunks only by index.
 * Saving with toJson and then loading with fromJson into an existing list therefore refreshes
 * chunks whose index already exists and appends the rest.
 */
package app.download.core;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.strings.StringDecoder;

/**
 * note 断点信息，{@link ChunkInfo} 列表与 json 数据的序列化与反序列化
 */
public class TaskInfoJson {

    static {
        // Calls the string decoder once when the class loads.
        StringDecoder.decode("");
    }

    /**
     * 转换为 json 格式字符串
     * @param chunkletInfos {@link ChunkInfo} 列表
     * @return                  json 格式字符串
     */
    public static String toJson(List<ChunkInfo> chunkletInfos) {

        // A null or empty list yields an empty string, which fromJson in turn maps to null.
        if (chunkletInfos == null || chunkletInfos.size() == 0) {
            return "";
        }

        JSONArray jsonArray = new JSONArray();
        for (ChunkInfo chunkletInfo : chunkletInfos) {

            JSONObject object = new JSONObject();
            // A JSONException here drops only this chunk; the remaining chunks are still written.
            try {
                object.put(StringDecoder.decode(""), chunkletInfo.index);
                object.put(StringDecoder.decode(""), chunkletInfo.startPos);
                object.put(StringDecoder.decode(""), chunkletInfo.endPos);
                object.put(StringDecoder.decode(""), chunkletInfo.status);
                object.put(StringDecoder.decode(""), chunkletInfo.retryAfter);
                object.put(StringDecoder.decode(""), chunkletInfo.currentByte);
                object.put(StringDecoder.decode(""), chunkletInfo.failNum);
                object.put(StringDecoder.decode(""), chunkletInfo.httpCode);
                object.put(StringDecoder.decode(""), chunkletInfo.startIndex);
                object.put(StringDecoder.decode(""), chunkletInfo.endIndex);
                object.put(StringDecoder.decode(""), chunkletInfo.currentIndex);
                jsonArray.put(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return jsonArray.toString();
    }

    /**
     * json 格式字符串转换为 {@link ChunkInfo} 列表并加以合并
     * @param chunks {@link ChunkInfo} 列表
     * @param json  json 格式字符串
     * @return          合并后的 {@link ChunkInfo} 列表
     */
    public static List<ChunkInfo> fromJson(List<ChunkInfo> chunks, String json) {
        // Empty or null JSON returns null, not the list that was passed in, so callers cannot
        // count on getting their chunks argument back.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {

            JSONArray jsonArray = new JSONArray(json);
            if (chunks == null) {
                chunks = new ArrayList<>();
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.optJSONObject(i);

                ChunkInfo task = new ChunkInfo();
                // Keys missing from an object read as 0 through the opt getters, so a chunk
                // without an index field merges with any existing chunk of index 0.
                task.index = object.optInt(StringDecoder.decode(""));
                task.currentByte = object.optLong(StringDecoder.decode(""));
                task.status = object.optInt(StringDecoder.decode(""));
                task.startPos = object.optLong(StringDecoder.decode(""));
                task.endPos = object.optLong(StringDecoder.decode(""));
                task.failNum = object.optInt(StringDecoder.decode(""));

                task.retryAfter = object.optLong(StringDecoder.decode(""));
                task.httpCode = object.optInt(StringDecoder.decode(""));
                task.startIndex = object.optInt(StringDecoder.decode(""));
                task.endIndex = object.optInt(StringDecoder.decode(""));
                task.currentIndex = object.optInt(StringDecoder.decode(""));

                mergeChunk(chunks, task);
            }
            return chunks;
        } catch (JSONException e1) {
            e1.printStackTrace();
            return null;
        }
    }

    /**
     * Does a linear search using ChunkInfo.equals, which means same index. The first match is
     * overwritten in place with copyData, so existing references see the new values; with no match
     * the chunk is appended. Example: a list with indexes [0, 1], merged with parsed chunks 1 and
     * then 2, becomes [0, 1 updated, 2].
     */
    public static void mergeChunk(List<ChunkInfo> chunkInfos, ChunkInfo chunkInfo) {
        int replaceIndex = -1;

        for(int i = 0; i < chunkInfos.size(); i++) {
            ChunkInfo localChunkInfo = chunkInfos.get(i);
            if(localChunkInfo.equals(chunkInfo)) {
                replaceIndex = i;
                break;
            }
        }

        if(replaceIndex == -1) {
            chunkInfos.add(chunkInfo);
        } else {
            chunkInfos.get(replaceIndex).copyData(chunkInfo);
        }
    }

    public static class ChunkInfo implements Serializable {
        /**
         * Starts at -1 until assigned; equals compares only this field.
         */
        public int index = -1;

        public long startPos;

        public long endPos;

        public long currentByte;

        public int status;
        public int failNum;
        public long retryAfter;
        public int httpCode;
        public int startIndex;
        public int endIndex;
        public int currentIndex;

        /**
         * Copies every field, index included; a null argument leaves this chunk unchanged.
         */
        public void copyData(ChunkInfo chunkInfo) {
            if(chunkInfo == null) {
                return;
            }

            this.index = chunkInfo.index;
            this.startPos = chunkInfo.startPos;
            this.endPos = chunkInfo.endPos;
            this.currentByte = chunkInfo.currentByte;
            this.status = chunkInfo.status;
            this.failNum = chunkInfo.failNum;
            this.retryAfter = chunkInfo.retryAfter;
            this.httpCode = chunkInfo.httpCode;
            this.startIndex = chunkInfo.startIndex;
            this.endIndex = chunkInfo.endIndex;
            this.currentIndex = chunkInfo.currentIndex;
        }

        @Override
        public boolean equals(Object o) {
            // Two chunks are equal when their index matches, whatever their positions or status;
            // any other type falls back to identity.
            if(o instanceof ChunkInfo) {
                ChunkInfo chunkInfo = (ChunkInfo) o;
                return chunkInfo.index == index;
            }

            return super.equals(o);
        }

        @Override
        public String toString() {
            // Prints seven of the fields; httpCode, startIndex, endIndex and currentIndex are left
            // out.
            return StringDecoder.decode("") + index +
                    StringDecoder.decode("") + startPos +
                    StringDecoder.decode("") + endPos +
                    StringDecoder.decode("") + status +
                    StringDecoder.decode("") + currentByte +
                    StringDecoder.decode("") + failNum +
                    StringDecoder.decode("") + retryAfter;
        }
    }
}
