package com.renrotix.mmodules.mhealth.refund.dialogs

/** Told when the refund dialog's message is accepted. */
interface MRefundDialogListener {
    fun onAcceptMessage()
}
