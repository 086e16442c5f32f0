/*
 * Kind 0 opens the detail screen of the chosen news item, passing only its idNews. Kind 1 records
 * the item and sends a like through the view model. Any other kind throws NullPointerException.
 */
package unnamed

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.modules.news.ui.CCNewsLandingFragment
import com.renrotix.mmodules.news.data.MNew

class NewsAction(private val kind: Int, private val fragment: Any) : (MNew) -> Unit {

  override fun invoke(p1: MNew) {
    when (kind) {
      0 -> (fragment as CCNewsLandingFragment).apply {
        // Opens the detail screen of the selected news item
        try {
          // Any exception here, such as findNavController finding no controller, is printed and
          // swallowed, so the user stays on the list.
          navigation.goToView(
                  findNavController(),
                  R.id.action_CCNewsLandingFragment_to_CCNewDetailFragment,
                  bundleOf("new_id_arg" to p1.idNews)
          )
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }
      1 -> (fragment as CCNewsLandingFragment).apply {
        // Set before sendLike, so selectedNew already refers to this item when the like is sent.
        selectedNew = p1
        viewModel.sendLike(p1.idNews)
      }
      else -> throw NullPointerException()
    }
  }
}
