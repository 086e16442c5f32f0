/*
 * Serializable image and title pair, both fields defaulting to empty strings.
 */
package com.renrotix.mmodules.mhealth.refund.data

import java.io.Serializable

data class MRefundIndication(
    val image:String = "",
    val title:String = ""
):Serializable
