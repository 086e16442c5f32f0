/*
 * Handles the refund form's submit button. The entered fields are checked in a fixed order, and
 * the first failure shows its message and stops the check. Required attachments are checked next.
 * Only when everything passes are the current values copied, the parameter items that carry files
 * gathered, the loading flag set, and RefundSaver launched in the view model scope.
 */
package app.refund.listeners

import android.view.View
import androidx.core.view.children
import androidx.lifecycle.viewModelScope
import app.refund.viewmodel.RefundSaver
import com.renrotix.cajacusco.modules.refund.ui.CCRefundFragment
import com.renrotix.cajacusco.shared.common.components.CCAttachedLayout
import com.renrotix.cajacusco.shared.common.components.CCParameterAttachedLayout
import com.renrotix.cajacusco.shared.common.data.utils.CCParameterItem
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

internal class SubmitClickListener(private val fragment:CCRefundFragment):View.OnClickListener {
    /**
     * Returns true only when every check passes; each failing branch shows its own message and
     * returns false, so the user sees one problem at a time.
     */
    private fun validate(fragment: CCRefundFragment):Boolean {
        fragment.run {
            when {
                cci.isEmpty() -> {
                    showMessageBase("Ingresa ciudad de atenci\u00f3n")
                    return false
                }
                pendingText.isEmpty() -> {
                    showMessageBase("Ingresa fecha")
                    return false
                }
                typeRefund.isEmpty() -> {
                    showMessageBase("Seleccionar tipo de reembolso")
                    return false
                }
                typeAttention.isEmpty() -> {
                    showMessageBase("Seleccionar tipo de atenci\u00f3n")
                    return false
                }
                // The amount must parse to more than zero, so a total of 0 is rejected here.
                resultParseDouble(total) <= 0.0 -> {
                    showMessageBase("Ingresa importe total del gasto")
                    return false
                }
                city.isEmpty() -> {
                    showMessageBase("Ingresa N\u00ba cuenta de Abono")
                    return false
                }
                nroCC.isEmpty() -> {
                    showMessageBase("Ingresa CCI")
                    return false
                }
                // Runs only after the emptiness check; only the character count is compared, so 19
                // characters fail and exactly 20 pass.
                nroCC.length != 20 -> {
                    showMessageBase("El CCI debe de tener 20 d\u00edgitos")
                    return false
                }
                telephone.isEmpty() -> {
                    showMessageBase("Ingresa tel\u00e9fono")
                    return false
                }
                telephone.length != 9 -> {
                    showMessageBase("El tel\u00e9fono debe de tener 9 d\u00edgitos")
                    return false
                }
                else -> {
                    return validateAttachments(fragment)
                }
            }
        }
    }

    /**
     * The first required attention row without a file stops validation, and its message uses the
     * row's label with colons removed. Each parameter row is then asked to validate itself with a
     * shared flag, so every parameter row is still visited after one fails.
     */
    private fun validateAttachments(fragment: CCRefundFragment):Boolean {
        fragment.run {
            binding!!.lyParameterAttention.children.forEach {
                // Children that are not CCAttachedLayout are skipped rather than treated as
                // errors.
                val baseLayout = it as? CCAttachedLayout ?: return@forEach
                if(baseLayout.getParameterItem().isRequired && baseLayout.getFileInfo() == null) {
                    showMessageBase("Adjuntar " + baseLayout.getParameterItem().label.replace(":",""))
                    return false
                }
            }

            // cleared by the validation listener when a parameter section is missing its attachment
            val isValid = Ref.BooleanRef()
            // Starts as true, so a section with no parameter rows passes.
            isValid.element = true

            binding!!.lyParameter.children.forEach {
                val baseLayout = it as? CCParameterAttachedLayout ?: return@forEach
                baseLayout.validateAttached(MessageShownHandler(fragment, isValid))
            }

            return isValid.element
        }
    }

    /**
     * Copies the form values into locals first, so RefundSaver receives them as they were at the
     * click.
     */
    private fun submit(fragment: CCRefundFragment) {
        fragment.run {
            viewModel.run {
                val cciL = cci
                val pendingTextL = pendingText
                val typeRefundL = typeRefund
                val typeAttentionL = typeAttention
                // The total is sent as the parsed number printed back as text; an input parsed as
                // 12.5 is sent as "12.5".
                val totalL = resultParseDouble(total).toString()
                val cityL = city
                val nroCCL = nroCC
                val telephoneL = telephone

                val dList = mutableListOf<CCParameterItem>()

                // Only attention rows that hold a file contribute their parameter item.
                binding!!.lyParameterAttention.children.forEach {
                    val baseLayout = it as? CCAttachedLayout ?: return@forEach
                    baseLayout.getFileInfo()?.let {
                        dList.add(baseLayout.getParameterItem())
                    }
                }

                binding!!.lyParameter.children.forEach {
                    val baseLayout = it as? CCParameterAttachedLayout ?: return@forEach
                    // Each parameter row supplies its own list of attached items.
                    dList.addAll(baseLayout.getAttachedInfo())
                }

                // Loading is flagged before the save starts; this listener never clears it.
                _mIsViewLoading.value = true
                // RefundSaver is the coroutine body itself, so the save runs in the view model's
                // scope rather than the fragment's lifecycle.
                viewModelScope.launch(
                    block = RefundSaver(
                        viewModel =  this@run,
                        cci = cciL,
                        date = pendingTextL,
                        typeRefund =  typeRefundL,
                        typeAttention = typeAttentionL,
                        total = totalL,
                        city = cityL,
                        cta = nroCCL,
                        phone = telephoneL,
                        data = dList
                    )
                )
            }
        }
    }

    override fun onClick(view: View?) {
        fragment.run {
            validate(this).takeIf { it }?.let{
                submit(this)
            }
        }
    }
}
