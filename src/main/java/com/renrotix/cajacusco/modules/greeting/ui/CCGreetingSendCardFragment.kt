/*
 * Shows a greeting card for the event passed in the fragment arguments and lets the user write a
 * message to send. onCreate reads the event before onViewCreated uses it to fill the header image,
 * the name and the description. GreetingViewModel is built on the repository in
 * GreetingRepositoryHolder, which the hosting activity clears on destroy. Each observer and the
 * send-button listener receives this fragment and reacts to the view model's result, error,
 * loading and logout data.
 */
package com.renrotix.cajacusco.modules.greeting.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.calendar.binding.DetailFormBinding
import app.greeting.landing.SendCardClickListener
import app.greeting.landing.SendCardDialogObserver
import app.greeting.landing.SendCardErrorObserver
import app.greeting.landing.SendCardSignOffObserver
import app.greeting.landing.SendCardVisibilityObserver
import app.greeting.GreetingViewModel
import app.ui.callbacks.IndexCallback
import app.data.repositories.GreetingRepositoryHolder
import app.greeting2.GreetingRepository
import com.renrotix.cajacusco.shared.common.data.greeting.CCGreetingEvent
import com.renrotix.v4.mcore.core.extensions.createFactory
import com.renrotix.v4.mcore.core.media.MAppImageLoader
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.ui.fragment.RenrotixFragment

class CCGreetingSendCardFragment : RenrotixFragment(), IndexCallback {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    var binding: DetailFormBinding? = null
    /**
     * The factory runs only when the view model is first created for this fragment, which here
     * happens in onViewCreated.
     */
    val viewModel by viewModels<GreetingViewModel> {
        // Reuse the shared repository, creating it on first use
        val greetingRepository = GreetingRepositoryHolder.greetingRepository
            ?: GreetingRepository().also { GreetingRepositoryHolder.greetingRepository = it }

        GreetingViewModel(
            greetingRepository,
            MLocalRepository()
        ).createFactory()
    }

    /**
     * A blank placeholder until onCreate replaces it with the argument.
     */
    var greetingEvent: CCGreetingEvent = CCGreetingEvent()

    /**
     * Returns the trimmed text, or "" when the field is null or empty. For example, "  Hola "
     * gives "Hola". It needs binding to be set, or the non-null assertion throws.
     */
    val message: String get() {
        var text: String = ""
        if (binding!!.etMessage.getText() != null)
            if (binding!!.etMessage.getText().length != 0)
                text = binding!!.etMessage.getText().toString().trim()
        return text
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The caller must put a CCGreetingEvent under "greeting_arg". Missing arguments or a
        // missing key make this non-null cast throw.
        greetingEvent = arguments?.getSerializable("greeting_arg") as CCGreetingEvent
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated only once, so a later onCreateView returns the same root view held in binding.
        if (this.binding == null) {
            this.binding = DetailFormBinding.inflate(inflater, container, false)
        }
        return binding!!.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCustomTitle("")
        // Tied to viewLifecycleOwner, so these observers stop when the view is destroyed and are
        // added again on the next onViewCreated.
        viewModel.sendResultLive.observe(viewLifecycleOwner, SendCardDialogObserver(this))
        viewModel.mOnMessageError.observe(viewLifecycleOwner, SendCardErrorObserver(this))
        viewModel.mIsViewLoading.observe(viewLifecycleOwner, SendCardVisibilityObserver(this))
        viewModel.mLogout.observe(viewLifecycleOwner, SendCardSignOffObserver(this))

        setCustomTitle("")
        MAppImageLoader.load(binding!!.ivHeader, greetingEvent.cardImage)
        // Card type 2 shows the name and the years description
        if (greetingEvent.cardType == 2) {
            // For name "Ana", lastName "Rojas" and years 5, this shows "Ana Rojas" and
            // "¡Felicitaciones por tus 5 años de trayectoria!".
            val greetingName = StringBuilder()
                .append(greetingEvent.name)
                .append(" ")
                .append(greetingEvent.lastName)
                .toString()
            binding!!.tvName.setText(greetingName.toString())
            val yearsDescription = StringBuilder()
                .append("¡Felicitaciones por tus ")
                .append(greetingEvent.years)
                .append(" años de trayectoria!").toString()
            binding!!.tvDescription.setText(yearsDescription.toString())
            binding!!.gDescription.visibility = View.VISIBLE
        } else {
            // Any other card type hides the description group.
            binding!!.gDescription.visibility = View.GONE
        }
        binding!!.btSend.setOnClickListener(SendCardClickListener(this))
    }

    /**
     * Ignores the selected code and always goes back one screen.
     */
    override fun onPositionSelected(code: Int) {
        navigation.popBackStack(findNavController())
    }
}
