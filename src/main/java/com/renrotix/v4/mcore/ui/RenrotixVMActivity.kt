package com.renrotix.v4.mcore.ui

import android.content.DialogInterface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import com.google.android.material.snackbar.Snackbar
import com.renrotix.v4.mcore.core.logging.MGlobalLog
import com.renrotix.v4.mcore.core.navigation.MAppNavigationEngine
import com.renrotix.v4.mcore.ui.extensions.mToHtmlSupport

/**
 * Base activity which all activities should extend. Fosters our requirement to
 * set functional, business logic and utility methods that should be available across all
 * activities
 */
@Deprecated(
    "We are going to replace with RenrotixActivity",
    ReplaceWith("RenrotixActivity", "com.renrotix.v4.mcore.ui.RenrotixActivity")
)
abstract class RenrotixVMActivity<T : ViewModel> : AppCompatActivity() {

	/////////////////////
	//KOTLIN EXTENSIONS//
	/////////////////////

	fun enableBackButton() {
		//BACK BUTTON
		supportActionBar?.apply {
			setDisplayHomeAsUpEnabled(true)
			setDisplayShowHomeEnabled(true)
		}
	}

	fun hideToolbar() {
		supportActionBar?.hide()
	}

	fun mGradientDrawable(pairColor: Pair<Int, Int>, orientation: GradientDrawable.Orientation): GradientDrawable {
		val colors = intArrayOf(pairColor.first, pairColor.second)
		return GradientDrawable(orientation, colors)
	}

	fun mRadialGradientDrawable(colorArray: IntArray, radius: Float, orientation: GradientDrawable.Orientation? = null) = GradientDrawable().apply {
		gradientType = GradientDrawable.RADIAL_GRADIENT
		// Orientation is applied only when given; otherwise the drawable keeps its default.
		orientation?.let { this.orientation = it }
		colors = colorArray
		gradientRadius = radius
	}

	fun mShowBaseError(error: String, snackContainer: View? = null, duration: Int = Snackbar.LENGTH_SHORT) {
		// With no container given, the snackbar anchors to the window's root view.
		val snackbarContainer = snackContainer ?: window.decorView.rootView
		snackbarContainer?.apply {
			Snackbar.make(this, error, duration).show()
		}
	}

	fun mSignOff(logInViewName: String = "renrotix.login") {
		try {
			navigation.goToClearActivity(
				this,
				null,
				logInViewName)
		} catch (e: Exception) {
			// Navigation failures are only logged, so sign-off can leave the user on this screen.
			mLog.d("signOff $e")
		}
	}

	/////////
	//LOGIC//
	/////////

	/**
	 * RENROTIX
	 */

	val mLog by lazy { MGlobalLog.getInstance() }

	val navigation by lazy { MAppNavigationEngine.getInstance() }

	lateinit var dialogBuilder: AlertDialog.Builder

	open fun viewName() = DEFAULT_VIEW_NAME

	//Reference to the screen's view model, set by the subclass
	var mViewModel: T? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// This must run before showBaseDialog, because dialogBuilder is lateinit and reading it
		// earlier throws.
		dialogBuilder = AlertDialog.Builder(this, R.style.MAlertDialogTheme)
	}

	//BACK BUTTON PRESSED
	override fun onSupportNavigateUp(): Boolean {
		onBackPressed()
		// Returning true marks up navigation as handled after treating it as a back press.
		return true
	}

	/////////
	//VIEWS//
	/////////

	fun setActionBarTitle(title: String) {
		supportActionBar?.apply {
			setTitle(title)
		}
	}

	companion object {

		private const val DEFAULT_VIEW_NAME = "Renrotix View"

	}

	fun showBaseDialog(title: String?, message: String?, positiveName: String?, okListener: DialogInterface.OnClickListener?, negativeName: String?, cancelListener: DialogInterface.OnClickListener?, cancelable: Boolean = false, messageHtmlFormat: Boolean = false) {

		// Showing a dialog window for an activity that is finishing can throw, so the call is
		// dropped silently instead.
		if (isFinishing) return

		// The builder is reused across calls, so the title is set each time; a null title is not shown.
		dialogBuilder.setTitle(title)

		dialogBuilder.setMessage(if (messageHtmlFormat) message?.mToHtmlSupport() else message)

		dialogBuilder.setCancelable(cancelable)

		// The buttons are set each time; a null button name hides the button.
		dialogBuilder.setNegativeButton(negativeName, cancelListener)
		dialogBuilder.setPositiveButton(positiveName, okListener)

		dialogBuilder.show()
	}
}
