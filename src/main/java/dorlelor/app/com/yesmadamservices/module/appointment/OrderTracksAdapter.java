/*
 * Shows an order's tracking steps as a vertical timeline in a RecyclerView, one row per OrderTrack
 * passed to update. Reached steps are tinted maroon and the rest grey. The row at position 1 can
 * offer a dial button; the row at position 2 shows a map marker driven by a Firebase Realtime
 * Database listener on orders/<orderid>/sp/location. Each holder owns at most one listener,
 * removed at the start of every bind and on recycling. The marker opens SpLocationActivity only
 * while the provider has not arrived, the next step is not yet enabled and both reported
 * coordinates are positive.
 */
package dorlelor.app.com.yesmadamservices.module.appointment;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.module.address.SpLocationActivity;

public class OrderTracksAdapter extends RecyclerView.Adapter<OrderTracksAdapter.Holder>
{

    /**
     * Public and mutable. update replaces its contents, and both binding and the location callback
     * index into it by position.
     */
    public List<OrderTrackApiModel.OrderTrack> tracks = new ArrayList<>();
    /**
     * Shared by every row. Binding position 1 while that step is enabled stores its mobile here,
     * and the call button on any holder dials whatever value is current at the moment of the tap.
     */
    private String mBeauticianMobile = "";

    /**
     * Puts the marker into its inactive state: no click action, with the default marker tinted
     * grey. Used wherever live location should not be offered.
     */
    private void disableSpLocation(final Holder holder) {
        holder.vMap.setOnClickListener(null);
        holder.vMap.setImageResource(R.drawable.user_location_marker);
        holder.vMap.setColorFilter(ContextCompat.getColor(holder.vMap.getContext(), R.color.grey_text));
        return;
    }

    /**
     * Detaches this holder's database listener, if it has one, and clears both references, so a
     * second call does nothing.
     */
    private void removeLocationListener(final Holder holder) {
        if (holder.mLocationRef != null) {
            holder.mLocationRef.removeEventListener(holder.mLocationListener);
            holder.mLocationRef = null;
            holder.mLocationListener = null;
        }
    }

    /**
     * Stops location updates for a row that leaves the screen, so a recycled holder is not updated
     * for its previous step.
     */
    @Override
    public void onViewRecycled(@NonNull final Holder holder) {
        removeLocationListener(holder);
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        return tracks.size();
    }

    /**
     * An empty list is ignored and the previous steps stay on screen; a null list throws on
     * isEmpty. Otherwise the contents are swapped into the same list object and every row is
     * rebound.
     */
    public void update(final List<OrderTrackApiModel.OrderTrack> orderTracks) {
        if (orderTracks.isEmpty()) {
            return;
        }

        tracks.clear();
        tracks.addAll(orderTracks);

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        OrderTrackApiModel.OrderTrack track = tracks.get(position);
        // A reused holder may still carry a listener from its last binding. Removing it first
        // keeps each holder to at most one listener.
        removeLocationListener(holder);

        holder.itemView.getContext().getResources();
        holder.vTitle.setText(track.getTitle());

        // Details appear only when non-empty and not the literal text null in any letter case. A
        // detail of "NULL", for example, hides the line.
        if (!TextUtils.isEmpty(track.getDetails()) && !"null".equalsIgnoreCase(track.getDetails())) {
            holder.vDetails.setText(track.getDetails());
            holder.vDetails.setVisibility(View.VISIBLE);
        }
        else {
            holder.vDetails.setVisibility(View.GONE);
        }


        // The call button stays hidden unless this is position 1, that step is enabled and it has
        // a usable mobile. For example, an enabled step 1 with an empty mobile sets
        // mBeauticianMobile to empty and still hides the button.
        int visiblity = View.GONE;
        if (position == 1 && track.isEnabled()) {
            mBeauticianMobile = track.getBeauticianMobile();
            if (!TextUtils.isEmpty(mBeauticianMobile) && !"null".equalsIgnoreCase(mBeauticianMobile)) {
                visiblity = View.VISIBLE;
            }
        }
        holder.vCall.setVisibility(visiblity);


        // Reset on every bind because holders are reused; only the row at position 2 shows the
        // marker.
        holder.vMap.setVisibility(View.GONE);
        if (position == 2) {

            holder.vMap.setVisibility(View.VISIBLE);

            if (track.isEnabled()) {
                // With orderid 42 this listens at orders/42/sp/location. The listener that
                // addValueEventListener returns is kept on the holder so it can be removed later.
                String jobStatusRequestPath = "orders/" + track.getOrderid() + "/sp/location";
                holder.mLocationRef = FirebaseDatabase.getInstance().getReference(jobStatusRequestPath);
                holder.mLocationListener = holder.mLocationRef.addValueEventListener(new ValueEventListener()
                {
                    @Override
                    public void onDataChange(@NonNull final DataSnapshot snapshot) {

                        // Once the step after this one is enabled, live location no longer applies
                        // and the marker is made inactive. If this row is the last one, the lookup
                        // throws, and control falls through to the snapshot check.
                        try {
                            OrderTrackApiModel.OrderTrack next = tracks.get(holder.getBindingAdapterPosition() + 1);
                            if (next.isEnabled()) {
                                disableSpLocation(holder);
                                return;
                            }
                        }
                        catch (Exception e) {
                            //last item
                        }

                        if (snapshot != null && snapshot.exists()) {
                            Object mmm = null;
                            boolean hasArrived = false;
                            // When the arrived child is missing, getValue gives null and unboxing
                            // it throws NullPointerException. The catch leaves hasArrived false.
                            try {
                                mmm = snapshot.child("arrived").getValue();
                                hasArrived = (boolean) mmm;
                            }
                            catch (NullPointerException e) {

                            }
                            if (!hasArrived) {
                                // The snapshot is mapped to LocationDetails, and both coordinates
                                // must be above zero to make the marker active. A latitude of 0 or
                                // below leaves the marker as it was, neither activated nor made
                                // inactive.
                                SpLocationActivity.LocationDetails locationDetails = snapshot.getValue(SpLocationActivity.LocationDetails.class);
                                if (null != locationDetails && locationDetails.getLatitude() > 0 && locationDetails.getLongitude() > 0) {
                                    holder.vMap.setImageResource(R.drawable.user_location_marker);
                                    holder.vMap.setColorFilter(null);
                                    // The click hands the location screen the order id, provider
                                    // name, image, mobile, OTP and the customer's address and
                                    // coordinates. All of them come from the track captured at
                                    // bind time.
                                    holder.vMap.setOnClickListener(view -> {
                                        Intent it = new Intent(holder.vMap.getContext(), SpLocationActivity.class);
                                        it.putExtra("ORDER_ID", track.getOrderid());
                                        it.putExtra("SP_NAME", track.getSpName());
                                        it.putExtra("SP_IMAGE_URL", track.getSpImageUrl());
                                        it.putExtra("CALL_NUMBER", track.getBeauticianMobile());
                                        it.putExtra("OTP", track.getOtp());
                                        it.putExtra("DESTINATION_ADDRESS", track.getCustomerAddress());
                                        it.putExtra("DESTINATION_LATITUDE", track.getCustomerLatitude());
                                        it.putExtra("DESTINATION_LONGITUDE", track.getCustomerLongitude());
                                        holder.vMap.getContext().startActivity(it);
                                    });
                                }
                            }
                            else {
                                disableSpLocation(holder);
                            }
                        }
                        else {
                            disableSpLocation(holder);
                        }
                    }

                    // A cancelled or refused read falls back to the inactive marker.
                    @Override
                    public void onCancelled(@NonNull final DatabaseError databaseError) {
                        disableSpLocation(holder);
                    }
                });
            }
            else {
                // A step not yet reached never subscribes; its marker is shown but inactive.
                disableSpLocation(holder);
            }

            // Applied at bind time as well, before any data arrives, so a row whose next step is
            // already enabled shows the inactive marker at once. The listener stays attached and
            // repeats the same check on each update.
            try {
                OrderTrackApiModel.OrderTrack next = tracks.get(position + 1);
                if (next.isEnabled()) {
                    disableSpLocation(holder);

                }
            }
            catch (Exception e) {
                //last item usually
            }
        }

        // MULTIPLY tints the step circle and line drawables: reached steps get maroon with black
        // text, the others grey.
        if (track.isEnabled()) {
            holder.vStepCircle.setColorFilter(ContextCompat.getColor(holder.itemView.getContext(), R.color.maroon), PorterDuff.Mode.MULTIPLY);
            holder.vStepLine.setColorFilter(ContextCompat.getColor(holder.itemView.getContext(), R.color.maroon), PorterDuff.Mode.MULTIPLY);
            holder.vTitle.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.black));
            holder.vDetails.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.black));
        }
        else {
            holder.vStepCircle.setColorFilter(ContextCompat.getColor(holder.itemView.getContext(), R.color.grey_text), PorterDuff.Mode.MULTIPLY);
            holder.vStepLine.setColorFilter(ContextCompat.getColor(holder.itemView.getContext(), R.color.grey_text), PorterDuff.Mode.MULTIPLY);
            holder.vTitle.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.grey_text));
            holder.vDetails.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.grey_text));
        }

        // The connecting line under a step is hidden on the last row, so the timeline ends at the
        // final circle.
        if (position != tracks.size() - 1) {
            holder.vStepLine.setVisibility(View.VISIBLE);
        }
        else {
            holder.vStepLine.setVisibility(View.GONE);
        }
    }

    @Override
    public Holder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_order_track, parent, false));
    }

    /**
     * An inner (non-static) class, so onClick can read the adapter's mBeauticianMobile. It also
     * holds the database reference and listener for the row's live location.
     */
    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        private final AppCompatImageView vStepLine;
        private final AppCompatImageView vStepCircle;
        private final TextView vTitle;
        private final TextView vDetails;
        private final AppCompatImageView vMap;
        private final View vCall;
        private DatabaseReference mLocationRef;
        private ValueEventListener mLocationListener;

        public Holder(final View itemView) {
            super(itemView);
            vStepLine = itemView.findViewById(R.id.step_line);
            vStepCircle = itemView.findViewById(R.id.step_circle);
            vTitle = itemView.findViewById(R.id.title);
            vDetails = itemView.findViewById(R.id.details);
            vMap = itemView.findViewById(R.id.map);


            // Starts grey and hidden; onBindViewHolder sets its visibility and click action on
            // each binding.
            vMap.setImageResource(R.drawable.user_location_marker);
            vMap.setColorFilter(ContextCompat.getColor(vMap.getContext(), R.color.grey_text));
            vMap.setVisibility(View.GONE);

            vCall = itemView.findViewById(R.id.call);
            // Only the call view sends clicks to this holder; the marker's click action is set per
            // binding.
            vCall.setOnClickListener(this);
        }

        @Override
        public void onClick(final View view) {

            if (view == vCall) {
                // Uri.fromParts encodes the number into a tel: URI, and ACTION_DIAL only opens the
                // dialer with the number filled in. The resolveActivity check avoids starting an
                // intent no app handles, where startActivity would throw.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", mBeauticianMobile, null));
                if (intent.resolveActivity(view.getContext().getPackageManager()) != null) {
                    view.getContext().startActivity(intent);
                }
            }

        }
    }
}
