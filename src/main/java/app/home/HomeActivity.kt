/*
 * Hosts the app's four-tab home screen and links it to ads, tasks and rewards. onCreate builds the
 * TabBar and a FragmentSwitcher, then registers with EventBus and a local broadcast receiver;
 * onDestroy undoes both. The receiver's second and third actions track how long the app was away,
 * and after a long enough gap the main-looper handler marks an ad to be played on the next
 * onResume. A pending tab from DataSource is applied in both onCreate and onResume and then
 * cleared with refresh().
 */
package app.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import analytics.events.logDetailedEvent
import analytics.events.logEvent
import app.hook.LifecycleHooks
import app.account.data.DataSource
import app.activity.ActivityStack
import app.coin.money.MoneyMarker
import app.coin.money.MoneyState
import app.coin.task.BoolHolder
import app.coin.task.Marker2
import app.coin.task.TaskApi
import app.paste.api.PasteSdk
import app.paste.api.service.ServiceLocator
import app.paste.api.service.ServiceRegistry
import app.reward.AppState
import app.reward.ConfirmDialog
import app.reward.DialogGate
import app.reward.PageFactory
import app.reward.SignInFragment
import app.reward.WalkActionHub
import app.stats.api.ServiceFacade
import app.storage.mmkv.KvStore
import app.strings.StringDecoder.decode
import app.theme.ToastResUtils
import app.config2.AppConfig
import app.ui.main.SecureActivity
import app.ui.tabs.FragmentSwitcher
import app.sdk.common.task.ColorIds
import app.sdk.common.task.DrawableIds
import app.sdk.common.task.LayoutIds
import app.sdk.common.task.StringIds
import app.sdk.common.task.StyleIds

/**
 * Receives tab taps from TabBar and forwards them to tabNavigator, which swaps the page fragments.
 */
class HomeActivity : SecureActivity(), TabBar.TabSelectedListener {
    private lateinit var tabNavigator: FragmentSwitcher
    private var tabBar: TabBar? = null
    /**
     * Wall-clock time when the third broadcast action last arrived; it stays 0 until then.
     */
    private var backgroundTimeMillis: Long = 0
    /**
     * Set by the TIMER_ID handler and read in onResume, so the ad plays once on the next resume
     * that finds no task loading or pending.
     */
    private var showAdOnResume = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.homeLayout)
        tabBar = findViewById(StringIds.tabBarId)
        if (tabBar != null) {
            // The third tab uses one drawable for both its unselected and selected states, so only
            // its colours change on selection.
            val tab3Icon: Int = DrawableIds.tab3Icon
            tabBar!!.setItems(
                arrayOf(
                    TabBar.TabItem(
                        DrawableIds.tab1Unselected, DrawableIds.tab1Selected, ColorIds.unselectedColor, ColorIds.selectedColor,
                        StyleIds.tabLabel1
                    ),
                    TabBar.TabItem(
                        DrawableIds.tab2Unselected, DrawableIds.tab2Selected, ColorIds.unselectedColor, ColorIds.selectedColor,
                        StyleIds.tabLabel2
                    ),
                    TabBar.TabItem(
                        tab3Icon, tab3Icon, ColorIds.unselectedColor, ColorIds.selectedColor,
                        StyleIds.tabLabel3
                    ),
                    TabBar.TabItem(
                        DrawableIds.tab4Unselected, DrawableIds.tab4Selected, ColorIds.unselectedColor, ColorIds.selectedColor,
                        StyleIds.tabLabel4
                    )
                )
            )
        }
        // The 4 is the page count, matching the four TabItems and the 0..3 range accepted by
        // selectTab.
        tabNavigator = FragmentSwitcher(this, StringIds.containerId, 4)
        tabNavigator.setFragmentFactory(PageFactory.INSTANCE)
        // A count of -1 means no tab is pending. Any other value opens that tab, and refresh()
        // clears it so onResume does not apply it again.
        val pendingTab = ServiceLocator.instance.get(DataSource::class.java).count
        if (pendingTab != -1) {
            tabNavigator.onTabSelected(pendingTab)
            ServiceLocator.instance.get(DataSource::class.java).refresh()
        } else {
            tabNavigator.onTabSelected(0)
        }
        tabBar?.setSelectedTabListener(this)
        // Set after the listener is attached, so the bar and the shown fragment both start on the
        // same index.
        tabBar?.currentItem = if (pendingTab != -1) pendingTab else 0
        DialogGate.Companion
        KvStore.companion.putBoolean(decode(""), false)
        EventBus.getDefault().register(this)
        // The receiver is unregistered in onDestroy; these two calls must stay paired so the
        // activity is not leaked.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, IntentFilter().apply {
            addAction(decode(""))
            addAction(decode(""))
            addAction(decode(""))
        })
        WalkActionHub.onCreate(this)
        logEvent(decode(""))
    }

    override fun onResume() {
        super.onResume()
        // A pending tab index is applied once and then cleared
        if (ServiceLocator.instance.get(DataSource::class.java).count != -1) {
            selectTab(ServiceLocator.instance.get(DataSource::class.java).count)
            ServiceLocator.instance.get(DataSource::class.java).refresh()
        }
        val loading: Boolean = ServiceLocator.instance.get(TaskApi::class.java).isLoading
        val pending: Boolean = ServiceLocator.instance.get(TaskApi::class.java).isPending
        // The ad is deferred while TaskApi is loading or pending, and showAdOnResume stays true
        // until a resume finds both false.
        if (showAdOnResume && !pending && !loading) {
            showAdOnResume = false
            ServiceRegistry.instance.get(LifecycleHooks::class.java).playAd(this, null)
        }
    }

    /**
     * Only 0..3 are accepted; for example 5 maps to -1 and nothing happens. A page switches only
     * if it differs from the bar's current item. If tabBar is null, oldIndex is null, so the
     * fragment still switches.
     */
    fun selectTab(pos: Int) {
        val index: Int = when (pos) {
            0 -> 0
            1 -> 1
            2 -> 2
            3 -> 3
            else -> -1
        }
        if (index != -1) {
            val oldIndex: Int? = tabBar?.currentItem
            if (oldIndex != index) {
                tabNavigator.onTabSelected(index)
                tabBar?.currentItem = index
            }
        }
    }

    override fun onTabSelected(index: Int) {
        // Tab 3 gets onAdExpired before its page is shown.
        if (index == 3) {
            ServiceRegistry.instance.get(LifecycleHooks::class.java).onAdExpired(this, null)
        }
        tabNavigator.onTabSelected(index)
    }

    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent != null && intent.action != null) {
                when (intent.action) {
                    decode("") -> {
                        // Guide events are logged only when this activity is on top and the
                        // current page is a SignInFragment; otherwise the broadcast is ignored.
                        if (ActivityStack.provider.getInstance().peek() !is HomeActivity) return
                        val currentFragment =
                            tabNavigator.getCurrentFragment() as? SignInFragment ?: return
                        if (currentFragment.isGuide1Shown) {
                            logDetailedEvent(decode(""))
                        }
                        if (currentFragment.isGuide2Shown) {
                            logDetailedEvent(decode(""))
                        }
                    }
                    // Pending timers are cleared first so an earlier delay cannot fire. Example:
                    // last set at 10,000 ms, now 40,000 ms, timeout 30,000 ms gives 30,000 ≥
                    // 30,000, so TIMER_ID is sent after 100 ms. While backgroundTimeMillis is 0,
                    // the elapsed value is the full current epoch time.
                    decode("") -> {
                        logEvent(decode(""))
                        EventBus.getDefault().post(BoolHolder(true))
                        handler.removeCallbacksAndMessages(null)
                        val timeoutMillis: Long = AppConfig.instance.getTimeoutMillis()
                        if (System.currentTimeMillis() - backgroundTimeMillis >= timeoutMillis) {
                            handler.sendEmptyMessageDelayed(TIMER_ID, 100)
                        }
                    }
                    // Stores the moment used by the elapsed-time check above and cancels any
                    // queued TIMER_ID.
                    decode("") -> {
                        logEvent(decode(""))
                        EventBus.getDefault().post(BoolHolder(false))
                        backgroundTimeMillis = System.currentTimeMillis()
                        handler.removeCallbacksAndMessages(null)
                    }
                }
            }
        }
    }

    /**
     * Runs on the main thread. The dialog opens only if popups are enabled, no DialogGate dialog
     * is showing, the stack is enabled and AppState.state is not 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshHomeInfo(event: Marker2) {
        MoneyState.refresh()
        if (ServiceLocator.instance.get(TaskApi::class.java).isPopupEnabled && !DialogGate.isShowing() && ActivityStack.provider.getInstance()
                .isEnabled()
        ) {
            val activity = ActivityStack.provider.getInstance().peek()
            // The dialog attaches to the top activity, so that activity is checked first to be
            // neither finishing nor destroyed.
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed() && AppState.state != 1) {
                ConfirmDialog(activity, null).show()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshUserData(event: MoneyMarker) {
        ServiceLocator.instance.get(TaskApi::class.java).loadTaskInfo(null)
    }

    override fun onStart() {
        super.onStart()
        // Each start refreshes ServiceFacade, then stops and restarts it, in that order.
        ServiceFacade.refresh()
        ServiceFacade.stop()
        ServiceFacade.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // These three LifecycleHooks calls run after super.onDestroy(), before this activity
        // unregisters its listeners.
        ServiceRegistry.instance.get(LifecycleHooks::class.java).preloadSplash()
        ServiceRegistry.instance.get(LifecycleHooks::class.java).onDataLoaded()
        ServiceRegistry.instance.get(LifecycleHooks::class.java).showInterstitial()
        EventBus.getDefault().unregister(this)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        WalkActionHub.onDestroy(this)
        // Removes any queued TIMER_ID so handleMessage cannot run against a destroyed activity.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onBackPressed() {
        // The back press is handed to ActivityStack.throttle with a 3000 ms window and a block
        // that shows the exit hint; super.onBackPressed() is not called here.
        ActivityStack.provider.getInstance().throttle(3000L) {
            ToastResUtils.showToastResId(this@HomeActivity, StyleIds.exitHint, 0)
        }
    }

    /**
     * The int under the first extras key becomes the tab index, default -1. A missing bundle or a
     * value outside 0..3 leaves the tab unchanged through selectTab.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        val bundle: Bundle? = getIntent().extras
        var selectTabIndex = -1
        if (bundle != null) {
            val type = bundle.getInt(decode(""), -1)
            val action = bundle.getInt(decode(""), -1)
            val id = bundle.getInt(decode(""), 16)
            selectTabIndex = type
        }
        selectTab(selectTabIndex)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(decode(""), null)
    }

    companion object {
        /**
         * Evaluates to 65539; the handler acts only on messages with this what.
         */
        const val TIMER_ID: Int = 512 * 128 + 3
    }

    /**
     * Bound to the main looper, so handleMessage may touch the UI and activity fields directly.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == TIMER_ID) {
                val loading: Boolean =
                    ServiceLocator.instance.get(TaskApi::class.java).isLoading
                if (!ServiceLocator.instance.get(TaskApi::class.java)
                        .isPending && !loading
                ) {
                    // The ad refresh is skipped while a task is loading or pending.
                    ServiceRegistry.instance.get(LifecycleHooks::class.java).refreshAd()
                }
                // Set whether or not refreshAd ran; onResume checks the task state again before
                // playing.
                showAdOnResume = true
                ActivityStack.provider.getInstance().setBackEnabled(true)
                logEvent(decode(""))
                PasteSdk.instance.init(this@HomeActivity, true)
                overridePendingTransition(0, 0)
            }
        }
    }
}
