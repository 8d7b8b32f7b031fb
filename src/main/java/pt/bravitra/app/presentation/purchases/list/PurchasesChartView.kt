/*
 * Draws the chart data as bars in onDraw and redraws each time data is set.
 */
package pt.bravitra.app.presentation.purchases.list

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import pt.bravitra.app.data.local.models.purchases.ChartData

/**
 * The amounts of a period's purchases as bars, oldest first, each as tall as its share of the
 * largest, with the period's first and last dates under them.
 */
class PurchasesChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF2E7D32.toInt() }
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF424242.toInt()
        // 12 scaled pixels, converted to pixels for this display.
        textSize = 12 * resources.displayMetrics.scaledDensity
    }

    var data: ChartData? = null
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val chart = data ?: return
        // The bottom 1.5 text sizes are kept for the date labels, and the bars share the rest.
        val labelHeight = labelPaint.textSize * 1.5f
        val barsHeight = height - labelHeight
        // An empty or all-zero series draws nothing, which keeps the divisions below away from
        // zero. Example: amounts 10, 40, 20 on a 300-pixel width give slots of 100. The first bar
        // spans x 20 to 80 and its top is 75% of barsHeight down.
        val max = chart.data.maxOrNull()?.takeIf { it > 0f } ?: return
        val slot = width.toFloat() / chart.data.size
        chart.data.forEachIndexed { index, amount ->
            val top = barsHeight * (1 - amount / max)
            canvas.drawRect(index * slot + slot * 0.2f, top, (index + 1) * slot - slot * 0.2f, barsHeight, barPaint)
        }
        // Baselines sit one descent above the bottom so descenders stay inside the view; the last
        // date is right-aligned by its measured width.
        canvas.drawText(chart.minDateLabel, 0f, height.toFloat() - labelPaint.descent(), labelPaint)
        val end = labelPaint.measureText(chart.maxDateLabel)
        canvas.drawText(chart.maxDateLabel, width - end, height.toFloat() - labelPaint.descent(), labelPaint)
    }
}
