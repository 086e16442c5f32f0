/*
 * For a news item, opens the news detail view and passes the item's idNews in the bundle under
 * new_id_arg.
 */
package home.listeners

import android.os.Bundle
import com.renrotix.cajacusco.modules.home.ui.CCHomeFragment
import com.renrotix.mmodules.news.data.MNew

class NewsDetailHandler(private val fragment: CCHomeFragment) : (MNew) -> Unit {
    override fun invoke(mn: MNew) {
        val args = Bundle()
        args.putSerializable("new_id_arg", mn.idNews)
        fragment.goToViewId("renrotix.news.detail", args)
    }
}
