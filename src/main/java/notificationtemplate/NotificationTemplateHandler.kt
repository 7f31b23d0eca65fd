package notificationtemplate

import a7.c_2
import android.content.Context
import android.os.Bundle
import u6.b_2
import w4.t_2

/**
 * The interface that handles template notifications.
 * It has functionality for building these template notifications.
 */
public interface NotificationTemplateHandler {

    /**
     * This method builds a template notification.
     *
     * @param context The context.
     * @param template The [b_2] with template details.
     * @param sdkInstance The instance of core SDK.
     * @return [Boolean] whether notification build was successful or not.
     */
    public fun buildTemplate(context: Context, template: b_2, sdkInstance: t_2): Boolean

    /**
     * This method checks if the template is supported.
     *
     * @param context The context.
     * @param template The [c_2] object.
     * @param sdkInstance The instance of core SDK.
     * @return [Boolean] whether template is supported or not.
     */
    public fun isTemplateSupported(context: Context, template: c_2, sdkInstance: t_2): Boolean

    /**
     * This method will be invoked whenever the notification is dismissed.
     *
     * @param context The context.
     * @param payload The notification payload.
     * @param sdkInstance The instance of core SDK.
     */
    public fun onNotificationDismissed(context: Context, payload: Bundle, sdkInstance: t_2)

    /**
     * This method will be invoked whenever the user logs out.
     *
     * @param context The context.
     * @param sdkInstance The instance of core SDK.
     */
    public fun onLogout(context: Context, sdkInstance: t_2)
}
