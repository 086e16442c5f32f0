/*
 * Keeps one process-wide coupon repository in a mutable static field, null until assigned.
 */
package app.data.repositories;

import com.renrotix.cajacusco.shared.common.data.coupon.CCCouponRepositoryContract;

public final class CouponRepositoryHolder {
    public static CCCouponRepositoryContract couponRepository;
}
