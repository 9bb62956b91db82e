/*
 * Stand-in for a colour picker library that is not served here: a swatch of the colour and one
 * slider each for alpha, red, green and blue.
 */
package com.rarepebble.colorpicker

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar

class ColorPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val swatch = View(context)
    private val channels = List(4) { SeekBar(context).apply { max = 255 } }

    var color: Int
        get() = Color.argb(channels[0].progress, channels[1].progress, channels[2].progress, channels[3].progress)
        set(value) {
            channels[0].progress = Color.alpha(value)
            channels[1].progress = Color.red(value)
            channels[2].progress = Color.green(value)
            channels[3].progress = Color.blue(value)
            swatch.setBackgroundColor(value)
        }

    init {
        orientation = VERTICAL
        val height = (48 * resources.displayMetrics.density).toInt()
        addView(swatch, LayoutParams(LayoutParams.MATCH_PARENT, height))
        val listener = object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                swatch.setBackgroundColor(color)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        }
        for (channel in channels) {
            channel.setOnSeekBarChangeListener(listener)
            addView(channel, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }
}
