/*
 * SimpleDateFormat patterns used by the date extensions; DB_DATA_FORMAT and yyyyMMddHHmmss hold
 * the same pattern.
 */
package com.renrotix.v4.mcore.core.extensions

import androidx.annotation.Keep

@Keep
enum class MDate(val value:String) {
    yyyyMMDD("yyyy-MM-dd"),
    yyyyMMddHHmmss("yyyy-MM-dd HH:mm:ss"),
    HHmmss("HH:mm:ss"),
    DB_DATA_FORMAT("yyyy-MM-dd HH:mm:ss"),
    LOCALE_DATE_FORMAT("dd/MM/yyyy")
}
