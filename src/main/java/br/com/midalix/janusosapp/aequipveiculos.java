/*
 * Edits a vehicle record held in the shared pub.selequip. On open, the nine text fields are filled
 * from it, with both mileages formatted by pub.FormataSQL using "0.0". On save, a new equipamentos
 * is built from the fields and the screen closes. The save listener is attached before the fields
 * are looked up; this works because a click can only arrive after onCreate has assigned them.
 * Voltar closes without touching pub.selequip.
 */
package br.com.midalix.janusosapp;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class aequipveiculos extends AppCompatActivity {
    private TextView tvoltar;
    private EditText eplaca, echassi, emodelo, ecor, eano, ekmentrada, ekmsaida, eobs, edefeitos;
    private Button bgravar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lequipveiculos);
        tvoltar = findViewById(R.id.tEqVeiVoltar);
        tvoltar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        bgravar = findViewById(R.id.bEquVeiGravar);
        bgravar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pub.selequip is replaced before parsing. If a mileage parse throws, finish() is
                // skipped, the screen stays open, and the earlier selection is put back. Text is
                // stored as typed, without trimming.
                equipamentos anterior = pub.selequip;
                try {
                    pub.selequip = new equipamentos();
                    pub.selequip.placa = String.valueOf(eplaca.getText());
                    pub.selequip.chassi = String.valueOf(echassi.getText());
                    pub.selequip.modelo = String.valueOf(emodelo.getText());
                    pub.selequip.cor = String.valueOf(ecor.getText());
                    pub.selequip.ano = String.valueOf(eano.getText());
                    // Double.parseDouble throws on an empty field or a comma decimal. So "1500" or
                    // "1500.5" saves, but "" or "1500,5" goes to the catch; both mileage fields
                    // must hold a number to save.
                    pub.selequip.kmentrada = Double.parseDouble(String.valueOf(ekmentrada.getText()));
                    pub.selequip.kmsaida = Double.parseDouble(String.valueOf(ekmsaida.getText()));
                    pub.selequip.obs = String.valueOf(eobs.getText());
                    pub.selequip.defeitos = String.valueOf(edefeitos.getText());
                    // Only reached after every field has been read, so the activity closes only
                    // with a complete record.
                    finish();
                } catch (Exception ex) {
                    pub.selequip = anterior;
                    Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
                    Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });

        eplaca = findViewById(R.id.eEqVeiPlaca);
        echassi = findViewById(R.id.eEqVeiChassi);
        emodelo = findViewById(R.id.eEqVeiMarca);
        ecor = findViewById(R.id.eEqVeiCor);
        eano = findViewById(R.id.eEquVeiAno);
        ekmentrada = findViewById(R.id.eEquVeiKME);
        ekmsaida = findViewById(R.id.eEquVeiKMS);
        eobs = findViewById(R.id.eEquVeiObs);
        edefeitos = findViewById(R.id.eEquVeiDefeitos);

        // With no selection all fields start empty, including the mileages, which must then be
        // typed before a save can succeed.
        if (pub.selequip!=null) {
            eplaca.setText(pub.selequip.placa);
            echassi.setText(pub.selequip.chassi);
            emodelo.setText(pub.selequip.modelo);
            ecor.setText(pub.selequip.cor);
            eano.setText(pub.selequip.ano);
            ekmentrada.setText(pub.FormataSQL(pub.selequip.kmentrada,"0.0"));
            ekmsaida.setText(pub.FormataSQL(pub.selequip.kmsaida,"0.0"));
            eobs.setText(pub.selequip.obs);
            edefeitos.setText(pub.selequip.defeitos);
        }
    }
}
