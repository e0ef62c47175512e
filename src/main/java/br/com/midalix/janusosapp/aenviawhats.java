/*
 * Sends the service-order PDF held as text in pub.pdfb64 to a phone number through pub.EnviarPDF.
 * The message names the order pub.selos and the issuer pub.razao. The screen closes at creation if
 * no PDF text is present.
 */
package br.com.midalix.janusosapp;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.regex.Pattern;

public class aenviawhats extends AppCompatActivity {
    private TextView tvoltar;
    private EditText efone;
    private Button benviar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.laenviawhats);
        tvoltar = findViewById(R.id.textView27);
        tvoltar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {finish();}
        });
        efone=findViewById(R.id.editEnviaNumero);
        benviar=findViewById(R.id.buttonEnviarWA);
        benviar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String fone,mensagem;boolean enviado;

                try {
                    fone=String.valueOf(efone.getText()).trim();
                    // Any length other than 10 drops the third character. For example,
                    // "11987654321" becomes "1187654321", and 55 is then prefixed. Input shorter
                    // than three characters makes substring throw, which the catch shows as a
                    // toast.
                    if (fone.length()!=10) fone=fone.substring(0,2)+fone.substring(3);
                    fone="55"+fone;
                    // replaceAll takes a regular expression, so "+" must be quoted. The
                    // replacement is stored back into pub.pdfb64, so the shared text stays changed
                    // after sending.
                    pub.pdfb64=pub.pdfb64.replaceAll(Pattern.quote("+"),"*");
                    mensagem="OS no. "+String.valueOf(pub.selos)+", emitida por "+pub.razao+";";
                    enviado=pub.EnviarPDF(fone,pub.seluid,mensagem,pub.pdfb64,pub.cnpj);
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(),e.getMessage(),Toast.LENGTH_LONG).show();
                    return;
                }
                // pub.EnviarPDF reports failure by returning false, so the reason is read from
                // pub.merro and the screen stays open for another try.
                try {
                    if (!enviado){
                        Toast.makeText(getApplicationContext(),pub.merro,Toast.LENGTH_LONG).show();
                        return;
                    }
                    finish();
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(),e.getMessage(),Toast.LENGTH_LONG).show();
                }
            }
        });

        // This check runs after the listeners are set. With no PDF text, the screen closes before
        // the user can send anything.
        if (pub.pdfb64.trim().isEmpty()) finish();
    }
}
