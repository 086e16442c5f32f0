/*
 * Singleton IBroadcaster whose sendBroadcast ignores its channel and property bag, so nothing sent
 * through it reaches any receiver.
 */
package auth.components;

import com.microsoft.identity.common.components.MockPlatformComponentsFactory;
import com.microsoft.identity.common.java.util.IBroadcaster;

public final class NonFunctionalBroadcaster implements com.microsoft.identity.common.java.util.IBroadcaster {

    public static final NonFunctionalBroadcaster INSTANCE = new NonFunctionalBroadcaster();

    @Override
    public final void sendBroadcast(String channel, com.microsoft.identity.common.java.util.ported.PropertyBag bag) {
        IBroadcaster broadcaster =
                MockPlatformComponentsFactory.NONFUNCTIONAL_BROADCASTER;
    }
}
