/*
 * Draws a circular progress ring: a full background circle, then a progress arc that starts at the
 * left side, both stroked inside a square sized from the view's smaller side. The init block reads
 * the stroke width, the colors, the max and the start value from XML attributes. The color setters
 * replace the progress paint's shader with a two-color linear gradient. setProgress(Int) stores
 * the value and then animates the drawn arc from zero over one second. onDraw sizes the arc from
 * currentPercentage, and onSizeChanged fills in the rectangle both arcs use.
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

import androidx.core.content.ContextCompat

import com.renrotix.v4.mcore.ui.R
import com.renrotix.v4.mcore.ui.extensions.mDp
import com.renrotix.v4.mcore.ui.extensions.mValidColor

@SuppressLint("CustomViewStyleable")
class MCircularProgress @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attributeSet, defStyleAttr) {

    private lateinit var progressPaint: Paint
    private lateinit var backgroundPaint: Paint
    /**
     * Bounds shared by both arcs, inset by the stroke width in updateRect.
     */
    private val rect = RectF()
    private var diameter = 0f
    private var angle = 0f
    /**
     * The integer value the arc is actually drawn from; the animator overwrites it on every frame.
     */
    private var currentPercentage: Int = 0
    /**
     * Kept so a new animation can cancel the one still running.
     */
    private var progressAnimator: ValueAnimator? = null

    // Stores the value, recalculates the angle and updates the filled amount.
    var progress = START_PROGRESS
        set(value) {
            field = value
            angle = calculateAngle(value)
            // Truncates, so 42.7 is drawn as 42.
            currentPercentage = value.toInt()
            invalidate()
        }
    /**
     * Divisor for the angle conversions: 360 degrees spread over this many units.
     */
    var maxProgress = MAX_PROGRESS

    init {
        attributeSet?.let {
            val typedArray = context.obtainStyledAttributes(
                attributeSet, R.styleable.MCircularProgressView, 0, 0
            )
            // Falls back to 10dp when the attribute is absent.
            val strokeWidth = typedArray.getDimension(
                R.styleable.MCircularProgressView_stroke, 10.mDp.toFloat()
            )

            val restColorRest = typedArray.getColor(R.styleable.MCircularProgressView_backgroundColor, ContextCompat.getColor(context, R.color.mColorBackground46))
            val progressColor = typedArray.getColor(R.styleable.MCircularProgressView_progressColor, ContextCompat.getColor(context, R.color.mColorGreen4c))
            // Defaults to the first color, which gives a flat, single-color arc.
            val progress2Color = typedArray.getColor(R.styleable.MCircularProgressView_progressColor2, progressColor)
            progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                this.strokeWidth = strokeWidth
                color = progressColor
                strokeCap = Paint.Cap.ROUND
                // The rect is still empty here, so centerX() is 0 and the gradient runs from (0,0)
                // to (0,200).
                shader = setProgressColourAsGradient(progressColor, progress2Color)
            }
            backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                this.strokeWidth = strokeWidth
                color = restColorRest
            }
            // Read before progress so the progress setter's calculateAngle divides by the
            // attribute's max, not the default.
            maxProgress = typedArray.getFloat(R.styleable.MCircularProgressView_progressMax, MAX_PROGRESS)
            progress = typedArray.getFloat(R.styleable.MCircularProgressView_progress, START_PROGRESS)
            typedArray.recycle()
        }
    }

    /**
     * Takes a color resource id, resolved through ContextCompat.
     */
    fun setProgressBackgroundColor(colorRest: Int) {
        backgroundPaint.color = ContextCompat.getColor(context, colorRest)
        invalidate()
    }

    fun setProgressColor(colorRest: Int) {
        val color = ContextCompat.getColor(context, colorRest)
        // The same color at both ends gives a solid fill while keeping the shader path.
        progressPaint.shader =  setProgressColourAsGradient(color, color)
        invalidate()
    }

    fun setProgressColorGradient(colorRest1: Int, colorRest2: Int) {
        val color = ContextCompat.getColor(context, colorRest1)
        val color2 = ContextCompat.getColor(context, colorRest2)
        progressPaint.shader =  setProgressColourAsGradient(color, color2)
        invalidate()
    }

    /**
     * A null string leaves the current colors unchanged.
     */
    fun setProgressColor(s: String?) {
        s?.let {
            val color = mValidColor(it, context)
            progressPaint.shader =  setProgressColourAsGradient(color, color)
            invalidate()
        }
    }

    /**
     * Both strings must be non-null; if either is null nothing changes.
     */
    fun setProgressColorGradient(s: String?, s2: String?) {
        s?.let {
            val color = mValidColor(it, context)
            s2?.let {
                val color2 = mValidColor(it, context)
                progressPaint.shader =  setProgressColourAsGradient(color, color2)
                invalidate()
            }
        }
    }

    /**
     * Always animates up from 0, not from the previous value, truncating each frame to an Int: 0.0
     * to 75.0 becomes 0, 1, …, 75.
     */
    private fun animateProgress(progress: Int) {
        val propertyValuesHolder = PropertyValuesHolder.ofFloat(PERCENTAGE_VALUE_HOLDER, 0f, progress.toFloat())
        // Cancelling first stops two animators writing currentPercentage at once.
        progressAnimator?.cancel()
        progressAnimator = ValueAnimator().apply {
            setValues(propertyValuesHolder)
            duration = 1000L
            addUpdateListener {
                currentPercentage = (it.getAnimatedValue(PERCENTAGE_VALUE_HOLDER) as Float).toInt()
                invalidate()
            }
            start()
        }
    }

    private fun calculateAngle(progress: Float): Float {
        // With max 100 and progress 25: 360 / 100 * 25 = 90 degrees.
        return MAX_ANGLE / maxProgress * progress
    }

    private fun drawCircle(canvas: Canvas, paint: Paint) {
        val currentPercentage = getCurrentPercentageToFill()
        canvas.drawArc(rect, START_ANGLE, currentPercentage, false, paint)
    }

    private fun drawCircleBackground(angle: Float, canvas: Canvas, paint: Paint) {
        canvas.drawArc(rect, START_ANGLE, angle, false, paint)
    }

    private fun getCurrentPercentageToFill(): Float {
        // With currentPercentage 50 and max 100: 50 / 100 * 360 = 180 degrees of sweep.
        return currentPercentage / maxProgress * MAX_ANGLE
    }

    private fun setProgressColourAsGradient(progressColor: Int, progress2Color: Int): LinearGradient {
        // The endpoints are fixed pixels, not scaled to the view size; CLAMP repeats the edge
        // colors beyond them.
        return LinearGradient(
            rect.centerX(), 0f, 0f, 200f,
            progressColor, progress2Color,
            Shader.TileMode.CLAMP
        )
    }

    private fun updateRect() {
        // Insets by the stroke width so the centered stroke stays inside the view: diameter 200
        // and stroke 10 give (10, 10, 190, 190).
        backgroundPaint.let {
            val left = it.strokeWidth
            val top = it.strokeWidth
            val right = diameter - it.strokeWidth
            val bottom = diameter - it.strokeWidth
            rect.set(left, top, right, bottom)
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Drawn first so the progress arc paints over the full background ring.
        drawCircleBackground(MAX_ANGLE, canvas, backgroundPaint)
        drawCircle(canvas, progressPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // The smaller side keeps the circle inside the view; at 300×200 the diameter is 200,
        // anchored at the top-left.
        diameter = Math.min(w, h).toFloat()
        updateRect()
    }

    fun setProgress(progress: Int) {
        // Sets the target value, then the animation restarts the drawn arc at 0 and grows it to
        // the target.
        this.progress = progress.toFloat()
        animateProgress(progress)
    }

    companion object {
        /**
         * Public key naming the animated float inside the PropertyValuesHolder.
         */
        const val PERCENTAGE_VALUE_HOLDER = "percentage"
        private const val MAX_PROGRESS = 100f
        private const val MAX_ANGLE = 360f
        /**
         * In drawArc, 0 degrees is 3 o'clock and sweeps run clockwise, so 180 starts at 9 o'clock.
         */
        private const val START_ANGLE = 180f
        private const val START_PROGRESS = 0f
    }
}
