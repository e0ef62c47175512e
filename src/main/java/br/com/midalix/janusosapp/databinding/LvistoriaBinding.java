/*
 * Gives typed access to the three buttons, the text view and the WebView of the lvistoria layout,
 * whose root must be a ConstraintLayout. inflate builds the tree and hands it to bind. bind looks
 * up each child by id and either calls the private constructor or throws, naming the first id it
 * could not find.
 */
package br.com.midalix.janusosapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.midalix.janusosapp.R;

public final class LvistoriaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton bVistGravar;

  @NonNull
  public final AppCompatButton bVistImprimir;

  @NonNull
  public final AppCompatButton bVistSair;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView textView76;

  @NonNull
  public final WebView wVistDados;

  /**
   * Only bind calls this, and only after all five lookups have succeeded, so no field is ever
   * null.
   */
  private LvistoriaBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton bVistGravar,
      @NonNull AppCompatButton bVistImprimir, @NonNull AppCompatButton bVistSair,
      @NonNull ConstraintLayout main, @NonNull TextView textView76, @NonNull WebView wVistDados) {
    this.rootView = rootView;
    this.bVistGravar = bVistGravar;
    this.bVistImprimir = bVistImprimir;
    this.bVistSair = bVistSair;
    this.main = main;
    this.textView76 = textView76;
    this.wVistDados = wVistDados;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvistoriaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvistoriaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root. Attaching, when asked, is done by
    // hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.lvistoria, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvistoriaBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // id is set before each lookup, so a break carries the failing id out of the block to the code
    // that reports it.
    missingId: {
      id = R.id.bVistGravar;
      AppCompatButton bVistGravar = ViewBindings.findChildViewById(rootView, id);
      if (bVistGravar == null) {
        break missingId;
      }

      id = R.id.bVistImprimir;
      AppCompatButton bVistImprimir = ViewBindings.findChildViewById(rootView, id);
      if (bVistImprimir == null) {
        break missingId;
      }

      id = R.id.bVistSair;
      AppCompatButton bVistSair = ViewBindings.findChildViewById(rootView, id);
      if (bVistSair == null) {
        break missingId;
      }

      // main is the root itself. If the root is not a ConstraintLayout, this cast throws
      // ClassCastException before textView76 is checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.textView76;
      TextView textView76 = ViewBindings.findChildViewById(rootView, id);
      if (textView76 == null) {
        break missingId;
      }

      id = R.id.wVistDados;
      WebView wVistDados = ViewBindings.findChildViewById(rootView, id);
      if (wVistDados == null) {
        break missingId;
      }

      return new LvistoriaBinding((ConstraintLayout) rootView, bVistGravar, bVistImprimir,
          bVistSair, main, textView76, wVistDados);
    }
    // getResourceName turns the failing id into a readable name for the message. Because failure
    // ends in an exception, bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
