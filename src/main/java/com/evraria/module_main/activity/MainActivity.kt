/*
 * Home screen with a container that shows one of three fragments and buttons that open two other
 * screens. Each tab button builds a new fragment and replaces whatever the container holds, so a
 * fragment's state is not kept between switches. The first fragment is shown when the screen
 * starts.
 */
package com.evraria.module_main.activity

import androidx.fragment.app.Fragment
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.module_main.R
import com.evraria.module_main.databinding.ActivityMainBinding
import com.evraria.module_main.fragment.OneFragment
import com.evraria.module_main.fragment.ThreeFragment
import com.evraria.module_main.fragment.TwoFragment
import com.evraria.module_note.ui.NoteActivity

class MainActivity : BaseViewModelActivity<ActivityMainBinding, BaseViewModel>() {

    override fun createViewModel(): BaseViewModel = BaseViewModel()

    override fun createViewBinding(): ActivityMainBinding = ActivityMainBinding.inflate(layoutInflater)

    override fun initView() {
        binding.btnClock.setOnClickListener { show(OneFragment()) }
        binding.btnWallpaper.setOnClickListener { show(TwoFragment()) }
        binding.btnCountdown.setOnClickListener { show(ThreeFragment()) }
        binding.btnAllRiJi.setOnClickListener { AllRiJiActivity.start(this) }
        binding.btnNewRiJi.setOnClickListener { NoteActivity.start(this, null) }
        show(OneFragment())
    }

    private fun show(fragment: Fragment) {
        // replace removes the current fragment from flContainer. No back-stack entry is added, so
        // back leaves the activity instead of returning to the previous tab.
        supportFragmentManager.beginTransaction().replace(R.id.flContainer, fragment).commit()
    }
}
