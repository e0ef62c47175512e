/*
 * Looks up the server address for a CNPJ in the apps_enderecos table and saves it as the app's
 * database host. The two buttons run the same steps and differ only in the column read, local or
 * remoto. A found address is written to pub.cfgs.bancodados, persisted with pub.GravarConfigs and
 * used to build pub.servidor, after which the screen closes.
 */
package br.com.midalix.janusosapp;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class AServidor extends AppCompatActivity {
    private EditText ecnpj;
    private Sql consulta;
    private String q = "";
    private Button blocal;
    private Button bremoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.lservidor);
        ecnpj = findViewById(R.id.eServCNPJ);
        blocal = findViewById(R.id.button);
        blocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty CNPJ stops here with a message, and nothing is queried.
                if (ecnpj.getText().toString().isEmpty()) {
                    pub.Aviso(AServidor.this, "CNPJ não informado");
                    return;
                }
                pub.servidor = "https://admin.provedor.example";
                // aspas simples escapadas para o valor digitado não alterar a consulta
                q = "SELECT local as servidor FROM apps_enderecos WHERE cnpj = '" + ecnpj.getText().toString().replace("'", "''") + "';";
                consulta = new Sql(q);
                pub.servidor = "http://" + pub.cfgs.bancodados;
                if (consulta.OK()) {
                    // With no matching row the saved host stays as it was, and the screen still
                    // closes.
                    if(!consulta.Vazio()) {
                        pub.cfgs.bancodados = consulta.Texto("servidor");
                        // If saving fails, the toast shows pub.merro and the screen stays open,
                        // while cfgs.bancodados in memory already holds the new address and
                        // pub.servidor still holds the previous one.
                        if (!pub.GravarConfigs(getApplicationContext())) {
                            Toast.makeText(getApplicationContext(), "CFG: " + pub.merro, Toast.LENGTH_LONG).show();
                            return;
                        }
                        pub.servidor = "http://" + consulta.Texto("servidor");
                    }
                    consulta.Dispose();
                    consulta = null;
                    finish();
                    return;
                }
                // A failed query leaves the screen open and shows the text from Sql.Erro.
                pub.Aviso(AServidor.this, consulta.Erro());
            }
        });
        bremoto = findViewById(R.id.button9);
        bremoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ecnpj.getText().toString().isEmpty()) {
                    pub.Aviso(AServidor.this, "CNPJ não informado");
                    return;
                }
                pub.servidor = "https://admin.provedor.example";
                // aspas simples escapadas para o valor digitado não alterar a consulta
                q = "SELECT remoto as servidor FROM apps_enderecos WHERE cnpj = '" + ecnpj.getText().toString().replace("'", "''") + "';";
                consulta = new Sql(q);
                pub.servidor = "http://" + pub.cfgs.bancodados;
                if (consulta.OK()) {
                    if(!consulta.Vazio()) {
                        pub.cfgs.bancodados = consulta.Texto("servidor");
                        if (!pub.GravarConfigs(getApplicationContext())) {
                            Toast.makeText(getApplicationContext(), "CFG: " + pub.merro, Toast.LENGTH_LONG).show();
                            return;
                        }
                        pub.servidor = "http://" + consulta.Texto("servidor");
                    }
                    consulta.Dispose();
                    consulta = null;
                    finish();
                    return;
                }
                pub.Aviso(AServidor.this, consulta.Erro());
            }
        });
    }
}
