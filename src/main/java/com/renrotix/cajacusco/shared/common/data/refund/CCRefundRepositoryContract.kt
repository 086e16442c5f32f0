/*
 * Declares the refund data source: getRefund returns a list result of CCRefundItem, and saveRefund
 * submits a refund whose fields all arrive as strings, with documents as CCParameterItem entries.
 */
package com.renrotix.cajacusco.shared.common.data.refund

import androidx.annotation.Keep
import com.renrotix.cajacusco.shared.common.data.utils.CCParameterItem
import com.renrotix.v4.mcore.data.callback.MDataListResult
import com.renrotix.v4.mcore.data.callback.MDataResult

@Keep
interface CCRefundRepositoryContract {

    suspend fun getRefund(): MDataListResult<CCRefundItem>

    suspend fun saveRefund(
        city: String,
        date: String,
        coverageType: String,
        attentionType: String,
        amount: String,
        cc: String,
        cci: String,
        phone: String,
        listDocument: List<CCParameterItem>,
    ): MDataResult<String>
}
