/*
 * A news-item callback that does nothing with the item it is given.
 */
package home.listeners

import com.renrotix.mmodules.news.data.MNew

object NoOpNewsHandler : (MNew) -> Unit {
    override fun invoke(mn: MNew) {
        // No acción
    }
}
