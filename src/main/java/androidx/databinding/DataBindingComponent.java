package androidx.databinding;

/**
 * Empty because the app declares no instance @BindingAdapter methods.
 */
public interface DataBindingComponent {
}
