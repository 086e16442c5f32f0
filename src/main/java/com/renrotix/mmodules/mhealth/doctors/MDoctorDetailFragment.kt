/*
 * Shows one doctor's profile: the doctor passed in the fragment arguments fills the header, then
 * the view model fetches the full detail, which sets the like state, the comment count and a
 * two-tab pager of hours and location. The view model's LiveData drive the screen: detail, error
 * text, like confirmation and loading flag. The mDoctor field is first the argument copy and then
 * the fetched detail, and like toggles change that object in place. onViewCreated must read the
 * arguments before setUpUI, since setUpUI reads mDoctor to fill the header and request the detail.
 */
package com.renrotix.mmodules.mhealth.doctors

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.renrotix.mmodules.health.common.data.MCommonRepository
import com.renrotix.mmodules.health.common.data.enums.StateLikeEnum
import com.renrotix.mmodules.mhealth.doctors.adapter.MViewPagerAdapter
import com.renrotix.mmodules.mhealth.doctors.data.MDoctorPagRepository
import com.renrotix.mmodules.mhealth.doctors.data.MDoctorRepository
import com.renrotix.mmodules.mhealth.doctors.databinding.FragmentMDoctorDetailBinding
import com.renrotix.v4.mcore.core.extensions.createFactory
import com.renrotix.v4.mcore.domain.MDoctor
import com.renrotix.v4.mcore.ui.extensions.mColor
import com.renrotix.v4.mcore.ui.extensions.mOpenCall
import com.renrotix.v4.mcore.ui.extensions.mSingularOrPluralFormat
import com.renrotix.v4.mcore.ui.extensions.mVectorDrawable
import com.renrotix.v4.mcore.ui.extensions.viewLifecycle
import com.renrotix.v4.mcore.ui.fragment.RenrotixFragment

class MDoctorDetailFragment : RenrotixFragment() {

    private var binding: FragmentMDoctorDetailBinding by viewLifecycle()
    /**
     * Built from three new repositories; by viewModels keeps this instance for the fragment across
     * configuration changes.
     */
    private val viewModel: MDoctorsViewModel by viewModels {
        with(MDoctorRepository()) {
            val repoDoctor = this
            with(MDoctorPagRepository()) {
                val repoDoctorPag = this
                with(MCommonRepository()) {
                    val repoCommon = this
                    MDoctorsViewModel(repoDoctor, repoDoctorPag, repoCommon).createFactory()
                }
            }
        }
    }
    private lateinit var mDoctorViewPagerAdapter: MViewPagerAdapter
    /**
     * Click handlers read this field, so calls and likes use whichever copy was stored last.
     */
    private var mDoctor: MDoctor? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMDoctorDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        verifyExtras()
        setUpUI()
        setUpEvents()
    }

    private fun verifyExtras() {
        // The argument under doctor_arg must be present, since the non-null cast fails on a
        // missing value.
        mDoctor = arguments?.getSerializable("doctor_arg") as MDoctor
    }

    private fun setUpUI() {
        setCustomTitle("")

        viewModel.doctorDetail.observe(viewLifecycleOwner) { doctorDetail ->
            doctorDetail?.let { loadDataDetail(doctorDetail) }
        }

        viewModel.mOnMessageError.observe(viewLifecycleOwner) {
            it?.let { mShowBaseError(it) }
        }

        // Any non-null emission counts as a confirmed toggle; the emitted value itself is not
        // inspected.
        viewModel.sentLikeDoctor.observe(viewLifecycleOwner) {
            it?.let { changeStateLike() }
        }

        viewModel.mIsViewLoading.observe(viewLifecycleOwner) {
            // The progress bar shows while loading is true and is removed from the layout
            // otherwise.
            it?.let { binding.pb.visibility = if (it) View.VISIBLE else View.GONE }
        }

        setUpAdapters()
        mDoctor?.let {
            val fullName = "${it.name} ${it.lastName}"
            binding.tvDoctorName.text = fullName
            binding.tvSpecialty.text = it.specialty
            binding.tvCmp.text = "CMP. ${it.cmp}"
            // The reply comes back through the doctorDetail observer above, which calls
            // loadDataDetail.
            viewModel.getDoctorDetail(it.idDoctor.toString())
        }
    }

    private fun setUpAdapters() {
        mDoctorViewPagerAdapter = MViewPagerAdapter(this)
        binding.vpFragments.adapter = mDoctorViewPagerAdapter
    }

    private fun loadDataDetail(doctorDetail: MDoctor) {
        // Replaces the argument copy so that like counts and the phone number come from the
        // fetched detail.
        mDoctor = doctorDetail
        loadStateLike()
        binding.tvLike.visibility = View.VISIBLE
        binding.tvCommentary.text = doctorDetail.countComments.mSingularOrPluralFormat("Comentario")

        // Both tab fragments get the same Bundle and read the doctor under the same key used by
        // this fragment's arguments.
        val argumentBundle = Bundle().apply {
            putSerializable("doctor_arg", doctorDetail)
        }
        val mMedicalFragment = MMedicalHoursFragment().apply {
            arguments = argumentBundle
        }

        val mMapFragment = MDoctorMapFragment().apply {
            arguments = argumentBundle
        }

        // The order of the addFragment calls sets the tab order: hours first, location second.
        mDoctorViewPagerAdapter.apply {
            addFragment(mMedicalFragment, "Horarios")
            addFragment(mMapFragment, "Ubicación")
        }

        mDoctorViewPagerAdapter.tabMediatorTitle(binding.tb, binding.vpFragments)
    }

    private fun loadStateLike() {
        mDoctor?.let {
            var stateLike: Int
            var colorText: Int
            // Liked shows the blue icon and label colour; otherwise the grey pair is used.
            if (it.isLikeAffiliate) {
                stateLike = R.drawable.ic_m_like_sky_blue
                colorText = R.color.mColorLabelLightBlue00
            } else {
                stateLike = R.drawable.ic_m_like_gray
                colorText = R.color.mColorLabel50
            }
            changeIconLike(stateLike, colorText)
            val textLikes = it.ratings.mSingularOrPluralFormat("Like")
            binding.tvLike.text = textLikes
        }
    }

    private fun changeIconLike(stateLike: Int, colorText: Int) {
        binding.tvLike.setCompoundDrawablesWithIntrinsicBounds(
            requireContext().mVectorDrawable(stateLike), null, null, null
        )
        binding.tvLike.setTextColor(requireContext().mColor(colorText))
    }

    /**
     * Runs after the server confirms; the local copy flips its state so the label updates without
     * refetching, e.g. a liked doctor with 5 ratings becomes DISLIKE with 4, an unliked one
     * becomes LIKE with 6.
     */
    private fun changeStateLike() {
        mDoctor?.apply {
            if (isLikeAffiliate) {
                ratingAffiliate = StateLikeEnum.DISLIKE.value
                ratings -= 1
            } else {
                ratingAffiliate = StateLikeEnum.LIKE.value
                ratings += 1
            }
        }
        loadStateLike()
    }

    private fun setUpEvents() {
        binding.btCallClinic.setOnClickListener {
            // Without a phone number an empty string is passed to the call helper.
            val phoneTo = mDoctor?.phone ?: ""
            Intent().mOpenCall(phoneTo, requireContext())
        }

        binding.tvLike.setOnClickListener {
            // The result arrives through sentLikeDoctor, which calls changeStateLike.
            viewModel.setLikeDoctor(mDoctor?.idDoctor.toString())
        }
    }
}
