/*
 * Shows a nutritional diagnosis passed in through the fragment arguments: the IMC value with a
 * level label, a face icon picked by level, and the minimum and maximum weight. onCreate reads the
 * argument before onViewCreated calls setUpUI, so the data is ready when the views are filled. The
 * IMC is also turned into a 0..1 horizontal bias that slides the radial and face images along
 * their ConstraintLayout.
 */
package com.renrotix.mmodules.mhealth.nutrition.ui

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.renrotix.mmodules.mhealth.nutrition.R
import com.renrotix.mmodules.mhealth.nutrition.data.MNutritionalDiagnosis
import com.renrotix.mmodules.mhealth.nutrition.databinding.FragmentMResultDiagnosisBinding
import com.renrotix.mmodules.mhealth.nutrition.enums.ClassificationIMCEnum
import com.renrotix.v4.mcore.ui.fragment.RenrotixFragment
import java.util.Locale

class MResultDiagnosisFragment : RenrotixFragment() {

    private var _binding: FragmentMResultDiagnosisBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    companion object {
        const val ARG_DATA_RESULT_DIAGNOSIS = "data_result_diagnosis_arg"
    }

    private var mResultDiagnosis: MNutritionalDiagnosis? = null

    /**
     * The cast throws ClassCastException unless the view's parent is a ConstraintLayout; assigning
     * layoutParams back requests a new layout so the changed bias takes effect.
     */
    private fun reloadBias(view: View, bias: Float) {

        val params = view.layoutParams as ConstraintLayout.LayoutParams

        params.horizontalBias = bias

        view.layoutParams = params
    }

    /**
     * Tries an integer parse first, then a decimal one, and falls back to 0.0 for text neither
     * accepts, e.g. "24.5" gives 24.5 and "abc" gives 0.0.
     */
    private fun resultParseDouble(number: String): Double =
        number.toIntOrNull()?.toDouble() ?: number.toDoubleOrNull() ?: 0.0

    private fun setUpUI() {

        setCustomTitle(
            title = "Diagn\u00f3stico nutricial"
        )

        val tvDescriptionSpan =
            SpannableString("Accede a la seccio\u0301n \u201cPlanes de alimentacio\u0301n\u201d y podra\u0301s encontrar uno para ti. Recuerda siempre ir al nutricionista para confirmar que es el plan ideal.")

        val boldStart = 20
        val boldEnd = 46

        tvDescriptionSpan.setSpan(
            StyleSpan(Typeface.BOLD), boldStart, boldEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.tvDescription.text = tvDescriptionSpan

        mResultDiagnosis?.let {

            // The level label goes on a second line; a level matching none of the four types
            // leaves the text unlabeled with the normal face icon.
            var imc = it.imc
            var icon = R.drawable.ic_m_face_normal_imc

            when (it.level) {

                ClassificationIMCEnum.UNDERWEIGHT.type -> {
                    imc = imc.plus("\nBajo peso")

                    icon = R.drawable.ic_m_face_sad_imc
                }

                ClassificationIMCEnum.NORMAL.type -> {
                    imc = imc.plus("\nNormal")

                }

                ClassificationIMCEnum.OVERWEIGHT.type -> {
                    imc = imc.plus("\nSobrepeso")

                    icon = R.drawable.ic_m_face_serious_imc
                }

                ClassificationIMCEnum.OBESITY.type -> {
                    imc = imc.plus("\nObesidad")

                    icon = R.drawable.ic_m_face_sad_imc
                }

            }

            // Show level values
            binding.tvResult.text = imc.uppercase(Locale.getDefault())
            binding.tvWeightMin.text = it.weightMin
            binding.tvWeightMax.text = it.weightMax
            binding.ivFace.setImageResource(icon)

            // Radial & face logic
            val result = resultParseDouble(it.imc) / 50
            // Scales the IMC so 50 maps to the far right, e.g. "25" gives 0.5 (centered), "60"
            // gives 1.2 clamped to 1.0, and unparseable text gives 0.0 at the left edge.
            val bias = if(result <= 0) 0.0 else if(result >= 1) 1.0 else result
            val toFloat = bias.toFloat()

            reloadBias(
                view = binding.ivRadial,
                bias = toFloat
            )

            reloadBias(
                view = binding.ivFace,
                bias = toFloat
            )

            // These are set visible only when diagnosis data was present; otherwise they keep the
            // layout's visibility.
            binding.ivRadial.visibility = View.VISIBLE
            binding.ivFace.visibility = View.VISIBLE
        }
    }

    private fun verifyExtras() {
        // Without this argument mResultDiagnosis stays null and setUpUI shows only the title and
        // description; a Serializable of another type makes the cast throw.
        arguments?.getSerializable(ARG_DATA_RESULT_DIAGNOSIS)?.let {

            mResultDiagnosis = it as MNutritionalDiagnosis
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        verifyExtras()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentMResultDiagnosisBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpUI()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Releases the binding so the destroyed view hierarchy is not kept while the fragment
        // lives on.
        _binding = null
    }
}
