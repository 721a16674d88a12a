/*
 * Lets a RecyclerView show a plain list with little setup. BaseRvAdapter keeps its own copy of the
 * items and leaves inflating and binding to two hooks. bindAdapter fills those hooks from a config
 * block and sets the layout manager when the adapter first reports its data. A click helper drops
 * repeated taps.
 */
package com.evraria.lib_base.model

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseRvAdapter : RecyclerView.Adapter<BaseRvAdapter.Holder>() {

    class Holder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    private val dataList = mutableListOf<Any?>()
    /**
     * Starts at -1. Neither the adapter nor bindAdapter changes it; each onBindView call receives
     * it as selectPosition.
     */
    var sSelectPosition = -1

    /** Set by each refreshData: whether the list holds any item. */
    val obDataList = MutableLiveData<Boolean>()

    abstract fun getViewBinding(viewType: Int, from: LayoutInflater, parent: ViewGroup): ViewBinding

    abstract fun bindView(binding: ViewBinding, entity: Any?, position: Int)

    fun refreshData(list: List<Any?>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
        // Posted after the swap even for an empty list, so every refresh reaches observers;
        // setValue must run on the main thread.
        obDataList.value = list.isNotEmpty()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(getViewBinding(viewType, LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: Holder, position: Int) = bindView(holder.binding, dataList[position], position)

    override fun getItemCount() = dataList.size
}

class BindViewAdapterConfig<VB : ViewBinding, T> {
    lateinit var bindView: (VB, T, Int, Int) -> Unit
    var layoutManger: RecyclerView.LayoutManager? = null

    fun onBindView(block: (binding: VB, item: T, position: Int, selectPosition: Int) -> Unit) {
        bindView = block
    }
}

/** An adapter whose items inflate VB, set on this list once it has data, with config's layout. */
inline fun <T, reified VB : ViewBinding> RecyclerView.bindAdapter(
    owner: LifecycleOwner,
    list: List<T>,
    config: BindViewAdapterConfig<VB, T>.() -> Unit
): BaseRvAdapter {
    val bindConfig = BindViewAdapterConfig<VB, T>().apply(config)
    val adapter = object : BaseRvAdapter() {
        override fun getViewBinding(viewType: Int, from: LayoutInflater, parent: ViewGroup): ViewBinding =
            VB::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, from, parent, false) as VB

        @Suppress("UNCHECKED_CAST")
        override fun bindView(binding: ViewBinding, entity: Any?, position: Int) =
            bindConfig.bindView(binding as VB, entity as T, position, sSelectPosition)
    }
    // LiveData runs this observer only while owner is at least started, and RecyclerView lays out
    // no rows until a layout manager is set.
    adapter.obDataList.observe(owner) { layoutManager = bindConfig.layoutManger ?: LinearLayoutManager(context) }
    adapter.refreshData(list)
    this.adapter = adapter
    return adapter
}

/** A click listener that ignores a click within 500 ms of the last one. */
fun View.setOnFastClickListener(onClick: (View) -> Unit) {
    // Each view keeps its own value in this closure. For taps at 1000, 1300 and 1500 ms, the first
    // runs, 1300 is dropped, and 1500 is exactly 500 ms later and runs.
    var last = -1L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (last < 0 || now - last >= 500) {
            last = now
            onClick(it)
        }
    }
}
