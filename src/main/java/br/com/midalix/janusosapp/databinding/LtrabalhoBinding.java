/*
 * Binds the ltrabalho layout: one AppCompatButton, eleven EditTexts, a LinearLayout, a ListView,
 * sixteen TextViews and the ConstraintLayout root, which is also exposed as main. The inflate
 * overloads inflate R.layout.ltrabalho and hand its root to bind. bind performs thirty child
 * lookups in field order and reuses the root for main. It then passes the root plus all thirty-one
 * field values, main being the root again, to the private constructor. If any lookup returns null,
 * construction is skipped and a NullPointerException naming that id is thrown, so every public
 * field of a returned binding is non-null.
 */
package br.com.midalix.janusosapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.midalix.janusosapp.R;

/**
 * The class is final and its constructor private, so the only instances are those bind returns,
 * and each one is fully populated.
 */
@SuppressWarnings("NullableProblems")
public final class LtrabalhoBinding implements ViewBinding {
    /**
     * Returned by getRoot and also stored in main; both names refer to one object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton bTrabGravar;

    /**
     * The five eTrabFin fields and the five eTrabIni fields are separate EditTexts. This class
     * neither reads nor writes their text; it only holds the references.
     */
    @NonNull
    public final EditText eTrabFinAno;

    @NonNull
    public final EditText eTrabFinDia;

    @NonNull
    public final EditText eTrabFinHora;

    @NonNull
    public final EditText eTrabFinMes;

    @NonNull
    public final EditText eTrabFinMinuto;

    @NonNull
    public final EditText eTrabIniAno;

    @NonNull
    public final EditText eTrabIniDia;

    @NonNull
    public final EditText eTrabIniHora;

    @NonNull
    public final EditText eTrabIniMes;

    @NonNull
    public final EditText eTrabIniMinuto;

    @NonNull
    public final EditText eTrabObs;

    /**
     * Declared as LinearLayout, so the view with this id must be a LinearLayout or a subclass;
     * anything else makes bind throw ClassCastException.
     */
    @NonNull
    public final LinearLayout lTrabInfo;

    /**
     * Held as a bare ListView; this binding sets no adapter on it.
     */
    @NonNull
    public final ListView lTrabServs;

    /**
     * Not a separate child: bind produces it by casting rootView.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final TextView tTrabServico;

    @NonNull
    public final TextView tTrabVoltar;

    /**
     * The fourteen textView fields follow the layout ids as they stand; bind looks up each one,
     * and none may be absent.
     */
    @NonNull
    public final TextView textView43;

    @NonNull
    public final TextView textView44;

    @NonNull
    public final TextView textView45;

    @NonNull
    public final TextView textView51;

    @NonNull
    public final TextView textView52;

    @NonNull
    public final TextView textView53;

    @NonNull
    public final TextView textView54;

    @NonNull
    public final TextView textView55;

    @NonNull
    public final TextView textView63;

    @NonNull
    public final TextView textView73;

    @NonNull
    public final TextView textView74;

    @NonNull
    public final TextView textView75;

    @NonNull
    public final TextView textView81;

    @NonNull
    public final TextView textView82;

    /**
     * Takes thirty-two positional arguments, many of the same type, so this parameter order, the
     * assignments below and the call in bind must stay aligned. A swap between two EditTexts or
     * two TextViews compiles and silently crosses the fields.
     */
    private LtrabalhoBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton bTrabGravar,
            @NonNull EditText eTrabFinAno, @NonNull EditText eTrabFinDia, @NonNull EditText eTrabFinHora,
            @NonNull EditText eTrabFinMes, @NonNull EditText eTrabFinMinuto, @NonNull EditText eTrabIniAno,
            @NonNull EditText eTrabIniDia, @NonNull EditText eTrabIniHora, @NonNull EditText eTrabIniMes,
            @NonNull EditText eTrabIniMinuto, @NonNull EditText eTrabObs, @NonNull LinearLayout lTrabInfo,
            @NonNull ListView lTrabServs, @NonNull ConstraintLayout main, @NonNull TextView tTrabServico,
            @NonNull TextView tTrabVoltar, @NonNull TextView textView43, @NonNull TextView textView44,
            @NonNull TextView textView45, @NonNull TextView textView51, @NonNull TextView textView52,
            @NonNull TextView textView53, @NonNull TextView textView54, @NonNull TextView textView55,
            @NonNull TextView textView63, @NonNull TextView textView73, @NonNull TextView textView74,
            @NonNull TextView textView75, @NonNull TextView textView81, @NonNull TextView textView82) {
        this.rootView = rootView;
        this.bTrabGravar = bTrabGravar;
        this.eTrabFinAno = eTrabFinAno;
        this.eTrabFinDia = eTrabFinDia;
        this.eTrabFinHora = eTrabFinHora;
        this.eTrabFinMes = eTrabFinMes;
        this.eTrabFinMinuto = eTrabFinMinuto;
        this.eTrabIniAno = eTrabIniAno;
        this.eTrabIniDia = eTrabIniDia;
        this.eTrabIniHora = eTrabIniHora;
        this.eTrabIniMes = eTrabIniMes;
        this.eTrabIniMinuto = eTrabIniMinuto;
        this.eTrabObs = eTrabObs;
        this.lTrabInfo = lTrabInfo;
        this.lTrabServs = lTrabServs;
        this.main = main;
        this.tTrabServico = tTrabServico;
        this.tTrabVoltar = tTrabVoltar;
        this.textView43 = textView43;
        this.textView44 = textView44;
        this.textView45 = textView45;
        this.textView51 = textView51;
        this.textView52 = textView52;
        this.textView53 = textView53;
        this.textView54 = textView54;
        this.textView55 = textView55;
        this.textView63 = textView63;
        this.textView73 = textView73;
        this.textView74 = textView74;
        this.textView75 = textView75;
        this.textView81 = textView81;
        this.textView82 = textView82;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Satisfies ViewBinding, so generic code can reach the view tree without knowing this
        // class.
        return rootView;
    }

    @NonNull
    public static LtrabalhoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, so the root stays detached and the layout params on the XML
        // root are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LtrabalhoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false keeps root as the layout's own root. With true, the
        // inflater would return parent instead, and bind would search the wrong tree.
        View root = inflater.inflate(R.layout.ltrabalho, parent, false);
        // A true attachToParent needs a non-null parent, or this throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws after an attaching inflate, the root is already in parent, because
        // attaching happens before the lookups.
        return bind(root);
    }

    @NonNull
    public static LtrabalhoBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so after a break it names the view
        // that was missing.
        int id;
        missingId: {
            id = R.id.bTrabGravar;
            // Each typed assignment carries an implicit cast, so a view with this id but a
            // different class throws ClassCastException here rather than taking the null break.
            AppCompatButton bTrabGravar = ViewBindings.findChildViewById(rootView, id);
            if (bTrabGravar == null) {
                break missingId;
            }

            id = R.id.eTrabFinAno;
            EditText eTrabFinAno = ViewBindings.findChildViewById(rootView, id);
            if (eTrabFinAno == null) {
                break missingId;
            }

            id = R.id.eTrabFinDia;
            EditText eTrabFinDia = ViewBindings.findChildViewById(rootView, id);
            if (eTrabFinDia == null) {
                break missingId;
            }

            id = R.id.eTrabFinHora;
            EditText eTrabFinHora = ViewBindings.findChildViewById(rootView, id);
            if (eTrabFinHora == null) {
                break missingId;
            }

            id = R.id.eTrabFinMes;
            EditText eTrabFinMes = ViewBindings.findChildViewById(rootView, id);
            if (eTrabFinMes == null) {
                break missingId;
            }

            id = R.id.eTrabFinMinuto;
            EditText eTrabFinMinuto = ViewBindings.findChildViewById(rootView, id);
            if (eTrabFinMinuto == null) {
                break missingId;
            }

            // The eTrabIni lookups come after all the eTrabFin ones; if eTrabFinAno and
            // eTrabIniAno are both absent, the exception names eTrabFinAno.
            id = R.id.eTrabIniAno;
            EditText eTrabIniAno = ViewBindings.findChildViewById(rootView, id);
            if (eTrabIniAno == null) {
                break missingId;
            }

            id = R.id.eTrabIniDia;
            EditText eTrabIniDia = ViewBindings.findChildViewById(rootView, id);
            if (eTrabIniDia == null) {
                break missingId;
            }

            id = R.id.eTrabIniHora;
            EditText eTrabIniHora = ViewBindings.findChildViewById(rootView, id);
            if (eTrabIniHora == null) {
                break missingId;
            }

            id = R.id.eTrabIniMes;
            EditText eTrabIniMes = ViewBindings.findChildViewById(rootView, id);
            if (eTrabIniMes == null) {
                break missingId;
            }

            id = R.id.eTrabIniMinuto;
            EditText eTrabIniMinuto = ViewBindings.findChildViewById(rootView, id);
            if (eTrabIniMinuto == null) {
                break missingId;
            }

            id = R.id.eTrabObs;
            EditText eTrabObs = ViewBindings.findChildViewById(rootView, id);
            if (eTrabObs == null) {
                break missingId;
            }

            // lTrabInfo and lTrabServs are checked before main is derived, so a missing one aborts
            // before the root cast runs.
            id = R.id.lTrabInfo;
            LinearLayout lTrabInfo = ViewBindings.findChildViewById(rootView, id);
            if (lTrabInfo == null) {
                break missingId;
            }

            id = R.id.lTrabServs;
            ListView lTrabServs = ViewBindings.findChildViewById(rootView, id);
            if (lTrabServs == null) {
                break missingId;
            }

            // main reuses the root instead of a lookup; a root of another class throws
            // ClassCastException here, after fourteen lookups have already passed.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.tTrabServico;
            TextView tTrabServico = ViewBindings.findChildViewById(rootView, id);
            if (tTrabServico == null) {
                break missingId;
            }

            id = R.id.tTrabVoltar;
            TextView tTrabVoltar = ViewBindings.findChildViewById(rootView, id);
            if (tTrabVoltar == null) {
                break missingId;
            }

            // The textView lookups run from 43 up to 82 in the same order as the fields.
            id = R.id.textView43;
            TextView textView43 = ViewBindings.findChildViewById(rootView, id);
            if (textView43 == null) {
                break missingId;
            }

            id = R.id.textView44;
            TextView textView44 = ViewBindings.findChildViewById(rootView, id);
            if (textView44 == null) {
                break missingId;
            }

            id = R.id.textView45;
            TextView textView45 = ViewBindings.findChildViewById(rootView, id);
            if (textView45 == null) {
                break missingId;
            }

            id = R.id.textView51;
            TextView textView51 = ViewBindings.findChildViewById(rootView, id);
            if (textView51 == null) {
                break missingId;
            }

            id = R.id.textView52;
            TextView textView52 = ViewBindings.findChildViewById(rootView, id);
            if (textView52 == null) {
                break missingId;
            }

            id = R.id.textView53;
            TextView textView53 = ViewBindings.findChildViewById(rootView, id);
            if (textView53 == null) {
                break missingId;
            }

            id = R.id.textView54;
            TextView textView54 = ViewBindings.findChildViewById(rootView, id);
            if (textView54 == null) {
                    break missingId;
                }

            id = R.id.textView55;
            TextView textView55 = ViewBindings.findChildViewById(rootView, id);
            if (textView55 == null) {
                    break missingId;
                }

            id = R.id.textView63;
            TextView textView63 = ViewBindings.findChildViewById(rootView, id);
            if (textView63 == null) {
                    break missingId;
                }

            id = R.id.textView73;
            TextView textView73 = ViewBindings.findChildViewById(rootView, id);
            if (textView73 == null) {
                    break missingId;
                }

            id = R.id.textView74;
            TextView textView74 = ViewBindings.findChildViewById(rootView, id);
            if (textView74 == null) {
                    break missingId;
                }

            id = R.id.textView75;
            TextView textView75 = ViewBindings.findChildViewById(rootView, id);
            if (textView75 == null) {
                    break missingId;
                }

            id = R.id.textView81;
            TextView textView81 = ViewBindings.findChildViewById(rootView, id);
            if (textView81 == null) {
                    break missingId;
                }

            // This is the last of the thirty lookups, so reaching the return below means all of
            // them found a view.
            id = R.id.textView82;
            TextView textView82 = ViewBindings.findChildViewById(rootView, id);
            if (textView82 == null) {
                    break missingId;
                }

            // The argument list mirrors the constructor: the cast root comes first, and main sits
            // after lTrabServs and before tTrabServico, matching the parameter order.
            return new LtrabalhoBinding((ConstraintLayout) rootView, bTrabGravar, eTrabFinAno, eTrabFinDia, eTrabFinHora, eTrabFinMes, eTrabFinMinuto, eTrabIniAno, eTrabIniDia, eTrabIniHora, eTrabIniMes, eTrabIniMinuto, eTrabObs, lTrabInfo, lTrabServs, main, tTrabServico, tTrabVoltar, textView43, textView44, textView45, textView51, textView52, textView53, textView54, textView55, textView63, textView73, textView74, textView75, textView81, textView82);
        }
        // Only reached through a break, so id is always a real resource id from R.id. The message
        // then reads like "Missing required view with ID:
        // br.com.midalix.janusosapp:id/textView82".
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as this NullPointerException, so a caller gets either a complete
        // binding or an exception, never a partial one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
