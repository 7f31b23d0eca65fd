/*
 * Delegates the form's email and mobile checks to Utility, so both follow the same rules.
 */
package dorlelor.app.com.yesmadamservices.utitlity;

/**
 * Form checks; the rules are Utility's.
 */
public class Validator {

    public static boolean isValidEmail(String email) {
        return Utility.isValidEmail(email);
    }

    public static boolean isValidMobile(String mobile) {
        return Utility.isValidMobile(mobile);
    }
}
