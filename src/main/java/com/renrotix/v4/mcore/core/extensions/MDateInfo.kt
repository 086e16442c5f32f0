package com.renrotix.v4.mcore.core.extensions

import androidx.annotation.Keep

@Keep
data class MDateInfo(
    val day: Int,
    val month: Int,
    val year: Int,
    val hour: Int? = 0
) {
    var dayOfWeek: Int = 0
    var dayLabel = ""
    var monthLabel = ""
    var minute: Double? = 0.0
    var second: Double? = 0.0

    fun hourLabel(): String {
        val mHour = hour ?: 0
        // A null hour counts as 0. Values below 12 get "am." (0 shows as 12); 12 gives "12 pm." and 13 gives "1 pm.".
        return if (mHour < 12) "${if (mHour == 0) 12 else mHour} am." else "${if (mHour == 12) 12 else mHour - 12} pm."
    }
}
