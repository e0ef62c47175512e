/*
 * Binds the lfuncrow layout, a LinearLayout row with one nested LinearLayout and two TextViews, to
 * typed fields. inflate expands the layout and passes its root to bind, which finds the three
 * child views by id and builds the instance. A missing child makes bind throw a
 * NullPointerException naming it.
 */
package br.com.midalix.janusosapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.midalix.janusosapp.R;

public final class LfuncrowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout linearLayout1;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    /**
     * Private; only bind calls it, after checking each view is non-null.
     */
    private LfuncrowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearLayout1,
            @NonNull TextView textView1, @NonNull TextView textView2) {
        this.rootView = rootView;
        this.linearLayout1 = linearLayout1;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LfuncrowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LfuncrowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the row root, not the parent, comes back for bind. parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.lfuncrow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LfuncrowBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        // Checked in the order linearLayout1, textView1, textView2. The first missing one is
        // reported; for example, if both TextViews are absent, only textView1 is named.
        missingId: {
            id = R.id.linearLayout1;
            LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout1 == null) {
                break missingId;
            }

            id = R.id.textView1;
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here, so a row whose root is another type throws
            // ClassCastException. textView1 and textView2 must stay in constructor order.
            return new LfuncrowBinding((LinearLayout) rootView, linearLayout1, textView1, textView2);
        }
        // id holds the id that failed; for example, a missing textView2 yields a name ending in
        // id/textView2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
