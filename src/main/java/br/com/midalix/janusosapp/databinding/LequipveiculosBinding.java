/*
 * Binds the lequipveiculos layout, a ConstraintLayout with one button, nine EditText fields and
 * ten TextViews, to typed public fields. inflate expands the layout and passes its root to bind.
 * bind looks up twenty views by id in a fixed order, takes main from the root itself, and passes
 * everything to the private constructor. If any lookup fails, bind throws a NullPointerException
 * naming the first missing id, so an instance exists only with every field set. Callers read and
 * fill the form through the public fields, and the binding keeps no other state.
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

public final class LequipveiculosBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the given view to ConstraintLayout, so a root of another
     * type fails with ClassCastException before an instance is built.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton bEquVeiGravar;

    @NonNull
    public final EditText eEqVeiChassi;

    @NonNull
    public final EditText eEqVeiCor;

    @NonNull
    public final EditText eEqVeiMarca;

    @NonNull
    public final EditText eEqVeiPlaca;

    @NonNull
    public final EditText eEquVeiAno;

    @NonNull
    public final EditText eEquVeiDefeitos;

    @NonNull
    public final EditText eEquVeiKME;

    @NonNull
    public final EditText eEquVeiKMS;

    @NonNull
    public final EditText eEquVeiObs;

    /**
     * Never looked up by id: bind assigns the root view here, so this field and getRoot() give the
     * same object.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final TextView tEqVei001;

    @NonNull
    public final TextView tEqVei002;

    @NonNull
    public final TextView tEqVei003;

    @NonNull
    public final TextView tEqVei004;

    @NonNull
    public final TextView tEqVeiVoltar;

    @NonNull
    public final TextView textView46;

    @NonNull
    public final TextView textView47;

    @NonNull
    public final TextView textView48;

    @NonNull
    public final TextView textView49;

    @NonNull
    public final TextView textView50;

    private LequipveiculosBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton bEquVeiGravar, @NonNull EditText eEqVeiChassi,
            @NonNull EditText eEqVeiCor, @NonNull EditText eEqVeiMarca,
            @NonNull EditText eEqVeiPlaca, @NonNull EditText eEquVeiAno,
            @NonNull EditText eEquVeiDefeitos, @NonNull EditText eEquVeiKME,
            @NonNull EditText eEquVeiKMS, @NonNull EditText eEquVeiObs,
            @NonNull ConstraintLayout main, @NonNull TextView tEqVei001,
            @NonNull TextView tEqVei002, @NonNull TextView tEqVei003, @NonNull TextView tEqVei004,
            @NonNull TextView tEqVeiVoltar, @NonNull TextView textView46,
            @NonNull TextView textView47, @NonNull TextView textView48,
            @NonNull TextView textView49, @NonNull TextView textView50) {
        this.rootView = rootView;
        this.bEquVeiGravar = bEquVeiGravar;
        this.eEqVeiChassi = eEqVeiChassi;
        this.eEqVeiCor = eEqVeiCor;
        this.eEqVeiMarca = eEqVeiMarca;
        this.eEqVeiPlaca = eEqVeiPlaca;
        this.eEquVeiAno = eEquVeiAno;
        this.eEquVeiDefeitos = eEquVeiDefeitos;
        this.eEquVeiKME = eEquVeiKME;
        this.eEquVeiKMS = eEquVeiKMS;
        this.eEquVeiObs = eEquVeiObs;
        this.main = main;
        this.tEqVei001 = tEqVei001;
        this.tEqVei002 = tEqVei002;
        this.tEqVei003 = tEqVei003;
        this.tEqVei004 = tEqVei004;
        this.tEqVeiVoltar = tEqVeiVoltar;
        this.textView46 = textView46;
        this.textView47 = textView47;
        this.textView48 = textView48;
        this.textView49 = textView49;
        this.textView50 = textView50;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LequipveiculosBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout_ attributes get no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LequipveiculosBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself, which bind requires;
        // passing parent still lets the inflater build matching layout params.
        View root = inflater.inflate(R.layout.lequipveiculos, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LequipveiculosBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        // The twenty lookups run top to bottom and stop at the first null. For example, if
        // eEquVeiKMS and textView48 are both missing, the eight lookups before eEquVeiKMS succeed,
        // the exception names eEquVeiKMS, and textView48 is never checked.
        missingId: {
            id = R.id.bEquVeiGravar;
            // findChildViewById searches only below rootView. The result is cast on assignment, so
            // a view of a different class under this id throws ClassCastException instead of
            // returning null.
            AppCompatButton bEquVeiGravar = ViewBindings.findChildViewById(rootView, id);
            if (bEquVeiGravar == null) {
                break missingId;
            }

            id = R.id.eEqVeiChassi;
            EditText eEqVeiChassi = ViewBindings.findChildViewById(rootView, id);
            if (eEqVeiChassi == null) {
                break missingId;
            }

            id = R.id.eEqVeiCor;
            EditText eEqVeiCor = ViewBindings.findChildViewById(rootView, id);
            if (eEqVeiCor == null) {
                break missingId;
            }

            id = R.id.eEqVeiMarca;
            EditText eEqVeiMarca = ViewBindings.findChildViewById(rootView, id);
            if (eEqVeiMarca == null) {
                break missingId;
            }

            id = R.id.eEqVeiPlaca;
            EditText eEqVeiPlaca = ViewBindings.findChildViewById(rootView, id);
            if (eEqVeiPlaca == null) {
                break missingId;
            }

            id = R.id.eEquVeiAno;
            EditText eEquVeiAno = ViewBindings.findChildViewById(rootView, id);
            if (eEquVeiAno == null) {
                break missingId;
            }

            id = R.id.eEquVeiDefeitos;
            EditText eEquVeiDefeitos = ViewBindings.findChildViewById(rootView, id);
            if (eEquVeiDefeitos == null) {
                break missingId;
            }

            id = R.id.eEquVeiKME;
            EditText eEquVeiKME = ViewBindings.findChildViewById(rootView, id);
            if (eEquVeiKME == null) {
                break missingId;
            }

            id = R.id.eEquVeiKMS;
            EditText eEquVeiKMS = ViewBindings.findChildViewById(rootView, id);
            if (eEquVeiKMS == null) {
                break missingId;
            }

            id = R.id.eEquVeiObs;
            EditText eEquVeiObs = ViewBindings.findChildViewById(rootView, id);
            if (eEquVeiObs == null) {
                break missingId;
            }

            // main is not looked up, because findChildViewById does not search the root itself.
            // The root is cast instead, and this throws ClassCastException if the layout root is
            // not a ConstraintLayout.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.tEqVei001;
            TextView tEqVei001 = ViewBindings.findChildViewById(rootView, id);
            if (tEqVei001 == null) {
                break missingId;
            }

            id = R.id.tEqVei002;
            TextView tEqVei002 = ViewBindings.findChildViewById(rootView, id);
            if (tEqVei002 == null) {
                break missingId;
            }

            id = R.id.tEqVei003;
            TextView tEqVei003 = ViewBindings.findChildViewById(rootView, id);
            if (tEqVei003 == null) {
                break missingId;
            }

            id = R.id.tEqVei004;
            TextView tEqVei004 = ViewBindings.findChildViewById(rootView, id);
            if (tEqVei004 == null) {
                break missingId;
            }

            id = R.id.tEqVeiVoltar;
            TextView tEqVeiVoltar = ViewBindings.findChildViewById(rootView, id);
            if (tEqVeiVoltar == null) {
                break missingId;
            }

            id = R.id.textView46;
            TextView textView46 = ViewBindings.findChildViewById(rootView, id);
            if (textView46 == null) {
                break missingId;
            }

            id = R.id.textView47;
            TextView textView47 = ViewBindings.findChildViewById(rootView, id);
            if (textView47 == null) {
                break missingId;
            }

            id = R.id.textView48;
            TextView textView48 = ViewBindings.findChildViewById(rootView, id);
            if (textView48 == null) {
                break missingId;
            }

            id = R.id.textView49;
            TextView textView49 = ViewBindings.findChildViewById(rootView, id);
            if (textView49 == null) {
                break missingId;
            }

            id = R.id.textView50;
            TextView textView50 = ViewBindings.findChildViewById(rootView, id);
            if (textView50 == null) {
                break missingId;
            }

            // Several arguments share a type, so the order must match the constructor's parameter
            // order. Swapping two EditText arguments would still compile but bind the wrong
            // fields. rootView and main are the same object here.
            return new LequipveiculosBinding((ConstraintLayout) rootView, bEquVeiGravar,
                    eEqVeiChassi, eEqVeiCor, eEqVeiMarca, eEqVeiPlaca, eEquVeiAno, eEquVeiDefeitos,
                    eEquVeiKME, eEquVeiKMS, eEquVeiObs, main, tEqVei001, tEqVei002, tEqVei003,
                    tEqVei004, tEqVeiVoltar, textView46, textView47, textView48, textView49,
                    textView50);
        }
        // id still holds the id whose lookup returned null. For example, a missing tEqVeiVoltar
        // gives a name ending in id/tEqVeiVoltar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
