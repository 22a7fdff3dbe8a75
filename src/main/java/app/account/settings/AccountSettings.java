package app.account.settings;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.n.account.core.data.DbProvider;

import app.config.core.RequestUtil;
import app.strings.StringDecoder;

public class AccountSettings {

    public final static String KEY = StringDecoder.decode("");

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public static String getValue(final Context context, final String key) {

        ContentResolver resolver = context.getContentResolver();
        Uri uri = DbProvider.getCacheUri(context);

        Cursor cursor = resolver.query(uri, null, StringDecoder.decode(""), new String[]{key}, null);

        String value = null;

        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    value = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                }
            } catch (Exception ignored) {
            } finally {
                RequestUtil.closeQuietly(cursor);
            }
        }

        return value;
    }


    public static <T> boolean putValue(final Context context, final String name, final T value) {

        ContentValues contentValues = new ContentValues(2);
        contentValues.put(StringDecoder.decode(""), name);

        // Only a fixed set of value types, matched by simple class name, is stored
        String simpleName = value.getClass().getSimpleName();

        if (simpleName.equals(StringDecoder.decode(""))
                || simpleName.equals(StringDecoder.decode(""))
                || simpleName.equals(StringDecoder.decode(""))
                || simpleName.equals(StringDecoder.decode(""))
                || simpleName.equals(StringDecoder.decode(""))
                || simpleName.equals(StringDecoder.decode(""))) {
            String valueColumn = StringDecoder.decode("");
            try {
                contentValues.put(valueColumn, String.valueOf(value));
                Uri uri = context.getContentResolver().insert(DbProvider.getCacheUri(context), contentValues);
                return uri != null;

            }catch(Exception ignored){}
        }

        return false;
    }

    public static void setValue(final Context context, final String value){
        putValue(context, KEY, value);
    }

    public static class Schema {

        static {
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
        }

        public static void createTable(SQLiteDatabase db) {
            db.execSQL(StringDecoder.decode(""));

        }
    }

}
