/*
 * Registers a new client from a form. The CEP button passes the trimmed postal code to
 * pub.ConsultarCEP and fills the address fields and a municipality code from the returned JSON.
 * The save button finds the next client number in the local clclientes table, inserts one row
 * built from the fields, and closes the screen. After a successful insert, the new number and name
 * go into pub.selcli and pub.selclinome for the screen that opened this one. codibge carries the
 * municipality code from the lookup to the insert.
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class acadastrarcliente extends AppCompatActivity {
    private TextView tvoltar;
    private EditText enome,ecpf,erg,ecep,eendereco,enumero,ecomplemento,ebairro,ecidade,euf,etelefone;
    private String codibge="";
    private Button bcep,bgravar;
    private String q="0000000";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lcadcliente);
        tvoltar=findViewById(R.id.textView1);
        tvoltar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {finish();}
        });
        enome=findViewById(R.id.editText1);
        ecpf=findViewById(R.id.editText2);
        erg=findViewById(R.id.editText3);
        ecep=findViewById(R.id.editText4);
        eendereco=findViewById(R.id.editText6);
        enumero=findViewById(R.id.editText7);
        ecomplemento=findViewById(R.id.editText8);
        ebairro=findViewById(R.id.editText9);
        ecidade=findViewById(R.id.editText5);
        euf=findViewById(R.id.editText10);
        etelefone=findViewById(R.id.editText11);
        // Reset on every creation, so saving without a CEP lookup still has seven characters, and
        // its first two can be cut out for CodUF.
        codibge="0000000";
        bcep=findViewById(R.id.button1);
        bcep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JSONObject json;

                // An empty CEP is ignored without any message.
                if (String.valueOf(ecep.getText()).trim().isEmpty()) return;
                json=pub.ConsultarCEP(String.valueOf(ecep.getText()).trim());
                if (json==null) {
                    Toast.makeText(getApplicationContext(),"CEP: "+pub.merro,Toast.LENGTH_LONG).show();
                    return;
                }

                // Cleared before parsing. CodMun is read last, so if any key is missing, codibge
                // stays at the zero default instead of keeping a code from an earlier lookup.
                codibge="0000000";
                try {
                    eendereco.setText(json.getString("Logr").trim());
                    ebairro.setText(json.getString("Bairro"));
                    ecidade.setText(json.getString("Cidade"));
                    euf.setText(json.getString("UF"));
                    codibge=json.getString("CodMun");
                }catch (JSONException e){
                    Toast.makeText(getApplicationContext(),"CEP: "+e.getMessage(),Toast.LENGTH_LONG).show();
                }
            }
        });

        bgravar=findViewById(R.id.button2);
        bgravar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Gravar shows its own toast and returns false on any failure, so the form stays
                // open for the user to correct it.
                if (!Gravar()) return;
                finish();
            }
        });
    }

    private boolean Gravar(){
        JSONArray json;
        long ncliente;

        try {
            //DESCOBRIR ULTIMO CODIGO 000001 A 999999
            q="SELECT CAST(Cliente AS INTEGER) AS Cliente FROM clclientes WHERE (CAST(Cliente AS INTEGER) < 1000000) ORDER BY CAST(Cliente AS INTEGER) DESC LIMIT 0,1;";
            q=pub.LiteLer(this,q);
            if (q.trim().isEmpty()){
                // An empty text is an error; pub.merro holds it.
                Toast.makeText(getApplicationContext(),"GRV(1): "+pub.merro,Toast.LENGTH_LONG).show();
                return false;
            }
            json=new JSONArray(q);
            // An empty array means no client in range, so numbering starts at 2.
            ncliente=2;
            if (json.length()>0){
                q=json.getJSONObject(0).getString("Cliente");
                // Non-numeric text makes parseLong throw, and the outer catch reports it as
                // "GRV:".
                ncliente=Long.parseLong(q)+1;
            }
            //GRAVAR CLIENTE (aspas simples duplicadas para o SQL)
            q="INSERT INTO clclientes (Cliente, Nome, Tipo, CPFCNPJ, RGIEST, DDD, Telefone1, Telefone2, Telefone3, CEP, Endereco, Numero, Complemento, Bairro, Cidade, UF, Limite, Suspenso, Notas, EMail, SemImp, CodCidade, CodUF, Tabela, Rota, Fantasia, TipoPreco, DataCadastro, Obs, Forn, TaxaEntrega, IMunicipal, ISSRetido, novo) VALUES ";
            // The name is uppercased and single quotes are doubled in every text value. Tipo is
            // fixed to 'F', DDD to 0, and the second and third phones are left empty.
            q+="("+String.valueOf(ncliente)+", '"+String.valueOf(enome.getText()).toUpperCase().replace("'","''")+"', 'F', '"+String.valueOf(ecpf.getText()).replace("'","''")+"', '"+String.valueOf(erg.getText()).replace("'","''")+"', 0, '"+String.valueOf(etelefone.getText()).replace("'","''")+"', '', ''," ;
            q+=" '"+String.valueOf(ecep.getText()).replace("'","''")+"', '"+String.valueOf(eendereco.getText()).toUpperCase().replace("'","''")+"', '"+String.valueOf(enumero.getText()).replace("'","''")+"', '"+String.valueOf(ecomplemento.getText()).toUpperCase().replace("'","''")+"', '"+String.valueOf(ebairro.getText()).toUpperCase().replace("'","''")+"', '"+String.valueOf(ecidade.getText()).toUpperCase().replace("'","''")+"', '"+String.valueOf(euf.getText()).toUpperCase().replace("'","''")+"', 0, 0, '', '', 0,";
            // codibge goes in unquoted as CodCidade, and its first two characters become CodUF.
            // For example, "1234567" gives CodUF 12. A code shorter than two characters makes
            // substring throw, so the save fails with "GRV:". Fantasia repeats the uppercased
            // name, DataCadastro is today's date, and novo is 1.
            q+=" "+codibge+", "+codibge.substring(0,2)+", 0, 0, '"+String.valueOf(enome.getText()).toUpperCase().replace("'","''")+"', 'V', '"+pub.FormataData(new Date(),"yyyy-MM-dd")+"', '', 0, 0, '', 0, 1);";
            if (!pub.LiteExec(this,q)){
                Toast.makeText(getApplicationContext(),"GRV(2): "+pub.merro,Toast.LENGTH_LONG).show();
                return false;
            }
            //Hospeda Cliente como selecionado
            pub.selcli=ncliente;
            pub.selclinome=String.valueOf(enome.getText());

        } catch (Exception e) {
            Toast.makeText(getApplicationContext(),"GRV: "+e.getMessage(),Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }
}
