/*
 * Lets the user choose a client from the local clclientes table, filtered by the shared filtro
 * text. Povoar builds the query, reads the rows as JSON through LiteLer and fills the list.
 * Tapping a row stores its code, name and object in shared fields (selcli, selclinome, selcliobj)
 * and closes the screen, while the back label clears selcli and selclinome. New opens client
 * registration as request 11: if that leaves selcli nonzero the screen closes at once, and
 * otherwise the list is reloaded.
 */
package br.com.midalix.janusosapp;

import static br.com.midalix.janusosapp.pub.*;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class aselcliente extends AppCompatActivity {

    /**
     * SQL text for the current list, rebuilt on every Povoar call.
     */
    private String q;
    private int i;

    private TextView tvoltar;
    private Button bnovo;
    private ListView lista;
    private List<clientes> lclientes;
    private clientes ocli;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        q = "";
        i = 0;
        setContentView(R.layout.lselcliente);

        tvoltar = findViewById(R.id.textView1);
        tvoltar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 0 and an empty name tell the caller that no client was chosen.
                selcli = 0;
                selclinome = "";
                finish();
            }
        });
        bnovo = findViewById(R.id.button1);
        bnovo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent actc = new Intent(getApplicationContext(),acadastrarcliente.class);
                startActivityForResult(actc, 11);
            }
        });

        lista = findViewById(R.id.listView1);

        Povoar();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==11) {
            // A client registered in the new-client screen ends the selection
            if (selcli!=0) { finish(); return; }
            // Reloading lets the list reflect any change made in the registration screen.
            Povoar();
        }
    }


    /**
     * Examples: filtro "123" gives WHERE Cliente = 123; an 11-digit value gives an exact CPFCNPJ
     * match; "abc def" becomes LIKE '%abc%def%' on Nome or Fantasia. Single quotes are doubled in
     * the name branch only.
     */
    private void Povoar() { try {
        // Numeric filter: short values are a client code, longer ones a CPF/CNPJ; otherwise search by name
        q = "SELECT Cliente, CPFCNPJ, Nome, Fantasia, Telefone1 FROM clclientes ";
        if (pub.ENumerico(filtro)) { if (filtro.trim().length() < 11) {
                q = q + "WHERE Cliente = " + filtro.trim() + ";"; }
             else { q = q + "WHERE CPFCNPJ = '" + filtro.trim() + "' ORDER BY Nome, Cliente;";}
        } else { String qx = filtro.trim().replaceAll(" ","%").replace("'", "''");
                 q = q + "WHERE ((Nome LIKE '%" + qx.trim() + "%') OR (Fantasia LIKE '%" + qx.trim() + "%')) ORDER BY Nome, CAST(Cliente AS INTEGER);"; }

        String tj = LiteLer(this,q);
        // An empty result is treated as a failure and shows merro, leaving the previous list in
        // place.
        if (tj.isEmpty()) { Toast.makeText(getApplicationContext(),merro,Toast.LENGTH_LONG).show(); return; }

        JSONArray rjs = new JSONArray(tj);
        lclientes = new ArrayList<>();
        for (i = 0; i < rjs.length(); i++) {
            ocli = new clientes();
            // A non-numeric Cliente value throws here and is reported by the catch below, so no
            // list is shown.
            ocli.cliente = Long.parseLong(rjs.getJSONObject(i).getString("Cliente"));
            ocli.nome = rjs.getJSONObject(i).getString("Nome");
            ocli.fantasia = rjs.getJSONObject(i).getString("Fantasia");
            ocli.cpf = rjs.getJSONObject(i).getString("CPFCNPJ");
            ocli.telefone = rjs.getJSONObject(i).getString("Telefone1");
            lclientes.add(ocli);
        }
        ocli = null;

        listaclientesadapter adaptador;
        adaptador = new listaclientesadapter(getApplicationContext(), R.layout.lclienterow, lclientes);
        lista.setAdapter(adaptador);
        lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row object comes straight from the adapter, so the stored selcliobj is the
                // same instance that was listed.
                ocli = (clientes) parent.getItemAtPosition(position);
                selcli = ocli.cliente;
                selclinome = ocli.nome;
                selcliobj = ocli;
                ocli = null;
                finish();
            }
        });

    } catch (Exception err) { Toast.makeText(getApplicationContext(),err.getMessage(),Toast.LENGTH_LONG).show(); } }


}
