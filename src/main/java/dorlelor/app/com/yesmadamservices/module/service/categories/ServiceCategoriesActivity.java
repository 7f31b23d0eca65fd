/*
 * Hosts ServiceCategoriesFragment in vFragmentContainer and serves as its Callback. It provides
 * the main category id read from the launching intent and finishes when the fragment asks to go
 * back.
 */
package dorlelor.app.com.yesmadamservices.module.service.categories;

import android.os.Bundle;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.ui.BaseActivityOld;

public class ServiceCategoriesActivity extends BaseActivityOld implements ServiceCategoriesFragment.Callback{

    public static final String MAIN_CATEGORY_ID = "MAIN_CATEGORY_ID";
    private int mMainCategoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_categories);
        // Falls back to 0 when the launcher did not set MAIN_CATEGORY_ID.
        mMainCategoryId = getIntent().getIntExtra(MAIN_CATEGORY_ID, 0);
        getSupportFragmentManager().beginTransaction().replace(R.id.vFragmentContainer, ServiceCategoriesFragment.newInstance()).commit();
    }

    @Override
    public boolean showBack() {
        return true;
    }

    @Override
    public int getMainCategoryId() {
        return mMainCategoryId;
    }

    @Override
    public void onBack() {
        finish();
    }
}
