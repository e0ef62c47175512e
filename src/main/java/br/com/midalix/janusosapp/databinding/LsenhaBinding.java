/*
 * Gives typed access to the views of the lsenha layout: one AppCompatButton, one EditText, one
 * TextView and the ConstraintLayout root, which is exposed both through getRoot and as the public
 * field main. Both inflate overloads inflate that layout and pass the result to bind. Code that
 * already has the inflated root calls bind directly. bind looks up each child id once and throws
 * rather than return a partly filled object, so every field of a returned instance is non-null.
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
public final class LsenhaBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton bFunSenha;

    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final EditText tFunSenha;

    @NonNull
    public final TextView textView69;

    /**
     * Private, so bind is the only way to build an instance, and its lookups are the only check on
     * these arguments.
     */
    private LsenhaBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton bFunSenha,
            @NonNull ConstraintLayout main, @NonNull EditText tFunSenha, @NonNull TextView textView69) {
        this.rootView = rootView;
        this.bFunSenha = bFunSenha;
        this.main = main;
        this.tFunSenha = tFunSenha;
        this.textView69 = textView69;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LsenhaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LsenhaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent goes to the inflater with attachToRoot false, so the root gets layout params from
        // parent but is not attached yet; the addView below attaches it only when asked.
        View root = inflater.inflate(R.layout.lsenha, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; parent must then be non-null, or this call
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LsenhaBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bFunSenha;
            AppCompatButton bFunSenha = ViewBindings.findChildViewById(rootView, id);
            if (bFunSenha == null) {
                break missingId;
            }

            // main is the root itself, not a looked-up child; a root that is not a
            // ConstraintLayout fails this cast with ClassCastException.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.tFunSenha;
            EditText tFunSenha = ViewBindings.findChildViewById(rootView, id);
            if (tFunSenha == null) {
                break missingId;
            }

            id = R.id.textView69;
            TextView textView69 = ViewBindings.findChildViewById(rootView, id);
            if (textView69 == null) {
                break missingId;
            }

            return new LsenhaBinding((ConstraintLayout) rootView, bFunSenha, main, tFunSenha, textView69);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
