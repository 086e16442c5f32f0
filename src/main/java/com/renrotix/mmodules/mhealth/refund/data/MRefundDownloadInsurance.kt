/*
 * Serializable set of download forms tied to one insurer id, which defaults to -1 with an empty
 * list.
 */
package com.renrotix.mmodules.mhealth.refund.data

import java.io.Serializable

data class MRefundDownloadInsurance(
    val insurerId: Long = -1,
    val documents: List<MRefundDownloadForm> = listOf()
) : Serializable
