/*
 * Configuration screen. It loads the current values from pub.cfgs into the form. It can look up a
 * database address by code through pub.IPAtual and pick an OS type from a fixed list through
 * aseletor. Saving writes the form back through pub.GravarConfigs. Saving needs an employee: when
 * pub.selfunc is 0, aselfuncionario opens first, and the save resumes in onActivityResult with
 * code 21. After a successful save, the server URL and the selected employee are taken from the
 * new config, and the screen closes.
 */
package br.com.midalix.janusosapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class aconfig extends AppCompatActivity {
    private EditText ecodigo,ebancodados,eterminal,efilial,eexterno;
    private CheckBox csemcadastro,cassinar,cvalor;
    private Button bgravar,bchecar,btipo;
    private TextView ttipo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lconfigs);
        ecodigo=findViewById(R.id.editText1);
        ebancodados=findViewById(R.id.editText3);
        eterminal=findViewById(R.id.editText2);
        efilial=findViewById(R.id.editNumber1);
        ttipo=findViewById(R.id.textView22);
        csemcadastro=findViewById(R.id.checkBox1);
        cassinar=findViewById(R.id.tCfgAssinar);
        cvalor=findViewById(R.id.tCfgValor);
        eexterno=findViewById(R.id.editText37);

        bchecar=findViewById(R.id.button22);
        bchecar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String endereco;

                // An empty code does nothing.
                if (String.valueOf(ecodigo.getText()).isEmpty()) return;
                // A null return means the lookup failed, and pub.merro holds the reason. The
                // field is only saved by the save button.
                endereco=pub.IPAtual(String.valueOf(ecodigo.getText()));
                if (endereco==null) {
                    Toast.makeText(getApplicationContext(),"LIP: "+pub.merro,Toast.LENGTH_LONG).show();
                    return;
                }
                ebancodados.setText(endereco);
            }
        });

        bgravar=findViewById(R.id.button1);
        bgravar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new config object is created before either path. The save fills this new
                // object, not the one loaded into the form, and the employee screen opens only
                // after the replacement.
                pub.cfgs=new config();
                if (pub.selfunc==0){
                    Intent it;
                    it=new Intent(getApplicationContext(),aselfuncionario.class);
                    startActivityForResult(it,21);
                } else{
                    gravarCfgs();
                }


            }
        });

        btipo=findViewById(R.id.buttontipo);
        btipo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it;
                seletor o;

                pub.lselecoes=new ArrayList<>();
                // The chosen label, not its id, ends up in ttipo, so the saved tipo is text such
                // as "OBRAS".
                o=new seletor();o.id="1";o.descricao="VEICULOS"; pub.lselecoes.add(o);
                o=new seletor();o.id="2";o.descricao="CELULAR"; pub.lselecoes.add(o);
                o=new seletor();o.id="3";o.descricao="EQUIPAMENTOS"; pub.lselecoes.add(o);
                o=new seletor();o.id="4";o.descricao="OBRAS"; pub.lselecoes.add(o);
                o=new seletor();o.id="5";o.descricao="SEM"; pub.lselecoes.add(o);
                pub.seltitulo="TIPO DE OS";
                it=new Intent(getApplicationContext(),aseletor.class);
                startActivityForResult(it,11);
            }
        });

        //CARREGANDO DAS CONFIGS
        try {
            // If pub.cfgs is not usable, the exception is shown as a toast and the form may be
            // left partly filled.
            ecodigo.setText(pub.cfgs.codigo);
            ebancodados.setText(pub.cfgs.bancodados);
            eterminal.setText(String.valueOf(pub.cfgs.terminal));
            csemcadastro.setChecked(pub.cfgs.semcadastro);
            efilial.setText(String.valueOf(pub.cfgs.filial));
            ttipo.setText(pub.cfgs.tipo);
            cassinar.setChecked(pub.cfgs.assinar);
            cvalor.setChecked(pub.cfgs.semvalor);
            eexterno.setText(pub.cfgs.extservidor);
        }catch (Exception e) {
            Toast.makeText(getApplicationContext(),e.getMessage(),Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode==11){ //Novo tipo
            // An empty pub.selid means nothing was picked, so the current type stays.
            if (pub.selid.trim().isEmpty()) return;
            ttipo.setText(pub.seldesc);
        }else if (requestCode==21){ //Selecao de funcionario terminou
            gravarCfgs();
        }
    }

    private void gravarCfgs(){
        try {
            pub.cfgs.codigo=String.valueOf(ecodigo.getText());
            pub.cfgs.bancodados=String.valueOf(ebancodados.getText());
            // parseInt throws on an empty or non-numeric terminal or filial. The catch shows the
            // message, GravarConfigs is never reached, and the screen stays open.
            pub.cfgs.terminal=Integer.parseInt(String.valueOf(eterminal.getText()));
            pub.cfgs.semcadastro=csemcadastro.isChecked();
            pub.cfgs.filial=Integer.parseInt(String.valueOf(efilial.getText()));
            pub.cfgs.tipo=String.valueOf(ttipo.getText());
            pub.cfgs.assinar=cassinar.isChecked();
            pub.cfgs.semvalor=cvalor.isChecked();
            pub.cfgs.extservidor=String.valueOf(eexterno.getText());
            if (!pub.GravarConfigs(getApplicationContext())){
                Toast.makeText(getApplicationContext(),"CFG: "+pub.merro,Toast.LENGTH_LONG).show();
                return;
            }
            if(!pub.cfgs.bancodados.trim().isEmpty()){
                pub.servidor="http://"+pub.cfgs.bancodados.trim();
            }
            // The employee is copied out of pub.cfgs only after the config was saved.
            pub.selfunc=pub.cfgs.funcionario;
            pub.selfuncnome=pub.cfgs.nomefunc;
            pub.servidor="http://"+ebancodados.getText().toString().trim();
            finish();

        } catch (Exception e) {
            Toast.makeText(getApplicationContext(),e.getMessage(),Toast.LENGTH_LONG).show();
            Toast.makeText(getApplicationContext(),e.getMessage(),Toast.LENGTH_LONG).show();
        }
    }
}
