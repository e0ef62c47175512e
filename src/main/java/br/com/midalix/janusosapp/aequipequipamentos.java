/*
 * Edits a piece of equipment held in the shared pub.selequip. On open, the four text fields are
 * filled from it; on save, it is replaced by a new equipamentos built from those fields and the
 * screen closes. The generic record reuses vehicle fields: serial goes in chassi, location in
 * modelo, description in obs and problems in defeitos.
 */
package br.com.midalix.janusosapp;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class aequipequipamentos extends AppCompatActivity {
    private Button bgravar;
    private TextView tvoltar;
    private EditText eserie, elocal, edescricao, eproblemas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lequipequipamentos);
        tvoltar = findViewById(R.id.tEquipVoltar);
        tvoltar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Voltar closes without touching pub.selequip, so any typed changes are dropped.
                finish();
            }
        });

        eserie = findViewById(R.id.eEquipSerie);
        elocal = findViewById(R.id.eEquipLocal);
        edescricao = findViewById(R.id.editTextTextMultiLine);
        eproblemas = findViewById(R.id.eEquipProblemas);

        bgravar = findViewById(R.id.bEquipGravar);
        bgravar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Gravar();
            }
        });

        // With no selection the fields start empty; otherwise they show the current record.
        if (pub.selequip!=null) {
            eserie.setText(pub.selequip.chassi);
            elocal.setText(pub.selequip.modelo);
            edescricao.setText(pub.selequip.obs);
            eproblemas.setText(pub.selequip.defeitos);
        }
    }

    private void Gravar(){
        // A new object is built rather than editing the old one, so placa, cor, ano and both km
        // fields are reset to blank or zero. Values are trimmed, so " A1 " is saved as "A1".
        pub.selequip = new equipamentos();
        pub.selequip.placa="";
        pub.selequip.kmentrada = 0;
        pub.selequip.kmsaida = 0;
        pub.selequip.cor = "";
        pub.selequip.ano = "";
        pub.selequip.chassi = eserie.getText().toString().trim();
        pub.selequip.modelo = elocal.getText().toString().trim();
        pub.selequip.obs = edescricao.getText().toString().trim();
        pub.selequip.defeitos = eproblemas.getText().toString().trim();
        finish();
    }
}
