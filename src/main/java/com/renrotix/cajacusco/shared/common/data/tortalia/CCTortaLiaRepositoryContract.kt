/*
 * Declares suspending repository calls for these records: the full list, one record by id, the
 * accumulated days, and a save. Each call wraps its result in MDataResult or MDataListResult.
 */
package com.renrotix.cajacusco.shared.common.data.tortalia

import androidx.annotation.Keep
import com.renrotix.cajacusco.shared.common.data.utils.CCParameterItem
import com.renrotix.v4.mcore.data.callback.MDataListResult
import com.renrotix.v4.mcore.data.callback.MDataResult

@Keep
interface CCTortaLiaRepositoryContract {
    suspend fun getDetailTortaLia(idTortaLia: Long): MDataResult<CCTortaLiaItem>
    suspend fun getTortaLia(): MDataListResult<CCTortaLiaItem>
    suspend fun getTortaLiaAccumulatedDays(): MDataResult<CCTortaLiaAccumulatedDays>
    /**
     * Every argument is nullable, so each implementation decides what to send when a field is
     * missing.
     */
    suspend fun saveTortaLia(
        dateStar: String?,
        dateEnd: String?,
        diagnosis: String?,
        citt: String?,
        phone: String?,
        listDocument: List<CCParameterItem>?
    ): MDataResult<String>
}
