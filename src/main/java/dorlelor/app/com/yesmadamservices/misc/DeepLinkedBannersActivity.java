package dorlelor.app.com.yesmadamservices.misc;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import java.io.Serializable;
import java.util.List;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

/**
 * Shows the banner images of a deep link (extra KEY_IMAGE_URLS, a list of URLs) one below the
 * other, each at the full width.
 */
public class DeepLinkedBannersActivity extends AppCompatActivity {

    public static final String KEY_IMAGE_URLS = "KEY_IMAGE_URLS";

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deep_linked_banners);
        findViewById(R.id.back).setOnClickListener(v -> finish());

        LinearLayout vImages = findViewById(R.id.vImages);
        Serializable urls = getIntent().getSerializableExtra(KEY_IMAGE_URLS);
        if (!(urls instanceof List)) return;
        for (Object url : (List<?>) urls) {
            AppCompatImageView image = new AppCompatImageView(this);
            image.setAdjustViewBounds(true);
            vImages.addView(image, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            Utility.setImage(String.valueOf(url), R.drawable.placeholder, image);
        }
    }
}
