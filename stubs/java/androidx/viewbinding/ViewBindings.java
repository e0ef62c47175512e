// Stand-in for androidx.databinding:viewbinding (no registry here serves it): finds a view by id
// below the root, never the root itself, as the binding classes in databinding/ expect.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

public final class ViewBindings {
    private ViewBindings() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup grupo = (ViewGroup) rootView;
        for (int i = 0; i < grupo.getChildCount(); i++) {
            T achado = grupo.getChildAt(i).findViewById(id);
            if (achado != null) {
                return achado;
            }
        }
        return null;
    }
}
