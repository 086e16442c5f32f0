/*
 * Robolectric tests that open the contacts landing screen for functionality 962 and check what the
 * server's content yields. One test signs in, waits for three categories and opens the first into
 * the contact fragment. It then checks the contact rows and the intents their phone views start.
 * The other test expires the server's sessions after sign-in and expects the login screen to be
 * started. The two helpers at the end force a layout pass and read the navigation host's shown
 * fragment; the FAQ and business tests in this package call them too.
 */
package com.renrotix.cajacusco.help

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.modules.contact.ui.CCContactFragment
import com.renrotix.cajacusco.modules.contact.ui.CCContactLandingActivity
import com.renrotix.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Contacts (functionality 962): the categories of the JSON content, a category's contacts, call and WhatsApp. */
@RunWith(RobolectricTestRunner::class)
class ContactsTest : AppTest() {

    /**
     * The title assertion in the first test expects the name extra, "Contactos", to become the
     * activity title.
     */
    private fun openContacts(): AppCompatActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), CCContactLandingActivity::class.java)
            .putExtra("functionality_id_arg", 962L).putExtra("functionality_name_arg", "Contactos")
        return launch(intent) as AppCompatActivity
    }

    @Test
    fun aCategoryShowsItsContactsWhoseCallOpensTheDialerAndWhoseNumberOpensWhatsApp() {
        awaitConfig()
        signIn("40123456")
        val activity = openContacts()
        assertEquals("Contactos", activity.title)
        val categories = activity.findViewById<RecyclerView>(R.id.rvCategory)
        // The adapter may not exist yet, hence the safe call. The wait ends only at exactly three
        // categories, not at the first non-empty list.
        waitUntil("the categories") { categories.adapter?.itemCount == 3 }
        rowAt(categories, 0).performClick()
        idle()

        val fragment = currentFragment(activity)
        assertEquals(CCContactFragment::class.java, fragment.javaClass)
        assertEquals("Bienestar social", activity.title)
        val contacts = fragment.requireView().findViewById<RecyclerView>(R.id.rvContact)
        // The category holds two contacts. The second has no e-mail, so its e-mail view must be
        // GONE rather than shown empty.
        assertEquals(2, contacts.adapter!!.itemCount)
        val row = rowAt(contacts, 0)
        assertEquals("51984100200", row.findViewById<TextView>(R.id.textViewPhone).text.toString())
        val second = rowAt(contacts, 1)
        assertEquals("Pedro condori yupanqui", second.findViewById<TextView>(R.id.textViewName).text.toString())
        assertEquals(View.GONE, second.findViewById<View>(R.id.textViewEmail).visibility)

        // The phone icon and the displayed number lead to different places. The icon must start a
        // dial intent for 084601234. Tapping the displayed 51984100200 must start a chat app with
        // that number plus "@s.whatsapp.net" in its "jid" extra.
        row.findViewById<View>(R.id.ivCellPhone).performClick()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:084601234", dial.dataString)

        row.findViewById<View>(R.id.textViewPhone).performClick()
        val chat = shadowOf(activity).nextStartedActivity
        assertEquals("com.whatsapp", chat.component!!.packageName)
        assertEquals("51984100200@s.whatsapp.net", chat.getStringExtra("jid"))
    }

    @Test
    fun anExpiredSessionSignsOffToTheLogin() {
        awaitConfig()
        signIn("40123456")
        server.expireSessions()
        val activity = openContacts()
        waitUntil("the sign-off") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("com.renrotix.cajacusco.modules.authentication.CCLoginActivity", shadowOf(activity).nextStartedActivity.component!!.className)
    }
}

/** The row view at a position, after a layout pass. */
internal fun AppTest.rowAt(list: RecyclerView, position: Int): View {
    // A measure and layout pass at a fixed 1080 by 4000 pixels makes the list bind its rows.
    // Without it, findViewHolderForAdapterPosition can return null, which checkNotNull reports as
    // "no row N".
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 4000)
    idle()
    return checkNotNull(list.findViewHolderForAdapterPosition(position)) { "no row $position" }.itemView
}

/** The fragment the activity's navigation host shows. */
internal fun currentFragment(activity: AppCompatActivity): Fragment =
    activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.last()
