package com.renrotix.v4.mcore.core.enums

/**
 * Country of a plan's business (MPlan.businessIdLocation).
 */
enum class MBusinessLocationEnum(val id: Int) {
    PERU(1),
    ECUADOR(2)
}
