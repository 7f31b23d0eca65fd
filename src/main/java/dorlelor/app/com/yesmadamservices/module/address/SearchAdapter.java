/*
 * Shows a list of address strings in a ListView-style adapter and passes the tapped string to a
 * callback. The backing list is created on first use. update replaces its contents and refreshes
 * the view.
 */
package dorlelor.app.com.yesmadamservices.module.address;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

public class SearchAdapter extends BaseAdapter {
    private final Callback mCallback;
    private ArrayList<String> mAddresses;

    public SearchAdapter(Callback callback) {
        mCallback = callback;
    }

    public ArrayList<String> getAddresses() {
        // Creates the list on first access, so getCount returns 0 before any update instead of
        // throwing.
        if (mAddresses == null) mAddresses = new ArrayList<>();
        return mAddresses;
    }

    @Override
    public int getCount() {
        return getAddresses().size();
    }

    @Override
    public String getItem(int position) {
        return getAddresses().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_address_search, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row reuses the holder stored in its tag, which skips another findViewById
            // lookup.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.vAddress.setText(getItem(position));
        // A new click listener is set on every bind, so a recycled row reports its current
        // position, not the one it showed before.
        holder.vAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.disableDoubleClick(v);
                // The item is read at click time by position, from whatever the list holds at that
                // moment.
                mCallback.onClickAddress(getItem(position));
            }
        });
        return convertView;
    }

    public void update(ArrayList<String> addresses) {
        // The list is cleared before copying, so calling update with the list from getAddresses()
        // itself leaves it empty.
        getAddresses().clear();
        getAddresses().addAll(addresses);
        notifyDataSetChanged();
    }

    static class ViewHolder {
        AppCompatTextView vAddress;

        ViewHolder(View view) {
            vAddress = view.findViewById(R.id.vAddress);
        }
    }

    public interface Callback {
        void onClickAddress(String address);
    }
}
