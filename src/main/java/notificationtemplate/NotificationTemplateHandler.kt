package notificationtemplate

import android.content.Context
import android.os.Bundle
import com.moengage.core.internal.model.SdkInstance
import com.moengage.pushbase.internal.model.NotificationMetaData
import com.moengage.pushbase.model.NotificationPayload

/**
 * The interface that handles template notifications.
 * It has functionality for building these template notifications.
 */
public interface NotificationTemplateHandler {

    /**
     * This method builds a template notification.
     *
     * @param context The context.
     * @param template The [NotificationMetaData] with template details.
     * @param sdkInstance The instance of core SDK.
     * @return [Boolean] whether notification build was successful or not.
     */
    public fun buildTemplate(context: Context, template: NotificationMetaData, sdkInstance: SdkInstance): Boolean

    /**
     * This method checks if the template is supported.
     *
     * @param context The context.
     * @param template The [NotificationPayload] object.
     * @param sdkInstance The instance of core SDK.
     * @return [Boolean] whether template is supported or not.
     */
    public fun isTemplateSupported(context: Context, template: NotificationPayload, sdkInstance: SdkInstance): Boolean

    /**
     * This method will be invoked whenever the notification is dismissed.
     *
     * @param context The context.
     * @param payload The notification payload.
     * @param sdkInstance The instance of core SDK.
     */
    public fun onNotificationDismissed(context: Context, payload: Bundle, sdkInstance: SdkInstance)

    /**
     * This method will be invoked whenever the user logs out.
     *
     * @param context The context.
     * @param sdkInstance The instance of core SDK.
     */
    public fun onLogout(context: Context, sdkInstance: SdkInstance)
}
