/*
 * Shows a bottom-sheet dialog for swapping the items of a combo product package. The constructor
 * clones the package, and every later step works on that clone. The views are built, then
 * replacements are requested from the server. The reply's replacement list is attached to each
 * matching combo item, and the list is shown. The adapter reads the package through getProduct and
 * asks for a total refresh when it needs one. Done hands the clone to the callback, while Close
 * only dismisses.
 */
package dorlelor.app.com.yesmadamservices.module.product.summary.ChangeProduct;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import java.util.List;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.api.Api;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.module.product.ProductsApi;
import dorlelor.app.com.yesmadamservices.utitlity.Dialogs;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

public class ChangeProductsDialog extends BottomSheetDialog implements Api.Callback, View.OnClickListener, ChangeProductQuantityAdapter.Callback {

    //-------------------------------------------------------------------------------------------------
    // Members
    //-------------------------------------------------------------------------------------------------

    private Callback callback;
    private TextView vConnecting;
    private View vDone;
    private View vClose;
    private RecyclerView vChangeProducts;
    private ChangeProductQuantityAdapter changeProductQuantityAdapter;
    /**
     * Holds the clone made in the constructor; the adapter edits this object and Done passes it to
     * the callback.
     */
    private ProductsApi.Product productPackage;
    private TextView vTotalProductCost;

    //-------------------------------------------------------------------------------------------------
    // Life cycle
    //-------------------------------------------------------------------------------------------------

    public ChangeProductsDialog(Context context, ProductsApi.Product productPackage, Callback callback) {
        super(context, R.style.dialog);
        try {
            this.productPackage = productPackage.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        // Must run after productPackage is assigned, because init reads getProduct() for the
        // initial total and for the request id.
        init(callback);
    }

    //-------------------------------------------------------------------------------------------------
    // Methods (general)
    //-------------------------------------------------------------------------------------------------
    private void callApiByGet(String url, String query) {
        // Each request uses a new Api with this dialog as its callback, so the reply arrives in
        // onApiResult, keyed by the same url string.
        new Api().get(url, query, this);
    }

    private void fetchProducts() {
        setConnecting("Connecting...");
        // For a package id of 42 the query becomes "?pid=42"; the path must equal the one checked
        // in onApiResult, or the reply is ignored.
        callApiByGet("/product-sell-to-customer/product-replace", "?pid=" + productPackage.getId());
    }

    private void init(Callback callback) {
        getWindow().setGravity(Gravity.CENTER);
        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dailog_change_products);
        setCanceledOnTouchOutside(false);
        this.callback = callback;
        vClose = findViewById(R.id.vClose);
        vClose.setOnClickListener(this);
        vDone = findViewById(R.id.vDone);
        vDone.setOnClickListener(this);
        vTotalProductCost = findViewById(R.id.vTotalProductCost);
        String rsSymbol = getContext().getResources().getString(R.string.rs_symbol);
        // The first figure comes from the package's own customer total; onRequirePriceRefresh
        // later replaces it with a sum over the combo items.
        vTotalProductCost.setText("Total Product Cost: " + rsSymbol + getProduct().getTotalPrice_for_customer());
        vConnecting = findViewById(R.id.vConnecting);
        vChangeProducts = findViewById(R.id.vChangeProducts);
        // The adapter gets this dialog as its callback, which gives it getProduct and
        // onRequirePriceRefresh.
        changeProductQuantityAdapter = new ChangeProductQuantityAdapter(this);
        Utility.initKeyboardSettings(this);
        vChangeProducts.setAdapter(changeProductQuantityAdapter);
        // Called last, because setConnecting needs vConnecting and vChangeProducts to be found
        // first.
        fetchProducts();
    }

    /**
     * A null or empty message shows the list and hides the status text; any other text shows the
     * status in place of the list.
     */
    private void setConnecting(String message) {
        if (TextUtils.isEmpty(message)) {
            vConnecting.setVisibility(View.GONE);
            vChangeProducts.setVisibility(View.VISIBLE);
        } else {
            vConnecting.setText(message);
            vConnecting.setVisibility(View.VISIBLE);
            vChangeProducts.setVisibility(View.GONE);
        }
    }

    //-------------------------------------------------------------------------------------------------
    // Methods (extended)
    //-------------------------------------------------------------------------------------------------

    @Override
    public ProductsApi.Product getProduct() {
        return productPackage;
    }

    @Override
    public void onApiResult(String url, String response, String error, Object requestData) {
        // When the response is empty the dialog only toasts and returns, so the status text stays
        // at "Connecting...".
        if (TextUtils.isEmpty(response)) {
            Dialogs.showToast(getContext(), "Servers may be temporarily down. Please try after some time");
            return;
        }
        if (url.equalsIgnoreCase("/product-sell-to-customer/product-replace")) {
            try {
                Gson gson = new Gson();
                ChangeProductApi api = gson.fromJson(response, ChangeProductApi.class);
                // A null status throws here and is handled by the catch below.
                if (api.getStatus().equals("success")) {

                    // For each combo item in every list of the map, the first replacement with the
                    // same majorproductid attaches the whole replacement list, not just that
                    // entry. Items with no match keep whatever replacements they already had.
                    for (List<ProductsApi.Product.ComboProduct> comboProducts : getProduct().getComboProductsMap().values()) {
                        for (ProductsApi.Product.ComboProduct comboProduct : comboProducts) {

                            for (ChangeProductApi.Replacement replacement : api.getReplacements()) {
                                if (comboProduct.getMajorproductid() == replacement.getMajorproductid()) {
                                    comboProduct.setReplacements(api.getReplacements());
                                    break;
                                }
                            }
                        }
                    }
                    changeProductQuantityAdapter.notifyDataSetChanged();
                    setConnecting(null);

                } else {
                    // String.valueOf turns a null message into the text "null".
                    setConnecting(String.valueOf(api.getMessage()));
                }
            } catch (Exception exception) {
                Log.exception(exception);
                // A null exception message makes setConnecting show the list instead of an error.
                setConnecting(exception.getMessage());
            }
        }
    }

    //-------------------------------------------------------------------------------------------------
    // Listeners (clicks, others)
    //-------------------------------------------------------------------------------------------------

    @Override
    public final void onClick(View v) {
        Utility.disableDoubleClick(v);
        if (v == vDone) {
            // Done passes the dialog's clone to the callback; Close below dismisses without
            // calling it.
            dismiss();
            if (callback != null) {
                callback.onChangeProduct(productPackage);
            }
        } else if (v == vClose) {
            dismiss();
        }
    }

    @Override
    public void onRequirePriceRefresh() {
        // Adds getPrice of every combo item as an int. For example, items priced 200 and 350 give
        // "Total Product Cost: " plus the symbol plus 550.
        String rsSymbol = getContext().getResources().getString(R.string.rs_symbol);
        int totalProductCost = 0;
        for (List<ProductsApi.Product.ComboProduct> comboProducts : getProduct().getComboProductsMap().values()) {
            for (ProductsApi.Product.ComboProduct comboProduct : comboProducts) {
                totalProductCost += comboProduct.getPrice();
            }
        }
        vTotalProductCost.setText("Total Product Cost: " + rsSymbol + totalProductCost);
    }

    //-------------------------------------------------------------------------------------------------
    // Inner classes
    //-------------------------------------------------------------------------------------------------

    public interface Callback {
        public void onChangeProduct(ProductsApi.Product product);
    }

}
