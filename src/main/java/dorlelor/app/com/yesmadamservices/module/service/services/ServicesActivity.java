/*
 * subCategories drives both the strip adapter and the pager. Per-sub-category maps hold each
 * page's services, headings, adapter and list. onCreate requests the sub-categories; the reply
 * fills the pages, picks the starting page and calls selectSubCategory. That either shows loaded
 * headings or requests the page's services once, guarded by requested. A services reply is matched
 * to the cart, stored, drawn and checked for deep-link targets. Quantity steps go through
 * changeQuantity into Cart, then every list is matched to the cart again and refreshCart redraws.
 * Checkout checks the cart and login, then asks Repository whether home-care products come before
 * the summary.
 */
package dorlelor.app.com.yesmadamservices.module.service.services;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.App;
import dorlelor.app.com.yesmadamservices.core.Utils;
import dorlelor.app.com.yesmadamservices.core.api.ApiHelper;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.core.ui.BaseActivityOld;
import dorlelor.app.com.yesmadamservices.databinding.ActivityDynamicTabsDrawerBinding;
import dorlelor.app.com.yesmadamservices.databinding.ActivityServicesBinding;
import dorlelor.app.com.yesmadamservices.module.home.HeaderObject;
import dorlelor.app.com.yesmadamservices.module.home.SubCategoriesApi;
import dorlelor.app.com.yesmadamservices.module.home.products.Products;
import dorlelor.app.com.yesmadamservices.module.service.Cart;
import dorlelor.app.com.yesmadamservices.module.service.Service;
import dorlelor.app.com.yesmadamservices.module.service.ServiceDetailsActivity;
import dorlelor.app.com.yesmadamservices.module.service.categories.SubCategoriesAdapter;
import dorlelor.app.com.yesmadamservices.module.service.consultation.ConsultationActivity;
import dorlelor.app.com.yesmadamservices.module.service.consultation.ConsultationFormActivity;
import dorlelor.app.com.yesmadamservices.module.service.homecare.HomeCareApi;
import dorlelor.app.com.yesmadamservices.module.service.homecare.HomeCareProductsActivity;
import dorlelor.app.com.yesmadamservices.module.service.homecare.Repository;
import dorlelor.app.com.yesmadamservices.module.service.services.AddOn.AddOnSheet;
import dorlelor.app.com.yesmadamservices.module.service.summary.SummaryActivity;
import dorlelor.app.com.yesmadamservices.module.user.LoginSheet;
import dorlelor.app.com.yesmadamservices.module.user.User;
import dorlelor.app.com.yesmadamservices.utitlity.PreferenceHandler;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

/**
 * The services of a category, one page per sub-category: the sub-category strip and the pager move
 * together, and a page loads its services (/userapi/products) the first time it is shown. Services
 * are added from the list or from their details screen; the cart bar shows the category's cart and
 * leads to the summary (through the home-care offer when there is one). The drawer lists the
 * page's headings to jump to.
 * <p>
 * Extras: catId/CATID, subCatId (page to open), MAIN_CATEGORY_ID, serviceId (opens its details),
 * subHeadingId (heading to scroll to), GO_TO_HOME (Back goes home), IS_CONSULTATION (shows the
 * consultation banner), IS_ONLY_CONSULTATION (goes straight to the consultation form).
 */
public class ServicesActivity extends BaseActivityOld implements View.OnClickListener {

    /**
     * Both endpoints are sent by POST. onApiResult compares the reply's url with these constants
     * to route it.
     */
    private static final String URL_SUB_CATEGORIES = "/userapi/subcategories";
    private static final String URL_SERVICES = "/userapi/products";

    /**
     * The layout inside the drawer binding. It stays null when the consultation-only path finishes
     * in onCreate, which is why onResume checks it.
     */
    private ActivityServicesBinding services;
    /**
     * Also null on the consultation-only path; onBack checks it before touching the drawer.
     */
    private ActivityDynamicTabsDrawerBinding binding;
    /**
     * Shared by the strip adapter and the pager adapter. Its order is the page order, and it is
     * refilled in place when sub-categories arrive.
     */
    private final List<SubCategory> subCategories = new ArrayList<>();
    /**
     * Services and headings per sub-category id, once loaded.
     */
    private final HashMap<String, List<Service>> servicesBySubCategory = new HashMap<>();
    private final HashMap<String, List<HeaderObject>> headersBySubCategory = new HashMap<>();
    /**
     * Filled when the pager creates a page. destroyItem removes only the view, so an entry can
     * outlive its page until a recreated page replaces it.
     */
    private final HashMap<String, ServicesAdapter> adapters = new HashMap<>();
    private final HashMap<String, RecyclerView> lists = new HashMap<>();
    /**
     * Sub-categories whose services have been asked for, so a page is requested once.
     */
    private final HashSet<String> requested = new HashSet<>();
    private SubCategoriesAdapter subCategoriesAdapter;
    private PagerAdapter pagerAdapter;
    private LoginSheet loginSheet;
    private String categoryId;
    /**
     * Set to null once the service has been opened.
     */
    private String deepLinkedServiceId;
    /**
     * Zero means no heading to scroll to; it is set to zero once used.
     */
    private int deepLinkedSubHeadingId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        categoryId = getIntent().getStringExtra("catId");
        // The lower-case "catId" extra is read first, and "CATID" is used only when it is empty or
        // missing.
        if (TextUtils.isEmpty(categoryId)) {
            categoryId = getIntent().getStringExtra("CATID");
        }
        if (getIntent().getBooleanExtra("IS_ONLY_CONSULTATION", false)) {
            // The form is opened and this screen finishes before any content is set, leaving both
            // bindings null.
            goToConsultationForm();
            finish();
            return;
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_dynamic_tabs_drawer);
        services = binding.services;
        setUpActionBar(R.drawable.toolbar_back);
        // The title comes from a preference written elsewhere and falls back to an empty string.
        services.toolbarTitle.setText(PreferenceHandler.readString(getContext(), "SELECTED_SERVICE_CATEGORY", ""));
        services.cashKaro.setVisibility(View.GONE);
        // Hidden until setHeadings finds at least one heading for the current page.
        services.filter.setVisibility(View.GONE);
        services.filter.setOnClickListener(this);
        services.containerCart.setOnClickListener(this);
        services.vCheckout.setOnClickListener(this);

        deepLinkedServiceId = getIntent().getStringExtra("serviceId");
        // Both values are kept until processDeepLink finds them in a loaded services list.
        deepLinkedSubHeadingId = getIntent().getIntExtra("subHeadingId", 0);

        // The adapters must exist before fetchSubCategories, because its reply notifies them.
        // refreshCart shows any existing cart before a list has loaded.
        initConsultation();
        initSubCategories();
        initPager();
        initDrawer();
        refreshCart();
        fetchSubCategories();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The details screen works on its own copy of a service, so the lists take the cart's
        // state again.
        if (services != null) {
            // Only sub-categories that have already loaded are matched to the cart; the others are
            // matched when their reply arrives.
            for (String subCatId : servicesBySubCategory.keySet()) {
                syncWithCart(servicesBySubCategory.get(subCatId));
            }
            // Besides the cart bar, this also redraws every page through notifyLists.
            refreshCart();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The login sheet exists only after checkout has asked for a login, and it receives the
        // results it started.
        if (loginSheet != null) {
            loginSheet.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBack() {
        // Back closes an open drawer first, without leaving the screen.
        if (binding != null && binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            return;
        }
        // With GO_TO_HOME, Back goes home instead of just finishing.
        if (getIntent().getBooleanExtra("GO_TO_HOME", false)) {
            goHome();
        } else {
            finish();
        }
    }

    private void initConsultation() {
        boolean isConsultation = getIntent().getBooleanExtra(ConsultationActivity.IS_CONSULTATION, false);
        // The consultation banner is shown only when the IS_CONSULTATION extra is true.
        services.consultation.consultContainer.setVisibility(isConsultation ? View.VISIBLE : View.GONE);
        services.consultation.consultLabel.setText(R.string.consult_an_expert);
        services.consultation.consultContainer.setOnClickListener(this);
        services.consultation.closeConsultation.setOnClickListener(this);
    }

    private void initSubCategories() {
        services.vSubcategories.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        subCategoriesAdapter = new SubCategoriesAdapter(new SubCategoriesAdapter.Callback() {
            @Override
            public List<SubCategory> getSubCategories() {
                return subCategories;
            }

            @Override
            public void onClickSubCategory(SubCategory subCategory) {
                // Selecting a tab moves the pager. The resulting page change calls
                // selectSubCategory, so the strip's highlight follows the page, not the tap.
                services.viewPager.setCurrentItem(subCategories.indexOf(subCategory));
            }
        });
        services.vSubcategories.setAdapter(subCategoriesAdapter);
    }

    private void initPager() {
        // Each page is a plain RecyclerView, which is also the page's key object, so
        // isViewFromObject compares identity.
        pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return subCategories.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // The id is captured per page, so that page's callbacks keep pointing at its own
                // sub-category.
                final String subCatId = subCategories.get(position).getId();
                RecyclerView list = new RecyclerView(container.getContext());
                list.setLayoutManager(new LinearLayoutManager(container.getContext()));
                ServicesAdapter adapter = new ServicesAdapter(new ServicesAdapter.Callback() {
                    @Override
                    public List<Service> getServices() {
                        // Looked up on each call, so the adapter sees the list once its reply has
                        // stored it. Before that it gets a new empty list.
                        return getServicesOf(subCatId);
                    }

                    @Override
                    public void onClickService(Service service) {
                        openDetails(service, getServicesOf(subCatId));
                    }

                    @Override
                    public void onChangeQuantity(Service service, int step) {
                        changeQuantity(service, step, getServicesOf(subCatId));
                    }
                });
                list.setAdapter(adapter);
                // Registered so that onApiResult can notify the page and scrollTo can find its
                // list.
                adapters.put(subCatId, adapter);
                lists.put(subCatId, list);
                container.addView(list);
                return list;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Only the view is removed; the adapter and list entries in the maps stay.
                container.removeView((View) object);
            }
        };
        services.viewPager.setAdapter(pagerAdapter);
        services.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Reached from swipes and from setCurrentItem with a different page, whether
                // started by a tab or by code.
                selectSubCategory(position);
            }
        });
    }

    private void initDrawer() {
        binding.navView.setNavigationItemSelectedListener(item -> {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            // setHeadings uses the heading's list position as the menu item id, so the item id is
            // the scroll target.
            scrollTo(getCurrentSubCategoryId(), item.getItemId());
            return true;
        });
    }

    private List<Service> getServicesOf(String subCatId) {
        List<Service> list = servicesBySubCategory.get(subCatId);
        // A missing entry yields a new list that is not stored, so changes made to it are lost.
        return list == null ? new ArrayList<>() : list;
    }

    private String getCurrentSubCategoryId() {
        int position = services.viewPager.getCurrentItem();
        // Null before the sub-categories have loaded.
        return position < subCategories.size() ? subCategories.get(position).getId() : null;
    }

    private void fetchSubCategories() {
        HashMap<String, Object> params = ApiHelper.getBasicParams(getContext());
        params.put("categoryId", categoryId);
        // Each reply turns the loader off in onApiResult.
        loader(true);
        post(URL_SUB_CATEGORIES, params);
    }

    private void fetchServices(String subCatId) {
        // HashSet.add returns false when the id is already present, so a page is requested at most
        // once until a failure removes it.
        if (!requested.add(subCatId)) return;
        HashMap<String, Object> params = ApiHelper.getBasicParams(getContext());
        params.put("categoryId", categoryId);
        params.put("subCategoryId", subCatId);
        loader(true);
        // The sub-category id is sent as the tag, so the reply can be stored for the right page.
        post(URL_SERVICES, params, subCatId);
    }

    /**
     * Marks the sub-category of the page, moves the strip to it, loads its services the first
     * time and lists its headings in the drawer.
     */
    private void selectSubCategory(int position) {
        // An out-of-range position, such as a page event before sub-categories load, is ignored.
        if (position < 0 || position >= subCategories.size()) return;
        for (int i = 0; i < subCategories.size(); i++) {
            subCategories.get(i).setSelected(i == position);
        }
        subCategoriesAdapter.notifyDataSetChanged();
        services.vSubcategories.scrollToPosition(position);
        String subCatId = subCategories.get(position).getId();
        // A loaded page shows its headings now. Otherwise the reply sets them, but only if the
        // page is still current then.
        if (servicesBySubCategory.containsKey(subCatId)) {
            setHeadings(subCatId);
        } else {
            fetchServices(subCatId);
        }
    }

    private void setHeadings(String subCatId) {
        Menu menu = binding.navView.getMenu();
        // Cleared so the drawer never keeps headings from the previous page.
        menu.clear();
        List<HeaderObject> headers = headersBySubCategory.get(subCatId);
        if (headers != null) {
            for (HeaderObject header : headers) {
                // Headings without a position are skipped. The position becomes the item id, and
                // the items appear in insertion order.
                if (header.getPosition() != null) {
                    menu.add(Menu.NONE, header.getPosition(), Menu.NONE, header.getName());
                }
            }
        }
        // The filter button, which opens the drawer, is shown only when there is a heading to jump
        // to.
        services.filter.setVisibility(menu.size() > 0 ? View.VISIBLE : View.GONE);
    }

    private void scrollTo(String subCatId, int position) {
        RecyclerView list = lists.get(subCatId);
        // A page that was never created has no list, so nothing scrolls. The cast relies on the
        // LinearLayoutManager set in instantiateItem, and offset 0 puts the item at the top.
        if (list != null && list.getLayoutManager() != null) {
            ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        }
    }

    /**
     * Puts the cart's own Service objects into the list, and zero quantities for the services no
     * longer in it.
     */
    private void syncWithCart(List<Service> list) {
        if (list == null) return;
        // The cart's services for this category, keyed by service id.
        LinkedHashMap<String, Service> cart = Cart.getServices(categoryId);
        for (int i = 0; i < list.size(); i++) {
            Service service = list.get(i);
            Service inCart = cart.get(service.getId());
            if (inCart != null) {
                // Say the list holds A (quantity 0) and B (quantity 2), and the cart holds only a
                // copy B'. The list becomes A, B', so a later change to B' affects both the list
                // and the cart. If B were absent from the cart, it would be reset to 0 and its
                // product selections cleared.
                list.set(i, inCart);
            } else if (service.getQuantity() > 0) {
                service.setQuantity(0);
                service.removeAllSelectedProductList();
            }
        }
    }

    private void notifyLists() {
        // Every page created so far is redrawn, not just the visible one.
        for (ServicesAdapter adapter : adapters.values()) {
            adapter.notifyDataSetChanged();
        }
    }

    private void openDetails(Service service, List<Service> siblings) {
        Intent intent = new Intent(getContext(), ServiceDetailsActivity.class);
        intent.putExtra(ServiceDetailsActivity.SERVICE, service);
        intent.putExtra(ServiceDetailsActivity.CATEGORY_ID, categoryId);
        // The siblings are copied into an ArrayList because the extra must be Serializable and the
        // List interface is not.
        intent.putExtra(ServiceDetailsActivity.SERVICES, new ArrayList<>(siblings));
        startActivity(intent);
    }

    /**
     * The same rules as the details screen: an add-on needs a parent in the cart (the add-on sheet
     * offers them), and a quantity stays within 5 and, for an add-on, within its parents' total.
     */
    private void changeQuantity(Service service, int step, List<Service> siblings) {
        if (step > 0) {
            // An add-on whose parent is missing from the cart opens the sheet with addWithParent
            // set to true. The quantity is left for the sheet to set.
            if (service.isChild() && !Cart.getInstance().isParentExist(service)) {
                new AddOnSheet(getContext(), service, true, new AddOnSheet.Callback() {
                    @Override
                    public List<Service> getServices() {
                        return siblings;
                    }

                    @Override
                    public void onClickService(Service clicked) {
                        openDetails(clicked, siblings);
                    }

                    @Override
                    public void refresh() {
                        // Only the siblings are matched to the cart here; refreshCart then redraws
                        // every page.
                        syncWithCart(siblings);
                        refreshCart();
                    }
                }).show();
                return;
            }
            // First add: a quantity of 0 or less becomes 1, with a fresh product list.
            if (service.getQuantity() <= 0) {
                service.setSelected(true);
                service.setQuantity(1);
                service.removeAllSelectedProductList();
                service.addDuplicateServiceProduct();
            } else {
                // Say an add-on sits at quantity 2 and its parents in the cart total 2. Another +1
                // shows the toast and changes nothing. The same happens when any service reaches
                // MAX_SERVICE_LIMIT.
                if (service.getQuantity() >= Cart.MAX_SERVICE_LIMIT || (service.isChild() && service.getQuantity() >= getParentsQuantity(service))) {
                    Toast.makeText(getContext(), "Maximum limit reached for this item", Toast.LENGTH_SHORT).show();
                    return;
                }
                service.setQuantity(service.getQuantity() + 1);
                // The product list grows with the quantity, but never beyond MAX_SERVICE_LIMIT
                // entries.
                if (service.getSelectedProducts().size() < Cart.MAX_SERVICE_LIMIT) {
                    service.addDuplicateServiceProduct();
                }
            }
            Cart.getInstance().addService(getContext(), service);
        } else {
            // A decrease lowers the quantity by one but keeps at least one product entry.
            service.setQuantity(service.getQuantity() - 1);
            if (service.getSelectedProducts().size() > 1) {
                service.removeFromSelectedProductList();
            }
            // Reaching zero removes the service from the cart; any other quantity updates it.
            if (service.getQuantity() <= 0) {
                Cart.getInstance().removeService(service);
            } else {
                Cart.getInstance().addService(getContext(), service);
            }
        }
        // Removing a service also removes its add-ons from the cart.
        for (List<Service> list : servicesBySubCategory.values()) {
            syncWithCart(list);
        }
        // Redraws the cart bar and, through notifyLists, every page.
        refreshCart();
    }

    private int getParentsQuantity(Service addOn) {
        int total = 0;
        // Sums the quantities of the add-on's parents in the cart. With no parent in the cart the
        // total is 0.
        for (Service parent : Cart.getInstance().getParentServices(addOn)) {
            total += parent.getQuantity();
        }
        return total;
    }

    /**
     * The cart bar: item count, total price (minutes × per-minute charge × quantity, plus the
     * products amount) and time, and the minimum-minutes note.
     */
    private void refreshCart() {
        // Only this category's part of the cart is counted.
        List<Service> cart = Cart.getServicesAsList(categoryId);
        services.cartItemCount.setText(String.valueOf(cart.size()));
        services.vCheckoutContainer.setVisibility(cart.isEmpty() ? View.GONE : View.VISIBLE);
        double total = 0;
        for (Service service : cart) {
            try {
                // 30 minutes × 10 per minute × quantity 2 = 600, and a productsAmount of "150"
                // makes 750. If the time or charge fails to parse, that service adds nothing. If
                // only the products amount fails, its time part has already been added.
                total += Double.parseDouble(service.getApproxTime()) * Double.parseDouble(service.getPerMinCharge()) * service.getQuantity();
                if (!TextUtils.isEmpty(service.getProductsAmount())) {
                    total += Double.parseDouble(service.getProductsAmount());
                }
            } catch (Exception ignored) {
            }
        }
        int minutes = Cart.getInstance().getServiceMinutes(categoryId);
        services.vTotalItem.setText(getResources().getQuantityString(R.plurals.cart_items, cart.size(), cart.size()));
        // The total is rounded to the nearest whole unit for display.
        services.vTotalAmount.setText(getString(R.string.rs_symbol) + Math.round(total));
        services.vTotalTime.setText(Utils.getFormattedServiceTime(String.valueOf(minutes)));
        // Below the minimum, the note is shown; checkout refuses to proceed in the same case
        // through isValidCheckout.
        if (minutes < Cart.MINIMUM_SERVICE_MINUTES) {
            services.vCheckoutCondition.setText(getString(R.string.minimum_service_minutes, Cart.MINIMUM_SERVICE_MINUTES));
            services.vCheckoutCondition.setVisibility(View.VISIBLE);
        } else {
            services.vCheckoutCondition.setVisibility(View.GONE);
        }
        notifyLists();
    }

    private void checkout() {
        // The empty-cart check runs before the minutes check, so an empty cart gets its own
        // message.
        if (Cart.getServices(categoryId).isEmpty()) {
            Utility.getAppDialog(this, "Cart is empty. Add services in cart to proceed").show();
            return;
        }
        if (!Cart.getInstance().isValidCheckout(categoryId)) {
            int minutes = Cart.getInstance().getServiceMinutes(categoryId);
            Utility.getAppDialog(this, "Total service minutes in your cart is " + minutes + ", which is less than the required " + Cart.MINIMUM_SERVICE_MINUTES + " minutes. Please add more services to proceed.").show();
            return;
        }
        // The login sheet is created once and reused. Once the OTP is verified, checkout runs
        // again from the top, so every check repeats.
        if (!User.INSTANCE.isLoggedIn()) {
            if (loginSheet == null) {
                loginSheet = new LoginSheet(this, new LoginSheet.Callback() {
                    @Override
                    public void onOtpVerified() {
                        checkout();
                    }

                    @Override
                    public void onShow() {
                    }

                    @Override
                    public void onClose() {
                    }
                });
            }
            loginSheet.show();
            return;
        }
        // Home-care products are offered first when the category has any.
        loader(true);
        // A failed home-care lookup still goes on to the summary. Only a non-empty list leads to
        // the home-care screen.
        new Repository(new Repository.Callback() {
            @Override
            public String getCategoryId() {
                return categoryId;
            }

            @Override
            public void onError(String message) {
                loader(false);
                goTo(SummaryActivity.class);
            }

            @Override
            public void onFetchProducts(List<HomeCareApi.Product> products) {
                loader(false);
                goTo(products.isEmpty() ? SummaryActivity.class : HomeCareProductsActivity.class);
            }
        }).fetchHomeCareProducts();
    }

    private void goTo(Class<?> screen) {
        Intent intent = new Intent(getContext(), screen);
        // Both spellings of the category extra are sent.
        intent.putExtra("CATID", categoryId);
        intent.putExtra("catId", categoryId);
        // The categories screen sends the main category id as an int; the summary reads it as a String first.
        intent.putExtra("MAIN_CATEGORY_ID", String.valueOf(getIntent().getIntExtra("MAIN_CATEGORY_ID", 0)));
        startActivity(intent);
    }

    private void goToConsultationForm() {
        Intent intent = new Intent(getContext(), ConsultationFormActivity.class);
        // All of this screen's extras, including the category, are copied, and IS_CONSULTATION is
        // then forced to true.
        intent.putExtras(getIntent());
        intent.putExtra(ConsultationActivity.IS_CONSULTATION, true);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        Utility.disableDoubleClick(v);
        // The cart container and the checkout button both start checkout.
        if (v == services.containerCart || v == services.vCheckout) {
            checkout();
        } else if (v == services.filter) {
            binding.drawerLayout.openDrawer(GravityCompat.START);
        } else if (v == services.consultation.consultContainer) {
            goToConsultationForm();
        } else if (v == services.consultation.closeConsultation) {
            services.consultation.consultContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onApiResult(String url, String response, String error, Object tag) {
        super.onApiResult(url, response, error, tag);
        // The loader is turned off for every reply of either request, successful or not.
        loader(false);
        if (TextUtils.isEmpty(response)) {
            // A failed page may be asked for again when it is shown again.
            if (tag instanceof String) requested.remove(tag);
            dialog(error);
            return;
        }
        try {
            if (URL_SUB_CATEGORIES.equals(url)) {
                SubCategoriesApi api = new Gson().fromJson(response, SubCategoriesApi.class);
                // A non-success status or an empty or missing tab list counts as no data, and the
                // server's message is shown.
                if (!"success".equalsIgnoreCase(api.getStatus()) || api.getObjecttab() == null || api.getObjecttab().isEmpty()) {
                    noDataFound(true);
                    dialog(api.getMessage());
                    return;
                }
                subCategories.clear();
                subCategories.addAll(api.getObjecttab());
                // The pager is notified before setCurrentItem, so it knows how many pages exist.
                pagerAdapter.notifyDataSetChanged();
                subCategoriesAdapter.notifyDataSetChanged();
                int start = 0;
                // The subCatId extra selects the starting page. When it is missing or unmatched,
                // page 0 is used.
                String subCatId = getIntent().getStringExtra("subCatId");
                for (int i = 0; i < subCategories.size(); i++) {
                    if (subCategories.get(i).getId() != null && subCategories.get(i).getId().equals(subCatId)) {
                        start = i;
                        break;
                    }
                }
                // Jumps without animation.
                services.viewPager.setCurrentItem(start, false);
                // Page 0 raises no page change of its own.
                selectSubCategory(start);
            } else if (URL_SERVICES.equals(url) && tag instanceof String) {
                String subCatId = (String) tag;
                Products products = new Gson().fromJson(response, Products.class);
                if (!"success".equalsIgnoreCase(products.getStatus()) || products.getObjectMain() == null) {
                    // The sub-category is released from requested, so showing its page again
                    // retries the request.
                    requested.remove(subCatId);
                    dialog(products.getMessage());
                    return;
                }
                List<Service> list = products.getObjectMain().getObjectproduct();
                // Copied so that syncWithCart's replacements do not touch the parsed reply's list.
                // A null list becomes empty.
                list = list == null ? new ArrayList<>() : new ArrayList<>(list);
                // Matched to the cart before storing, so the first draw already shows cart
                // quantities.
                syncWithCart(list);
                servicesBySubCategory.put(subCatId, list);
                List<HeaderObject> headers = products.getObjectMain().getHeaderObject();
                headersBySubCategory.put(subCatId, headers == null ? new ArrayList<>() : headers);
                ServicesAdapter adapter = adapters.get(subCatId);
                if (adapter != null) adapter.notifyDataSetChanged();
                // Headings are set only if this page is still current. Otherwise selectSubCategory
                // sets them when the page is shown.
                if (subCatId.equals(getCurrentSubCategoryId())) {
                    setHeadings(subCatId);
                }
                // Runs on every services reply until both targets are used, since a target may sit
                // in any sub-category.
                processDeepLink(subCatId, list);
            }
        } catch (Exception e) {
            Log.exception(e);
            dialog(getString(R.string.something_went_wrong));
        }
    }

    /**
     * A deep-linked heading is scrolled to and a deep-linked service opened, once.
     */
    private void processDeepLink(String subCatId, List<Service> list) {
        if (deepLinkedSubHeadingId > 0) {
            List<HeaderObject> headers = headersBySubCategory.get(subCatId);
            if (headers != null) {
                for (HeaderObject header : headers) {
                    // The heading is found by its id and scrolled to by its position.
                    if (header.getId() == deepLinkedSubHeadingId && header.getPosition() != null) {
                        // Cleared so the scroll happens only once.
                        deepLinkedSubHeadingId = 0;
                        final int position = header.getPosition();
                        // Posted so the scroll runs after the list has laid out its new data.
                        services.viewPager.post(() -> scrollTo(subCatId, position));
                        break;
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(deepLinkedServiceId)) {
            for (Service service : list) {
                if (deepLinkedServiceId.equals(service.getId())) {
                    // Cleared before opening, so later replies do not open the screen again.
                    deepLinkedServiceId = null;
                    openDetails(service, list);
                    break;
                }
            }
        }
    }
}
