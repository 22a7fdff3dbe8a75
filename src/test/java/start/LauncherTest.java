package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import com.renrenia.jbbaccts.ui.activity.HostActivity;
import com.renrenia.jbbaccts.ui.fragment.FootmarkFragment;
import com.telbezo.cdhorcts.R;

import org.brilaria.template.chargingmaps.ChargeListActivity;
import org.brilaria.template.chargingmaps.ui.ChargeKnowledgeActivity;
import org.brilaria.template.chargingmaps.ui.HotCarRankActivity;
import org.brilaria.template.chargingmaps.ui.NewEnergyCarTypesActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.chargemap.ui.home.ChargeMapFragment;
import app.home.ChargingCheckFragment;
import app.home.ViewCacheFragment;
import app.ui.tabs2.ResourceIds;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void theLauncherListsTheSplashFirstThenAnEntryAPartEachOpeningToItsFirstScreen() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        List<ResolveInfo> entries = Launcher.entries();
        Map<String, String> labels = new HashMap<>();
        for (ResolveInfo entry : entries) {
            labels.put(entry.activityInfo.name, entry.loadLabel(pm).toString());
        }
        assertEquals(ChargingCheckFragment.class.getName(), entries.get(0).activityInfo.name);
        assertEquals(Map.of(ChargingCheckFragment.class.getName(), "cdhorcts", HostActivity.class.getName(), "小工具",
                ChargeListActivity.class.getName(), "充电站", ChargeKnowledgeActivity.class.getName(), "充电知识",
                HotCarRankActivity.class.getName(), "热门车型排行", NewEnergyCarTypesActivity.class.getName(), "新能源汽车类型",
                ViewCacheFragment.class.getName(), "关于我们"), labels);

        HostActivity tools = Launcher.open(HostActivity.class);
        assertTrue(tools.tabs[0] instanceof FootmarkFragment && tools.tabs[0].isVisible());
        ChargeListActivity stations = Launcher.open(ChargeListActivity.class);
        assertTrue(stations.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof ChargeMapFragment);
        assertNotNull(Launcher.open(ChargeKnowledgeActivity.class).findViewById(R.id.rv_knowledge));
        assertNotNull(Launcher.open(HotCarRankActivity.class).recyclerView.getAdapter());
        assertNotNull(Launcher.open(NewEnergyCarTypesActivity.class).recyclerView.getAdapter());
        ViewCacheFragment about = Launcher.open(ViewCacheFragment.class);
        assertEquals("cdhorcts", ((TextView) about.findViewById(ResourceIds.emptyView)).getText().toString());
    }
}
