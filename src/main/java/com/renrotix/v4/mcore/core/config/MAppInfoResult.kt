/*
 * Outcome of a config load: the parsed feature list, or the exception that stopped it.
 */
package com.renrotix.v4.mcore.core.config

import com.renrotix.v4.mcore.core.model.MFeatureView

sealed class MAppInfoResult {
    data class Success(val data:List<MFeatureView>):MAppInfoResult()
    data class Failure(val exception: MAppInfoException):MAppInfoResult()
}
