/*
 * Keeps one process-wide affiliate repository in a mutable static field, which stays null until
 * some code assigns it.
 */
package app.data.repositories;

import com.renrotix.cajacusco.shared.common.data.affiliate.CCAffiliateRepositoryContract;

public final class AffiliateRepositoryHolder {
    public static CCAffiliateRepositoryContract affiliateRepository;
}
