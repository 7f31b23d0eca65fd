package dorlelor.app.com.yesmadamservices.module.home.banners;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of GET /userapi/banner/all: the home screen's top banners, in the "object" array.
 */
public class BannerApiModel {

    private String status;
    private String message;

    @SerializedName("object")
    private List<Banner> banners;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Banner> getBanners() {
        return banners;
    }
}
