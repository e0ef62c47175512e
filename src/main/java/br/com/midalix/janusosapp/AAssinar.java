/*
 * Collects a handwritten signature in landscape and returns it through pub.assinatura, which is
 * cleared on open so a caller sees an empty string unless a signature was saved; an empty Base64
 * result shows pub.merro and keeps the screen open.
 */
package br.com.midalix.janusosapp;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.github.gcacace.signaturepad.views.SignaturePad;

public class AAssinar extends AppCompatActivity {
    private SignaturePad assinatura;
    private Button bgravar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.lassinar);
        pub.assinatura = "";
        bgravar = findViewById(R.id.bAssGravar);
        bgravar.setOnClickListener(v -> {
            var sassinatura = pub.BitmapToBase64(assinatura.getSignatureBitmap());
            if (sassinatura.isEmpty()) {
                pub.Aviso(this, pub.merro);
                return;
            }
            // Line breaks are stripped so the stored Base64 is one line.
            pub.assinatura = sassinatura.replaceAll("\n", "");
            assinatura.clear();
            finish();
        });
        assinatura = findViewById(R.id.assinatura);
    }
}
