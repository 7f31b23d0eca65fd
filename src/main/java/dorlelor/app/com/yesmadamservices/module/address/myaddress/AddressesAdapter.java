/*
 * Shows the caller's saved-address list as rows and reports the tapped address back. The adapter
 * keeps no copy: the item count, each bind and each tap read getAddresses() at that moment, so the
 * caller has to notify the adapter after changing the list for rows and taps to stay aligned.
 */
package dorlelor.app.com.yesmadamservices.module.address.myaddress;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.module.address.Address;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

/**
 * The saved addresses, the default one marked. A tap picks the address. The list is read through
 * the callback on every bind.
 */
public class AddressesAdapter extends RecyclerView.Adapter<AddressesAdapter.Holder> {

    private final Callback callback;

    public AddressesAdapter(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return callback.getAddresses().size();
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Address address = callback.getAddresses().get(position);
        holder.vAddress.setText(address.getAddressToDisplay());
        // Set in both directions because rows are recycled; a row that showed the default marker
        // is reset to GONE for a non-default address.
        holder.vDefault.setVisibility(address.isIsDefault() ? View.VISIBLE : View.GONE);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_address, parent, false));
    }

    class Holder extends RecyclerView.ViewHolder {
        final TextView vAddress;
        final View vDefault;

        Holder(View itemView) {
            super(itemView);
            vAddress = itemView.findViewById(R.id.vAddress);
            vDefault = itemView.findViewById(R.id.vDefault);
            itemView.setOnClickListener(v -> {
                Utility.disableDoubleClick(v);
                // The position is taken at tap time, so a row moved since it was bound still maps
                // to its current address.
                int position = getBindingAdapterPosition();
                // NO_POSITION means the row is being removed or the data changed before a new
                // layout; the tap is then ignored.
                if (position == RecyclerView.NO_POSITION) return;
                callback.onClickAddress(callback.getAddresses().get(position));
            });
        }
    }

    public interface Callback {
        List<Address> getAddresses();

        void onClickAddress(Address address);
    }
}
