/*
 * Maps each progress kind to an Int code stored in analysis rows.
 */
package com.renrotix.mmodules.mhealthplan.data.utils

enum class MTypeProgressEnum(val type: Int) {
    PERCENTAGE(0),
    COIN(1),
    NONE(-1)
}
