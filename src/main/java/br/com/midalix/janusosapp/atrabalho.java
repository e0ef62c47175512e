/*
 * Records work time against a service of the current order. Tapping an entry of pub.lservicos
 * opens a form whose start and end are prefilled with the current time. Saving inserts one row
 * into the local clos_trabalho table, tied to order pub.selos and employee pub.selfunc. The form
 * panel is hidden at start and again after a successful save, while oite carries the chosen
 * service from the tap to the save.
 */
package br.com.midalix.janusosapp;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Date;

@SuppressWarnings("Convert2Lambda")
public class atrabalho extends AppCompatActivity {
	
	private LinearLayout ltrabalho;
	private EditText einidia;
	private EditText einimes;
	private EditText einiano;
	private EditText einihora;
	private EditText einimin;
	private EditText efindia;
	private EditText efinmes;
	private EditText efinano;
	private EditText efinhora;
	private EditText efinmin;
	private EditText eobs;
	private Button bgravar;
	private TextView tvoltar;
	private TextView tservico;
	private ListView lista;
	/**
	 * Set by a list tap and cleared after a successful save; the save handler reads its id for the
	 * Servico column.
	 */
	private itens oite;
	
	private String query = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ltrabalho);
		ltrabalho = findViewById(R.id.lTrabInfo);
		ltrabalho.setVisibility(View.INVISIBLE);
		tvoltar = findViewById(R.id.tTrabVoltar);
		tvoltar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				atrabalho.this.finish();
			}
		});
		tservico = findViewById(R.id.tTrabServico);
		einidia = findViewById(R.id.eTrabIniDia);
		einimes = findViewById(R.id.eTrabIniMes);
		einiano = findViewById(R.id.eTrabIniAno);
		einihora = findViewById(R.id.eTrabIniHora);
		einimin = findViewById(R.id.eTrabIniMinuto);
		efindia = findViewById(R.id.eTrabFinDia);
		efinmes = findViewById(R.id.eTrabFinMes);
		efinano = findViewById(R.id.eTrabFinAno);
		efinhora = findViewById(R.id.eTrabFinHora);
		efinmin = findViewById(R.id.eTrabFinMinuto);
		eobs = findViewById(R.id.eTrabObs);
		bgravar = findViewById(R.id.bTrabGravar);
		bgravar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// Each box is parsed and zero-padded into yyyy-MM-dd HH:mm form, e.g. day 7,
					// month 3, hour 9, minute 5 become "07", "03", "09", "05". A blank or
					// non-numeric box throws before any query runs, and its message is shown.
					String inicio = String.format("%04d",Integer.parseInt(String.valueOf(einiano.getText()))) + "-" + 
							String.format("%02d",Integer.parseInt(String.valueOf(einimes.getText()))) + "-" +
							String.format("%02d",Integer.parseInt(String.valueOf(einidia.getText()))) + " " +
							String.format("%02d",Integer.parseInt(String.valueOf(einihora.getText()))) + ":" +
							String.format("%02d",Integer.parseInt(String.valueOf(einimin.getText())));
					String fim = String.format("%04d",Integer.parseInt(String.valueOf(efinano.getText()))) + "-" + 
							String.format("%02d",Integer.parseInt(String.valueOf(efinmes.getText()))) + "-" +
							String.format("%02d",Integer.parseInt(String.valueOf(efindia.getText()))) + " " +
							String.format("%02d",Integer.parseInt(String.valueOf(efinhora.getText()))) + ":" +
							String.format("%02d",Integer.parseInt(String.valueOf(efinmin.getText())));
					// apostrophes in the note are doubled so it stays inside the SQL literal
					query = "INSERT INTO clos_trabalho (Id, OS, Servico, DataHoraInicio, DataHoraFinal, Obs, Funcionario) VALUES (" + String.valueOf(new bd(atrabalho.this).intConsulta("SELECT CAST(Id AS INTEGER) FROM clos_trabalho ORDER BY CAST(Id AS INTEGER) DESC LIMIT 1;") + 1) + ", " + String.valueOf(pub.selos) +
							", " + String.valueOf(oite.id) + ", '" + inicio + "', '" + fim + "', '" + String.valueOf(eobs.getText()).replace("'", "''") + "', " +
							String.valueOf(pub.selfunc) + ");";
					// The Id was built as the highest existing Id plus one. The Ids are compared
					// as integers so that 10 ranks above 9: with Ids 9 and 10 the new row gets 11.
					boolean gravou = pub.LiteExec(atrabalho.this,query);
					// On success the panel hides and the selection clears, so the next entry needs
					// another tap. On failure the filled form stays visible for a retry.
					if (gravou) {
						oite = null;
						ltrabalho.setVisibility(View.INVISIBLE);
					} else {
						Toast.makeText(getApplicationContext(), pub.merro,Toast.LENGTH_LONG).show();
						Toast.makeText(getApplicationContext(), pub.merro,Toast.LENGTH_LONG).show();
					}					
				} catch (Exception ex) {
					Toast.makeText(getApplicationContext(), ex.getMessage(),Toast.LENGTH_LONG).show();
					Toast.makeText(getApplicationContext(), ex.getMessage(),Toast.LENGTH_LONG).show();
				}
			}
		});
		lista = findViewById(R.id.lTrabServs);
		listaitensadapter adpt = new listaitensadapter(getApplicationContext(),R.layout.litemrow,pub.lservicos);
		lista.setAdapter(adpt);
		lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				oite = (itens)parent.getItemAtPosition(position);
				tservico.setText(oite.descricao);
				Tratar(oite.id);				
			}
		});
	}
	
	private void Tratar(long id) {
		try {
			// A service with id 0 is refused with a message asking for the order to be saved
			// first, and the form stays as it was.
			if (id != 0) {
				Date agora = new Date();
				// Date counts months from 0 and years from 1900, hence the +1 and +1900; start and
				// end both begin at the same minute.
				einidia.setText(String.valueOf(agora.getDate()));
				einimes.setText(String.valueOf(agora.getMonth() + 1));
				einiano.setText(String.valueOf(agora.getYear() + 1900));
				einihora.setText(String.valueOf(agora.getHours()));
				einimin.setText(String.valueOf(agora.getMinutes()));
				efindia.setText(String.valueOf(agora.getDate()));
				efinmes.setText(String.valueOf(agora.getMonth() + 1));
				efinano.setText(String.valueOf(agora.getYear() + 1900));
				efinhora.setText(String.valueOf(agora.getHours()));
				efinmin.setText(String.valueOf(agora.getMinutes()));
				eobs.setText("");
				ltrabalho.setVisibility(View.VISIBLE);
				// Focus goes to the start day, so typing begins at the first field of the form.
				einidia.requestFocus();
			} else {
				Toast.makeText(getApplicationContext(), "Gravar a OS antes de informar os tempos...",Toast.LENGTH_LONG).show();
				Toast.makeText(getApplicationContext(), "Gravar a OS antes de informar os tempos...",Toast.LENGTH_LONG).show();
			}
		} catch (Exception ex) {
			Toast.makeText(getApplicationContext(), ex.getMessage(),Toast.LENGTH_LONG).show();
			Toast.makeText(getApplicationContext(), ex.getMessage(),Toast.LENGTH_LONG).show();
		}
	}
}
