/*
 * Shows a live clock. The dial view reports each time change to a listener that writes the
 * zero-padded hour, minute and second plus AM or PM into the text view. The dial starts only
 * through a task posted to the root view, and its drawing is stopped in onDestroy.
 */
package com.evraria.module_main.fragment

import android.view.View
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelFragment
import com.evraria.module_main.databinding.FragmentOneBinding
import com.evraria.module_main.util.CommonUtils

class OneFragment : BaseViewModelFragment<FragmentOneBinding, BaseViewModel>() {

    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun createViewBinding(): FragmentOneBinding {
        return FragmentOneBinding.inflate(layoutInflater)
    }

    override fun initView(view: View) {
        binding.viewClockactivityDial.setOnClockMonitorListener { isPM, hour, minute, second ->
            // In the PM half, hour 0 is shown as 12
            binding.txviClockactivityDialText.text =
                CommonUtils.format0Right((if (isPM && hour == 0) 12 else hour).toString()) + ":" + CommonUtils.format0Right(
                    minute.toString()
                ) + ":" + CommonUtils.format0Right(second.toString()) + "    " + (if (isPM) "PM" else "AM")
        }

        // Posting defers startRun until after initView returns and the view is attached.
        binding.root.post {
            binding.viewClockactivityDial.startRun()
        }

    }

    override fun onDestroy() {
        binding.viewClockactivityDial.stopDrawing()
        super.onDestroy()
    }


}
