/*
 * Opens the fragment's provider detail screen for a provider clicked in the provider list.
 */
package app.search.listeners

import com.renrotix.cajacusco.modules.search.ui.CCSearchFragment
import com.renrotix.v4.mcore.domain.MProvider

internal class ProviderClickHandler(
    private val fragment: CCSearchFragment
) : Function1<MProvider, Unit> {

    override fun invoke(provider: MProvider) {
        fragment.openProviderDetail(provider)
    }
}
