/*
 * Shows a list of strings as bullet rows in a RecyclerView. The list is read from the Callback
 * every time rows are counted or bound, so the adapter never keeps its own copy. The chained
 * setters set the colour, bullet size, text size and bullet visibility, and a value of zero keeps
 * the defaults of the inflated row layout. Call hideBullets before any holders are created,
 * because it takes effect only when a holder is built.
 */
package dorlelor.app.com.yesmadamservices.module.service;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import dorlelor.app.com.yesmadamservices.R;

public class BulletsAdapter extends RecyclerView.Adapter<BulletsAdapter.Holder> {

    private final Callback mCallback;
    private int mBulletSize, mTextSize;
    private int mColor;
    private boolean mHideBullet;

    public BulletsAdapter(Callback callback) {
        mCallback = callback;
    }

    @Override
    public int getItemCount() {
        // Any exception from the callback, such as a null list, counts as zero rows, so the layout
        // pass does not crash.
        try {
            return mCallback.getBullets().size();
        } catch (Exception e) {
            return 0;
        }
    }

    public BulletsAdapter hideBullets(boolean flag) {
        mHideBullet = flag;
        return this;
    }

    public BulletsAdapter setBulletSize(int bulletSize) {
        mBulletSize = bulletSize;
        return this;
    }

    public BulletsAdapter setColor(int color) {
        mColor = color;
        return this;
    }

    public BulletsAdapter setTextSize(int textSize) {
        mTextSize = textSize;
        return this;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Resources resources = holder.itemView.getContext().getResources();
        String bullet = mCallback.getBullets().get(position);
        holder.vText.setText(bullet);
        // mColor holds a colour resource id that Resources turns into a colour. At 0 no tint is
        // applied, so the text and bullet keep the colours from the layout.
        if (mColor != 0) {
            holder.vText.setTextColor(resources.getColor(mColor));
            holder.vBullet.setColorFilter(resources.getColor(mColor), PorterDuff.Mode.SRC_IN);
        }
        if (mBulletSize != 0) {
            ViewGroup.LayoutParams params = holder.vBullet.getLayoutParams();
            // Makes the bullet square: a size of 12 sets both width and height to 12 in the units
            // the layout params use.
            params.height = params.width = mBulletSize;
            holder.vBullet.requestLayout();
        }

        if (mTextSize != 0) {
            // TextView.setTextSize(int) reads the value as scaled pixels (sp).
            holder.vText.setTextSize(mTextSize);
        }

    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_bullet_point, parent, false);
        return new Holder(view);
    }

    public class Holder extends RecyclerView.ViewHolder {

        private final AppCompatImageView vBullet;
        private final AppCompatTextView vText;

        public Holder(View view) {
            super(view);
            vBullet = view.findViewById(R.id.vBullet);
            vText = view.findViewById(R.id.vText);
            // Holder is an inner class, so it reads the adapter's current flag once when it is
            // built. Recycled holders keep the visibility they were created with.
            if (mHideBullet) {
                vBullet.setVisibility(View.GONE);
            } else vBullet.setVisibility(View.VISIBLE);
        }
    }

    public interface Callback {
        List<String> getBullets();
    }
}
