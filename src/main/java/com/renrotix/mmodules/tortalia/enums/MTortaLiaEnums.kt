package com.renrotix.mmodules.tortalia.enums

/** The states of a medical rest request. */
enum class MTortaLiaEnums(val state: Int) {
    REGISTERED(0),
    APPROVED(1),
    REJECTED(2)
}
