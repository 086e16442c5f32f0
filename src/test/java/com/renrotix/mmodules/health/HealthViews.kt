package com.renrotix.mmodules.health

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.cajacusco.R
import com.renrotix.testing.AppTest
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Helpers of the health tests: the screens as a menu opens them, and what they show. */

/** The intent a menu tile starts for a functionality. */
fun AppTest.menuIntent(type: Class<out Activity>, id: Long, name: String): Intent =
    Intent(app, type).putExtras(bundleOf("functionality_id_arg" to id, "functionality_name_arg" to name))

/** Every view under [view]. */
fun descendants(view: View): List<View> =
    if (view is ViewGroup) (0 until view.childCount).flatMap { listOf(view.getChildAt(it)) + descendants(view.getChildAt(it)) }
    else emptyList()

/** The texts shown under [view], in order. */
fun texts(view: View): List<String> =
    descendants(view).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

/** The shown rows of a list. */
fun rows(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

/** The row of a list that shows [text]. */
fun row(list: RecyclerView, text: String): View = rows(list).first { text in texts(it) }

/** Waits until the list holds [count] rows and has laid out those that fit. */
fun AppTest.awaitRows(list: RecyclerView, count: Int) = waitUntil("$count rows") {
    list.adapter?.itemCount == count && !list.hasPendingAdapterUpdates() && !list.isLayoutRequested &&
        list.childCount in minOf(count, 1)..count
}

/** The fragment the activity's navigation host shows. */
fun navFragment(activity: FragmentActivity): Fragment =
    activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

/** Runs the main looper, its clock moving on, until a snackbar shows [text] (snackbars queue and animate). */
fun awaitSnackbar(activity: Activity, text: String) {
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (descendants(activity.window.decorView).any {
                it is TextView && it.id == com.google.android.material.R.id.snackbar_text && it.text.toString() == text
            }) return
    }
    throw AssertionError("No snackbar \"$text\"")
}
