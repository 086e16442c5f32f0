package com.renrotix.mmodules.tortalia.dialogs

/** Told when the medical rest dialog's message is accepted. */
interface MTortaLiaDialogListener {
    fun onAcceptMessage()
}
