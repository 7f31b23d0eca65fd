/*
 * Binds a list of Objectappointment records to row_appointment rows in a RecyclerView, and
 * screenType decides whether a row is laid out as ongoing or not. onCreateViewHolder inflates a
 * row, and the ViewHolder constructor looks up and wires its views once. onBindViewHolder then
 * sets every text and the visibility of each optional section from the record, its status code and
 * the screen type. A tap on the row body opens AppointmentDetailsActivity directly. Taps on the
 * row's buttons go through ViewHolder.onClick, which either passes the item to the Callback given
 * to setCallback or handles the tap itself; the item list is held by reference and read by both
 * binding and clicks.
 */
package dorlelor.app.com.yesmadamservices.module.appointment;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.misc.smiley.SmRating;
import dorlelor.app.com.yesmadamservices.module.service.appointment.AppointmentDetailsActivity;
import dorlelor.app.com.yesmadamservices.module.service.appointment.OrderTrackManager;
import dorlelor.app.com.yesmadamservices.utitlity.ChromeCustomTabs;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

/**
 * {@link RecyclerView.Adapter} that can display a {@link Objectappointment} and makes a call to the
 * specified {@link Callback}.
 */
public class AppointmentAdapter extends RecyclerView.Adapter<AppointmentAdapter.ViewHolder> {

    /**
     * Stored by reference, not copied, so the caller's later changes to this list are what
     * getItemCount and binding see once the adapter is notified.
     */
    private final List<Objectappointment> mValues;
    Fragment fragment;
    /**
     * Compared case-insensitively with "ongoing" in several places; any other value takes the
     * non-ongoing branches.
     */
    private String screenType;
    /**
     * Stays null until setCallback is called; click handling reads it at tap time, so the latest
     * callback set is the one used.
     */
    private AppointmentAdapter.Callback callback;
    private OrderTrackManager orderTrackManager;

    public AppointmentAdapter(Fragment fragment, List<Objectappointment> items, String screenType) {
        this.fragment = fragment;
        this.mValues = items;
        this.screenType = screenType;
    }

    /**
     * Hides the rating, hygiene and remarks sections together; used for ongoing rows and whenever
     * the item's feedback flag is null or false.
     */
    private void hideRatings(ViewHolder holder) {
        holder.rating_ll.setVisibility(View.GONE);
        holder.vHygieneRatingContainer.setVisibility(View.GONE);
        holder.remarks_ll.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }


    /**
     * Rows are recycled, so each optional view is set both visible and gone on different paths,
     * and nothing from a previously bound item carries over; block order matters because later
     * blocks override visibility set by earlier ones.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        Resources resources = holder.itemView.getContext().getResources();
        holder.mItem = mValues.get(position);
        Objectappointment o = mValues.get(position);

        // A null or empty free-product string hides its container; a cancel status below hides it
        // again even when the string is set.
        String freeProduct = holder.mItem.getFreeProduct();
        if (TextUtils.isEmpty(freeProduct)) {
            holder.vContainerFreeProduct.setVisibility(View.GONE);
        } else {
            holder.vContainerFreeProduct.setVisibility(View.VISIBLE);
            holder.vFreeProduct.setText(freeProduct);
        }

        // Set status icon based on order status code
        int orderStatusCode = Integer.valueOf(holder.mItem.getOrderStatusCode());
        // The icon is made visible first so that a recycled row hidden by the default branch can
        // show it again.
        holder.vStatus.setVisibility(View.VISIBLE);
        // Codes 5 and 6 load the success drawable and codes 13 to 16 the cancel drawable through
        // Glide; any other code, for example 7, hides the icon.
        switch (orderStatusCode) {
            case 5:
            case 6:
                Glide.with(holder.vStatus.getContext())
                        .load(R.drawable.order_success)
                        .into(holder.vStatus);
                break;
            case 13:
            case 14:
            case 15:
            case 16:
                Glide.with(holder.vStatus.getContext())
                        .load(R.drawable.order_cancel)
                        .into(holder.vStatus);
                // Overrides the free-product visibility set above, so rows with a cancel status
                // never show it.
                holder.vContainerFreeProduct.setVisibility(View.GONE);
                break;
            default:
                holder.vStatus.setVisibility(View.GONE);
                break;
        }

        // Ongoing rows show track-and-share and an optional OTP line and hide Book Again; other
        // rows do the reverse and never show Start Job.
        if (screenType.equalsIgnoreCase("ongoing")) {
            holder.vContainerTrackAndShare.setVisibility(View.VISIBLE);
            // The OTP line appears only for a non-empty OTP, shown with a prefix, e.g. "1234"
            // becomes "OTP: 1234".
            if (TextUtils.isEmpty(holder.mItem.getOtp())) {
                holder.vOtpContainer.setVisibility(View.GONE);
            } else {
                holder.vOtp.setText("OTP: " + holder.mItem.getOtp());
                holder.vOtpContainer.setVisibility(View.VISIBLE);
            }

            holder.vBookAgainContainer.setVisibility(View.GONE);

            // Start Job button is shown only for status code 7
            if (orderStatusCode == 7) {
                holder.vStartJob.setVisibility(View.VISIBLE);
            } else {
                holder.vStartJob.setVisibility(View.GONE);
            }

        } else {
            holder.vStartJob.setVisibility(View.GONE);
            holder.vContainerTrackAndShare.setVisibility(View.GONE);
            holder.vBookAgainContainer.setVisibility(View.VISIBLE);
        }

        String products = holder.mItem.getProducts();
        holder.textProduct.setText(products);

        // productCode shows the booking time and textServiceTypeValue below shows the provider
        // rating, whatever the view names suggest; the price is the rs_symbol string resource
        // followed by the total.
        holder.productCode.setText(holder.mItem.getBookingTime());
        holder.textPrice.setText(resources.getString(R.string.rs_symbol) + holder.mItem.getTotal());
        holder.dateCreated.setText(holder.mItem.getBookingDate());
        holder.orderId.setText(holder.mItem.getDisPlayOrderId());
        holder.orderDate.setText(holder.mItem.getOrderDate());
        holder.paymentMedium.setText(holder.mItem.getPaymentMode());
        holder.textOrderValue.setText(holder.mItem.getOrderStatus());
        holder.textServiceTypeValue.setText(holder.mItem.getServiceProviderRating());

        // The position is saved as a tag at bind time so the listener can find its item; it is
        // read back through String.valueOf and parseInt because a tag is a plain Object.
        holder.firstLayout.setTag(position);
        // Any exception while building or starting the details intent is caught and logged, so a
        // bad tap never crashes the list.
        holder.firstLayout.setOnClickListener(v -> {
            try {
                int index = Integer.parseInt(String.valueOf(v.getTag()));
                Objectappointment item = mValues.get(index);

                Intent i = new Intent(v.getContext(), AppointmentDetailsActivity.class);
                // The whole record is passed as "data", which compiles only because
                // Objectappointment is Serializable or Parcelable.
                i.putExtra("data", item);
                try {
                    // Missing meeting details throw NullPointerException here; it is swallowed, so
                    // the extra is just left out and the screen still opens.
                    i.putExtra("MEETING_URL", item.getMeetingDetails().getJoin_url());
                } catch (NullPointerException ignored) {
                }
                i.putExtra("KEY_ORDER_ID", item.getOrderId());
                i.putExtra("KEY_ORDER_STATUS_CODE", Integer.valueOf(item.getOrderStatusCode()));
                i.putExtra("screen", screenType);
                i.putExtra("KEY_IS_CONSULTATION", item.isConsultation());
                v.getContext().startActivity(i);
            } catch (Exception e) {
                Log.exception(e);
            }
        });

        // Ratings show only on non-ongoing rows whose is_feedback flag is non-null and true; null,
        // false and ongoing all end in hideRatings.
        if (screenType.equalsIgnoreCase("ongoing")) {
            hideRatings(holder);
        } else if (holder.mItem.getIs_feedback() != null) {
            if (holder.mItem.getIs_feedback()) {
                holder.rating_ll.setVisibility(View.VISIBLE);

                // Remarks appear only for a non-null, non-empty feedback string.
                if (holder.mItem.getFeedback() != null && holder.mItem.getFeedback().length() > 0) {
                    holder.remarks_ll.setVisibility(View.VISIBLE);
                    holder.feedbacktxt.setText(holder.mItem.getFeedback());
                } else {
                    holder.remarks_ll.setVisibility(View.GONE);
                }

                // Smiley index is the rating minus one
                if (holder.mItem.getRating() != null) {
                    // The rating is cast to Double and truncated before the minus one, so 4.0 and
                    // 4.7 both select index 3; a null rating selects index 0.
                    float value = (float) ((Double) holder.mItem.getRating()).doubleValue();
                    holder.vRating.setSelectedSmile((int) value - 1);
                } else {
                    holder.vRating.setSelectedSmile(0);
                }

                // The hygiene rating uses the same mapping, e.g. 5.0 selects index 4, and its
                // container is shown only when a value exists.
                if (holder.mItem.getHygieneRating() != null) {
                    float value = (float) ((Double) holder.mItem.getHygieneRating()).doubleValue();
                    holder.vHygieneRating.setSelectedSmile((int) value - 1);
                    holder.vHygieneRatingContainer.setVisibility(View.VISIBLE);
                } else {
                    holder.vHygieneRating.setSelectedSmile(0);
                    holder.vHygieneRatingContainer.setVisibility(View.GONE);
                }

            } else {
                hideRatings(holder);
            }
        } else {
            hideRatings(holder);
        }

        // The feedback link's visibility depends only on the item's showFeedback, whatever the
        // screen type.
        if (holder.mItem.showFeedback()) {
            holder.vFeedback.setVisibility(View.VISIBLE);
        } else {
            holder.vFeedback.setVisibility(View.GONE);
        }
        holder.vFeedback.setTag(position);

        // The refer section appears only on non-ongoing rows with status code 5 or 6 whose item
        // reports isVisible; every other case hides it.
        if (screenType.equalsIgnoreCase("ongoing")) {
            holder.vReferContainer.setVisibility(View.GONE);
        } else if (orderStatusCode == 5 || orderStatusCode == 6) {
            if (o.isVisible()) {
                holder.vReferContainer.setVisibility(View.VISIBLE);
            } else {
                holder.vReferContainer.setVisibility(View.GONE);
            }
        } else {
            holder.vReferContainer.setVisibility(View.GONE);
        }

        // Runs last so that, for an ongoing consultation, it can hide the OTP and track-and-share
        // views shown by the ongoing block above; Join Meeting appears only when a non-empty join
        // URL exists and is hidden for all other rows.
        if (o.isConsultation() && screenType.equalsIgnoreCase("ongoing")) {
            holder.vOtpContainer.setVisibility(View.GONE);
            holder.vContainerTrackAndShare.setVisibility(View.GONE);
            if (o.getMeetingDetails() != null && !TextUtils.isEmpty(o.getMeetingDetails().getJoin_url())) {
                holder.vJoinMeeting.setVisibility(View.VISIBLE);
            } else {
                holder.vJoinMeeting.setVisibility(View.GONE);
            }
        } else {
            holder.vJoinMeeting.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself; all view
     * lookups happen once, in the ViewHolder constructor.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_appointment, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Implemented by the host to act on row buttons; each method receives the record bound to the
     * tapped row at tap time.
     */
    public interface Callback {
        void onRequireFeedback(Objectappointment item);

        void onClickReferSp(Objectappointment item);

        void onClickBookAgain(Objectappointment item);

        void onShareLocation(Objectappointment item);

        void onClickStartJob(Objectappointment item);
    }

    /**
     * Caches the row's views and is the one click listener for its buttons; onClick tells them
     * apart by comparing the clicked view's identity.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final View vContainerFreeProduct;
        private final TextView vFreeProduct;
        private final ImageView vStatus;
        private final AppCompatTextView vViewDetails;
        private final AppCompatTextView vBookAgain;
        private final View vBookAgainContainer;
        private final View vJoinMeeting;
        private final View vStartJob;
        private final View vWhatsAppContainer;
        private final AppCompatTextView vKnowMore;
        private final View vReferContainer;
        private final TextView vShareLocation;
        private final View vTrackOrderContainer;
        private final AppCompatTextView vOtp;
        private final View vOtpContainer;
        public View mView;
        public Objectappointment mItem;
        public TextView productCode, dateCreated, orderId, textPrice, textProduct, orderDate, paymentMedium,
                textOrderValue, textServiceTypeValue;
        public AppCompatTextView vFeedback;
        public LinearLayout firstLayout;
        private final LinearLayout vHygieneRatingContainer, remarks_ll, rating_ll;
        private final SmRating vRating, vHygieneRating;
        private final TextView feedbacktxt;
        private final View vContainerTrackAndShare;
        private final View vTrackContainer;

        /**
         * Link-style labels are underlined by OR-ing UNDERLINE_TEXT_FLAG into their existing paint
         * flags, which keeps the other flags as they were.
         */
        public ViewHolder(View view) {
            super(view);
            mView = view;
            vReferContainer = view.findViewById(R.id.vReferContainer);
            vKnowMore = mView.findViewById(R.id.vKnowMore);
            vKnowMore.setPaintFlags(vKnowMore.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            vKnowMore.setOnClickListener(this);

            vWhatsAppContainer = mView.findViewById(R.id.vWhatsAppContainer);
            vWhatsAppContainer.setOnClickListener(this);

            vStartJob = mView.findViewById(R.id.vStartJob);
            vStartJob.setOnClickListener(this);

            vJoinMeeting = mView.findViewById(R.id.vJoinMeeting);
            vJoinMeeting.setOnClickListener(this);

            vBookAgainContainer = mView.findViewById(R.id.vBookAgainContainer);
            // Book Again, OTP, free product and the track container start hidden; onBindViewHolder
            // sets the first three for each item, while vTrackContainer is not changed again in
            // this file.
            vBookAgainContainer.setVisibility(View.GONE);
            vBookAgain = mView.findViewById(R.id.vBookAgain);
            vBookAgain.setPaintFlags(vBookAgain.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            vBookAgain.setOnClickListener(this);

            vViewDetails = mView.findViewById(R.id.vViewDetails);
            vViewDetails.setPaintFlags(vViewDetails.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            vStatus = mView.findViewById(R.id.image_status);
            vFreeProduct = mView.findViewById(R.id.freeProduct);
            vContainerFreeProduct = mView.findViewById(R.id.container_free_product);
            vOtpContainer = mView.findViewById(R.id.vOtpContainer);
            vOtpContainer.setVisibility(View.GONE);
            vOtp = mView.findViewById(R.id.vOtp);
            vTrackOrderContainer = mView.findViewById(R.id.vTrackOrderContainer);
            vTrackContainer = mView.findViewById(R.id.vTrackContainer);
            vTrackContainer.setVisibility(View.GONE);
            vShareLocation = mView.findViewById(R.id.share_location);
            vShareLocation.setPaintFlags(vShareLocation.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            textProduct = mView.findViewById(R.id.textProduct);
            productCode = mView.findViewById(R.id.textProductCodeValue);
            textPrice = mView.findViewById(R.id.textPrice);
            orderDate = mView.findViewById(R.id.orderDate);
            orderId = mView.findViewById(R.id.orderId);
            textServiceTypeValue = mView.findViewById(R.id.textServiceTypeValue);
            paymentMedium = mView.findViewById(R.id.textPaymentMediumValue);
            dateCreated = mView.findViewById(R.id.dateCreated);
            textOrderValue = mView.findViewById(R.id.textOrderValue);
            vFeedback = mView.findViewById(R.id.vFeedback);
            vFeedback.setPaintFlags(vFeedback.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            firstLayout = mView.findViewById(R.id.firstLayout_rl);
            rating_ll = mView.findViewById(R.id.thirdlayout);
            vHygieneRatingContainer = mView.findViewById(R.id.vHygieneRatingContainer);
            remarks_ll = mView.findViewById(R.id.thirdlayouts);
            vRating = mView.findViewById(R.id.ratingBars);
            vHygieneRating = mView.findViewById(R.id.vHygieneRating);
            feedbacktxt = mView.findViewById(R.id.feedbacktxt);
            vContainerTrackAndShare = mView.findViewById(R.id.container_track_and_share_location);

            vContainerFreeProduct.setVisibility(View.GONE);
            vTrackOrderContainer.setOnClickListener(this);
            vShareLocation.setOnClickListener(this);
            vFeedback.setOnClickListener(this);
        }

        @Override
        public String toString() {
            return super.toString();
        }

        /**
         * The item is looked up by getBindingAdapterPosition when the tap happens, so it matches
         * the current binding; an unbound holder gives -1, and the resulting
         * IndexOutOfBoundsException is caught below.
         */
        @Override
        public void onClick(View view) {
            try {
                Objectappointment item = mValues.get(getBindingAdapterPosition());
                if (view == vStartJob) {
                    callback.onClickStartJob(item);

                } else if (view == vTrackOrderContainer) {
                    // Each tap builds a new OrderTrackManager around this row's firstLayout and
                    // the item, toggles it, and stores the returned manager in the adapter field.
                    orderTrackManager = new OrderTrackManager(firstLayout, item).toggle();

                } else if (view == vShareLocation) {
                    // Share location and feedback call Utility.disableDoubleClick on the tapped
                    // view before calling back, to damp quick repeated taps.
                    Utility.disableDoubleClick(view);
                    if (callback != null) {
                        callback.onShareLocation(item);
                    }
                } else if (view == vFeedback) {
                    Utility.disableDoubleClick(view);
                    if (callback != null) {
                        callback.onRequireFeedback(item);
                    }
                } else if (view == vBookAgain) {
                    if (callback != null) {
                        callback.onClickBookAgain(item);
                    }
                } else if (view == vJoinMeeting) {
                    try {
                        // A missing meeting URL or any failure to open the tab is swallowed, so
                        // the tap then does nothing.
                        ChromeCustomTabs.openTab(view.getContext(), item.getMeetingDetails().getJoin_url());
                    } catch (Exception ignored) {
                    }
                } else if (view == vWhatsAppContainer) {
                    callback.onClickReferSp(item);
                } else if (view == vKnowMore) {
                    // Know More is handled here by showing a KnowMoreShareDialog rather than
                    // through the callback.
                    new KnowMoreShareDialog(view.getContext()).show();
                }
            } catch (IndexOutOfBoundsException | NullPointerException e) {
                Log.exception(e);
            }
        }
    }
}
