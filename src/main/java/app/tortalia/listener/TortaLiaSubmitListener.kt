/*
 * Validates the form on submit and either shows a message for the first failing rule or sends the
 * form through the view model. Rules are checked in order, so only the first problem is reported.
 */
package app.tortalia.listener

import android.view.View
import com.renrotix.cajacusco.modules.tortalia.ui.CCTortaLiaFragment

class TortaLiaSubmitListener(
    private val fragment: CCTortaLiaFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.apply {
            val errorMessage = when {
                fallbackText.isEmpty() -> "Ingresa fecha de inicio"
                placeholder.isEmpty() -> "Ingresa fecha fin"
                diagnosis.isEmpty() -> "Ingresa tu diagnóstico"
                getCitt().isEmpty() -> "Ingresa Nº de CITT o CMP, máximo 16 caracteres"
                telephone.isEmpty() -> "Ingresa tu número de teléfono"
                telephone.length != 9 -> "El teléfono debe de tener 9 dígitos"
                // Spans over 20 days require a file in the first attachment layout. For example,
                // lastUpdated 22 with no file there gives the CITT prompt.
                lastUpdated > 20 && binding!!.attachedLayout1.getFileInfo() == null -> "Ingrese  CITT (Certificado  de Incapacidad Temporal de Trabajo)"
                // Otherwise a file in either layout passes; with neither, the final branch asks
                // for an attachment.
                binding!!.attachedLayout1.getFileInfo() != null -> null
                binding!!.attachedLayout2.getFileInfo() != null -> null
                else -> "Ingrese un adjunto"
            }
            errorMessage?.let {
                showMessageBase(it)
                // This returns from onClick itself, so nothing is sent.
                return
            }
            viewModel.sendTortaLia(
                dateStar = fallbackText,
                dateEnd = placeholder,
                diagnosis = diagnosis,
                citt = getCitt(),
                phone = telephone,
                filesCITT = binding!!.attachedLayout1.getParameterItem(),
                filesCMP = binding!!.attachedLayout2.getParameterItem()
            )
        }
    }
}
