package com.moengage.inapp.model.actions;

import java.util.Map;

/**
 * Stand-in for MoEngage in-app's CustomAction (o6.PayloadAction in the decompiled code): a click
 * whose key-value pairs the app handles.
 */
public class CustomAction extends Action {

    public final Map<String, Object> keyValuePairs;

    public CustomAction(Map<String, Object> keyValuePairs) {
        this.keyValuePairs = keyValuePairs;
    }
}
