/*
 * Password gate: the entered text is uppercased, hashed with pub.toMD5, and the uppercased hash is
 * compared with pub.selfuncsenha. A match sets pub.senhaok to true and closes the screen, and the
 * caller reads that flag once this screen finishes.
 */
package br.com.midalix.janusosapp;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

public class ASenha extends AppCompatActivity {
    private int contador = 0;
    private EditText esenha;
    private Button bsenha;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.lsenha);
        pub.senhaok = false;
        contador = 0;
        esenha = findViewById(R.id.tFunSenha);
        bsenha = findViewById(R.id.bFunSenha);
        bsenha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pub.toMD5(esenha.getText().toString().toUpperCase()).toUpperCase().equals(pub.selfuncsenha)) {
                    pub.senhaok = true;
                    finish();
                } else {
                    contador++;
                    // The third wrong attempt closes the screen with senhaok false, while earlier
                    // misses only clear the field; contador restarts at zero on each onCreate.
                    if (contador >= 3) {
                        pub.senhaok = false;
                        finish();
                    } else {
                        esenha.setText("");
                    }
                }
            }
        });
    }
}
