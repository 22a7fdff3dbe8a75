/*
 * Checks that values written through KvStore's companion survive a second init, which must yield a
 * fresh MMKV instance that still reads back every type written before it.
 */
package app.storage.mmkv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KvStoreTest {

    @Test
    public void valuesOutliveANewStoreInstance() {
        Context context = RuntimeEnvironment.getApplication();
        KvStore.companion.init(context);
        KvStore.companion.putString("name", "Ада");
        KvStore.companion.putInt("count", 7);
        KvStore.companion.putLong("since", 1700000000000L);
        KvStore.companion.putFloat("ratio", 0.25f);
        KvStore.companion.putBoolean("first", false);
        // Kept so the assertion below can prove that the second init replaced the instance rather
        // than reusing it.
        MMKV before = KvStore.getKv();

        KvStore.companion.init(context);

        assertNotSame(before, KvStore.getKv());
        assertEquals("Ада", KvStore.companion.getString("name", ""));
        assertEquals(7, KvStore.companion.getInt("count", 0));
        assertEquals(1700000000000L, KvStore.companion.getLong("since", 0L));
        assertEquals(0.25f, KvStore.companion.getFloat("ratio", 0f), 0f);
        assertFalse(KvStore.companion.getBoolean("first", true));
        assertTrue(KvStore.companion.containsKey("count"));
        // 6 is the UTF-8 byte length of the stored string: three Cyrillic letters at two bytes
        // each.
        assertEquals(6L, KvStore.companion.getValueSize("name"));
        // An absent key returns the supplied default unchanged.
        assertEquals(450, KvStore.companion.getInt("missing", 450));
    }
}
