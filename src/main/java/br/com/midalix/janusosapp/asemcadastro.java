/*
 * Edits a free-text item description, starting from pub.textolivre. On save it returns the text in
 * pub.selproddescricao with line breaks flattened to spaces and both quote kinds turned into
 * backticks.
 */
package br.com.midalix.janusosapp;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

public class asemcadastro extends AppCompatActivity {

	private EditText edescricao;
	private Button bgravar;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lsemcadastro);
		edescricao = findViewById(R.id.editText1);
		edescricao.setText(pub.textolivre);
		bgravar = findViewById(R.id.button1);
		bgravar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each "\n" becomes a space and each "\r" is dropped, so "a\r\nb" ends as "a b".
				pub.selproddescricao = String.valueOf(edescricao.getText()).replaceAll("\n", " ").replaceAll("\r","");
				pub.selproddescricao = pub.selproddescricao.replaceAll("'", "`");
				pub.selproddescricao = pub.selproddescricao.replaceAll("\"", "`");
				asemcadastro.this.finish();
			}
		});
	}
}
