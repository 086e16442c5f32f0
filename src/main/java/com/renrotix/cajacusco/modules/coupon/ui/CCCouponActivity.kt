/*
 * Hosts the coupon screens in activity_cc_coupon with a back button, and on destruction clears the
 * shared coupon repository so the next deny screen builds a fresh one.
 */
package com.renrotix.cajacusco.modules.coupon.ui

import android.os.Bundle
import app.data.repositories.CouponRepositoryHolder
import com.renrotix.cajacusco.R
import com.renrotix.v4.mcore.ui.RenrotixActivity

class CCCouponActivity : RenrotixActivity() {

    public override fun onDestroy() {
        super.onDestroy()
        CouponRepositoryHolder.couponRepository = null
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cc_coupon)
        enableBackButton()
    }
}
