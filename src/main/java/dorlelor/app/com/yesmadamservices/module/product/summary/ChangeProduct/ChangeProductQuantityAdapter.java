/*
 * Lists every product of one combo, each with a drop-down of its allowed replacements. The combo
 * product and its replacement lists come from the Callback's product, and the rows are rebuilt
 * from its map of groups on every count and bind. Choosing a different entry rewrites the combo
 * product in place, so anything holding that product sees the change, and then asks the owner to
 * recompute the price.
 */
package dorlelor.app.com.yesmadamservices.module.product.summary.ChangeProduct;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.module.product.ProductsApi;

/**
 * One row per product of the combo, with a drop-down of the products that may take its place.
 * Picking one writes its id, name and price into the combo product and asks for the total to be
 * refreshed.
 */
class ChangeProductQuantityAdapter extends RecyclerView.Adapter<ChangeProductQuantityAdapter.Holder> {

    private final Callback callback;

    ChangeProductQuantityAdapter(Callback callback) {
        this.callback = callback;
    }

    /**
     * Flattens the groups in the order the map's values are iterated, so groups of 2 and 3 give 5
     * rows. The list is rebuilt on each call, and positions match between getItemCount and binding
     * only while that order stays the same.
     */
    private List<ProductsApi.Product.ComboProduct> getComboProducts() {
        List<ProductsApi.Product.ComboProduct> comboProducts = new ArrayList<>();
        for (List<ProductsApi.Product.ComboProduct> group : callback.getProduct().getComboProductsMap().values()) {
            comboProducts.addAll(group);
        }
        return comboProducts;
    }

    /**
     * The replacement list for a combo product, or null while none has been loaded for it.
     */
    private static List<ChangeProductApi.Replacement.Product> getReplacementProducts(ProductsApi.Product.ComboProduct comboProduct) {
        if (comboProduct.getReplacements() == null) return null;
        // The first Replacement whose majorproductid equals the combo product's is used; with none
        // matching, the result is null.
        for (ChangeProductApi.Replacement replacement : comboProduct.getReplacements()) {
            if (replacement.getMajorproductid() == comboProduct.getMajorproductid()) {
                return replacement.getProducts();
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return getComboProducts().size();
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ProductsApi.Product.ComboProduct comboProduct = getComboProducts().get(position);
        holder.vName.setText(comboProduct.getProductname());

        List<ChangeProductApi.Replacement.Product> products = getReplacementProducts(comboProduct);
        // With no replacements the drop-down is hidden and no listener is set.
        if (products == null || products.isEmpty()) {
            holder.vProducts.setVisibility(View.GONE);
            return;
        }
        holder.vProducts.setVisibility(View.VISIBLE);
        // The listener is removed before the new adapter and selection are set, so those calls
        // cannot report a choice for this row.
        holder.vProducts.setOnItemSelectedListener(null);
        holder.vProducts.setAdapter(new ReplacementProductsAdapter(holder.vProducts, products));
        // Preselects the entry holding the current product id; if no entry holds it, no selection
        // is made here.
        for (int i = 0; i < products.size(); i++) {
            if (products.get(i).getProductid() == comboProduct.getProductid()) {
                holder.vProducts.setSelection(i, false);
                break;
            }
        }
        holder.vProducts.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int index, long id) {
                ChangeProductApi.Replacement.Product product = products.get(index);
                // Picking the entry that is already current changes nothing. The spinner can also
                // report its present selection once it is laid out, and this check turns that
                // report into a no-op.
                if (product.getProductid() == comboProduct.getProductid()) return;
                comboProduct.setProductid(product.getProductid());
                comboProduct.setProductname(product.getProductname());
                comboProduct.setPrice(product.getPrice());
                callback.onRequirePriceRefresh();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_change_product, parent, false));
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView vName;
        final Spinner vProducts;

        Holder(View itemView) {
            super(itemView);
            vName = itemView.findViewById(R.id.vName);
            vProducts = itemView.findViewById(R.id.vProducts);
        }
    }

    interface Callback {
        ProductsApi.Product getProduct();

        void onRequirePriceRefresh();
    }
}
