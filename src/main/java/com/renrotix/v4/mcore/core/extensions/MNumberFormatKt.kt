package com.renrotix.v4.mcore.core.extensions

import androidx.annotation.Keep
import java.text.DecimalFormat

/**
 * 3 decimal format
 */
@Keep
fun Double.mThreeDecimal(): String = DecimalFormat("#,###,##0.000")
    .format(this)
    .toString()

/**
 * 2 decimal format
 */
@Keep
fun Double.mTwoDecimal(): String = DecimalFormat("#,###,##0.00")
    .format(this)
    .toString()
