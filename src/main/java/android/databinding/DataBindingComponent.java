package android.databinding;

/**
 * The app's binding component. No binding adapter needs an instance, so it has no members.
 */
public interface DataBindingComponent {
}
