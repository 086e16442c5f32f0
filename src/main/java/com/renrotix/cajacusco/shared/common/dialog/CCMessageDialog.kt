package com.renrotix.cajacusco.shared.common.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import com.renrotix.v4.mcore.ui.dialog.RenrotixDialogFragment
import com.renrotix.v4.mcore.ui.extensions.mToHtmlSupport
import app.ui.bindings.ActionBinding
import app.ui.callbacks.IndexCallback

@Keep
class CCMessageDialog : RenrotixDialogFragment() {

    @Keep
    companion object {
        var TAG = CCMessageDialog::class.java.simpleName

        private const val ARG_TITLE = "title_arg"
        private const val ARG_TITLE_IS_HTML = "title_is_html_arg"
        private const val ARG_ICON = "icon_arg"
        private const val ARG_VISIBLE_CANCEL = "visible_cancel_arg"
        private const val ARG_CODE = "code_arg"
    }

    private var _binding: ActionBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    private var onSelectedListener: IndexCallback? = null

    /**
     * The listener of the dialog's buttons, the same as [setListener].
     */
    @set:JvmName("assignListener")
    var listener: IndexCallback?
        get() = onSelectedListener
        set(value) {
            onSelectedListener = value
        }

    /**
     * Crea una nueva instancia de CCMessageDialog
     * @return Una instancia de CCMessageDialog
     */
    fun newInstance(message: String,
                    isTitleHtml: Boolean = false,
                    @DrawableRes icon: Int = -1,
                    visibleCancel: Boolean = false,
                    code : Int = -1,
                    cancelable: Boolean = true,
    ) = CCMessageDialog().apply {
        isCancelable = cancelable
        // Options travel in the arguments bundle, so they are restored when the fragment is
        // recreated.
        arguments = Bundle().apply {
            putString(ARG_TITLE, message)
            putBoolean(ARG_TITLE_IS_HTML, isTitleHtml)
            putInt(ARG_ICON, icon)
            putBoolean(ARG_VISIBLE_CANCEL, visibleCancel)
            putInt(ARG_CODE, code)
        }
    }

    /**
     * A host implementing IndexCallback becomes the listener automatically; otherwise setListener
     * must supply one.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        if(context is IndexCallback) {
            onSelectedListener = context
        }
    }

    override fun onDetach() {
        super.onDetach()

        // This also clears a listener given through setListener.
        onSelectedListener = null
    }

    /**
     * Se llama cuando el diálogo es creado y retorna una vista de CCMessageDialog
     * @param inflater El objeto LayoutInflater que permite inflar cualquier vista del fragmento
     * @param container El ViewGroup contenedor al cual el fragmento se añadirá
     * @return La vista inflada para el fragmento
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ActionBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Método que se ejecuta justo después de que la vista es creada y antes de mostrarse
     * @param view La vista del fragmento que se ha creado
     * @param savedInstanceState Un bundle si se está recuperando un estado anterior
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These fallbacks apply only when there is no arguments bundle; a missing key reads as 0
        // or false.
        val title = arguments?.getString(ARG_TITLE) ?: ""
        val isTitleHtml = arguments?.getBoolean(ARG_TITLE_IS_HTML) ?: false
        val icon = arguments?.getInt(ARG_ICON) ?: -1
        val visibleCancel = arguments?.getBoolean(ARG_VISIBLE_CANCEL) ?: false
        val code = arguments?.getInt(ARG_CODE) ?: -1

        // -1 means no icon; the icon view then keeps its layout visibility.
        if(icon != -1) {
            binding.icon.setImageResource(icon)
            binding.icon.visibility = View.VISIBLE
        }

        if(visibleCancel) {
            binding.primaryButton.visibility = View.VISIBLE
        }


        binding.title.text = if(isTitleHtml) title.mToHtmlSupport() else title

        // Dismisses without notifying the listener. dismissAllowingStateLoss avoids an exception
        // when state has already been saved.
        binding.primaryButton.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.secondaryButton.setOnClickListener {
            // Sends the code given to newInstance (default -1), not a position, so one listener
            // can tell dialogs apart.
            onSelectedListener?.onPositionSelected(code)
            dismissAllowingStateLoss()
        }
    }


    /**
     * Asigna el oyente de evento para manejar las acciones del diálogo
     * @param listener Objeto IndexCallback
     */
    fun setListener(listener: IndexCallback) {
        this.onSelectedListener = listener
    }
}
