/*
 * Checks the filter from FilterFactory: it accepts a log stream passed with a null second
 * argument, and isReportable answers for a supplied list of class names.
 */
package crashlog.filter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

import app.strings.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class TagFilterTest {

    @Test
    public void acceptsEveryLogAndReportsOnlyTheListedTags() {
        LogFilter filter = FilterFactory.create();
        assertTrue(filter.accept(new ByteArrayInputStream(new byte[]{1, 2}), null));
        // Neither of these two exception names is reportable, so a list holding only them is
        // rejected.
        assertFalse(filter.isReportable(() -> Arrays.asList("java.lang.IllegalStateException", "java.io.IOException")));
        // the listed tags are hidden strings
        assertTrue(filter.isReportable(() -> Arrays.asList("java.lang.Error", StringDecoder.decode(""))));
    }
}
