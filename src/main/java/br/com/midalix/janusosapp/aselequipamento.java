/*
 * Lets the user choose an equipment (plate, serial number, model, year, colour) from the equipment
 * recorded on past orders, joining clos, clos_equips and clos_cliente. When the screen opens with
 * a client selected and the plate field empty, it lists that client's equipment that has a plate
 * or a serial number. The filter button instead searches by the typed plate across all orders.
 * Picking a row stores it in the shared selequip, and on a plate search with no client it also
 * sets selcli and selclinome from that row; the back label sets selequip to null.
 */
package br.com.midalix.janusosapp;

import static br.com.midalix.janusosapp.pub.*;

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

public class aselequipamento extends AppCompatActivity {

    /**
     * SQL text for the current list, rebuilt on every Povoar call.
     */
    private String q;
    private int i;
    private TextView tvoltar;
    private Button bfiltrar;
    private EditText eplaca;
    private ListView lista;
    private List<equipamentos> lequips;
    /**
     * Scratch object used while filling lequips.
     */
    private equipamentos oequ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        q = "";
        i = 0;
        setContentView(R.layout.lselequip);

        tvoltar = findViewById(R.id.textView1);
        tvoltar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selequip = null;
                finish();
            }
        });

        eplaca = findViewById(R.id.eSelEquPlaca);
        eplaca.setText("");
        bfiltrar = findViewById(R.id.bSelEquFiltrar);
        bfiltrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty plate field ignores the click, so the client listing is shown only when
                // the screen opens.
                if (String.valueOf(eplaca.getText()).isEmpty()) { return; }
                Povoar();
            }
        });

        lista = findViewById(R.id.listView1);

        Povoar();

    }

    private void Povoar() { try {
        // Without a plate filter, list the selected client's equipment; with one, search by plate
        q = "SELECT DISTINCT e.Placa, e.NoSerie, e.Modelo, e.Ano, e.Cor, o.Cliente, c.Nome FROM clos o INNER JOIN clos_equips e ON o.Controle = e.OS INNER JOIN clos_cliente c ON o.Controle = c.OS ";
        // With no client and an empty plate field, no WHERE clause is added and every joined row
        // is listed.
        if (selcli!=0) { if (String.valueOf(eplaca.getText()).isEmpty()) {
            q = q + "WHERE ((o.Cliente = " + String.valueOf(selcli) + ") AND ((e.Placa <> '') OR (e.NoSerie <> ''))) ORDER By e.Placa, e.NoSerie;"; }}
        if (!String.valueOf(eplaca.getText()).isEmpty()) {
            // No wildcards are added, so this is an exact match unless the user types % or _; when
            // a plate is given, this clause alone applies even if a client is selected.
            q = q + "WHERE e.Placa LIKE '" + String.valueOf(eplaca.getText()).trim().replace("'", "''") + "' ORDER BY e.Placa, e.NoSerie;"; }

        String tj =  LiteLer(this,q);
        if (tj.isEmpty()) { Toast.makeText(getApplicationContext(),merro,Toast.LENGTH_LONG).show(); return; }

        JSONArray rjs = new JSONArray(tj);
        lequips = new ArrayList<>();
        for (i = 0; i < rjs.length(); i++) {
            oequ = new equipamentos();
            // Values are trimmed so that padded columns display and compare without trailing
            // spaces.
            oequ.placa = rjs.getJSONObject(i).getString("Placa").trim();
            oequ.chassi = rjs.getJSONObject(i).getString("NoSerie").trim();
            oequ.modelo = rjs.getJSONObject(i).getString("Modelo").trim();
            oequ.ano = rjs.getJSONObject(i).getString("Ano").trim();
            oequ.cor = rjs.getJSONObject(i).getString("Cor").trim();
            lequips.add(oequ);
        }
        oequ = null;

        listaequipamentosadapter adaptador;
        adaptador = new listaequipamentosadapter(getApplicationContext(), R.layout.lequiprow, lequips);
        lista.setAdapter(adaptador);
        lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selequip = (equipamentos) parent.getItemAtPosition(position);
                // A plate search with no client selected takes the client of the equipment picked
                try { if ((selcli==0) && (!String.valueOf(eplaca.getText()).isEmpty())) {
                    // rjs and lequips are filled in the same order, so the tapped position also
                    // indexes the matching JSON row with its Cliente and Nome.
                    selcli = Long.parseLong(rjs.getJSONObject(position).getString("Cliente"));
                    selclinome = rjs.getJSONObject(position).getString("Nome");
                } } catch (Exception err) { Toast.makeText(getApplicationContext(),err.getMessage(),Toast.LENGTH_LONG).show(); }
                finish();
            }
        });

    } catch (Exception err) { Toast.makeText(getApplicationContext(),err.getMessage(),Toast.LENGTH_LONG).show(); } }


}
