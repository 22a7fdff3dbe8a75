package org.n.account.core.data;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import app.account.settings.AccountSettings;

/**
 * The account store: a content provider the app declares (authority {package}.account.provider) over
 * account.db, with the logged-in accounts (path "account", one row an account; an insert answers
 * .../account/{row id}) and the account settings cache (path "cache", AccountSettings' schema).
 */
public class DbProvider extends ContentProvider {

    public static final String ACCOUNT_TABLE = "account";
    public static final String CACHE_TABLE = "cache";

    /** Whether an account is stored; null until AccountQuery.hasAccount has looked. */
    public static Boolean initialized;
    /** Set once an account was written. */
    public static boolean accountDbInited;

    private static final int ACCOUNT = 1;
    private static final int CACHE = 2;

    private UriMatcher matcher;
    private SQLiteOpenHelper helper;

    public static String getAuthority(Context context) {
        return context.getPackageName() + ".account.provider";
    }

    public static Uri getContentUri(Context context) {
        return Uri.parse("content://" + getAuthority(context) + "/" + ACCOUNT_TABLE);
    }

    public static Uri getCacheUri(Context context) {
        return Uri.parse("content://" + getAuthority(context) + "/" + CACHE_TABLE);
    }

    @Override
    public boolean onCreate() {
        matcher = new UriMatcher(UriMatcher.NO_MATCH);
        matcher.addURI(getAuthority(getContext()), ACCOUNT_TABLE, ACCOUNT);
        matcher.addURI(getAuthority(getContext()), CACHE_TABLE, CACHE);
        helper = new SQLiteOpenHelper(getContext(), "account.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + ACCOUNT_TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " user_name TEXT, nickname TEXT, account_type INTEGER, avatar_url TEXT, open_id TEXT,"
                        + " app_package TEXT, union_id TEXT, status INTEGER, platform INTEGER, extra_one TEXT,"
                        + " extra_two TEXT, expire_time INTEGER, email TEXT, package_name TEXT, session_key TEXT)");
                AccountSettings.Schema.createTable(db);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    private String table(Uri uri) {
        switch (matcher.match(uri)) {
            case ACCOUNT:
                return ACCOUNT_TABLE;
            case CACHE:
                return CACHE_TABLE;
            default:
                throw new IllegalArgumentException("unknown uri " + uri);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return helper.getReadableDatabase().query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = table(uri);
        long id = helper.getWritableDatabase().insertWithOnConflict(table, null, values,
                table.equals(CACHE_TABLE) ? SQLiteDatabase.CONFLICT_REPLACE : SQLiteDatabase.CONFLICT_NONE);
        if (id < 0) {
            return null;
        }
        if (table.equals(ACCOUNT_TABLE)) {
            initialized = true;
        }
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().update(table(uri), values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().delete(table(uri), selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
