/*
 * Drives CCSearchActivity's search fragment under Robolectric on a 360x760dp screen. openSearch
 * waits until the content and the first full result list are in. search types a query, fires the
 * keyboard's search action and waits for loading to end. tab selects a result tab and waits until
 * its list has laid out every row. Results are read from the fragment's per-kind adapters and its
 * view model's searchResultsView, and taps are checked through the intents the shadow activity
 * recorded. expireSessions on the server checks that a search with an expired token signs off and
 * clears the saved token.
 */
package com.renrotix.cajacusco.modules.search

import android.app.Activity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.modules.search.ui.CCSearchActivity
import com.renrotix.cajacusco.modules.search.ui.CCSearchFragment
import com.renrotix.mmodules.mhealth.providers.MProviderDetailActivity
import com.renrotix.mmodules.mhealth.providers.MProvidersActivity
import com.renrotix.testing.AppTest
import com.renrotix.v4.mcore.data.di.MDataInjector
import com.renrotix.v4.mcore.domain.MProvider
import com.renrotix.v4.mcore.domain.MService
import com.renrotix.v4.mcore.domain.MSpecialty
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The search tab (hosted by CCSearchActivity, as the dashboard's home tab is not in the build yet):
 * a query searches the plan's providers, coverage and services on the server and the contacts and
 * FAQ of the JSON content (962, 970) on the device; each kind has its tab; a provider opens its
 * detail (coverages, specialties, a specialty's doctors), a service its providers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class SearchTest : AppTest() {

    @Before
    fun signInFirst() {
        // Config first, then sign-in, so the search starts with a session.
        awaitConfig()
        signIn("40123456")
    }

    @Test
    fun aQueryFindsAProviderWhoseDetailShowsItsCoveragesAndTheDoctorsOfASpecialty() {
        val (activity, search) = openSearch()
        search(search, "pardo")
        // Tab 1 holds the providers, and this query matches exactly one.
        val providers = tab(search, 1, search.binding.rvProviders)
        assertEquals(listOf("Clínica Pardo"), search.adapterProvider.data.map { it.supplier })

        // The provider click starts the detail with the provider object as the MPROVIDER
        // serializable extra.
        providers.getChildAt(0).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(MProviderDetailActivity::class.java.name, intent.component!!.className)
        assertEquals(201L, (intent.getSerializableExtra("MPROVIDER") as MProvider).idSupplier)

        // The recorded intent is launched as it is, so the detail gets exactly the extras the
        // search put in.
        val detail = launch(intent)
        val title = detail.findViewById<TextView>(R.id.titleTextView)
        val list = detail.findViewById<RecyclerView>(R.id.recyclerView)
        // Waits for both the title and three rows, because the detail loads its coverages after it
        // opens.
        waitUntil("the provider's detail") { title.text == "Clínica Pardo" && list.childCount == 3 }
        assertEquals("Llamar: 084240387", detail.findViewById<TextView>(R.id.phoneTextView).text.toString())
        assertEquals("12 Likes", detail.findViewById<TextView>(R.id.rateTextView).text.toString())
        // Each row's three texts are joined with "|", so a single comparison checks the title,
        // coverage and deductible of the first two rows.
        assertEquals(
            listOf("Consulta ambulatoria|Cubre : 80%|Deducible : S/ 30", "Emergencia|Cubre : 100%|Deducible : Sin copago"),
            (0..1).map { row ->
                listOf(R.id.titleTextView, R.id.coverageTextView, R.id.deducibleTextView)
                    .joinToString("|") { list.getChildAt(row).findViewById<TextView>(it).text }
            }
        )

        // The specialties tab reuses the same recyclerView; row 1 is the second specialty, whose
        // MSpecialty is passed in speciality_arg.
        detail.findViewById<View>(R.id.specialtiesTabTextView).performClick()
        waitUntil("the specialties") { texts(list, R.id.specialtyTextView) == listOf("Medicina general", "Pediatría", "Cardiología") }
        list.getChildAt(1).performClick()
        val doctors = shadowOf(detail).nextStartedActivity
        assertEquals("com.renrotix.mmodules.mhealth.doctors.MDoctorsActivity", doctors.component!!.className)
        assertEquals("Pediatría", (doctors.getSerializableExtra("speciality_arg") as MSpecialty).specialty)
    }

    @Test
    fun eachKindIsListedInItsTabTheContactsAndFaqFromTheContentAndAServiceOpensItsProviders() {
        val (activity, search) = openSearch()
        search(search, "consulta")
        assertEquals(9, search.adapterAll.itemCount)
        assertEquals(listOf("Centro de Consulta Wanchaq"), search.adapterProvider.data.map { it.supplier })
        // The coverage of the service, and all of the provider whose name holds the text.
        assertEquals(7, search.adapterCoverage.data.size)
        assertEquals(setOf("Consulta ambulatoria", "Laboratorio clínico"), search.adapterCoverage.data.map { it.type }.toSet())

        // Tab 2 (contacts) shows the empty text for this query; tab 5 (services) has rows, and the
        // empty text is hidden there.
        tab(search, 2, search.binding.rvContacts)
        assertEquals(View.VISIBLE, search.binding.tvTextSearch.visibility)

        val services = tab(search, 5, search.binding.rvServices)
        assertEquals(View.GONE, search.binding.tvTextSearch.visibility)
        assertEquals("Consulta ambulatoria", services.getChildAt(0).findViewById<TextView>(R.id.tvService).text)
        services.getChildAt(0).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(MProvidersActivity::class.java.name, intent.component!!.className)
        // The service goes along twice, as its id and as the MService object.
        assertEquals(148L, intent.getLongExtra("SERVICE_ID_ARG", 0))
        assertEquals("Consulta ambulatoria", (intent.getSerializableExtra("SERVICE_ARG") as MService).name)

        // Contacts and FAQ come from the device content, yet the same query path reaches them.
        search(search, "quispe")
        tab(search, 2, search.binding.rvContacts)
        assertEquals(listOf("Elena Quispe Torres"), search.adapterContact.data.map { it.name })

        search(search, "reembolso")
        val faq = tab(search, 3, search.binding.rvFaq)
        assertEquals(listOf("¿Cuánto tarda un reembolso?"), texts(faq, R.id.tvTitle))
        val answer = faq.getChildAt(0).findViewById<TextView>(R.id.tvDescription)
        assertEquals(View.GONE, answer.visibility)
        // The answer stays collapsed until vAction is tapped; its visibility is polled, since the
        // change is applied after the tap.
        faq.getChildAt(0).findViewById<View>(R.id.vAction).performClick()
        waitUntil("the answer") { faq.getChildAt(0).findViewById<TextView>(R.id.tvDescription).visibility == View.VISIBLE }
    }

    @Test
    fun everythingIsListedAtFirstAnEmptyQueryAsksForTextNoMatchShowsTheEmptyTextAndAnExpiredSessionSignsOff() {
        val (activity, search) = openSearch()
        // Before any query, the initial search with empty text lists 8 providers, 4 contacts, 4
        // FAQ and 5 services.
        assertEquals(listOf(8, 4, 4, 5), listOf(search.adapterProvider, search.adapterContact, search.adapterFaq, search.adapterService).map { it.itemCount })
        // The current result value is kept so the check after the blank query can compare by
        // identity that nothing was replaced.
        val listed = search.getViewModel().searchResultsView.value
        search.binding.etSearch.setText("   ")
        search.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil("the message") { activity.snackbar() == "Ingrese texto de búsqueda" }
        assertSame(listed, search.getViewModel().searchResultsView.value)

        // A query with no match empties the combined list and shows the empty text.
        search(search, "xyzzy")
        assertEquals(0, search.adapterAll.itemCount)
        assertEquals(View.VISIBLE, search.binding.tvTextSearch.visibility)

        // Sessions expire before this search, so the request fails, the app starts login, and the
        // token is removed.
        server.expireSessions()
        search.binding.etSearch.setText("pardo")
        search.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil("the sign-off") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(
            "com.renrotix.cajacusco.modules.authentication.CCLoginActivity",
            shadowOf(activity).nextStartedActivity.component!!.className
        )
        assertFalse(MDataInjector.providePreferences().isTokenSaved())
    }

    /**
     * The search tab, once the contacts and FAQ of the content are in and the search they rerun
     * (with the empty text: everything) has listed its results.
     */
    private fun openSearch(): Pair<Activity, CCSearchFragment> {
        val activity = launch(Intent(app, CCSearchActivity::class.java)) as FragmentActivity
        val search = activity.supportFragmentManager.findFragmentById(R.id.fragment) as CCSearchFragment
        // Start-up loading has ended when contentView and loadingView are both GONE and the result
        // value is non-null.
        waitUntil("contacts, FAQ and everything listed") {
            search.binding.contentView.visibility == View.GONE && search.binding.loadingView.visibility == View.GONE &&
                search.getViewModel().searchResultsView.value != null
        }
        return activity to search
    }

    /** Types the query and runs the keyboard's search action, until the results are in. */
    private fun search(search: CCSearchFragment, query: String) {
        search.binding.etSearch.setText(query)
        search.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The loading view must show right after the action, which proves the search started
        // before the wait for it to hide.
        assertEquals(View.VISIBLE, search.binding.loadingView.visibility)
        waitUntil("results of $query") { search.binding.loadingView.visibility == View.GONE }
    }

    /** Selects the tab and returns its list, laid out. */
    private fun tab(search: CCSearchFragment, index: Int, list: RecyclerView): RecyclerView {
        search.binding.tlTitles.getTabAt(index)!!.select()
        // childCount equal to itemCount means every row is laid out; a null adapter counts as 0.
        waitUntil("tab $index") { list.visibility == View.VISIBLE && list.childCount == (list.adapter?.itemCount ?: 0) }
        return list
    }

    /**
     * Reads one TextView per laid-out child, so rows that are not laid out are missing from the
     * result.
     */
    private fun texts(list: RecyclerView, id: Int) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id).text.toString() }
}
