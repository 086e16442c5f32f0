/*
 * Gives each role a fixed integer code: collaborator 0, boss 1.
 */
package com.renrotix.cajacusco.shared.common.data.enums

import androidx.annotation.Keep

@Keep
enum class CCRolEnum(val type: Int) {
    COLLABORATOR(0),
    BOSS(1)
}
