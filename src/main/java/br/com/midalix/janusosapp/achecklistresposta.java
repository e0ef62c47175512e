/*
 * Edits the answer to one checklist item: the entry at pub.idcl in pub.lcheclist for service order
 * pub.selos. Saving deletes any earlier answer row for that order and item, then inserts a new row
 * with the next Id, the current employee, a timestamp and the text. It then updates the in-memory
 * item so the list screen shows it after this screen finishes. achecklist must set pub.lcheclist
 * and pub.idcl before starting this screen.
 */
package br.com.midalix.janusosapp;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Date;

public class achecklistresposta extends AppCompatActivity {
    private TextView tvoltar,tquestao;
    private EditText eresposta;
    private Button bgravar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lchecklistresposta);
        tvoltar=findViewById(R.id.textView32);
        tvoltar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {finish();}
        });
        tquestao=findViewById(R.id.textView33);
        eresposta=findViewById(R.id.eCheckResposta);
        bgravar=findViewById(R.id.bGrvResposta);
        bgravar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Gravar();
            }
        });
        // pub.idcl must be a valid index into pub.lcheclist here, because this code runs outside
        // any try block.
        tquestao.setText(pub.lcheclist.get(pub.idcl).descricao);
        eresposta.setText(pub.lcheclist.get(pub.idcl).resposta);
    }

    //FUNÇÕES ===========================================================================================================

    private void Gravar(){
        String q;
        int idchk;

        try {
            bd databaseHelper=new bd(this);
            //Excluir Resposta Anterior
            q="DELETE FROM clos_checklist WHERE (";
            q+="(Os = "+String.valueOf(pub.selos)+") AND ";
            q+="(Item = "+String.valueOf(pub.lcheclist.get(pub.idcl).id)+")";
            q+=");";
            if (!pub.LiteExec(this,q)) {Toast.makeText(this,"(a): "+pub.merro,Toast.LENGTH_LONG).show();return; }
            //Proximo Id a Gravar
            idchk=databaseHelper.intConsulta("SELECT CAST(Id AS INTEGER) FROM clos_checklist ORDER BY CAST(Id AS INTEGER) DESC LIMIT 0,1;");
            if (idchk<0) {pub.Aviso(this,"Erro próxima resposta!"); return;}
            //Gravar a Resposta (aspas simples duplicadas para o SQL)
            q="INSERT INTO clos_checklist (Id, Os, Item, Funcionario, DataHora, Resposta) VALUES (";
            q+=String.valueOf(idchk+1)+",";
            q+=String.valueOf(pub.selos)+", ";
            q+=String.valueOf(pub.lcheclist.get(pub.idcl).id)+", ";
            q+=String.valueOf(pub.selfunc)+", ";
            q+="'"+pub.FormataData(new Date(),"yyyy-MM-dd HH:mm:ss")+"', ";
            // Newlines become spaces and single quotes are doubled, so the answer is stored as one
            // line.
            q+="'"+String.valueOf(eresposta.getText()).replaceAll("\n"," ").replace("'","''")+"'";
            q+=");";
            if (!pub.LiteExec(this,q)) {pub.Aviso(this,"(b): "+pub.merro);return; }
            // The in-memory copy gets the same newline replacement but keeps single quotes as
            // typed, which matches the stored text once it is read back.
            pub.lcheclist.get(pub.idcl).resposta=String.valueOf(eresposta.getText()).replaceAll("\n"," ");
            finish();
        } catch (Exception e) {
            pub.Aviso(this,e.getMessage());
        }

    }
}
