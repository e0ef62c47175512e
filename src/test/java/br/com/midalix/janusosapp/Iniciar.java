/*
 * Starts the app the way the launcher does and records what it shows. The launch intent from the
 * package manager names the activity class, and Robolectric takes that class through setup to
 * visible. The decor view is drawn into a bitmap saved as PNG, then a recursive walk prints the
 * texts of the shown views. Native graphics mode makes the drawing produce real pixels.
 */
package br.com.midalix.janusosapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's part of starting the app (README): launches the manifest's launcher activity as Android
 * would, leaves target/tela.png and prints the screen's visible texts. Not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Iniciar {

    @Test
    @SuppressWarnings("unchecked")
    public void iniciar() throws Exception {
        Intent lancar = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> classe = (Class<? extends Activity>) Class.forName(lancar.getComponent().getClassName());
        // visible() attaches the window so it gets laid out. Before that the decor view can have
        // zero size, which Bitmap.createBitmap rejects with IllegalArgumentException.
        Activity tela = Robolectric.buildActivity(classe, lancar).setup().visible().get();
        View raiz = tela.getWindow().getDecorView();
        Bitmap imagem = Bitmap.createBitmap(raiz.getWidth(), raiz.getHeight(), Bitmap.Config.ARGB_8888);
        raiz.draw(new Canvas(imagem));
        // The path is relative, so target must already exist under the working directory or the
        // stream throws.
        try (FileOutputStream png = new FileOutputStream("target/tela.png")) {
            imagem.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("Tela: " + classe.getSimpleName() + " (target/tela.png)");
        imprimir(raiz);
    }

    private static void imprimir(View v) {
        // isShown is false when this view or any ancestor is not visible, so a hidden branch is
        // skipped together with all of its children.
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                imprimir(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
