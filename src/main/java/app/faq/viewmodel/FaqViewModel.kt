/*
 * Holds FAQ state for a screen. getFaqs turns the loading flag on and launches loadFaqs in
 * viewModelScope, which fills faqs and clears the flag; faqsData exposes that same list to
 * observers.
 */
package app.faq.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renrotix.cajacusco.shared.common.data.faq.CCFaq
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.data.common.MJsonRepository
import com.renrotix.v4.mcore.data.viewmodel.MViewModel
import kotlinx.coroutines.launch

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

  /**
   * Shows the loading bar and loads the FAQs of the functionality (loadFaqs in FaqLoadJob).
   */
  fun getFaqs(id: Long) {
    // Set before the launch so the loading bar shows before loadFaqs can clear it.
    _mIsViewLoading.value = true
    viewModelScope.launch { loadFaqs(id) }
  }
}
