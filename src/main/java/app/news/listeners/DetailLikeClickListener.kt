package app.news.listeners

import android.view.View
import com.renrotix.cajacusco.modules.news.ui.CCNewDetailFragment

class DetailLikeClickListener(private val fragment: CCNewDetailFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Does nothing while newId is null, so no like is sent without an id.
        fragment.newId?.let { fragment.viewModel.sendLike(it) }
    }
}
