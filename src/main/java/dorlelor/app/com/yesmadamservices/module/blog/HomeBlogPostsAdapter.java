package dorlelor.app.com.yesmadamservices.module.blog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

/**
 * The blog strips of the home screen. HomeFragment loads no posts (its getBlog is empty), so the
 * strips have no rows; a row would open the blog through the callback.
 */
public class HomeBlogPostsAdapter extends RecyclerView.Adapter<HomeBlogPostsAdapter.Holder> {

    private final Callback callback;

    public HomeBlogPostsAdapter(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_blog_post, parent, false));
    }

    class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(v -> {
                Utility.disableDoubleClick(v);
                callback.onClickBlogPost();
            });
        }
    }

    public interface Callback {
        void onClickBlogPost();
    }
}
