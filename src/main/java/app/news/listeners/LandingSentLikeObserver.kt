/*
 * When a like request answers with a String, finds the fragment's selectedNew in the adapter's
 * data, flips its like state in place, and redraws only that row.
 */
package app.news.listeners

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.news.ui.CCNewsLandingFragment
import com.renrotix.mmodules.health.common.data.enums.StateLikeEnum

class LandingSentLikeObserver(private val fragment: CCNewsLandingFragment) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        (value as? String)?.let { response ->
            fragment.selectedNew?.let {
                val index = fragment.adapter.data.indexOf(
                    it
                )
                // An item no longer in the list, for instance after a tab switch cleared it, is
                // skipped.
                if (index == -1) return@let
                val like: Int
                val likes: Int
                val hasLike = it.isLikeAffiliate
                // Example: a liked item with 10 likes becomes DISLIKE with 9; otherwise it becomes
                // LIKE with 11.
                if (hasLike) {
                    like = StateLikeEnum.DISLIKE.value
                    likes =
                        it.likes - 1
                } else {
                    like = StateLikeEnum.LIKE.value
                    likes = it.likes + 1
                }
                fragment.adapter.data[index].likes = likes
                fragment.adapter.data[index].like = like
                fragment.adapter.notifyItemChanged(
                    index
                )
            }
        }
    }
}
