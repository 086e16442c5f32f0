/*
 * Plain activity that, when created, only sets the activity_cc_search layout as its content.
 */
package com.renrotix.cajacusco.modules.search.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.renrotix.cajacusco.R

class CCSearchActivity : AppCompatActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cc_search)
    }

}
