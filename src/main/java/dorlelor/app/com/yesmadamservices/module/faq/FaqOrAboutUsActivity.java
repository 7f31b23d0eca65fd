/*
 * Shows either the FAQ or the About Us content, chosen by the TYPE intent extra, using JSON held
 * in string resources. The JSON is parsed with Gson the first time the adapter asks for
 * categories, then cached. A click on the FAQ category "More" opens PdfActivity with the FAQ PDF
 * URL. Any other click toggles that category, and opening one category collapses the rest.
 */
package dorlelor.app.com.yesmadamservices.module.faq;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.List;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.api.WebAPIConstants;
import dorlelor.app.com.yesmadamservices.core.ui.BaseActivityOld;
import dorlelor.app.com.yesmadamservices.module.home.FaqOrAboutApi;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

public class FaqOrAboutUsActivity extends BaseActivityOld implements FaqOrAboutAdapter.Callback, View.OnClickListener {
    private RecyclerView vFaqOrAbout;
    private FaqOrAboutApi faqOrAboutData;
    private FaqOrAboutAdapter mFaqOrAboutAdapter;
    private boolean isFaq;
    public static final String FAQ_DATA = "FAQ_DATA";
    public static final String TYPE = "TYPE";
    public static final int TYPE_ABOUT_US = 0;
    public static final int TYPE_FAQ = 1;

    /**
     * The result is cached on first use, so isFaq must already be set by then; onCreate sets it
     * before creating the adapter.
     */
    private FaqOrAboutApi fetchFaqOrAbout() {
        if (faqOrAboutData == null) {
            String aboutUs = getString(R.string.about_us_json);
            String json = isFaq ? getString(R.string.faq_json) : aboutUs;
            // The JSON is parsed into FaqOrAboutApi only once per activity instance.
            faqOrAboutData = new Gson().fromJson(json, FaqOrAboutApi.class);
        }
        return faqOrAboutData;
    }

    @Override
    public List<FaqOrAboutApi.Faq> getFaqOrAbout() {
        return fetchFaqOrAbout().getCategories();
    }

    @Override
    public void onClick(View v) {
        Utility.disableDoubleClick(v);
    }

    @Override
    public void onClickFaqCategory(FaqOrAboutApi.Faq faq) {
        // The "More" check is exact and case-sensitive, and it applies only in FAQ mode.
        if (isFaq && faq.getCategory().equals("More")) {
            // The PDF location is built from the API base URL, so it follows whatever server
            // getBaseUrl returns.
            String url = WebAPIConstants.getBaseUrl() + "/userapi/download/faq";
            Intent intent = new Intent(this, PdfActivity.class);
            intent.putExtra(PdfActivity.URL_PDF, url);
            intent.putExtra(PdfActivity.TITLE, "FAQs");
            startActivity(intent);
        } else {

            // Clicking an expanded category only collapses it and leaves the others as they are.
            if (faq.isExpended()) {
                faq.setExpended(!faq.isExpended());
                mFaqOrAboutAdapter.notifyDataSetChanged();
            } else {
                // Only one category is expanded at a time
                for (FaqOrAboutApi.Faq item : getFaqOrAbout()) {
                    item.setExpended(false);
                }
                faq.setExpended(!faq.isExpended());
                mFaqOrAboutAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        setUpActionBar(R.drawable.toolbar_back);
        // Any value other than TYPE_FAQ, including a missing extra, keeps the About Us content.
        if (getIntent().getIntExtra(TYPE, TYPE_ABOUT_US) == TYPE_FAQ) {
            isFaq = true;

        }
        if (isFaq) {
            ((TextView) findViewById(R.id.vToolbarTitle)).setText("FREQUENTLY ASKED QUESTIONS");
        }
        vFaqOrAbout = findViewById(R.id.faqs_recycler);
        // The adapter is created after isFaq is decided, so its first getFaqOrAbout call loads the
        // right JSON.
        mFaqOrAboutAdapter = new FaqOrAboutAdapter(this);
        vFaqOrAbout.setAdapter(mFaqOrAboutAdapter);

    }


}
