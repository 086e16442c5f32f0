/*
 * Gives each constant one fixed string key; only one entry exists so far.
 */
package com.renrotix.cajacusco.shared.common.data

import androidx.annotation.Keep

@Keep
enum class CCKeyEnum(val key: String) {
    AFFILIATE_KEY_CAJA_CUSCO("affiliate_key_caja_cusco"),
}
