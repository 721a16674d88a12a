/*
 * Lists every saved note in a RecyclerView, newest state coming from the list that
 * NoteViewModel.queryAllNote emits. initView attaches the lazily built adapter, then each emitted
 * list replaces the adapter's data through refreshData. Each row shows the note's title and its
 * creation date split into a year-month label and a day label. Tapping a row opens NoteActivity
 * with that note, and row backgrounds cycle through five drawables by position.
 */
package com.evraria.module_main.activity

import android.content.Context
import android.content.Intent
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.lib_base.model.bindAdapter
import com.evraria.lib_base.model.setOnFastClickListener
import com.evraria.module_main.R
import com.evraria.module_main.databinding.ActivityAllRijiBinding
import com.evraria.module_main.databinding.ItemMainHomeRvBinding
import com.evraria.module_note.entity.NoteEntity
import com.evraria.module_note.model.NoteViewModel
import com.evraria.module_note.ui.NoteActivity
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 全部日记列表
 * */
class AllRiJiActivity: BaseViewModelActivity<ActivityAllRijiBinding, NoteViewModel>() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AllRiJiActivity::class.java))
        }
    }

    /**
     * Created on first access, which is in initView, so binding.rv is only read once the view
     * binding exists.
     */
    private val adapter: BaseRvAdapter by lazy {
        binding.rv.bindAdapter<NoteEntity, ItemMainHomeRvBinding>(this, mutableListOf()) {
            onBindView { binding, itemData, position, selectPos ->
                binding.tvTitle.text = itemData.title
                // 时间
                val date = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(itemData.date_created)
                // The yyyy-MM-dd pattern always yields three hyphen-separated parts, so indexes 0
                // to 2 exist, and month and day keep their leading zeros.
                val dateParts = date.split("-")
                binding.yearMonth.text = "${dateParts[0]}年${dateParts[1]}月"
                binding.day.text = dateParts[2]

                // Set on every bind so a recycled row opens the note it now shows, not the one it
                // showed before.
                binding.root.setOnFastClickListener { NoteActivity.start(this@AllRiJiActivity, itemData) }

                // Backgrounds repeat every five rows: position 7 gives 7 % 5 = 2, so shape03.
                when (position % 5) {
                    0 -> binding.root.setBackgroundResource(R.drawable.three_frg_shape01)
                    1 -> binding.root.setBackgroundResource(R.drawable.three_frg_shape02)
                    2 -> binding.root.setBackgroundResource(R.drawable.three_frg_shape03)
                    3 -> binding.root.setBackgroundResource(R.drawable.three_frg_shape04)
                    4 -> binding.root.setBackgroundResource(R.drawable.three_frg_shape05)
                }
            }
        }
    }

    override fun createViewModel(): NoteViewModel = NoteViewModel()

    override fun createViewBinding(): ActivityAllRijiBinding = ActivityAllRijiBinding.inflate(layoutInflater)

    override fun initView() {
        // The adapter is attached before observing so the first emitted list already has a view to
        // fill.
        binding.rv.adapter = adapter
        model.queryAllNote().observe(this) {
            adapter.refreshData(it)
        }
    }

}
