package com.renrotix.cajacusco.modules.authentication

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.renrotix.cajacusco.R

/**
 * Shows only the change-password layout and attaches no listeners.
 */
class CCChangePasswordActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cc_change_password)
    }
}
