// Stands in for the obfuscated name under which the code calls lifecycle-extensions'
// ViewModelProviders and the ViewModelProvider it gives (o.a(fragment).a(cls) is
// ViewModelProviders.of(fragment).get(cls)); the real classes do the work.
package androidx.lifecycle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class o extends ViewModelProvider {

    private o(ViewModelStoreOwner owner, Factory factory) {
        super(owner.getViewModelStore(), factory);
    }

    /** ViewModelProviders.of(fragment) */
    public static o a(Fragment fragment) {
        return new o(fragment, fragment.getDefaultViewModelProviderFactory());
    }

    /** ViewModelProviders.of(activity) */
    public static o a(FragmentActivity activity) {
        return new o(activity, activity.getDefaultViewModelProviderFactory());
    }

    /** get(modelClass) */
    public <T extends ViewModel> T a(Class<T> modelClass) {
        return get(modelClass);
    }
}
