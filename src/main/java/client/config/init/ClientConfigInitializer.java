package client.config.init;

import org.greenrobot.eventbus.EventBus;

import app.coin.money.MoneyState;

/** Keeps the coin state last computed from the task info and tells its subscribers (the earn tab's balance). */
public final class ClientConfigInitializer {
    private static final ClientConfigInitializer INSTANCE = new ClientConfigInitializer();

    public MoneyState moneyState;

    public static ClientConfigInitializer getInstance() {
        return INSTANCE;
    }

    public void setMoneyState(MoneyState moneyState) {
        this.moneyState = moneyState;
        EventBus.getDefault().post(moneyState);
    }
}
