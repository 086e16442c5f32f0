/*
 * Serializable bundle of image, title, subtitle, description and a list of indications, all
 * defaulting to empty.
 */
package com.renrotix.mmodules.mhealth.refund.data

import java.io.Serializable

data class MRefundInit(
    val image: String = "",
    val title: String = "",
    val subTitle: String = "",
    val description: String = "",
    val indications: List<MRefundIndication> = listOf()
) : Serializable
