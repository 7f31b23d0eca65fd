/*
 * Keeps its own copy of the stored notifications, replaced whole by update, and binds each one to
 * a row with title, message, relative arrival time and an optional image. A tap goes to the
 * callback set through setCallback. The callback can be left unset, and taps then do nothing. The
 * adapter never changes isNewNotification itself, so after a row is marked seen the caller must
 * pass a fresh list to update before the bold goes away.
 */
package dorlelor.app.com.yesmadamservices.module.notification;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

/**
 * The stored notifications: title, message, optional image and how long ago each arrived. Unread
 * ones have a bold title. The age is worked out on every bind, so redrawing updates it.
 */
public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.Holder> {

    private final List<NotificationTable> notifications = new ArrayList<>();
    /**
     * Optional and changeable after construction, so it is checked for null on every tap.
     */
    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Copies the rows, so the caller's list may change afterwards.
     */
    public void update(List<NotificationTable> notifications) {
        this.notifications.clear();
        this.notifications.addAll(notifications);
        // Every row is redrawn, which also recomputes each row's relative time.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        NotificationTable notification = notifications.get(position);
        holder.vTitle.setText(notification.getTitle());
        // The typeface is set in both cases because a recycled holder may still carry the bold of
        // an earlier unread row. A null typeface keeps the view's own font family and changes only
        // the style.
        holder.vTitle.setTypeface(null, notification.isNewNotification() ? Typeface.BOLD : Typeface.NORMAL);
        holder.vMessage.setText(notification.getMessage());
        // The age is measured against the clock at bind time, in steps of at least one minute. A
        // notification stamped 90 minutes earlier reads as one hour ago.
        holder.vTime.setText(DateUtils.getRelativeTimeSpanString(notification.getTimeStamp(),
                System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS));
        // The image is hidden when the URL is null or empty and shown otherwise, since the holder
        // may come from a row that had it hidden.
        if (TextUtils.isEmpty(notification.getImageUrl())) {
            holder.vImage.setVisibility(View.GONE);
        } else {
            holder.vImage.setVisibility(View.VISIBLE);
            Utility.setImage(notification.getImageUrl(), holder.vImage);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_notification, parent, false));
    }

    /**
     * An inner class, so the click listener can read notifications and callback.
     */
    class Holder extends RecyclerView.ViewHolder {
        final TextView vTitle;
        final TextView vMessage;
        final TextView vTime;
        final ImageView vImage;

        Holder(View itemView) {
            super(itemView);
            vTitle = itemView.findViewById(R.id.vTitle);
            vMessage = itemView.findViewById(R.id.vMessage);
            vTime = itemView.findViewById(R.id.vTime);
            vImage = itemView.findViewById(R.id.vImage);
            itemView.setOnClickListener(v -> {
                Utility.disableDoubleClick(v);
                int position = getBindingAdapterPosition();
                // Drops the tap when no callback is set or the row has no adapter position, such
                // as after update and before the next layout.
                if (callback == null || position == RecyclerView.NO_POSITION) return;
                // update copies the list but not the rows, so the object passed here is the same
                // one the caller supplied.
                callback.onClickNotification(notifications.get(position));
            });
        }
    }

    public interface Callback {
        void onClickNotification(NotificationTable notificationTable);
    }
}
