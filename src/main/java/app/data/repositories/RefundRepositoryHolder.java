/*
 * Keeps one process-wide refund repository in a mutable static field, null until assigned.
 */
package app.data.repositories;

import com.renrotix.cajacusco.shared.common.data.refund.CCRefundRepositoryContract;

public final class RefundRepositoryHolder {
    public static CCRefundRepositoryContract refundRepository;
}
