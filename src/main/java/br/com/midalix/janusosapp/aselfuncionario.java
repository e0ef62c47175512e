/*
 * Lists the sellers visible to the configured branch, read as JSON through pub.APILer, and makes
 * the tapped one the current employee. The choice is copied into the pub.sel* fields and into
 * pub.cfgs. The price flags are set from a local appvendas row, and the configuration is saved
 * before the screen closes. Back clears the selection instead.
 */
package br.com.midalix.janusosapp;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

@SuppressWarnings("Convert2Lambda")
public class aselfuncionario extends AppCompatActivity {
	
	private TextView tvoltar;

	private ListView lista;
    private List<funcionarios> lfuncios;
	private funcionarios ofun;
	
	private String query = "";
	private int index = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lselfunc);
		tvoltar = findViewById(R.id.textView1);
		tvoltar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Back resets the id to 0 and the name to empty, but leaves pub.selfuncsenha and
				// pub.cfgs as they were.
				pub.selfunc = 0L;
				pub.selfuncnome = "";
				aselfuncionario.this.finish();
			}
		});
		lista = findViewById(R.id.listView1);
		Povoar();
	}
	
	private void Povoar() {
		try {
			// Rows with Fornecedor 999 are left out. Filial 0 rows are shared, so with filial 3
			// configured the list holds sellers of branch 0 and branch 3.
			query = "SELECT Vendedor, Nome, Senha FROM vendedores " +
					"WHERE ((Fornecedor <> 999) AND " +
					"((Filial = 0) OR (Filial = " + String.valueOf(pub.cfgs.filial) + ")))  " +
					"ORDER BY Nome;";
			String json = pub.APILer(pub.servidor,query);
			// An empty reply counts as failure, with the reason expected in pub.merro.
			if (!json.isEmpty()) {
				JSONArray jlista = new JSONArray(json);
				lfuncios = new ArrayList<>();
				for (index=0;index<jlista.length();index++) {
					ofun = new funcionarios();
					ofun.id = Long.parseLong(jlista.getJSONObject(index).getString("Vendedor"));
					ofun.nome = jlista.getJSONObject(index).getString("Nome").trim();
					ofun.senha = jlista.getJSONObject(index).getString("Senha");
					lfuncios.add(ofun);
				}
				ofun = null;
				listafuncionariosadapter adpt = new listafuncionariosadapter(getApplicationContext(),R.layout.lfuncrow,lfuncios);
				lista.setAdapter(adpt);
				lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						ofun = (funcionarios)parent.getItemAtPosition(position);
						pub.selfunc = ofun.id;
						pub.selfuncnome = ofun.nome;
						pub.selfuncsenha = ofun.senha;
						pub.cfgs.funcionario = ofun.id;
						pub.cfgs.nomefunc = ofun.nome;
						pub.cfgs.senhafunc = ofun.senha;
						ofun = null;
						// Both flags start true and are cleared only when an appvendas row exists
						// for this seller with a nonzero column. A seller with no row keeps both
						// set.
						pub.cfgs.semvalor = true;
						pub.cfgs.semvalorservico = true;
						Sql sql = new Sql("SELECT liberarpreco, opcaovaga05 FROM appvendas WHERE Vendedor = " + String.valueOf(pub.selfunc) + ";");
						if (!sql.Vazio()) {
							if (sql.OK()) {
								sql.Prx(0);
								if (sql.Longo("liberarpreco") != 0) {
									pub.cfgs.semvalor = false;
								}
								if (sql.Inteiro("opcaovaga05") != 0) {
									pub.cfgs.semvalorservico = false;
								}
							}
						}
						// The screen closes only after the configuration is written; otherwise it
						// stays open showing the error, so another pick can be tried.
						boolean gravou = pub.GravarConfigs(getApplicationContext());
						if (gravou) {
							aselfuncionario.this.finish();
						} else {
							Toast.makeText(getApplicationContext(), "CFG: " + pub.merro,Toast.LENGTH_LONG).show();
						}						
					}
				});
			} else {
				Toast.makeText(getApplicationContext(), pub.merro,Toast.LENGTH_LONG).show();
			}
		} catch (Exception ex) {
			Toast.makeText(getApplicationContext(), ex.getMessage(),Toast.LENGTH_LONG).show();
		}
	}
}
