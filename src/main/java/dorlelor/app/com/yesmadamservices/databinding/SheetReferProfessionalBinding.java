/*
 * Gives typed, final handles to the four ID-tagged views of R.layout.sheet_refer_professional and
 * provides the static factories that build the binding. Subclasses pass views that are already
 * cast, and the constructor only stores them. Every factory ends in ViewDataBinding.bind or
 * inflateInternal with this layout ID, and the result is cast back to this type. The overloads
 * without a component argument fill it in with DataBindingUtil.getDefaultComponent() and delegate
 * to the deprecated overloads that take one.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import dorlelor.app.com.yesmadamservices.R;

public abstract class SheetReferProfessionalBinding extends ViewDataBinding {


    /**
     * The view references are set once in the constructor and are never reassigned.
     */
    public final AppCompatImageView vClose;
    public final RecyclerView vProfessionals;
    public final LinearLayoutCompat vReferContainer;
    public final AppCompatImageView vWhatsAppImage;

    protected SheetReferProfessionalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView vClose
        , RecyclerView vProfessionals
        , LinearLayoutCompat vReferContainer
        , AppCompatImageView vWhatsAppImage
        ) {
        // _localFieldCount sizes the base class's table of observed fields; the subclass in this
        // package passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.vClose = vClose;
        this.vProfessionals = vProfessionals;
        this.vReferContainer = vReferContainer;
        this.vWhatsAppImage = vWhatsAppImage;
    }


    public static SheetReferProfessionalBinding bind(View view) {
        // Wraps a view that was already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SheetReferProfessionalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater rules. When it is true the new tree is added to
        // root. When it is false, root only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SheetReferProfessionalBinding bind(View view, Object bindingComponent) {
        // The cast is needed because the base bind returns ViewDataBinding. The concrete object is
        // chosen by the layout ID passed here.
        return (SheetReferProfessionalBinding)bind(bindingComponent, view, R.layout.sheet_refer_professional);
    }

    @Deprecated
    public static SheetReferProfessionalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (SheetReferProfessionalBinding)inflateInternal(inflater, R.layout.sheet_refer_professional, root, attachToRoot, bindingComponent);
    }

    public static SheetReferProfessionalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SheetReferProfessionalBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and attachToRoot false. The returned tree gets no layout params
        // from a container until the caller adds it somewhere.
        return (SheetReferProfessionalBinding)inflateInternal(inflater, R.layout.sheet_refer_professional, null, false, bindingComponent);
    }
}
