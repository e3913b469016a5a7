/* Stand-in for the app-generated android.databinding.DataBindingComponent of the Android data
 * binding compiler: the app has no binding adapters that need an instance, so the component
 * carries nothing; bindings are made with a null component. */
package android.databinding;

public interface DataBindingComponent {
}
