package app.reward;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

/** The ad result of a red packet: closes the dialog and hands the amount and ad id to its onResult. */
public final class RewardResultHandler extends Lambda implements Function2 {
    public final RedPacketDialog dialog;

    public RewardResultHandler(RedPacketDialog dialog) {
        super(2);
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object amount, Object ritId) {
        Intrinsics.checkNotNullParameter(ritId, "ritId");
        dialog.complete(false, ((Number) amount).doubleValue(), (String) ritId);
        return Unit.INSTANCE;
    }
}
