/*
 * Shows a remote PDF in a swipeable pager and lets the user save it to the device. In onCreate it
 * shows a cached copy from the app's internal files directory if one exists. It then always
 * downloads a fresh copy with PRDownloader into the same file and shows that copy, which reveals
 * the download button. The download button or menu item uses DownloadManager to save the URL to
 * public Downloads once WRITE_EXTERNAL_STORAGE is granted. If the permission is refused, a dialog
 * leads either to a new request or to app settings, and returning from settings checks the
 * permission again.
 */
package dorlelor.app.com.yesmadamservices.module.faq;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;

import es.voghdev.pdfviewpager.library.PDFViewPager;

import java.io.File;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.AppDialog;
import dorlelor.app.com.yesmadamservices.core.Core;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.core.ui.BaseActivityOld;
import dorlelor.app.com.yesmadamservices.utitlity.Dialogs;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

public class PdfActivity extends BaseActivityOld implements View.OnClickListener {
    public static final String URL_PDF = "URL_PDF";
    public static final String TITLE = "TITLE";
    /**
     * The two request codes tell a permission result apart from a return from the settings screen.
     */
    private static final int REQUEST_PERMISSIONS = 1;
    private static final int REQUEST_PERMISSION_SETTING = 2;
    private static final String[] PERMISSIONS =
            {
                    WRITE_EXTERNAL_STORAGE
            };
    private PDFViewPager vPdfPager;
    private View vDownload;
    private AppDialog mPermissionDialog;
    private String url;
    private String title;
    private View vLeftArrow;
    private View vRightArrow;
    private PDFPagerAdapter mPdfAdapter;

    private void askForPermissions() {

        // Any permission dialog still showing is closed before the new request or download.
        if (mPermissionDialog != null && mPermissionDialog.isShowing()) {
            mPermissionDialog.dismiss();
        }
        if ((ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(
                    this, PERMISSIONS, REQUEST_PERMISSIONS);
        } else {
            downloadFile();
        }
    }

    private void downloadFile() {
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            // The saved file is named after the title, or "remote_document" when the title is
            // empty or null.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, TextUtils.isEmpty(title) ? "remote_document" : title);
            // The system shows a notification for the download while it runs.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            request.allowScanningByMediaScanner();
            DownloadManager manager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            manager.enqueue(request);
            Dialogs.showToast(getContext(), getResources().getString(R.string.download_started));
        } catch (Exception e) {
            Utility.getAppDialog(getContext(), "Error downloading file. Please try again after some time.").setCallback(new AppDialog.Callback() {
                @Override
                public void onClickOk() {
                    super.onClickOk();
                    finish();
                }
            }).show();
        }
    }

    private void downloadPdfFromInternet(String url, final String dirPath, final String fileName) {
        // The loader stays up until one of the two listener callbacks turns it off.
        loader(true);
        PRDownloader.download(url, dirPath, fileName).build().start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                // The path is rebuilt from the same directory and name, so the fresh download
                // replaces the cached copy shown earlier.
                File downloadedFile = new File(dirPath, fileName);
                showPdfFromFile(downloadedFile);
                loader(false);
                // The download button stays invisible until a download completes successfully.
                vDownload.setVisibility(View.VISIBLE);

            }

            @Override
            public void onError(Error error) {
                loader(false);
                // A failed download ends in showAlert, which closes the activity once OK is
                // pressed, even if a cached copy was already showing.
                showAlert();

            }
        });
    }


    private void goToSettings() {
        Handler handler = new Handler();
        // Opens this app's details screen in system settings after 300 ms. The return comes back
        // through onActivityResult with REQUEST_PERMISSION_SETTING.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivityForResult(intent, REQUEST_PERMISSION_SETTING);
            }
        }, 300);
    }

    private void showAlert() {

        Utility.getAppDialog(getContext(), "Unable to fetch information! Please try after some time.").setCallback(new AppDialog.Callback() {
            @Override
            public void onClickOk() {
                super.onClickOk();
                finish();
            }
        }).show();
    }

    private synchronized void showPdfFromFile(File file) {
        // A missing or null file is ignored, and the pager keeps whatever it shows.
        if (file == null || !file.exists()) {

        } else {
            PDFPagerAdapter oldAdapter = mPdfAdapter;
            mPdfAdapter = null;
            mPdfAdapter = new PDFPagerAdapter(getContext(), file.getAbsolutePath());
            // The new adapter is attached before the old one is closed, so the pager never holds a
            // closed adapter.
            vPdfPager.setAdapter(mPdfAdapter);
            if (oldAdapter != null) {
                oldAdapter.close();
            }
            // Each new document starts on page 0, so the arrows are reset to show only the right
            // arrow.
            vPdfPager.setCurrentItem(0);
            vLeftArrow.setVisibility(View.GONE);
            vRightArrow.setVisibility(View.VISIBLE);

        }
    }

    private void showPermissionDialog(final boolean finalIsNeverAskAgain) {
        // One dialog instance is reused. It is dismissed and set up again on each call, with two
        // buttons and a new callback.
        if (mPermissionDialog == null) {
            mPermissionDialog = Utility.getAppDialog(this, "You must grant all permissions to proceed !");
        } else if (mPermissionDialog.isShowing()) {
            mPermissionDialog.dismiss();
        }
        mPermissionDialog.setNoOfBtn(2);
        mPermissionDialog.setTextBtnPositive("Proceed");
        mPermissionDialog.setTextBtnNegative("Dismiss");
        mPermissionDialog.setCallback(new AppDialog.Callback() {
            @Override
            public void onClickNegative() {
                super.onClickNegative();
                finish();
            }

            @Override
            public void onClickOk() {
                super.onClickOk();
                finish();
            }

            @Override
            public void onClickPositive() {
                super.onClickPositive();
                if (mPermissionDialog.isShowing()) {
                    mPermissionDialog.dismiss();
                }

                // Proceed goes to settings when the system will no longer show its own prompt;
                // otherwise it asks again.
                if (finalIsNeverAskAgain) {
                    goToSettings();
                } else {
                    askForPermissions();
                }
            }
        });
        mPermissionDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PERMISSION_SETTING) {
            // After the user returns from settings, the permission is checked again: if granted,
            // the download starts; if not, the system request runs again.
            askForPermissions();
        }
    }


    @Override
    public void onClick(View v) {
        Utility.disableDoubleClick(v);
        if (v == vDownload) {
            askForPermissions();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        setUpActionBar(R.drawable.toolbar_back);
        vPdfPager = findViewById(R.id.vPdfViewPager);
        vLeftArrow = findViewById(R.id.vLeftArrow);
        vLeftArrow.setVisibility(View.GONE);
        vRightArrow = findViewById(R.id.vRightArrow);
        vRightArrow.setVisibility(View.GONE);
        vPdfPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Example with three pages: page 0 shows only the right arrow, page 1 shows both,
                // and page 2 shows only the left arrow.
                if (i == 0) {
                    vLeftArrow.setVisibility(View.GONE);
                    vRightArrow.setVisibility(View.VISIBLE);
                } else if (mPdfAdapter != null && i == mPdfAdapter.getCount() - 1) {
                    vLeftArrow.setVisibility(View.VISIBLE);
                    vRightArrow.setVisibility(View.GONE);
                } else {
                    vLeftArrow.setVisibility(View.VISIBLE);
                    vRightArrow.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        try {
            url = getIntent().getStringExtra(URL_PDF);
            title = getIntent().getStringExtra(TITLE);
            if (!TextUtils.isEmpty(title)) {
                setToolbarTitle(title);
            }

            vDownload = findViewById(R.id.vDownload);
            vDownload.setVisibility(View.INVISIBLE);
            vDownload.setOnClickListener(this);
            // PRDownloader is initialised with the application context before its first download.
            PRDownloader.initialize(Core.getAppContext());
            final String dirPath = getFilesDir().getAbsolutePath();
            // Turns a title such as "FAQs" into "faqs". A null title throws here, and the catch
            // block logs the exception and shows the alert.
            final String fileName = title.replace(" ", "_").toLowerCase();
            File fileInternal = new File(dirPath, fileName);
            // The cached copy appears at once, but the download below runs either way.
            if (fileInternal.exists()) {
                showPdfFromFile(fileInternal);
            }
            downloadPdfFromInternet(url, dirPath, fileName);
        } catch (Exception e) {
            Log.exception(e);
            showAlert();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_download, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPdfAdapter != null) {
            // Closing the adapter releases the open document when the activity ends.
            mPdfAdapter.close();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.menu_download) {
            askForPermissions();

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSIONS) {
            boolean allowed = true;
            for (int res : grantResults) {
                // allowed stays true only if every result is granted. An empty array also leaves
                // it true, which is why the length is checked too.
                allowed = allowed && (res == PackageManager.PERMISSION_GRANTED);
            }
            if (grantResults.length > 0 && allowed) {
                downloadFile();

            } else {
                // A permission without rationale counts as "never ask again"
                boolean isNeverAskAgain = false;
                // shouldShowRequestPermissionRationale exists only from API 23. Below that the
                // flag stays false, so the dialog asks for the permission again.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    for (String permission : permissions) {
                        if (!shouldShowRequestPermissionRationale(permission)) {
                            isNeverAskAgain = true;
                            break;
                        }
                    }
                }
                showPermissionDialog(isNeverAskAgain);
            }
            return;
        }
    }
}
