package dorlelor.app.com.yesmadamservices;

import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import dorlelor.app.com.yesmadamservices.module.address.myaddress.AddressesActivity;
import dorlelor.app.com.yesmadamservices.module.product.Cart;
import dorlelor.app.com.yesmadamservices.module.product.ProductRepository;
import dorlelor.app.com.yesmadamservices.module.product.ProductsApi;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Steps of a signed-in shopper: choosing the delivery address, and filling the product cart. */
public final class Shopper {
  public static final String GURUGRAM = "House 14, Near Galleria Market, DLF Phase 4, Gurugram, Haryana 122009";

  private Shopper() {
  }

  /** Picks a saved address in the address list, as the drawer's Addresses entry lets one do. */
  public static void chooseAddress(AppRunner runner, String address) {
    Activity screen = runner.launch(new Intent(runner.app, AddressesActivity.class));
    RecyclerView list = screen.findViewById(R.id.vAddresses);
    AppRunner.waitFor(() -> list.getChildCount() > 0 && UiSteps.findText(list, address) != null);
    for (int i = 0; i < list.getChildCount(); i++) {
      if (UiSteps.findText(list.getChildAt(i), address) != null) {
        list.getChildAt(i).performClick();
      }
    }
    AppRunner.waitFor(screen::isFinishing);
  }

  /** The shop's products of a category and sub-category, as the shop fetches them. */
  public static List<ProductsApi.Product> products(int categoryId, int subCategoryId) throws InterruptedException {
    ProductRepository repository = new ProductRepository();
    ProductsApi api = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (scope, continuation) -> repository.getProducts(categoryId, subCategoryId, continuation));
    return api.getProducts();
  }

  /** Puts a product in the cart with a quantity, as the shop's add and + buttons do. */
  public static ProductsApi.Product addToCart(List<ProductsApi.Product> products, String name, int quantity) {
    for (ProductsApi.Product p : products) {
      if (p.getName().equals(name)) {
        p.clearQuantity();
        for (int i = 0; i < quantity; i++) {
          p.increaseQuantity();
        }
        Cart.getInstance().add(p);
        return p;
      }
    }
    throw new AssertionError("no product " + name);
  }
}
