/*
 * Builds the refund form's attachment sections from a list of parameter types delivered by
 * LiveData. The first type with code 1 fills the attention section: its title goes to one label,
 * and each of its static items becomes a CCAttachedLayout row. The first type with code 0 fills
 * the parameter section with one CCParameterAttachedLayout per data entry. Rows are only appended,
 * so each emission adds to whatever the containers already hold.
 */
package app.refund.listeners

import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.modules.refund.ui.CCRefundFragment
import com.renrotix.cajacusco.shared.common.components.CCAttachedLayout
import com.renrotix.cajacusco.shared.common.components.CCParameterAttachedLayout
import com.renrotix.cajacusco.shared.common.data.utils.CCParameterType
import com.renrotix.v4.mcore.ui.extensions.mColor
import androidx.lifecycle.Observer

internal class ParameterTypesObserver(private val fragment:CCRefundFragment):Observer<List<CCParameterType>?> {
    override fun onChanged(value: List<CCParameterType>?) {
        fragment.run {
            value?.let {
                // type 1: attention attachments
                value.find {
                    it.type == 1
                }?.let {
                    binding!!.text2.text = it.title
                    it.static.forEach { ccpi ->
                        requireContext().let { ctx ->
                            CCAttachedLayout(ctx).apply {
                                bindParameterItem(ccpi)
                                // Each row gets its own click handler, built with both the
                                // fragment and that row.
                                setOnClickAction(AttachedLayoutSetterAlt(fragment, this))
                            }.also { t ->
                                binding!!.lyParameterAttention.addView(t)
                            }
                        }
                    }
                }
                // type 0: parameter attachments
                value.find {
                    it.type == 0
                }?.let {
                    binding!!.text1.text = it.title

                    it.data.forEach { ccp ->
                        requireContext().let { ctx ->
                            CCParameterAttachedLayout(ctx, null, 0).apply {
                                bindParameter(ccp, AttachedLayoutSetter(fragment,this))
                                setSectionColor(requireContext().mColor(R.color.colorPrimary))
                            }.also { t ->
                                binding!!.lyParameter.addView(t)
                            }
                        }
                    }
                }
            }
        }
    }
}
