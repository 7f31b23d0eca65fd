package androidx.databinding;

/**
 * The data binding compiler generates this interface in every app (one getter per class that holds
 * instance @BindingAdapter methods; this app has none); databinding-runtime doesn't ship it.
 */
public interface DataBindingComponent {
}
