/*
 * Holds direct references to the eight views of the prime content layout, five RecyclerViews and
 * three text views. It offers static factories that inflate R.layout.prime_content or attach to an
 * already inflated view. Factories without a component forward the default component to deprecated
 * twins, which call ViewDataBinding.inflateInternal or bind and cast the result to this type; the
 * subclass constructor fills the final fields.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import dorlelor.app.com.yesmadamservices.R;

public abstract class PrimeContentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView estimatedSavings;
    @NonNull
    public final RecyclerView estimatedServices;
    @NonNull
    public final RecyclerView faq;
    @NonNull
    public final AppCompatTextView faqLabel;
    @NonNull
    public final RecyclerView footerBanners;
    @NonNull
    public final AppCompatTextView note;
    @NonNull
    public final RecyclerView vBanners;
    @NonNull
    public final RecyclerView vPlans;

    /**
     * Only stores the views; no adapter or layout manager is set on any of the RecyclerViews in
     * this class, and each field is final, so it stays tied to one tree.
     */
    protected PrimeContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView estimatedSavings, RecyclerView estimatedServices, RecyclerView faq,
            AppCompatTextView faqLabel, RecyclerView footerBanners, AppCompatTextView note,
            RecyclerView vBanners, RecyclerView vPlans) {
        super(_bindingComponent, _root, _localFieldCount);
        this.estimatedSavings = estimatedSavings;
        this.estimatedServices = estimatedServices;
        this.faq = faq;
        this.faqLabel = faqLabel;
        this.footerBanners = footerBanners;
        this.note = note;
        this.vBanners = vBanners;
        this.vPlans = vPlans;
    }

    @NonNull
    public static PrimeContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil.getDefaultComponent() as the component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PrimeContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is also added to root; a given root still
        // supplies layout params.
        return (PrimeContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.prime_content, root, attachToRoot, component);
    }

    @NonNull
    public static PrimeContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PrimeContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and false, so the view comes back detached for the caller to add.
        return (PrimeContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.prime_content, null, false, component);
    }

    public static PrimeContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PrimeContentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated prime_content layout; the cast relies on the
        // mapper returning the matching subclass.
        return (PrimeContentBinding)bind(component, view, R.layout.prime_content);
    }
}
