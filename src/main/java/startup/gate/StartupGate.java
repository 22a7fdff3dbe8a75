package startup.gate;

import java.util.Set;

/**
 * The device tiers the requests of BaseApi report in their header token: a primary and a secondary tier,
 * each with its score, rank and (primary) the graded entries. Kept as given by whoever grades the device;
 * nothing in this program grades it, so there are none.
 */
public final class StartupGate {

    private static volatile Tiers tiers;

    private StartupGate() {
    }

    public static Tiers getTiers() {
        return tiers;
    }

    public static final class Tiers {
        private final Tier primary;
        private final Tier secondary;

        public Tiers(Tier primary, Tier secondary) {
            this.primary = primary;
            this.secondary = secondary;
        }

        public Tier getPrimary() {
            return primary;
        }

        public Tier getSecondary() {
            return secondary;
        }
    }

    public static final class Tier {
        private final int score;
        private final int rank;
        private final Set<Entry> entries;

        public Tier(int score, int rank, Set<Entry> entries) {
            this.score = score;
            this.rank = rank;
            this.entries = entries;
        }

        public int getScore() {
            return score;
        }

        public int getRank() {
            return rank;
        }

        public Set<Entry> getEntries() {
            return entries;
        }
    }

    public static final class Entry {
        private final String key;
        private final int level;

        public Entry(String key, int level) {
            this.key = key;
            this.level = level;
        }

        public String getKey() {
            return key;
        }

        public int getLevel() {
            return level;
        }
    }
}
