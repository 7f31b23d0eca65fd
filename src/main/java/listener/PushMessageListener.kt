package listener

import com.google.firebase.messaging.RemoteMessage

/**
 * Listener for incoming push messages.
 */
public interface PushMessageListener {
    /**
     * Called when a push message is received.
     */
    public fun onMessageReceived(message: RemoteMessage)
}
