/*
 * Shows one order's details as a RecyclerView list in which every position binds one ordered
 * service and only position 0 also shows the booking and price summary. When the callback has no
 * meeting URL, the constructor appends an empty OrderService to the caller's list, getItemViewType
 * maps that last position to the note type, and onCreateViewHolder inflates a plain NoteHolder for
 * it. onBindViewHolder passes only ViewHolder rows to manageViewHolder, which fills views from the
 * shared ViewOrder and Objectlist plus the row's own OrderService and hides each amount row whose
 * value is empty or zero. Click handlers in ViewHolder forward delay approval, certificate
 * download and meeting actions to Callback, so the hosting screen owns every side effect.
 */
package dorlelor.app.com.yesmadamservices.module.appointment;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.Utils;
import dorlelor.app.com.yesmadamservices.core.analytics.AppsFlyer;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.databinding.RowAppointmentDetailBinding;
import dorlelor.app.com.yesmadamservices.misc.ItemDecorators.SpacesItemDecoration;
import dorlelor.app.com.yesmadamservices.misc.smiley.SmRating;
import dorlelor.app.com.yesmadamservices.module.prime.Plan;
import dorlelor.app.com.yesmadamservices.module.service.BulletsAdapter;
import dorlelor.app.com.yesmadamservices.utitlity.ChromeCustomTabs;
import dorlelor.app.com.yesmadamservices.utitlity.Dialogs;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

/**
 * Extends the raw RecyclerView.Adapter so that onCreateViewHolder can return two unrelated holder
 * classes; binding tells them apart with instanceof rather than through a generic type.
 */
public class AppointmentDetailsAdapter extends RecyclerView.Adapter {
    /**
     * getItemViewType returns one of these two values. onCreateViewHolder treats any value other
     * than VIEW_TYPE_DEFAULT as a note row.
     */
    private static final int VIEW_TYPE_DEFAULT = 1;
    private static final int VIEW_TYPE_NOTE = 2;
    /**
     * Holds the caller's list itself, because the field is assigned the same reference. When the
     * constructor appends the note placeholder, the caller's list grows by one element too.
     */
    private final List<OrderService> mValues;
    /**
     * Order-level data read by every default row. All rows receive the same booking and price
     * texts, but only position 0 makes that section visible.
     */
    private final ViewOrder viewOrder;
    private final Objectlist objectList;
    /**
     * The constructor reads the callback parameter before this field is set, and getItemViewType
     * reads the URL again on every call. For the appended element and the note type to line up,
     * getMeetingUrl must keep the same emptiness for the adapter's whole life.
     */
    private final Callback mCallback;

    /**
     * The callback must be non-null because its URL is read at once. When that URL is empty, items
     * must accept add(): an unmodifiable list throws UnsupportedOperationException here.
     */
    public AppointmentDetailsAdapter(List<OrderService> items, ViewOrder viewOrder, Objectlist orderDetails, Callback callback) {
        mValues = items;
        this.viewOrder = viewOrder;
        this.objectList = orderDetails;
        // Without a meeting URL an extra trailing item shows the reschedule note
        if (TextUtils.isEmpty(callback.getMeetingUrl())) {
            // Example: two services and no meeting URL leave three elements, and position 2
            // becomes the note row.
            mValues.add(new OrderService());
        }
        mCallback = callback;
    }

    /**
     * Binds one default row in four independent try blocks: service and price figures, then
     * service provider with feedback, then refer and pictures, then the delay request. An
     * exception skips only the rest of its own block, so the later sections are still bound.
     * Because holders are recycled, every branch sets visibility explicitly in both directions.
     */
    private void manageViewHolder(final ViewHolder holder, int position) {

        if (mValues != null) {
            // The first block reads mItem without a null check, so the service texts depend on
            // this assignment.
            holder.mItem = mValues.get(position);
        }
        Resources resources = holder.itemView.getContext().getResources();
        // The symbol is joined to each amount by plain concatenation, so the server string is
        // shown unformatted: the symbol followed by "499" reads as the symbol and 499.
        String rupess = resources.getString(R.string.rs_symbol);

        try {
            // Position 0 alone shows the summary. The else branch is needed because a holder used
            // at position 0 can later be recycled to another position.
            if (position == 0) {
                holder.vBookingAndPriceDetailsContainer.setVisibility(View.VISIBLE);
            } else {
                holder.vBookingAndPriceDetailsContainer.setVisibility(View.GONE);
            }

            //service container visible

            holder.vServiceDetailsContainer.setVisibility(View.VISIBLE);
            // These order-level texts are set on every row, including rows whose summary container
            // is hidden.
            holder.vOrderId.setText(String.valueOf(objectList.getDisplayOrderId()));
            holder.vCustomerName.setText(viewOrder.getName());
            holder.vCustomerAddress.setText(viewOrder.getAddress() + "\n" + viewOrder.getLandmark());
            holder.vPaymentMedium.setText(viewOrder.getPaymentMode());
            holder.vBookingTime.setText(viewOrder.getBookingTime());
            // The server date in yyyy-MM-dd is shown with a weekday abbreviation. If parsing
            // fails, the helper returns null, and null is what reaches setText.
            holder.vBookingDate.setText(parseDateToddMMyyyy(viewOrder.getBookingDate()));
            holder.vBookingType.setText(viewOrder.getServiceType());

            holder.vServiceHeading.setText(holder.mItem.getViewServices().getHeading());
            holder.vServiceSubCategory.setText(holder.mItem.getViewServices().getSubCategory());

            String serviceCharge = viewOrder.getServiceCharge();
            // Every charge row follows this rule: hidden when the string is null, empty or exactly
            // "0". A value such as "0.00" is not equal to "0", so that row still shows.
            if (!TextUtils.isEmpty(serviceCharge) && !"0".equals(serviceCharge)) {
                holder.vTotalServiceChargeContainer.setVisibility(View.VISIBLE);
                holder.vTotalServiceCharge.setText(rupess + serviceCharge);
            } else {
                holder.vTotalServiceChargeContainer.setVisibility(View.GONE);
            }

            String productCost = viewOrder.getProductCost();
            if (!TextUtils.isEmpty(productCost) && !"0".equals(productCost)) {
                holder.vTotalProductCostContainer.setVisibility(View.VISIBLE);
                holder.vTotalProductCharge.setText(rupess + productCost);
            } else {
                holder.vTotalProductCostContainer.setVisibility(View.GONE);
            }

            String transportCharge = viewOrder.getTransportCharges();
            if (!TextUtils.isEmpty(transportCharge) && !"0".equals(transportCharge)) {
                holder.vTransportChargeContainer.setVisibility(View.VISIBLE);
                holder.vTransportCharge.setText(rupess + transportCharge);
            } else {
                holder.vTransportChargeContainer.setVisibility(View.GONE);
            }

            String walletRedeemAmount = viewOrder.getWalletRedeemAmount();
            if (!TextUtils.isEmpty(walletRedeemAmount) && !"0".equals(walletRedeemAmount)) {
                holder.vWalletRedeemAmountContainer.setVisibility(View.VISIBLE);
                holder.vWalletRedeemAmount.setText(rupess + walletRedeemAmount);
            } else {
                holder.vWalletRedeemAmountContainer.setVisibility(View.GONE);
            }
            String couponDiscountAmount = viewOrder.getCouponDiscount();
            if (!TextUtils.isEmpty(couponDiscountAmount) && !"0".equals(couponDiscountAmount)) {
                holder.vCouponDiscountAmountContainer.setVisibility(View.VISIBLE);
                holder.vCouponDiscountAmount.setText(rupess + couponDiscountAmount);
            } else {
                holder.vCouponDiscountAmountContainer.setVisibility(View.GONE);
            }

            String convenienceFee = objectList.getConvenienceFee();
            // Only the convenience fee also treats "0.0" as zero, so a "0.0" fee is hidden while a
            // "0.0" transport charge would show.
            if (!TextUtils.isEmpty(convenienceFee) && !"0".equals(convenienceFee) && !"0.0".equals(convenienceFee)) {
                holder.vSafetyAndHygieneFeeContainer.setVisibility(View.VISIBLE);
                holder.vConvenienceFee.setText(rupess + convenienceFee);
            } else {
                holder.vSafetyAndHygieneFeeContainer.setVisibility(View.GONE);
            }

            // The total has no zero check and is always shown once this line is reached.
            holder.vTotalAmount.setText(rupess + viewOrder.getTotal());

            String disposableCharges = objectList.getDisposable();
            if (!TextUtils.isEmpty(disposableCharges) && !"0".equals(disposableCharges)) {
                holder.vDisposableChargesContainer.setVisibility(View.VISIBLE);
                holder.vDisposableCharges.setText(rupess + disposableCharges);
            } else {
                holder.vDisposableChargesContainer.setVisibility(View.GONE);
            }

            try {
                // Integer.valueOf throws for null or decimal text such as "49.5". The inner catch
                // then hides the row without ending the surrounding block.
                int primeTimeCharges = Integer.valueOf(objectList.getPrimetimecharge());
                if (primeTimeCharges > 0) {
                    holder.binding.bookingDetails.primeTimeCharges.setText(rupess + primeTimeCharges);
                    holder.binding.bookingDetails.primeTimeChargesContainer.setVisibility(View.VISIBLE);
                } else {
                    holder.binding.bookingDetails.primeTimeChargesContainer.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                holder.binding.bookingDetails.primeTimeChargesContainer.setVisibility(View.GONE);
            }

            // This amount is outside any inner try, so an exception from the getter ends the rest
            // of the first block.
            int covidSelfAmount = objectList.getCovidSelfTestAmount();
            if (covidSelfAmount > 0) {
                holder.vCovidSelfTestAmount.setText(rupess + covidSelfAmount);
                holder.vCovidSelfTestContainer.setVisibility(View.VISIBLE);
            } else {
                holder.vCovidSelfTestContainer.setVisibility(View.GONE);
            }

            holder.vServiceMinutes.setText(Utils.Companion.getFormattedServiceTime(holder.mItem.getViewServices().getApproxTime()));
            holder.vServiceCategory.setText(holder.mItem.getViewServices().getCategoryName());
            holder.vServiceTotalCost.setText(rupess + holder.mItem.getTotal());
            String serviceCost = holder.mItem.getServiceCharge();
            if (!TextUtils.isEmpty(serviceCost) && !"0".equals(serviceCost)) {
                holder.vServiceCostContainer.setVisibility(View.VISIBLE);
                holder.vServiceCost.setText(rupess + serviceCost);
            } else {
                holder.vServiceCostContainer.setVisibility(View.GONE);
            }
            String productCost2 = holder.mItem.getProductCost();
            if (!TextUtils.isEmpty(productCost2) && !"0".equals(productCost2)) {
                holder.vServiceProductCostContainer.setVisibility(View.VISIBLE);
                holder.vServiceProductCost.setText(rupess + productCost2);
            } else {
                holder.vServiceProductCostContainer.setVisibility(View.GONE);
            }
            // equalsIgnoreCase("") only tests for emptiness. It is called on the description
            // itself, so the description must be non-null for this line and for the service name
            // below to be set.
            if (!holder.mItem.getViewServices().getShortDesc().equalsIgnoreCase("")) {
                holder.vServiceDescription.setVisibility(View.VISIBLE);
                String shortDesc = holder.mItem.getViewServices().getShortDesc();
                holder.vServiceDescription.setText(shortDesc);
            } else {
                holder.vServiceDescription.setVisibility(View.GONE);
            }
            // The service name is set last in the block, so any earlier exception in the block
            // leaves the recycled holder's previous name in place.
            String service_name = holder.mItem.getViewServices().getServiceName();
            holder.vServiceName.setText(service_name);
        } catch (Exception e) {
        }

        try {
            // Unlike the other amounts, this row is hidden only for null. A special discount of
            // "0" still shows as the symbol and 0.
            if (viewOrder.getSpecialDiscount() != null) {
                holder.vSpecialDiscount.setText(rupess + viewOrder.getSpecialDiscount());
                holder.vSpecialDiscountContainer.setVisibility(View.VISIBLE);
            } else {
                holder.vSpecialDiscountContainer.setVisibility(View.GONE);
            }

            // The provider section needs both a previous beautician and isSpFinal. The block after
            // the feedback section may still hide it for certain status codes.
            if (viewOrder.getPreviousBeautician() != null && viewOrder.isSpFinal()) {
                holder.vServiceProviderName.setText(viewOrder.getPreviousBeautician());
                holder.vServiceProviderDetailsContainer.setVisibility(View.VISIBLE);
                ViewOrder.ServiceProvider serviceProvider = viewOrder.getServiceProvider();
                // getServiceProvider is dereferenced without a null check. A null provider throws,
                // and the outer catch then skips every remaining part of this block.
                Utility.setImage(serviceProvider.getHttpPath(), holder.vSpImage);
                int rating = serviceProvider.getB_rating();
                // Ratings of 4 or more show the number and star: a rating of 3 hides both, and 5
                // shows "5".
                if (rating >= 4) {
                    holder.vSpRating.setText(String.valueOf(rating));
                    holder.vSpRating.setVisibility(View.VISIBLE);
                    holder.vSpRatingStar.setVisibility(View.VISIBLE);
                } else {
                    holder.vSpRating.setVisibility(View.GONE);
                    holder.vSpRatingStar.setVisibility(View.GONE);
                }

                String mobile = serviceProvider.getMobile();
                if (!TextUtils.isEmpty(mobile)) {
                    holder.vSpMobileImage.setVisibility(View.VISIBLE);

                    // This parse sits outside any inner try. A non-numeric status code goes to the
                    // outer catch, which skips subscription, steal deal and feedback binding for
                    // this row.
                    int orderStatus = Integer.parseInt(viewOrder.getOrderStatusCode());
                    // Status codes 5 and 6 hide the call icon even when a mobile number exists.
                    if (orderStatus == 5 || orderStatus == 6) {
                        holder.vSpMobileImage.setVisibility(View.GONE);
                    }

                } else {
                    holder.vSpMobileImage.setVisibility(View.GONE);
                }

                // The divider appears only when both the call icon and the rating are shown, so
                // the same 5 and 6 status rule is repeated here. This copy has its own catch, so a
                // parse failure here leaves the divider visible.
                if (!TextUtils.isEmpty(mobile) && rating >= 4) {
                    holder.vSpRatingAndMobileDivider.setVisibility(View.VISIBLE);

                    try {
                        int orderStatus = Integer.parseInt(viewOrder.getOrderStatusCode());
                        if (orderStatus == 5 || orderStatus == 6) {
                            holder.vSpRatingAndMobileDivider.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                    }

                } else {
                    holder.vSpRatingAndMobileDivider.setVisibility(View.GONE);
                }

                // The vaccination chip depends only on the first-dose field being non-empty.
                // Tapping it opens a sheet built from the same provider object.
                if (TextUtils.isEmpty(serviceProvider.getCovid_dose_1())) {
                    holder.vVaccinationContainer.setVisibility(View.GONE);
                } else {
                    holder.vVaccinationContainer.setVisibility(View.VISIBLE);
                }
            } else {
                holder.vServiceProviderDetailsContainer.setVisibility(View.GONE);
            }

            try {
                int subscriptionAmount = viewOrder.getSubscriptionAmount();
                if (subscriptionAmount > 0) {
                    holder.vSubscription.setText(rupess + subscriptionAmount);
                    holder.vSubscriptionContainer.setVisibility(View.VISIBLE);
                } else {
                    holder.vSubscriptionContainer.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }

            // This helper catches its own exceptions, so a bad plan cannot abort the steal deal
            // and feedback steps that follow.
            setSubscriptionDetails(holder);

            try {
                int stealDealAmount = viewOrder.getStealDealAmount();
                if (stealDealAmount > 0) {
                    holder.vStealDealAmount.setText(rupess + stealDealAmount);
                    holder.vStealDealContainer.setVisibility(View.VISIBLE);
                } else {
                    holder.vStealDealContainer.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }

            try {
                int orderStatus = Integer.parseInt(viewOrder.getOrderStatusCode());
                // Status codes 13 to 16 hide the whole provider section and override the
                // visibility set above, so this check must stay after the provider block.
                if (orderStatus == 13 || orderStatus == 14 || orderStatus == 15 || orderStatus == 16) {
                    holder.vServiceProviderDetailsContainer.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }

            // getIs_feedback is compared with null before it is used as a condition. Using a null
            // Boolean as a condition would throw on unboxing.
            if (viewOrder.getIs_feedback() != null) {
                if (viewOrder.getIs_feedback()) {
                    holder.vFeedbackContainer.setVisibility(View.VISIBLE);
                    if (viewOrder.getRating() != null) {
                        // The rating must be a Double, otherwise the cast throws into the outer
                        // catch. The cast to int happens before the subtraction, so 4.0 selects
                        // smile index 3 and 4.7 truncates to 4, which also selects 3.
                        float rating = (float) ((Double) viewOrder.getRating()).doubleValue();
                        holder.vRating.setSelectedSmile((int) rating - 1);
                        holder.vRatingLabel.setVisibility(View.VISIBLE);
                        holder.vRating.setVisibility(View.VISIBLE);
                    } else {
                        holder.vRatingLabel.setVisibility(View.GONE);
                        holder.vRating.setVisibility(View.GONE);
                    }

                    if (viewOrder.getHygieneRating() != null) {
                        float hygieneRating = (float) ((Double) viewOrder.getHygieneRating()).doubleValue();
                        // Hygiene uses the same one-based to zero-based mapping: a rating of 1.0
                        // selects smile 0.
                        holder.vHygieneRating.setSelectedSmile((int) hygieneRating - 1);
                        holder.vHygieneRatingLabel.setVisibility(View.VISIBLE);
                        holder.vHygieneRating.setVisibility(View.VISIBLE);
                    } else {
                        holder.vHygieneRatingLabel.setVisibility(View.GONE);
                        holder.vHygieneRating.setVisibility(View.GONE);
                    }
                    // Remarks need a non-null feedback whose text form is non-empty, so an empty
                    // string hides the container.
                    if ((viewOrder.getFeedback() != null) && (viewOrder.getFeedback().toString().length() > 0)) {
                        holder.vRemarksContainer.setVisibility(View.VISIBLE);
                        holder.vRemarks.setText(viewOrder.getFeedback().toString());
                    } else {
                        holder.vRemarksContainer.setVisibility(View.GONE);
                    }
                } else {
                    holder.vFeedbackContainer.setVisibility(View.GONE);
                }
            } else {
                holder.vFeedbackContainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Without extra details, the refer and picture sections are both hidden. The pictures
            // adapter's callback makes the same null checks on its own.
            if (objectList.getExtraDetails() == null) {
                holder.vReferMainContainer.setVisibility(View.GONE);
                holder.vReferContainer.setVisibility(View.GONE);
                holder.vPostServicePicsContainer.setVisibility(View.GONE);
            } else {
                if ((objectList.getExtraDetails().getSpReferCode() != null) && (!objectList.getExtraDetails().getSpReferCode().isEmpty())) {
                    holder.vReferContainer.setVisibility(View.VISIBLE);
                    holder.vReferMainContainer.setVisibility(View.VISIBLE);
                } else {
                    holder.vReferContainer.setVisibility(View.GONE);
                    holder.vReferMainContainer.setVisibility(View.GONE);
                }
                // The visibility check and the pictures adapter read the same post-picture list,
                // so the container is shown only when that adapter has something to display.
                if ((objectList.getExtraDetails().getPostPics() != null) && (!objectList.getExtraDetails().getPostPics().isEmpty())) {
                    holder.vPostServicePicsContainer.setVisibility(View.VISIBLE);
                } else {
                    holder.vPostServicePicsContainer.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // Any failure hides all three sections instead of leaving them in a state left over
            // from a recycled row.
            Log.exception(e);
            holder.vReferContainer.setVisibility(View.GONE);
            holder.vReferMainContainer.setVisibility(View.GONE);
            holder.vPostServicePicsContainer.setVisibility(View.GONE);
        }

        // Pending delay request from the service provider
        try {
            Objectlist.OrderRescheduleSpRequest orderRescheduleSpRequest = objectList.getOrderRescheduleSpRequest();
            // The delay banner is shown only for a pending request, meaning one that is not
            // approved and has a positive number of minutes. A timeMin of 0 hides it.
            if (orderRescheduleSpRequest == null || orderRescheduleSpRequest.rescheduleApproved || orderRescheduleSpRequest.timeMin <= 0) {
                holder.binding.delayAppointment.container.setVisibility(View.GONE);
            } else {
                holder.binding.delayAppointment.container.setVisibility(View.VISIBLE);
                // timeMin is passed as the only format argument to the string resource. A request
                // of 15 minutes therefore fills the resource's placeholder with 15.
                String message = String.format(resources.getString(R.string.delay_your_pampering_session_for_20_minutes), orderRescheduleSpRequest.timeMin);
                holder.binding.delayAppointment.delayTime.setText(message);
                int orderStatus = Integer.parseInt(viewOrder.getOrderStatusCode());
                // Status codes 13 to 16, 5 and 6 hide the banner even while a request is pending.
                // A non-numeric status code also hides it through the catch.
                if (orderStatus == 13 || orderStatus == 14 || orderStatus == 15 || orderStatus == 16 || orderStatus == 5 || orderStatus == 6) {
                    holder.binding.delayAppointment.container.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            holder.binding.delayAppointment.container.setVisibility(View.GONE);
        }

    }

    /**
     * Binds the plan section from viewOrder.getYmPrime(). Both a missing plan and any exception
     * while filling it leave the container hidden, and the container is made visible only after
     * every field has been set.
     */
    private void setSubscriptionDetails(ViewHolder holder) {
        try {
            Plan ymPrime = viewOrder.getYmPrime();
            if (ymPrime == null) {
                holder.binding.primeContainer.setVisibility(View.GONE);
                return;
            }

            String rupess = holder.itemView.getResources().getString(R.string.rs_symbol);
            // The duration and its type are joined with one space: a duration of 3 with type
            // "Month" reads "3 Month".
            holder.binding.primePlan.timePeriod.setText(ymPrime.getDuration() + " " + ymPrime.getDurationType());
            holder.binding.primePlan.price.setText(rupess + ymPrime.getAmount());
            holder.binding.primePlan.mrp.setText(rupess + (ymPrime.getMrp()));
            holder.binding.primePlan.discount.setText(rupess + ymPrime.getDiscount());

            // In this row the tick, the product details and the recommended badge of the plan
            // layout are always hidden.
            holder.binding.primePlan.tick.setVisibility(View.GONE);
            holder.binding.primePlan.productDetails.setVisibility(View.GONE);

            // The adapter receives a lambda that returns the plan's description list, and the text
            // size is set to 10 on the returned adapter.
            holder.binding.primePlan.bullets.setAdapter(new BulletsAdapter(() -> {
                return ymPrime.getDescriptionList();
            }).setTextSize(10));

            holder.binding.primePlan.recommended.setVisibility(View.GONE);

            holder.binding.primeContainer.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            holder.binding.primeContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The count includes the appended note element, if the constructor added one.
        return mValues.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Matches the constructor's condition. With three elements and no meeting URL, position 2
        // is the note. When a URL exists, every position is a default row because nothing was
        // appended.
        if (position == mValues.size() - 1 && TextUtils.isEmpty(mCallback.getMeetingUrl())) {
            return VIEW_TYPE_NOTE;
        }
        return VIEW_TYPE_DEFAULT;
    }

    /**
     * Formats an amount with the "en"/"IN" locale's currency format. Null or empty input formats
     * 0.0. Input that does not parse as a double returns the plain string "0".
     */
    public String getRupee(String rupees) {
        String currencyString = "";
        try {
            if (rupees != null && !rupees.isEmpty()) {
                double value = Double.parseDouble(rupees);
                currencyString = NumberFormat.getCurrencyInstance(new Locale("en", "IN")).format(value);
            } else {
                currencyString = NumberFormat.getCurrencyInstance(new Locale("en", "IN")).format(0.0);
            }
        } catch (Exception e) {
            currencyString = "0";
            e.printStackTrace();
        }

        return currencyString;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Note rows have no data to bind: all of their content comes from the inflated layout.
        if (holder instanceof ViewHolder) {
            manageViewHolder((ViewHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than the default one gets a note holder.
        if (viewType == VIEW_TYPE_DEFAULT) {
            // attachToRoot is false because RecyclerView attaches the row itself. The data binding
            // object is handed to the holder, which also looks up many views by id.
            return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_appointment_detail, parent, false));
        } else {
            return new NoteHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.reschedule_note, parent, false));
        }
    }

    /**
     * Turns yyyy-MM-dd into dd-MMM-yyyy with month names from the default locale, and returns null
     * if parsing fails.
     */
    public String parseDate(String inputDate) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MMM-yyyy");
        Date date = null;
        String str = null;

        try {
            // DateFormat.parse reads from the start of the text and may ignore trailing
            // characters, so a value with a time after the date still parses to that date.
            date = inputFormat.parse(inputDate);
            str = outputFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Produces a weekday abbreviation, a comma, then dd-MMM-yyyy. Like parseDate it returns null
     * on failure, and the binding code passes that null on to setText.
     */
    public String parseDateToddMMyyyy(String inputDate) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat outputFormat = new SimpleDateFormat("EEE, dd-MMM-yyyy");
        Date date = null;
        String str = null;

        try {
            date = inputFormat.parse(inputDate);
            str = outputFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Implemented by the hosting screen. The meeting URL is read in the constructor, in
     * getItemViewType, in each holder constructor and on the join click. The other methods are
     * used only while a holder is being created or clicked.
     */
    public interface Callback {
        String getMeetingUrl();

        Activity getActivity();

        boolean showVoiceRecorder();

        void onClickDownloadCertificate(String certificateUrl);

        void onClickAppointmentDelay(String orderId, boolean approve);
    }

    /**
     * An inner class, so its listeners read the adapter's viewOrder, objectList and mCallback
     * directly. Views that need no per-row data are set up once in the constructor, and
     * manageViewHolder later sets the rest on each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final View vSpRatingAndMobileDivider;
        private final View vStealDealContainer;
        private final AppCompatTextView vStealDealAmount;
        private final View vSubscriptionContainer;
        private final AppCompatTextView vSubscription;
        private final View vReferMainContainer;
        private final View vReferContainer;
        private final AppCompatTextView vKnowMore;
        private final View vWhatsAppContainer;
        private final View vPostServicePicsContainer;
        private final RecyclerView vPics;
        /**
         * Created once per holder. Its callback rebuilds the picture list on every call rather
         * than keeping a copy.
         */
        private final PostServicePicsAdapter postServicePicsAdapter;
        private final View vJoinMeeting;
        private final View vServiceProviderDetailsContainer;
        public final TextView vServiceProviderName;
        public final TextView vSpRating;
        private final AppCompatImageView vSpImage;
        private final AppCompatImageView vSpRatingStar;
        private final AppCompatImageView vSpMobileImage;
        private final View vVaccinationContainer;
        private final VoiceInstructionPlayer mVoiceInstructionPlayer;
        public TextView vDisposableCharges;
        public TextView vOrderId;
        public View vSpecialDiscountContainer;
        public View vTotalServiceChargeContainer;
        public View vTotalProductCostContainer;
        public View vTransportChargeContainer;
        public View vSafetyAndHygieneFeeContainer;
        public View vWalletRedeemAmountContainer;
        public View vCouponDiscountAmountContainer;
        public View vDisposableChargesContainer;
        public View vServiceCostContainer;
        public View vServiceProductCostContainer;
        public TextView vCustomerName;
        public TextView vCustomerAddress;
        public TextView vPaymentMedium;
        public TextView vTotalAmount;
        public TextView vBookingTime;
        public TextView vBookingDate;
        private final AppCompatTextView vBookingType;
        public TextView vTotalServiceCharge;
        public TextView vTotalProductCharge;
        public TextView vTransportCharge;
        private final TextView vConvenienceFee;
        public TextView vWalletRedeemAmount;
        public TextView vCouponDiscountAmount;
        public final TextView vServiceName;
        public TextView vServiceDescription;
        public TextView vServiceMinutes;
        public TextView vServiceCategory;
        public TextView vServiceSubCategory;
        public TextView vServiceHeading;
        public TextView vServiceCost;
        public TextView vServiceProductCost;
        public TextView vServiceTotalCost;
        public View vBookingAndPriceDetailsContainer;
        public View vServiceDetailsContainer;
        public final TextView vSpecialDiscount;
        LinearLayout vRemarksContainer;
        private final SmRating vRating;
        private final View vRatingLabel;
        private final SmRating vHygieneRating;
        private final View vHygieneRatingLabel;
        TextView vRemarks;
        View vFeedbackContainer;
        private final View vCovidSelfTestContainer;
        private final AppCompatTextView vCovidSelfTestAmount;
        public final View mView;
        /**
         * Set on each bind to the element at the bound position, and read by the service texts of
         * that bind.
         */
        public OrderService mItem;
        private final RowAppointmentDetailBinding binding;

        /**
         * Runs once per created default holder. It sets visibility defaults, wires the click
         * listeners and caches views; values that change per row are left to manageViewHolder.
         */
        public ViewHolder(RowAppointmentDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            mView = binding.getRoot();

            // Hidden until the first bind decides otherwise, so a section that is never reached
            // stays hidden.
            binding.bookingDetails.primeTimeChargesContainer.setVisibility(View.GONE);
            binding.primeContainer.setVisibility(View.GONE);

            // Sends the display order id with approve set to true, then hides the banner at once
            // without waiting for a result. A later bind recomputes the banner from the order's
            // reschedule request.
            binding.delayAppointment.approve.setOnClickListener(view -> {
                Utility.disableDoubleClick(view);
                mCallback.onClickAppointmentDelay(objectList.getDisplayOrderId(), true);
                binding.delayAppointment.container.setVisibility(View.GONE);
            });

            binding.delayAppointment.reject.setOnClickListener(view -> {
                Utility.disableDoubleClick(view);
                mCallback.onClickAppointmentDelay(objectList.getDisplayOrderId(), false);
                binding.delayAppointment.container.setVisibility(View.GONE);
            });

            vSpRatingAndMobileDivider = mView.findViewById(R.id.sp_rating_and_mobile_divider);
            vStealDealContainer = mView.findViewById(R.id.stealDealContainer);
            vStealDealAmount = mView.findViewById(R.id.stealDealAmount);
            vStealDealContainer.setVisibility(View.GONE);
            vSubscriptionContainer = mView.findViewById(R.id.vSubscriptionContainer);
            vSubscription = mView.findViewById(R.id.vSubscription);

            vReferMainContainer = mView.findViewById(R.id.refer_main_container);
            vReferMainContainer.setVisibility(View.GONE);

            vReferContainer = mView.findViewById(R.id.vReferContainer);
            vReferContainer.setVisibility(View.GONE);
            vKnowMore = mView.findViewById(R.id.vKnowMore);
            // ORs the underline flag into the existing paint flags so the flags already set are
            // kept.
            vKnowMore.setPaintFlags(vKnowMore.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            vKnowMore.setOnClickListener(this);

            vWhatsAppContainer = mView.findViewById(R.id.vWhatsAppContainer);
            vWhatsAppContainer.setOnClickListener(this);

            vPostServicePicsContainer = mView.findViewById(R.id.vPostServicePicsContainer);
            vPics = mView.findViewById(R.id.vPics);


            // Adds a 16-unit gap between pictures on a horizontal axis.
            SpacesItemDecoration decoration = new SpacesItemDecoration(16);
            decoration.horizontal();
            vPics.addItemDecoration(decoration);

            // Returns a new list on every call, which is empty when the extra details or their
            // pictures are missing, so the adapter never receives null.
            postServicePicsAdapter = new PostServicePicsAdapter(new PostServicePicsAdapter.Callback() {
                @Override
                public List<Objectlist.ExtraDetails.PostPic> getPostServicePics() {
                    List<Objectlist.ExtraDetails.PostPic> postPics = new ArrayList<>();
                    if ((objectList.getExtraDetails() != null) && (objectList.getExtraDetails().getPostPics() != null) && (!objectList.getExtraDetails().getPostPics().isEmpty())) {
                        postPics.addAll(objectList.getExtraDetails().getPostPics());
                    }
                    return postPics;
                }
            });
            vPics.setAdapter(postServicePicsAdapter);

            vJoinMeeting = mView.findViewById(R.id.vJoinMeeting);
            // The join button's visibility is decided when the holder is created, not when a row
            // is bound.
            if (TextUtils.isEmpty(mCallback.getMeetingUrl())) {
                vJoinMeeting.setVisibility(View.GONE);
            } else {
                vJoinMeeting.setVisibility(View.VISIBLE);
            }
            vJoinMeeting.setOnClickListener(this);

            vServiceProviderDetailsContainer = mView.findViewById(R.id.vServiceProviderDetailsContainer);
            vServiceProviderName = mView.findViewById(R.id.vServiceProviderName);
            vSpRating = mView.findViewById(R.id.sp_rating);
            vSpImage = mView.findViewById(R.id.sp_image);
            vSpRatingStar = mView.findViewById(R.id.sp_rating_star);
            vSpMobileImage = mView.findViewById(R.id.sp_mobile_image);
            vSpMobileImage.setOnClickListener(view -> {
                // Reads the provider's mobile number at tap time from the shared order rather than
                // from the row.
                Utility.call(vSpMobileImage.getContext(), viewOrder.getServiceProvider().getMobile());
            });
            vVaccinationContainer = mView.findViewById(R.id.vaccination);
            vVaccinationContainer.setOnClickListener(view -> {
                Utility.disableDoubleClick(view);
                // The sheet gets the current provider, and its certificate tap is forwarded to the
                // callback with the certificate URL.
                SpVaccinationSheet sheet = new SpVaccinationSheet(view.getContext(), viewOrder.getServiceProvider(), new SpVaccinationSheet.Callback() {
                    @Override
                    public void onClickCertificate(String url) {
                        mCallback.onClickDownloadCertificate(url);
                    }
                });
                sheet.show();
            });

            mVoiceInstructionPlayer = new VoiceInstructionPlayer(mCallback.getActivity(), mView);
            // Runs once per created default holder with the same order id, since every row shares
            // one viewOrder.
            mVoiceInstructionPlayer.autoUpload(viewOrder.getOrderId());
            // The recorder container's visibility is fixed at holder creation, from the callback's
            // answer at that moment.
            mView.findViewById(R.id.vVoiceRecorderContainer).setVisibility(mCallback.showVoiceRecorder() ? View.VISIBLE : View.GONE);

            vDisposableCharges = mView.findViewById(R.id.vDisposableCharges);
            vOrderId = mView.findViewById(R.id.orderId);

            vSpecialDiscountContainer = mView.findViewById(R.id.vSpecialDiscountContainer);
            vTotalServiceChargeContainer = mView.findViewById(R.id.vTotalServiceChargeContainer);
            vTotalProductCostContainer = mView.findViewById(R.id.vTotalProductCostContainer);
            vTransportChargeContainer = mView.findViewById(R.id.vTransportChargeContainer);
            vSafetyAndHygieneFeeContainer = mView.findViewById(R.id.vSafetyAndHygieneFeeContainer);
            vWalletRedeemAmountContainer = mView.findViewById(R.id.vWalletRedeemAmountContainer);
            vCouponDiscountAmountContainer = mView.findViewById(R.id.vCouponDiscountAmountContainer);
            vDisposableChargesContainer = mView.findViewById(R.id.vDisposableChargesContainer);
            vServiceCostContainer = mView.findViewById(R.id.vServiceCostContainer);
            vServiceProductCostContainer = mView.findViewById(R.id.vServiceProductCostContainer);
            vCustomerName = mView.findViewById(R.id.vCustomerName);
            vCustomerAddress = mView.findViewById(R.id.vCustomerAddress);
            vPaymentMedium = mView.findViewById(R.id.vPaymentMedium);
            vTotalAmount = mView.findViewById(R.id.vTotalAmount);
            vBookingTime = mView.findViewById(R.id.vBookingTime);
            vBookingDate = mView.findViewById(R.id.vBookingDate);
            vBookingType = mView.findViewById(R.id.vBookingType);
            vTotalServiceCharge = mView.findViewById(R.id.vTotalServiceCharge);
            vTotalProductCharge = mView.findViewById(R.id.vTotalProductCharge);
            vTransportCharge = mView.findViewById(R.id.vTransportCharge);
            vConvenienceFee = mView.findViewById(R.id.vConvenienceFee);
            vWalletRedeemAmount = mView.findViewById(R.id.vWalletRedeemAmount);
            vCouponDiscountAmount = mView.findViewById(R.id.vCouponDiscountAmount);
            vServiceName = mView.findViewById(R.id.vServiceName);
            vServiceDescription = mView.findViewById(R.id.vServiceDescription);
            vServiceMinutes = mView.findViewById(R.id.vServiceMinutes);
            vServiceCategory = mView.findViewById(R.id.vServiceCategory);
            vServiceSubCategory = mView.findViewById(R.id.vServiceSubCategory);
            vServiceHeading = mView.findViewById(R.id.vServiceHeading);
            vServiceCost = mView.findViewById(R.id.vServiceCost);
            vServiceProductCost = mView.findViewById(R.id.vServiceProductCost);
            vServiceTotalCost = mView.findViewById(R.id.vServiceTotalCost);
            vBookingAndPriceDetailsContainer = mView.findViewById(R.id.vBookingAndPriceDetailsContainer);
            vServiceDetailsContainer = mView.findViewById(R.id.vServiceDetailsContainer);
            vSpecialDiscount = mView.findViewById(R.id.vSpecialDiscount);
            vRemarksContainer = mView.findViewById(R.id.vRemarksContainer);
            vRating = mView.findViewById(R.id.vRating);
            vRating.setOnRatingSelectedListener(new SmRating.OnRatingSelectedListener() {
                @Override
                public void onRatingSelected(int smiley, boolean reselected) {
                }
            });
            vRatingLabel = mView.findViewById(R.id.vRatingLabel);
            vHygieneRating = mView.findViewById(R.id.vHygieneRating);
            vHygieneRating.setOnRatingSelectedListener(new SmRating.OnRatingSelectedListener() {
                @Override
                public void onRatingSelected(int smiley, boolean reselected) {
                }
            });
            vHygieneRatingLabel = mView.findViewById(R.id.vHygieneRatingLabel);
            vRemarks = mView.findViewById(R.id.vRemarks);
            vFeedbackContainer = mView.findViewById(R.id.vFeedbackContainer);
            vCovidSelfTestContainer = mView.findViewById(R.id.vCovidSelfTestContainer);
            // Hidden by default. The first bind block shows it only for a positive amount.
            vCovidSelfTestContainer.setVisibility(View.GONE);
            vCovidSelfTestAmount = mView.findViewById(R.id.vCovidSelfTestAmount);
        }

        @Override
        public void onClick(View view) {
            // Dispatches by view identity, so each of the three listeners registered with this
            // holder ends up in its own branch.
            Utility.disableDoubleClick(view);
            if (view == vJoinMeeting) {
                try {
                    // Any exception while opening the meeting tab is ignored.
                    ChromeCustomTabs.openTab(view.getContext(), mCallback.getMeetingUrl());
                } catch (Exception e) {
                }
            } else if (view == vWhatsAppContainer) {
                // Referring needs both the refer code and the message text. If either is empty, a
                // generic error dialog is shown instead of starting the share.
                String spReferCode = objectList.getExtraDetails().getSpReferCode();
                String whatsappDetails = objectList.getExtraDetails().getWhatsAppMsg();

                if ((TextUtils.isEmpty(spReferCode)) || (TextUtils.isEmpty(whatsappDetails))) {
                    Dialogs.appDialog(view.getContext(), view.getContext().getString(R.string.something_went_wrong));
                } else {
                    AppsFlyer.getInstance().refer(view.getContext(), spReferCode, whatsappDetails);
                }
            } else if (view == vKnowMore) {
                // Opens the explanatory dialog with no data from this order.
                KnowMoreShareDialog dialogFragment = new KnowMoreShareDialog(view.getContext());
                dialogFragment.show();
            }
        }
    }

    /**
     * Holds the reschedule note layout, which needs no binding, so onBindViewHolder passes over
     * this holder.
     */
    public class NoteHolder extends RecyclerView.ViewHolder {
        public NoteHolder(View view) {
            super(view);
        }
    }

}
