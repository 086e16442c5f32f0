/*
 * Shows the user's notifications in a list backed by MNotificationViewModel. The fetch starts in
 * onCreate; once the view exists, observers store the status record and pass each delivered list
 * to loadData. loadData drops hidden ids and flags read ones before filling the adapter. A tap
 * marks an item read and a delete adds its id to the hidden list; both recount unread items for
 * the host and send the read and hidden id lists back to the view model. Taps then navigate by the
 * payload's action type.
 */
package com.renrotix.mmodules.notifications.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.renrotix.mmodules.notifications.data.MNotification
import com.renrotix.mmodules.notifications.data.MNotificationRepository
import com.renrotix.mmodules.notifications.data.MNotificationStatus
import com.renrotix.v4.mcore.core.enums.MNotificationEnum as MNotificationTypeEnum
import com.renrotix.mmodules.notifications.databinding.FragmentMNotificationBinding
import com.renrotix.mmodules.notifications.ui.adapters.MNotificationAdapter
import com.renrotix.mmodules.notifications.utils.MNotificationListener
import com.renrotix.mmodules.notifications.viewmodel.MNotificationModelFactory
import com.renrotix.mmodules.notifications.viewmodel.MNotificationViewModel
import com.renrotix.v4.mcore.core.interfaces.MMenuListener
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.ui.extensions.mOpenWebPage
import com.renrotix.v4.mcore.ui.fragment.RenrotixFragment
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter

class MNotificationFragment :  RenrotixFragment() {

    private var _binding: FragmentMNotificationBinding? = null
    private val binding get() = _binding!!

    /**
     * Set in setUpUI during onViewCreated; loadData, action and actionDelete all use it, so it
     * must exist before any list is delivered.
     */
    private lateinit var adapter: MRecyclerViewAdapter<MNotification>
    private var notificationsListener: MNotificationListener? = null
    private var menuListener: MMenuListener? = null

    private val viewModel: MNotificationViewModel by viewModels {
        MNotificationModelFactory(
            MNotificationRepository(),
            MLocalRepository(),
        )
    }
    /**
     * Last status record received; loadData derives the read and hidden id lists from it, so a
     * list delivered before any status arrives is filtered against this default instance.
     */
    private var mNotificationStatus = MNotificationStatus()
    /**
     * Ids of notifications already read and ids the user deleted; both are sent whole to
     * updateNotificationStatus on every change.
     */
    private var mListNotificationStatus = mutableListOf<Int>()
    private var mListNotificationHidden = mutableListOf<Int>()
    private var mListNotification = mutableListOf<MNotification>()

    private fun setObservers() {
        viewModel.retrieveNotificationStatus.observe(viewLifecycleOwner) { notificationStatus ->
            notificationStatus?.let {
                mNotificationStatus = it
            }
        }
        viewModel.retrieveNotification.observe(viewLifecycleOwner) { notification ->
            notification?.let {
                loadData(it)
            }
        }
        viewModel.mOnMessageError.observe(viewLifecycleOwner) { error ->
            error?.let {
                mShowBaseError(error)
            }
        }
        viewModel.mIsViewLoading.observe(viewLifecycleOwner) { isViewLoading ->
            isViewLoading?.let {
                binding.pb.visibility = if (it) View.VISIBLE else View.GONE
            }
        }
        // The emitted value is ignored; any emission signs the user off.
        viewModel.logout.observe(viewLifecycleOwner) {
            mSignOff()
        }
    }

    private fun loadData(listItems: List<MNotification>) {
        mListNotification.clear()
        mListNotification.addAll(listItems)
        if (mListNotification.isNotEmpty()) {
            // Both lists are rebuilt from the current status record, so ids added locally by taps
            // or deletes are replaced each time a new list arrives.
            mListNotificationStatus = viewModel.getListNotificationStatus(mNotificationStatus.notificationStatus)
            mListNotificationHidden = viewModel.getListNotificationHidden(mNotificationStatus.notificationStatus)

            // Hidden notifications are dropped: ids [1, 2, 3] with hidden [2] leave [1, 3].
            mListNotification.removeAll { notification ->
                mListNotificationHidden.contains(
                        notification.idNotification
                )
            }
            if (mListNotificationStatus.isNotEmpty()) {
                // i follows the forEach position so the item can be written by index; with read
                // ids [3], a list [1, 3] sets statusView on index 1.
                var i = 0
                mListNotification.forEach { notification ->
                    if (mListNotificationStatus.contains(notification.idNotification)) {
                        mListNotification[i].statusView = true
                    }
                    i++
                }
            }
            adapter.update(mListNotification)
            // Filtering may have removed every item, in which case the empty text replaces the
            // list.
            showEmptyIfNeeded()
        } else {
            binding.tvEmpty.visibility = View.VISIBLE
            binding.rvNotification.visibility = View.GONE
        }
    }

    private fun showEmptyIfNeeded() {
        if (mListNotification.isEmpty()) {
            binding.tvEmpty.visibility = View.VISIBLE
            binding.rvNotification.visibility = View.GONE
        }
    }

    fun action(item: MNotification) {
        // Only unread items change state; already read items go straight to navigation.
        if (!item.statusView) {
            mListNotificationStatus.add(item.idNotification)
            val itemsData = adapter.data
            val pos = itemsData.indexOf(item)
            adapter.data[pos].statusView = true
            adapter.notifyItemChanged(pos)
            // The count is recomputed from the adapter data; five items with two read reports 3.
            notificationsListener?.updateNotificationCounter(adapter.data.filter { element -> !element.statusView }.size)
            viewModel.updateNotificationStatus(
                    mNotificationStatus.idReg,
                    mListNotificationStatus,
                    mListNotificationHidden
            )
        }
        val type = item.payload.action
        // Action types with no branch do nothing beyond the status update.
        when {
            type == MNotificationTypeEnum.FUNCTIONALITY.action -> {
                // A functionality id of zero or below is not navigated to.
                if (item.payload.idFunctionality > 0)
                    goToItemView(item.payload.idFunctionality)
            }
            type == MNotificationTypeEnum.NEW.action -> goToNewDetail(item.payload.idNew)
            type == MNotificationTypeEnum.LINK.action -> this.requireContext().mOpenWebPage(
                    item.payload.url,
            )
        }
    }

    fun actionDelete(item: MNotification) {
        // Recording the id before the status update means the stored hidden list already includes
        // this item.
        mListNotificationHidden.add(item.idNotification)
        mListNotification.remove(item)
        adapter.update(mListNotification)
        adapter.notifyDataSetChanged()
        showEmptyIfNeeded()

        // Deleting an unread item lowers the reported count; deleting a read one leaves it
        // unchanged.
        notificationsListener?.updateNotificationCounter(adapter.data.filter { element -> !element.statusView }.size)
        viewModel.updateNotificationStatus(
                mNotificationStatus.idReg,
                mListNotificationStatus,
                mListNotificationHidden
        )
    }

    private fun goToItemView(idFun: Long) {
        mLog.e("goToItemView $idFun ")
        // requireContext throws once the fragment is detached; that and any navigation failure are
        // only logged.
        try {
            val fragment = requireContext()
            navigation.goToActivity(
                fragment,
                bundleOf("functionality_id_arg" to idFun),
                idFun.toInt(),
                false
            )
        } catch (e: Exception) {
            mLog.e(e.toString())
        }
    }



    private fun goToNewDetail(idNew: Int) {
        try {
            val fragment = requireContext()
            navigation.goToActivity(
                fragment,
                bundleOf("new_id_arg" to idNew),
                "renrotix.news.detail",
                false,
            )
        } catch (e: Exception) {
            mLog.e(e)
        }
    }

    private fun setUpEvents() {
        binding.ivMenu.setOnClickListener {
            menuListener?.onOpenMenu()
        }
        binding.ivMenuEnd.setOnClickListener {
            menuListener?.onOpenMenu()
        }
    }

    private fun setUpUI() {
        adapter = MNotificationAdapter().getAdapter(
                goToItemView = { item: MNotification ->
                    action(
                        item
                    )
                },
                goToDelete = { item: MNotification ->
                    actionDelete(
                        item
                    )
                },
        )
        binding.rvNotification.adapter = adapter
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both host interfaces are optional: a host lacking one is logged, and the matching ?.
        // calls become no-ops.
        if (context is MNotificationListener) {
            notificationsListener = context
        } else {
            mLog.e("$context must implement NotificationsListener")
        }
        if (context is MMenuListener)
            menuListener = context
        else {
            mLog.e("$context ust implement MMenuListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fetch runs once per fragment instance rather than once per view; the observers
        // attached in onViewCreated pick up the delivered result.
        viewModel.getDataNotification()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMNotificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the host references keeps a detached fragment from calling into the old
        // activity.
        notificationsListener = null
        menuListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setUpUI must run before setObservers so the adapter exists when the first list arrives.
        setUpUI()
        setObservers()
        setUpEvents()
    }
}
