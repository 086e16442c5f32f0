/*
 * Drives the nutrition screens through Robolectric, using AppTest's sign-in, launching and waiting
 * helpers, and checks what the screens show against the data they are given. The BMI tests enter
 * weight, height and sex through the calculator, or save diagnoses directly through
 * MNutritionRepository. They then read the history tab, whose rows texts() compares column by
 * column. Every test signs in before it launches a screen, and awaitConfig() runs before each
 * test. A document row is checked by the ACTION_VIEW intent it starts, whose URI is built from
 * server.url().
 */
package com.renrotix.mmodules.mhealth.nutrition

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.modules.authentication.CCLoginActivity
import com.renrotix.mmodules.health.awaitRows
import com.renrotix.mmodules.health.awaitSnackbar
import com.renrotix.mmodules.health.menuIntent
import com.renrotix.mmodules.health.navFragment
import com.renrotix.mmodules.health.row
import com.renrotix.mmodules.health.rows
import com.renrotix.mmodules.health.texts
import com.renrotix.mmodules.mhealth.nutrition.data.MNutritionRepository
import com.renrotix.mmodules.mhealth.nutrition.dialogs.MNutritionAlertDialog
import com.renrotix.mmodules.mhealth.nutrition.ui.MBalancedNutritionActivity
import com.renrotix.mmodules.mhealth.nutrition.ui.MMealPlansActivity
import com.renrotix.mmodules.mhealth.nutrition.ui.MNutritionActivity
import com.renrotix.mmodules.mhealth.nutrition.ui.MNutritionalDiagnosisActivity
import com.renrotix.mmodules.mhealth.nutrition.ui.MResultDiagnosisFragment
import com.renrotix.mmodules.mhealth.nutrition.ui.MTipsNutritionActivity
import com.renrotix.testing.AppTest
import com.renrotix.v4.mcore.data.callback.MDataListResult
import com.renrotix.v4.mcore.data.di.MDataInjector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Nutrition (982): its sub-menu, the BMI calculator and history (983) against the stand-in's diagnoses, and
 * the meal plans (984), balanced nutrition (985) and tips (986) from the JSON content, whose documents open.
 */
@RunWith(RobolectricTestRunner::class)
class NutritionTest : AppTest() {

    @Before
    fun config() = awaitConfig()

    /**
     * Opens the diagnosis screen as the menu does for item 983; the cast gives access to
     * navFragment() and the fragment managers.
     */
    private fun openDiagnosis() = launch(
        menuIntent(MNutritionalDiagnosisActivity::class.java, 983, "Diagnóstico nutricional")
    ) as FragmentActivity

    /**
     * Both fields are filled as plain text, so values such as "0" or "" reach the screen's own
     * checks unchanged. gender is the id of the radio button to click; null clicks nothing and
     * leaves the group's current choice as it is.
     */
    private fun calculate(activity: FragmentActivity, weight: String, height: String, gender: Int?) {
        activity.findViewById<EditText>(R.id.etWeight).setText(weight)
        activity.findViewById<EditText>(R.id.etHeight).setText(height)
        gender?.let { activity.findViewById<View>(it).performClick() }
        activity.findViewById<View>(R.id.btCalculate).performClick()
    }

    /** The history tab, selected (which loads it). */
    private fun history(activity: FragmentActivity): RecyclerView {
        // Index 1 is the second tab; the !! fails the test at once if the layout has fewer than
        // two tabs.
        activity.findViewById<TabLayout>(R.id.tlTitles).getTabAt(1)!!.select()
        return activity.findViewById(R.id.rvHistoric)
    }

    /**
     * Consumes the next started activity, so each call checks one new start; path is appended to
     * server.url() exactly as given.
     */
    private fun assertOpens(activity: android.app.Activity, path: String) {
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(Uri.parse(server.url() + path), started.data)
    }

    @Test
    fun theSubMenuOpensEachNutritionModule() {
        signIn("40123456")
        val activity = launch(menuIntent(MNutritionActivity::class.java, 982, "Nutrición"))
        val list = activity.findViewById<RecyclerView>(R.id.rvSubFunctionality)
        // The sub-menu fills in asynchronously, so its four rows are awaited before one is looked
        // up by its title.
        awaitRows(list, 4)

        row(list, "Planes de alimentación").performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MMealPlansActivity::class.java.name, started.component!!.className)
        // getLongExtra falls back to 0 when the extra is absent, so a missing functionality id
        // fails this assert instead of passing.
        assertEquals(984L, started.getLongExtra("functionality_id_arg", 0))
    }

    @Test
    fun theBmiIsComputedSavedListedAndDeleted() {
        signIn("40123456")
        val activity = openDiagnosis()
        // 70 kg at 1.75 m gives 70 / 3.0625 ≈ 22.86, which the result shows as 22.9.
        calculate(activity, "70", "1.75", R.id.rbMale)
        waitUntil("the result") { navFragment(activity) is MResultDiagnosisFragment }

        val result = navFragment(activity).requireView()
        assertEquals("22.9\nNORMAL", result.findViewById<TextView>(R.id.tvResult).text.toString())
        // The expected limits match 18.5 × 3.0625 ≈ 56.66 and 24.9 × 3.0625 ≈ 76.26, each rounded
        // to one decimal.
        assertEquals("56.7", result.findViewById<TextView>(R.id.tvWeightMin).text.toString())
        assertEquals("76.3", result.findViewById<TextView>(R.id.tvWeightMax).text.toString())
        val face = result.findViewById<View>(R.id.ivFace).layoutParams as ConstraintLayout.LayoutParams
        // The face is expected at a horizontal bias of 22.9 / 50 = 0.458, with a tolerance of
        // 0.001.
        assertEquals(22.9f / 50, face.horizontalBias, 0.001f)

        // Back leaves the result fragment for the screen with the tabs; idle() lets that
        // transaction finish before the history tab is selected.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        val list = history(activity)
        awaitRows(list, 1)
        // The row's date must equal today formatted as dd/MM/yyyy, so the saved record carries the
        // day of the calculation.
        val today = SimpleDateFormat("dd/MM/yyyy").format(Date())
        assertEquals(listOf(today, "22.9", "Normal"), texts(rows(list).single()))
        // tvActualState shows the class of the only diagnosis saved.
        assertEquals("Normal", activity.findViewById<TextView>(R.id.tvActualState).text.toString())

        row(list, "22.9").findViewById<View>(R.id.ivDelete).performClick()
        idle()
        // The confirmation dialog is a child of the current nav fragment, so the lookup by tag
        // goes through that fragment's manager and not the activity's.
        val dialog = navFragment(activity).childFragmentManager.findFragmentByTag(MNutritionAlertDialog.TAG) as MNutritionAlertDialog
        dialog.requireView().findViewById<View>(R.id.btOk).performClick()
        waitUntil("the deletion") { list.adapter!!.itemCount == 0 }
        // Reading the repository again checks that the deletion reached the stored data and not
        // just the adapter; the cast fails the test if the read is not a Success.
        assertEquals(emptyList<Any>(), (runBlocking { MNutritionRepository().getNutritionalDiagnosis() } as MDataListResult.Success).data)
    }

    @Test
    fun theBmiClassChangesAtEighteenAndAHalfTwentyFiveAndThirty() {
        signIn("41234567")
        val repository = MNutritionRepository()
        // With a height of 2 m the BMI is a quarter of the weight: 18.4, 18.5, 24.9, 25, 29.9, 30.
        listOf("73.6", "74", "99.6", "100", "119.6", "120").forEach {
            // All six diagnoses share sex "F" and one timestamp, and all are saved before the
            // screen opens, so the history loads them together.
            runBlocking { repository.saveNutritionalDiagnosis(it, "2", "F", "2026-03-02 09:00:00") }
        }
        val activity = openDiagnosis()
        val list = history(activity)
        awaitRows(list, 6)

        // The expected order is the reverse of the saving order. The class boundaries follow from
        // it: 18.4 is Bajo peso, 18.5 and 24.9 are Normal, 25.0 and 29.9 are Sobrepeso, and 30.0
        // is Obesidad.
        assertEquals(
            listOf("30.0" to "Obesidad", "29.9" to "Sobrepeso", "25.0" to "Sobrepeso", "24.9" to "Normal",
                "18.5" to "Normal", "18.4" to "Bajo peso"),
            rows(list).map { texts(it).let { (_, imc, label) -> imc to label } }
        )
        // The current state matches the class of the top row, which is the last diagnosis saved.
        assertEquals("Obesidad", activity.findViewById<TextView>(R.id.tvActualState).text.toString())
    }

    @Test
    fun theCalculatorAsksForEachMissingValueAndSavesNothing() {
        signIn("42345678")
        val activity = openDiagnosis()
        idle()
        // A weight of "0" is refused in the same way as an empty field.
        calculate(activity, "0", "1.60", R.id.rbFeminine)
        awaitSnackbar(activity, "Ingresa tu peso")
        calculate(activity, "60", "", R.id.rbFeminine)
        awaitSnackbar(activity, "Ingresa tu talla")
        // The earlier calls left rbFeminine checked, and calculate() with a null gender clicks
        // nothing, so the group is cleared here to leave sex unset.
        activity.findViewById<android.widget.RadioGroup>(R.id.radioGroup).clearCheck()
        calculate(activity, "60", "1.60", null)
        awaitSnackbar(activity, "Ingresa tu sexo")

        // After the three refusals, nothing has been stored.
        assertEquals(emptyList<Any>(), (runBlocking { MNutritionRepository().getNutritionalDiagnosis() } as MDataListResult.Success).data)
    }

    @Test
    fun anExpiredSessionSignsOffToTheLogin() {
        signIn("43456789")
        val activity = openDiagnosis()
        // Sessions expire only after the screen is open, so the request made when the history tab
        // is selected is the first one to meet the expired token.
        server.expireSessions()
        history(activity)

        // peekNextStartedActivity waits without consuming the start; nextStartedActivity then
        // takes it and checks it.
        waitUntil("the login") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(CCLoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Signing off also removes the saved token.
        assertFalse(MDataInjector.providePreferences().isTokenSaved())
    }

    @Test
    fun eachNutritionScreenKeepsItsContentAfterARotation() {
        signIn("43456789")
        // Each screen's rows are awaited both before and after rotate(), so the recreated screen
        // must load them again.
        val menu = start(menuIntent(MNutritionActivity::class.java, 982, "Nutrición"))
        awaitRows(menu.get().findViewById(R.id.rvSubFunctionality), 4)
        awaitRows(menu.rotate().findViewById(R.id.rvSubFunctionality), 4)

        val plans = start(menuIntent(MMealPlansActivity::class.java, 984, "Planes de alimentación"))
        awaitRows(plans.get().findViewById(R.id.rvMealPlans), 3)
        awaitRows(plans.rotate().findViewById(R.id.rvMealPlans), 3)

        val balanced = start(menuIntent(MBalancedNutritionActivity::class.java, 985, "Alimentación balanceada"))
        awaitRows(balanced.get().findViewById(R.id.rvAdjunct), 2)
        awaitRows(balanced.rotate().findViewById(R.id.rvAdjunct), 2)

        // The diagnosis is saved before the screen starts, so its history has exactly one row to
        // show.
        runBlocking { MNutritionRepository().saveNutritionalDiagnosis("70", "1.75", "M", "2026-03-02 09:00:00") }
        val diagnosis = start(menuIntent(MNutritionalDiagnosisActivity::class.java, 983, "Diagnóstico nutricional"))
        awaitRows(history(diagnosis.get() as FragmentActivity), 1)
        val rotated = diagnosis.rotate() as FragmentActivity
        // After the rotation the tab layout still has two tabs; recreation has not added a second
        // set.
        assertEquals(2, rotated.findViewById<TabLayout>(R.id.tlTitles).tabCount)
        awaitRows(history(rotated), 1)
    }

    @Test
    fun aMealPlanOpensItsDocument() {
        signIn("40123456")
        val activity = launch(menuIntent(MMealPlansActivity::class.java, 984, "Planes de alimentación"))
        val list = activity.findViewById<RecyclerView>(R.id.rvMealPlans)
        awaitRows(list, 3)
        // The title matches the name passed in the menu intent.
        assertEquals("Planes de alimentación", activity.title)

        row(list, "Plan vegetariano").performClick()
        // Tapping a plan row starts a viewer for that plan's PDF under the server's files path.
        assertOpens(activity, "files/plan-vegetariano.pdf")
    }

    @Test
    fun aBalancedNutritionAttachmentOpensItsDocument() {
        signIn("40123456")
        val activity = launch(menuIntent(MBalancedNutritionActivity::class.java, 985, "Alimentación balanceada"))
        val list = activity.findViewById<RecyclerView>(R.id.rvAdjunct)
        awaitRows(list, 2)

        row(list, "Loncheras nutritivas").performClick()
        assertOpens(activity, "files/loncheras-nutritivas.pdf")
    }

    @Test
    fun aTipShowsItsCategoryAndOpensItsLink() {
        signIn("40123456")
        val activity = launch(menuIntent(MTipsNutritionActivity::class.java, 986, "Tips de nutrición"))
        val list = activity.findViewById<RecyclerView>(R.id.rvTips)
        awaitRows(list, 3)

        val tip = row(list, "Toma ocho vasos de agua al día")
        // texts() gives the tip's category first, then its text.
        assertEquals(listOf("Hidratación", "Toma ocho vasos de agua al día"), texts(tip))
        tip.performClick()
        assertOpens(activity, "files/tip-agua.pdf")
    }
}
