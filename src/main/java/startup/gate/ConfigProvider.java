/*
 * Defines typed, bounded handles for runtime settings and keeps a set of them as public static
 * fields for other code to read. Each handle stores a key, a default and, for numeric kinds, a
 * [min, max] range. On every resolve() call it looks up SettingProvider and its SettingSource and
 * reads the key. It falls back to the default when either lookup is null, then clamps numeric
 * results into the range. Nothing is cached, so a changed source value shows up on the next call.
 */
package startup.gate;

import java.util.concurrent.TimeUnit;

import app.strings.StringDecoder;
import platform.runtime.settings.SettingProvider;

public class ConfigProvider {

    /**
     * A long-valued setting expressed in a TimeUnit, with getSeconds and getMillis converting the
     * clamped value out of that unit. All fields are public final, so a policy's key, bounds,
     * default and unit cannot change after construction.
     */
    public static class ExpiryPolicy {
        public final String settingKey;
        public final long minValue;
        public final long maxValue;
        public final long defaultValue;
        /**
         * Unit in which the stored number, minValue, maxValue and defaultValue are all counted; it
         * is not the unit returned to callers.
         */
        public final TimeUnit unit;

        public ExpiryPolicy(String settingKey, long minValue, long maxValue, long defaultValue, TimeUnit unit) {
            this.settingKey = settingKey;
            this.minValue = minValue;
            this.maxValue = maxValue;
            this.defaultValue = defaultValue;
            this.unit = unit;
        }

        /**
         * Resolves afresh and converts from unit, so an HOURS policy resolving to 3 returns 10800.
         */
        public long getSeconds() {
            long value = resolve();
            return unit.toSeconds(value);
        }

        /**
         * Same as getSeconds but in milliseconds, for example 5 SECONDS resolving to 5000.
         */
        public long getMillis() {
            long value = resolve();
            return unit.toMillis(value);
        }

        // Configured value (or the default), clamped to [minValue, maxValue]
        public final long resolve() {
            // A missing provider or source is not an error: value simply stays at defaultValue and
            // still goes through the clamp below.
            SettingProvider provider = SettingProvider.getInstance();
            long value = defaultValue;
            if (provider != null) {
                SettingSource source = provider.getSettingSource();
                if (source != null) {
                    // defaultValue is passed through, so an absent key yields the default rather
                    // than zero.
                    value = source.getLong(settingKey, defaultValue);
                }
            }
            // The upper bound is tested first and the two branches are exclusive. With range
            // 10..1440, a stored 5 becomes 10, a stored 2000 becomes 1440, and 600 passes through
            // unchanged.
            if (value > maxValue) {
                value = maxValue;
            } else if (value < minValue) {
                value = minValue;
            }
            return value;
        }
    }

    /**
     * A boolean setting read through the source's integer accessor; it has no range because any
     * integer maps to true or false.
     */
    public static class BoolSetting {
        public final String settingKey;
        public final boolean defaultValue;

        public BoolSetting(String settingKey, boolean defaultValue) {
            this.settingKey = settingKey;
            this.defaultValue = defaultValue;
        }

        public boolean resolve() {
            SettingProvider provider = SettingProvider.getInstance();
            boolean value = defaultValue;
            if (provider != null) {
                SettingSource source = provider.getSettingSource();
                if (source != null) {
                    // The default is sent as 1 or 0 and any nonzero result counts as true, so a
                    // stored 2 or -1 enables the setting and only 0 disables it.
                    value = source.getInt(settingKey, defaultValue ? 1 : 0) != 0;
                }
            }
            return value;
        }
    }

    /**
     * An int setting with the same fallback-then-clamp behaviour as ExpiryPolicy.resolve, but with
     * no time unit.
     */
    public static class IntSetting {
        public final String settingKey;
        public final int minValue;
        public final int maxValue;
        public final int defaultValue;

        public IntSetting(String settingKey, int minValue, int maxValue, int defaultValue) {
            this.settingKey = settingKey;
            this.minValue = minValue;
            this.maxValue = maxValue;
            this.defaultValue = defaultValue;
        }

        // Configured value (or the default), clamped to [minValue, maxValue]
        public int resolve() {
            SettingProvider provider = SettingProvider.getInstance();
            int value = defaultValue;
            if (provider != null) {
                SettingSource source = provider.getSettingSource();
                if (source != null) {
                    // With range 1..10 and default 2, an absent key gives 2, a stored 0 is raised
                    // to 1, and a stored 50 is lowered to 10.
                    value = source.getInt(settingKey, defaultValue);
                }
            }
            if (value > maxValue) {
                value = maxValue;
            } else if (value < minValue) {
                value = minValue;
            }
            return value;
        }
    }

    // Settings created without being kept in a field
    static {
        new ExpiryPolicy(
                StringDecoder.decode(""),
                0,
                30,
                1,
                TimeUnit.MINUTES);
        new IntSetting(
                StringDecoder.decode(""),
                1,
                10,
                2);
    }

    /**
     * Counted in hours, from 1 to 336, which is 14 days. The default of 3 gives getSeconds() =
     * 10800 and getMillis() = 10800000.
     */
    public static ExpiryPolicy twoWeekPolicy = new ExpiryPolicy(
            StringDecoder.decode(""),
            1,
            336,
            3,
            TimeUnit.HOURS);
    public static ExpiryPolicy twoDayPolicy = new ExpiryPolicy(
            StringDecoder.decode(""),
            1,
            48,
            1,
            TimeUnit.HOURS);

    /**
     * Counted in minutes, from 10 to 1440. The default of 10 gives getMillis() = 600000, and a
     * stored 5 is raised to 10.
     */
    public static ExpiryPolicy dailyPolicy = new ExpiryPolicy(
            StringDecoder.decode(""),
            10,
            1440,
            10,
            TimeUnit.MINUTES);

    public static ExpiryPolicy halfHourDailyPolicy = new ExpiryPolicy(
            StringDecoder.decode(""),
            30,
            1440,
            30,
            TimeUnit.MINUTES);

    public static ExpiryPolicy shortPolicy20Min = new ExpiryPolicy(
            StringDecoder.decode(""),
            0,
            20,
            3,
            TimeUnit.MINUTES);

    public static ExpiryPolicy sessionPolicy = new ExpiryPolicy(
            StringDecoder.decode(""),
            30,
            1440,
            30,
            TimeUnit.MINUTES);

    public static ExpiryPolicy hourlyPolicy = new ExpiryPolicy(
            StringDecoder.decode(""),
            60,
            1440,
            120,
            TimeUnit.MINUTES);

    /**
     * Bounds and default match hourlyPolicy, but it is a separate instance that resolves through
     * its own settingKey field.
     */
    public static ExpiryPolicy hourlyFallbackPolicy = new ExpiryPolicy(
            StringDecoder.decode(""),
            60,
            1440,
            120,
            TimeUnit.MINUTES);

    /**
     * Counted in seconds, from 1 to 60. The default gives getMillis() = 5000, and a stored 0 is
     * raised to 1.
     */
    public static ExpiryPolicy secondPolicy = new ExpiryPolicy(
            StringDecoder.decode(""),
            1,
            60,
            5,
            TimeUnit.SECONDS);

    public static ExpiryPolicy halfDayPolicy = new ExpiryPolicy(
            StringDecoder.decode(""),
            30,
            1440,
            120,
            TimeUnit.MINUTES);

    /**
     * The upper bound of 2880 minutes allows up to two days. A stored 3000 is clamped to 2880, so
     * getSeconds() returns 172800.
     */
    public static ExpiryPolicy twoDayRefreshPolicy = new ExpiryPolicy(
            StringDecoder.decode(""),
            30,
            2880,
            120,
            TimeUnit.MINUTES);

    public static ExpiryPolicy dailyRefreshPolicy = new ExpiryPolicy(
            StringDecoder.decode(""),
            30,
            1440,
            30,
            TimeUnit.MINUTES);

    public static ExpiryPolicy dailyHourlyPolicy = new ExpiryPolicy(
            StringDecoder.decode(""),
            30,
            1440,
            60,
            TimeUnit.MINUTES);

    public static ExpiryPolicy dailyHourlyAltPolicy = new ExpiryPolicy(
            StringDecoder.decode(""),
            30,
            1440,
            60,
            TimeUnit.MINUTES);

    /**
     * The range starts at 0, so a stored 0 is accepted as-is; values above 100 are cut to 100.
     */
    public static IntSetting batchSizeSetting = new IntSetting(
            StringDecoder.decode(""),
            0,
            100,
            20);

    static {
        new ExpiryPolicy(
                StringDecoder.decode(""),
                60,
                1440,
                480,
                TimeUnit.MINUTES);
    }

    public static ExpiryPolicy dailyMaxPolicy = new ExpiryPolicy(
            StringDecoder.decode(""),
            30,
            1440,
            60,
            TimeUnit.MINUTES);

    public static ExpiryPolicy dailyBackupPolicy = new ExpiryPolicy(
            StringDecoder.decode(""),
            30,
            1440,
            60,
            TimeUnit.MINUTES);

    public static ExpiryPolicy dailyShortPolicy = new ExpiryPolicy(
            StringDecoder.decode(""),
            30,
            1440,
            30,
            TimeUnit.MINUTES);

    public static ExpiryPolicy weeklyPolicy = new ExpiryPolicy(
            StringDecoder.decode(""),
            1,
            168,
            24,
            TimeUnit.HOURS);

    /**
     * Counted in hours, from 1 to 720 (30 days), with a default of 168 (one week). getSeconds()
     * for the default is 604800.
     */
    public static ExpiryPolicy monthlyPolicy = new ExpiryPolicy(
            StringDecoder.decode(""),
            1,
            720,
            168,
            TimeUnit.HOURS);

    /**
     * The minimum equals the default, so an absent key and any stored value below 5 both resolve
     * to 5 seconds.
     */
    public static ExpiryPolicy longSecondPolicy = new ExpiryPolicy(
            StringDecoder.decode(""),
            5,
            3600,
            5,
            TimeUnit.SECONDS);

    public static ExpiryPolicy hourPolicy = new ExpiryPolicy(
            StringDecoder.decode(""),
            1,
            60,
            3,
            TimeUnit.MINUTES);

    static {
        new IntSetting(
                StringDecoder.decode(""),
                1,
                100,
                3);
        new ExpiryPolicy(
                StringDecoder.decode(""),
                10,
                60,
                30,
                TimeUnit.MINUTES);
    }

    public static ExpiryPolicy dailyCheckPolicy = new ExpiryPolicy(
            StringDecoder.decode(""),
            30,
            1440,
            30,
            TimeUnit.MINUTES);

    public static ExpiryPolicy weeklyShortPolicy = new ExpiryPolicy(
            StringDecoder.decode(""),
            1,
            168,
            3,
            TimeUnit.HOURS);

    public static ExpiryPolicy weeklyDailyPolicy = new ExpiryPolicy(
            StringDecoder.decode(""),
            1,
            168,
            24,
            TimeUnit.HOURS);

    /**
     * A stored 50 is raised to the minimum of 100, and anything above 1000000 is capped there.
     */
    public static IntSetting maxEntriesSetting = new IntSetting(
            StringDecoder.decode(""),
            100,
            1000000,
            10000);

    static {
        new IntSetting(
                StringDecoder.decode(""),
                0,
                1000,
                100);
        new IntSetting(
                StringDecoder.decode(""),
                0,
                1000,
                10);
        new IntSetting(
                StringDecoder.decode(""),
                0,
                1000,
                100);
        new IntSetting(
                StringDecoder.decode(""),
                0,
                1000,
                10);
        new ExpiryPolicy(
                StringDecoder.decode(""),
                30,
                1440,
                480,
                TimeUnit.MINUTES);
        new IntSetting(
                StringDecoder.decode(""),
                0,
                102400,
                1);
        new IntSetting(
                StringDecoder.decode(""),
                0,
                102400,
                1);
        new BoolSetting(
                StringDecoder.decode(""),
                true);
        new BoolSetting(
                StringDecoder.decode(""),
                true);
        new BoolSetting(
                StringDecoder.decode(""),
                true);
    }

    /**
     * Like every BoolSetting field below, this defaults to true, so a source must hold 0 under its
     * key to turn it off.
     */
    public static BoolSetting enableCacheForceOverride = new BoolSetting(
            StringDecoder.decode(""),
            true);

    public static BoolSetting enableCache = new BoolSetting(
            StringDecoder.decode(""),
            true);

    public static BoolSetting enableCompression = new BoolSetting(
            StringDecoder.decode(""),
            true);

    static {
        new BoolSetting(
                StringDecoder.decode(""),
                true);
    }

    public static BoolSetting enablePreWarm = new BoolSetting(
            StringDecoder.decode(""),
            true);

    public static BoolSetting enablePersistentCache = new BoolSetting(
            StringDecoder.decode(""),
            true);

    public static BoolSetting servePages = new BoolSetting(
            StringDecoder.decode(""),
            true);

    public static BoolSetting enableLinkPrefetch = new BoolSetting(
            StringDecoder.decode(""),
            true);

    public static BoolSetting traceEnabled = new BoolSetting(
            StringDecoder.decode(""),
            true);

    public static BoolSetting verboseLogging = new BoolSetting(
            StringDecoder.decode(""),
            true);

    public static BoolSetting enableAnr = new BoolSetting(
            StringDecoder.decode(""),
            true);

    public static BoolSetting blurEnabled = new BoolSetting(
            StringDecoder.decode(""),
            true);

    public static BoolSetting enableCacheCleanup = new BoolSetting(
            StringDecoder.decode(""),
            true);

    /**
     * It reads true whenever the provider or source is null, because the default is true.
     */
    public static BoolSetting enablePreFetchOnWifi = new BoolSetting(
            StringDecoder.decode(""),
            true);

    static {
        new BoolSetting(
                StringDecoder.decode(""),
                true);
    }
}
