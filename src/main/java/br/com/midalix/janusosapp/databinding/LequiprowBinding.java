/*
 * Binds the lequiprow layout to typed fields. inflate expands the layout and passes its root to
 * bind, which looks up six child views by id and hands them with the root to the private
 * constructor. bind can also be called directly on a row view that is already inflated. An
 * instance only holds the view references it was built with, and those views stay in the hierarchy
 * they were inflated into.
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

public final class LequiprowBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts whatever view it is given to LinearLayout, so a root of any
     * other type fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout linearLayout1;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    /**
     * Private, so instances come only from bind, which checks every argument for null before
     * calling it.
     */
    private LequiprowBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2,
            @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
            @NonNull TextView textView4) {
        this.rootView = rootView;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LequiprowBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have no container to turn them into layout
        // params; use the three-argument form when a parent is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LequiprowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here even when a parent is given. The inflater then still
        // builds layout params for that parent but returns the row root rather than the parent,
        // which is what bind needs.
        View root = inflater.inflate(R.layout.lequiprow, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LequiprowBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        // Lookups run in the order below, and the first null leaves the block with id still set,
        // so only that view is named. For example, if textView2 and textView4 are both absent,
        // linearLayout1, linearLayout2 and textView1 are found and the message names textView2.
        missingId: {
            id = R.id.linearLayout1;
            // findChildViewById searches only the children of rootView and returns null if
            // rootView is not a ViewGroup. Its result is assigned without a class check, so a view
            // of another type under this id throws ClassCastException here.
            LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout1 == null) {
                break missingId;
            }

            id = R.id.linearLayout2;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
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

            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.textView4;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            // Reached only after all six lookups found a view.
            return new LequiprowBinding((LinearLayout) rootView, linearLayout1, linearLayout2,
                    textView1, textView2, textView3, textView4);
        }
        // getResourceName gives a name such as "br.com.midalix.janusosapp:id/textView3",
        // which goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
