package app.ui.tabs2;

import android.content.Intent;
import android.os.Bundle;

import java.util.LinkedHashMap;

import analytics.events.AnalyticsEventsKt;
import app.account.state.AccountState;
import app.activity.ActivityStack;
import app.config2.AppConfig;
import app.home.TabBar;
import app.paste.api.service.ServiceLocator;
import app.stats.api.ServiceFacade;
import app.storage.mmkv.KvStore;
import app.strings.StringDecoder;
import app.theme.ToastResUtils;
import app.ui.main.SecureActivity;
import app.ui.tabs.FragmentSwitcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import defaults.DefaultTabSource;
import defaults.Dispatchers;

public abstract class BaseTabActivity extends SecureActivity implements TabBar.TabSelectedListener {
    public FragmentSwitcher tabManager;

    public TabBar viewPager;

    public TabSource tabSource;

    public BaseTabActivity() {
        super();
        // allocated but never stored
        new LinkedHashMap<>();
    }

    @Override
    public void onBackPressed() {
        ActivityStack.throttle$default(ActivityStack.provider.getInstance(), 0L, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                ToastResUtils.showToastResId(BaseTabActivity.this, StringIds.stringTabFifteen, 0);
                return Unit.INSTANCE;
            }
        }, 1, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.layoutMain);
        setupTabs();
        // companion is read but its value is not used
        Dispatchers.Companion dispatchersCompanion = Dispatchers.Companion;
        KvStore.companion.putBoolean(StringDecoder.decode(""), false);
        AccountState accountStateManager = ServiceLocator.instance.get(AccountState.class);
        String accountStateMessage = StringDecoder.decode(accountStateManager.isReady()
                ? ""
                : AppConfig.instance.isFirstLaunch()
                ? ""
                : !accountStateManager.isEnabled()
                ? ""
                : "");
        String sessionState = accountStateManager.isPaused()
                ? StringDecoder.decode("")
                : accountStateManager.isActive()
                ? StringDecoder.decode("")
                : null;
        AnalyticsEventsKt.logEvent(StringDecoder.decode(""), accountStateMessage, null, sessionState, null, null, null, null, null, null, null, 2036, null);
    }

    @Override
    public void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        setIntent(newIntent);
        Intent resolvedIntent = getIntent();
        handleIntentExtras(resolvedIntent);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(StringDecoder.decode(""), null);
    }

    @Override
    public void onStart() {
        super.onStart();
        ServiceFacade.refresh();
        ServiceFacade.stop();
        ServiceFacade.start();
    }

    @Override
    public void onTabSelected(int payloadType) {
        FragmentSwitcher switcher = tabManager;
        switcher.onTabSelected(payloadType);
        TabSource tabSource = getTabSource();
        if (tabSource != null) {
            tabSource.bindPagerAt(viewPager, payloadType);
        }
        TabBar tabBar = viewPager;
        if (tabBar != null) {
            tabBar.setCurrentItem(payloadType);
        }
    }

    public final void selectTabByCode(int payloadType, int pktSubPayloadType, int pktTime) {
        int tabCode = payloadType;
        if (tabCode != 0) {
            switch (tabCode) {
                case 1:
                    tabCode = 1;
                    break;
                case 2:
                    tabCode = 2;
                    break;
                case 3:
                    tabCode = 3;
                    break;
                case 4:
                    tabCode = 4;
                    break;
                default:
                    tabCode = -1;
                    break;
            }
        } else {
            tabCode = 0;
        }
        if (tabCode == -1) {
            return;
        }
        TabBar tabBar = viewPager;
        boolean shouldUpdate = false;
        if (tabBar != null && tabBar.getCurrentItem() == tabCode) {
            shouldUpdate = true;
        }
        if (shouldUpdate) {
            return;
        }
        FragmentSwitcher switcher = tabManager;
        switcher.onTabSelected(tabCode);
        TabBar tabBar2 = viewPager;
        if (tabBar2 != null) {
            tabBar2.setCurrentItem(tabCode);
        }
    }

    public final void handleIntentExtras(Intent targetIntent) {
        Bundle extras = targetIntent.getExtras();
        int availableBytes = extras != null ? extras.getInt(StringDecoder.decode(""), -1) : -1;
        int pktPayloadType = extras != null ? extras.getInt(StringDecoder.decode(""), -1) : -1;
        int pktTime = extras != null ? extras.getInt(StringDecoder.decode(""), 16) : 16;
        selectTabByCode(availableBytes, pktPayloadType, pktTime);
    }

    public void setTabSource(TabSource payloadTypeBytes) {
        tabSource = payloadTypeBytes;
    }

    public TabSource getTabSource() {
        return tabSource;
    }

    public final void setupTabs() {
        TabSource tabSource = getTabSource();
        if (tabSource == null) {
            tabSource = new DefaultTabSource();
            setTabSource(tabSource);
        }
        final TabSource pktPayloadType = tabSource;
        FragmentSwitcher tabManager = new FragmentSwitcher(this, ResourceIds.ribbonView, pktPayloadType.getCount());
        tabManager.setFragmentFactory(new Function1() {
            @Override
            public Object invoke(Object pkt) {
                return pktPayloadType.getItem(((Number) pkt).intValue());
            }
        });
        tabManager.onTabSelected(0);
        this.tabManager = tabManager;
        TabBar pagerView = (TabBar) findViewById(ResourceIds.tabPager);
        if (pagerView != null) {
            pagerView.setItems(pktPayloadType.getTabs());
            pagerView.setSelectedTabListener(this);
            pagerView.setCurrentItem(0);
        } else {
            pagerView = null;
        }
        viewPager = pagerView;
        pktPayloadType.bindPager(viewPager);
    }
}
