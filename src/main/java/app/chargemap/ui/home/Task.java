package app.chargemap.ui.home;

/**
 * Handed to ChargeMapFragment's constructor, which does not read it.
 */
public final class Task {
}
