/*
 * Lists asset images in a two-column staggered grid. initView reads the image paths and builds a
 * bind config whose onBindView callback fills each item. An anonymous adapter inflates item
 * bindings and forwards each bind to that callback with the entity cast to a path string. The
 * adapter's obDataList observation swaps the layout manager between a linear list and the config's
 * grid.
 */
package com.evraria.module_main.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelFragment
import com.evraria.lib_base.model.BindViewAdapterConfig
import com.evraria.lib_base.model.setOnFastClickListener
import com.evraria.lib_base.utils.glide
import com.evraria.module_main.activity.LookActivity
import com.evraria.module_main.databinding.FragmentTwoBinding
import com.evraria.module_main.databinding.ItemRvImageBinding
import com.evraria.module_note.utils.getAssetImages
import kotlin.random.Random

class TwoFragment : BaseViewModelFragment<FragmentTwoBinding, BaseViewModel>() {

    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun createViewBinding(): FragmentTwoBinding {
        return FragmentTwoBinding.inflate(layoutInflater)
    }


    /**
     * Labels for the tag text; onBindView picks one at random on every bind, so a rebound item can
     * show a different label.
     */
    private val list = arrayListOf("普通", "高级", "喜欢", "精美", "壁纸")

    override fun initView(view: View) {
        val rv = binding.rv
        val images = getAssetImages(requireContext())
        val config = BindViewAdapterConfig<ItemRvImageBinding, String>().apply {
            onBindView { binding, entity, position, selectPosition ->
                binding.sivImage.glide("file:///android_asset/$entity")
                // The name is the text between the first '/' and the last '.'. For example,
                // images/cat.png gives indices 7 and 10 and the name cat. With no '/' the name
                // starts at 0, and the path must contain a '.' after that start or substring
                // throws.
                val startIndex = entity.indexOf("/") + 1
                val endIndex = entity.lastIndexOf(".")
                binding.name.text = entity.substring(startIndex, endIndex)
                binding.tv.text = list[Random.nextInt(list.size)]
                binding.root.setOnFastClickListener {
                    LookActivity.start(requireContext(), entity)
                }
            }
        }

        config.layoutManger = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        val adapter = object : BaseRvAdapter() {
            override fun getViewBinding(
                viewType: Int,
                from: LayoutInflater,
                parent: ViewGroup
            ): ViewBinding {
                return ItemRvImageBinding.inflate(LayoutInflater.from(context), parent, false)
            }

            override fun bindView(binding: ViewBinding, entity: Any?, position: Int) {
                config.bindView.invoke(binding as ItemRvImageBinding, entity as String, position,sSelectPosition)
            }
        }
        rv.adapter = adapter
        adapter.refreshData(images)
        adapter.obDataList.observe(this, Observer {
            // When obDataList emits false the list is linear; otherwise the config's two-column
            // grid is used, falling back to linear if it is null.
            rv.layoutManager =
                if (it == false)
                    LinearLayoutManager(rv.context)
                else
                    config.layoutManger ?: LinearLayoutManager(rv.context)
        })
    }


}
