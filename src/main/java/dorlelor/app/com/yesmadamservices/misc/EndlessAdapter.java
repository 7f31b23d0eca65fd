package dorlelor.app.com.yesmadamservices.misc;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Carousel adapter that repeats its items without end: adapter positions run on past the list
 * and map back to items by getActualPosition. A single item is shown once.
 */
public abstract class EndlessAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public abstract List<?> getItems();

    protected abstract void onBind(RecyclerView.ViewHolder holder, Object item);

    /** The item index that an adapter position shows. */
    public int getActualPosition(int adapterPosition) {
        int size = getItems().size();
        return size == 0 ? 0 : adapterPosition % size;
    }

    @Override
    public int getItemCount() {
        int size = getItems().size();
        return size <= 1 ? size : Integer.MAX_VALUE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBind(holder, getItems().get(getActualPosition(position)));
    }
}
