/*
 * A RecyclerView adapter that lists titled sections, each holding a nested RecyclerView of bullet
 * points. The nested BulletsAdapter has no list of its own here: it asks a callback for the points
 * of the section its holder is currently bound to. Binding a row sets the header and tells the
 * nested adapter to refresh, so it reads that section's bullets again.
 */
package dorlelor.app.com.yesmadamservices.module.service;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.misc.ItemDecorators.SpacesItemDecoration;

public class ServiceDetailsAdapter extends RecyclerView.Adapter<ServiceDetailsAdapter.Holder> {

    /**
     * The adapter's own list; update clears and refills it rather than keeping the caller's list.
     */
    private final ArrayList<BulletPoint> bulletPoints;

    public ServiceDetailsAdapter() {
        bulletPoints = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return bulletPoints.size();
    }

    public String getItemHeaderAt(int position) {
        // Returns the trimmed title; an out-of-range position throws from ArrayList.get.
        return bulletPoints.get(position).getTitle().trim();
    }

    public void update(List<BulletPoint> bulletPoints) {
        // A null argument is ignored and the old data stays, while an empty list clears every row.
        if (null == bulletPoints) {
            return;
        }
        this.bulletPoints.clear();
        this.bulletPoints.addAll(bulletPoints);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(Holder h, int position) {
        BulletPoint bulletPoint = bulletPoints.get(position);
        h.vHeader.setText(bulletPoint.getTitle().trim());
        // Makes the nested list query its callback again, which now resolves to this position.
        h.vBulletPoints.getAdapter().notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_service_details_heading, parent, false));
    }

    public class Holder extends RecyclerView.ViewHolder {

        public final TextView vHeader;
        private final RecyclerView vBulletPoints;

        public Holder(View v) {
            super(v);
            vHeader = v.findViewById(R.id.header);
            vBulletPoints = v.findViewById(R.id.vBulletPoints);
            vBulletPoints.hasFixedSize();
            // The position is read on each call, so one nested adapter per holder serves whichever
            // section the holder is bound to. NO_POSITION, or a section with null points, yields
            // an empty list.
            vBulletPoints.setAdapter(new BulletsAdapter(new BulletsAdapter.Callback() {
                @Override
                public List<String> getBullets() {
                    int position = getBindingAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return new ArrayList<>();
                    }
                    List<String> points = bulletPoints.get(position).getPoints();
                    if (null == points) {
                        return new ArrayList<>();
                    }
                    return points;
                }
            }));
            // Adds 8 spacing between bullet rows, once per holder, since this runs in the
            // constructor.
            vBulletPoints.addItemDecoration(new SpacesItemDecoration(8));
        }
    }
}
