/*
 * Edits one visit row in the clos_visita table for the OS held in pub.selos. Tapping the date
 * field opens apegadata. On return, the chosen pub.seldata is written into the field, and LerData
 * looks up a row for that OS and day; when one exists it fills the form and switches to update
 * mode. The save button runs Gravar, which builds an INSERT or an UPDATE from the form according
 * to modo, runs it through pub.LiteExec and closes the screen on success. modo and idVisita match
 * the current date only after LerData has run for it.
 */
package br.com.midalix.janusosapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Date;

public class avisita extends AppCompatActivity {

    /**
     * Date field in dd/MM/yyyy form, filled from the picker result in onActivityResult; its text
     * is parsed back in both LerData and Gravar.
     */
    private EditText edata;
    private EditText esfirma;
    private EditText eccliente;
    private EditText eitrabalho;
    private EditText eftrabalho;
    private EditText escliente;
    private EditText ecfirma;
    private EditText ekmini;
    private EditText ekmfim;
    private EditText eobs;
    private Button bgravar;
    private String modo = "I";
    /**
     * Id of the row loaded by LerData, used in the UPDATE's WHERE clause; it is 0 while in insert
     * mode.
     */
    private long idVisita = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lvisita);
        edata = findViewById(R.id.eVisData);
        // Request code 1 links the picker's result to the single branch handled in
        // onActivityResult.
        edata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent f = new Intent(getApplicationContext(), apegadata.class);
                startActivityForResult(f, 1);
            }
        });
        esfirma = findViewById(R.id.eVisSFirma);
        eccliente = findViewById(R.id.eVisCCliente);
        eitrabalho = findViewById(R.id.eVisITrabalho);
        eftrabalho = findViewById(R.id.eVisFTrabalho);
        escliente = findViewById(R.id.eVisSCliente);
        ecfirma = findViewById(R.id.eVisCFirma);
        ekmini = findViewById(R.id.eVisKMIni);
        ekmfim = findViewById(R.id.eVisKMFim);
        eobs = findViewById(R.id.eVisObs);
        bgravar = findViewById(R.id.bVisGravar);
        bgravar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Gravar();
            }
        });
    }

    /**
     * Only request 1 is handled. The date is read from pub.seldata, not from the returned Intent
     * or resultCode, so a null pub.seldata leaves both the field and the form as they were.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (pub.seldata != null) {
                edata.setText(pub.FormataData(pub.seldata, "dd/MM/yyyy"));
                // Reloads the form so that modo and idVisita match the newly chosen date.
                LerData();
            }
        }
    }

    /**
     * Looks up the row for pub.selos and the date in edata; the dd/MM/yyyy text is parsed and sent
     * to the query in yyyy-MM-dd form.
     */
    private void LerData() {
        try {
            // Starts from insert mode, so a date without a row, a failed query or an exception all
            // leave Gravar inserting. The fields are never cleared here, so they keep any text
            // already typed or loaded.
            modo = "I";
            idVisita = 0;
            if (!edata.getText().toString().isEmpty()) {
                Date vdata = pub.TextoData(edata.getText().toString(), "dd/MM/yyyy");
                String comando = "SELECT * FROM clos_visita WHERE ((OS = " + String.valueOf(pub.selos) + ") AND (Data = '" + pub.FormataData(vdata, "yyyy-MM-dd") + "'));";
                SqlL qconsulta = new SqlL(comando, this);
                if (!qconsulta.OK()) {
                    pub.Aviso(this, qconsulta.Erro());
                    return;
                } else {
                    if (!qconsulta.Vazio()) {
                        idVisita = qconsulta.Longo("Id");
                        esfirma.setText(qconsulta.Texto("SaidaFirma"));
                        eccliente.setText(qconsulta.Texto("ChegadaCliente"));
                        eitrabalho.setText(qconsulta.Texto("InicioTrabalho"));
                        eftrabalho.setText(qconsulta.Texto("FinalTrabalho"));
                        escliente.setText(qconsulta.Texto("SaidaCliente"));
                        ecfirma.setText(qconsulta.Texto("ChegadaFirma"));
                        ekmini.setText(pub.Formata(qconsulta.Duplo("KmInicial"), "0.0"));
                        ekmfim.setText(pub.Formata(qconsulta.Duplo("KmFinal"), "0.0"));
                        eobs.setText(qconsulta.Texto("Obs"));
                        // Set last, after every field has been filled, so an exception while
                        // filling keeps insert mode.
                        modo = "A";
                    }
                }
            }
        } catch (Exception e) {
            pub.Aviso(this, e.getMessage());
        }
    }

    /**
     * Saves the form as a visit row. If the command fails, it shows pub.merro and stays open with
     * the typed values kept.
     */
    private void Gravar() {
        try {
            Date vdata = pub.TextoData(edata.getText().toString(), "dd/MM/yyyy");
            // The INSERT takes its Id as one more than the greatest Id read as an integer: with 41
            // as the top Id, the new row gets 42. Tecnico comes from pub.selfunc, Faturada starts
            // at 0, and the km fields follow the same empty and comma rules as the update.
            String comando;
            // Aspas simples são duplicadas para não quebrar o comando SQL
            if (modo.equals("I")) {
                //Id, OS, Data, Tecnico, SaidaFirma, ChegadaCliente, InicioTrabalho, FinalTrabalho, SaidaCliente, ChegadaFirma, KmInicial, KmFinal, Obs, Faturada
                comando = "INSERT INTO clos_visita (Id, OS, Data, Tecnico, SaidaFirma, ChegadaCliente, InicioTrabalho, FinalTrabalho, SaidaCliente, ChegadaFirma, KmInicial, KmFinal, Obs, Faturada) VALUES (" + String.valueOf(new bd(this).intConsulta("SELECT CAST(Id AS INTEGER) FROM clos_visita ORDER BY CAST(Id AS INTEGER) DESC LIMIT 1;") + 1) + ", " + String.valueOf(pub.selos) + ", '" +
                        pub.FormataData(vdata, "yyyy-MM-dd") + "', " +
                        String.valueOf(pub.selfunc) + ", '" +
                        esfirma.getText().toString().replace("'", "''") + "', '" +
                        eccliente.getText().toString().replace("'", "''") + "', '" +
                        eitrabalho.getText().toString().replace("'", "''") + "', '" +
                        eftrabalho.getText().toString().replace("'", "''") + "', '" +
                        escliente.getText().toString().replace("'", "''") + "', '" +
                        ecfirma.getText().toString().replace("'", "''") + "', " +
                        (ekmini.length()==0 ? "0" : String.valueOf(ekmini.getText()).replace(",", ".")) + ", " +
                        (ekmfim.length()==0 ? "0" : String.valueOf(ekmfim.getText()).replace(",", ".")) + ", '" +
                        eobs.getText().toString().replace("'", "''") + "', 0);";
            } else {
                // The update changes only the times, km and Obs of the row loaded by LerData. Km
                // text has its comma turned into a dot, so 12,5 is written as 12.5, because these
                // values go into the command without quotes; an empty km is written as 0.
                comando = "UPDATE clos_visita SET " +
                        "SaidaFirma = '" + esfirma.getText().toString().replace("'", "''") + "', " +
                        "ChegadaCliente = '" + eccliente.getText().toString().replace("'", "''") + "', " +
                        "InicioTrabalho = '" + eitrabalho.getText().toString().replace("'", "''") + "', " +
                        "FinalTrabalho = '" + eftrabalho.getText().toString().replace("'", "''") + "', " +
                        "SaidaCliente = '" + escliente.getText().toString().replace("'", "''") + "', " +
                        "ChegadaFirma = '" + ecfirma.getText().toString().replace("'", "''") + "', " +
                        "KmInicial = " + (ekmini.length()==0 ? "0" : String.valueOf(ekmini.getText()).replace(",", ".")) + ", " +
                        "KmFinal = " + (ekmfim.length()==0 ? "0" : String.valueOf(ekmfim.getText()).replace(",", ".")) + ", " +
                        "Obs = '" + eobs.getText().toString().replace("'", "''") + "' " +
                        "WHERE (Id = " + String.valueOf(idVisita) + ");";
            }
            if (!pub.LiteExec(this, comando)) {
                pub.Aviso(this, pub.merro);
                return;
            } else {
                // The screen closes only after the command reports success.
                finish();
            }
        } catch (Exception e) {
            pub.Aviso(this, e.getMessage());
        }
    }

}
