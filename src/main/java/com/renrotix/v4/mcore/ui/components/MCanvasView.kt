/*
 * A freehand signature pad. Touch events build a smoothed Path that is stroked into an offscreen
 * bitmap, and onDraw only copies that bitmap to the screen. The bitmap is created in
 * onSizeChanged, so clear and save can only be called after the first layout. save passes the
 * bitmap to a callback, or shows a snackbar with the message if nothing has been drawn.
 */
package com.renrotix.v4.mcore.ui.components

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.renrotix.v4.mcore.ui.extensions.mShowSnackBar

class MCanvasView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        private const val STROKE_WIDTH = 10f
    }

    private var motionTouchEventX = 0f
    private var motionTouchEventY = 0f

    private var currentX = 0f
    private var currentY = 0f

    private val paint = Paint().apply {
        color = Color.BLACK
        isAntiAlias = true
        isDither = true
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND

        strokeWidth = STROKE_WIDTH
    }
    private var path = Path()
    /**
     * Moves shorter than the system touch slop on both axes are not added to the path, which
     * filters out finger jitter.
     */
    private val touchTolerance = ViewConfiguration.get(context).scaledTouchSlop

    private lateinit var extraCanvas: Canvas
    private lateinit var extraBitmap: Bitmap

    private fun touchMove() {
        val dx = Math.abs(motionTouchEventX - currentX)
        val dy = Math.abs(motionTouchEventY - currentY)

        if (dx >= touchTolerance || dy >= touchTolerance) {
            // The previous point is the control point and the midpoint to the new touch is the end
            // point, which gives a smooth curve. For example, going from (0,0) to (20,10) ends the
            // segment at (10,5).
            path.quadTo(currentX, currentY, (motionTouchEventX + currentX) / 2, (motionTouchEventY + currentY) / 2)
            currentX = motionTouchEventX
            currentY = motionTouchEventY

            // The whole path built so far is stroked into the bitmap on each accepted move, so the
            // line stays on the bitmap after touchUp resets the path.
            extraCanvas.drawPath(path, paint)
        }

        invalidate()
    }

    private fun touchStart() {
        path.reset()
        path.moveTo(motionTouchEventX, motionTouchEventY)
        currentX = motionTouchEventX
        currentY = motionTouchEventY
    }

    private fun touchUp() {
        path.reset()
    }

    fun clear() {
        extraBitmap.eraseColor(Color.TRANSPARENT)
        invalidate()
        System.gc()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawBitmap(extraBitmap, 0f, 0f, null)
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The old bitmap is recycled before it is replaced, which frees its pixel memory when the
        // view is resized.
        if (::extraBitmap.isInitialized) extraBitmap.recycle()
        extraBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        extraCanvas = Canvas(extraBitmap)
        extraCanvas.drawColor(Color.WHITE)
        invalidate()
        // clear runs last, so the new bitmap starts fully transparent, which is the state that
        // save compares against.
        clear()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        motionTouchEventX = event.x
        motionTouchEventY = event.y

        when (event.action) {
            MotionEvent.ACTION_DOWN -> touchStart()
            MotionEvent.ACTION_MOVE -> touchMove()
            MotionEvent.ACTION_UP -> touchUp()
        }

        // Returning true keeps the view receiving the MOVE and UP events of the same gesture.
        return true
    }


    fun save(onGetBitmap: (Bitmap) -> Unit, message: String = "Ingrese Firma") {
        val bitmap = Bitmap.createBitmap(extraBitmap.width, extraBitmap.height, Bitmap.Config.ARGB_8888)
        // A new ARGB_8888 bitmap holds only transparent pixels, so sameAs is true only when
        // nothing has been drawn since the last clear.
        if (this@MCanvasView.extraBitmap.sameAs(bitmap)) {
            this@MCanvasView.mShowSnackBar(message)
            return
        }
        onGetBitmap(this@MCanvasView.extraBitmap)
    }


}
