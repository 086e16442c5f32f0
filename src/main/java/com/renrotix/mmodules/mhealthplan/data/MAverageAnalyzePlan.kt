/*
 * A plain mutable Serializable record holding two titles, a percentage, a type code, a currency,
 * two color strings and a progress flag, with no logic.
 */
package com.renrotix.mmodules.mhealthplan.data

import java.io.Serializable

data class MAverageAnalyzePlan(
    var title: String,
    var subTitle: String,
    var percentage: Int,
    var type: Int,
    var currency: String,
    var color1: String,
    var color2: String,
    var isProgressAll: Boolean
) : Serializable
