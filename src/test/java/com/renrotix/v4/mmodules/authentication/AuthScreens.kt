package com.renrotix.v4.mmodules.authentication

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.renrotix.testing.AppTest
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Helpers of the log-in and password tests: the screens as the program opens them, what they show. */

/** The intent a menu tile starts for a functionality. */
fun AppTest.menuIntent(type: Class<out Activity>, id: Long, name: String): Intent =
    Intent(app, type).putExtras(bundleOf("functionality_id_arg" to id, "functionality_name_arg" to name))

fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

fun View.tap(id: Int) = findViewById<View>(id).performClick()

/** The screen that [from] started, of the [type] expected, created as the system would. */
fun AppTest.awaitStarted(from: Activity, type: Class<out Activity>): Activity {
    awaitNext(from, type)
    return follow(from)
}

/** Waits until [from] starts a screen, and checks that it is of the [type] expected. */
fun AppTest.awaitNext(from: Activity, type: Class<out Activity>) {
    waitUntil("${type.simpleName} started") { shadowOf(from).peekNextStartedActivity() != null }
    assertEquals(type.name, shadowOf(from).peekNextStartedActivity().component!!.className)
}

/** The dialog shown under [tag], once its view is there. */
fun AppTest.awaitDialog(activity: FragmentActivity, tag: String): DialogFragment {
    var dialog: DialogFragment? = null
    waitUntil("dialog $tag") {
        dialog = activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?
        dialog?.view != null && dialog!!.isResumed
    }
    return dialog!!
}

private fun descendants(view: View): List<View> =
    if (view is ViewGroup) (0 until view.childCount).flatMap { listOf(view.getChildAt(it)) + descendants(view.getChildAt(it)) }
    else emptyList()

/** Reads the snackbars shown in a window, each once, in order (snackbars queue and animate, so the clock moves). */
class Snackbars {
    private val seen = mutableSetOf<View>()

    fun next(window: () -> View): String {
        val deadline = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val text = descendants(window()).firstOrNull {
                it is TextView && it.id == com.google.android.material.R.id.snackbar_text && it !in seen
            }
            if (text != null) {
                seen += text
                return (text as TextView).text.toString()
            }
            Thread.sleep(10)
        }
        throw AssertionError("No new snackbar")
    }

    fun next(activity: Activity) = next { activity.window.decorView }

    fun next(dialog: DialogFragment) = next { dialog.requireDialog().window!!.decorView }
}
