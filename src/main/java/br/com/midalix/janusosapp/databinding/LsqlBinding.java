/*
 * Binds the lsql layout: three AppCompatButtons, an EditText, a ListView, two TextViews and the
 * ConstraintLayout root, which is also exposed as main. Either inflate overload builds the tree
 * from R.layout.lsql and passes its root to bind. bind runs seven child lookups in declaration
 * order and builds the instance only if all of them succeed. A missing id ends in a
 * NullPointerException naming that id, so callers never receive a binding with a null field.
 */
package br.com.midalix.janusosapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.midalix.janusosapp.R;

@SuppressWarnings("NullableProblems")
public final class LsqlBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton bSQLExec;

    @NonNull
    public final AppCompatButton bSQLNext;

    @NonNull
    public final AppCompatButton bSQLPrev;

    @NonNull
    public final EditText eSQL;

    /**
     * Only the view reference is held here; this class attaches no adapter or rows to it.
     */
    @NonNull
    public final ListView lSQLLista;

    /**
     * The same object as rootView, cast to ConstraintLayout in bind.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final TextView tSqlVoltar;

    @NonNull
    public final TextView textView79;

    private LsqlBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton bSQLExec,
            @NonNull AppCompatButton bSQLNext, @NonNull AppCompatButton bSQLPrev, @NonNull EditText eSQL,
            @NonNull ListView lSQLLista, @NonNull ConstraintLayout main, @NonNull TextView tSqlVoltar,
            @NonNull TextView textView79) {
        this.rootView = rootView;
        this.bSQLExec = bSQLExec;
        this.bSQLNext = bSQLNext;
        this.bSQLPrev = bSQLPrev;
        this.eSQL = eSQL;
        this.lSQLLista = lSQLLista;
        this.main = main;
        this.tSqlVoltar = tSqlVoltar;
        this.textView79 = textView79;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LsqlBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated with no parent, so it stays detached and the layout params on the
        // XML root are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LsqlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.lsql, parent, false);
        // Attaching is kept apart from inflation so that bind always receives the layout's own
        // root and never the parent, which the inflater would return with attachToRoot true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LsqlBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If both bSQLNext and tSqlVoltar were absent, the error would name bSQLNext, because
            // it is checked first and the block is left at the first null.
            id = R.id.bSQLExec;
            AppCompatButton bSQLExec = ViewBindings.findChildViewById(rootView, id);
            if (bSQLExec == null) {
                break missingId;
            }

            id = R.id.bSQLNext;
            AppCompatButton bSQLNext = ViewBindings.findChildViewById(rootView, id);
            if (bSQLNext == null) {
                break missingId;
            }

            id = R.id.bSQLPrev;
            AppCompatButton bSQLPrev = ViewBindings.findChildViewById(rootView, id);
            if (bSQLPrev == null) {
                break missingId;
            }

            id = R.id.eSQL;
            EditText eSQL = ViewBindings.findChildViewById(rootView, id);
            if (eSQL == null) {
                break missingId;
            }

            id = R.id.lSQLLista;
            ListView lSQLLista = ViewBindings.findChildViewById(rootView, id);
            if (lSQLLista == null) {
                break missingId;
            }

            // main needs no lookup because it is the root itself; a root of another class throws
            // ClassCastException here.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.tSqlVoltar;
            TextView tSqlVoltar = ViewBindings.findChildViewById(rootView, id);
            if (tSqlVoltar == null) {
                break missingId;
            }

            id = R.id.textView79;
            TextView textView79 = ViewBindings.findChildViewById(rootView, id);
            if (textView79 == null) {
                break missingId;
            }

            // Arguments must follow constructor order. The three buttons share one type, so
            // swapping bSQLNext and bSQLPrev would compile and bind each field to the other view.
            return new LsqlBinding((ConstraintLayout) rootView, bSQLExec, bSQLNext, bSQLPrev, eSQL, lSQLLista, main,
                    tSqlVoltar, textView79);
        }
        // getResourceName gives "package:type/entry", so the message reads like "Missing required
        // view with ID: br.com.midalix.janusosapp:id/eSQL".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull promise on bind and on every
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
