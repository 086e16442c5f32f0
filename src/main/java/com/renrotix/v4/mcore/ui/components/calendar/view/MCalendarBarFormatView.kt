/*
 * Month navigation bar that shows year and month in two separate labels for a linked
 * CalendarLayout. setUp inflates the layout and wires the back and next buttons. Each button asks
 * the calendar to move one month and writes the returned year and month strings into the labels. A
 * click does nothing until setUpCalendar supplies the calendar, because the calls go through a
 * nullable reference. Styling attributes from XML override the layout's own colors, sizes and
 * icons only when they are present.
 */
package com.renrotix.v4.mcore.ui.components.calendar.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import com.renrotix.v4.mcore.ui.R
import com.renrotix.v4.mcore.ui.databinding.LayoutCustomCalendarBarFormatBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import android.widget.FrameLayout

class MCalendarBarFormatView : FrameLayout {

    private var _binding: LayoutCustomCalendarBarFormatBinding? = null
    /**
     * Non-null after setUp, which every constructor calls first.
     */
    private val binding: LayoutCustomCalendarBarFormatBinding get() = _binding!!

    /** Atributos personalizables */
    private var textColorYear: Int = -1
    private var textColorMonth: Int = -1
    /**
     * A value of -1f marks a size attribute that was not set; setUpAttribute applies only sizes
     * that differ from it.
     */
    private var textSizeYear: Float = -1f
    private var textSizeMonth: Float = -1f
    /**
     * A value of -1 marks a missing icon resource id, so the layout's default image is kept.
     */
    private var drawableStart: Int = -1
    private var drawableEnd: Int = -1

    /** Calendario principal */
    private var mCalendarView: CalendarLayout? = null

    /**
     * Code-only constructor: no attributes are read, so the layout's default colors, sizes and
     * icons stay.
     */
    constructor(context: Context) : super(context, null) {
        setUp()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        // Inflamos vista y obtenemos atributos
        setUp()
        // Must run after setUp because it writes into the inflated binding.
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
        _binding = LayoutCustomCalendarBarFormatBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

        // Callbacks
        binding.mImageViewBack.setOnClickListener {
            // The calendar moves one month back and hands back the new year and month labels,
            // which replace both titles.
            mCalendarView?.backMonthFormat { year, month ->
                binding.tvTitleYear.text = year
                binding.tvTitleMonth.text = month
            }
        }

        binding.mImageViewNext.setOnClickListener {
            mCalendarView?.nextMonthFormat { year, month ->
                binding.tvTitleYear.text = year
                binding.tvTitleMonth.text = month
            }
        }
    }

    /** Declaración de atributos */
    @SuppressLint("CustomViewStyleable")
    private fun setUpAttribute(attrs: AttributeSet?) {
        val a: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.MCalendarBarFormatLayout, 0, 0)
        // Format_Color
        textColorYear =
            a.getColor(R.styleable.MCalendarBarFormatLayout_textColorYear, Color.WHITE)
        textColorMonth =
            a.getColor(R.styleable.MCalendarBarFormatLayout_textColorMonth, Color.WHITE)
        // Format_Size
        textSizeYear =
            a.getDimension(R.styleable.MCalendarBarFormatLayout_textSizeYear, -1f)
        // getDimension returns pixels, so the sizes are later applied with COMPLEX_UNIT_PX to
        // avoid scaling them a second time.
        textSizeMonth =
            a.getDimension(R.styleable.MCalendarBarFormatLayout_textSizeMonth, -1f)
        // Next/Back Icons
        drawableStart =
            a.getResourceId(R.styleable.MCalendarBarFormatLayout_drawableStartFormat, -1)
        drawableEnd =
            a.getResourceId(R.styleable.MCalendarBarFormatLayout_drawableEndFormat, -1)
        // hasValue is read before recycle, since the TypedArray may not be used afterwards.
        val hasColorYear = a.hasValue(R.styleable.MCalendarBarFormatLayout_textColorYear)
        val hasColorMonth = a.hasValue(R.styleable.MCalendarBarFormatLayout_textColorMonth)
        a.recycle()

        // Color de texto para YEAR
        if (hasColorYear) {
            // Color.WHITE is 0xFFFFFFFF, which is -1 as an Int. Only a missing attribute
            // skips this call and keeps the layout's color.
            binding.tvTitleYear.setTextColor(textColorYear)
        }

        // Color de texto para MONTH
        if (hasColorMonth) {
            binding.tvTitleMonth.setTextColor(textColorMonth)
        }

        // Tamaño de la fuente para YEAR
        if (textSizeYear != -1f) {
            binding.tvTitleYear.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeYear)
        }

        // Tamaño de la fuente para MONTH
        if (textSizeMonth != -1f) {
            binding.tvTitleMonth.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeMonth)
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
        // Storing the calendar enables the buttons. The titles are filled once here and afterwards
        // change only through the button callbacks.
        mCalendarView = calendarView
        binding.tvTitleYear.text = calendarView.currentYearFormatLabel()
        binding.tvTitleMonth.text = calendarView.currentMonthFormatLabel()
    }

}
