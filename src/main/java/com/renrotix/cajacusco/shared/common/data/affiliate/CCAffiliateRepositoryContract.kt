/*
 * Declares suspending affiliate operations, each wrapping its outcome in MDataResult: getInfo
 * yields a CCAffiliate, the other three a String.
 */
package com.renrotix.cajacusco.shared.common.data.affiliate

import androidx.annotation.Keep
import com.renrotix.v4.mcore.data.callback.MDataResult

@Keep
interface CCAffiliateRepositoryContract {
    suspend fun getInfo(): MDataResult<CCAffiliate>
    suspend fun updateInfo(fileName: String, fileEncoded: String): MDataResult<String>
    suspend fun sentTerm(): MDataResult<String>
    suspend fun getUpdateAffiliate(fileName: String, fileEncoded: String): MDataResult<String>

}
