/*
 * Keeps its own copy of the reviews and binds each one to a row with name, text, star rating and
 * an optional photo. Rows do not respond to taps.
 */
package dorlelor.app.com.yesmadamservices.module.home;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.module.home.review.Review;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

/**
 * Customers' reviews on the home screen, one card each: the reviewer's photo, name, rating and
 * text. update replaces the whole list.
 */
public class ReviewsAdapter extends RecyclerView.Adapter<ReviewsAdapter.Holder> {

    /**
     * Owned by the adapter and filled only through update. It is final, so the reference never
     * changes.
     */
    private final List<Review.ObjectBean> mReviews = new ArrayList<>();

    /**
     * Clears the copy, then adds the given reviews. An empty list empties the screen, a null list
     * throws in addAll, and the caller's list can change afterwards without affecting the rows.
     */
    public void update(List<Review.ObjectBean> reviews) {
        mReviews.clear();
        mReviews.addAll(reviews);
        // notifyDataSetChanged redraws every row, since the new list may differ at any position.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mReviews.size();
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Review.ObjectBean review = mReviews.get(position);
        holder.vName.setText(review.getName());
        holder.vReview.setText(review.getReview());
        // The float rating goes to the bar unchanged, so a review rated 4.5 reaches the bar as
        // 4.5.
        holder.vRating.setRating(review.getRating());
        // Reviews without a photo show no image, so a recycled row loses the previous one.
        if (TextUtils.isEmpty(review.getImage())) {
            holder.vImage.setVisibility(View.GONE);
        } else {
            // The photo is made visible again because this holder may last have shown a review
            // without one.
            holder.vImage.setVisibility(View.VISIBLE);
            Utility.setImage(review.getImage(), holder.vImage);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_review, parent, false));
    }

    public static class Holder extends RecyclerView.ViewHolder {

        private final AppCompatImageView vImage;
        private final AppCompatTextView vName;
        private final AppCompatRatingBar vRating;
        private final AppCompatTextView vReview;

        public Holder(View itemView) {
            super(itemView);
            // Each view is looked up once per holder, not on every bind.
            vImage = itemView.findViewById(R.id.vImage);
            vName = itemView.findViewById(R.id.vName);
            vRating = itemView.findViewById(R.id.vRating);
            vReview = itemView.findViewById(R.id.vReview);
        }
    }
}
