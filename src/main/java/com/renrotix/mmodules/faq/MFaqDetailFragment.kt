/*
 * Shows one FAQ entry: onViewCreated reads the serialized MFaq from the "faq_arg" argument, then
 * fills the question and answer views and sets the screen title. The view binding is valid only
 * between onCreateView and onDestroyView.
 */
package com.renrotix.mmodules.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renrotix.mmodules.faq.databinding.FragmentMFaqDetailBinding
import com.renrotix.v4.mcore.domain.MFaq
import com.renrotix.v4.mcore.ui.fragment.RenrotixFragment

class MFaqDetailFragment : RenrotixFragment() {

    private var _binding: FragmentMFaqDetailBinding? = null
    /**
     * Throws if read outside the onCreateView to onDestroyView window.
     */
    private val binding get() = _binding!!

    private var mFaq: MFaq? = null

    private fun setUpUI() {
        setCustomTitle("Preguntas frecuentes")
        // If mFaq is null, the text views keep their layout defaults.
        mFaq?.let {
            binding.tvQuestion.text = it.question
            binding.tvAnswer.text = it.answer
        }
    }

    private fun verifyExtras() {
        val arguments = arguments?.getSerializable("faq_arg") as MFaq
        mFaq = arguments
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMFaqDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setUpUI, which reads mFaq.
        verifyExtras()
        setUpUI()
    }
}
