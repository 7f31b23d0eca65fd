package dorlelor.app.com.yesmadamservices.module.blog;

import android.os.Bundle;

import dorlelor.app.com.yesmadamservices.core.api.WebActivity;

/**
 * The blog, shown in the in-app web view (the drawer's blog link opens the same page in a custom
 * tab).
 */
public class BlogActivity extends WebActivity {

    public static final String BLOG_URL = "https://company.example/blog/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra(KEY_URL, BLOG_URL);
        super.onCreate(savedInstanceState);
    }
}
