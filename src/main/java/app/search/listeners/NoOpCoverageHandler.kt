package app.search.listeners

import com.renrotix.v4.mcore.domain.MCoverage

/**
 * Shared stateless instance for coverage rows, which have no tap action.
 */
internal object NoOpCoverageHandler : Function1<MCoverage, Unit> {

    override fun invoke(coverage: MCoverage) {
        // Coverage items have no click action
    }
}
