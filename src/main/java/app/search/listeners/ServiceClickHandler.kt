/*
 * Opens the fragment's service detail screen for a service clicked in the service list.
 */
package app.search.listeners

import com.renrotix.cajacusco.modules.search.ui.CCSearchFragment
import com.renrotix.v4.mcore.domain.MService

internal class ServiceClickHandler(
    private val fragment: CCSearchFragment
) : Function1<MService, Unit> {

    override fun invoke(service: MService) {
        fragment.openServiceDetail(service)
    }
}
