/*
 * Reads and builds account records: one row is fetched from the DbProvider content URI and mapped
 * column by column, or a record is assembled from a JSON response plus header values. sync and
 * load both start by reading the stored row. sync dispatches a task only when no row exists. load
 * sends a request only when a row exists without a session key, and passes the returned record to
 * insert2 before handing it on. hasAccount keeps its answer in the shared static
 * DbProvider.initialized, and while that field is non-null, later calls skip the query.
 */
package app.login.sdk.account.query;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.Map;

import org.json.JSONObject;
import org.n.account.core.data.DbProvider;

import app.strings.StringDecoder;
import app.config.core.RequestUtil;
import app.network.form.SessionStore;
import app.login.client.RequestSender;
import app.login.wechat.auth.callback.Callback2;
import app.login.sdk.account.task.TaskDispatcher;
import app.account.sdk.login.auth.AccountCallback;
import app.account.login.AccountSdk;
import app.account.sdk.login.errors.LoginException;
import app.account.core.client.data.AccountRecord;

public class AccountQuery {

    static {
        // Runs once when the class is first loaded, before any static method below can run.
        StringDecoder.decode("");
    }

    /**
     * Returns the first row mapped by fromCursor, or null when the query gives no cursor, the
     * cursor has no rows, or mapping throws; any cursor returned is closed in every case.
     */
    public static AccountRecord queryAccount(Context context) {
        Cursor cursor = context.getContentResolver().query(DbProvider.getContentUri(context), null, StringDecoder.decode(""), null, null);
        AccountRecord record = null;
        if (null != cursor) {
            try {
                // Only the first row is read; any further rows are ignored.
                if (cursor.moveToFirst()) {
                    record = fromCursor(cursor);
                }
            } catch (Exception ex) {
                // no-op
            } finally {
                RequestUtil.closeQuietly(cursor);
            }
        }
        return record;
    }


    /**
     * Builds a record from the JSON object nested in response plus optional header values; a
     * missing required field or any parse failure makes the method return null instead of a
     * partial record.
     */
    public static AccountRecord fromJson(Context context, JSONObject response, Map<String, String> headerMap, int accountType) {
        try {
            AccountRecord accountRecord = new AccountRecord();

            JSONObject data = response.getJSONObject(StringDecoder.decode(""));
            // getString throws when the key is absent, so a response without this field yields
            // null; the opt calls below fall back to empty or zero instead.
            String accountName = data.getString(StringDecoder.decode(""));
            String nickName = data.optString(StringDecoder.decode(""));
            // unionId is read only for account types 3 and 14; for example, accountType 7 leaves
            // unionId null, while type 3 with the key absent stores an empty string.
            String unionId = accountType != 3 && accountType != 14 ? null : data.optString(StringDecoder.decode(""));
            String avatarUrl = data.optString(StringDecoder.decode(""));
            data.optInt(StringDecoder.decode(""));
            if (accountType != 14) {
                data.optString(StringDecoder.decode(""));
            } else {
                TextUtils.isEmpty(data.optString(StringDecoder.decode("")));
            }
            // has() guards getString, so an absent key leaves openId or appPackage null rather
            // than failing.
            String openId = data.has(StringDecoder.decode("")) ? data.getString(StringDecoder.decode("")) : null;
            String appPackage = data.has(StringDecoder.decode("")) ? data.getString(StringDecoder.decode("")) : null;
            // Parsed only to reject a malformed value (the exception leads to a null result)
            if (data.has(StringDecoder.decode(""))) {
                Integer.parseInt(data.getString(StringDecoder.decode("")));
            }

            accountRecord.userName = accountName;
            accountRecord.nickname = nickName;
            accountRecord.avatarUrl = avatarUrl;
            accountRecord.openId = openId;
            accountRecord.appPackage = appPackage;

            // Without a header map, extraOne, expireTime and sessionKey are left unset on the new
            // record.
            if (null != headerMap) {
                accountRecord.extraOne = headerMap.get(StringDecoder.decode(""));
                if (headerMap.get(StringDecoder.decode("")) != null) {
                    // Long.parseLong throws on a non-numeric header value, which sends control to
                    // the catch and returns null.
                    accountRecord.expireTime = Long.parseLong(headerMap.get(StringDecoder.decode("")));
                }
                accountRecord.sessionKey = headerMap.get(StringDecoder.decode(""));
            }

            accountRecord.accountType = accountType;
            accountRecord.status = 4;
            accountRecord.platform = 1;
            accountRecord.unionId = unionId;

            // The logged-in flag is true only when this field equals 1; a missing field defaults
            // to 0 and sets it false. An exception in any earlier step skips this, leaving the
            // store unchanged.
            int result = data.optInt(StringDecoder.decode(""), 0);
            boolean isLogin = result == 1;
            SessionStore.getInstance().setLoggedIn(isLogin);

            return accountRecord;
        } catch (Exception ex) {
            // no-op
        }

        return null;
    }


    /**
     * The caller must position the cursor on a row and close it afterwards; each column is looked
     * up by name on every call.
     */
    public static AccountRecord fromCursor(Cursor cursor) {
        AccountRecord record = new AccountRecord();
        record.userName = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        record.nickname = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        record.accountType = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
        record.avatarUrl = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        record.openId = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        record.appPackage = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        record.unionId = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        record.status = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
        record.platform = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
        record.extraOne = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        record.rowId = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")));
        record.packageName = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        record.extraTwo = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        record.expireTime = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")));
        record.email = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        record.sessionKey = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        return record;
    }


    /**
     * Does nothing unless AccountSdk.supportsApi(11) is true and no account row is stored;
     * otherwise the dispatcher created for 11 receives the callback. A LoginException from
     * creation or dispatch is only printed here.
     */
    public static void sync(Context context, AccountCallback callback) {
        if (!AccountSdk.supportsApi(11)) {
            return;
        }

        AccountRecord record = AccountQuery.queryAccount(context);

        // An existing record ends the call, so a dispatch happens only when the store is empty.
        if (null != record) {
            return;
        }

        try {
            TaskDispatcher dispatcher = TaskDispatcher.Factory.create(context, 11);
            dispatcher.dispatch(callback);
        } catch (LoginException e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends a request only when a stored record exists but has no session key; with no record, or
     * one that already has a key, the callback is never invoked.
     */
    public static void load(final Context context, final Callback2<AccountRecord> callback) {
        AccountRecord accountRecord = AccountQuery.queryAccount(context);

        if (accountRecord == null || accountRecord.sessionKey != null) {
            return;
        }

        RequestSender requestSender = new RequestSender(context);
        // Each event is forwarded only when a callback was given, so callback may be null.
        requestSender.sendDefaultRequest(new Callback2<AccountRecord>() {
            @Override
            public void onFinish() {
                if (callback != null) {
                    callback.onFinish();
                }
            }

            @Override
            public void onStart() {
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            public void onError(int code, String errorMessage) {
                if (null != callback) {
                    callback.onError(code, errorMessage);
                }
            }

            @Override
            public void onSuccess(AccountRecord accountRecord) {
                // The record is passed to insert2 before the caller is notified, so that step runs
                // even when callback is null.
                accountRecord.insert2(context, true);
                if (null != callback) {
                    callback.onSuccess(accountRecord);
                }
            }
        });
    }


    /**
     * Returns true only when the query gave a cursor with at least one row. An exception resets
     * the cache to null and the method returns false, so the next call queries again.
     */
    public static boolean hasAccount(Context context) {
        // The result is cached in DbProvider; null means it is not known yet
        if (null == DbProvider.initialized) {
            Cursor cursor = null;

            try {
                cursor = context.getContentResolver().query(DbProvider.getContentUri(context), null, StringDecoder.decode(""), null, null);

                DbProvider.initialized = cursor != null && cursor.moveToFirst();
            } catch (Exception ex) {
                DbProvider.initialized = null;
            } finally {
                RequestUtil.closeQuietly(cursor);
            }
        }

        // A null cache value maps to false.
        return DbProvider.initialized != null ? DbProvider.initialized : false;
    }
}
