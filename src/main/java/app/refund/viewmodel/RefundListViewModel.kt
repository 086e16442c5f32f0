/*
 * Holds the refund list screen's state: a mutable refunds holder that loadRefunds writes and that
 * is exposed read-only as LiveData, plus a firstLoad flag that starts as true.
 */
package app.refund.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renrotix.cajacusco.shared.common.data.refund.CCRefund
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.data.common.MJsonRepository
import com.renrotix.v4.mcore.data.viewmodel.MViewModel

class RefundListViewModel(val repository: MJsonRepository,
                          val localRepository: MLocalRepository) : MViewModel() {

    val mutableRefunds = MutableLiveData<List<CCRefund>>()
    val refunds: LiveData<List<CCRefund>> = mutableRefunds

    var firstLoad:Boolean=true

}
