/*
 * Lists open service orders (Fechada = 'A') of the configured branch from the local database via
 * pub.LiteLer, newest first and at most 150, optionally narrowed by the filter box. Tapping one
 * stores its number in pub.selos and closes the screen. The filter button reruns the same query
 * with the current text.
 */
package br.com.midalix.janusosapp;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class aselos extends AppCompatActivity {

	private ListView lista;
	private EditText efiltro;
	private Button bfiltrar;
	private TextView tvoltar;
	
	private List<os> los;
	private os oos;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lselos);
		tvoltar = findViewById(R.id.textView1);
		tvoltar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				aselos.this.finish();
			}
		});
		efiltro = findViewById(R.id.editText1);
		bfiltrar = findViewById(R.id.button1);
		bfiltrar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Povoar();
			}
		});
		lista = findViewById(R.id.listView1);
		Povoar();
	}

	private void Povoar() {
		
		try {
			// Valor is parts plus other charges minus both discounts, e.g. 100 + 20 - 5 - 10 =
			// 105.
			String query = "SELECT o.Controle, o.Abertura as Data, c.Nome, (o.ValorPecas + o.ValorOutros - o.Desconto - o.DescServ) AS Valor FROM clos o " +
					"INNER JOIN clos_cliente c ON o.Controle = c.OS " +
					"WHERE ((o.Fechada = 'A') AND (o.Filial = " + String.valueOf(pub.cfgs.filial) + ") ";
			// A numeric filter matches the order number exactly. Other text matches client names,
			// with spaces turned into % wildcards, so "Ana Souza" also finds "Ana Maria Souza".
			if (!String.valueOf(efiltro.getText()).isEmpty()) {
				if (pub.ENumerico(String.valueOf(efiltro.getText()))) {
					query += " AND (o.Controle = " + efiltro.getText() + ")";
				} else {
					// apostrophes are doubled so the text stays inside the SQL literal
					String pesquisa = String.valueOf(efiltro.getText()).replace("'", "''").replaceAll(" ", "%");
					query += " AND (c.Nome LIKE '%" + pesquisa + "%')";
				}
			}
			// This parenthesis closes the WHERE group opened in the base query, so it has to
			// follow any filter clause.
			query += ") ORDER BY o.Abertura DESC, c.Nome LIMIT 0,150;";
			String json = pub.LiteLer(this,query);
			if (!json.isEmpty()) {
				JSONArray jlista = new JSONArray(json);
				los = new ArrayList<>();
				for (int i=0;i<jlista.length();i++) {
					oos = new os();
					oos.numero = Long.parseLong(jlista.getJSONObject(i).getString("Controle"));
					oos.cliente = jlista.getJSONObject(i).getString("Nome");
					oos.data = pub.TextoData(jlista.getJSONObject(i).getString("Data"));
					oos.valor = Double.parseDouble(jlista.getJSONObject(i).getString("Valor"));
					los.add(oos);
				}
				listaossadapter adpt = new listaossadapter(aselos.this,R.layout.losrow,los);
				lista.setAdapter(adpt);
				lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						oos = (os)parent.getItemAtPosition(position);
						pub.selos = oos.numero;
						aselos.this.finish();
					}
				});
			} else {
				// "VAZIO!!" marks an empty result rather than an error, so no message is shown and
				// the list keeps its previous adapter.
				if (!pub.merro.equals("VAZIO!!")) {
					Toast.makeText(getApplicationContext(), pub.merro,Toast.LENGTH_LONG).show();
				}
			}
		} catch (Exception ex) {
			Toast.makeText(getApplicationContext(), ex.getMessage(),Toast.LENGTH_LONG).show();
		}
		
	}
}
