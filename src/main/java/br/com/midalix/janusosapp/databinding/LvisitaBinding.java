/*
 * Gives typed access to the views of the lvisita layout so callers need no lookups of their own.
 * Either inflate overload builds the tree from R.layout.lvisita and passes its root to bind. bind
 * finds every required child by id in a fixed order and then calls the private constructor. A
 * binding is only built when all twenty-two looked-up children exist; otherwise bind throws and
 * names the first missing one. The root must be a ConstraintLayout, and it is reachable through
 * both getRoot and the main field.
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

public final class LvisitaBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind fills it with the very view it was given, so
   * it is the same object as main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton bVisGravar;

  @NonNull
  public final EditText eVisCCliente;

  @NonNull
  public final EditText eVisCFirma;

  @NonNull
  public final EditText eVisData;

  @NonNull
  public final EditText eVisFTrabalho;

  @NonNull
  public final EditText eVisITrabalho;

  @NonNull
  public final EditText eVisKMFim;

  @NonNull
  public final EditText eVisKMIni;

  @NonNull
  public final EditText eVisObs;

  @NonNull
  public final EditText eVisSCliente;

  @NonNull
  public final EditText eVisSFirma;

  /**
   * Not looked up by id: bind casts the root itself to fill this field, so it always equals
   * rootView.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tVisObs;

  @NonNull
  public final TextView textView58;

  @NonNull
  public final TextView textView59;

  @NonNull
  public final TextView textView60;

  @NonNull
  public final TextView textView61;

  @NonNull
  public final TextView textView62;

  @NonNull
  public final TextView textView64;

  @NonNull
  public final TextView textView65;

  @NonNull
  public final TextView textView66;

  @NonNull
  public final TextView textView68;

  @NonNull
  public final TextView textView70;

  private LvisitaBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton bVisGravar,
      @NonNull EditText eVisCCliente, @NonNull EditText eVisCFirma, @NonNull EditText eVisData,
      @NonNull EditText eVisFTrabalho, @NonNull EditText eVisITrabalho,
      @NonNull EditText eVisKMFim, @NonNull EditText eVisKMIni, @NonNull EditText eVisObs,
      @NonNull EditText eVisSCliente, @NonNull EditText eVisSFirma,
      @NonNull ConstraintLayout main, @NonNull TextView tVisObs, @NonNull TextView textView58,
      @NonNull TextView textView59, @NonNull TextView textView60, @NonNull TextView textView61,
      @NonNull TextView textView62, @NonNull TextView textView64, @NonNull TextView textView65,
      @NonNull TextView textView66, @NonNull TextView textView68, @NonNull TextView textView70) {
    this.rootView = rootView;
    this.bVisGravar = bVisGravar;
    this.eVisCCliente = eVisCCliente;
    this.eVisCFirma = eVisCFirma;
    this.eVisData = eVisData;
    this.eVisFTrabalho = eVisFTrabalho;
    this.eVisITrabalho = eVisITrabalho;
    this.eVisKMFim = eVisKMFim;
    this.eVisKMIni = eVisKMIni;
    this.eVisObs = eVisObs;
    this.eVisSCliente = eVisSCliente;
    this.eVisSFirma = eVisSFirma;
    this.main = main;
    this.tVisObs = tVisObs;
    this.textView58 = textView58;
    this.textView59 = textView59;
    this.textView60 = textView60;
    this.textView61 = textView61;
    this.textView62 = textView62;
    this.textView64 = textView64;
    this.textView65 = textView65;
    this.textView66 = textView66;
    this.textView68 = textView68;
    this.textView70 = textView70;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvisitaBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with no parent, the layout parameters of the XML root are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvisitaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root rather than the parent,
    // which is what bind expects; the parent, if given, is still used to create matching
    // LayoutParams.
    View root = inflater.inflate(R.layout.lvisita, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    // Binding happens after the add, so if a view is missing the exception is thrown with the tree
    // already attached to parent.
    return bind(root);
  }

  @NonNull
  public static LvisitaBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The label and the String declared after the block share a name without conflict, because
    // Java keeps labels in their own namespace.
    missingId: {
      // Setting id before each lookup is what leaves the failing id behind after a break; lookups
      // run in this order, so if both eVisData and textView70 were absent only eVisData would be
      // reported.
      id = R.id.bVisGravar;
      AppCompatButton bVisGravar = ViewBindings.findChildViewById(rootView, id);
      if (bVisGravar == null) {
        break missingId;
      }

      id = R.id.eVisCCliente;
      EditText eVisCCliente = ViewBindings.findChildViewById(rootView, id);
      if (eVisCCliente == null) {
        break missingId;
      }

      id = R.id.eVisCFirma;
      EditText eVisCFirma = ViewBindings.findChildViewById(rootView, id);
      if (eVisCFirma == null) {
        break missingId;
      }

      id = R.id.eVisData;
      EditText eVisData = ViewBindings.findChildViewById(rootView, id);
      if (eVisData == null) {
        break missingId;
      }

      id = R.id.eVisFTrabalho;
      EditText eVisFTrabalho = ViewBindings.findChildViewById(rootView, id);
      if (eVisFTrabalho == null) {
        break missingId;
      }

      id = R.id.eVisITrabalho;
      EditText eVisITrabalho = ViewBindings.findChildViewById(rootView, id);
      if (eVisITrabalho == null) {
        break missingId;
      }

      id = R.id.eVisKMFim;
      EditText eVisKMFim = ViewBindings.findChildViewById(rootView, id);
      if (eVisKMFim == null) {
        break missingId;
      }

      id = R.id.eVisKMIni;
      EditText eVisKMIni = ViewBindings.findChildViewById(rootView, id);
      if (eVisKMIni == null) {
        break missingId;
      }

      id = R.id.eVisObs;
      EditText eVisObs = ViewBindings.findChildViewById(rootView, id);
      if (eVisObs == null) {
        break missingId;
      }

      id = R.id.eVisSCliente;
      EditText eVisSCliente = ViewBindings.findChildViewById(rootView, id);
      if (eVisSCliente == null) {
        break missingId;
      }

      id = R.id.eVisSFirma;
      EditText eVisSFirma = ViewBindings.findChildViewById(rootView, id);
      if (eVisSFirma == null) {
        break missingId;
      }

      // A cast rather than a lookup, so it cannot break out of the block; a root of another type
      // fails here with a ClassCastException instead of the missing-view error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tVisObs;
      TextView tVisObs = ViewBindings.findChildViewById(rootView, id);
      if (tVisObs == null) {
        break missingId;
      }

      id = R.id.textView58;
      TextView textView58 = ViewBindings.findChildViewById(rootView, id);
      if (textView58 == null) {
        break missingId;
      }

      id = R.id.textView59;
      TextView textView59 = ViewBindings.findChildViewById(rootView, id);
      if (textView59 == null) {
        break missingId;
      }

      id = R.id.textView60;
      TextView textView60 = ViewBindings.findChildViewById(rootView, id);
      if (textView60 == null) {
        break missingId;
      }

      id = R.id.textView61;
      TextView textView61 = ViewBindings.findChildViewById(rootView, id);
      if (textView61 == null) {
        break missingId;
      }

      id = R.id.textView62;
      TextView textView62 = ViewBindings.findChildViewById(rootView, id);
      if (textView62 == null) {
        break missingId;
      }

      id = R.id.textView64;
      TextView textView64 = ViewBindings.findChildViewById(rootView, id);
      if (textView64 == null) {
        break missingId;
      }

      id = R.id.textView65;
      TextView textView65 = ViewBindings.findChildViewById(rootView, id);
      if (textView65 == null) {
        break missingId;
      }

      id = R.id.textView66;
      TextView textView66 = ViewBindings.findChildViewById(rootView, id);
      if (textView66 == null) {
        break missingId;
      }

      id = R.id.textView68;
      TextView textView68 = ViewBindings.findChildViewById(rootView, id);
      if (textView68 == null) {
        break missingId;
      }

      id = R.id.textView70;
      TextView textView70 = ViewBindings.findChildViewById(rootView, id);
      if (textView70 == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument passed here is non-null.
      return new LvisitaBinding((ConstraintLayout) rootView, bVisGravar, eVisCCliente, eVisCFirma,
          eVisData, eVisFTrabalho, eVisITrabalho, eVisKMFim, eVisKMIni, eVisObs, eVisSCliente,
          eVisSFirma, main, tVisObs, textView58, textView59, textView60, textView61, textView62,
          textView64, textView65, textView66, textView68, textView70);
    }
    // Turns the numeric id into its resource name for the message, e.g. a missing eVisData is
    // reported as br.com.midalix.janusosapp:id/eVisData rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as an unchecked exception, so bind never returns null and callers need no
    // null check on its result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
