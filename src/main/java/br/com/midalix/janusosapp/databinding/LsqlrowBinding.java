/*
 * Binds the lsqlrow layout: a ConstraintLayout root that holds a second ConstraintLayout, aSQLRow,
 * and a TextView, tSQLRow. The inflate overloads inflate the layout and call bind, which requires
 * both children and otherwise throws. This binding has no main field, and aSQLRow is a separate
 * view found by id under the root.
 */
package br.com.midalix.janusosapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.midalix.janusosapp.R;

@SuppressWarnings("NullableProblems")
public final class LsqlrowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not the same object as rootView, which is what getRoot returns.
     */
    @NonNull
    public final ConstraintLayout aSQLRow;

    @NonNull
    public final TextView tSQLRow;

    private LsqlrowBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout aSQLRow,
            @NonNull TextView tSQLRow) {
        this.rootView = rootView;
        this.aSQLRow = aSQLRow;
        this.tSQLRow = tSQLRow;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LsqlrowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LsqlrowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attachToRoot false gives the row layout params from parent and
        // leaves attaching to the branch below.
        View root = inflater.inflate(R.layout.lsqlrow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LsqlrowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.aSQLRow;
            ConstraintLayout aSQLRow = ViewBindings.findChildViewById(rootView, id);
            if (aSQLRow == null) {
                break missingId;
            }

            id = R.id.tSQLRow;
            TextView tSQLRow = ViewBindings.findChildViewById(rootView, id);
            if (tSQLRow == null) {
                break missingId;
            }

            // rootView is cast only here, so a root that is not a ConstraintLayout throws
            // ClassCastException, and only after both lookups have succeeded.
            return new LsqlrowBinding((ConstraintLayout) rootView, aSQLRow, tSQLRow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
