/*
 * Month navigation bar with a single title for a linked CalendarLayout. The back and next buttons
 * ask the calendar to move one month and put the returned label into the title. Until
 * setUpCalendar stores the calendar, the buttons do nothing. XML attributes can override the title
 * color and the two arrow icons, and each is applied only when present.
 */
package com.renrotix.v4.mcore.ui.components.calendar.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.renrotix.v4.mcore.ui.R
import com.renrotix.v4.mcore.ui.databinding.LayoutCustomCalendarBarBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MCalendarBarView : FrameLayout {

    private var _binding: LayoutCustomCalendarBarBinding? = null
    private val binding: LayoutCustomCalendarBarBinding get() = _binding!!

    /** Atributos personalizables */
    private var textColor: Int = -1
    private var drawableStart: Int = -1
    private var drawableEnd: Int = -1

    /** Calendario principal */
    private var mCalendarView: CalendarLayout? = null

    /**
     * No attribute set is read here, so the layout's title color and icons stay.
     */
    constructor(context: Context) : super(context, null) {
        setUp()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        // Inflamos vista y obtenemos atributos
        setUp()
        // Runs after setUp because it styles views in the inflated binding.
        setUpAttribute(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setUp()
        setUpAttribute(attrs)
    }

    /** Configuración Inicial */
    private fun setUp() {
        //***** INFLAMOS VISTA *****//
        _binding = LayoutCustomCalendarBarBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

        // Callbacks
        binding.mImageViewBack.setOnClickListener {
            // backMonth passes back the new month label, which becomes the title.
            mCalendarView?.backMonth { binding.mTextViewTitle.text = it }
        }

        binding.mImageViewNext.setOnClickListener {
            mCalendarView?.nextMonth { binding.mTextViewTitle.text = it }
        }
    }

    /** Declaración de atributos */
    @SuppressLint("CustomViewStyleable")
    private fun setUpAttribute(attrs: AttributeSet?) {
        val a: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.MCalendarBarLayout, 0, 0)
        // Format_Color
        textColor = a.getColor(R.styleable.MCalendarBarLayout_textColor, Color.WHITE)
        val hasTextColor = a.hasValue(R.styleable.MCalendarBarLayout_textColor)
        // Next/Back Icons
        drawableStart = a.getResourceId(R.styleable.MCalendarBarLayout_drawableStart, -1)
        // A missing icon attribute yields -1, which the checks below treat as keeping the layout's
        // image.
        drawableEnd = a.getResourceId(R.styleable.MCalendarBarLayout_drawableEnd, -1)
        // hasTextColor is read above, before recycle, because the array may not be read
        // afterwards.
        a.recycle()

        // Color de texto para el Titulo
        if (hasTextColor) {
            // Color.WHITE equals -1 as an Int. A missing attribute keeps the layout's title color;
            // an explicit white is applied.
            binding.mTextViewTitle.setTextColor(textColor)
        }

        // Drawable para Previous
        if (drawableStart != -1) {
            binding.mImageViewBack.setImageResource(drawableStart)
        }

        // Drawable para Next
        if (drawableEnd != -1) {
            binding.mImageViewNext.setImageResource(drawableEnd)
        }
    }

    /** Obtiene el formato "Mes Año" */
    private fun toSimpleString(date: Date): String {
        val stringBuilder: String
        val defaultFormat = SimpleDateFormat("MMMM yyy", Locale.getDefault())
        stringBuilder = defaultFormat.format(date)
        return stringBuilder
    }

    /** Setup con Calendario principal */
    fun setUpCalendar(calendarView: CalendarLayout) {
        mCalendarView = calendarView
        // The title is set from the calendar once here; later changes come only through the button
        // callbacks.
        binding.mTextViewTitle.text = calendarView.currentMonthLabel()
    }

}
