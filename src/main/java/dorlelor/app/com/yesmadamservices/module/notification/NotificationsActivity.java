/*
 * Lists the stored notifications, lets the user delete them all, and opens a tapped notification
 * through DeepLink. onCreate wires up the adapter, registers the activity as the repository's
 * callback and requests all rows. onFetchNotifications then fills the list, switches the empty
 * state and the delete icon, and marks every row seen. Deleting and new inserts both lead back to
 * getNotifications, so the list is fetched again after each change, and onDestroy unregisters the
 * callback.
 */
package dorlelor.app.com.yesmadamservices.module.notification;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.AppDialog;
import dorlelor.app.com.yesmadamservices.core.deeplinking.DeepLink;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.core.ui.BaseActivityOld;
import dorlelor.app.com.yesmadamservices.misc.ItemDecorators.SpacesItemDecoration;
import dorlelor.app.com.yesmadamservices.utitlity.PreferenceHandler;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

public class NotificationsActivity extends BaseActivityOld implements NotificationsAdapter.Callback, View.OnClickListener, NotificationRepository.Callback {

    private Handler mHandler;
    private Timer timer;
    private NotificationsAdapter notificationsAdapter;
    private NotificationRepository mNotificationsRepository;
    private RecyclerView vRecyclerView;
    private TimerTask timerTask;
    private ImageView vDelete;

    private void getNotifications() {
        mNotificationsRepository.getAllNotifications();
    }

    /**
     * The task redraws the adapter every 20 seconds after a first 20-second delay, posting through
     * mHandler because the Timer thread cannot touch views.
     */
    private void initRefreshTimer() {
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            notificationsAdapter.notifyDataSetChanged();
                        }
                    });
                }
            };
        }
        try {
            // Scheduling a task that is already scheduled, or on a Timer that has been cancelled,
            // throws IllegalStateException, which is logged here.
            timer.scheduleAtFixedRate(timerTask, 20000, 20000);
        } catch (Exception e) {
            Log.exception(e);
        }
    }

    private void stopRefresh() {
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onClearNotifications() {
        getNotifications();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.delete) {
            AppDialog appDialog = Utility.getAppDialog(this, "Are you sure to delete all the notifications");
            // The negative button carries the "Yes" label, so a confirmed deletion arrives in
            // onClickNegative.
            appDialog.setNoOfBtn(2)
                    .setTextBtnPositive("No")
                    .setTextBtnNegative("Yes")
                    .setCallback(new AppDialog.Callback() {
                        @Override
                        public void onClickNegative() {
                            super.onClickNegative();
                            // Once the rows are deleted, the repository calls
                            // onClearNotifications, which fetches again and shows the empty state.
                            mNotificationsRepository.deleteAll();
                        }
                    })
                    .show();
        }
    }

    @Override
    public void onClickNotification(NotificationTable notificationTable) {
        DeepLink deepLink = new DeepLink(getActivityContext());
        deepLink.process(notificationTable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);

        mHandler = new Handler();
        vDelete = findViewById(R.id.delete);
        vDelete.setVisibility(View.GONE);

        setUpActionBar(R.drawable.toolbar_back);

        vRecyclerView = findViewById(R.id.recyclerView);
        // A view cache of 0 sends rows that scroll off straight to the recycled pool, so each
        // returning row is bound again by the adapter.
        vRecyclerView.setItemViewCacheSize(0);
        vRecyclerView.addItemDecoration(new SpacesItemDecoration(8));
        notificationsAdapter = new NotificationsAdapter();
        notificationsAdapter.setCallback(this);
        vRecyclerView.setAdapter(notificationsAdapter);

        // The singleton keeps this activity as its callback until another non-null callback
        // replaces it or onDestroy removes it.
        mNotificationsRepository = NotificationRepository.getInstance(this);
        vDelete.setOnClickListener(this);
        getNotifications();
    }

    @Override
    public void onFetchNotifications(List<NotificationTable> notifications) {
        // An empty result hides the delete icon and shows the no-data state; only a non-empty
        // result reaches the adapter.
        if (notifications.isEmpty()) {
            noDataFound(true);
            vDelete.setVisibility(View.GONE);
        } else {
            noDataFound(false);
            vDelete.setVisibility(View.VISIBLE);
            notificationsAdapter.update(notifications);
            // Rows are marked seen after the adapter has received them, so this fetch still shows
            // each row's new flag and the next fetch shows them as seen. Calling getInstance(this)
            // also registers this activity as the callback again.
            NotificationRepository.getInstance(this).setSeen();
        }
    }

    @Override
    public void onNewNotification() {
        // This arrives on the repository's worker thread, so the fetch is posted to the main
        // thread, where getAllNotifications can create its Handler.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                getNotifications();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the stored main and service category selections each time the screen resumes.
        PreferenceHandler.writeString(getContext(), "SELECTED_MAIN_CATEGORY", "");
        PreferenceHandler.writeString(getContext(), "SELECTED_SERVICE_CATEGORY", "");
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopRefresh();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy lets the singleton drop this activity, while a
        // callback that another screen registered since then is kept.
        mNotificationsRepository.removeCallback(this);
        super.onDestroy();
    }
}
