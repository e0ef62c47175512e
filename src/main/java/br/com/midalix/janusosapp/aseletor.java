/*
 * Shows a pick-list built from pub.lselecoes under the title pub.seltitulo, and returns the tapped
 * entry's id and description through pub.selid and pub.seldesc before closing; the caller reads
 * those fields after this screen finishes.
 */
package br.com.midalix.janusosapp;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class aseletor extends AppCompatActivity {

	private ListView lista;
	private TextView ttitulo;
	private TextView tvoltar;
	
	seletor osel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lseletor);
		tvoltar = findViewById(R.id.textView25);
		tvoltar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Backing out blanks both result fields, so an empty selid means nothing was
				// picked.
				pub.selid = "";
				pub.seldesc = "";
				aseletor.this.finish();
			}
		});
		ttitulo = findViewById(R.id.textView26);
		ttitulo.setText(pub.seltitulo);
		lista = findViewById(R.id.listViewS);
		listaseletoradapter adpt = new listaseletoradapter(getApplicationContext(),R.layout.lseletorrow,pub.lselecoes);
		lista.setAdapter(adpt);
		lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The cast assumes the adapter was filled with seletor items.
				osel = (seletor)parent.getItemAtPosition(position);
				pub.selid = osel.id;
				pub.seldesc = osel.descricao;
				osel = null;
				aseletor.this.finish();
			}
		});
	}
}
