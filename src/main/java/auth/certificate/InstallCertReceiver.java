/*
 * Turns a certificate-install broadcast into a callback result. It reads the success and error
 * entries from the property bag under the keys given at construction. It then reports either
 * success or a ClientException, and finally calls unregisterCallback for the
 * install_cert_broadcast_alias channel.
 */
package auth.certificate;

import com.microsoft.identity.common.internal.broker.InstallCertActivityLauncher;
import com.microsoft.identity.common.java.exception.ClientException;
import com.microsoft.identity.common.java.util.StringUtil;

public final class InstallCertReceiver implements com.microsoft.identity.common.java.util.ported.LocalBroadcaster.IReceiverCallback {

    public final String successKey;
    public final String errorKey;
    public final com.microsoft.identity.common.internal.broker.IInstallCertCallback callback;

    public InstallCertReceiver(String successKey, String errorKey,
                               com.microsoft.identity.common.internal.broker.IInstallCertCallback callback) {
        this.successKey = successKey;
        this.errorKey = errorKey;
        this.callback = callback;
    }

    @Override
    public final void onReceive(com.microsoft.identity.common.java.util.ported.PropertyBag bag) {
        int launcherState = InstallCertActivityLauncher.a_4;
        // These casts throw ClassCastException if a bag entry holds a non-string value.
        String successValue = (String) bag.get(successKey);
        String errorValue = (String) bag.get(errorKey);
        // Success needs an empty error and a non-empty success value. Boolean.parseBoolean maps
        // "true" in any letter case to true and all other text to false, so "yes" reports
        // onSuccess(false).
        if (StringUtil.isNullOrEmpty(errorValue) && !StringUtil.isNullOrEmpty(successValue)) {
            callback.onSuccess(Boolean.parseBoolean(successValue));
        } else {
            // Every other case is an error. A non-empty error value becomes the message, and when
            // both values are empty a fixed text is used.
            String message = StringUtil.isNullOrEmpty(errorValue)
                    ? "Certificate installation failed with an empty response"
                    : errorValue;
            callback.onError(new ClientException("unknown_error", message));
        }

        // Unregistration runs after the callback in both branches; if the callback throws, this
        // call is skipped.
        com.microsoft.identity.common.java.util.ported.LocalBroadcaster.INSTANCE.unregisterCallback(
                "install_cert_broadcast_alias");
    }
}
