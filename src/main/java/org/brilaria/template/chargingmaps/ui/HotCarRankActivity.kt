package org.brilaria.template.chargingmaps.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.charging.ColorOption
import app.charging.HotCarRankInitializer
import com.telbezo.cdhorcts.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The hot-car ranking; HotCarRankInitializer fills the list. */
class HotCarRankActivity : AppCompatActivity() {
    @JvmField
    var colorOption: ColorOption? = null

    @JvmField
    var recyclerView: RecyclerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hot_car_rank)
        findViewById<View>(R.id.iv_hot_car_back)?.setOnClickListener { finish() }
        recyclerView = findViewById(R.id.rv_hot_car)
        colorOption = ColorOption()
        initRecyclerView()
    }

    private fun initRecyclerView() {
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(block = HotCarRankInitializer(this, null) as suspend CoroutineScope.() -> Unit)
    }
}
