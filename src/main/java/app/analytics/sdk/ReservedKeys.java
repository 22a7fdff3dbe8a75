package app.analytics.sdk;

/**
 * Keys the statistics part sets itself; StatsManager collects its public String constants.
 * The program names none yet.
 */
public class ReservedKeys {
}
