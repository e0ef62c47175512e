/*
 * Binds the lexportacao layout, a ConstraintLayout with one button and four TextViews, to typed
 * fields. inflate expands the layout and passes its root to bind. bind finds five views by id,
 * takes main from the root itself, and builds the instance through the private constructor. If any
 * view is missing, bind throws a NullPointerException naming the first missing id instead of
 * returning a partly filled binding.
 */
package br.com.midalix.janusosapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.midalix.janusosapp.R;

public final class LexportacaoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton bExportar;

    /**
     * Holds the root view itself, assigned by cast in bind, so it is the same object getRoot()
     * returns.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final TextView tExpMsg;

    @NonNull
    public final TextView tExpVoltar;

    @NonNull
    public final TextView textView71;

    @NonNull
    public final TextView textView72;

    private LexportacaoBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton bExportar,
            @NonNull ConstraintLayout main, @NonNull TextView tExpMsg, @NonNull TextView tExpVoltar,
            @NonNull TextView textView71, @NonNull TextView textView72) {
        this.rootView = rootView;
        this.bExportar = bExportar;
        this.main = main;
        this.tExpMsg = tExpMsg;
        this.tExpVoltar = tExpVoltar;
        this.textView71 = textView71;
        this.textView72 = textView72;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LexportacaoBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent: the root's layout_ attributes produce no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LexportacaoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns this layout's root, which bind needs.
        // Attaching happens in the next step, and it requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.lexportacao, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LexportacaoBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        // bExportar, tExpMsg, tExpVoltar, textView71 and textView72 are checked in that order. The
        // first null ends the block with id naming it; for example, a missing tExpMsg is reported
        // even if textView72 is also absent.
        missingId: {
            id = R.id.bExportar;
            AppCompatButton bExportar = ViewBindings.findChildViewById(rootView, id);
            if (bExportar == null) {
                break missingId;
            }

            // findChildViewById only searches the root's children, so main comes from casting the
            // root instead. A root that is not a ConstraintLayout fails here with
            // ClassCastException.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.tExpMsg;
            TextView tExpMsg = ViewBindings.findChildViewById(rootView, id);
            if (tExpMsg == null) {
                break missingId;
            }

            id = R.id.tExpVoltar;
            TextView tExpVoltar = ViewBindings.findChildViewById(rootView, id);
            if (tExpVoltar == null) {
                break missingId;
            }

            id = R.id.textView71;
            TextView textView71 = ViewBindings.findChildViewById(rootView, id);
            if (textView71 == null) {
                break missingId;
            }

            id = R.id.textView72;
            TextView textView72 = ViewBindings.findChildViewById(rootView, id);
            if (textView72 == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order. Because the TextViews share a
            // type, a swapped pair would compile but bind the wrong views.
            return new LexportacaoBinding((ConstraintLayout) rootView, bExportar, main, tExpMsg,
                    tExpVoltar, textView71, textView72);
        }
        // id is the id whose lookup failed; for example, a missing bExportar gives a name ending
        // in id/bExportar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
