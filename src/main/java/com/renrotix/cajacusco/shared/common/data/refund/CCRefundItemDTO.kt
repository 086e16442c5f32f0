package com.renrotix.cajacusco.shared.common.data.refund

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CCRefundItemDTO(
    val idrefund: Long? = -1,
    val idaffiliate: String? = "",
    val email: String? = "",
    val city: String? = "",
    val date: String? = "",
    val coveragetype: Int? = 0,
    val attentiontype: Int? = 0,
    val amount: String? = "",
    val cc: String? = "",
    val cci: String? = "",
    val phone: String? = "",
    val state: Int? = -1,
    val created_at: String? = "",
    val documents: List<CCRefundDocumentItemDTO>? = listOf(),
    val rejectreason: String? = "",
) {
    /**
     * A key absent from the JSON keeps its constructor default, so a missing coveragetype stays 0,
     * while an explicit null reaches here and becomes -1.
     */
    fun toRefund(): CCRefundItem {
        // A null document list yields an empty list, so the model never holds a null list.
        val refundDocumentList = documents?.map {
            it.toDocument()
        } ?: listOf()
        return CCRefundItem(
            id = idrefund ?: -1,
            affiliateId = idaffiliate ?: "",
            email = email ?: "",
            city = city ?: "",
            date = date ?: "",
            coverageType = coveragetype ?: -1,
            attentionType = attentiontype ?: -1,
            amount = amount ?: "",
            cc = cc ?: "",
            cci = cci ?: "",
            phone = phone ?: "",
            state = state ?: -1,
            dateCreated = created_at ?: "",
            documents = refundDocumentList,
            rejectReason = rejectreason ?: ""
        )
    }
}
