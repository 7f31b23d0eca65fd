/*
 * Spinner adapter over replacement products. Both the closed spinner view and the dropdown rows
 * show the product name and its price after the currency symbol, each using its own layout. Only
 * the spinner's context is taken from the spinner argument.
 */
package dorlelor.app.com.yesmadamservices.module.product.summary.ChangeProduct;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.List;

import dorlelor.app.com.yesmadamservices.R;

class ReplacementProductsAdapter extends ArrayAdapter<ChangeProductApi.Replacement.Product> {


    //-------------------------------------------------------------------------------------------------
    // Methods (extended)
    //-------------------------------------------------------------------------------------------------

    public ReplacementProductsAdapter(Spinner vQuantity, List<ChangeProductApi.Replacement.Product> replacementList) {
        super(vQuantity.getContext(), R.layout.spinner_row, replacementList);
    }

    @Override
    public View getDropDownView(final int position, final View convertView, final ViewGroup parent) {
        // Inflates a new row on every call and ignores convertView, so dropdown rows are never
        // recycled.
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_replacement_product_dropdown, parent, false);
        ChangeProductApi.Replacement.Product product = getItem(position);
        String rsSymbol = row.getContext().getResources().getString(R.string.rs_symbol);
        ((TextView) row.findViewById(R.id.productTitle)).setText(product.getProductname());
        ((TextView) row.findViewById(R.id.productPrice)).setText(rsSymbol + product.getPrice());
        // Only dropdown rows carry their position as a tag.
        row.setTag(position);
        return row;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        // The closed view uses spinner_row, the same layout passed to the super constructor, and
        // it also inflates a new row on every call.
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.spinner_row, parent, false);
        ChangeProductApi.Replacement.Product product = getItem(position);
        String rsSymbol = row.getContext().getResources().getString(R.string.rs_symbol);
        ((TextView) row.findViewById(R.id.productTitle)).setText(product.getProductname());
        ((TextView) row.findViewById(R.id.productPrice)).setText(rsSymbol + product.getPrice());
        return row;
    }

}
