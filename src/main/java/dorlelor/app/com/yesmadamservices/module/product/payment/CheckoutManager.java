/*
 * Runs the product checkout panel: it loads an order summary for the current cart, shows the
 * totals and creates the order. For some payment modes it first collects payment through Paytm.
 * Construction hides the panel, prepares a login sheet and posts order-summary. That result fills
 * mOrderSummary, and refresh then shows the panel. Every request goes through callApiByPost, which
 * shows the host loader. onApiResult hides it again and handles the body by its path. Request
 * bodies are built from the Cart and from the mode stored by setPaymentMode, so requests sent
 * before that call carry mode 0 and a null source.
 */
package dorlelor.app.com.yesmadamservices.module.product.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.AppDialog;
import dorlelor.app.com.yesmadamservices.core.api.Api;
import dorlelor.app.com.yesmadamservices.core.api.ApiHelper;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.core.misc.PayTmPayment;
import dorlelor.app.com.yesmadamservices.module.product.Cart;
import dorlelor.app.com.yesmadamservices.module.product.ProductsApi;
import dorlelor.app.com.yesmadamservices.module.service.payment.TaxDialog;
import dorlelor.app.com.yesmadamservices.module.user.LoginSheet;
import dorlelor.app.com.yesmadamservices.module.user.User;
import dorlelor.app.com.yesmadamservices.utitlity.Dialogs;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

class CheckoutManager implements Api.Callback, View.OnClickListener {

	private final Activity activity;
	private final Callback callback;
	private final View vMainContainer;
	private final View vCheckoutContainer;
	private final TextView vPay;
	private final View vSummaryContainer;
	private final TextView vProductCost;
	private final TextView vDeliveryCharges;
	private final View vTaxInfo;
	private final TextView vAmountPayable;
	/**
	 * Null until an order-summary request succeeds; refresh and the tax-info click check it before
	 * use.
	 */
	private OrderSummaryApi.Summary mOrderSummary;
	private final LoginSheet mLoginDialog;
	private String paymentSource;
	/**
	 * Defaults to 0, which checkout treats as a Paytm mode.
	 */
	private int paymentMode;

	private CheckoutManager(FragmentActivity activity, Callback callback) {
		this.activity = activity;
		this.callback = callback;

		vMainContainer = findViewById(R.id.content_payment);
		vMainContainer.setVisibility(View.GONE);

		vCheckoutContainer = findViewById(R.id.vCheckoutContainer);
		vCheckoutContainer.setVisibility(View.GONE);

		vPay = findViewById(R.id.vPay);
		vPay.setOnClickListener(this);

		vSummaryContainer = findViewById(R.id.vSummaryContainer);
		vProductCost = findViewById(R.id.vProductCost);
		vDeliveryCharges = findViewById(R.id.vDeliveryCharges);

		vTaxInfo = findViewById(R.id.vTaxInfo);
		vTaxInfo.setOnClickListener(this);

		vAmountPayable = findViewById(R.id.vAmountPayable);

		// The sheet hides the checkout bar while open and restores it on close. A verified OTP
		// goes straight into checkout, without the cart check that onClick makes.
		mLoginDialog = new LoginSheet(activity, new LoginSheet.Callback() {
			@Override
			public void onOtpVerified() {
				checkout();
			}

			@Override
			public void onClose() {
				vCheckoutContainer.setVisibility(View.VISIBLE);
			}

			@Override
			public void onShow() {
				vCheckoutContainer.setVisibility(View.GONE);
			}
		});

		fetchOrderSummary();
	}

	/**
	 * Shows the loader before posting. The response comes back to this object's onApiResult, which
	 * hides it.
	 */
	private void callApiByPost(String path, HashMap<String, Object> params) {
		this.callback.onLoader(true);
		new Api().post(path, params, this);
	}

	/**
	 * A payable amount of zero or less is refused before any payment starts. For the Paytm modes,
	 * create-order is posted only from onPayTmSuccess.
	 */
	private void checkout() {

		int payable = mOrderSummary.getPayable();
		if (payable <= 0) {
			Dialogs.showToast(getContext(), "Amount must be greater than 0");
			return;
		}

		// Modes 0 and 2 are paid through Paytm before the order is created
		if (paymentMode == 2 || paymentMode == 0) {
			Calendar.getInstance();

			new PayTmPayment(getContext())
					.of(payable)
					.begin(new PayTmPayment.Callback() {
						@Override
						public void onPayTmError(final String error) {
							// Posting through vPay runs the error dialog on the UI thread after a
							// 100 ms delay.
							vPay.postDelayed(new Runnable() {
								@Override
								public void run() {
									Utility.getAppDialog(getContext(), error).show();
								}
							}, 100);
						}

						@Override
						public void onPayTmSuccess(final String id, final String status, final String date, final int amount) {
							submitPaytmOrder(id, status, date);
						}
					});
		} else {
			callApiByPost("/product-sell-to-customer/create-order", getOrderParams());
        }
	}

	private void fetchOrderSummary() {
		vMainContainer.setVisibility(View.GONE);
		vCheckoutContainer.setVisibility(View.GONE);
		callApiByPost("/product-sell-to-customer/order-summary", getOrderParams());
	}

	private Context getContext() {
		return getActivity();
	}

	/**
	 * Builds the body from the basic params plus the cart. For example, a product with id P1 and
	 * quantity 2 becomes {"pid":"P1","pQntity":2}. A combo product also gets "prodIds", which
	 * holds the product ids from all its combo lists flattened into one array. If a JSONException
	 * occurs, it is logged and the params are returned without "prods".
	 */
	private HashMap<String, Object> getOrderParams() {
		final HashMap<String, Object> params = ApiHelper.getBasicParams(getContext());
		params.put("order_from", "Android App");
		params.put("fromHomeCare", Boolean.FALSE);
		params.put("payment_mode", paymentMode);
		params.put("payment_source", paymentSource);

		try {
			JSONArray prodIdsArray = new JSONArray();
			final List<ProductsApi.Product> products = Cart.getInstance().getProductsAsList();
			for (ProductsApi.Product product : products) {
				JSONObject object = new JSONObject();
				object.put("pid", product.getId());
				object.put("pQntity", product.getQuantity());

				if (product.isProductCombo()) {
					JSONArray array = new JSONArray();
					for (List<ProductsApi.Product.ComboProduct> comboList : product.getComboProductsMap().values()) {
						for (ProductsApi.Product.ComboProduct comboProduct : comboList) {
							array.put(comboProduct.getProductid());
						}
					}
					object.put("prodIds", array);
				}
				prodIdsArray.put(object);
			}

			params.put("prods", prodIdsArray);
		} catch (JSONException e) {
			Log.exception(e);
		}
		return params;
	}

	public static CheckoutManager init(FragmentActivity activity, Callback callback) {
		return new CheckoutManager(activity, callback);
	}

	/**
	 * Starts from a fresh copy of the order params, so the Paytm id, status and date go only into
	 * this create-order request.
	 */
	private void submitPaytmOrder(final String id, final String status, final String date) {
		final HashMap<String, Object> params = getOrderParams();
		params.put("payment_source_id", id);
		params.put("payment_source_txnid", status);
		params.put("payment_source_txndate", date);
		callApiByPost("/product-sell-to-customer/create-order", params);
	}

	public <T extends View> T findViewById(int id) {
		return activity.findViewById(id);
	}

	public Context getActivity() {
		return activity;
	}

	void hidePay(boolean hide) {
		if (hide) {
			vPay.setVisibility(View.GONE);
		} else {
			vPay.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The host must pass its results here so the login sheet receives what it started.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (mLoginDialog != null) {
			mLoginDialog.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * An empty body only shows a toast; the loader has already been hidden above.
	 */
	@Override
	public void onApiResult(String path, String jsonString, String error, Object extra) {
		this.callback.onLoader(false);

		if (TextUtils.isEmpty(jsonString)) {
			Dialogs.showToast(getActivity(), "Servers may be temporarily down. Please try after some time");
			return;
		}

		if (path.equalsIgnoreCase("/product-sell-to-customer/order-summary")) {
			try {
				final OrderSummaryApi summaryApi = new Gson().fromJson(jsonString, OrderSummaryApi.class);
				// Comparing from the literal side avoids a null status throwing; a parse failure
				// falls to the catch, which shows the server-down toast.
				if ("success".equals(summaryApi.getStatus())) {
					mOrderSummary = summaryApi.getSummary();
					refresh();
				} else {
					Utility.getAppDialog(getContext(), String.valueOf(summaryApi.getMessage())).show();
				}
			} catch (Exception e) {
				Log.exception(e);
				Dialogs.showToast(getActivity(), "Servers may be temporarily down. Please try after some time");
			}
		} else if (path.equalsIgnoreCase("/product-sell-to-customer/create-order")) {
			try {
				JSONObject rootObject = new JSONObject(jsonString);
				rootObject.optString("status_code");
				final String message = rootObject.optString("message");
				String status = rootObject.optString("status");
				if (status.equalsIgnoreCase("success")) {
					// The host's onCheckout runs only after the user taps OK on the success
					// message.
					Utility.getAppDialog(getContext(), message).setCallback(new AppDialog.Callback() {
						@Override
						public void onClickOk() {
							super.onClickOk();
							callback.onCheckout();
						}
					}).show();
				} else {
					Utility.getAppDialog(getContext(), message).show();
				}
			} catch (Exception e) {
				Log.exception(e);
				Utility.getAppDialog(getContext(), "Servers may be temporarily down. Please try after some time").show();
			}
		}
	}

	@Override
	public void onClick(View v) {
		Utility.disableDoubleClick(v);
		if (v == vTaxInfo) {
			// Before the summary has loaded there is nothing to show in the tax dialog, so the tap
			// is ignored.
			if (mOrderSummary == null)
				return;
			new TaxDialog(getContext()).setData(mOrderSummary).show();
		} else if (v == vPay) {
			Utility.disableDoubleClick(v);

			// The cart is checked before login, so an empty cart never opens the login sheet.
			if (Cart.getInstance().isEmpty()) {
				Utility.getAppDialog(getContext(), "Cart is empty. Add products in cart to proceed").show();
				return;
			}
			if (!User.INSTANCE.isLoggedIn()) {
				mLoginDialog.show();
				return;
			}
			checkout();
		}
	}

	/**
	 * With no summary, only the summary block is hidden, and the panel keeps its current
	 * visibility. For example, total 500, delivery 50 and payable 550 give a button text of "PAY"
	 * followed by the rs_symbol string and 550.
	 */
	public void refresh() {
		if (mOrderSummary == null) {
			vSummaryContainer.setVisibility(View.GONE);
			return;
		}
		vMainContainer.setVisibility(View.VISIBLE);
		vCheckoutContainer.setVisibility(View.VISIBLE);

		vSummaryContainer.setVisibility(View.VISIBLE);
		String rupee = getContext().getResources().getString(R.string.rs_symbol);
		vProductCost.setText(rupee + mOrderSummary.getTotal());
		vDeliveryCharges.setText(rupee + mOrderSummary.getDelivery_charges());
		vAmountPayable.setText(rupee + mOrderSummary.getPayable());
		vPay.setText("PAY" + " " + rupee + mOrderSummary.getPayable());
	}

	/**
	 * Only stores the values; they take effect the next time getOrderParams builds a request, and
	 * the summary is not fetched again.
	 */
	void setPaymentMode(String paymentSource, int paymentMode) {
		this.paymentSource = paymentSource;
		this.paymentMode = paymentMode;
	}

	public interface Callback {
		void onLoader(boolean show);

		void onCheckout();

		String getCategoryId();
	}
}
