package app.paste.api.money.model;

/** What a reward is for: the sign-in, the newcomer packet, the home and wallet red packets, the luck card, the punch task. */
public enum RewardType {
    SIGN_IN,
    NEW_COMER,
    HOME_POP,
    WALLET_RED_PACKAGE,
    LUCK_CARD,
    PUNCH
}
