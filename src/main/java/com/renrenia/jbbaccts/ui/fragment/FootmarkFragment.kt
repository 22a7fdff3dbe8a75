/*
 * Runs a step-goal screen: the user picks a step target, and the fragment starts and binds
 * StepService to count toward it, showing the count as progress and text. The target comes from
 * the "steps" argument or the wheel dialog, and sets both the progress bar max and the
 * "count/target" text. The service's listener updates them and stops the service once the count
 * equals the target. startStepService stores a row for today in the Room database, then reruns
 * updateMedal. updateMedal rewrites medalSlots in place, the same list the grid adapter holds, so
 * notifyDataSetChanged shows newly unlocked medals.
 */
package com.renrenia.jbbaccts.ui.fragment

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.didiglobal.booster.instrument.ShadowToast
import com.renrenia.jbbaccts.ui.activity.HotWordActivity
import com.renrenia.jbbaccts.ui.activity.NearByMedalActivity
import com.renrenia.jbbaccts.ui.activity.TimekeeperActivity
import com.renrenia.jbbaccts.ui.service.StepService

import kotlinx.coroutines.launch

import app.recycler.ChannelReader
import app.ui.layout.GridSpacingItemDecoration
import app.ui.layout.ScalePageTransformer
import app.resourceids.ResourceIdsOne
import app.resourceids.ResourceIdsTwo
import app.resourceids.ResourceIdsSix
import app.resourceids.ResourceIdsEight
import binding.ResultsScrollBinding
import binding.PagerBinding
import binding.StepWheelBinding
import app.data.store.PrefsHelper
import app.data.store.room.DatabaseHolder
import app.data.store.room.Step
import app.permission.DisplayUtil
import app.permission.PermissionHelper
import unnamed.ImageSceneAdapter

class FootmarkFragment : Fragment() {


    /**
     * Set when the binding connects and cleared by stopStepService.
     */
    var stepService: StepService? = null
    /**
     * Valid only between onCreateView and onDestroyView. The binding getter throws through !!
     * outside that window, so callbacks that may outlive the view read _binding with safe calls.
     */
    private var _binding: ResultsScrollBinding? = null
    private val binding get() = _binding!!
    /**
     * Built over medalSlots itself, so in-place changes to that list appear after
     * notifyDataSetChanged.
     */
    var adapter: ChannelReader? = null
    /**
     * Chooses between the restart and start toast texts in showStatusToast.
     */
    private var isServiceRunning = false
    /**
     * Target as a string. Every numeric use calls toInt, so it must hold an integer in decimal
     * form.
     */
    private var steps: String? = null
    private var permissionHelper: PermissionHelper? = null

    /**
     * Holds bindService's result. stopStepService only unbinds and stops the service when this is
     * true.
     */
    private var serviceBound = false
    /**
     * Kept so stopService gets the same intent the service was started with.
     */
    private var serviceIntent: Intent? = null
    /**
     * Six locked placeholders. updateMedal overwrites the leading entries in place as more records
     * are stored.
     */
    private var medalSlots = mutableListOf(
        ResourceIdsSix.medal_locked_1, ResourceIdsSix.medal_locked_2, ResourceIdsSix.medal_locked_3,
        ResourceIdsSix.medal_locked_4, ResourceIdsSix.medal_locked_5,
        ResourceIdsSix.medal_locked_6
    )
    /**
     * Copied whole into medalSlots at the top unlock tier.
     */
    private var fullMedalIcons = mutableListOf(
        ResourceIdsSix.medal_1, ResourceIdsSix.medal_2, ResourceIdsSix.medal_3,
        ResourceIdsSix.medal_4, ResourceIdsSix.medal_5, ResourceIdsSix.medal_6
    )
    /**
     * Five scene images for the medal pager. Page positions are taken modulo this size.
     */
    private val medalIcons =
        listOf(ResourceIdsSix.scene_1, ResourceIdsSix.scene_2, ResourceIdsSix.scene_3, ResourceIdsSix.scene_4, ResourceIdsSix.scene_5)
    /**
     * If the binder is not a StepService.LocalBinder, stepService stays null and no listener is
     * set.
     */
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            stepService = (service as? StepService.LocalBinder)?.getService()
            stepService?.setOnStepChangedListener { steps ->
                if (steps == this@FootmarkFragment.steps?.toInt()) {
                    stopStepService()
                }
                _binding?.stepProgress?.progress = steps
                _binding?.stepText?.text = "$steps/${this@FootmarkFragment.steps}"
            }
        }

        // Nothing is reset here, so stepService keeps its reference until stopStepService clears
        // it.
        override fun onServiceDisconnected(name: ComponentName) {}
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ResultsScrollBinding.inflate(inflater, container, false)
        context?.let { context ->
            // Leave room for the status bar, falling back to 28dp when its height is unknown
            val statusBarHeightId =
                context.resources.getIdentifier("status_bar_height", "dimen", "android")
            // getIdentifier returns 0 when the dimension is absent. That case and any lookup
            // failure both give 0, which selects the 28dp default below.
            val statusBarHeight = if (statusBarHeightId > 0) {
                try {
                    context.resources.getDimensionPixelSize(statusBarHeightId)
                } catch (e: Throwable) {
                    0
                }
            } else {
                0
            }
            // Converts dp to pixels with +0.5 rounding, using the system display density. At
            // density 3.0, 28 * 3 + 0.5 = 84.5 becomes 84 px.
            val defaultPaddingTop = (28 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            val defaultPaddingBottom = (20 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            binding.topBar.setPadding(
                0,
                if (statusBarHeight != 0) statusBarHeight else defaultPaddingTop,
                0,
                defaultPaddingBottom
            )
        }

        // Three columns. The same span count goes to the decoration, with 3dp and 6dp converted to
        // pixels the same way as above.
        val spanCnt = 3
        val layoutManager = GridLayoutManager(context, spanCnt)
        binding.medalList.addItemDecoration(
            GridSpacingItemDecoration(
                spanCnt,
                (3 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                (6 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                0
            )
        )
        binding.medalList.layoutManager = layoutManager
        binding.medalList.setHasFixedSize(true)
        adapter = ChannelReader(medalSlots)
        binding.medalList.adapter = adapter

        // Example: an argument of "8000" gives the text "0/8000" and a progress max of 8000. With
        // no argument, the target stays null until the wheel dialog sets one.
        arguments?.let {
            steps = it.getString(ARG_STEPS)
            if (steps != null) {
                binding.stepText.text = "0/$steps"
                binding.stepProgress.max = steps!!.toInt()
            }
        }

        // Loads unlock state from the database within the fragment's lifecycle, then redraws the
        // grid from the updated medalSlots.
        lifecycleScope.launch {
            updateMedal()
            adapter?.notifyDataSetChanged()
        }

        binding.medalImage.setOnClickListener {
            showMedalPager()
        }
        binding.changeMedal.setOnClickListener {
            showMedalPager()
        }
        binding.hotWord.setOnClickListener {
            val intent = Intent(context, HotWordActivity::class.java)
            intent.putExtra("type", "0")
            startActivity(intent)
        }

        binding.timekeeper.setOnClickListener {
            val intent = Intent(context, TimekeeperActivity::class.java)
            startActivity(intent)
        }
        // Without a target the user must pick one first. With a target, permission handling leads
        // to showStatusToast, which starts the service.
        binding.startCount.setOnClickListener {
            if (steps != null) {
                requestActivityPermission()
            } else {
                showStepCountDialog()
            }
        }
        binding.setTarget.setOnClickListener {
            showStepCountDialog()
        }
        binding.nearbyMedal.setOnClickListener {
            val intent = Intent(context, NearByMedalActivity::class.java)
            startActivity(intent)
        }
        binding.timekeeper.setOnClickListener {
            val intent = Intent(context, TimekeeperActivity::class.java)
            startActivity(intent)
        }
        // The pager opens on every view creation until the "first" preference holds "Sense".
        // showMedalPager writes that value when it shows the dialog.
        if("Sense" != PrefsHelper.getString2(context, "first")) {
            showMedalPager()
        }
        return binding.root
    }

    /**
     * Stops and unbinds the service when the fragment itself is destroyed, not merely when its
     * view is.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopStepService()
    }

    /**
     * Drops view references. The service listener reads _binding with safe calls, so updates after
     * this point are skipped.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards to the helper made in requestActivityPermission. The helper is null below
        // Android Q or before any request, and then nothing is forwarded.
        permissionHelper?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * A consent dialog appears on every view creation. Its positive button requests the
     * permission, and its negative button only dismisses.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        context?.let {
            AlertDialog.Builder(it)
                .setMessage("\u4e3a\u4e86\u66f4\u7cbe\u51c6\u7684\u7edf\u8ba1\u60a8\u7684\u6b65\u6570\uff0c\u6211\u4eec\u5c06\u7533\u8bf7\u60a8\u7684\u8fd0\u52a8\u6743\u9650\uff0c\u60a8\u6709\u6743\u5229\u62d2\u7edd")
                .setNegativeButton(
                    "\u62d2\u7edd"
                ) { dialog, _ ->
                    dialog?.dismiss()
                }
                .setPositiveButton(
                    "\u540c\u610f"
                ) { dialog, _ ->
                    requestActivityPermission()
                    dialog?.dismiss()
                }.create().show()
        }

    }

    private fun requestActivityPermission() {
        // ACTIVITY_RECOGNITION is a runtime permission from Android Q (API 29). Older versions go
        // straight to showStatusToast.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q) {
            // Request code 100 ties the results forwarded in onRequestPermissionsResult back to
            // this helper.
            permissionHelper = PermissionHelper(
                this,
                arrayOf(android.Manifest.permission.ACTIVITY_RECOGNITION),
                100
            )
            permissionHelper?.requestPermissions(object : PermissionHelper.PermissionCallback {
                // Denial here does nothing. Only onRejected shows the permission-denied toast.
                override fun onDenied(deniedPermissions: Array<String>) {}
                override fun onGranted() {
                    showStatusToast()
                }

                override fun onRejected() {
                    ShadowToast.show(
                        Toast.makeText(
                            context,
                            resources.getText(ResourceIdsOne.permission_denied),
                            Toast.LENGTH_SHORT
                        )
                    )
                }

                // Both the all-granted callback and this one start counting. Only
                // onRejected shows the denial toast instead.
                override fun onComplete() {
                    showStatusToast()
                }
            })

        } else {
            showStatusToast()
        }
    }

    /**
     * Does nothing while no target is set. The toast text is chosen before startStepService sets
     * isServiceRunning, so a first start shows step_start and a start while running shows
     * step_restart.
     */
    private fun showStatusToast() {
        steps?.let {
            ShadowToast.show(
                Toast.makeText(
                    context,
                    resources.getText(
                        if (isServiceRunning) ResourceIdsOne.step_restart
                        else ResourceIdsOne.step_start
                    ),
                    Toast.LENGTH_SHORT
                )
            )
            startStepService()
        }
    }

    /**
     * Unbinds before stopping. The running flag and the service reference are reset even when
     * nothing was bound.
     */
    private fun stopStepService() {
        if (serviceBound) {
            context?.unbindService(serviceConnection)
            context?.stopService(serviceIntent)
            serviceBound = false
        }
        isServiceRunning = false
        stepService = null
    }

    /**
     * selectedMedal holds the scene resource of the last selected page. It stays 0 until
     * onPageSelected runs.
     */
    private fun showMedalPager() {
        val binding = PagerBinding.inflate(layoutInflater)
        val dialog = context?.let { Dialog(it, ResourceIdsEight.dialog_style) }
        var selectedMedal = 0
        binding.pager.adapter = ImageSceneAdapter(medalIcons)
        // Three offscreen pages, 30dp side padding and clipToPadding set to false let the
        // neighbouring pages show beside the current one.
        binding.pager.offscreenPageLimit = 3
        (binding.pager.getChildAt(0) as RecyclerView).apply {
            setPadding(
                (30 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                binding.pager.paddingTop,
                (30 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                binding.pager.paddingBottom
            )
            clipToPadding = false
            // Start far into the list so the pager can be swiped both ways
            scrollToPosition(medalIcons.size * 10)
        }
        binding.pager.setPageTransformer(ScalePageTransformer())
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Example: position 52 gives 52 % 5 = 2, which selects the third scene and lights
                // dotThree.
                val pos = position % medalIcons.size
                selectedMedal = medalIcons[pos]
                when (pos) {
                    0 -> {
                        binding.dotOne.setSelected(true)
                        binding.dotTwo.setSelected(false)
                        binding.dotThree.setSelected(false)
                        binding.dotFour.setSelected(false)
                    }

                    1 -> {
                        binding.dotOne.setSelected(false)
                        binding.dotTwo.setSelected(true)
                        binding.dotThree.setSelected(false)
                        binding.dotFour.setSelected(false)
                    }

                    2 -> {
                        binding.dotOne.setSelected(false)
                        binding.dotTwo.setSelected(false)
                        binding.dotThree.setSelected(true)
                        binding.dotFour.setSelected(false)
                    }

                    3 -> {
                        binding.dotOne.setSelected(false)
                        binding.dotTwo.setSelected(false)
                        binding.dotThree.setSelected(false)
                        binding.dotFour.setSelected(true)
                    }

                    // Only the last scene lights dotFive, and it returns early. Cases 0 to 3 fall
                    // through to the line that clears dotFive.
                    4 -> {
                        binding.dotOne.setSelected(false)
                        binding.dotTwo.setSelected(false)
                        binding.dotThree.setSelected(false)
                        binding.dotFour.setSelected(false)
                        binding.dotFive.setSelected(true)
                        return
                    }

                    else -> {
                        return
                    }
                }
                binding.dotFive.setSelected(false)
            }
        })
        // Inside this lambda, this.binding is the fragment's binding, not the local pager binding.
        // The chosen scene is shown in medalImage.
        binding.confirm.setOnClickListener {
            this.binding.medalImage.setImageResource(selectedMedal)
            dialog?.dismiss()
        }
        // The dialog is null when there is no context, and then nothing is shown or stored. The
        // window is full width, centred, with a translucent black background, and the content is
        // sized to the screen.
        dialog?.run {
            setCancelable(true)
            window?.run {
                setBackgroundDrawable(
                    ColorDrawable(
                        Color.parseColor("#CC000000")
                    )
                )
                val windowLayoutParams = attributes.apply {
                    width = MATCH_PARENT
                    gravity = Gravity.CENTER
                }
                setAttributes(windowLayoutParams)

            }
            setCanceledOnTouchOutside(false)
            setContentView(
                binding.root,
                LinearLayout.LayoutParams(
                    DisplayUtil.getScreenWidth(context),
                    DisplayUtil.getScreenHeight(context)
                )
            )
            show()
            // Written on each show. This stops onCreateView from opening the pager automatically
            // on later creations.
            PrefsHelper.putString2(context, "first", "Sense")
        }

    }

    private fun showStepCountDialog() {
        // The wheel is preset to s[0] and falls back to it, so this array must not be empty.
        val s = resources.getStringArray(ResourceIdsTwo.step_count)
        val binding = StepWheelBinding.inflate(layoutInflater)
        val dialog = context?.let { Dialog(it, ResourceIdsEight.dialog_style) }
        binding.wheelView.setData(s.toList())
        binding.wheelView.setSelected(s[0])
        (binding.root.parent as? ViewGroup)?.removeAllViews()
        // The dialog sits at the bottom of the window, full width, and is dismissed only through
        // its buttons or back.
        dialog?.run {
            setCancelable(true)
            window?.run {
                val windowLayoutParams = attributes.apply {
                    width = MATCH_PARENT
                    gravity = Gravity.BOTTOM
                }
                setAttributes(windowLayoutParams)
            }
            setCanceledOnTouchOutside(false)
            setContentView(
                binding.root,
                LinearLayout.LayoutParams(DisplayUtil.getScreenWidth(context), WRAP_CONTENT)
            )
            show()
        }
        // Each wheel move is held locally, and steps only changes when confirm is tapped.
        var picked: String? = null
        binding.wheelView.setOnSelectListener {
            picked = it
        }
        binding.cancel.setOnClickListener {
            dialog?.dismiss()
        }
        binding.confirm.setOnClickListener {
            // Fall back to the current target, then the first entry, when nothing was picked
            steps = picked ?: steps ?: s[0]
            this@FootmarkFragment.binding.stepText.text = "0/$steps"
            steps?.let {
                this@FootmarkFragment.binding.stepProgress.max = it.toInt()
                this@FootmarkFragment.binding.stepProgress.progress = 0
                // A new target resets progress to 0 and stops any running service. Counting
                // resumes only after the start button is tapped again.
                stopStepService()
            }

            dialog?.dismiss()
        }
    }


    private fun startStepService() {
        context?.let { context ->
            val intent = Intent(context, StepService::class.java)
            // BIND_AUTO_CREATE creates the service for the binding. serviceBound records whether
            // binding succeeded, which stopStepService relies on.
            serviceBound = context.bindService(
                intent, serviceConnection, Context.BIND_AUTO_CREATE
            )
            // Also started as a foreground service, so stopStepService must both unbind and stop
            // it.
            ContextCompat.startForegroundService(context, intent)
            isServiceRunning = true
            serviceIntent = intent
        }
        // Inserts a row for today's date only if none exists, so each date is stored at most once.
        // The medals are then recomputed from the new count.
        lifecycleScope.launch {
            val today = DisplayUtil.getCurrentDate()
            val step = Step()
            step.stepToday = today
            val todayStep =
                DatabaseHolder.getInstance().getDatabase(context).stepDao()
                    .getStepByToday(today)
            if (todayStep == null) {
                DatabaseHolder.getInstance().getDatabase(context).stepDao()
                    .insert(arrayOf(step))
            }
            updateMedal()
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Unlock tiers use the number of stored step records: 1 unlocks one medal, 5 two, 10 three, 30
     * four, 60 five and 90 all six. Example: 12 records unlock slots 0 to 2, and slots 3 to 5 keep
     * their locked images. Lower tiers only overwrite slots, never restore locked ones, and the
     * top tier replaces the list contents with fullMedalIcons.
     */
    private suspend fun updateMedal(): Boolean {
        // Unlock medals according to the number of stored step records
        val step = DatabaseHolder.getInstance().getDatabase(context).stepDao().countSteps()
        when {
            step >= 90 -> {
                medalSlots.apply {
                    clear()
                    addAll(fullMedalIcons)
                }
                return true
            }

            step >= 60 -> {
                medalSlots[0] = ResourceIdsSix.medal_1
                medalSlots[1] = ResourceIdsSix.medal_2
                medalSlots[2] = ResourceIdsSix.medal_3
                medalSlots[3] = ResourceIdsSix.medal_4
                medalSlots[4] = ResourceIdsSix.medal_5
            }

            step >= 30 -> {
                medalSlots[0] = ResourceIdsSix.medal_1
                medalSlots[1] = ResourceIdsSix.medal_2
                medalSlots[2] = ResourceIdsSix.medal_3
                medalSlots[3] = ResourceIdsSix.medal_4
            }

            step >= 10 -> {
                medalSlots[0] = ResourceIdsSix.medal_1
                medalSlots[1] = ResourceIdsSix.medal_2
                medalSlots[2] = ResourceIdsSix.medal_3
            }

            step >= 5 -> {
                medalSlots[0] = ResourceIdsSix.medal_1
                medalSlots[1] = ResourceIdsSix.medal_2
            }

            step >= 1 -> {
                medalSlots[0] = ResourceIdsSix.medal_1
            }

            else -> {
            }
        }

        return true
    }
    companion object {
        /**
         * Argument key read in onCreateView. Its value must be a numeric string, because it is
         * parsed with toInt.
         */
        private const val ARG_STEPS = "steps"
    }
}
