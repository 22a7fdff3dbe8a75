package app.scheduler;

/** Broadcast actions of the start-up tasks. */
public final class ReceiverActions {

    /** Sent when the device's advertising ids have been read. */
    public static final String intentAction = "app.scheduler.action.IDS_READ";

    private ReceiverActions() {
    }
}
