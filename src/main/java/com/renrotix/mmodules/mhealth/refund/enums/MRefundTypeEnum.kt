package com.renrotix.mmodules.mhealth.refund.enums

/** The type of care of a refund (attentiontype), in the order of m_type_refund_array. */
enum class MRefundTypeEnum(val type: Int) {
    NEW_DIAGNOSIS(1),
    SCOPE(2)
}
