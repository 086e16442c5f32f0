package com.renrotix.v4.mcore.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import androidx.annotation.Keep
import com.google.android.material.textview.MaterialTextView
import com.renrotix.v4.mcore.ui.R
import java.util.Locale

@Keep
class MTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : MaterialTextView(context, attrs)
{
    private var isJustify: Boolean = false

    private var mLineBounds: Rect = Rect()
    private var mFirstLineTextHeight: Int = 0
    private var mAllCaps = false

    // Width available for text, excluding horizontal padding
    private val drawableWidth: Float
        get() = (measuredWidth - paddingLeft - paddingRight).toFloat()


    init
    {
        attrs?.run {

            val array = context.obtainStyledAttributes(this,
                    R.styleable.MTextView, 0, 0)

            // Justification is off unless the XML sets it; without attrs this block is skipped and
            // the flag stays false.
            isJustify = array.getBoolean(R.styleable.MTextView_justification, false)

            array.recycle()
        }
    }


    private fun flushLine(canvas: Canvas, lineNum: Int, line: String)
    {
        if (lineNum == 1)
        {
            setFirstLineTextHeight(line)
        }

        // Baseline: the first line's text height below the top padding, then one lineHeight for
        // each further line.
        val yLine = (paddingTop + mFirstLineTextHeight + lineHeight * (lineNum - 1)).toFloat()

        line.split("\\s+".toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()
                .run {

                    val sb = StringBuffer()
                    forEach { string ->
                        sb.append(string)
                    }

                    var xLine = paddingLeft.toFloat()
                    val dx: Float = (drawableWidth - paint.measureText(sb.toString()))
                    // The leftover width is shared among the gaps. Width 100 with words of 30 and
                    // 40 gives dx 30 and one 30-pixel gap, so the last word ends at the right
                    // padding.
                    val mSpace: Float = dx / (size - 1)
                    forEach { string ->
                        canvas.drawText(string, xLine, yLine, paint)
                        xLine += paint.measureText(string) + mSpace
                    }

                }
    }

    private fun flushWord(canvas: Canvas, yLine: Float, wordJustified: String)
    {
        var xLine = paddingLeft.toFloat()

        val dx: Float = (drawableWidth - paint.measureText(wordJustified))
        // Same spreading per character: the leftover width is divided among length minus one gaps.
        // Empty text draws nothing.
        val mSpace: Float = dx / (wordJustified.length - 1)

        for (i in 0..wordJustified.length - 1)
        {
            canvas.drawText(wordJustified, i, i + 1, xLine, yLine, paint)
            xLine += paint.measureText(wordJustified, i, i + 1) + mSpace
        }
    }

    private fun justificationTextCanvas(canvas: Canvas)
    {
        paint.color = currentTextColor
        paint.drawableState = drawableState

        // setAllCaps installs a transformation that only super.onDraw applies, while this path
        // reads the raw text, so it upper-cases the text itself.
        val text = if (mAllCaps) this.text.toString().uppercase(Locale.getDefault()) else this.text.toString()

        var lineStart = 0
        var lineEnd = 0
        var lineNum = 1

        val mStartYLine = lineHeight.toFloat()
        val mSpaceWidth: Float = drawableWidth

        if (text.indexOf(' ') == -1)
        {
            flushWord(canvas, mStartYLine + paddingTop, text)
            return
        }

        while (lineEnd >= 0)
        {
            // Start of the word after the previous space
            val searchStart = lineEnd + 1
            lineEnd = text.indexOf(' ', searchStart)
            if (lineEnd != -1)
            {
                paint.getTextBounds(text, lineStart, lineEnd, mLineBounds)
                // A line breaks at the previous space once the text through the newly found space
                // reaches the width. For "aa bb cc dd" where only "aa bb" fits, finding the space
                // after cc flushes "aa bb " and the next line starts at cc.
                if (mLineBounds.width() >= mSpaceWidth)
                {
                    val line = text.substring(lineStart, searchStart)
                    flushLine(canvas, lineNum, line)
                    lineNum++
                    lineStart = searchStart
                }
            }
            else
            {
                // At the last word: if it overflows, the line before it is justified and the rest
                // is drawn plain below it; otherwise the remainder is drawn plain, because the
                // final line is not stretched.
                paint.getTextBounds(text, lineStart, text.length, mLineBounds)
                if (mLineBounds.width() >= mSpaceWidth)
                {
                    val line = text.substring(lineStart, searchStart)
                    flushLine(canvas, lineNum, line)
                    rawFlushLine(canvas, lineNum + 1, text.substring(searchStart))
                }
                else
                {
                    if (lineNum == 1)
                    {
                        rawFlushLine(canvas, lineNum, text)
                    }
                    else
                    {
                        rawFlushLine(canvas, lineNum, text.substring(lineStart))
                    }
                }
            }

        }
    }

    private fun rawFlushLine(canvas: Canvas, lineNum: Int, line: String)
    {
        if (lineNum == 1)
        {
            setFirstLineTextHeight(line)
        }
        val yLine = (paddingTop + mFirstLineTextHeight + lineHeight * (lineNum - 1)).toFloat()
        canvas.drawText(line, paddingLeft.toFloat(), yLine, paint)
    }

    private fun setFirstLineTextHeight(firstLine: String)
    {
        paint.getTextBounds(firstLine, 0, firstLine.length, mLineBounds)
        mFirstLineTextHeight = mLineBounds.height()
    }


    override fun onDraw(canvas: Canvas)
    {
        // With justification on, super.onDraw is skipped entirely, so only this class's text
        // drawing happens.
        if (!isJustify) super.onDraw(canvas)
        else justificationTextCanvas(canvas)
    }

    override fun setAllCaps(allCaps: Boolean)
    {
        mAllCaps = allCaps
        super.setAllCaps(allCaps)
    }
}
