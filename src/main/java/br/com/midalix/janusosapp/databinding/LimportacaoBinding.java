/*
 * Binds the limportacao layout, a ConstraintLayout with a button, a CheckBox and three TextViews,
 * to typed fields. inflate expands the layout and passes its root to bind. bind looks up five
 * views by id, takes main from the root, and calls the private constructor. When any view is
 * missing, bind throws a NullPointerException naming the first missing id.
 */
package br.com.midalix.janusosapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.midalix.janusosapp.R;

public final class LimportacaoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton bImpIniciar;

    /**
     * Looked up by id in bind and cast to CheckBox on assignment; a view of another class under
     * this id throws ClassCastException.
     */
    @NonNull
    public final CheckBox cImpOsAberta;

    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final TextView tImpAcompanhar;

    @NonNull
    public final TextView tImpVoltar;

    @NonNull
    public final TextView textView67;

    private LimportacaoBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton bImpIniciar, @NonNull CheckBox cImpOsAberta,
            @NonNull ConstraintLayout main, @NonNull TextView tImpAcompanhar,
            @NonNull TextView tImpVoltar, @NonNull TextView textView67) {
        this.rootView = rootView;
        this.bImpIniciar = bImpIniciar;
        this.cImpOsAberta = cImpOsAberta;
        this.main = main;
        this.tImpAcompanhar = tImpAcompanhar;
        this.tImpVoltar = tImpVoltar;
        this.textView67 = textView67;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LimportacaoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes yield no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LimportacaoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the layout root is returned for bind. If attachToParent is
        // true, parent must be non-null because addView is called on it next.
        View root = inflater.inflate(R.layout.limportacao, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LimportacaoBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        // Order is bImpIniciar, cImpOsAberta, tImpAcompanhar, tImpVoltar, textView67. For example,
        // if tImpAcompanhar and textView67 are both missing, the first two lookups pass and the
        // message names tImpAcompanhar.
        missingId: {
            id = R.id.bImpIniciar;
            AppCompatButton bImpIniciar = ViewBindings.findChildViewById(rootView, id);
            if (bImpIniciar == null) {
                break missingId;
            }

            id = R.id.cImpOsAberta;
            CheckBox cImpOsAberta = ViewBindings.findChildViewById(rootView, id);
            if (cImpOsAberta == null) {
                break missingId;
            }

            // findChildViewById searches only below the root, so main is the root cast directly.
            // This cast fails with ClassCastException for a non-ConstraintLayout root.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.tImpAcompanhar;
            TextView tImpAcompanhar = ViewBindings.findChildViewById(rootView, id);
            if (tImpAcompanhar == null) {
                break missingId;
            }

            id = R.id.tImpVoltar;
            TextView tImpVoltar = ViewBindings.findChildViewById(rootView, id);
            if (tImpVoltar == null) {
                break missingId;
            }

            id = R.id.textView67;
            TextView textView67 = ViewBindings.findChildViewById(rootView, id);
            if (textView67 == null) {
                break missingId;
            }

            // rootView and main are the same object. The three TextViews share a type, so swapping
            // them here would compile but bind the wrong fields.
            return new LimportacaoBinding((ConstraintLayout) rootView, bImpIniciar, cImpOsAberta,
                    main, tImpAcompanhar, tImpVoltar, textView67);
        }
        // id still holds the failed lookup's id; for example, a missing cImpOsAberta gives a name
        // ending in id/cImpOsAberta.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
