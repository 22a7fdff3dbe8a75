/*
 * Part of the stand-in server (see StandInServer): the business endpoints of reward mode. Keeps each
 * user's coins, cash withdrawn and sign-in days, and computes the answers from them:
 *   POST /promotion/home            the task info (coin panel, sign-in task with its 7-day streak, withdraw levels)
 *   POST /promotion/task/submit     a task's reward (taskId "sign": today's sign-in; others: the coins asked, at most
 *                                   MAX_TASK_COINS) credited to the user; answers the task result with the new user info
 *   POST /promotion/withdraw        a withdraw of one of the levels (money in yuan) paid from the coins
 *   POST /promotion/withdraw/info   the withdraw levels and rate
 *   POST /account/info              the account with its coin (type 1) and cash (type 3, fen) currencies
 * Parameters come as query, form or JSON body fields; the user is the field "uid" ("guest" without one).
 * Envelope {code, message, data}; code 1 is success, 2 a refused request.
 */
package standin.server;

import com.google.gson.JsonElement;

import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BusinessRoutes implements StandInServer.Route {

    /** Coins per yuan (MoneyTaskUtils reads rate * 100). */
    public static final int RATE = 100;
    public static final int COINS_PER_YUAN = RATE * 100;
    /** Coins of the 1st..7th day of a sign-in streak. */
    public static final int[] SIGN_REWARDS = {100, 200, 300, 400, 500, 600, 1000};
    /** Withdraw levels in fen. */
    public static final int[] LEVELS = {30, 50, 100, 300};
    public static final int MAX_TASK_COINS = 5000;

    /** The day the server takes for today (tests may move it). */
    public static LocalDate today = null;

    static final class User {
        int coins;
        int withdrawnFen;
        int streak;
        LocalDate lastSign;
        boolean withdrawn;
    }

    private final Map<String, User> users = new HashMap<>();

    private static LocalDate today() {
        return today != null ? today : LocalDate.now();
    }

    @Override
    public boolean handle(Exchange exchange) throws IOException {
        String path = exchange.path();
        if (!path.startsWith("/promotion/") && !path.equals("/account/info")) {
            return false;
        }
        Map<String, String> params = fields(exchange);
        synchronized (users) {
            User user = users.computeIfAbsent(params.getOrDefault("uid", "guest"), k -> new User());
            switch (path) {
                case "/promotion/home":
                    exchange.sendResult(1, "ok", home(user));
                    return true;
                case "/promotion/task/submit":
                    submitTask(exchange, user, params);
                    return true;
                case "/promotion/withdraw":
                    withdraw(exchange, user, params);
                    return true;
                case "/promotion/withdraw/info":
                    exchange.sendResult(1, "ok", withdrawInfo(user));
                    return true;
                case "/account/info":
                    exchange.sendResult(1, "ok", account(params.getOrDefault("uid", "guest"), user));
                    return true;
                default:
                    return false;
            }
        }
    }

    private static Map<String, String> fields(Exchange exchange) throws IOException {
        Map<String, String> params = exchange.params();
        String type = exchange.header("Content-Type");
        if (type != null && type.startsWith("application/json")) {
            for (Map.Entry<String, JsonElement> e : exchange.json().entrySet()) {
                if (e.getValue().isJsonPrimitive()) {
                    params.put(e.getKey(), e.getValue().getAsString());
                }
            }
        }
        return params;
    }

    private static boolean signedToday(User user) {
        return today().equals(user.lastSign);
    }

    /** The streak day a sign-in today would be (1..7): the streak goes on after yesterday, else starts again. */
    private static int nextStreakDay(User user) {
        if (user.lastSign != null && user.lastSign.plusDays(1).equals(today())) {
            return user.streak % 7 + 1;
        }
        return 1;
    }

    /** The streak shown today: kept while it is still going (signed today or yesterday). */
    private static int currentStreak(User user) {
        if (user.lastSign != null && !user.lastSign.plusDays(1).isBefore(today())) {
            return user.streak;
        }
        return 0;
    }

    private static Map<String, Object> userInfo(User user) {
        List<Map<String, Object>> panels = new ArrayList<>();
        panels.add(panel("coin", 1, String.valueOf(user.coins)));
        panels.add(panel("cash", 2, String.format(java.util.Locale.US, "%.2f", user.coins / (double) COINS_PER_YUAN)));
        Map<String, Object> level = new LinkedHashMap<>();
        level.put("id", 1);
        level.put("name", "Lv1");
        level.put("desc", "");
        level.put("url", "");
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("ctime", System.currentTimeMillis() / 1000);
        info.put("intraDayCoinEarnings", signedToday(user) ? SIGN_REWARDS[user.streak - 1] : 0);
        info.put("level", level);
        info.put("isWthdrawed", user.withdrawn);
        info.put("panels", panels);
        return info;
    }

    private static Map<String, Object> panel(String name, int type, String value) {
        Map<String, Object> panel = new LinkedHashMap<>();
        panel.put("name", name);
        panel.put("type", type);
        panel.put("value", value);
        return panel;
    }

    private static Map<String, Object> withdrawLevels() {
        List<Map<String, Object>> daily = new ArrayList<>();
        for (int i = 0; i < LEVELS.length; i++) {
            Map<String, Object> level = new LinkedHashMap<>();
            level.put("desc", String.format(java.util.Locale.US, "%.1f", LEVELS[i] / 100.0));
            level.put("level_id", i + 1);
            level.put("level", LEVELS[i]);
            daily.add(level);
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("daily", daily);
        return info;
    }

    private static Map<String, Object> home(User user) {
        Map<String, Object> status = new LinkedHashMap<>();
        int streak = currentStreak(user);
        status.put("button", signedToday(user) ? "signed" : "sign");
        status.put("count", streak);
        status.put("quota", SIGN_REWARDS[nextStreakDay(user) - 1]);
        status.put("rate", RATE);
        status.put("leftCount", signedToday(user) ? 0 : 1);
        status.put("total", 7);
        status.put("tip", "");
        status.put("completed", streak);
        status.put("done", signedToday(user) ? 1 : 0);
        status.put("now_time", System.currentTimeMillis() / 1000);
        status.put("double_flag", false);
        status.put("start_hour", "0");
        status.put("wait_seconds", 3600 - (int) (System.currentTimeMillis() / 1000 % 3600));
        Map<String, Object> rewards = new LinkedHashMap<>();
        rewards.put("expire", 0);
        rewards.put("type", "coin");
        status.put("rewards", rewards);
        status.put("withdrawInfo", withdrawLevels());
        status.put("withdrawn", new LinkedHashMap<>());
        Map<String, Object> task = new LinkedHashMap<>();
        task.put("icon", "");
        task.put("id", 1);
        task.put("title", "签到");
        task.put("url", "");
        task.put("open", true);
        task.put("desc", "");
        task.put("taskName", "sign");
        task.put("status", status);
        List<Object> tasks = new ArrayList<>();
        tasks.add(task);
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("id", 1);
        group.put("tasks", tasks);
        group.put("desc", "daily");
        List<Object> taskInfo = new ArrayList<>();
        taskInfo.add(group);
        Map<String, Object> entity = new LinkedHashMap<>();
        entity.put("userInfo", userInfo(user));
        entity.put("taskInfo", taskInfo);
        return entity;
    }

    private static Map<String, Object> taskResult(User user, String code, String message) {
        Map<String, Object> promotion = new LinkedHashMap<>();
        promotion.put("total", 7);
        promotion.put("today", today().toString());
        promotion.put("count", currentStreak(user));
        promotion.put("completed", currentStreak(user));
        promotion.put("done", signedToday(user) ? 1 : 0);
        promotion.put("quota", signedToday(user) ? SIGN_REWARDS[user.streak - 1] : 0);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("submitTaskCode", code);
        result.put("submitTaskMessage", message);
        result.put("promotion", promotion);
        result.put("userInfo", userInfo(user));
        return result;
    }

    private static double number(Map<String, String> params, String name) {
        try {
            return Double.parseDouble(params.getOrDefault(name, "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static void submitTask(Exchange exchange, User user, Map<String, String> params) throws IOException {
        String taskId = params.getOrDefault("taskId", "");
        if (taskId.equals("sign")) {
            if (signedToday(user)) {
                exchange.sendResult(2, "already signed in today", taskResult(user, "2", "already signed in today"));
                return;
            }
            user.streak = nextStreakDay(user);
            user.lastSign = today();
            user.coins += SIGN_REWARDS[user.streak - 1];
            exchange.sendResult(1, "ok", taskResult(user, "1", "signed in"));
            return;
        }
        int coins = (int) number(params, "money");
        if (taskId.isEmpty() || coins <= 0 || coins > MAX_TASK_COINS) {
            exchange.sendResult(2, "no such reward", taskResult(user, "2", "no such reward"));
            return;
        }
        user.coins += coins;
        exchange.sendResult(1, "ok", taskResult(user, "1", "rewarded"));
    }

    private static void withdraw(Exchange exchange, User user, Map<String, String> params) throws IOException {
        int fen = (int) Math.round(number(params, "money") * 100);
        boolean isLevel = false;
        for (int level : LEVELS) {
            isLevel |= level == fen;
        }
        int cost = fen * COINS_PER_YUAN / 100;
        if (!isLevel) {
            exchange.sendResult(2, "no such withdraw level", taskResult(user, "2", "no such withdraw level"));
        } else if (user.coins < cost) {
            exchange.sendResult(2, "not enough coins", taskResult(user, "3", "not enough coins"));
        } else {
            user.coins -= cost;
            user.withdrawnFen += fen;
            user.withdrawn = true;
            exchange.sendResult(1, "ok", taskResult(user, "1", "withdrawn"));
        }
    }

    private static Map<String, Object> withdrawInfo(User user) {
        Map<String, Object> status = new LinkedHashMap<>();
        status.put("rate", RATE);
        status.put("withdrawInfo", withdrawLevels());
        Map<String, Object> withdrawn = new LinkedHashMap<>();
        withdrawn.put("total", user.withdrawnFen);
        status.put("withdrawn", withdrawn);
        Map<String, Object> entity = new LinkedHashMap<>();
        entity.put("panels", userInfo(user).get("panels"));
        entity.put("status", status);
        return entity;
    }

    private static Map<String, Object> account(String uid, User user) {
        List<Map<String, Object>> currencies = new ArrayList<>();
        currencies.add(currency(1, user.coins));
        currencies.add(currency(3, user.coins * 100 / COINS_PER_YUAN));
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("uid", uid);
        account.put("supaNo", uid);
        account.put("nickName", uid);
        account.put("mobile", "");
        account.put("openId", AccountRoutes.openIdOf(uid));
        account.put("upic", "");
        account.put("isCheat", false);
        account.put("currencies", currencies);
        return account;
    }

    private static Map<String, Object> currency(int type, int amount) {
        Map<String, Object> currency = new LinkedHashMap<>();
        currency.put("type", type);
        currency.put("total", amount);
        currency.put("grandTotal", amount);
        currency.put("useful", amount);
        currency.put("frozen", 0);
        return currency;
    }
}
