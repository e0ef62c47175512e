// Stand-in for androidx.databinding:viewbinding (no registry here serves it): the one member the
// binding classes in databinding/ implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
