package app.codec;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.strings.StringDecoder;
import app.sync.ui.playlist.m3u.PlaylistEntry;
import app.sync.ui.playlist.m3u.PlaylistLoader;

import kotlin.TypeCastException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CodecHolder {

    public static final Codec INSTANCE;

    public static final class Codec {
        public Codec() {
        }

        public Codec(DefaultConstructorMarker marker) {
            this();
        }

        // Formats a duration given in milliseconds, rounded up to whole seconds.
        public final String formatDuration(long millis) {
            StringBuilder sb = new StringBuilder();
            long totalSeconds = (long) Math.ceil((((float) millis) * 1.0f) / 1000.0f);
            int seconds = (int) (totalSeconds % 60);
            String format = String.format(StringDecoder.decode(""), Arrays.copyOf(new Object[]{Integer
                    .valueOf(seconds)}, 1));
            Intrinsics.checkExpressionValueIsNotNull(format, StringDecoder.decode(""));
            sb.append(format);
            long totalMinutes = totalSeconds / 60;
            int minutes = (int) (totalMinutes % 60);
            if (minutes != 0) {
                String format2 = String.format(StringDecoder.decode(""),
                        Arrays.copyOf(new Object[]{Integer.valueOf(minutes)}, 1));
                Intrinsics.checkExpressionValueIsNotNull(format2, StringDecoder.decode(""));
                sb.insert(0, format2);
            } else {
                if (totalMinutes > 59) {
                    sb.insert(0, StringDecoder.decode(""));
                } else {
                    sb.insert(0, StringDecoder.decode(""));
                }
            }
            long hours = totalMinutes / 60;
            if (hours != 0) {
                sb.insert(0, hours + ":");
            }
            String sb2 = sb.toString();
            Intrinsics.checkExpressionValueIsNotNull(sb2, StringDecoder.decode(""));
            return sb2;
        }

        public final String addDefaultField(String str) throws JSONException {
            Intrinsics.checkParameterIsNotNull(str, StringDecoder.decode(""));
            JSONObject jSONObject = new JSONObject(str);
            jSONObject.put(StringDecoder.decode(""), "");
            String jSONObject2 = jSONObject.toString();
            Intrinsics.checkExpressionValueIsNotNull(jSONObject2, StringDecoder.decode(""));
            return jSONObject2;
        }

        public final String serializeRecord(String str, String str2, long j, int i, int i2) throws JSONException {
            Intrinsics.checkParameterIsNotNull(str, StringDecoder.decode(""));
            Intrinsics.checkParameterIsNotNull(str2, StringDecoder.decode(""));
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(""), str);
            jSONObject.put(StringDecoder.decode(""), str2);
            jSONObject.put(StringDecoder.decode(""), j);
            jSONObject.put(StringDecoder.decode(""), i);
            jSONObject.put(StringDecoder.decode(""), i2);
            String jSONObject2 = jSONObject.toString();
            Intrinsics.checkExpressionValueIsNotNull(jSONObject2, StringDecoder.decode(""));
            return jSONObject2;
        }

        public final String serializeItems(List<PlaylistEntry> list) throws JSONException {
            if (list == null) {
                return "";
            }
            JSONObject jSONObject = new JSONObject();
            JSONArray jSONArray = new JSONArray();
            for (PlaylistEntry next : list) {
                String name = next.getUrl();
                float score = next.getDuration();
                JSONObject jSONObject2 = new JSONObject();
                jSONObject2.put(StringDecoder.decode(""), name);
                jSONObject2.put(StringDecoder.decode(""), String.valueOf(score));
                jSONArray.put(jSONObject2);
            }
            String jSONArray2 = jSONArray.toString();
            Intrinsics.checkExpressionValueIsNotNull(jSONArray2, StringDecoder.decode(""));
            jSONObject.put(StringDecoder.decode(""), jSONArray2);
            String jSONObject3 = jSONObject.toString();
            Intrinsics.checkExpressionValueIsNotNull(jSONObject3, StringDecoder.decode(""));
            return jSONObject3;
        }

        public final boolean matchesFilter(Context context, String str, List<? extends PlaylistEntry> list,
                                           String str2, String str3) {
            Intrinsics.checkParameterIsNotNull(context, StringDecoder.decode(""));
            Intrinsics.checkParameterIsNotNull(str, StringDecoder.decode(""));
            Intrinsics.checkParameterIsNotNull(list, StringDecoder.decode(""));
            return new PlaylistLoader().savePlaylist(context, str, (List) list, str2, str3);
        }

        public final boolean containsAnyText(String str, String str2) {
            boolean z;
            boolean z2;
            boolean z3 = true;
            if (TextUtils.isEmpty(str)) {
                z = false;
            } else {
                if (str != null) {
                    String lowerCase = str.toLowerCase();
                    Intrinsics.checkExpressionValueIsNotNull(lowerCase, StringDecoder.decode(""));
                    String lowerCase2 = StringDecoder.decode("").toLowerCase();
                    Intrinsics.checkExpressionValueIsNotNull(lowerCase2, StringDecoder.decode(""));
                    if (StringsKt.contains(lowerCase, lowerCase2, false)) {
                        z2 = true;
                    } else {
                        String lowerCase3 = str.toLowerCase();
                        Intrinsics.checkExpressionValueIsNotNull(lowerCase3, StringDecoder.decode(""));
                        String lowerCase4 = StringDecoder.decode("").toLowerCase();
                        Intrinsics.checkExpressionValueIsNotNull(lowerCase4, StringDecoder.decode(""));
                        if (StringsKt.contains(lowerCase3, lowerCase4, false)) {
                            z2 = true;
                        } else {
                            z2 = false;
                        }
                    }
                    z = z2;
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
            if (TextUtils.isEmpty(str2)) {
                z3 = false;
            } else {
                if (str2 != null) {
                    String lowerCase5 = str2.toLowerCase();
                    Intrinsics.checkExpressionValueIsNotNull(lowerCase5, StringDecoder.decode(""));
                    z3 = StringsKt.contains(lowerCase5, StringDecoder.decode(""), false);
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
            if (z || z3) {
                return true;
            }
            return false;
        }

        public final int getRank(String str) {
            EntryRecord parseRecord = parseRecord(str);
            if (parseRecord != null) {
                return parseRecord.getSize();
            }
            return -1;
        }

        public final EntryList parseItems(String str) throws JSONException {
            if (TextUtils.isEmpty(str)) {
                return new EntryList(new ArrayList());
            }
            JSONArray jSONArray = new JSONArray(new JSONObject(str).getString(StringDecoder.decode("")));
            ArrayList arrayList = new ArrayList();
            int length = jSONArray.length();
            for (int i = 0; i < length; i++) {
                Object obj = jSONArray.get(i);
                if (obj != null) {
                    JSONObject jSONObject = (JSONObject) obj;
                    String string = jSONObject.getString(StringDecoder.decode(""));
                    String string2 = jSONObject.getString(StringDecoder.decode(""));
                    Intrinsics.checkExpressionValueIsNotNull(string2, StringDecoder.decode(""));
                    arrayList.add(new PlaylistEntry(string, Float.parseFloat(string2)));
                } else {
                    throw new TypeCastException(StringDecoder.decode(""));
                }
            }
            return new EntryList(arrayList);
        }

        public final String getTitle(String str) {
            EntryRecord parseRecord = parseRecord(str);
            if (parseRecord != null) {
                return parseRecord.getKey();
            }
            return null;
        }

        public final EntryRecord parseRecord(String str) {
            try {
                JSONObject jSONObject = new JSONObject(str);
                String string = jSONObject.getString(StringDecoder.decode(""));
                Intrinsics.checkExpressionValueIsNotNull(string, StringDecoder.decode(""));
                String string2 = jSONObject.getString(StringDecoder.decode(""));
                Intrinsics.checkExpressionValueIsNotNull(string2, StringDecoder.decode(""));
                return new EntryRecord(string, string2, jSONObject.getLong(StringDecoder.decode("")), jSONObject
                        .getInt(StringDecoder.decode("")), jSONObject.getInt(StringDecoder.decode("")));
            } catch (Exception unused) {
                return null;
            }
        }
    }

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        INSTANCE = new Codec(null);
    }
}
