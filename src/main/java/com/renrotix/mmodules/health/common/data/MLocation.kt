/*
 * Holds one geographic point as a latitude and longitude pair.
 */
package com.renrotix.mmodules.health.common.data

import androidx.annotation.Keep

@Keep
data class MLocation (val latitude: Double, val longitude: Double)
