/*
 * Plain holder of a shared profile: public fields only, no methods.
 */
package com.truecaller.android.sdk;

import java.util.Locale;

/**
 * Stand-in for the Truecaller SDK's TrueProfile: the profile a user shares.
 */
public class TrueProfile {

    public String firstName;
    public String lastName;
    public String phoneNumber;
    public String gender;
    public String email;
    public String avatarUrl;
    public boolean isTrueName;
    public boolean isAmbassador;
    public String companyName;
    public String jobTitle;
    public String payload;
    public String signature;
    public String signatureAlgorithm;
    public String requestNonce;
    public boolean isSimChanged;
    public String verificationMode;
    public long verificationTimestamp;
    public Locale userLocale;
    public String accessToken;
    public boolean isBusiness;
}
