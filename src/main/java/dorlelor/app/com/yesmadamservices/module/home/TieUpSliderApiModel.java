package dorlelor.app.com.yesmadamservices.module.home;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of GET corporate/banner-images: the image URLs of the tie-up screen's slider, in the
 * "object" array.
 */
public class TieUpSliderApiModel {

    private String status;
    private String message;

    @SerializedName("object")
    private List<String> images;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getImages() {
        return images;
    }
}
