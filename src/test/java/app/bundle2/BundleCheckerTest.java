package app.bundle2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.base.core.plugin.LoaderProvider;
import app.exception.ServiceException;
import app.startup.StatsManager;
import app.util.BundleUtils;

@RunWith(RobolectricTestRunner.class)
public class BundleCheckerTest {

    static String repeat(char c, int n) {
        return new String(new char[n]).replace('\0', c);
    }

    @Test
    public void collectedBundlesAreCleaned() {
        LoaderProvider.DelayedCollector collector = new LoaderProvider.DelayedCollector() {
            @Override
            public void collect(Bundle bundle, Context context) {
                bundle.putString("name", repeat('x', 2000));
                bundle.putBundle("nested", new Bundle());
            }
        };
        LoaderProvider.collectors.add(collector);
        try {
            Bundle collected = StatsManager.getInstance().collectBundle();
            assertEquals(repeat('x', 50) + "2000", collected.getString("name"));
            assertFalse(collected.containsKey("nested"));
        } finally {
            LoaderProvider.collectors.remove(collector);
        }
    }

    @Test
    public void eventsWithBadCodesKeysOrValueTypesAreRefused() {
        Bundle plain = new Bundle();
        plain.putString("a", "b");
        plain.putInt("n", 1);
        assertTrue(BundleChecker.checkEvent(67262581, plain));
        assertFalse(BundleChecker.checkEvent(67262580, plain));
        assertFalse(BundleChecker.checkEvent(-3, plain));

        Bundle typed = new Bundle(plain);
        typed.putBundle("nested", new Bundle());
        assertFalse(BundleChecker.checkEvent(67262581, typed));

        Bundle unnamed = new Bundle(plain);
        unnamed.putString("", "v");
        assertFalse(BundleChecker.checkEvent(67262581, unnamed));

        Bundle many = new Bundle();
        for (int i = 0; i <= 60; i++) {
            many.putInt("k" + i, i);
        }
        assertFalse(BundleChecker.checkEvent(67262581, many));
    }

    @Test(expected = ServiceException.class)
    public void aKeyOverSixtyCharactersIsAnError() {
        Bundle bundle = new Bundle();
        bundle.putString(repeat('k', 61), "v");
        BundleUtils.copyBundle(new Bundle(), bundle);
    }
}
