/*
 * Searches the local product table by the filter text, pre-filled from pub.filtro, and lists up to
 * 150 matches; a tap stores the product object, its code and its description in pub and closes the
 * screen. pub.tipoi picks the kind: "P" lists products whose TipoProduto is not 9, and any other
 * value lists only type 9. With pub.cfgs.semvalor set, every listed price is zero. Back clears the
 * three selection fields.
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

@SuppressWarnings("Convert2Lambda")
public class aselprodutos extends AppCompatActivity {

	private ListView lista;
	private EditText efiltro;
	private Button bfiltrar;
	private TextView tvoltar;
	
	private List<produtos> lprods;
	private produtos opro;
	
	private String query = "";
	private int index = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lselproduto);
		tvoltar = findViewById(R.id.textView1);
		tvoltar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pub.selprod = null;
				pub.selproduto = 0L;
				pub.selproddescricao = "";
				aselprodutos.this.finish();
			}
		});
		efiltro = findViewById(R.id.editText1);
		if (!pub.filtro.trim().isEmpty()) {
			efiltro.setText(pub.filtro);
		}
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
			// apostrophes are doubled so the text stays inside the SQL literals
			String filtro = String.valueOf(efiltro.getText()).replace("'", "''");
			// A blank filter runs no query, and the list keeps whatever it showed before.
			if (!filtro.trim().isEmpty()) {
				String cparte = "";
				if (pub.ENumerico(filtro)) {
					// Numeric text shorter than 8 characters is tried as the internal or
					// alternative code; longer text is treated as a barcode. So "7891000" (7
					// chars) hits CodProduto, while "78910001" (8 chars) searches CodBarra.
					if (filtro.trim().length()<8) {
						cparte = "((p.CodProduto = " + filtro.trim() + ") OR (p.CodAlternativo = '" + filtro.trim() + "'))";
					} else {
						cparte = "((p.CodAlternativo = '" + filtro.trim() + "') OR (c.CodBarra LIKE '%" + filtro.trim() + "%'))";
					}
				} else {
					// Free text matches the alternative code exactly, or either description with
					// spaces as wildcards.
					cparte = "((p.CodAlternativo = '" + filtro.trim() + "') OR " +
							"(p.DescricaoCurta LIKE '%" + filtro.replaceAll(" ", "%")  + "%') OR " + 
							"(p.DescricaoDetalhada LIKE '%" + filtro.replaceAll(" ", "%")  + "%'))";
				}
				// The LEFT JOIN keeps products that have no barcode, but a product with several
				// barcodes appears once per code.
				query = "SELECT p.CodProduto, p.DescricaoCurta, p.CodAlternativo, c.CodBarra, p.PrecoBaseVenda FROM clprodutos p " +
								"LEFT JOIN clcodbarras c ON p.CodProduto = c.Produto WHERE ";
				if (pub.tipoi.equals("P")) {
					query += cparte + "  AND (p.TipoProduto <> 9)";
				} else {
					query += cparte + "  AND (p.TipoProduto = 9)";
				}
				query += " ORDER BY p.DescricaoCurta LIMIT 0,150;";
				String json = pub.LiteLer(this,query);
				if (!json.trim().isEmpty()) {
					JSONArray jlista = new JSONArray(json);
					lprods = new ArrayList<>();
					for (index=0;index<jlista.length();index++) {
						opro = new produtos();
						opro.codigo = Long.parseLong(jlista.getJSONObject(index).getString("CodProduto"));
						opro.descricao = jlista.getJSONObject(index).getString("DescricaoCurta");
						opro.alternativo = jlista.getJSONObject(index).getString("CodAlternativo");
						opro.codbarras = jlista.getJSONObject(index).getString("CodBarra");
						opro.valor = Double.parseDouble(jlista.getJSONObject(index).getString("PrecoBaseVenda"));
						// The price is zeroed only after parsing, so PrecoBaseVenda must still
						// hold a number.
						if (pub.cfgs.semvalor) { opro.valor = 0.0; }
						lprods.add(opro);
					}
					opro = null;
					listaprodutosadapter adpt = new listaprodutosadapter(getApplicationContext(),R.layout.lprodrow,lprods);
					lista.setAdapter(adpt);
					lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
							// The whole object is kept, so callers can also read its alternative
							// code, barcode and price.
							pub.selprod = (produtos)parent.getItemAtPosition(position);
							pub.selproduto = pub.selprod.codigo;
							pub.selproddescricao = pub.selprod.descricao;
							aselprodutos.this.finish();
						}
					});
				} else {
					Toast.makeText(getApplicationContext(), pub.merro,Toast.LENGTH_LONG).show();
				}
			}
		} catch (Exception ex) {
			Toast.makeText(getApplicationContext(), ex.getMessage(),Toast.LENGTH_LONG).show();
		}
	}	
}
