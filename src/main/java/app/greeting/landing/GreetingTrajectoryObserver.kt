/*
 * Pushes the view model's current trajectories into the trajectory adapter on each non-null
 * emission; the emitted value itself is ignored.
 */
package app.greeting.landing

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.greeting.ui.CCGreetingLandingFragment

internal class GreetingTrajectoryObserver(private val fragment: CCGreetingLandingFragment) : Observer<Boolean> {

  override fun onChanged(changed: Boolean?) {
    changed ?: return
    with(fragment) { adapterTrajectory.update(viewModel.trajectories) }
  }
}
