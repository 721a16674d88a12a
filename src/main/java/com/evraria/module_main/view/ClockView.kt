/*
 * The tick runnable loads the current time into a shared Calendar, reports it to the listener,
 * redraws, and posts itself again a second later. onDraw reads the same Calendar, so the hands
 * show the time of the last tick. Nothing runs until startRun, and stopDrawing ends the loop.
 */
package com.evraria.module_main.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import java.util.Calendar
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/** A dial whose hands show the current time; once started it ticks each second. */
class ClockView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    /**
     * Until the first tick, the dial shows the time the view was created.
     */
    private val calendar = Calendar.getInstance()
    private var listener: ((Boolean, Int, Int, Int) -> Unit)? = null

    private val tick = object : Runnable {
        override fun run() {
            calendar.timeInMillis = System.currentTimeMillis()
            listener?.invoke(
                calendar.get(Calendar.AM_PM) == Calendar.PM,
                calendar.get(Calendar.HOUR),
                calendar.get(Calendar.MINUTE),
                calendar.get(Calendar.SECOND)
            )
            invalidate()
            postDelayed(this, 1000)
        }
    }

    /** hour runs 0 to 11 within its half of the day. */
    fun setOnClockMonitorListener(listener: (isPM: Boolean, hour: Int, minute: Int, second: Int) -> Unit) {
        this.listener = listener
    }

    fun startRun() {
        // Removing any pending tick first keeps repeated starts from running two loops at once.
        removeCallbacks(tick)
        tick.run()
    }

    fun stopDrawing() {
        removeCallbacks(tick)
    }

    override fun onDraw(canvas: Canvas) {
        // For example, a 400 by 600 view gives a radius of 180.
        val radius = min(width, height) * 0.45f
        paint.color = Color.DKGRAY
        paint.strokeWidth = radius / 30
        canvas.drawCircle(width / 2f, height / 2f, radius, paint)
        val minute = calendar.get(Calendar.MINUTE) + calendar.get(Calendar.SECOND) / 60f
        // At 3:30:00 the hour hand sits at (3 + 30/60) * 30 = 105 degrees and the minute hand at
        // 30 * 6 = 180.
        drawHand(canvas, (calendar.get(Calendar.HOUR) + minute / 60) * 30, radius * 0.5f, radius / 12, Color.BLACK)
        drawHand(canvas, minute * 6, radius * 0.75f, radius / 20, Color.DKGRAY)
        drawHand(canvas, calendar.get(Calendar.SECOND) * 6f, radius * 0.9f, radius / 50, Color.RED)
    }

    private fun drawHand(canvas: Canvas, degrees: Float, length: Float, strokeWidth: Float, color: Int) {
        val angle = Math.toRadians(degrees.toDouble())
        paint.color = color
        paint.strokeWidth = strokeWidth
        canvas.drawLine(
            width / 2f, height / 2f,
            width / 2f + length * sin(angle).toFloat(), height / 2f - length * cos(angle).toFloat(), paint
        )
    }
}
