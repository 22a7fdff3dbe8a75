package wallet;

import com.weldeza.bridge.mine.bean.AccountInfo;

/** The account info last fetched from the account server (null until the first answer). */
public final class AccountCache {
    public static AccountInfo account;
}
