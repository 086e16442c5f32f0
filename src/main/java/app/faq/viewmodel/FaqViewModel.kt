package app.faq.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renrotix.cajacusco.shared.common.data.faq.CCFaq
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.data.common.MJsonRepository
import com.renrotix.v4.mcore.data.viewmodel.MViewModel

class FaqViewModel(
  val repositoryJson : MJsonRepository,
  val localRepository: MLocalRepository,
) : MViewModel() {

  val faqs     = MutableLiveData<List<CCFaq>>()
  /**
   * Same object as faqs, typed as LiveData so observers get a read-only view.
   */
  val faqsData = faqs as LiveData<List<CCFaq>>

  var initialLoad: Boolean = true
}
