// Stand-in for androidx.viewbinding.ViewBinding (androidx.databinding:viewbinding, not served on
// Maven Central): the interface every generated view binding class implements.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    /** The outermost view of the bound layout. */
    View getRoot();
}
