/*
 * Builds a list adapter for nutritional diagnosis records, where each row shows the IMC value, a
 * reformatted date and a colored classification label. getAdapter returns an adapter that starts
 * empty, uses one layout and gives each holder the caller's action. On bind, the holder maps the
 * record's level to a Spanish label and a hex color. Only the delete icon is wired to the action,
 * and the row itself gets no listener here.
 */
package com.renrotix.mmodules.mhealth.nutrition.ui.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renrotix.mmodules.mhealth.nutrition.R
import com.renrotix.mmodules.mhealth.nutrition.data.MNutritionalDiagnosis
import com.renrotix.mmodules.mhealth.nutrition.enums.ClassificationIMCEnum
import com.renrotix.v4.mcore.core.extensions.mFormatDate
import com.renrotix.v4.mcore.ui.extensions.mValidColor
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.renrotix.v4.mcore.ui.recyclerview.MViewHolder

class MNutritionalDiagnosisAdapter {

    fun getAdapter(action: (MNutritionalDiagnosis) -> Unit): MRecyclerViewAdapter<MNutritionalDiagnosis> {
        return object : MRecyclerViewAdapter<MNutritionalDiagnosis>(emptyList()) {

            override fun getLayoutId(viewType: Int): Int {
                return R.layout.row_m_nutritional_diagnosis
            }

            override fun getViewHolder(
                view: View,
                viewType: Int
            ): RecyclerView.ViewHolder {
                return MNutritionalDiagnosisViewHolder(view, action)
            }
        }
    }

    /**
     * rowView is a plain constructor parameter rather than a property, since it is only needed to
     * look up the views below.
     */
    inner class MNutritionalDiagnosisViewHolder(
        rowView: View,
        val action: (MNutritionalDiagnosis) -> Unit
    ) : MViewHolder(rowView),
        MViewHolder.Binder<MNutritionalDiagnosis> {

        private val tvQualification = rowView.findViewById<TextView>(R.id.tvQualification)
        private val tvDate = rowView.findViewById<TextView>(R.id.tvDate)
        private val tvImc = rowView.findViewById<TextView>(R.id.tvImc)
        private val ivDelete = rowView.findViewById<ImageView>(R.id.ivDelete)

        override fun bind(entity: MNutritionalDiagnosis, position: Int) {}

        override fun bind(entity: MNutritionalDiagnosis) {
            tvImc.text = entity.imc
            tvDate.text = entity.date.mFormatDate("yyyy-MM-dd hh:mm:ss", "dd/MM/yyyy")

            // level is compared with each ClassificationIMCEnum type. For example, a level equal
            // to NORMAL.type yields "Normal" with "#6edf13", while any unmatched level gives an
            // empty label in gray "#50585d".
            val (level, color) = when (entity.level) {
                ClassificationIMCEnum.UNDERWEIGHT.type -> "Bajo peso" to "#ffed33"
                ClassificationIMCEnum.NORMAL.type -> "Normal" to "#6edf13"
                ClassificationIMCEnum.OVERWEIGHT.type -> "Sobrepeso" to "#ffa225"
                ClassificationIMCEnum.OBESITY.type -> "Obesidad" to "#ff2915"
                else -> "" to "#50585d"
            }

            tvQualification.text = level
            tvQualification.setTextColor(color.mValidColor(tvQualification.context))

            ivDelete.setOnClickListener { action.invoke(entity) }
        }
    }

}
