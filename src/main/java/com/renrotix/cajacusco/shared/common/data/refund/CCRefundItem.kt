/*
 * Holds one refund request as an immutable, serializable record, including its attached documents
 * and a rejection reason.
 */
package com.renrotix.cajacusco.shared.common.data.refund

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CCRefundItem(
    val id: Long,
    val affiliateId: String,
    val email: String,
    val city: String,
    val date: String,
    val coverageType: Int,
    val attentionType: Int,
    val amount: String,
    val cc: String,
    val cci: String,
    val phone: String,
    val state: Int,
    val dateCreated: String,
    val documents: List<CCRefundDocumentItem>,
    val rejectReason: String
) : Serializable {
    /**
     * Placeholders: -1 for the id and numeric codes, empty strings, and an empty document list.
     */
    constructor() : this(-1L, "", "", "", "", -1, -1, "", "", "", "", -1, "", emptyList(), "")
}
