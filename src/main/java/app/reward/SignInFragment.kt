/*
 * Runs a sign-in and reward page: clicks open sign, withdraw and task-entry dialogs, and the page
 * shows the balance, withdraw progress, sign-day cells, an animated step count, coin-flight
 * animations and bouncing icons. onViewCreated builds the grid, coin views, bounce animators and
 * hourly countdown, then registers for EventBus events, which onDestroyView unregisters. onResume,
 * onVisible and onInvisible set the DelayedAction delay, and canResume decides whether later
 * foreground events may change it. The reward dialogs pass their results through Ref holders: one
 * callback fills them and another reads them. Coin flights start in calcFlyPositions, which stores
 * shared start and target coordinates and starts a Handler chain that flies the coin views one
 * after another, 100 ms apart.
 */
package app.reward

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Path
import android.graphics.PathMeasure
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import app.account.ui.AccountService
import app.hook.LifecycleHooks
import analytics.events.logEvent
import app.coin.money.MoneyActions
import app.coin.money.MoneyState
import app.paste.api.money.model.RewardType
import analytics.events.reportEvent
import app.paste.api.service.ServiceLocator
import app.paste.api.service.ServiceRegistry
import app.callback.DelayedAction
import app.coin.task.BoolHolder
import app.coin.task.TaskApi
import app.net.factory.ApiFactory
import com.app.core.livedata.ObserveUtil
import app.ui.base.LazyFragment
import app.core.common.base.guide.GuideBuilder
import app.core.common.base.guide.ReflectUtil
import app.sdk.common.task.DrawableIds
import app.sdk.common.task.LayoutIds
import app.sdk.common.task.StringIds
import app.storage.mmkv.KvStore
import cn.iwgang.countdownview.CountdownView
import com.airbnb.lottie.LottieAnimationView
import com.weldeza.bridge.coin.SignRelationTaskBean
import com.weldeza.bridge.coin.TaskInfoEntity
import com.weldeza.bridge.stepcounter.event.StepsCountRefreshedEvent
import java.math.BigDecimal
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the click listener for every tappable view it wires in onViewCreated, so onClick
 * dispatches on the view id.
 */
class SignInFragment : LazyFragment(), View.OnClickListener {

    /**
     * The view model is created lazily on first access, using a factory from ApiFactory built with
     * requireContext(), so it must not be touched before the fragment is attached.
     */
    val viewModel: TaskViewModel by viewModels {
        ApiFactory.INSTANCE.newLoader(requireContext())
    }

    // 自定义Handler用于逐个触发飞金币动画
    @SuppressLint("HandlerLeak")
    val animHandler = object : Handler() {
        // Each message carries the index of the next coin in obj. After flying that coin, the
        // handler reposts itself with index+1, so the chain ends once the index reaches
        // coinViews.size. With six coins that means six flights launched over about 500 ms.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // maxFrame serves here only as the message code, which tells the handler's own
            // messages apart from any others.
            if (msg.what == maxFrame) {
                var index = msg.obj as Int
                if (index < coinViews.size) {
                    // The coordinates are read from the fields when each message runs, so a new
                    // calcFlyPositions call during a chain moves the remaining coins of that chain
                    // too.
                    flyCoin(startX, startY, targetX, targetY, coinViews[index], false)
                    index++
                    // 延迟发送下一个金币的消息
                    val message = Message.obtain()
                    message.what = maxFrame
                    message.obj = index
                    sendMessageDelayed(message, 100)
                }
            }
        }
    }
    /**
     * Set by the first guide's listener while that guide is on screen and cleared when it is
     * dismissed.
     */
    var isGuide1Shown = false
    var isGuide2Shown = false
    var iconBounce1: AnimatorSet? = null
    var iconBounce2: AnimatorSet? = null
    var iconBounce3: AnimatorSet? = null
    var progressAnim: ObjectAnimator? = null
    val coinResIds = ArrayList<Int>()
    val coinViews = ArrayList<ImageView>()
    var gridNumViews: ArrayList<TextView?>? = null
    /**
     * False while the page is invisible; onFrontEvent then ignores foreground changes so the long
     * delay set by onInvisible is kept.
     */
    var canResume = true
    /**
     * Holds the first guide so that its dismiss component and click handler can close it.
     */
    var guideDialog: ReflectUtil? = null

    // 飞金币的起点与终点坐标
    var startX = 0F
    var startY = 0F
    var targetX = 0F
    var targetY = 0F
    /**
     * Only the most recently started coin-flight set is kept here, so onDestroy can cancel only
     * that one.
     */
    var flyAnim: AnimatorSet? = null
    @JvmField
    var taskInfoEntity: TaskInfoEntity? = null
    @JvmField
    var isWithdrawable = false
    /**
     * Updated by updateSignDayViews and compared in showSignDialog against the day picked in the
     * dialog.
     */
    var signedDays = 0
    val maxFrame = 99
    /**
     * Scratch buffer reused by every coin's path-update listener for the position from getPosTan;
     * all updates run on the main thread.
     */
    val pathPos = FloatArray(2)
    /**
     * One shared animator for the step count, running from 0 to 100 as a percentage of the
     * distance to the target; animateCountTo restarts it and replaces its listener on each call.
     */
    val countAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 100f)

    /**
     * Withdraw, red packet and coin bag icons open the withdraw dialog. The sign area opens the
     * sign dialog. The task entry and task animation log a click and open settings. The countdown
     * starts a task with argument 1.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            StringIds.iv_withdraw, StringIds.iv_red_packet, StringIds.iv_coin_bag -> showWithdrawDialog()
            StringIds.cl_sign -> showSignDialog()
            StringIds.cl_task_entry, StringIds.lav_task -> {
                logEvent("home_button_click")
                finishWithTransition()
            }

            StringIds.countdown_view -> ServiceLocator.instance.get(TaskApi::class.java).startTask(v!!.context, 1)

        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
    }

    /**
     * Unregistering here pairs with register in onViewCreated, so events are not delivered to a
     * fragment without a view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        // 页面销毁，移除Handler的所有未执行消息
        animHandler.removeCallbacksAndMessages(null)
    }


    /**
     * initContent runs first because it uses requireView() and adds the coin views to the root
     * container. Registration comes after the content exists, since event handlers update those
     * views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initContent()
        EventBus.getDefault().register(this)
        view.findViewById<ImageView>(StringIds.iv_withdraw)?.setOnClickListener(this)
        view.findViewById<ImageView>(StringIds.iv_red_packet)?.setOnClickListener(this)
        view.findViewById<ImageView>(StringIds.iv_coin_bag)?.setOnClickListener(this)
        view.findViewById<ConstraintLayout>(StringIds.cl_sign)?.setOnClickListener(this)
        view.findViewById<ConstraintLayout>(StringIds.cl_task_entry)?.setOnClickListener(this)
        view.findViewById<LottieAnimationView>(StringIds.lav_task)?.setOnClickListener(this)
        view.findViewById<CountdownView>(StringIds.countdown_view)?.setOnClickListener(this)
        ObserveUtil.observe(this, viewModel.taskInfo, TaskInfoHandler(this))
    }

    /**
     * Each resume resets the delay to 30000, refreshes task info and reports whether the user is
     * new. rewardFlag stays 1 unless sign-in is disabled and the task center also reports not OK.
     * Existing users run the tracking action at once; new users first get RewardDialog2, whose
     * callbacks wrap the same action.
     */
    override fun onResume() {
        super.onResume()
        canResume = true
        ServiceLocator.instance.get(DelayedAction::class.java).setDelay(30000L)
        animateCountTo(ServiceLocator.instance.get(DelayedAction::class.java).getDelay())
        viewModel.refreshTaskInfo()
        val isNewer = if (ServiceLocator.instance.get(TaskApi::class.java).isNewUser()) 1 else 0
        var rewardFlag = 1
        if (!ServiceLocator.instance.get(TaskApi::class.java).isSignEnabled() &&
            !ServiceLocator.instance.get(TaskApi::class.java).isTaskCenterOK()
        ) {
            rewardFlag = 0
        }
        reportEvent("new_user_reward", if (ServiceLocator.instance.get(TaskApi::class.java).isNewUser()) "new" else "not_new")
        NewUserRewardConfig.rewardFlag = rewardFlag
        val trackingAction = SignTrackingAction(this, isNewer, rewardFlag)
        if (isNewer == 0) {
            trackingAction.invoke()
        } else {
            // 新用户先弹出签到弹窗
            val withdrawType = Ref.DoubleRef()
            val withdrawTitle = Ref.ObjectRef<String>()
            withdrawTitle.element = ""
            val hostActivity = getHostActivity()
            val function = RefPairSetter(withdrawType, withdrawTitle)
            val signTaskAction = SignInTask(this, withdrawType, withdrawTitle)
            val function3 = NullableCallbackAction(trackingAction)
            val fragmentFactory = NewComerSignCallback(function, hostActivity, signTaskAction, function3)
            RewardDialog2(hostActivity, function3, fragmentFactory).show()
        }
    }

    // 已签到的格子文字改为“已领取”
    fun updateSignDayViews(day: Int) {
        signedDays = day
        val fin = if (day == 7) 6 else day
        for (i in 0 until fin) {
            gridNumViews?.get(i)?.text = "已领取"
        }
        // 如果连续签到七天，更换背景
        if (day == 7) {
            view?.findViewById<ConstraintLayout>(StringIds.cl_sign_grid)?.background =
                ContextCompat.getDrawable(getHostActivity() as Context, DrawableIds.bg_sign_grid_complete)
        }
    }

    /**
     * Order matters: index i is the cell for day i+1, four cells in the first row and two in the
     * second.
     */
    fun initGridNumViews() {
        gridNumViews = arrayListOf(
            requireView().findViewById<TextView>(StringIds.tv_grid_num1),
            requireView().findViewById<TextView>(StringIds.tv_grid_num2),
            requireView().findViewById<TextView>(StringIds.tv_grid_num3),
            requireView().findViewById<TextView>(StringIds.tv_grid_num4),
            requireView().findViewById<TextView>(StringIds.tv_grid_line2_num1),
            requireView().findViewById<TextView>(StringIds.tv_grid_line2_num2),
        )
    }

    /**
     * Cancels the three looping bounce animators and the last coin flight, then nulls them. The
     * bounce animators repeat forever, so without cancelling they would keep running against the
     * views.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 停止计时器
        view?.findViewById<CountdownView>(StringIds.countdown_view)?.stop()
        ServiceLocator.instance.get(MoneyActions::class.java).destroy()
        ServiceLocator.instance.get(MoneyActions::class.java).destroy()
        ServiceLocator.instance.get(MoneyActions::class.java).destroy()
        ServiceLocator.instance.get(MoneyActions::class.java).destroy()
        // 停止并清空全部动画
        iconBounce1?.apply { cancel() }
        iconBounce1 = null
        iconBounce2?.apply { cancel() }
        iconBounce2 = null
        iconBounce3?.apply { cancel() }
        iconBounce3 = null
        flyAnim?.cancel()
        flyAnim = null
        ServiceRegistry.instance.get(LifecycleHooks::class.java).releaseAll()
    }

    /**
     * Leaving the page raises the delay to 1800000 and sets canResume to false, so that
     * onFrontEvent does not lower the delay again while the page is hidden.
     */
    override fun onInvisible() {
        super.onInvisible()
        canResume = false
        ServiceLocator.instance.get(DelayedAction::class.java).setDelay(1800000L)
    }

    /**
     * Clearing both lists first keeps them at six entries if this runs again.
     */
    fun initContent() {
        // 初始化Grid文字内容
        initGridNumViews()
        initBounceAnimators()

        coinResIds.clear()
        coinViews.clear()
        // Six identical coin drawables, one per coin view; the coin count in animHandler comes
        // from this loop.
        for (i in 0..5) {
            coinResIds.add(DrawableIds.ic_coin)
        }
        // 预先创建金币 ImageView
        for (i in coinResIds.indices) {
            // Each coin view is added hidden at 100 by 150 with no constraints, so it sits at the
            // container origin; flyCoin positions it purely through translationX and translationY.
            val imageView = ImageView(getContext())
            imageView.setImageResource(coinResIds[i])
            imageView.visibility = View.GONE
            coinViews.add(imageView)
            // 需要把金币 View 添加到父容器中才能显示
            val layoutParams = ViewGroup.LayoutParams(100, 150)
            requireView().findViewById<ConstraintLayout>(StringIds.cl_root)!!.addView(imageView, layoutParams)
        }

        // 距离下一个整点的剩余毫秒数
        val millisecond = 3600000L - System.currentTimeMillis() % 3600000L
        // On finishing, the countdown recomputes the time to the next hour boundary and restarts,
        // so it keeps cycling hour by hour.
        view?.findViewById<CountdownView>(StringIds.countdown_view)?.setOnCountdownEndListener {
            // 计时器结束，重新开始计时器
            val time = 3600000L - System.currentTimeMillis() % 3600000L
            view?.findViewById<CountdownView>(StringIds.countdown_view)?.start(time)
        }
        // 开始计时器
        view?.findViewById<CountdownView>(StringIds.countdown_view)?.start(millisecond)
    }

    // 创建三个循环动画，赋值给成员变量方便销毁
    fun initBounceAnimators() {
        val view1 = view?.findViewById<ImageView>(StringIds.iv_withdraw)
        if (view1 != null) {
            iconBounce1 = createBounceAnimator(view1)
        }
        val view2 = view?.findViewById<ImageView>(StringIds.iv_red_packet)
        if (null != view2) {
            iconBounce2 = createBounceAnimator(view2)
        }
        val view3 = view?.findViewById<ImageView>(StringIds.iv_coin_bag)
        if (view3 != null) {
            iconBounce3 = createBounceAnimator(view3)
        }

        // 确保View测量完成后再启动动画
        view?.findViewById<ConstraintLayout>(StringIds.cl_sign_grid)?.post {
            iconBounce1?.start()
            iconBounce2?.start()
            iconBounce3?.start()
        }
    }

    /**
     * Text comes from MoneyState's static accessors, not from an event payload. The indicator
     * moves to progress percent of the bar's measured width; for example, 40% of a 500 px bar is
     * 200 px. Before the first layout the measured width is 0, so the indicator stays at 0.
     */
    fun refreshBalance() {
        view?.findViewById<TextView>(StringIds.tv_coin_balance)?.text = "余额:${MoneyState.coinBalance()} 金币"
        view?.findViewById<TextView>(StringIds.tv_cash)?.text = "${MoneyState.cashBalance()} 元"
        val progress = MoneyState.withdrawProgress()
        view?.findViewById<ProgressBar>(StringIds.pb_withdraw)?.progress = progress
        val popWidth = requireView().findViewById<ProgressBar>(StringIds.pb_withdraw)!!.measuredWidth
        val length: Float = progress.toFloat() * popWidth / 100
        // Cancelling the previous animator keeps two translations from fighting over the indicator
        // when updates arrive quickly.
        progressAnim?.cancel()
        view?.findViewById<TextView>(StringIds.tv_withdraw_progress)?.text = "提现:$progress%"
        val indicator = view?.findViewById<FrameLayout>(StringIds.fl_progress_indicator)
        if (indicator != null) {
            // With a single value, ObjectAnimator animates from the indicator's current
            // translationX to the new length.
            progressAnim = ObjectAnimator.ofFloat(indicator, "translationX", length)
            progressAnim?.start()
        }
    }

    // 使用属性动画，一次性展示金币沿曲线飞行
    fun flyCoin(
        startX: Float,
        startY: Float,
        endX: Float,
        endY: Float,
        imageView: ImageView?,
        isHori: Boolean,
    ) {
        imageView ?: return
        imageView.visibility = View.VISIBLE
        val path = Path()
        path.moveTo(startX, startY)
        val randomX: Float = if (isHori) {
            (startX + endX)
        } else {
            (startX + endX) / 2
        }
        val randomY: Float = if (isHori) {
            (startY + endY - 50) / 2
        } else {
            startY
        }
        path.quadTo(randomX, randomY, endX, endY)
        val mPathMeasure = PathMeasure(path, false)
        val pathLength = mPathMeasure.length
        val valueAnimator = ValueAnimator.ofFloat(0f, pathLength)
        // 动画持续时间
        valueAnimator.duration = 700
        valueAnimator.interpolator = LinearInterpolator()
        val scaleX = ObjectAnimator.ofFloat(imageView, "scaleY", 0.4f, 1f, 0f)
        scaleX.duration = 900
        val scaleY = ObjectAnimator.ofFloat(imageView, "scaleX", 0.4f, 1f, 0f)
        scaleY.duration = 900

        // Starting a new set replaces the field without cancelling the previous set, so earlier
        // coins finish on their own.
        flyAnim = AnimatorSet()
        val animatorSet = flyAnim
        val play = animatorSet!!.play(scaleY)
        play.with(scaleX).with(valueAnimator)
        flyAnim?.start()

        // 沿路径移动金币
        valueAnimator.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            // 根据坐标计算当前金币的位置
            mPathMeasure.getPosTan(value, pathPos, null)
            imageView.translationX = pathPos[0]
            imageView.translationY = pathPos[1]

            imageView.alpha = 1f - animation.animatedFraction
        }
        // 最后隐藏 View
        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            // The view is hidden when the path animation ends, even though the scale animators run
            // 200 ms longer.
            override fun onAnimationEnd(animation: Animator) {
                imageView.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    /**
     * Returns without animating if any of the three views is null. Window coordinates minus the
     * container's window coordinates give positions relative to the container, which is what
     * translation uses for the coin views. For example, a source at window x 200, width 80, in a
     * container at x 0 gives startX = 200 + 40 - 110 = 130.
     */
    fun calcFlyPositions(
        targetTv: View?,
        thunderView: View?,
        container: ViewGroup?,
    ) {
        targetTv ?: return
        thunderView ?: return
        container ?: return
        val startLoc = IntArray(2)
        targetTv.getLocationInWindow(startLoc)
        val endLoc = IntArray(2)
        thunderView.getLocationInWindow(endLoc)
        val containerLoc = IntArray(2)
        container.getLocationInWindow(containerLoc)
        startX = (startLoc[0] - containerLoc[0] + targetTv.width / 2 - 110).toFloat()
        startY = (startLoc[1] - containerLoc[1] + targetTv.height / 2 - 120).toFloat()
        targetX = (endLoc[0] - containerLoc[0] + thunderView.width / 2 - 50).toFloat()
        targetY = (endLoc[1] - containerLoc[1] + thunderView.height / 2 - 75).toFloat()

        // Index 0 in obj starts the handler chain at the first coin view.
        val message = Message.obtain()
        message.what = maxFrame
        message.obj = 0
        animHandler.sendMessage(message)
    }

    /**
     * The dialog callback stores the amount, title and chosen day in Ref holders; function1 reads
     * them once the result is shown. A day later than signedDays opens the "task_7days" task with
     * a per-day callback; any other day opens "task_for_others". For example, with signedDays 2,
     * picking day 3 takes the first path. The check reads signedDays when function1 runs, not the
     * signDays snapshot passed to the dialog.
     */
    fun showSignDialog() {
        logEvent("home_7sign_click")
        val withdrawType = Ref.DoubleRef()
        val withdrawTitle = Ref.ObjectRef<String>()
        withdrawTitle.element = ""
        val selectedDay = Ref.IntRef()
        ServiceRegistry.instance.get(LifecycleHooks::class.java).onKeyDown()
        val hostActivity = getHostActivity()
        val signDays = signedDays
        val isEligible = isWithdrawable
        // 记录弹窗返回的奖励数据
        val signAction = { amount: Double, r: String, day: Int ->
            withdrawType.element = amount
            withdrawTitle.element = r
            selectedDay.element = day
        }
        val function1 = {
            reportEvent("home_redpkg_result_show")
            if (selectedDay.element > signedDays) {
                ServiceLocator.instance.get(MoneyActions::class.java)
                    .openTask("task_7days", withdrawType.element, withdrawTitle.element, SignDayRewardAction(this, selectedDay))
            } else {
                ServiceLocator.instance.get(MoneyActions::class.java)
                    .openTask("task_for_others", withdrawType.element, withdrawTitle.element, SignRewardCallback.INSTANCE)
            }
        }
        RewardTypeDialog(hostActivity, signDays, isEligible, RewardOkAction(signAction, hostActivity, function1)).show()
    }

    /**
     * Opens settings through AccountService, then turns off the window transition when the context
     * is an Activity; it does not finish the fragment or activity.
     */
    fun finishWithTransition() {
        ServiceLocator.instance.get(AccountService::class.java).openSettings(getHostActivity())
        (getContext() as? Activity)?.apply {
            overridePendingTransition(0, 0)
        }
    }

    override fun getLayoutId(): Int = LayoutIds.fragment_sign_in

    /** A view of this page by id, kept in the view cache until the view is destroyed. */
    fun findViewCached(id: Int): View? =
        lazyViewCache[id] ?: view?.findViewById<View>(id)?.also { lazyViewCache[id] = it }


    /**
     * easeUp runs once from 0 to 10 to 0, then easeDown swings 0 to -10 to 0 and repeats forever
     * in reverse. The set's 1500 ms duration applies to each child. Because easeDown never ends,
     * the set runs until it is cancelled.
     */
    fun createBounceAnimator(view: View): AnimatorSet {
        val set = AnimatorSet()
        val easeUp = ObjectAnimator.ofFloat(view, "translationY", 0f, 10f, 0f)
        val easeDown = ObjectAnimator.ofFloat(view, "translationY", 0f, -10f, 0f)
        easeDown.repeatMode = ValueAnimator.REVERSE
        easeDown.repeatCount = ValueAnimator.INFINITE
        set.duration = 1500
        set.playSequentially(easeUp, easeDown)
        return set
    }

    /**
     * Same Ref pattern as showSignDialog: animCallback records the amount and title, and onSubmit
     * opens "task_for_others" with them. onClose shows the withdraw tip only when TaskApi enables
     * it and SignGuideState does not suppress dialogs. onPlayAnim flies coins from the red packet
     * animation to the balance text.
     */
    fun showWithdrawDialog() {
        logEvent("withdraw_redpkg_click")
        val withdrawType = Ref.DoubleRef()
        val withdrawTitle = Ref.ObjectRef<String>()
        withdrawTitle.element = ""
        val activity = getHostActivity()
        val type = RewardType.HOME_POP
        val onClose = {
            if (ServiceLocator.instance.get(TaskApi::class.java).isWithdrawTipEnabled() && !SignGuideState.isDialogSuppressed()) {
                WithdrawTipDialog(getHostActivity(), null).show()
            }
        }
        val animCallback = { amount: Double, r: String ->
            withdrawType.element = amount
            withdrawTitle.element = r
        }
        val onSubmit = {
            ServiceLocator.instance.get(MoneyActions::class.java)
                .openTask("task_for_others", withdrawType.element, withdrawTitle.element, SignRewardHandler.INSTANCE)
        }
        // 红包打开后展示飞金币动画
        val onPlayAnim = {
            calcFlyPositions(
                view?.findViewById<LottieAnimationView>(StringIds.lav_red_packet),
                view?.findViewById<TextView>(StringIds.tv_coin_balance),
                view?.findViewById<ConstraintLayout>(StringIds.cl_root)
            )
        }
        RedPacketDialog(activity, type, onClose, RedPacketDialogAction(animCallback, activity, type, onClose, onSubmit, onPlayAnim), false).show()
    }

    // ====================================  第一个引导 ====================================

    fun showFirstGuide() {
        // The stored flag is written in onShown, so the first guide appears at most once per
        // stored state. After that, the call goes straight to the second guide unless
        // SignGuideState reports it done.
        if (KvStore.companion.getBoolean("h_i_s_n_g_1", false)) {
            // 已显示过引导1，若引导2也已显示则不再显示
            if (SignGuideState.isSecondGuideDone()) return
            showSecondGuide()  // 显示引导2
            return
        }
        // 获取目标控件
        val targetView = view?.findViewById<ImageView>(StringIds.iv_withdraw) ?: return

        // 配置引导参数
        val builder = GuideBuilder().apply {
            setTarget(targetView)
            setDuration(200)
            setPadding(20)
            setOutsideCancel(false)

            setListener(object : GuideBuilder.Listener {
                override fun onDismiss() {
                    isGuide1Shown = false
                    showSecondGuide()
                }

                override fun onShown() {
                    // 引导显示时，标记为已显示并保存
                    isGuide1Shown = true
                    reportEvent("home_guide1_show")
                    KvStore.companion.putBoolean("h_i_s_n_g_1", true)
                }
            })
            addComponent(DismissAction().apply {
                callback = {
                    isGuide1Shown = false
                    showSecondGuide()
                    guideDialog?.dismiss()
                }
            })
        }

        // 构建并显示引导
        val builder2 = builder.build()
        guideDialog = builder2
        guideDialog?.setOnDualClick { v1, v2 -> handleGuide1Click(v1, v2) }
        guideDialog?.setOnDismiss { trackGuideBsShow() }
        (activity as? FragmentActivity)?.let {
            guideDialog?.show(it)
        }
    }

    fun trackGuideBsShow() {
        logEvent("home_guide1_bs_show")
    }

    /**
     * A non-null first view opens the withdraw dialog; otherwise a non-null second view only logs.
     * Both paths dismiss the guide, and if both views are null nothing happens.
     */
    fun handleGuide1Click(v1: View?, v2: View?) {
        if (v1 != null) {
            showWithdrawDialog()
            guideDialog?.dismiss()
        } else if (v2 != null) {
            logEvent("home_guide1_know_show")
            logEvent("home_guide1_know_show")
            guideDialog?.dismiss()
        }
    }

    // ====================================  第二个引导 ====================================

    fun showSecondGuide() {
        if (SignGuideState.isSecondGuideDone()) return

        // 获取目标控件
        val targetView = view?.findViewById<LottieAnimationView>(StringIds.lav_task) ?: return

        // 配置引导参数
        val builder = GuideBuilder().apply {
            setTarget(targetView)
            setDuration(200)
            setPadding(20)
            setOutsideCancel(false)

            setListener(object : GuideBuilder.Listener {

                override fun onDismiss() {
                    isGuide2Shown = false
                }

                override fun onShown() {
                    isGuide2Shown = true
                    reportEvent("home_guide2_show")

                    KvStore.companion.putBoolean("h_i_s_n_g_12", true)
                }
            })
            addComponent(GuideArrowStyle())
        }

        // 构建并显示引导
        val builder2 = builder.build()
        builder2.setOnDualClick { v1, v2 -> handleGuide2Click(builder2, v1, v2) }
        (activity as? FragmentActivity)?.let {
            logEvent("home_guide2_know_show")
            builder2.show(it)
        }
    }

    /**
     * The first view opens settings and then dismisses. The second view alone only dismisses. If
     * both are null, the method returns and the guide stays.
     */
    fun handleGuide2Click(builder2: ReflectUtil, v1: View?, v2: View?) {
        if (v1 != null) {
            finishWithTransition()
        } else if (v2 == null) {
            return
        }
        builder2.dismiss()
    }

    // ====================================  签到结果弹窗 ====================================

    fun showSignResult(source: Int, rewardValue: Int, onFinish: (() -> Unit)?) {
        if (rewardValue == 0) {
            SignGuideState.recordSignResult()
            if (!SignGuideState.isBlocked()) {
                SignGuideState.markBlocked()
            }
            onFinish?.invoke()
            return
        }
        val withdrawType = Ref.DoubleRef()
        val withdrawTitle = Ref.ObjectRef<String>()
        withdrawTitle.element = ""
        if (!SignGuideState.isBlocked()) {
            val hostActivity = getHostActivity()
            val signCallback = ResultCapture(withdrawType, withdrawTitle)
            val launcherAction = SignInTask(this, withdrawType, withdrawTitle)
            val dialogAction = DialogSetupAction(this, onFinish)
            SignInDialog(hostActivity, rewardValue, dialogAction, SignInLauncher(signCallback, hostActivity, launcherAction, dialogAction)).show()
        } else {
            val hostActivity = getHostActivity()
            val resultCapture = RefPairSetter(withdrawType, withdrawTitle)
            val signAction = SignInTask(this, withdrawType, withdrawTitle)
            val rewardAction = DialogSetupAction(this, onFinish)
            SignInDialog(hostActivity, rewardValue, rewardAction, SignInCallback(resultCapture, hostActivity, signAction, rewardAction)).show()
        }
    }

    // 监听Fragment显示（滑动切换时调用）
    override fun onVisible() {
        super.onVisible()
        canResume = true
        ServiceLocator.instance.get(DelayedAction::class.java).setDelay(30000L)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFrontEvent(frontEvent: BoolHolder) {
        if (!canResume) return
        ServiceLocator.instance.get(DelayedAction::class.java).setDelay(if (frontEvent.flag) 30000L else 1800000L)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStepsCountRefreshedEvent(eventCount: StepsCountRefreshedEvent) {
        animateCountTo(ServiceLocator.instance.get(DelayedAction::class.java).getDelay())
    }

    /**
     * 步数数字滚动动画
     */
    fun animateCountTo(i: Int) {

        val currentCount = try {
            view?.findViewById<TextView>(StringIds.tv_step_count)?.text.toString().toIntOrNull() ?: -1
        } catch (e: Exception) {
            -1
        }

        if (currentCount == -1) return

        // 如果当前显示的数字和目标数字一样，不用动画
        if (currentCount == i) return
        val offset = i - currentCount
        // 目标数字不大于当前数字时不处理
        if (offset <= 0) {
            return
        }

        // 如果当前数字+1后和目标一样，直接设置
        if ((currentCount + 1) == i) {
            view?.findViewById<TextView>(StringIds.tv_step_count)?.text = i.toString()
            return
        }

        // Removing earlier listeners keeps stacked listeners from earlier calls from writing
        // competing numbers.
        countAnimator.removeAllUpdateListeners()
        countAnimator.duration = 2700
        countAnimator.start()
        countAnimator.addUpdateListener {
            val animatedValue = it.animatedValue as Float
            val animatedPercent = animatedValue / 100
            val animatedValue1 = (animatedPercent * offset).toInt()
            view?.findViewById<TextView>(StringIds.tv_step_count)?.text = (currentCount + animatedValue1).toString()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserDataUpdate(userData: MoneyState) {
        // compareTo ignores scale, so a balance of 50.00 matches where equals would not. Only an
        // exact 50 writes the two stored keys; every event refreshes the balance views.
        if (userData.balance.compareTo(BigDecimal.valueOf(50)) == 0) {
            KvStore.companion.putBoolean("h_p_d_s", false)
            KvStore.companion.putInt("h_p_w_k", userData.balance.toInt())
        }
        refreshBalance()
    }

    // ====================================  红包确定 ====================================
    fun bindSignTask(signTask: SignRelationTaskBean?) {
        SignGuideState.activate()
        val reward = signTask?.promotion?.incentContents?.getOrNull(0)?.value ?: 0
        ServiceLocator.instance.get(MoneyActions::class.java).setSignValue(reward)
        // 捕获坐标展示动画
        calcFlyPositions(
            view?.findViewById<LottieAnimationView>(StringIds.lav_red_packet),
            view?.findViewById<TextView>(StringIds.tv_coin_balance),
            view?.findViewById<ConstraintLayout>(StringIds.cl_root)
        )
    }
}
