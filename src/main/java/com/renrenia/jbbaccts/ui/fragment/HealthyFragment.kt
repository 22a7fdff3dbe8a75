/*
 * Builds a screen of five four-column food grids, each item carrying an image, a name from string
 * resources and a calorie value, and turns the user's picks into a calorie total and a step count.
 * onCreateView fills the five category lists, gives each to a FoodAdapter, and each adapter's
 * listener replaces one of the five selection fields with the items it reports. The submit button
 * sums the calories of those selections on a background dispatcher and writes the total, and the
 * total times 20, into two inputs. The steps button then passes the steps text to launcher in a
 * Bundle. The binding is only valid between onCreateView and onDestroyView, so the click handlers
 * depend on that window.
 */
package com.renrenia.jbbaccts.ui.fragment

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.resourceids.ResourceIdsOne
import app.resourceids.ResourceIdsSix
import app.core.main.databinding.ChannelReader
import app.recycler.FoodAdapter
import app.ui.layout.GridSpacingItemDecoration
import app.ui.medal.Startable
import app.model.food.FoodBean
import com.didiglobal.booster.instrument.ShadowToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HealthyFragment : Fragment() {

    /**
     * Set from outside the fragment; while it is null, a steps click that passes the empty check
     * does nothing.
     */
    var launcher: Startable? = null
    private var binding: ChannelReader? = null

    /**
     * The same list objects are handed to the adapters, so the fragment and the adapters share
     * them; populateFoodLists only appends, so the caller must clear them first.
     */
    var stapleFoods = mutableListOf<FoodBean>()
    var vegetableFoods = mutableListOf<FoodBean>()
    var meatFoods = mutableListOf<FoodBean>()
    var fruitFoods = mutableListOf<FoodBean>()
    var milkFoods = mutableListOf<FoodBean>()

    /**
     * Null until the matching adapter's listener first fires; calculateTotal skips a null field,
     * so a category never touched adds 0.
     */
    var breakfastFoods: List<FoodBean>? = null
    var lunchFoods: List<FoodBean>? = null
    var dinnerFoods: List<FoodBean>? = null
    var snackFoods: List<FoodBean>? = null
    var extraFoods: List<FoodBean>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is stored before any use, because the click lambdas and getBinding read it
        // after this method returns.
        val binding = ChannelReader.inflate(inflater, container, false)
        this.binding = binding
        if (binding != null) {
            val context = context
            if (context != null) {
                // Looks up the platform's status bar height by resource name; a zero identifier
                // means no such resource, and any failure reading it also yields 0.
                val identifier = context.resources.getIdentifier("status_bar_height", "dimen", "android")
                val statusBarHeight =
                    if (identifier > 0) {
                        runCatching { context.resources.getDimensionPixelSize(identifier) }.getOrDefault(0)
                    } else {
                        0
                    }
                // Falls back to 28dp when the status bar height is unavailable
                val topPadding =
                    if (statusBarHeight != 0) statusBarHeight else (28 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                // Dp values are converted by hand with round-half-up, for example density 3.0
                // gives 28 * 3 + 0.5 = 84.5, truncated to 84 px top fallback, and 48 * 3 + 0.5 =
                // 144.5, truncated to 144 px bottom padding.
                binding.contentLayout.setPadding(
                    0,
                    topPadding,
                    0,
                    (48 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                )
            }
            // The adapters are declared lateinit outside withContext because they are assigned
            // inside that block and used after it; the block has returned before they are read.
            lifecycleScope.launch {
                lateinit var stapleAdapter: FoodAdapter
                lateinit var veggieAdapter: FoodAdapter
                lateinit var meatAdapter: FoodAdapter
                lateinit var fruitAdapter: FoodAdapter
                lateinit var milkAdapter: FoodAdapter
                withContext(Dispatchers.Main) {
                    // The field lists are cleared first, so each call leaves eight items per
                    // category.
                    stapleFoods.clear()
                    vegetableFoods.clear()
                    meatFoods.clear()
                    fruitFoods.clear()
                    milkFoods.clear()
                    populateFoodLists()
                    // Each list gets four columns; the decorations are added to the views of the
                    // freshly inflated binding, so they do not pile up across view recreations.
                    binding.stapleList.layoutManager = GridLayoutManager(context, 4)
                    binding.stapleList.addItemDecoration(GridSpacingItemDecoration(4, 0, 0, 0))
                    binding.vegetableList.layoutManager = GridLayoutManager(context, 4)
                    binding.vegetableList.addItemDecoration(GridSpacingItemDecoration(4, 0, 0, 0))
                    binding.meatList.layoutManager = GridLayoutManager(context, 4)
                    binding.meatList.addItemDecoration(GridSpacingItemDecoration(4, 0, 0, 0))
                    binding.fruitList.layoutManager = GridLayoutManager(context, 4)
                    binding.fruitList.addItemDecoration(GridSpacingItemDecoration(4, 0, 0, 0))
                    binding.milkList.layoutManager = GridLayoutManager(context, 4)
                    binding.milkList.addItemDecoration(GridSpacingItemDecoration(4, 0, 0, 0))

                    // Adapters are built only after populateFoodLists, so each starts with its
                    // full set of eight items.
                    stapleAdapter = FoodAdapter(stapleFoods, ResourceIdsSix.stapleIcon)
                    veggieAdapter = FoodAdapter(vegetableFoods, ResourceIdsSix.vegetableIcon)
                    meatAdapter = FoodAdapter(meatFoods, ResourceIdsSix.meatIcon)
                    fruitAdapter = FoodAdapter(fruitFoods, ResourceIdsSix.fruitIcon)
                    milkAdapter = FoodAdapter(milkFoods, ResourceIdsSix.milkIcon)
                }

                binding.stapleList.adapter = stapleAdapter
                binding.vegetableList.adapter = veggieAdapter
                binding.meatList.adapter = meatAdapter
                binding.fruitList.adapter = fruitAdapter
                binding.milkList.adapter = milkAdapter

                // Each listener overwrites its field with the reported list rather than adding to
                // it, so the latest report from an adapter is the only one counted.
                stapleAdapter.setListener { _, items -> dinnerFoods = items }
                veggieAdapter.setListener { _, items -> lunchFoods = items }
                meatAdapter.setListener { _, items -> snackFoods = items }
                fruitAdapter.setListener { _, items -> breakfastFoods = items }
                milkAdapter.setListener { _, items -> extraFoods = items }
            }

            // The handlers capture this call's binding rather than calling getBinding, so they use
            // the views that existed when the listeners were set.
            binding.submitButton.setOnClickListener { view: View? -> onSubmitClick(this, binding, view) }
            binding.stepsButton.setOnClickListener { view: View? -> this.onStepsClick(binding, this, view) }
        }
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference means getBinding throws from here until the next onCreateView.
        binding = null
    }

    /**
     * Non-null assertion: calling this outside the view's lifetime throws a NullPointerException
     * instead of returning null.
     */
    fun getBinding(): ChannelReader = binding!!

    /**
     * Adds up the calorie of every item in the five selection fields, skipping null ones; with
     * nothing selected the result is 0, and a staple item of 240 plus a vegetable item of 80 gives
     * 320.
     */
    private fun calculateTotal(): Int {
        var total = 0
        dinnerFoods?.forEach { total += it.calorie }
        lunchFoods?.forEach { total += it.calorie }
        snackFoods?.forEach { total += it.calorie }
        breakfastFoods?.forEach { total += it.calorie }
        extraFoods?.forEach { total += it.calorie }
        return total
    }

    /**
     * Appends eight items to each of the five category lists, pairing each image id with a string
     * resource and a fixed calorie value; it reads resources, so the fragment must be attached
     * when it runs.
     */
    private fun populateFoodLists() {
        val s1 = resources.getString(ResourceIdsOne.food_staple1)
        stapleFoods.add(FoodBean(ResourceIdsSix.staple1, s1, 240))
        val s2 = resources.getString(ResourceIdsOne.food_staple2)
        stapleFoods.add(FoodBean(ResourceIdsSix.staple2, s2, 110))
        val s3 = resources.getString(ResourceIdsOne.food_staple3)
        stapleFoods.add(FoodBean(ResourceIdsSix.staple3, s3, 220))
        val s4 = resources.getString(ResourceIdsOne.food_staple4)
        stapleFoods.add(FoodBean(ResourceIdsSix.staple4, s4, 60))
        val s5 = resources.getString(ResourceIdsOne.food_staple5)
        stapleFoods.add(FoodBean(ResourceIdsSix.staple5, s5, 230))
        val s6 = resources.getString(ResourceIdsOne.food_staple6)
        stapleFoods.add(FoodBean(ResourceIdsSix.staple6, s6, 380))
        val s7 = resources.getString(ResourceIdsOne.food_staple7)
        stapleFoods.add(FoodBean(ResourceIdsSix.staple7, s7, 110))
        val s8 = resources.getString(ResourceIdsOne.food_staple8)
        stapleFoods.add(FoodBean(ResourceIdsSix.staple8, s8, 250))
        val v1 = resources.getString(ResourceIdsOne.food_vegetables1)
        vegetableFoods.add(FoodBean(ResourceIdsSix.vegetable1, v1, 80))
        val v2 = resources.getString(ResourceIdsOne.food_vegetables2)
        vegetableFoods.add(FoodBean(ResourceIdsSix.vegetable2, v2, 40))
        val v3 = resources.getString(ResourceIdsOne.food_vegetables3)
        vegetableFoods.add(FoodBean(ResourceIdsSix.vegetable3, v3, 20))
        val v4 = resources.getString(ResourceIdsOne.food_vegetables4)
        vegetableFoods.add(FoodBean(ResourceIdsSix.vegetable4, v4, 50))
        val v5 = resources.getString(ResourceIdsOne.food_vegetables5)
        vegetableFoods.add(FoodBean(ResourceIdsSix.vegetable5, v5, 20))
        val v6 = resources.getString(ResourceIdsOne.food_vegetables6)
        vegetableFoods.add(FoodBean(ResourceIdsSix.vegetable6, v6, 40))
        val v7 = resources.getString(ResourceIdsOne.food_vegetables7)
        vegetableFoods.add(FoodBean(ResourceIdsSix.vegetable7, v7, 10))
        val v8 = resources.getString(ResourceIdsOne.food_vegetables8)
        vegetableFoods.add(FoodBean(ResourceIdsSix.vegetable8, v8, 20))
        val m1 = resources.getString(ResourceIdsOne.food_meatagee1)
        meatFoods.add(FoodBean(ResourceIdsSix.meat1, m1, 140))
        val m2 = resources.getString(ResourceIdsOne.food_meatagee2)
        meatFoods.add(FoodBean(ResourceIdsSix.meat2, m2, 170))
        val m3 = resources.getString(ResourceIdsOne.food_meatagee3)
        meatFoods.add(FoodBean(ResourceIdsSix.meat3, m3, 120))
        val m4 = resources.getString(ResourceIdsOne.food_meatagee4)
        meatFoods.add(FoodBean(ResourceIdsSix.meat4, m4, 200))
        val m5 = resources.getString(ResourceIdsOne.food_meatagee5)
        meatFoods.add(FoodBean(ResourceIdsSix.meat5, m5, 150))
        val m6 = resources.getString(ResourceIdsOne.food_meatagee6)
        meatFoods.add(FoodBean(ResourceIdsSix.meat6, m6, 200))
        val m7 = resources.getString(ResourceIdsOne.food_meatagee7)
        meatFoods.add(FoodBean(ResourceIdsSix.meat7, m7, 190))
        val m8 = resources.getString(ResourceIdsOne.food_meatagee8)
        meatFoods.add(FoodBean(ResourceIdsSix.meat8, m8, 160))
        val f1 = resources.getString(ResourceIdsOne.food_fruit1)
        fruitFoods.add(FoodBean(ResourceIdsSix.fruit1, f1, 50))
        val f2 = resources.getString(ResourceIdsOne.food_fruit2)
        fruitFoods.add(FoodBean(ResourceIdsSix.fruit2, f2, 50))
        val f3 = resources.getString(ResourceIdsOne.food_fruit3)
        fruitFoods.add(FoodBean(ResourceIdsSix.fruit3, f3, 90))
        val f4 = resources.getString(ResourceIdsOne.food_fruit4)
        fruitFoods.add(FoodBean(ResourceIdsSix.fruit4, f4, 50))
        val f5 = resources.getString(ResourceIdsOne.food_fruit5)
        fruitFoods.add(FoodBean(ResourceIdsSix.fruit5, f5, 30))
        val f6 = resources.getString(ResourceIdsOne.food_fruit6)
        fruitFoods.add(FoodBean(ResourceIdsSix.fruit6, f6, 40))
        val f7 = resources.getString(ResourceIdsOne.food_fruit7)
        fruitFoods.add(FoodBean(ResourceIdsSix.fruit7, f7, 30))
        val f8 = resources.getString(ResourceIdsOne.food_fruit8)
        fruitFoods.add(FoodBean(ResourceIdsSix.fruit8, f8, 60))
        val d1 = resources.getString(ResourceIdsOne.food_milk1)
        milkFoods.add(FoodBean(ResourceIdsSix.milk1, d1, 50))
        val d2 = resources.getString(ResourceIdsOne.food_milk2)
        milkFoods.add(FoodBean(ResourceIdsSix.milk2, d2, 70))
        val d3 = resources.getString(ResourceIdsOne.food_milk3)
        milkFoods.add(FoodBean(ResourceIdsSix.milk3, d3, 880))
        val d4 = resources.getString(ResourceIdsOne.food_milk4)
        milkFoods.add(FoodBean(ResourceIdsSix.milk4, d4, 130))
        val d5 = resources.getString(ResourceIdsOne.food_milk5)
        milkFoods.add(FoodBean(ResourceIdsSix.milk5, d5, 330))
        val d6 = resources.getString(ResourceIdsOne.food_milk6)
        milkFoods.add(FoodBean(ResourceIdsSix.milk6, d6, 480))
        val d7 = resources.getString(ResourceIdsOne.food_milk7)
        milkFoods.add(FoodBean(ResourceIdsSix.milk7, d7, 350))
        val d8 = resources.getString(ResourceIdsOne.food_milk8)
        milkFoods.add(FoodBean(ResourceIdsSix.milk8, d8, 30))
    }

    /**
     * The total is computed on Dispatchers.IO, and the setText calls run after withContext
     * returns, back on the lifecycleScope dispatcher, which is the main thread.
     */
    fun onSubmitClick(fragment: HealthyFragment, binding: ChannelReader, view: View?) {
        fragment.lifecycleScope.launch {
            val total = withContext(Dispatchers.IO) { fragment.calculateTotal() }
            binding.calorieInput.setText(total.toString())
            // Steps are a fixed 20 per calorie unit, so a total of 320 writes 6400.
            binding.stepsInput.setText((total * 20).toString())
        }
    }

    /**
     * Only the calorie input is checked for emptiness, but the value sent is the steps input's
     * text, so the two are expected to be filled together by onSubmitClick.
     */
    fun onStepsClick(binding: ChannelReader, fragment: HealthyFragment, view: View?) {
        // Empty text shows a short toast through ShadowToast and stops before any Bundle is built.
        if (TextUtils.isEmpty(binding.calorieInput.text)) {
            ShadowToast.show(
                Toast.makeText(
                    fragment.context,
                    fragment.resources.getText(ResourceIdsOne.calorie_input_empty),
                    Toast.LENGTH_SHORT
                )
            )
            return
        }
        val args = Bundle()
        // The value is passed as a string under the key "steps", so the receiver must read it with
        // getString, not as a number.
        args.putString("steps", binding.stepsInput.text.toString())
        fragment.launcher?.start(args)
    }
}
