/*
 * Singleton IAuthorizationStrategyFactory whose getAuthorizationStrategy never returns a strategy:
 * it throws UnsupportedOperationException. Any interactive token flow routed through it therefore
 * fails at that point.
 */
package auth.components;

import com.microsoft.identity.common.components.MockPlatformComponentsFactory;
import com.microsoft.identity.common.java.util.IBroadcaster;

public final class NonFunctionalAuthStrategyFactory implements com.microsoft.identity.common.java.strategies.IAuthorizationStrategyFactory {

    public static final NonFunctionalAuthStrategyFactory INSTANCE = new NonFunctionalAuthStrategyFactory();

    @Override
    public final com.microsoft.identity.common.java.providers.oauth2.IAuthorizationStrategy getAuthorizationStrategy(
            com.microsoft.identity.common.java.commands.parameters.InteractiveTokenCommandParameters params) {
        IBroadcaster broadcaster =
                MockPlatformComponentsFactory.NONFUNCTIONAL_BROADCASTER;
        // Callers must expect this exception; params is never read.
        throw new UnsupportedOperationException();
    }
}
