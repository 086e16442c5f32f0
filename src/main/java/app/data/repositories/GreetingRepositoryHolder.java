/*
 * Keeps one process-wide greeting repository in a mutable static field, which stays null until
 * assigned.
 */
package app.data.repositories;

import com.renrotix.cajacusco.shared.common.data.greeting.CCGreetingRepositoryContract;

public final class GreetingRepositoryHolder {
    public static CCGreetingRepositoryContract greetingRepository;
}
