/*
 * Binds the lservidor layout: two AppCompatButtons, one EditText, two TextViews and the
 * ConstraintLayout root, which is also published as main. The inflate overloads build the view
 * tree and delegate to bind. bind gathers the five children from the root, casts the root for
 * main, and only then calls the private constructor. Fields are final and set once, so a binding
 * always refers to the views of a single inflation.
 */
package br.com.midalix.janusosapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.midalix.janusosapp.R;

@SuppressWarnings("NullableProblems")
public final class LservidorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final AppCompatButton button9;

    @NonNull
    public final EditText eServCNPJ;

    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final TextView textView77;

    @NonNull
    public final TextView textView78;

    /**
     * Parameters are positional. button and button9 share a type, as do textView77 and textView78,
     * so swapped arguments would compile and quietly cross the fields.
     */
    private LservidorBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton button,
            @NonNull AppCompatButton button9, @NonNull EditText eServCNPJ, @NonNull ConstraintLayout main,
            @NonNull TextView textView77, @NonNull TextView textView78) {
        this.rootView = rootView;
        this.button = button;
        this.button9 = button9;
        this.eServCNPJ = eServCNPJ;
        this.main = main;
        this.textView77 = textView77;
        this.textView78 = textView78;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LservidorBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): with no parent, the layout params on the XML
        // root are not applied and the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LservidorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.lservidor, parent, false);
        // A true attachToParent with a null parent reaches parent.addView and throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LservidorBinding bind(@NonNull View rootView) {
        // Lookups run in field order and stop at the first miss. That id's resource name, e.g.
        // "br.com.midalix.janusosapp:id/button9", goes into the exception.
        int id;
        missingId: {
            id = R.id.button;
            AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.button9;
            // findChildViewById is generic, so a view that carries this id but is not an
            // AppCompatButton throws ClassCastException at this assignment instead of yielding
            // null.
            AppCompatButton button9 = ViewBindings.findChildViewById(rootView, id);
            if (button9 == null) {
                break missingId;
            }

            id = R.id.eServCNPJ;
            EditText eServCNPJ = ViewBindings.findChildViewById(rootView, id);
            if (eServCNPJ == null) {
                break missingId;
            }

            // The root itself serves as main, so it must be a ConstraintLayout; any other type
            // fails here with ClassCastException.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.textView77;
            TextView textView77 = ViewBindings.findChildViewById(rootView, id);
            if (textView77 == null) {
                break missingId;
            }

            id = R.id.textView78;
            TextView textView78 = ViewBindings.findChildViewById(rootView, id);
            if (textView78 == null) {
                break missingId;
            }

            return new LservidorBinding((ConstraintLayout) rootView, button, button9, eServCNPJ, main, textView77,
                    textView78);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
