/*
 * Moves the news pager to its next item, then calls startNewsMovement again.
 */
package home.listeners

import com.renrotix.cajacusco.modules.home.ui.CCHomeFragment

class NewsAdvanceRunner(private val fragment: CCHomeFragment) : Runnable {
    override fun run() {
        fragment.binding!!.imagePager.nextNew()
        fragment.startNewsMovement()
    }
}
