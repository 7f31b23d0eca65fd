/*
 * Supplies activities with shared UI plumbing: a reusable message dialog, a loading overlay,
 * toasts, toolbar setup, a no-data view and navigation to the home screen. It also routes network
 * requests. In onCreate it observes the dialog, toast and loader streams of baseViewModel, so a
 * subclass must assign that field, or override getBaseViewModel, before calling super.onCreate.
 * get and post hand requests to Api with this activity as the ApiCalls receiver, so replies arrive
 * in onApiResult, which subclasses override. System back and the toolbar up arrow both go through
 * onBack. Each time the screen starts, a logout broadcast goes out if the user counts as logged in
 * but the auth token is empty.
 */
package dorlelor.app.com.yesmadamservices.core.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelStore;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.HashMap;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.App;
import dorlelor.app.com.yesmadamservices.core.AppDialog;
import dorlelor.app.com.yesmadamservices.core.BaseViewModel;
import dorlelor.app.com.yesmadamservices.core.api.Api;
import dorlelor.app.com.yesmadamservices.core.api.ApiCalls;
import dorlelor.app.com.yesmadamservices.module.home.HomeActivity;
import dorlelor.app.com.yesmadamservices.module.user.User;
import dorlelor.app.com.yesmadamservices.utitlity.Dialogs;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

public abstract class BaseActivityOld extends AppCompatActivity implements ApiCalls {
    /**
     * Created on first use, reused for every later message, and dismissed in onDestroy.
     */
    private AppDialog mAppDialog;
    /**
     * Created on the first loader(true) and reused afterwards.
     */
    private Dialog loader;
    protected Toolbar toolbar;

    public BaseViewModel baseViewModel;

    /**
     * If getBaseViewModel returns null at onCreate, no observers are added, and setting the field
     * later has no effect.
     */
    private void registerViewModel() {
        if (getBaseViewModel() != null) {
            // Each stream is observed with this activity as lifecycle owner, so delivery follows
            // the activity's lifecycle.
            getBaseViewModel().getDialog().observe(this, this::dialog);
            getBaseViewModel().getToast().observe(this, this::toast);
            getBaseViewModel().getLoader().observe(this, this::loader);
        }
    }

    /**
     * Skipped while the activity is finishing. A message sent while the dialog is already showing
     * only replaces its text. String.valueOf turns null into the text "null".
     */
    public void dialog(String msg) {

        if (isFinishing()) {
            return;
        }
        if (getContext() == null) {
            return;
        }
        if (mAppDialog == null) {
            mAppDialog = Utility.getAppDialog(this, "");
        }
        // Utility.getAppDialog may give no dialog, in which case the message is dropped.
        if (mAppDialog == null) {
            return;
        }
        mAppDialog.setMessage(String.valueOf(msg));
        if (!mAppDialog.isShowing()) {
            mAppDialog.show();
        }

    }

    @Override
    public void get(String url, String tag) {
        // The request is tagged with the calling class name, and its reply comes back to this
        // activity's onApiResult.
        new Api().setRequestTag(Utility.getCallingClassName()).setContext(getContext()).get(url, tag, this);
    }

    public Activity getActivityContext() {
        return this;
    }

    @Override
    public void onApiResult(String url, String method, String type, Object response) {

    }

    /**
     * Subclasses can override this to change what both system back and the toolbar up arrow do; by
     * default it finishes the activity.
     */
    public void onBack() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerViewModel();
    }

    public BaseViewModel getBaseViewModel() {
        return baseViewModel;
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    /**
     * Safe to call from a background thread, because all work is posted to the UI thread. The
     * checks run again inside the posted block, since the activity may have finished by the time
     * it executes.
     */
    public void loader(boolean show) {

        runOnUiThread(() -> {
            if (getContext() == null) {
                return;
            }
            if (isFinishing()) {
                return;
            }
            if (isDestroyed()) {
                return;
            }

            if (show) {
                if (loader == null) {
                    loader = Dialogs.getLoader(getContext());
                }
                // An overlay that is already visible is left as it is, so the image is not
                // reloaded.
                if (loader.isShowing()) {
                    return;
                }
                AppCompatImageView vLoader = loader.findViewById(R.id.vLoader);

                // Memory and disk caching are both off, so the loader drawable is loaded afresh
                // each time the overlay opens.
                RequestBuilder<Drawable> requestBuilder = Glide.with(vLoader.getContext())
                        .load(R.drawable.loader)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true);

                requestBuilder.into(vLoader);

                // If show throws, the exception is swallowed and the overlay stays hidden.
                try {
                    loader.show();
                } catch (Exception e) {
                }
            } else {
                if (loader != null && loader.isShowing()) {
                    loader.dismiss();
                }
            }
        });
    }

    public void goHome() {
        Intent intent = new Intent(getContext(), HomeActivity.class);
        // NEW_TASK together with CLEAR_TASK removes the whole back stack, leaving the home screen
        // as the only activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Does nothing on layouts without a vContainerNoData view.
     */
    public void noDataFound(boolean show) {
        View vContainerNoData = findViewById(R.id.vContainerNoData);
        if (vContainerNoData == null) {
            return;
        }
        if (show) {
            vContainerNoData.setVisibility(View.VISIBLE);
        } else {
            vContainerNoData.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Open dialogs are dismissed before destruction so that no dialog window outlives the
        // activity.
        if (mAppDialog != null) {
            if (mAppDialog.isShowing()) {
                mAppDialog.dismiss();
            }
        }
        if (loader != null && loader.isShowing()) {
            loader.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow behaves exactly like system back.
                onBack();
                return false;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not only the first, so a token that was cleared while the app was
        // in the background still triggers logout.
        if (User.INSTANCE.isLoggedIn()) {
            if (TextUtils.isEmpty(App.getInstance().getAuthToken())) {
                sendBroadcast(new Intent("yesmadamservices.app.com.yesmadamservices.intent.logout"));
            }
        }

    }

    @Override
    public void post(String url, HashMap<String, ? extends Object> data) {
        new Api().setRequestTag(Utility.getCallingClassName()).setContext(getContext()).post(url, data, this);
    }

    /**
     * Sets both the action bar title and a custom vToolbarTitle view when the layout has one.
     */
    public void setToolbarTitle(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
        AppCompatTextView vToolbarTitle = findViewById(R.id.vToolbarTitle);
        if (vToolbarTitle != null) {
            vToolbarTitle.setText(title);
        }
    }

    public void toast(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public Context getContext() {
        return this;
    }

    /**
     * With a null object the request is tagged by the calling class name. Otherwise the object is
     * set as the tag and no request tag is given.
     */
    public void get(String url, String tag, Object object) {
        if (object == null) {
            new Api().setRequestTag(Utility.getCallingClassName()).setContext(getContext()).get(url, tag, this);
        } else {
            new Api().setTag(object).setContext(getContext()).get(url, tag, this);
        }
    }

    public void post(String url, HashMap<String, ? extends Object> data, Object object) {
        if (object == null) {
            new Api().setRequestTag(Utility.getCallingClassName()).setContext(getContext()).post(url, data, this);
        } else {
            new Api().setTag(object).setContext(getContext()).post(url, data, this);
        }
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return super.getViewModelStore();
    }

    /**
     * Installs the layout's toolbar, if there is one, and shows the standard back arrow tinted
     * white.
     */
    protected void setUpActionBar() {
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitleTextAppearance(getContext(), R.style.ActionBarTitle);
            setSupportActionBar(toolbar);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            Drawable upArrow = getResources().getDrawable(R.drawable.toolbar_back);
            upArrow.setTint(getResources().getColor(R.color.white));
            getSupportActionBar().setHomeAsUpIndicator(upArrow);
        }
    }

    /**
     * A resid of 0 selects the default back arrow. Unlike the no-argument version, the icon is not
     * tinted.
     */
    protected void setUpActionBar(int resid) {
        if (resid == 0) {
            resid = R.drawable.toolbar_back;
        }
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitleTextAppearance(getContext(), R.style.ActionBarTitle);
            setSupportActionBar(toolbar);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            Drawable upArrow = getResources().getDrawable(resid);
            getSupportActionBar().setHomeAsUpIndicator(upArrow);
        }
    }

    /**
     * The title goes into the toolbar's own vToolbarTitle view. An empty or null title leaves that
     * view's current text unchanged.
     */
    protected void setUpActionBar(int resid, String title) {
        if (resid == 0) {
            resid = R.drawable.toolbar_back;
        }
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            AppCompatTextView toolbarTitle = toolbar.findViewById(R.id.vToolbarTitle);
            if (!TextUtils.isEmpty(title)) {
                toolbarTitle.setText(title);
            }
            setSupportActionBar(toolbar);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            Drawable upArrow = getResources().getDrawable(resid);
            getSupportActionBar().setHomeAsUpIndicator(upArrow);
        }
    }
}
