/*
 * Shows ChangeProductsDialog over a CartsActivity host, for products from the Shopper catalogue,
 * and checks the replacements it loads. open builds the dialog with a callback that does nothing
 * and shows it at once. For the combo kit, the list must have two entries. Each part must also
 * hold a replacement for its own major product with two choices, its current product first. For a
 * product that is no combo, the dialog shows a no-replacements message instead.
 */
package dorlelor.app.com.yesmadamservices.module.product.summary.ChangeProduct;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import dorlelor.app.com.yesmadamservices.AppRunner;
import dorlelor.app.com.yesmadamservices.FreshApp;
import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.Shopper;
import dorlelor.app.com.yesmadamservices.core.App;
import dorlelor.app.com.yesmadamservices.module.cart.CartsActivity;
import dorlelor.app.com.yesmadamservices.module.product.ProductsApi;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The dialog that changes the products of a combo: each part gets the products that may replace it. */
@RunWith(RobolectricTestRunner.class)
public class ChangeProductsDialogTest {
  private AppRunner runner;

  @Before
  public void setUp() throws Exception {
    FreshApp.reset();
    runner = new AppRunner();
    App.getInstance().setUserConsentShown(true);
  }

  @After
  public void tearDown() {
    runner.stop();
  }

  private ChangeProductsDialog open(ProductsApi.Product product) {
    Activity host = runner.launch(new Intent(runner.app, CartsActivity.class));
    // The callback ignores changes; these tests only read what the dialog loaded.
    ChangeProductsDialog dialog = new ChangeProductsDialog(host, product, changed -> { });
    dialog.show();
    return dialog;
  }

  @Test
  public void eachPartOfACombosGetsItsReplacements() throws Exception {
    // The loop keeps the last combo among the products of products(1, 12).
    ProductsApi.Product kit = null;
    for (ProductsApi.Product p : Shopper.products(1, 12)) {
      if (p.isProductCombo()) {
        kit = p;
      }
    }
    ChangeProductsDialog dialog = open(kit);
    // Counts are read only after the list has become visible.
    AppRunner.waitFor(() -> dialog.findViewById(R.id.vChangeProducts).getVisibility() == View.VISIBLE);
    assertEquals(2, ((RecyclerView) dialog.findViewById(R.id.vChangeProducts)).getAdapter().getItemCount());
    // The parts are read from the dialog's own product; only the first part of each group is
    // checked.
    for (List<ProductsApi.Product.ComboProduct> group : dialog.getProduct().getComboProductsMap().values()) {
      ProductsApi.Product.ComboProduct part = group.get(0);
      ChangeProductApi.Replacement own = null;
      for (ChangeProductApi.Replacement r : part.getReplacements()) {
        // Matches the replacement entry to the part's major product; if several match, the last
        // one is kept.
        if (r.getMajorproductid() == part.getMajorproductid()) {
          own = r;
        }
      }
      assertEquals(2, own.getProducts().size());
      // The part's current product comes first among its two choices.
      assertEquals(part.getProductid(), own.getProducts().get(0).getProductid());
    }
  }

  @Test
  public void aProductThatIsNoComboHasNone() throws Exception {
    // The first product of products(1, 11) is used as one that is no combo.
    ChangeProductsDialog dialog = open(Shopper.products(1, 11).get(0));
    TextView connecting = dialog.findViewById(R.id.vConnecting);
    // The message takes the place of a list; contentEquals compares the CharSequence without
    // toString.
    AppRunner.waitFor(() -> "No replacements for this product".contentEquals(connecting.getText()));
  }
}
