/*
 * Lists the checklist items for the selected service order. The Pre and Pos buttons choose which
 * item type is loaded from clos_checklist_montagem into the shared list pub.lcheclist. Answers
 * already stored in clos_checklist for pub.selos are then merged in by item id. Tapping a row
 * stores its position in pub.idcl and opens achecklistresposta. When that screen returns with
 * request code 11, the list is rebuilt in the same mode so the edited answer appears.
 */
package br.com.midalix.janusosapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import org.json.JSONArray;

public class achecklist extends AppCompatActivity {
    private TextView tvoltar;
    private Button bpos,bpre;
    private ListView lista;
    private checklist ochk;

    private int i=0;
    private String modo="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lchecklist);
        tvoltar=findViewById(R.id.textView30);
        tvoltar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {finish();}
        });
        bpre=findViewById(R.id.bPreCheck);
        bpre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // modo goes directly into the WHERE clause as 'Pre' or 'Pos'.
                modo="Pre";
                Povoar();
            }
        });
        bpos=findViewById(R.id.bPosCheck);
        bpos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                modo="Pos";
                Povoar();
            }
        });
        lista=findViewById(R.id.lvCheckList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==11){ //Resposta de CheckList
            // Povoar reuses the current modo, because only a Pre or Pos click can have built the
            // list that started the answer screen.
            Povoar();
        }
    }

    private void Povoar(){
        String q;
        listachecklistadapter a;
        JSONArray json;
        long item;

        try {
            q="SELECT a.Id, a.Descricao FROM clos_checklist_montagem a WHERE (a.Tipo = '"+modo+"') ORDER BY a.Id;";
            q=pub.LiteLer(this,q);
            if (q.trim().isEmpty()) {Toast.makeText(getApplicationContext(),pub.merro,Toast.LENGTH_LONG).show();return;}
            json=new JSONArray(q);
            // The list is replaced, not appended to, so switching mode drops the other type's
            // items. Each answer starts empty until the merge below fills it.
            pub.lcheclist=new ArrayList<>();
            for (i=0;i<json.length();i++){
                ochk=new checklist();
                ochk.id=Long.parseLong(json.getJSONObject(i).getString("Id"));
                ochk.descricao=json.getJSONObject(i).getString("Descricao").trim();
                ochk.resposta="";
                pub.lcheclist.add(ochk);
            }
            ochk=null;
            //Procurar Respostas deste Checklist
            q="SELECT * FROM clos_checklist WHERE Os = "+String.valueOf(pub.selos);
            q=pub.LiteLer(this,q);
            // An empty result here is not treated as an error, and the items are shown without
            // answers.
            if (!q.trim().isEmpty()) {
                json=new JSONArray(q);
                for (i=0;i<json.length();i++){
                    item=Long.parseLong(json.getJSONObject(i).getString("Item"));
                    // Each answer row is checked against every item. If several rows share an
                    // item, the last one in result order wins.
                    for (int x=0;x<pub.lcheclist.size();x++){
                        if (pub.lcheclist.get(x).id==item){
                            pub.lcheclist.get(x).resposta=json.getJSONObject(i).getString("Resposta");
                        }
                    }
                }
            }
            //POVOAR LISTA
            a=new listachecklistadapter(getApplicationContext(),R.layout.lchecklistrows,pub.lcheclist);
            lista.setAdapter(a);
            lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    Intent it;
                    // The position indexes pub.lcheclist directly, because the adapter was built
                    // over that same list.
                    pub.idcl=i;
                    it=new Intent(getApplicationContext(),achecklistresposta.class);
                    startActivityForResult(it,11);
                }
            });
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(),e.getMessage(),Toast.LENGTH_LONG).show();
        }
    }

}
