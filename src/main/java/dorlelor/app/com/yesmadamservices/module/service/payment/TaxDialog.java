/*
 * Shows a centred, untitled dialog with a transparent window background that lists the amount
 * before tax, the IGST, CGST and SGST, and the total. One setData overload reads the service
 * OrderSummaryApi and the other reads a product summary. Each works out the pre-tax amount as
 * total minus taxTotal and returns the dialog, so calls can be chained into show().
 */
package dorlelor.app.com.yesmadamservices.module.service.payment;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import java.text.DecimalFormat;

import dorlelor.app.com.yesmadamservices.R;

public class TaxDialog extends Dialog {

	/**
	 * Keeps at most two decimals and drops trailing zeros, so 1000.0 prints "1000" and 10.456
	 * prints "10.46".
	 */
	private final DecimalFormat decimalFormat = new DecimalFormat("##.##");

	public TaxDialog(Context context) {
		super(context);
		getWindow().setGravity(Gravity.CENTER);
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		// Must run before setContentView, because Android refuses window features once content has
		// been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_tax);
		vAmountBeforeTax = findViewById(R.id.amount_before_tax);
		vIGST = findViewById(R.id.igst);
		vCGST = findViewById(R.id.cgst);
		vSGST = findViewById(R.id.sgst);
		vTotal = findViewById(R.id.total);
	}

	private final TextView vAmountBeforeTax;
	private final TextView vIGST;
	private final TextView vCGST;
	private final TextView vSGST;

	/**
	 * With a total of 1180 and a taxTotal of "180", this shows "1000/-" before tax and "1180" as
	 * the total, which carries no "/-".
	 */
	public TaxDialog setData(OrderSummaryApi orderSummaryApi) {
		String rs = getContext().getResources().getString(R.string.rs_symbol);
		Double taxTotal = Double.parseDouble(orderSummaryApi.getObject().getTaxTotal());
		int total = orderSummaryApi.getObject().getTotal();
		vAmountBeforeTax.setText(rs + decimalFormat.format((total-taxTotal))+"/-");
		vIGST.setText(rs + orderSummaryApi.getObject().getIgst()+"/-");
		vCGST.setText(rs + orderSummaryApi.getObject().getCgst()+"/-");
		vSGST.setText(rs + orderSummaryApi.getObject().getSgst()+"/-");
		vTotal.setText(rs + total);
		return this;
	}

	public TaxDialog setData(dorlelor.app.com.yesmadamservices.module.product.payment.OrderSummaryApi.Summary summary) {
		String rs = getContext().getResources().getString(R.string.rs_symbol);
		// total is a float here, so the total line prints as "1180.0", unlike the int total in the
		// other overload.
		float total = summary.getTotal();
		Double taxTotal =  summary.getTaxTotal();
		vAmountBeforeTax.setText(rs + decimalFormat.format(total-taxTotal)+"/-");
		vIGST.setText(rs + summary.getIgst()+"/-");
		vCGST.setText(rs + summary.getCgst()+"/-");
		vSGST.setText(rs + summary.getSgst()+"/-");
		vTotal.setText(rs + total);
		return this;
	}

	private final TextView vTotal;



}
