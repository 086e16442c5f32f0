/*
 * Holds the refund form's repositories and the state that the package's extension functions
 * loadRefundItems, loadParameterTypes and saveRefund read and write. Each mutable event is paired
 * with a read-only alias for observers.
 */
package app.refund.viewmodel

import com.renrotix.cajacusco.shared.common.data.refund.CCRefundItem
import com.renrotix.cajacusco.shared.common.data.refund.CCRefundRepositoryContract
import com.renrotix.cajacusco.shared.common.data.utils.CCParameterType
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.data.common.MJsonRepository
import com.renrotix.v4.mcore.data.viewmodel.MSingleLiveEvent
import com.renrotix.v4.mcore.data.viewmodel.MViewModel

/**
 * ViewModel del formulario de devolución:
 * - Ítems de devolución vía [CCRefundRepositoryContract].
 * - Tipos de parámetro vía [MJsonRepository].
 */
class RefundFormViewModel(
    val refundRepository: CCRefundRepositoryContract,
    val jsonRepository: MJsonRepository,
    val localRepository: MLocalRepository
) : MViewModel() {

    var firstLoad: Boolean = true
    /**
     * loadRefundItems replaces this list as a whole on success, and it stays empty until then.
     */
    var refundItems: List<CCRefundItem> = emptyList()

    /**
     * Left public because the loader extensions in other files assign it directly. parameterTypes
     * on the next line refers to the same object.
     */
    val mutableParameterTypes = MSingleLiveEvent<List<CCParameterType>>()
    val parameterTypes: MSingleLiveEvent<List<CCParameterType>> = mutableParameterTypes

    val mutableSaveResult = MSingleLiveEvent<String>()
    val saveResult: MSingleLiveEvent<String> = mutableSaveResult

    val mutableLoaded = MSingleLiveEvent<Boolean>()
    val loaded: MSingleLiveEvent<Boolean> = mutableLoaded
}
