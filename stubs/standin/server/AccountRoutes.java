/*
 * Part of the stand-in server (see StandInServer): the account server, a sign-in service.
 *   POST /account/login    form: type (11 device/guest, 9 WeChat code, others), code (device id or the service's
 *                          code), token. Finds or creates the account of that login and answers
 *                          {code: 1, data: {uid, nickName, openId, upic, unionId, result}} with the session in
 *                          the headers X-Session and X-Expire. A WeChat login sent with the session of a guest
 *                          account (header X-Session) binds WeChat to that account.
 *   POST /account/info     the account of the session (header X-Session; else the last one logged in) with its
 *                          currencies: type 1 coins, type 3 cash (in cents).
 *   POST /account/withdraw form or JSON: amount (yuan). Lowers the cash of a WeChat-bound account; refused
 *                          when unbound or more than the balance.
 */
package standin.server;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class AccountRoutes implements StandInServer.Route {

    /** Cash a new account starts with, in cents. */
    static final int START_CASH = 1000;
    static final long SESSION_MS = 7L * 24 * 3600 * 1000;

    static final class Account {
        final String uid = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        final String deviceId;
        String openId;
        String session = UUID.randomUUID().toString();
        int coins;
        int cash = START_CASH;
        int withdrawn;

        Account(String deviceId) {
            this.deviceId = deviceId;
        }
    }

    private final Map<String, Account> bySession = new LinkedHashMap<>();
    private final List<Account> accounts = new ArrayList<>();
    private Account last;

    @Override
    public boolean handle(Exchange exchange) throws IOException {
        String path = exchange.path();
        if (path.endsWith("/account/login")) {
            login(exchange);
        } else if (path.endsWith("/account/info")) {
            info(exchange);
        } else if (path.endsWith("/account/withdraw")) {
            withdraw(exchange);
        } else {
            return false;
        }
        return true;
    }

    private synchronized void login(Exchange exchange) throws IOException {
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
                accounts.add(account);
            }
        } else {
            account = find(a -> code.equals(a.deviceId));
            if (account == null) {
                account = new Account(code);
                accounts.add(account);
            }
        }
        bySession.remove(account.session);
        account.session = UUID.randomUUID().toString();
        bySession.put(account.session, account);
        last = account;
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

    private synchronized Account current(Exchange exchange) {
        Account account = bySession.get(exchange.header("X-Session"));
        return account != null ? account : last;
    }

    private synchronized void info(Exchange exchange) throws IOException {
        Account account = current(exchange);
        if (account == null) {
            exchange.sendResult(-1, "not logged in", null);
            return;
        }
        exchange.sendResult(1, "ok", infoOf(account));
    }

    private synchronized void withdraw(Exchange exchange) throws IOException {
        Account account = current(exchange);
        String amount = exchange.params().get("amount");
        if (amount == null && exchange.bodyText().startsWith("{")) {
            JsonObject json = exchange.json();
            amount = json.has("amount") ? json.get("amount").getAsString() : null;
        }
        int cents;
        try {
            cents = (int) Math.round(Double.parseDouble(amount) * 100);
        } catch (RuntimeException e) {
            exchange.sendResult(-1, "no amount", null);
            return;
        }
        if (account == null || account.openId == null) {
            exchange.sendResult(-2, "WeChat not bound", null);
        } else if (cents <= 0 || cents > account.cash) {
            exchange.sendResult(-3, "balance too low", infoOf(account));
        } else {
            account.cash -= cents;
            account.withdrawn += cents;
            exchange.sendResult(1, "ok", infoOf(account));
        }
    }

    private static Map<String, Object> infoOf(Account account) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("uid", account.uid);
        info.put("supaNo", account.uid);
        info.put("nickName", account.openId == null ? "guest " + account.uid.substring(0, 4) : "wx " + account.uid.substring(0, 4));
        info.put("mobile", "");
        info.put("openId", account.openId);
        info.put("upic", "");
        info.put("isCheat", false);
        List<Map<String, Object>> currencies = new ArrayList<>();
        currencies.add(currency(1, account.coins, account.coins, 0));
        currencies.add(currency(3, account.cash, account.cash + account.withdrawn, 0));
        info.put("currencies", currencies);
        return info;
    }

    private static Map<String, Object> currency(int type, int useful, int grandTotal, int frozen) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("type", type);
        c.put("total", useful + frozen);
        c.put("grandTotal", grandTotal);
        c.put("useful", useful);
        c.put("frozen", frozen);
        return c;
    }

    private Account find(java.util.function.Predicate<Account> match) {
        for (Account account : accounts) {
            if (match.test(account)) {
                return account;
            }
        }
        return null;
    }
}
