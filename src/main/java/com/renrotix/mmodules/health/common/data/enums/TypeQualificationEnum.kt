/*
 * Two qualification kinds, provider and doctor, with integer codes zero and one.
 */
package com.renrotix.mmodules.health.common.data.enums

import androidx.annotation.Keep

@Keep
enum class TypeQualificationEnum(val type: Int) {
    PROVIDER(0), DOCTOR(1)
}
