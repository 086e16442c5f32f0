/*
 * Hosts the notification list screen. It inflates its layout and places MNotificationFragment in
 * containerNotification. It also implements MNotificationListener, so the fragment can push the
 * unread count into the action bar title.
 */
package com.renrotix.mmodules.notifications.ui

import android.os.Bundle
import com.renrotix.mmodules.notifications.R
import com.renrotix.mmodules.notifications.databinding.ActivityMNotificationBinding
import com.renrotix.mmodules.notifications.utils.MNotificationListener
import com.renrotix.v4.mcore.ui.RenrotixActivity

class MNotificationActivity : RenrotixActivity(), MNotificationListener {

  private var _binding: ActivityMNotificationBinding? = null
  private val binding get() = _binding!!

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    _binding = ActivityMNotificationBinding.inflate(layoutInflater)
    setContentView(binding.root)


    // The fragment is added only on first creation; after recreation the fragment manager restores
    // the existing fragment, and replacing it would discard that restored instance.
    if (savedInstanceState == null) {
      supportFragmentManager.beginTransaction()
          .replace(
              R.id.containerNotification, MNotificationFragment()
          ).commit()
    }

    setActionBarTitle("Notificaciones")
    enableBackButton()

  }

  /**
   * The list reports how many notifications are still unread after each change; the title shows it.
   */
  override fun updateNotificationCounter(count: Int) {
    setActionBarTitle(if (count > 0) "Notificaciones ($count)" else "Notificaciones")
  }
}
