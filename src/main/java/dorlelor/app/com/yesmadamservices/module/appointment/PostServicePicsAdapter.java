/*
 * Lists the caller's post-service pictures, one image per row, loading each through
 * Utility.setImage. The adapter keeps no copy: getItemCount and every bind read
 * getPostServicePics() from the callback, so the list must not be null, and the caller has to
 * notify the adapter after changing it for the shown rows to match.
 */
package dorlelor.app.com.yesmadamservices.module.appointment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

/**
 * Horizontal strip of the pictures the professional took after the service. The list is asked
 * from the callback on every count and bind.
 */
public class PostServicePicsAdapter extends RecyclerView.Adapter<PostServicePicsAdapter.ViewHolder> {

    private final Callback mCallback;

    public PostServicePicsAdapter(Callback callback) {
        mCallback = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_post_service_pic, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position comes from RecyclerView and indexes the callback's current list, so it has
        // to match the count last reported.
        Objectlist.ExtraDetails.PostPic pic = mCallback.getPostServicePics().get(position);
        Utility.setImage(pic.getHttpPath(), holder.vPic);
    }

    @Override
    public int getItemCount() {
        // RecyclerView asks for the count often; the callback's list is read fresh on each call.
        return mCallback.getPostServicePics().size();
    }

    public interface Callback {
        List<Objectlist.ExtraDetails.PostPic> getPostServicePics();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Filled once when the holder is created and reused for each picture bound into it.
         */
        private final AppCompatImageView vPic;

        public ViewHolder(View itemView) {
            super(itemView);
            vPic = itemView.findViewById(R.id.vPic);
        }
    }
}
