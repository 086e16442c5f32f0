/*
 * A ring chart made of coloured segments that are animated one after another. setProgress turns
 * the raw values into running percentages, sorts them largest first and starts the chain. Each
 * ValueAnimator update sets currentPercentage and redraws. When one segment reaches its target,
 * the update listener moves indexPair forward and starts the next animation. onDraw paints a full
 * background ring, then every finished segment at full length and the current one at its animated
 * length.
 */
package com.renrotix.v4.mcore.ui.components

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.renrotix.v4.mcore.ui.R
import com.renrotix.v4.mcore.ui.extensions.mDp
import com.renrotix.v4.mcore.ui.extensions.mValidColor
import kotlin.math.min

@SuppressLint("CustomViewStyleable")
class MCircularListProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        private const val START_ANGLE = 180f
        private const val MAX_ANGLE = 360f
        private const val MAX_PROGRESS = 100f
    }

    /**
     * Index into mListPair of the segment being animated. Segments before it are drawn complete
     * and later ones are not drawn.
     */
    private var indexPair: Int = 0

    private var progressAnimator: ValueAnimator? = null

    private var stroke: Float = 0f
    private var diameter: Float = 0f
    /**
     * The animated value of the current segment, on the same 0 to maxProgress scale as the running
     * percentages.
     */
    private var currentPercentage = 0
    var maxProgress = MAX_PROGRESS

    private var mListPair: List<Pair<Float, String>> = emptyList()

    private var angle: Float = 0f

    private val rect = RectF()
    private lateinit var backgroundPaint: Paint

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.MCircularProgressView, 0, 0)
            stroke = a.getDimension(R.styleable.MCircularProgressView_stroke, 10.mDp.toFloat())
            val backgroundColor = a.getColor(R.styleable.MCircularProgressView_backgroundColor, ContextCompat.getColor(context, R.color.mColorBackground46))
            backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            backgroundPaint.apply {
                style = Paint.Style.STROKE
                strokeWidth = stroke
                color = backgroundColor
            }
            a.recycle()
        }
    }


    fun setProgressBackgroundColor(@ColorRes colorRest: Int) {
        backgroundPaint.color = ContextCompat.getColor(context, colorRest)
        invalidate()
    }


    // Function to animate progress
    private fun animateProgress(progress: Int, index: Int) {
        val propertyValuesHolder = PropertyValuesHolder.ofFloat("percentage$index", 0f, progress.toFloat())
        val animator = ValueAnimator()
        progressAnimator = animator
        animator.setValues(propertyValuesHolder)
        animator.duration = 1200
        animator.addUpdateListener {
            currentPercentage = (it.getAnimatedValue("percentage$index") as Float).toInt()
            invalidate()
            // The chain only moves on when the integer value equals the target. The animator's
            // last frame lands on the target, which then starts the next segment.
            if (currentPercentage == progress) {
                indexPair++
                loadAnimate()
            }
        }
        animator.start()
    }

    private fun calculateAngle(progress: Float): Float {
        // Turns a running percentage into a sweep angle. With maxProgress 100, a value of 80 gives
        // 288 degrees.
        return (MAX_ANGLE / maxProgress) * progress
    }

    // Function to draw the circle to hold the progress
    private fun drawCircle(canvas: Canvas, paint: Paint) {
        // A start angle of 180 begins every arc at the left edge, and the sweep runs clockwise as
        // Android measures arc angles.
        canvas.drawArc(rect, START_ANGLE, getCurrentPercentageToFill(), false, paint)
    }

    private fun drawCircleBackground(angle: Float, canvas: Canvas, paint: Paint) {
        canvas.drawArc(rect, START_ANGLE, angle, false, paint)
    }

    // Function used to return the angle based on the percentage of the progress completed
    private fun getCurrentPercentageToFill(): Float {
        return (currentPercentage / maxProgress) * MAX_ANGLE
    }

    private fun loadAnimate() {
        if (indexPair < mListPair.size) {
            animateProgress(mListPair[indexPair].first.toInt(), indexPair)
        }
    }

    // Creating gradient
    private fun setProgressColourAsGradient(color1: Int, color2: Int): LinearGradient {
        return LinearGradient(rect.centerX(), 0f, 0f, 200f, color1, color2, Shader.TileMode.CLAMP)
    }

    // Function to update the rect
    private fun updateRect() {
        val strokeWidth = backgroundPaint.strokeWidth
        // The indexed set assigns left, top, right and bottom. A 200x300 view with a stroke of 10
        // gives rect (10,10,190,190), which keeps the stroke inside the square.
        rect[strokeWidth, strokeWidth, diameter - strokeWidth] = diameter - strokeWidth
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        drawCircleBackground(MAX_ANGLE, canvas, backgroundPaint)
        // Segments are sorted largest first, so each shorter arc is painted over the longer ones
        // and only the part beyond it stays visible in the earlier colour.
        mListPair.forEachIndexed { index, item ->

            val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)

            progressPaint.apply {
                style = Paint.Style.STROKE
                strokeWidth = stroke
                color = item.second.mValidColor(context)
                strokeCap = Paint.Cap.ROUND
            }
            when {
                index < indexPair -> {
                    drawCircleBackground(calculateAngle(item.first), canvas, progressPaint)
                }

                index == indexPair -> {
                    drawCircle(canvas, progressPaint)
                }
            }
        }
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        diameter = min(w, h).toFloat()
        updateRect()
    }

    fun setProgress(listData: List<Pair<Float, String>>) {
        if (listData.isEmpty()) return

        val listNewData = mutableListOf<Pair<Float, String>>()

        var countToPercent: Float
        var countPercent = 0f
        var total = 0.0

        listData.forEach {
            total += it.first.toDouble()
        }

        listData.forEach {
            // Each value becomes a running share of the total, so [30, 50, 20] becomes 30, 80,
            // 100. Sorting then gives 100, 80, 30. If all values are zero, the division by a zero
            // total gives NaN.
            countToPercent = ((it.first * 100) / total).toFloat()
            countPercent += countToPercent
            listNewData.add(Pair(countPercent, it.second))
        }

        mListPair = listNewData.sortedByDescending { it.first }

        // Cancelling the running animator stops its listener from moving indexPair forward through
        // the new list.
        progressAnimator?.cancel()
        indexPair = 0
        currentPercentage = 0

        loadAnimate()
    }
}
