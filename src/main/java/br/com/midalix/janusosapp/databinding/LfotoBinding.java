/*
 * Binds the lfoto layout, a ConstraintLayout with two buttons, an ImageView and a TextView, to
 * typed fields. inflate expands the layout and hands its root to bind. bind looks up four views by
 * id, reuses the root as main, and passes all of them to the private constructor. A missing view
 * makes bind throw a NullPointerException naming its id.
 */
package br.com.midalix.janusosapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.midalix.janusosapp.R;

public final class LfotoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton bGravarFoto;

    @NonNull
    public final AppCompatButton bTirarFoto;

    /**
     * Looked up by the id imageView and cast to ImageView on assignment in bind.
     */
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final TextView textView41;

    private LfotoBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton bGravarFoto,
            @NonNull AppCompatButton bTirarFoto, @NonNull ImageView imageView,
            @NonNull ConstraintLayout main, @NonNull TextView textView41) {
        this.rootView = rootView;
        this.bGravarFoto = bGravarFoto;
        this.bTirarFoto = bTirarFoto;
        this.imageView = imageView;
        this.main = main;
        this.textView41 = textView41;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LfotoBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, no container layout params are built from the root's layout_
        // attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LfotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false gives parent-specific layout params but still
        // returns this layout's root. When attachToParent is true, parent must be non-null for the
        // addView below.
        View root = inflater.inflate(R.layout.lfoto, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LfotoBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        // Lookups go bGravarFoto, bTirarFoto, imageView, textView41, and the first null stops the
        // block. For example, if only imageView is absent, both buttons are found first and the
        // message names imageView.
        missingId: {
            id = R.id.bGravarFoto;
            AppCompatButton bGravarFoto = ViewBindings.findChildViewById(rootView, id);
            if (bGravarFoto == null) {
                break missingId;
            }

            id = R.id.bTirarFoto;
            AppCompatButton bTirarFoto = ViewBindings.findChildViewById(rootView, id);
            if (bTirarFoto == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // The root is not searched by findChildViewById, which looks only at its children, so
            // main is the root cast directly. It throws ClassCastException if the root is another
            // type.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.textView41;
            TextView textView41 = ViewBindings.findChildViewById(rootView, id);
            if (textView41 == null) {
                break missingId;
            }

            // bGravarFoto and bTirarFoto share a type, so their order here must match the
            // constructor or the two fields would be swapped.
            return new LfotoBinding((ConstraintLayout) rootView, bGravarFoto, bTirarFoto, imageView,
                    main, textView41);
        }
        // id is the id whose lookup returned null, so the message names exactly that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
