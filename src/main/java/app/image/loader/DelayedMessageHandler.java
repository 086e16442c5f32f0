/*
 * Handler that answers every message it handles by posting another to itself one second later, so
 * it keeps rescheduling on its looper.
 */
package app.image.loader;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class DelayedMessageHandler extends Handler {

    public DelayedMessageHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message message) {
        long delay = 1000L;
        // obtainMessage returns a message targeting this handler, so the message comes back to
        // handleMessage.
        Message delayedMessage = obtainMessage();
        sendMessageDelayed(delayedMessage, delay);
    }
}
