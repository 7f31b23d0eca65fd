package com.moengage.inapp.model.actions;

import java.util.Map;

/**
 * Stand-in for MoEngage in-app's NavigationAction (o6.DeeplinkAction in the decompiled code): a
 * click that opens a screen or URL, with its key-value pairs.
 */
public class NavigationAction extends Action {

    public final String navigationUrl;
    public final Map<String, Object> keyValuePairs;

    public NavigationAction(String navigationUrl, Map<String, Object> keyValuePairs) {
        this.navigationUrl = navigationUrl;
        this.keyValuePairs = keyValuePairs;
    }
}
