/*
 * Stateless static helpers that hold no shared data between calls, so they can be called in any
 * order. The device readers (the cell, operator, IP and version helpers) catch their failures and
 * give "" or 0 rather than throwing. getLAC and getCellID share getServingCell, and getMCC and
 * getMNC share getNetworkOperator. Each setImage overload builds a Glide request from the image
 * view's own context and differs only in the options it adds. The validators trim their input
 * before matching.
 */
package dorlelor.app.com.yesmadamservices.utitlity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.graphics.BlurMaskFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.CellIdentity;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.pm.PackageInfoCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import dorlelor.app.com.yesmadamservices.core.AppDialog;

/**
 * Static helpers shared by the screens: dialogs, click guard, image loading through Glide, device
 * details for the request parameters, unit conversion, input checks and intents.
 */
public class Utility {

    /**
     * Read by the one-argument disableDoubleClick as its default lock time.
     */
    private static final long DOUBLE_CLICK_DELAY_MS = 1000;

    public static AppDialog getAppDialog(Context context, String message) {
        return new AppDialog(context).setMessage(message);
    }

    /** Ignores further taps on the view for a second. */
    public static void disableDoubleClick(View view) {
        disableDoubleClick(view, DOUBLE_CLICK_DELAY_MS);
    }

    /** Ignores further taps on the view for the given milliseconds. */
    public static void disableDoubleClick(final View view, long ms) {
        if (view == null) return;
        // An unclickable view ignores taps until the posted task runs; calling again while locked
        // queues a second re-enable.
        view.setClickable(false);
        view.postDelayed(() -> view.setClickable(true), ms);
    }

    public static void setImage(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    public static void setImage(int drawableRes, ImageView imageView) {
        Glide.with(imageView.getContext()).load(drawableRes).into(imageView);
    }

    public static void setImage(String url, int placeholderRes, ImageView imageView) {
        setImage(url, placeholderRes, imageView, false);
    }

    public static void setImage(int drawableRes, ImageView imageView, boolean circle) {
        RequestBuilder<Drawable> request = Glide.with(imageView.getContext()).load(drawableRes);
        if (circle) request = request.circleCrop();
        request.into(imageView);
    }

    /** cache false loads the url afresh, for images that change under the same url. */
    public static void setImage(String url, ImageView imageView, boolean circle, boolean cache) {
        RequestBuilder<Drawable> request = Glide.with(imageView.getContext()).load(url);
        if (circle) request = request.circleCrop();
        // Skipping both the memory and the disk cache makes Glide fetch the url again on every
        // call.
        if (!cache) request = request.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
        request.into(imageView);
    }

    public static void setImage(String url, int placeholderRes, ImageView imageView, boolean circle) {
        RequestBuilder<Drawable> request = Glide.with(imageView.getContext()).load(url)
                .placeholder(placeholderRes).error(placeholderRes);
        if (circle) request = request.circleCrop();
        request.into(imageView);
    }

    /** Shows the banner at the view's width, with the height that keeps the image's proportions. */
    public static void setImageHomeFooterBanner(String url, int placeholderRes, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).placeholder(placeholderRes)
                .into(new FullWidthTarget(imageView));
    }

    public static void setHomeProductBanner(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).into(new FullWidthTarget(imageView));
    }

    private static class FullWidthTarget extends DrawableImageViewTarget {
        FullWidthTarget(ImageView view) {
            super(view);
        }

        @Override
        protected void setResource(Drawable resource) {
            // A zero or unknown intrinsic width would divide by zero below, so such images are
            // shown without resizing.
            if (resource != null && resource.getIntrinsicWidth() > 0) {
                // MATCH_PARENT and WRAP_CONTENT are negative, so only an explicit pixel width is
                // used; otherwise it falls back to the measured width, which is 0 before the first
                // layout.
                int width = view.getLayoutParams().width > 0 ? view.getLayoutParams().width : view.getWidth();
                if (width > 0) {
                    // Multiplying before dividing keeps integer precision; for example, width 1080
                    // and a 1200x400 image give 1080*400/1200 = 360.
                    view.getLayoutParams().height = width * resource.getIntrinsicHeight() / resource.getIntrinsicWidth();
                    view.requestLayout();
                }
            }
            super.setResource(resource);
        }
    }

    /** The class that called this method (the first frame outside Utility and the stack walk). */
    public static String getCallingClassName() {
        // Frames come outermost-last, so the first frame past the stack walk and Utility itself is
        // the direct caller; if none remains, Utility's name is returned.
        for (StackTraceElement element : Thread.currentThread().getStackTrace()) {
            String name = element.getClassName();
            if (!name.equals(Thread.class.getName()) && !name.equals(Utility.class.getName())
                    && !name.startsWith("dalvik.")) {
                return name;
            }
        }
        return Utility.class.getName();
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // The long version code is cast to int, so only its low 32 bits are kept.
            return (int) PackageInfoCompat.getLongVersionCode(info);
        } catch (Exception e) {
            // Any lookup failure reports version 0.
            return 0;
        }
    }

    /** Location (or tracking) area code of the serving cell, or "" when it can't be read. */
    public static String getLAC(Context context) {
        CellIdentity identity = getServingCell(context);
        // A null identity fails every instanceof test, so a missing cell or permission falls
        // through to "".
        if (identity instanceof CellIdentityGsm) return String.valueOf(((CellIdentityGsm) identity).getLac());
        if (identity instanceof CellIdentityWcdma) return String.valueOf(((CellIdentityWcdma) identity).getLac());
        // On LTE the tracking area code is returned in place of the location area code.
        if (identity instanceof CellIdentityLte) return String.valueOf(((CellIdentityLte) identity).getTac());
        return "";
    }

    /** Id of the serving cell, or "" when it can't be read. */
    public static String getCellID(Context context) {
        CellIdentity identity = getServingCell(context);
        if (identity instanceof CellIdentityGsm) return String.valueOf(((CellIdentityGsm) identity).getCid());
        if (identity instanceof CellIdentityWcdma) return String.valueOf(((CellIdentityWcdma) identity).getCid());
        // Cell types other than GSM, WCDMA and LTE give "".
        if (identity instanceof CellIdentityLte) return String.valueOf(((CellIdentityLte) identity).getCi());
        return "";
    }

    /** The cell the phone is registered on; needs the location permission. */
    @SuppressLint("MissingPermission")
    private static CellIdentity getServingCell(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getAllCellInfo may return null when no cell data is available.
            List<CellInfo> cells = manager.getAllCellInfo();
            if (cells == null) return null;
            for (CellInfo cell : cells) {
                // Only the first registered cell counts; neighbouring cells are skipped.
                if (cell.isRegistered()) return cell.getCellIdentity();
            }
        } catch (Exception e) {
            // no permission or no telephony
        }
        return null;
    }

    /** Mobile country code: the first three digits of the network operator. */
    public static String getMCC(Context context) {
        String operator = getNetworkOperator(context);
        // For example, "40445" gives "404"; a value of three or fewer characters gives "".
        return operator.length() > 3 ? operator.substring(0, 3) : "";
    }

    /** Mobile network code: the digits after the country code. */
    public static String getMNC(Context context) {
        String operator = getNetworkOperator(context);
        // For example, "40445" gives "45"; the same three-character limit as getMCC gives "".
        return operator.length() > 3 ? operator.substring(3) : "";
    }

    private static String getNetworkOperator(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String operator = manager.getNetworkOperator();
            return operator == null ? "" : operator;
        } catch (Exception e) {
            return "";
        }
    }

    /** First IPv4 address of the device that is not the loopback, or "". */
    public static String getLocalIpAddress() {
        try {
            // Interfaces and addresses are taken in enumeration order, and IPv6 addresses are
            // skipped.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // no address
        }
        return "";
    }

    public static float dpToPx(int dp) {
        // Uses the system display metrics, not the app's; at density 2.75, 16 dp gives 44 px.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static float pxToDp(int px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }

    public static boolean isValidEmail(String email) {
        // Null or empty input is false; surrounding spaces are ignored.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /** Ten digits of an Indian mobile number, starting with 6 to 9. */
    public static boolean isValidMobile(String mobile) {
        // "9876543210" passes, but "+919876543210" fails; removeCountryCode gives the ten-digit
        // form.
        return mobile != null && mobile.trim().matches("[6-9]\\d{9}");
    }

    /** Letters, with spaces and dots between words, at least two letters. */
    public static boolean isValidName(String name) {
        // Must start with a letter and end with a letter or dot, with letters, spaces and dots in
        // between.
        return name != null && name.trim().matches("[\\p{L}][\\p{L} .]*[\\p{L}.]");
    }

    public static boolean isValidUrl(String url) {
        return !TextUtils.isEmpty(url) && Patterns.WEB_URL.matcher(url.trim()).matches();
    }

    /** Blurs the text, or shows it plainly again. */
    public static void blur(TextView textView, boolean blur) {
        // A software layer is needed because BlurMaskFilter is not drawn under hardware
        // acceleration.
        textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        textView.getPaint().setMaskFilter(blur
                ? new BlurMaskFilter(textView.getTextSize() / 3, BlurMaskFilter.Blur.NORMAL) : null);
        // Redraws the text so the change shows.
        textView.invalidate();
    }

    public static String getEmoji(int codePoint) {
        // Code points above 0xFFFF, such as 0x1F600, become a two-char surrogate pair.
        return new String(Character.toChars(codePoint));
    }

    public static String show2DecimalPlaces(double value) {
        // Locale.ENGLISH keeps a dot as the decimal separator on every device; 12.5 gives "12.50".
        return String.format(Locale.ENGLISH, "%.2f", value);
    }

    /** "hair CARE" gives "Hair Care". */
    public static String toCamelCase(String text) {
        StringBuilder builder = new StringBuilder(text.length());
        boolean wordStart = true;
        for (char c : text.toCharArray()) {
            builder.append(wordStart ? Character.toUpperCase(c) : Character.toLowerCase(c));
            // Any whitespace makes the next character uppercase, so words split by tabs or several
            // spaces are handled too.
            wordStart = Character.isWhitespace(c);
        }
        return builder.toString();
    }

    /** "+91 98765 43210" and "098765 43210" give "9876543210". */
    public static String removeCountryCode(String mobile) {
        if (mobile == null) return null;
        String digits = mobile.replaceAll("[^0-9]", "");
        // Fewer than ten digits come back as they are, so "12-34" gives "1234".
        return digits.length() > 10 ? digits.substring(digits.length() - 10) : digits;
    }

    public static void call(Context context, String phone) {
        // ACTION_DIAL opens the dialer with the number filled in; no call is placed.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null)));
    }

    /** Opens the app's page in the Play Store app, or on the web when the store is missing. */
    public static void goToPlayStore(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            // The market scheme is handled only by the store app; without it, the call throws and
            // the web page opens.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /** Web addresses open in a browser tab; other links go to the app that handles them. */
    public static void processUrl(Context context, String url) {
        if (isValidUrl(url)) {
            // Web addresses open in a browser tab and skip the intent path below.
            ChromeCustomTabs.openTab(context, url.trim());
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.trim()));
            // NEW_TASK lets a non-activity context start the activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Dialogs.showToast(context, "Unable to open the link");
        }
    }

    public static void hideKeyBoard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view still supplies the window token the keyboard call
        // needs.
        if (view == null) view = activity.getWindow().getDecorView();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Lets the dialog move above the keyboard, which stays hidden until a field is tapped. */
    @SuppressWarnings("deprecation")
    public static void initKeyboardSettings(Dialog dialog) {
        if (dialog.getWindow() != null) {
            // Both flags are combined into one soft-input mode.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
    }
}
