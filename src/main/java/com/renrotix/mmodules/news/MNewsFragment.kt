/*
 * A news screen that lists news by category. onCreate requests the categories, and their observer
 * builds one MNewLayoutCategory per category in a horizontal row. It selects one of them and calls
 * getNew, which clears the list and requests that category's news; the newList observer then fills
 * the adapter. A like tap stores the item in mNew and sends the like, and when sentLikeNew emits,
 * changeStateLike updates that row locally. A loading flag toggles the progress bar, and error
 * messages go to the base error display.
 */
package com.renrotix.mmodules.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.renrotix.mmodules.news.adapter.MNewAdapter
import com.renrotix.mmodules.news.data.MNew
import com.renrotix.mmodules.news.data.MNewCategory
import com.renrotix.mmodules.news.data.MNewRepository
import com.renrotix.mmodules.health.common.data.enums.StateLikeEnum
import com.renrotix.mmodules.news.databinding.FragmentMNewsBinding
import com.renrotix.mmodules.news.viewmodel.MNewsViewModel
import com.renrotix.v4.mcore.core.extensions.createFactory
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.ui.fragment.RenrotixFragment
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter

class MNewsFragment : RenrotixFragment() {

    private val viewModel by viewModels<MNewsViewModel> {
        MNewsViewModel(MNewRepository(), MLocalRepository()).createFactory()
    }

    private lateinit var adapter: MRecyclerViewAdapter<MNew>
    private var _binding: FragmentMNewsBinding? = null
    private val binding get() = _binding!!
    /**
     * The category whose news are shown. It stays null until one is picked, which lets
     * loadCategory default to the first category.
     */
    internal var mCategory: MNewCategory? = null
    /**
     * The item last liked, kept so changeStateLike knows which row to update when the like
     * response arrives.
     */
    internal var mNew: MNew? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, not on each view recreation.
        viewModel.retrieveCategories()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentMNewsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding lets the view be collected; touching binding after this throws.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including when returning from the detail screen.
        viewModel.reloadNew()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUI()
    }

    private fun setUpUI() {
        setCustomTitle("Noticias")

        // The first lambda opens an item's detail; the second records the item and sends its like.
        adapter = MNewAdapter().getAdapter({
            goToDetailView(it)
        }, {
            mNew = it
            viewModel.sendLike(it.idNews)
        })
        binding.rvNew.adapter = adapter

        with(viewModel) {
            categoryList.observe(viewLifecycleOwner) {
                if (it != null) {
                    loadCategory(it)
                }
            }

            newList.observe(viewLifecycleOwner) {
                if (it != null) {
                    adapter.update(it)
                }
            }

            sentLikeNew.observe(viewLifecycleOwner) {
                if (it != null) {
                    changeStateLike()
                }
            }

            mOnMessageError.observe(viewLifecycleOwner) {
                if (it != null) {
                    mLog.e("mOnMessageError -> $it")
                    mShowBaseError(it)
                }
            }

            mIsViewLoading.observe(viewLifecycleOwner) {
                mLog.e("mIsViewLoading -> $it")
                if (it != null) {
                    binding.pb.visibility = if (it) View.VISIBLE else View.GONE
                }
            }
        }
    }

    /**
     * Toggles the like locally instead of reloading. For example, an item with 5 likes that the
     * affiliate already liked becomes 4 likes with DISLIKE, and otherwise 6 likes with LIKE.
     * indexOf uses equals, so if the list was replaced and the item is gone, nothing changes.
     */
    private fun changeStateLike() {
        mNew?.let { item ->
            val index = adapter.data.indexOf(item)
            if (index == -1) return@let
            val valueLike: Int
            val numberLike: Int
            if (item.isLikeAffiliate) {
                valueLike = StateLikeEnum.DISLIKE.value
                numberLike = item.likes - 1
            } else {
                valueLike = StateLikeEnum.LIKE.value
                numberLike = item.likes + 1
            }
            adapter.data[index].likes = numberLike
            adapter.data[index].like = valueLike
            adapter.notifyItemChanged(index)
        }
    }

    fun changeItemSelected(idCategory: Int) {
        val countSize = binding.lyCategory.childCount
        // The guard is needed because do-while runs its body at least once, even with no children.
        if (countSize > 0) {
            var count = 0
            do {
                val view = binding.lyCategory.getChildAt(count++)
                if (view is MNewLayoutCategory) {
                    // Dims the view whose id matches and restores every other category view.
                    if (view.getWidget().idNewsCategory == idCategory)
                        view.selectedCategory(true)
                    else
                        view.selectedCategory(false)
                }
            } while (count < countSize)
        }
    }

    fun getNew(category: MNewCategory) {
        // Skips a reload when the chosen category equals the current one by equals.
        if (mCategory != category) {
            mCategory = category
            // Clears the list first, so the old category's news do not show while the new ones
            // load.
            adapter.update(emptyList())
            viewModel.retrieveNew(category.idNewsCategory)
        }
    }

    internal fun goToDetailView(entity: MNew) {
        // Any navigation exception is logged and swallowed instead of crashing.
        try {
            navigation.goToView(
                findNavController(),
                R.id.action_MNewsFragment_to_MNewDetailFragment,
                bundleOf("new_id_arg" to entity.idNews)
            )
        } catch (e: Exception) {
            mLog.e(e.toString())
        }
    }

    private fun loadCategory(listCategory: List<MNewCategory>) {
        // Removes earlier views, so another categoryList emission rebuilds the row instead of
        // appending to it.
        binding.lyCategory.removeAllViews()
        val list = ArrayList<MNewCategory>()
        list.addAll(listCategory)
        mSecurityActivity { activity ->
            list.forEachIndexed { i, category ->
                val view = MNewLayoutCategory(activity)
                view.loadWidget(category) {
                    changeItemSelected(category.idNewsCategory)
                    getNew(category)
                }
                // On first load mCategory is null, so index 0 is selected and getNew sets
                // mCategory. Later categories are then compared against it. On a rebuild the
                // stored category is re-selected, and getNew skips the reload because it is equal.
                if ((i == 0 && mCategory == null) || mCategory == category) {
                    view.selectedCategory(true)
                    getNew(category)
                }
                binding.lyCategory.addView(view)
            }
        }
    }

}
