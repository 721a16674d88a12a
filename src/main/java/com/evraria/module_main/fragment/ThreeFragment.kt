/*
 * Runs a fixed 30-minute countdown. The start button creates a CountDownTimer that writes the
 * remaining time into tvtime every second. The reset button cancels it and restores the 00:30:00
 * text. timerRunning keeps a second timer from starting while one runs.
 */
package com.evraria.module_main.fragment

import android.os.CountDownTimer
import android.view.View
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelFragment
import com.evraria.module_main.databinding.FragmentThreeBinding
import java.util.concurrent.TimeUnit

class ThreeFragment : BaseViewModelFragment<FragmentThreeBinding, BaseViewModel>() {

    /**
     * Kept so that resetTimer and onDestroyView can cancel the running countdown.
     */
    private var countDownTimer: CountDownTimer? = null
    var timerRunning: Boolean = false
    var timeLeftInMillis: Long = 0


    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun createViewBinding(): FragmentThreeBinding {
        return FragmentThreeBinding.inflate(layoutInflater)
    }

    override fun initView(view: View) {
        binding.btnstart.setOnClickListener {
            startTimer()
        }

        binding.btnreset.setOnClickListener {
            resetTimer()
        }
    }


    /**
     * Each start runs the full 30 minutes; timeLeftInMillis is only read for display, never to
     * resume.
     */
    private fun startTimer() {
        if (!timerRunning) {
            startCountDown(30 * 60 * 1000L) // 30 minutes in milliseconds
        }
    }

    private fun startCountDown(duration: Long) {
        countDownTimer = object : CountDownTimer(duration, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                timeLeftInMillis = millisUntilFinished
                updateCountDownText()
            }

            override fun onFinish() {
                timerRunning = false
                updateCountDownText()
            }
        }.start()

        timerRunning = true
    }

    internal fun updateCountDownText() {
        // Example: 125000 ms gives 2 minutes and 125 - 120 = 5 seconds, shown as 00:02:05; the
        // hour field is always 00.
        val minutes = TimeUnit.MILLISECONDS.toMinutes(timeLeftInMillis)
        val seconds =
            TimeUnit.MILLISECONDS.toSeconds(timeLeftInMillis) - TimeUnit.MINUTES.toSeconds(minutes)
        binding.tvtime.text = String.format("00:%02d:%02d", minutes, seconds)
    }

    private fun resetTimer() {
        countDownTimer?.cancel()
        timerRunning = false
        timeLeftInMillis = 0
        binding.tvtime.text = String.format("00:%02d:00", 30)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here stops ticks from writing to the binding after the view is gone.
        countDownTimer?.cancel()
        timerRunning = false
    }


}
