package org.brilaria.template.chargingmaps.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.charging.InitRecyclerViewCoroutine
import app.charging.SearchResultAdapter
import com.telbezo.cdhorcts.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The new-energy car types; InitRecyclerViewCoroutine fills the list. */
class NewEnergyCarTypesActivity : AppCompatActivity() {
    @JvmField
    var adapter: SearchResultAdapter? = null

    @JvmField
    var recyclerView: RecyclerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_energy_car_types)
        findViewById<View>(R.id.iv_car_types_back)?.setOnClickListener { finish() }
        recyclerView = findViewById(R.id.rv_car_types)
        adapter = SearchResultAdapter(this)
        initRecyclerView()
    }

    private fun initRecyclerView() {
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(block = InitRecyclerViewCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }
}
