/*
 * Toggles the cached item's like state whenever any String answer arrives, without reading its
 * content. A liked item becomes disliked with one fewer like, otherwise it becomes liked with one
 * more, and the icon and counter are refreshed. Nothing happens while currentNew is null.
 */
package app.news.listeners

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.modules.news.ui.CCNewDetailFragment
import com.renrotix.mmodules.health.common.data.enums.StateLikeEnum

class DetailSentLikeObserver(
    private val fragment: CCNewDetailFragment
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        (value as? String)?.let { response ->
            fragment.currentNew?.let { aNew ->
                val icon: Int
                // Example: a liked item with 5 likes becomes DISLIKE with 4.
                if (aNew.isLikeAffiliate) {
                    aNew.like = StateLikeEnum.DISLIKE.value
                    val likes =
                        aNew.likes - 1
                    aNew.likes = likes
                    icon = R.drawable.ic_m_heart_dislike
                } else {
                    aNew.like = StateLikeEnum.LIKE.value
                    val likes = aNew.likes + 1
                    aNew.likes = likes
                    icon = R.drawable.ic_m_heart_like
                }
                fragment.changeIconLike(icon)
                fragment.binding!!.textView.text = "${aNew.likes}"
            }
        }
    }
}
