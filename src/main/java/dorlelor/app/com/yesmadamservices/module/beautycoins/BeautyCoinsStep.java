package dorlelor.app.com.yesmadamservices.module.beautycoins;

import androidx.annotation.DrawableRes;

/**
 * One step of a beauty coins explanation: a title, an optional subtitle and an icon.
 */
public class BeautyCoinsStep {
    private final String title;
    private final String subtitle;
    @DrawableRes
    private final int iconRes;

    /**
     * @param subtitle may be null, and the row then shows no subtitle
     */
    public BeautyCoinsStep(String title, String subtitle, @DrawableRes int iconRes) {
        this.title = title;
        this.subtitle = subtitle;
        this.iconRes = iconRes;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    @DrawableRes
    public int getIconRes() {
        return iconRes;
    }
}
