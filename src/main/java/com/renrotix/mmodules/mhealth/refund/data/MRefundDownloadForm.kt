/*
 * Serializable form entry holding a link, title and image, each defaulting to an empty string.
 */
package com.renrotix.mmodules.mhealth.refund.data

import java.io.Serializable

data class MRefundDownloadForm(
    val link: String = "",
    val title: String = "",
    val image: String = "",
) : Serializable
