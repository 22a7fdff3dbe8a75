/*
 * Holds one account's fields and moves them to and from the account table behind DbProvider's
 * content URI through the ContentResolver. insert2 writes a new row and takes its row id from the
 * returned URI. update and updateStatus use that id in their selection, so they return false
 * without writing until rowId is zero or more. Before inserting, insert2 uses updateStatus to
 * reset a stored account whose status is 4.
 */
package app.account.core.client.data;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

import org.n.account.core.data.DbProvider;

import app.strings.StringDecoder;
import app.account.settings.AccountSettings;
import app.login.sdk.account.query.AccountQuery;

public class AccountRecord {
    /**
     * -1 marks a record that has not been stored yet; insert2 replaces it with the id of the
     * inserted row.
     */
    public long rowId = -1l;

    public String sessionKey;

    public String userName = null;

    public String nickname = null;

    public int accountType = -1;

    public String avatarUrl = null;

    public String openId = null;

    public String unionId = null;

    public int status = 0;

    public int platform = 2;

    public String extraOne = null;

    public String extraTwo = null;

    public long expireTime = -1l;

    public String email = null;

    public String appPackage = null;

    public String packageName = null;

    static {
        StringDecoder.decode("");
    }

    @Override
    public String toString() {
        // Each field label comes from a decoded string; sessionKey, nickname, appPackage and
        // packageName are left out of the text.
        return StringDecoder.decode("") + rowId +
                StringDecoder.decode("") + userName + "'" +
                StringDecoder.decode("") + accountType +
                StringDecoder.decode("") + avatarUrl + "'" +
                StringDecoder.decode("") + openId + "'" +
                StringDecoder.decode("") + unionId + "'" +
                StringDecoder.decode("") + status +
                StringDecoder.decode("") + platform +
                StringDecoder.decode("") + extraOne + "'" +
                StringDecoder.decode("") + extraTwo + "'" +
                StringDecoder.decode("") + expireTime +
                StringDecoder.decode("") + email + "'" +
                StringDecoder.decode("") + "}";
    }

    /**
     * Writes only the session key back to this record's row and returns true when the resolver
     * reports at least one changed row.
     */
    public boolean update(Context context) {
        if (rowId < 0)
            return false;
        ContentValues values = new ContentValues();
        if (!TextUtils.isEmpty(sessionKey)) {
            values.put(StringDecoder.decode(""), sessionKey);
        }
        int eff = 0;
        // An empty or null sessionKey leaves values empty, so no update runs and the result is
        // false.
        if (values.size() > 0)
            eff = context.getContentResolver().update(DbProvider.getContentUri(context),
                    values, StringDecoder.decode("") + rowId, null);
        return eff > 0;
    }

    public boolean updateStatus(Context context, int status, int oldStatus) {
        if (rowId < 0)
            return false;
        // Only the status values 0 and 4 are written; any other value returns false before the
        // resolver is used.
        if (status != 0 && status != 4) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(""), status);
        // A non-negative oldStatus is added to the selection, so the row changes only if it still
        // holds that value. For example, 4 is moved to 0 only while the row is still at 4.
        if (oldStatus >= 0) {
            context.getContentResolver().update(DbProvider.getContentUri(context),
                    values, StringDecoder.decode("") + rowId + StringDecoder.decode("")
                            + StringDecoder.decode("") + StringDecoder.decode("") + oldStatus, null);
        } else
            context.getContentResolver().update(DbProvider.getContentUri(context),
                    values, StringDecoder.decode("") + rowId, null);
        // The update count is not read, so the result is false on every path.
        return false;
    }

    public boolean insert2(Context context, boolean notify) {
        // A stored account in status 4 is set back to 0 before the new row goes in, guarded by its
        // current status.
        AccountRecord saved = AccountQuery.queryAccount(context);
        if (null != saved) {
            if (saved.status == 4)
                saved.updateStatus(context, 0, saved.status);
        }
        Uri rUri = null;
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(""), this.userName);
        values.put(StringDecoder.decode(""), this.nickname);
        values.put(StringDecoder.decode(""), this.accountType);
        values.put(StringDecoder.decode(""), this.avatarUrl);
        values.put(StringDecoder.decode(""), this.openId);
        values.put(StringDecoder.decode(""), this.appPackage);
        values.put(StringDecoder.decode(""), this.unionId);
        values.put(StringDecoder.decode(""), this.status);
        values.put(StringDecoder.decode(""), this.platform);
        values.put(StringDecoder.decode(""), this.extraOne);
        values.put(StringDecoder.decode(""), this.extraTwo);
        values.put(StringDecoder.decode(""), this.expireTime);
        values.put(StringDecoder.decode(""), this.email);
        // An empty or null packageName falls back to the calling context's own package name.
        values.put(StringDecoder.decode(""),
                TextUtils.isEmpty(this.packageName) ? context.getPackageName() : this.packageName);
        values.put(StringDecoder.decode(""), this.sessionKey);
        try {
            // Any exception from the insert is caught and dropped, leaving rUri null so the method
            // returns false.
            rUri = context.getContentResolver().insert(DbProvider.getContentUri(context), values);
        } catch (Exception e) {
        }
        if (null != rUri) {
            // The database flag and the stored user name are set only after a successful insert,
            // and before the row id is parsed.
            DbProvider.accountDbInited = true;
            AccountSettings.setValue(context, this.userName);
            // the new row id is the second path segment of the returned uri
            List<String> paths = rUri.getPathSegments();
            if (null != paths && paths.size() >= 2) {
                // When the returned URI's second path segment is 42, rowId becomes 42. With fewer
                // than two segments the method returns false even though a row was inserted.
                this.rowId = Long.parseLong(paths.get(1));
                return true;
            }
        }
        return false;
    }
}
