/*
 * Keeps the context, the callback and each builder option under its setter's name. build() copies
 * the option map, so setter calls made on the builder afterwards leave an already built scope
 * unchanged. Calling a setter twice keeps only the last value.
 */
package com.truecaller.android.sdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Truecaller SDK's TruecallerSdkScope: the callback and the options of the
 * sign-in button and consent screen, kept by name.
 */
public class TruecallerSdkScope {

    final Context context;
    final ITrueCallback callback;
    final Map<String, Object> options;

    private TruecallerSdkScope(Builder builder) {
        context = builder.context;
        callback = builder.callback;
        options = new HashMap<>(builder.options);
    }

    public static class Builder {
        private final Context context;
        private final ITrueCallback callback;
        private final Map<String, Object> options = new HashMap<>();

        public Builder(Context context, ITrueCallback callback) {
            this.context = context;
            this.callback = callback;
        }

        public Builder consentMode(int consentMode) {
            options.put("consentMode", consentMode);
            return this;
        }

        public Builder buttonColor(int buttonColor) {
            options.put("buttonColor", buttonColor);
            return this;
        }

        public Builder buttonTextColor(int buttonTextColor) {
            options.put("buttonTextColor", buttonTextColor);
            return this;
        }

        public Builder loginTextPrefix(int loginTextPrefix) {
            options.put("loginTextPrefix", loginTextPrefix);
            return this;
        }

        public Builder loginTextSuffix(int loginTextSuffix) {
            options.put("loginTextSuffix", loginTextSuffix);
            return this;
        }

        public Builder ctaTextPrefix(int ctaTextPrefix) {
            options.put("ctaTextPrefix", ctaTextPrefix);
            return this;
        }

        public Builder buttonShapeOptions(int buttonShapeOptions) {
            options.put("buttonShapeOptions", buttonShapeOptions);
            return this;
        }

        public Builder footerType(int footerType) {
            options.put("footerType", footerType);
            return this;
        }

        public Builder consentTitleOption(int consentTitleOption) {
            options.put("consentTitleOption", consentTitleOption);
            return this;
        }

        public Builder sdkOptions(int sdkOptions) {
            options.put("sdkOptions", sdkOptions);
            return this;
        }

        public Builder privacyPolicyUrl(String privacyPolicyUrl) {
            options.put("privacyPolicyUrl", privacyPolicyUrl);
            return this;
        }

        public Builder termsOfServiceUrl(String termsOfServiceUrl) {
            options.put("termsOfServiceUrl", termsOfServiceUrl);
            return this;
        }

        public TruecallerSdkScope build() {
            return new TruecallerSdkScope(this);
        }
    }
}
