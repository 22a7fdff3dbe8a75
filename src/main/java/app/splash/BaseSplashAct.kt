/*
 * Runs the launch screen: it holds start-up behind a privacy agreement, then polls the
 * ConfigManager status on a coroutine while a progress bar counts down, can load and show an
 * overlay through LifecycleHooks, asks for storage permission when AppContext requires it, and
 * finally starts the next activity. Control passes from onCreate to handleAgreement, then to
 * onSplashComplete (startAdFlow plus startSplashTimer), then to onProgressComplete, proceedToMain
 * and navigateToMain. The state flags are shared between the main thread and the coroutine started
 * in handleAgreement. isFetching, adRequested and finishing each keep their step from running
 * twice. Subclasses change behaviour through the open hook methods.
 */
package app.splash

import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import analytics.events.ConfigProvider as CoroutineScopeFactory
import analytics.events.logEvent
import analytics.events.reportEvent
import analytics.events.trackEvent
import androidx.constraintlayout.widget.Group
import app.account.state.AccountState
import app.activity.ActivityStack
import app.base.context.AppContext
import app.device.check.EventReporter
import app.config.settings.ConfigManager
import app.config2.AppConfig
import app.coin.task.TaskApi
import app.home.AnimatedProgressBar
import app.hook.LifecycleHooks
import app.hook.NoOpHooks
import app.paste.api.PasteSdk
import app.paste.api.service.ServiceLocator
import app.paste.api.service.ServiceRegistry
import app.permission.core.PermissionCallback
import app.permission.core.PermissionRequest
import app.permission.core.Permissions
import app.storage.mmkv.KvStore
import app.strings.StringDecoder
import app.theme.NetworkUtils
import app.ui.main.SecureActivity
import androidx.lifecycle.Lifecycle
import com.weldeza.stepcount.tools.HandlerUtilsKt.runDelayedUntilEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import startup.ChannelReader
import startup.ConfigProvider
import startup.ExitDialog
import startup.PermissionCache
import startup.PrivacyDialog
import startup.SplashEvents
import startup.SplashFlags

/**
 * Open so subclasses can override the hooks shouldDelaySplash, isAdBlocked, hasCustomSplashAd,
 * onAgreeDone, shouldSkipAd and getSplashPresenter; their defaults here return false or null, or
 * do nothing.
 */
open class BaseSplashAct : SecureActivity() {

    // View references
    private var loadingGroup: Group? = null
    private var errorGroup: Group? = null
    private var progressBar: AnimatedProgressBar? = null
    private var skipView: TextView? = null
    private var adContainer: FrameLayout? = null

    // State flags
    private var isFirstLaunch = false
    @Volatile
    private var isFirstTime = true
    /**
     * Set only after showAdIfAllowed has asked LifecycleHooks to load the overlay; until then
     * startAdFlow gets false as skipOverlay instead of isFirstTime.
     */
    private var isLoadingShown = false
    /**
     * onSplashComplete starts the ad flow only once this is true. It is set after the status wait
     * ends, or at once when permission is missing.
     */
    private var agreed = false
    /**
     * Makes loadSplashAd a one-shot call.
     */
    private var adRequested = false
    /**
     * Set by the overlay's onPause callback; onProgressComplete then leaves navigation to the
     * overlay callbacks.
     */
    private var loadingStarted = false
    /**
     * Marks that handleAgreement or the permission request has finished; the ad flow is started
     * from the coroutine only when this is true.
     */
    private var isReady = false
    @Volatile
    private var finishing = false

    // Timing
    private var startTime: Long = 0
    /**
     * Taken in handleAgreement; both status-wait events report their duration from it.
     */
    private var agreeTime: Long = 0
    /**
     * handleAgreement sets 5000 with a custom splash ad and the config interval otherwise.
     * startSplashTimer resets it to the config interval and animates for that plus 1000 ms, so an
     * interval of 3000 gives a 4000 ms bar.
     */
    private var timeoutMillis: Long = 18000L// 等待结果的阈值

    // Internal
    private var lifecycleCallbacks: ChannelReader? = null
    /**
     * Nothing in this class assigns it, so by default proceedToMain falls back to navigateToMain.
     */
    private var presenter: SplashPresenter? = null
    private var pageSource: String = StringDecoder.decode("")
    private val viewCache = mutableMapOf<Int, View>()
    @Volatile
    private var isFetching = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        hideSystemUi()
        lifecycleCallbacks = ChannelReader(this)
        // The flag is read before it is cleared, so only this launch sees true.
        isFirstLaunch = KvStore.companion.getBoolean(StringDecoder.decode(""), true)
        if (isFirstLaunch) {
            KvStore.companion.putBoolean(StringDecoder.decode(""), false)
        }
        // The layout must be set before bindViews looks up views.
        setContentView(R.layout.activity_splash)
        pageSource = StringDecoder.decode(if (ActivityStack.provider.getInstance().getBackEnabled()) "" else "")
        bindViews()
        // If the stored agreement does not pass the check, the dialog decides; otherwise
        // handleAgreement runs at once.
        if (!PrivacyState.cachedFreq.check()) {
            showPrivacyDialog()
        } else {
            handleAgreement(isFirstTry = true)
        }
    }

    private fun bindViews() {
        logEvent(StringDecoder.decode(""), null, null, null, null, null, null, null, pageSource)
        loadingGroup = findViewById(R.id.loadingGroup)
        errorGroup = findViewById(R.id.errorGroup)
        progressBar = findViewById(R.id.progressBar)
        skipView = findViewById(R.id.skip)
        adContainer = findViewById(R.id.adContainer)
        // While the progress runs, skipping ends it at once (onProgressComplete goes on); else it tries again.
        skipView?.setOnClickListener {
            if (progressBar?.animationState == 1) progressBar?.progressAnimator?.end() else onSplashComplete()
        }
    }

    /**
     * Called again from onWindowFocusChanged, so the fullscreen immersive flags come back after
     * another window took focus.
     */
    private fun hideSystemUi() {
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        window?.decorView?.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_IMMERSIVE
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }

    private fun showPrivacyDialog() {
        PrivacyDialog(this) { agreed ->
            if (agreed) {
                // The agreement is stored before handleAgreement runs, so the next launch skips
                // the dialog.
                PrivacyState.cachedFreq.update(true)
                handleAgreement(isFirstTry = false)
                EventReporter.reportLaunch()
                reportEvent(StringDecoder.decode(""))
            } else {
                reportEvent(StringDecoder.decode(""))
                ExitDialog(this, ConfigProvider(this)).show()
                logEvent(StringDecoder.decode(""))
            }
        }.show()
        // These two calls run as soon as the dialog is shown, before the user answers.
        EventReporter.reportExit()
        logEvent(StringDecoder.decode(""))
    }

    private fun handleAgreement(isFirstTry: Boolean = false) {
        SplashEvents.instance.notifyObservers(0)
        onAgreeDone()

        // Permission decides the branch below: with it the status is polled in the background;
        // without it the flow is settled at once.
        val hasPermission = ServiceLocator.instance.get(AccountState::class.java).hasPermission()
        agreeTime = System.currentTimeMillis()
        timeoutMillis = if (hasCustomSplashAd()) 5000L else AppConfig.instance.getIntervalMillis()

        if (isFirstLaunch) {
            logEvent(StringDecoder.decode(""), null, null, null, null, null, timeoutMillis)
        }

        if (hasPermission) {
            showAdIfAllowed()
            CoroutineScopeFactory.createScope(StringDecoder.decode("")).launch {
                var result = waitWPCloud(timeoutMillis)
                // waitWPCloud returns true when status 1 arrives, false when status 0 arrives or
                // permission is lost, and true when the time runs out with permission still held.
                isFirstTime = result
                if (isFirstTime && shouldSkipAd()) {
                    isFirstTime = false
                }
                val duration = System.currentTimeMillis() - agreeTime
                // SplashFlags.isLoaded is set only when waitWPCloud saw status 0 or 1, so this
                // event records a wait that ended by timeout or lost permission.
                if (SplashFlags.isLoaded != true) {
                    val source = StringDecoder.decode(if (isReady) "" else "")
                    trackEvent(
                        StringDecoder.decode(""), null, null, null, null, null, null, null, null,
                        source, StringDecoder.decode(""), null, null, null, duration
                    )
                }
                ServiceRegistry.instance.get(LifecycleHooks::class.java).onAdFailed()
                // Flags and the ad flow are touched on the main thread. The ad flow starts here
                // only if handleAgreement already marked the activity ready.
                withContext(Dispatchers.Main) {
                    agreed = true
                    if (!isFirstTime) {
                        KvStore.companion.putBoolean(StringDecoder.decode(""), true)
                        SplashEvents.instance.notifyObservers(1)
                    }
                    if (isReady) {
                        startAdFlow(if (isLoadingShown) isFirstTime else false)
                    }
                }
            }
        } else {
            KvStore.companion.putBoolean(StringDecoder.decode(""), true)
            trackEvent(
                StringDecoder.decode(""), null, null, null, null, null, null, null,
                StringDecoder.decode(""), null, StringDecoder.decode("")
            )
            // hasPermission is false in this branch, so isFirstTime becomes false.
            isFirstTime = hasPermission
            agreed = true
            SplashEvents.instance.notifyObservers(1)
        }

        // Unless the coroutine has already finished, isFirstTime still holds its initial true in
        // the permission branch, so permissions are requested mostly on the path without
        // permission.
        if (AppContext.isRequired() && !isFirstTime) {
            requestPermissions()
        } else {
            isReady = true
            onSplashComplete()
        }
    }

    /**
     * Reached from handleAgreement, the skip button and proceedOnce. It always restarts the splash
     * timer, but the ad flow starts only after agreement.
     */
    private fun onSplashComplete() {
        if (agreed) {
            startAdFlow()
        }
        startSplashTimer()
    }

    private fun startSplashTimer() {
        loadingGroup?.visibility = View.VISIBLE
        // Offline, the error group appears after 5000 ms via runDelayedUntilEvent tied to
        // ON_DESTROY, and the bar is stopped and reset. A tap on skip then calls onSplashComplete,
        // which tries again.
        if (!NetworkUtils.holder.isNetworkConnected(this)) {
            runDelayedUntilEvent(this, 5000L, Lifecycle.Event.ON_DESTROY) {
                errorGroup?.visibility = View.VISIBLE
            }
            // 停止动画
            progressBar?.apply {
                animationState = 0
                progress = 0
                progressAnimator?.cancel()
                progressAnimator = null
            }
            return
        } else {
            errorGroup?.visibility = View.GONE
        }
        // onStop measures from this stamp.
        lifecycleCallbacks?.startedAt = SystemClock.elapsedRealtime()
        logEvent(StringDecoder.decode(""))
        timeoutMillis = AppConfig.instance.getIntervalMillis()
        progressBar?.animateProgress(timeoutMillis + 1000) {
            onProgressComplete()
        }
    }

    /**
     * Runs when the animation ends. The check below ignores ends that came before the bar reached
     * 100.
     */
    private fun onProgressComplete() {
        val progress = progressBar?.progress ?: 0
        if (progress < 100) return
        progressBar?.apply {
            animationState = 0
            progressAnimator?.cancel()
            progressAnimator = null
        }
        // When the overlay has started loading, its own callbacks call proceedToMain.
        if (loadingStarted) return
        if (!adRequested) {
            loadSplashAd()
        }
        proceedToMain()
    }

    @Synchronized
    private fun proceedOnce() {
        if (finishing) return
        finishing = true
        onSplashComplete()
    }

    private fun proceedToMain() {
        if (getSplashPresenter() != null) {
            // A presenter, when a subclass supplies one, takes over navigation and is told whether
            // this is the first time.
            getSplashPresenter()?.present(isFirstTime)
        } else {
            navigateToMain()
        }
    }

    open fun getSplashPresenter(): SplashPresenter? {
        return presenter
    }

    fun navigateToMain() {
        // With back enabled the activity just closes, returning to whatever is below it, and no
        // event is tracked.
        if (ActivityStack.provider.getInstance().getBackEnabled()) {
            finish()
            return
        }
        if (!isFirstTime) {
            val elapsed = System.currentTimeMillis() - startTime
            val state = StringDecoder.decode(if (loadingStarted) "" else "")
            trackEvent(
                StringDecoder.decode(""), null, null, null, null, null, state, null, null, null,
                StringDecoder.decode(""), null, null, null, elapsed
            )
        }
        val intent = Intent().apply {
            val target = if (isFirstTime) {
                PasteSdk.instance.getPasteClass()
            } else {
                ServiceLocator.instance.get(TaskApi::class.java).getTaskClass()
            }
            component = ComponentName(packageName, target.name)
        }
        // If no activity resolves for the target, nothing starts and this activity stays open.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
            finish()
        }
    }

    private fun showAd(skipOverlay: Boolean = false) {
        // Offline calls never reach this point, because startAdFlow returns first.
        val status = ConfigManager.getStatus()
        var modeStatus = resolveAdState(status)//设置广告显示模式
        // Mode 3 with shouldDelaySplash true shows nothing, and the callbacks below are never
        // registered.
        if (modeStatus == 3) {
            if (shouldDelaySplash()) {
                return
            }
        }
        ServiceRegistry.instance.get(LifecycleHooks::class.java).showOverlay(
            modeStatus, skipOverlay, findViewCached(R.id.adContainer) as FrameLayout?,
            1, object : NoOpHooks() {
                // Both onAppCreate and onEvent end the splash through proceedToMain; onPause
                // instead marks loading as started and requests the splash ad.
                override fun onAppCreate() {
                    super.onAppCreate()
                    proceedToMain()
                }

                override fun onEvent(key: String?, value: String?) {
                    super.onEvent(key, value)
                    proceedToMain()
                }

                override fun onPause() {
                    super.onPause()
                    loadingStarted = true
                    loadSplashAd()
                }
            })
    }

    /**
     * Maps to a mode: on first launch status 0 gives 0 and any other status gives 3. Later, back
     * enabled gives 2, otherwise status 0 gives 1 and any other status gives 3.
     */
    private fun resolveAdState(status: Int): Int {
        return if (isFirstLaunch) {
            if (status == 0) 0 else 3
        } else {
            if (ActivityStack.provider.getInstance().getBackEnabled()) 2 else if (status == 0) 1 else 3
        }
    }

    private fun showAdIfAllowed() {
        // Because of this return, mode 2 never reaches loadOverlay from here.
        if (ActivityStack.provider.getInstance().getBackEnabled()) return
        val status = ConfigManager.getStatus()
        if (isAdBlocked(status)) return
        val adState = resolveAdState(status)
        if (adState == 3) {
            if (shouldDelaySplash()) {
                return
            }
        }
        isLoadingShown = true
        ServiceRegistry.instance.get(LifecycleHooks::class.java)
            .loadOverlay(
                adState,
                findViewCached(R.id.adContainer) as FrameLayout?,
                1
            )
    }

    /**
     * Polls the status every 500 ms until it is 0 or 1, giving up when the time runs out or
     * permission is lost. With 18000 ms and the status stuck at 2, the attempts begin after the
     * 26th poll (remaining 5000) and the wait ends after the 36th.
     */
    private suspend fun waitWPCloud(timeout: Long): Boolean {
        var keepWaiting = true
        withContext(Dispatchers.Default) {
            var remaining = timeout
            // keepWaiting is still true here, so a zero or negative timeout returns true without
            // polling.
            if (!keepWaiting || remaining <= 0) return@withContext

            keepWaiting = ServiceLocator.instance.get(AccountState::class.java).hasPermission()
            var status = ConfigManager.getStatus()
            while ((status == 0 || status == 1).not()) {
                delay(500)
                remaining -= 500
                if (remaining <= 5000) {
                    // Within the last 5000 ms, each poll tries to start the ad flow on the main
                    // thread while a custom splash ad exists and nothing is fetching.
                    if (!isFetching && hasCustomSplashAd()) {
                        withContext(Dispatchers.Main) {
                            if (isReady) {
                                startAdFlow(if (isLoadingShown) isFirstTime else false)
                            }
                        }
                    }
                }
                if (!keepWaiting || remaining <= 0) return@withContext
                keepWaiting = ServiceLocator.instance.get(AccountState::class.java).hasPermission()
                status = ConfigManager.getStatus()
            }
            // Past the loop, status is 0 or 1, and only 1 yields true.
            keepWaiting = status == 1
            SplashFlags.isLoaded = true
            val source = StringDecoder.decode(if (isReady) "" else "")
            trackEvent(
                StringDecoder.decode(""), null, null, null, null, null, status.toString(), null, null,
                source, StringDecoder.decode(""), null, null, null, System.currentTimeMillis() - agreeTime
            )
        }
        return keepWaiting
    }

    private fun loadSplashAd() {
        if (adRequested || isFirstTime || ActivityStack.provider.getInstance().getBackEnabled()) return
        // The flag is set before the TaskApi check, so one call uses up the attempt even when
        // nothing is preloaded.
        adRequested = true
        val taskApi = ServiceLocator.instance.get(TaskApi::class.java)
        if (taskApi.isEnabled() && taskApi.isCompleted()) {
            ServiceRegistry.instance.get(LifecycleHooks::class.java).hideOverlay()
            ServiceRegistry.instance.get(LifecycleHooks::class.java).preloadAd()
        }
    }

    private fun startAdFlow(skipOverlay: Boolean = false) {
        // The network check comes before isFetching is set, so an offline call can be repeated
        // later.
        if (!NetworkUtils.holder.isNetworkConnected(this)) return
        if (isFetching) return
        isFetching = true
        startTime = System.currentTimeMillis()
        showAd(skipOverlay)
        // The task overlay steps run only after the first time and when back is not enabled.
        if (!isFirstTime && !ActivityStack.provider.getInstance().getBackEnabled()) {
            val taskApi = ServiceLocator.instance.get(TaskApi::class.java)
            if (taskApi.isRunning()) {
                ServiceRegistry.instance.get(LifecycleHooks::class.java).onProgress(1)
                ServiceRegistry.instance.get(LifecycleHooks::class.java).hideAd()
            }
            if (taskApi.isEnabled() && !taskApi.isCompleted()) {
                ServiceRegistry.instance.get(LifecycleHooks::class.java).reloadAd()
                ServiceRegistry.instance.get(LifecycleHooks::class.java).onAdExpired()
            }
        }
    }

    open fun shouldDelaySplash(): Boolean {
        return false
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) hideSystemUi()
    }

    /**
     * An empty body here, with onKeyDown and onKeyUp consuming the back key, makes back do nothing
     * on this screen.
     */
    override fun onBackPressed() {
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) return true
        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) return true
        return super.onKeyUp(keyCode, event)
    }

    /**
     * The back-enabled state may have changed, so the page source is picked again.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        pageSource = StringDecoder.decode(if (ActivityStack.provider.getInstance().getBackEnabled()) "" else "")
    }

    open fun isAdBlocked(status: Int): Boolean = false

    open fun hasCustomSplashAd(): Boolean {
        return false
    }

    open fun onAgreeDone() {
    }

    open fun shouldSkipAd(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycleCallbacks?.let {
            // Any exception from the unregister call is swallowed, so the steps below still run.
            try {
                AppContext.getApplication().unregisterActivityLifecycleCallbacks(it)
            } catch (e: Exception) {
            }
        }
        (findViewCached(R.id.adContainer) as FrameLayout?)?.removeAllViews()
        // Resetting back-enabled means a later launch of this screen navigates normally instead of
        // just finishing.
        ActivityStack.provider.getInstance().setBackEnabled(false)
        ServiceRegistry.instance.get(LifecycleHooks::class.java).prepareResume()
    }

    override fun onPause() {
        super.onPause()
        progressBar?.let {
            // State 1 is a running animation, and pausing moves it to 2. onResume only resumes a
            // bar in state 2, so a stopped bar in state 0 stays stopped.
            if (it.animationState == 1) {
                it.animationState = 2
                it.progressAnimator?.pause()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        progressBar?.let {
            if (it.animationState == 2) {
                it.animationState = 1
                it.progressAnimator?.resume()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        val callbacks = lifecycleCallbacks ?: return
        val isFirst = KvStore.companion.getBoolean(StringDecoder.decode(""), true)
        val isBack = ActivityStack.provider.getInstance().getBackEnabled()
        // Logs only when startedAt is positive, which startSplashTimer sets. An offline start that
        // returned early logs nothing.
        if (callbacks.startedAt > 0) {
            val elapsed = SystemClock.elapsedRealtime() - callbacks.startedAt
            val launchType = StringDecoder.decode(if (isFirst) "" else if (isBack) "" else "")
            val sourceType = StringDecoder.decode(if (callbacks.source == 1) "" else "")
            logEvent(
                StringDecoder.decode(""), null, launchType, null, null, null, elapsed, null, sourceType
            )
        }
    }

    open fun findViewCached(id: Int): View? {
        // The non-local return skips getOrPut's insert, so a missing view is not cached and is
        // looked up again next time.
        return viewCache.getOrPut(id) {
            findViewById<View>(id) ?: return null
        }
    }

    private fun requestPermissions() {
        val permCache = PermissionCache.instance
        // A cached grant skips the dialog and goes straight on.
        if (permCache.isGranted()) {
            isReady = true
            proceedOnce()
            return
        }
        PermissionRequest.create(this).apply {
            // On SDK 28 and below, for the two manufacturers, one extra permission is requested
            // before storage.
            if (Build.VERSION.SDK_INT <= 28 && (isLegacyVendorA() || isLegacyVendorB())) {
                add(StringDecoder.decode(""))
                add(Permissions.PermissionGroups.STORAGE)
            } else {
                add(Permissions.PermissionGroups.STORAGE)
            }
            setCallback(object : PermissionCallback {
                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    // Only a grant is cached. A denial still lets the splash continue, but the
                    // request is made again on the next launch.
                    permCache.markGranted()
                    isReady = true
                    proceedOnce()
                }

                override fun onDenied(deniedPermanently: List<String>, forever: Boolean) {
                    isReady = true
                    proceedOnce()
                }
            })
        }.request()
    }

    fun isSpecialDevice(): Boolean {
        return Build.MANUFACTURER.lowercase() == StringDecoder.decode("") ||
                Build.MANUFACTURER.lowercase() == StringDecoder.decode("")
    }

    private fun isLegacyVendorA(): Boolean {
        return Build.MANUFACTURER.lowercase() == StringDecoder.decode("")
    }

    private fun isLegacyVendorB(): Boolean {
        return Build.MANUFACTURER.lowercase() == StringDecoder.decode("")
    }

    companion object {
        private val TAG = StringDecoder.decode("")
    }
}
