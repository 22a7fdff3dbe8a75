/*
 * Part of the stand-in server (see StandInServer): the account server, a sign-in service.
 *   POST /account/login    form: type (11 device/guest, 9 WeChat code, others), code (device id or the service's
 *                          code), token. Finds or creates the account of that login and answers
 *                          {code: 1, data: {uid, nickName, openId, upic, unionId, result}} with the session in
 *                          the headers X-Session and X-Expire. A WeChat login sent with the session of a guest
 *                          account (header X-Session) binds WeChat to that account.
 * The account info with its currencies and the withdraw are BusinessRoutes' (/account/info, /promotion/withdraw),
 * for the uid handed out here; it reads the WeChat binding through openIdOf.
 */
package standin.server;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class AccountRoutes implements StandInServer.Route {

    static final long SESSION_MS = 7L * 24 * 3600 * 1000;

    static final class Account {
        final String uid = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        final String deviceId;
        String openId;
        String session = UUID.randomUUID().toString();

        Account(String deviceId) {
            this.deviceId = deviceId;
        }
    }

    private static final List<Account> ACCOUNTS = new ArrayList<>();
    private final Map<String, Account> bySession = new LinkedHashMap<>();

    @Override
    public boolean handle(Exchange exchange) throws IOException {
        String path = exchange.path();
        if (!path.endsWith("/account/login")) {
            return false;
        }
        login(exchange);
        return true;
    }

    private void login(Exchange exchange) throws IOException {
        synchronized (ACCOUNTS) {
            answerLogin(exchange);
        }
    }

    private void answerLogin(Exchange exchange) throws IOException {
        Map<String, String> form = exchange.params();
        String code = form.getOrDefault("code", "");
        int type;
        try {
            type = Integer.parseInt(form.getOrDefault("type", exchange.header("X-Login-Type")));
        } catch (NumberFormatException e) {
            exchange.sendResult(-4113, "no login type", null);
            return;
        }
        if (code.isEmpty()) {
            exchange.sendResult(-4113, "empty code", null);
            return;
        }
        Account account;
        if (type == 9) {
            // WeChat's code stands for the WeChat user: the same code is the same user
            String openId = "wx_" + Integer.toHexString(code.hashCode());
            account = find(a -> openId.equals(a.openId));
            Account session = bySession.get(exchange.header("X-Session"));
            if (account == null && session != null && session.openId == null) {
                account = session;
                account.openId = openId;
            }
            if (account == null) {
                account = new Account(null);
                account.openId = openId;
                ACCOUNTS.add(account);
            }
        } else {
            account = find(a -> code.equals(a.deviceId));
            if (account == null) {
                account = new Account(code);
                ACCOUNTS.add(account);
            }
        }
        bySession.remove(account.session);
        account.session = UUID.randomUUID().toString();
        bySession.put(account.session, account);
        exchange.raw().getResponseHeaders().set("X-Session", account.session);
        exchange.raw().getResponseHeaders().set("X-Expire", String.valueOf(System.currentTimeMillis() + SESSION_MS));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("uid", account.uid);
        data.put("nickName", account.openId == null ? "guest " + account.uid.substring(0, 4) : "wx " + account.uid.substring(0, 4));
        data.put("openId", account.openId);
        data.put("upic", "");
        data.put("unionId", account.openId);
        data.put("result", 1);
        exchange.sendResult(1, "ok", data);
    }

    /** The WeChat open id bound to the account uid, "" when none. */
    public static String openIdOf(String uid) {
        synchronized (ACCOUNTS) {
            for (Account account : ACCOUNTS) {
                if (account.uid.equals(uid)) {
                    return account.openId == null ? "" : account.openId;
                }
            }
        }
        return "";
    }

    private Account find(java.util.function.Predicate<Account> match) {
        for (Account account : ACCOUNTS) {
            if (match.test(account)) {
                return account;
            }
        }
        return null;
    }
}
