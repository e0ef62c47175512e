/*
 * Runs the main service-order screen. It opens a new or saved order and fills in its date, client,
 * equipment and item totals. It saves the order to the local database, captures a client
 * signature, and shares a generated PDF report as a link. Most working state lives in static
 * fields on pub (selected order, client, employee, equipment, item lists, configuration). The
 * child screens started with startActivityForResult read and write those fields, and
 * onActivityResult then dispatches on the request code to refresh the form. The field modo steers
 * the flow: empty means no order is open, "I" a new unsaved order, and "A" a loaded or saved one.
 */
package br.com.midalix.janusosapp;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.os.StrictMode;
import android.print.PrintAttributes;
import android.print.pdf.PrintedPdfDocument;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {
    /**
     * Holds the SQL text of the latest query. EditarOS, PegarAcumuladores, Gravar, GerarPDF and
     * the signature methods all overwrite it, so its value only matters right after it is built.
     */
    private String q="";
    /**
     * Shared loop counter for the item loops in EditarOS, SomarItens, PegarAcumuladores, Gravar
     * and GerarPDF. Because it is a field, a loop that called another of these methods from inside
     * its body would have its index changed under it.
     */
    private int i=0;
    /**
     * Form state. It is "" when no order is open (the new and edit buttons work), "I" after the
     * new-order button until the first save, and "A" once EditarOS has loaded an order or Gravar
     * has saved one. Gravar, the client button and the signing menu item branch on it.
     */
    private String modo="";
    private EditText edata,ecliente,eplaca;
    private TextView tversao,topcoes,tfuncionario,tosno;
    private TextView ttotpecas,ttotservs,ttotgeral,ttitequip;
    private Button bnovaos,beditaros,bdata,bcliente,bequipa,bpecas,bservs,bgravar;
    /**
     * Panel holding the order form; it is shown only while an order is open and hidden again on
     * cancel or after a successful save.
     */
    private LinearLayout ledit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait. modo and the form views are plain fields, so recreating
        // the activity on rotation would reset the open order.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_main);
        // Must run before any query, because ProximaOS, the next-id helpers and verSemValor call
        // pub.pbd, and verSemValor can run further down in this method.
        pub.pbd=new bd(this);
        // Lifts every thread restriction. The LiteLer, LiteExec, pub.pbd and LinkPDF calls in this
        // activity run synchronously on the UI thread, and this policy keeps StrictMode from
        // penalising them.
        StrictMode.ThreadPolicy politica =new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(politica);
        // READ_MEDIA_IMAGES exists from API 33 (TIRAMISU) on, so the request is made only on those
        // versions.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            VerificarPermissoes();
        }
        tversao=findViewById(R.id.textView20);
        // Version label shown on screen, set from a literal here rather than from the build.
        tversao.setText("3.1.2");
        tfuncionario=findViewById(R.id.tOSFuncionario);
        topcoes=findViewById(R.id.textView1);
        // Options menu. Each item checks its preconditions and, when they fail, shows a warning
        // and consumes the click; otherwise it starts a child screen. The request code chosen
        // decides what onActivityResult does on return.
        topcoes.setOnClickListener(new View.OnClickListener() {
                              @SuppressLint("RestrictedApi")
                              @Override
                              public void onClick(View v) {
                                  PopupMenu menu = new PopupMenu(MainActivity.this.getApplicationContext(), topcoes);
                                  menu.inflate(R.menu.mprincipal);
                                  menu.setOnMenuItemClickListener(item -> {
                                      if (item.getItemId() == R.id.mconfigurar){
                                          // Request code 1: on return, onActivityResult resets the
                                          // equipment title for the configured type and reloads
                                          // the accumulators.
                                          Intent i = new Intent(getApplicationContext(),aconfig.class);
                                          startActivityForResult(i,1);
                                          return true;
                                      }
                                      if (item.getItemId() == R.id.mfuncionario){
                                          // Request code 2 may chain to the password screen (code
                                          // 3) before the employee is adopted and saved in the
                                          // config.
                                          Intent i = new Intent(getApplicationContext(),aselfuncionario.class);
                                          startActivityForResult(i,2);
                                          return true;
                                      }
                                      if (item.getItemId() == R.id.mcancelar){
                                          // Discards the open order only in memory. Nothing is
                                          // written, and the item lists and pub.selequip stay as
                                          // they are until the next new-order or edit resets them.
                                          modo="";
                                          pub.selos=0;
                                          pub.seluid="";
                                          pub.selcli=0;
                                          ledit.setVisibility(LinearLayout.INVISIBLE);
                                          return true;
                                      }
                                      if (item.getItemId() == R.id.mimprimir){
                                          // GerarPDF saves the order first and returns without
                                          // drawing when no order is selected.
                                          GerarPDF();
                                          return true;
                                      }
                                      if (item.getItemId() == R.id.mcheklist){
                                          // The checklist needs both a selected order and an
                                          // employee. Request code 0 has no branch in
                                          // onActivityResult, so nothing on the form is refreshed
                                          // afterwards.
                                          if (pub.selos==0){
                                              Toast.makeText(getApplicationContext(),"Sem OS para checar...",Toast.LENGTH_LONG).show();
                                              return true;
                                          }
                                          if (pub.selfunc==0){
                                              Toast.makeText(getApplicationContext(),"Sem Funcionário selecionado...",Toast.LENGTH_LONG).show();
                                              return true;
                                          }
                                          Intent i= new Intent(getApplicationContext(),achecklist.class);
                                          startActivityForResult(i,0);
                                          return true;
                                      }
                                      // Photos need only a selected order, not an employee.
                                      if (item.getItemId() == R.id.mincluirfoto){
                                          if (pub.selos==0){
                                              Toast.makeText(getApplicationContext(),"Sem OS para usar...",Toast.LENGTH_LONG).show();
                                              return true;
                                          }
                                          Intent i= new Intent(getApplicationContext(),afoto.class);
                                          startActivityForResult(i,0);
                                          return true;
                                      }

                                      if (item.getItemId() == R.id.mhoras){
                                          if (pub.selos==0){
                                              Toast.makeText(getApplicationContext(),"Sem OS para usar...",Toast.LENGTH_LONG).show();
                                              return true;
                                          }
                                          if (pub.selfunc==0){
                                              Toast.makeText(getApplicationContext(),"Sem Funcionário para usar...",Toast.LENGTH_LONG).show();
                                              return true;
                                          }
                                          Intent i= new Intent(getApplicationContext(),atrabalho.class);
                                          // Code 99 is an explicit no-op in onActivityResult, so
                                          // the form is left untouched on return.
                                          startActivityForResult(i,99);
                                          return true;
                                      }
                                      if (item.getItemId() == R.id.mvisita){
                                          if (pub.selos==0){
                                              Toast.makeText(getApplicationContext(),"Sem OS para usar...",Toast.LENGTH_LONG).show();
                                              return true;
                                          }
                                          if (pub.selfunc==0){
                                              Toast.makeText(getApplicationContext(),"Sem Funcionário para usar...",Toast.LENGTH_LONG).show();
                                              return true;
                                          }
                                          Intent i= new Intent(getApplicationContext(),avisita.class);
                                          startActivityForResult(i,99);
                                          return true;
                                      }
                                      if (item.getItemId() == R.id.massinar){
                                          // Chamar tela de assinatura do cliente digitalmente...
                                          if (!modo.equals("A")){
                                              return true; // só permite assinar OS já gravada
                                          }
                                          // Returns true only when the clos_assinatura query
                                          // succeeded and found a row. A query error shows its own
                                          // warning and yields false, so the signing screen still
                                          // opens.
                                          if (verificarAssinatura()){
                                              pub.Aviso(MainActivity.this,"Assinatura já registrada...");
                                              return true;
                                          }
                                          // Request code 89: onActivityResult stores
                                          // pub.assinatura with gravarAssinatura when the screen
                                          // left it non-empty.
                                          Intent i=new Intent(getApplicationContext(), AAssinar.class);
                                          startActivityForResult(i,89);
                                          return true;
                                      }
                                      if (item.getItemId() == R.id.mimportar){
                                          // Import and export both require an employee and share
                                          // request code 79, which has no branch in
                                          // onActivityResult.
                                          if (pub.selfunc==0){
                                              pub.Aviso(MainActivity.this,"Sem funcionário informado...");
                                              return true;
                                          }
                                          Intent i=new Intent(getApplicationContext(), AImportacao.class);
                                          startActivityForResult(i,79);
                                          return true;
                                      }
                                      if (item.getItemId() == R.id.mexportar){
                                          if (pub.selfunc==0){
                                              pub.Aviso(MainActivity.this,"Sem funcionário informado...");
                                              return true;
                                          }
                                          Intent i=new Intent(getApplicationContext(), AExportacao.class);
                                          startActivityForResult(i,79);
                                          return true;
                                      }
                                      if (item.getItemId() == R.id.mSQL){
                                          // The SQL and server screens have no preconditions and
                                          // use the ignored code 99.
                                          Intent i=new Intent(getApplicationContext(), ASQL.class);
                                          startActivityForResult(i,99);
                                          return true;
                                      }
                                      if (item.getItemId() == R.id.mServidor){
                                          Intent i=new Intent(getApplicationContext(), AServidor.class);
                                          startActivityForResult(i,99);
                                          return true;
                                      }
                                      if (item.getItemId() == R.id.mfechar){
                                          // Sends the task to the background and ends this
                                          // activity; the listener then falls through to the final
                                          // return true.
                                          moveTaskToBack(true);
                                          finish();
                                      }
                                      // Any other item is consumed too, with no action.
                                      return true;
                                  });
                                  menu.show();
                              }
        });
        bnovaos=findViewById(R.id.button1);
        // New-order button. It resets the pub selections and the form to blanks with today's date,
        // then shows the panel with modo "I". Nothing reaches the database until Gravar.
        bnovaos.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                // Blocks a second order while one is open; the cancel menu item or a successful
                // save clears modo.
                if (!modo.isEmpty()){
                    return; // já tem uma em execução...
                }
                // When neither pub.selfunc nor the config has an employee, this launches the
                // picker and returns at once. The check below then still sees 0, so the user has
                // to press the button again after choosing.
                pegarFuncionario();
                if (pub.selfunc==0){
                    pub.Aviso(MainActivity.this,"Selecione um funcionário para trabalhar...");
                    return;
                }
                modo="I"; // marca informando como nova
                pub.lservicos=new ArrayList<itens>();
                pub.lprodutos=new ArrayList<itens>();
                pub.selequip=null;
                pub.selos=0;
                pub.selcli=0;
                pub.selclinome="";
                pub.seluid="";
                // Placeholder number; Gravar replaces it with the value from ProximaOS after the
                // first save.
                tosno.setText("000");
                // Written in dd/MM/yyyy because Gravar parses this text back with the same
                // pattern; another format would make that parse fail.
                edata.setText(pub.FormataData(new Date(),"dd/MM/yyyy"));
                ecliente.setText("");
                eplaca.setText("");
                // The totals use a comma decimal; Gravar swaps the comma for a point before
                // putting these texts into SQL.
                ttotgeral.setText("0,00");
                ttotpecas.setText("0,00");
                ttotservs.setText("0,00");
                ledit.setVisibility(LinearLayout.VISIBLE);
            }
        });
        beditaros=findViewById(R.id.button2);
        // Edit button. It needs an idle form and an employee, then opens the order list with code
        // 11; onActivityResult loads the chosen order through EditarOS.
        beditaros.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!modo.isEmpty()){
                    return; // já tem uma em execução...
                }
                pegarFuncionario();
                if (pub.selfunc==0){
                    pub.Aviso(MainActivity.this,"Selecione um funcionário para trabalhar...");
                    return;
                }
                Intent i = new Intent(getApplicationContext(),aselos.class);
                startActivityForResult(i,11);
            }
        });
        bdata=findViewById(R.id.button3);
        bdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(),apegadata.class);
                // Code 21: onActivityResult writes pub.seldata into the date field when one was
                // picked.
                startActivityForResult(i,21);
            }
        });
        bcliente=findViewById(R.id.button4);
        bcliente.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The client is locked once the order is saved, since Gravar copies the client
                // into clos_cliente only when inserting a new order.
                if (modo.trim().equals("A")){
                    return; // não permite alterar para clientes já gravados
                }
                // The typed text is handed over as a search filter before the client list opens
                // with code 31.
                pub.filtro=String.valueOf(ecliente.getText()).trim();
                Intent i = new Intent(getApplicationContext(),aselcliente.class);
                startActivityForResult(i,31);
            }
        });
        bequipa=findViewById(R.id.button8);
        bequipa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With equipment already chosen, VEICULOS and EQUIPAMENTOS go straight to their
                // editor (code 42). Any other type, or no equipment yet, falls through to the
                // selection list (code 41).
                if (pub.selequip!=null){ // se já tem, atualiza para editar...
                    if (pub.cfgs.tipo.equals("VEICULOS")) {
                        Intent i = new Intent(getApplicationContext(),aequipveiculos.class);
                        startActivityForResult(i,42);
                        return;
                    }
                    if (pub.cfgs.tipo.equals("EQUIPAMENTOS")) {
                        Intent i = new Intent(getApplicationContext(),aequipequipamentos.class);
                        startActivityForResult(i,42);
                        return;
                    }
                }
                Intent i = new Intent(getApplicationContext(),aselequipamento.class);
                startActivityForResult(i,41);
            }
        });
        bpecas=findViewById(R.id.button5);
        bpecas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the launch as parts with "P", the same letter Gravar writes into
                // clositens.Tipo for pub.lprodutos. Both item buttons use code 51, after which
                // SomarItens recomputes the totals.
                pub.tipoi="P"; // Peças
                Intent i = new Intent(getApplicationContext(),alancaritens.class);
                startActivityForResult(i,51);
            }
        });
        bservs=findViewById(R.id.button6);
        bservs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "S" marks services, matching the Tipo written for pub.lservicos.
                pub.tipoi="S"; // Serviços
                Intent i = new Intent(getApplicationContext(),alancaritens.class);
                startActivityForResult(i,51);
            }
        });
        bgravar=findViewById(R.id.button7);
        bgravar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On failure Gravar has already shown its message and the form stays open for
                // another try; on success the selection is cleared and the panel hidden.
                if (!Gravar()){
                    return;
                }
                modo="";
                pub.selos=0;
                pub.seluid="";
                pub.selcli=0;
                ledit.setVisibility(LinearLayout.INVISIBLE);
            }
        });

        // Looked up after the listeners above are attached. Those listeners only run after
        // onCreate returns, by which time these fields are set.
        tosno=findViewById(R.id.textView5);
        ttotpecas=findViewById(R.id.textView16);
        ttotservs=findViewById(R.id.textView17);
        ttotgeral=findViewById(R.id.textView19);
        ledit=findViewById(R.id.linearLayout4);
        ledit.setVisibility(LinearLayout.INVISIBLE);
        edata=findViewById(R.id.editText1);
        ecliente=findViewById(R.id.editText17);
        eplaca=findViewById(R.id.editText2);
        ttitequip=findViewById(R.id.textView9);
        // When the configuration can't be read, onCreate stops after the toast, and no server
        // address, equipment title or accumulators are set.
        if (!pub.LerConfigs(getApplicationContext())){
            Toast.makeText(getApplicationContext(), "CFG: "+pub.merro, Toast.LENGTH_LONG).show();
            return;
        }
        // With no saved employee, pegarFuncionario opens the picker. Otherwise the saved name is
        // shown, and the two price flags are recomputed and written back to the configuration.
        if (pub.cfgs.funcionario==0){
            pegarFuncionario();
        }else{
            tfuncionario.setText(pub.cfgs.nomefunc);
            pub.cfgs.semvalor=verSemValor();
            pub.cfgs.semvalorservico=verSemValorServico();
            pub.GravarConfigs(MainActivity.this);
        }
        // The equipment block title is "Dados Veículo" for VEICULOS and "Equipamento" for every
        // other type.
        ttitequip.setText("Dados Veículo");
        if (!pub.cfgs.tipo.equals("VEICULOS")){
            ttitequip.setText("Equipamento");
        }
        // An empty database address sends the user to the configuration screen first;
        // PegarAcumuladores then runs from the code 1 branch of onActivityResult.
        if (pub.cfgs.bancodados.isEmpty()){
            Intent i = new Intent(getApplicationContext(),aconfig.class);
            startActivityForResult(i,1);
            return;
        }
        pub.servidor="http://"+pub.cfgs.bancodados.trim();
        if (pub.cfgs.funcionario==0){
            Intent i = new Intent(getApplicationContext(),aselfuncionario.class);
            startActivityForResult(i,2);
            return;
        }
        // Reached only when the configs were read, an address is set and an employee is saved.
        PegarAcumuladores();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is never consulted; each branch decides from the pub fields the child screen
        // left behind.
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==1){ // Config
            ttitequip.setText("Dados Veículo");
            if (!pub.cfgs.tipo.equals("VEICULOS")){
                ttitequip.setText("Equipamento");
            }
            PegarAcumuladores();
            return;
        }
        // An employee with an empty password is adopted at once. Otherwise ASenha runs with code
        // 3, and adoption waits for pub.senhaok.
        if (requestCode==2){ // seleção de funcionário
            if (pub.selfunc!=0){
                if (pub.selfuncsenha.isEmpty()) {
                    // Saved into the config so the next start, through the else branch in
                    // onCreate, restores the employee without asking.
                    pub.cfgs.funcionario = pub.selfunc;
                    pub.cfgs.nomefunc = pub.selfuncnome;
                    tfuncionario.setText(pub.selfuncnome);
                    pub.cfgs.semvalor=verSemValor();
                    pub.cfgs.semvalorservico=verSemValorServico();
                    pub.GravarConfigs(getApplicationContext());
                    PegarAcumuladores();
                    return;
                }
                // exigir senha para o funcionário selecionado
                Intent i = new Intent(MainActivity.this,ASenha.class);
                startActivityForResult(i,3);
                return;
            }
            return;
        }
        if (requestCode==3){ // senha digitada
            // Same adoption steps as the passwordless case above; the else branch clears the
            // choice from memory and the config alike.
            if (pub.senhaok){
                pub.cfgs.funcionario=pub.selfunc;
                pub.cfgs.nomefunc=pub.selfuncnome;
                tfuncionario.setText(pub.selfuncnome);
                pub.cfgs.semvalor=verSemValor();
                pub.cfgs.semvalorservico=verSemValorServico();
                pub.GravarConfigs(getApplicationContext());
                PegarAcumuladores();
            }else{
                // o funcionário escolhido não fica selecionado, nem na memória nem no config.json
                pub.selfunc=0;
                pub.selfuncnome="";
                pub.selfuncsenha="";
                pub.cfgs.funcionario=0;
                pub.cfgs.nomefunc="";
                pub.cfgs.senhafunc="";
                pub.GravarConfigs(getApplicationContext());
                pub.Aviso(this,"Senha Inválida...");
            }
            return;
        }
        if (requestCode==11){ // seleção de OS
            // A zero pub.selos means the list was closed without a choice, so the form stays
            // hidden.
            if (pub.selos!=0){ // OS selecionada/criada
                ledit.setVisibility(LinearLayout.VISIBLE);
                EditarOS();
                return;
            }
            return;
        }
        if (requestCode==21){ // seleção de data
            if (pub.seldata!=null){ // data selecionada
                edata.setText(pub.FormataData(pub.seldata,"dd/MM/yyyy"));
                return;
            }
            return;
        }
        if (requestCode==31){ // seleção de cliente
            // Only a positive client code fills the field; 0 keeps the current text.
            if (pub.selcli>0){ // cliente selecionado
                ecliente.setText(pub.selclinome);
                return;
            }
            return;
        }
        if (requestCode==41){ // seleção de equipamento
            if (pub.selequip!=null){//  equipamento selecionado
                // The equipment list may also have set the client, so the client field is
                // refreshed from pub here.
                if (pub.selcli>0){
                    ecliente.setText(pub.selclinome);
                }
                if (pub.cfgs.tipo.trim().equals("VEICULOS")){
                   eplaca.setText(pub.selequip.placa);
                }else{
                    eplaca.setText(pub.selequip.chassi);
                }
            }
            // The editor opens for VEICULOS and EQUIPAMENTOS whether or not an equipment came
            // back; for other types the flow ends with the list.
            if (pub.cfgs.tipo.trim().equals("VEICULOS")){
                Intent i = new Intent(getApplicationContext(),aequipveiculos.class);
                startActivityForResult(i,42);
            }
            if (pub.cfgs.tipo.trim().equals("EQUIPAMENTOS")){
                Intent i = new Intent(MainActivity.this,aequipequipamentos.class);
                startActivityForResult(i,42);
                return;
            }
            return;
        }
        if (requestCode==42){ // edição de equipamento
            // VEICULOS shows the plate; every other type shows the chassi field.
            if (pub.selequip!=null){//  equipamento editado
                if (pub.cfgs.tipo.trim().equals("VEICULOS")){
                    eplaca.setText(pub.selequip.placa);
                }else{
                    eplaca.setText(pub.selequip.chassi);
                }
                return;
            }
            return;
        }
        if (requestCode==51){ // seleção de itens
            // The totals come from the in-memory lists, not the database.
            SomarItens();
            return;
        }
        if (requestCode==99){ // retorno sem ação
            return;
        }
        if (requestCode==89){ // assinatura digital
            // An empty pub.assinatura means the screen was left without signing, so nothing is
            // stored.
            if (!pub.assinatura.isEmpty()){
                gravarAssinatura();
            }
            return;
        }
    }
    /**
     * Resolves the working employee in this order: pub.selfunc if set, else the saved config
     * employee, else the picker with code 2. The picker is asynchronous, so in that case the
     * method returns with pub.selfunc still 0 and callers must check it.
     */
    private void pegarFuncionario(){
        try {
            if (pub.selfunc == 0) {
                if (pub.cfgs.funcionario == 0) {
                    Intent i = new Intent(getApplicationContext(), aselfuncionario.class);
                    startActivityForResult(i, 2);
                    return;
                }
                pub.selfunc = pub.cfgs.funcionario;
                pub.selfuncnome = pub.cfgs.nomefunc;
            }
            tfuncionario.setText(pub.selfuncnome);
        }catch (Exception e){
            pub.Aviso(this,e.getMessage());
        }
    }
    /**
     * Loads pub.selos from the database into the form and pub. It reads the header, client copy
     * and equipment in one joined query, then the service and part items, then sets the totals.
     * modo becomes "A" only when all of this ran without an exception.
     */
    private void EditarOS(){
        try {
            // The INNER JOIN with clos_cliente means an order without a client copy returns no
            // rows. The LEFT JOIN keeps orders without equipment.
            q="SELECT * FROM clos o INNER JOIN clos_cliente c ON o.Controle = c.OS LEFT JOIN clos_equips e ON o.Controle = e.OS WHERE o.Controle = "+String.valueOf(pub.selos)+";";
            String resp= pub.LiteLer(this,q);
            // LiteLer signals failure with an empty string and leaves the reason in pub.merro.
            if (resp.isEmpty()){
                Toast.makeText(getApplicationContext(), "OS: "+pub.merro, Toast.LENGTH_LONG).show();
                return;
            }
            JSONArray jos=new JSONArray(resp);
            // Only the first row is used; further equipment rows for the same order are not read
            // here.
            JSONObject oos=jos.getJSONObject(0);
            tosno.setText(oos.getString("Controle"));
            Date d= pub.TextoData(oos.getString("Abertura"));
            edata.setText(pub.FormataData(d,"dd/MM/yyyy"));
            // Cliente is parsed as a long. A non-numeric value throws, the catch shows the
            // message, and modo stays as it was.
            pub.selcli=Long.parseLong(oos.getString("Cliente"));
            pub.selclinome=oos.getString("Nome");
            ecliente.setText(pub.selclinome);
            pub.seluid=oos.getString("UID");
            pub.selequip=new equipamentos();
            // The text "null" in Placa is taken as no equipment row, and the new equipamentos
            // object then keeps its default fields.
            if (!oos.getString("Placa").equals("null")) { // se não for nulo
                pub.selequip.placa = oos.getString("Placa");
                pub.selequip.chassi = oos.getString("NoSerie");
                pub.selequip.modelo = oos.getString("Modelo");
                pub.selequip.cor = oos.getString("Cor");
                pub.selequip.ano = oos.getString("Ano");
                pub.selequip.kmentrada = Double.parseDouble(oos.getString("KmEntrada"));
                pub.selequip.kmsaida = Double.parseDouble(oos.getString("KmSaida"));
                pub.selequip.obs=oos.getString("Acessorios");
                pub.selequip.defeitos=oos.getString("Problemas");
            }
            // The display field holds the plate for VEICULOS and the chassi for other types,
            // matching the onActivityResult branches.
            String plaqui="";
            if (pub.cfgs.tipo.trim().equals("VEICULOS")){
                plaqui=pub.selequip.placa;
            }else{
                plaqui=pub.selequip.chassi;
            }
            eplaca.setText(plaqui.trim());
            // percorrer itens da OS (serviços)
            pub.lservicos= new ArrayList<itens>();
            // Both lists are rebuilt from the database, discarding any unsaved in-memory items.
            pub.lprodutos=new ArrayList<itens>();
            // Services are read in Id order. The item number is the 1-based position, so the third
            // row gets item 3, while id keeps the database key that Gravar writes back on save.
            q="SELECT * FROM clositens WHERE ((Controle = "+String.valueOf(pub.selos)+") AND (Tipo = 'S')) ORDER BY Id;";
            SqlL ser=new SqlL(q,this);
            double totser=0;
            if (ser.OK()){
                if (!ser.Vazio()){
                    // Rows are walked by index: Tam gives the count, and Prx(i) positions the
                    // reader before the column getters.
                    for (i = 0; i< ser.Tam(); i++) {
                        ser.Prx(i);
                        itens item=new itens();
                        item.item=i+1;
                        item.produto=ser.Longo("Produto");
                        item.descricao=ser.Texto("Descricao");
                        item.qtde=ser.Duplo("Qtde");
                        item.unitario=ser.Duplo("Unitario");
                        item.total=ser.Duplo("Total");
                        item.funcionario=ser.Longo("Vendedor");
                        item.id=ser.Longo("Id");
                        // With semvalorservico set, the items still load but add nothing, so the
                        // services total shows 0.00.
                        if (!pub.cfgs.semvalorservico) { // somar
                            totser += ser.Duplo("Total");
                        }
                        pub.lservicos.add(item);
                    }
                }
            }else{
                // A failed query only shows the error; the services total stays 0 and loading
                // continues with the parts.
                Toast.makeText(getApplicationContext(), "SER: "+ser.Erro(), Toast.LENGTH_LONG).show();
            }
            ttotservs.setText(pub.Formata(totser,"#####0.00"));
            // percorrer itens da OS (peças)
            q="SELECT * FROM clositens WHERE ((Controle = "+String.valueOf(pub.selos)+") AND (Tipo = 'P')) ORDER BY Id;";
            SqlL pec=new SqlL(q,this);
            double totpec=0;
            if (pec.OK()){
                if (!pec.Vazio()) {
                    for (i = 0; i < pec.Tam(); i++) {
                        pec.Prx(i);
                        itens item = new itens();
                        item.item = i + 1;
                        item.produto = pec.Longo("Produto");
                        item.descricao = pec.Texto("Descricao");
                        item.qtde = pec.Duplo("Qtde");
                        item.unitario = pec.Duplo("Unitario");
                        item.total = pec.Duplo("Total");
                        item.funcionario = pec.Longo("Vendedor");
                        item.id = pec.Longo("Id");
                        // Parts are excluded from the total by semvalor the same way services are
                        // by semvalorservico.
                        if (!pub.cfgs.semvalor) { // somar
                            totpec += pec.Duplo("Total");
                        }
                        pub.lprodutos.add(item);
                    }
                }
            }else{
                Toast.makeText(getApplicationContext(), "PEC: "+pec.Erro(), Toast.LENGTH_LONG).show();
            }
            ttotpecas.setText(pub.Formata(totpec,"#####0.00"));
            // The grand total is the sum of the two possibly zeroed subtotals; hidden parts of
            // 30.00 plus services of 45.50 show 45.50.
            ttotgeral.setText(pub.Formata(totpec+totser,"#####0.00"));
            modo="A";
        }catch (Exception e){
            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Recomputes the three totals from every item in pub.lprodutos and pub.lservicos, without the
     * semvalor flags. Parts of 10.50 and 4.25 with one service of 20.00 give 14.75, 20.00 and
     * 34.75.
     */
    private void SomarItens(){
        try{
            double totpec=0;
            for (i=0;i<pub.lprodutos.size();i++){
                totpec+=pub.lprodutos.get(i).total;
            }
            double totser=0;
            for (i=0;i<pub.lservicos.size();i++){
                totser+=pub.lservicos.get(i).total;
            }
            // Neither "0.00" nor the "#####0.00" used in EditarOS adds a grouping separator, which
            // Gravar's comma-to-point swap relies on.
            ttotservs.setText(pub.Formata(totser,"0.00"));
            ttotpecas.setText(pub.Formata(totpec,"0.00"));
            ttotgeral.setText(pub.Formata(totpec+totser,"0.00"));
        }catch (Exception e){
            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Finds the product codes used as the service and part accumulators: products with an empty
     * DescricaoCurta that are not inactive.
     */
    private void PegarAcumuladores(){
        try {
            pub.servidor="http://"+pub.cfgs.bancodados;
            // pegar acumuladores das configurações do aplicativo...
            q="SELECT CodProduto, TipoProduto FROM clprodutos WHERE ((DescricaoCurta = '') AND (Inativo <> True)) ORDER BY TipoProduto;";
            String resp = pub.LiteLer(this, q);
            if (resp.isEmpty()) {
                Toast.makeText(getApplicationContext(), "PAC(1): " + pub.merro, Toast.LENGTH_LONG).show();
                return;
            }
            JSONArray ja = new JSONArray(resp);
            // Rows come sorted by TipoProduto. Type 9 sets pub.acservs and any other type sets
            // pub.acpecas, so the last row of each kind wins. Rows (15, type 1) then (22, type 9)
            // give acpecas 15 and acservs 22.
            for (i = 0; i < ja.length(); i++) {
                int tt = Integer.parseInt(ja.getJSONObject(i).getString("TipoProduto"));
                long cp = Long.parseLong(ja.getJSONObject(i).getString("CodProduto"));
                if (tt == 9) {
                    pub.acservs = cp;
                } else {
                    pub.acpecas = cp;
                }
            }
            // Falls back to 1 and 2 when nothing was found. Values left from an earlier call are
            // kept, because the fields are not reset first.
            if (pub.acservs==0){
                pub.acservs=1;
            }
            if (pub.acpecas==0){
                pub.acpecas=2;
            }
            if (pub.acpecas == 0) {
                Toast.makeText(getApplicationContext(), "PAC(2): Não achou acumulador de peças...", Toast.LENGTH_LONG).show();
            }
            if (pub.acservs == 0) {
                Toast.makeText(getApplicationContext(), "PAC(3): Não achou acumulador de serviços...", Toast.LENGTH_LONG).show();
            }
        }catch (Exception e){
            Toast.makeText(getApplicationContext(), "PAC: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Allocates the next order number inside the terminal's own block of a million numbers, so
     * different terminal numbers draw from separate ranges.
     */
    private long ProximaOS(){
        long maior=0;
        try{
            // For terminal 3 the range is 3000000 to 3999999.
            String filtro=String.valueOf(pub.cfgs.terminal)+"000000";
            String filtro2=String.valueOf(pub.cfgs.terminal)+"999999";
            q="SELECT CAST(Controle AS INTEGER) AS Controle FROM clos WHERE (CAST(Controle AS INTEGER) BETWEEN "+filtro+" AND "+filtro2+") ORDER BY CAST(Controle AS INTEGER) DESC LIMIT 0,1;";
            maior=pub.pbd.longConsulta(q);
            // The range start must fit an int for parseInt. Terminal 2147 gives 2147000000, which
            // fits, while 2148 and above throw here and the method returns 0.
            int posini=Integer.parseInt(filtro);
            // An empty range, or any result below the start, moves to the range start, so terminal
            // 3's first order is 3000001. Otherwise the highest number plus one is used, so
            // 3000042 gives 3000043.
            if (maior<posini) {
                maior=posini;
            }
        }catch (Exception e){
            Toast.makeText(getApplicationContext(), "PRX: " + e.getMessage(), Toast.LENGTH_LONG).show();
            // 0 tells Gravar to abort the new order.
            return 0;
        }
        return maior+1;
    }
    /**
     * Next clos_cliente Id: the highest existing Id across the whole table plus one, or 0 on
     * error.
     */
    private long proximaOSCliente(){
        long ultimo=0;
        try {
            ultimo = pub.pbd.longConsulta("SELECT CAST(Id AS INTEGER) AS Id FROM clos_cliente ORDER BY CAST(Id AS INTEGER) DESC LIMIT 0,1;");
        }catch (Exception e){
            Toast.makeText(getApplicationContext(), "PRX_CLI: " + e.getMessage(), Toast.LENGTH_LONG).show();
            return 0;
        }
        return ultimo+1;
    }
    /**
     * Returns the clos_cliente Id linked to the order, or 0 on error.
     */
    private long clienteDaOS(long codos){
        long ultimo=0;
        try{
            String sql="SELECT CAST(Id AS INTEGER) AS Id FROM clos_cliente WHERE OS = "+String.valueOf(codos)+";";
            ultimo = pub.pbd.longConsulta(sql);
        }catch (Exception e){
            Toast.makeText(getApplicationContext(), "CLIOS: " + e.getMessage(), Toast.LENGTH_LONG).show();
            return 0;
        }
        return ultimo;
    }
    /**
     * Next clos_equips Id, computed across all orders like proximaOSCliente.
     */
    private long proximaOSEquip(){
        long ultimo=0;
        try {
            ultimo = pub.pbd.longConsulta("SELECT CAST(Id AS INTEGER) AS Id FROM clos_equips ORDER BY CAST(Id AS INTEGER) DESC LIMIT 0,1;");
        }catch (Exception e){
            Toast.makeText(getApplicationContext(), "PRX_EQU: " + e.getMessage(), Toast.LENGTH_LONG).show();
            return 0;
        }
        return ultimo+1;
    }
    /**
     * Id of the order's equipment row; Gravar uses it for the INSERT OR IGNORE in edit mode.
     */
    private long equipsDaOS(long codos){
        long ultimo=0;
        try{
            String sql="SELECT CAST(Id AS INTEGER) AS Id FROM clos_equips WHERE OS = "+String.valueOf(codos)+";";
            ultimo = pub.pbd.longConsulta(sql);
        }catch (Exception e){
            Toast.makeText(getApplicationContext(), "EQUOS: " + e.getMessage(), Toast.LENGTH_LONG).show();
            return 0;
        }
        return ultimo;
    }
    /**
     * Saves the open order in two steps. A new order ("I") gets its header, client copy and
     * equipment row in one transaction and then becomes modo "A"; an existing order gets direct
     * updates of its totals and equipment. Both cases then replace all item rows in a second
     * transaction. Returns false after showing a message when a step fails.
     */
    private boolean Gravar(){
        long prox=0;
        long proxcli=0; // próxima OS-cliente
        long proxequi=0; // próximo equipamento da OS
        // se existir OS, é para alterar...
        Date d;
        String uid;
        ArrayList<String> shelper=new ArrayList<>();
        try{
            // Any modo other than "I" is treated as an edit of pub.selos.
            if (!modo.trim().equals("I")){
                // verificar se a OS existe
                prox=pub.selos;
                clienteDaOS(prox);
                proxequi=equipsDaOS(prox);
            }else{
                // pegar próxima OS...
                prox=ProximaOS();
                proxcli=proximaOSCliente();
                proxequi=proximaOSEquip();
                // All three numbers are taken before these checks; a failed check returns before
                // anything is written.
                if (prox==0){
                    return false;
                }
                if (pub.selfunc==0){
                    Toast.makeText(getApplicationContext(), "Não há funcionário definido...", Toast.LENGTH_LONG).show();
                    return false;
                }
                if (pub.selcli==0){
                    Toast.makeText(getApplicationContext(), "Não há cliente definido...", Toast.LENGTH_LONG).show();
                    return false;
                }
            }
            if (!modo.trim().equals("I")){ // atualiza os valores...
                try {
                    // With semvalor set, the stored totals are left unchanged, since the form then
                    // shows 0.00 for parts.
                    if (!pub.cfgs.semvalor) {
                        // The totals text is turned into SQL numbers by swapping the comma, so
                        // "1234,50" becomes 1234.50.
                        q = "UPDATE clos" +
                                " SET ValorPecas = "+String.valueOf(ttotpecas.getText()).replace(",",".")+","+
                                " ValorOutros = "+String.valueOf(ttotservs.getText()).replace(",",".")+","+
                                "  ISSQN = '9'"+
                                " WHERE Controle = " + String.valueOf(prox) + ";";
                        if (!pub.LiteExec(MainActivity.this,q)) {
                            Toast.makeText(getApplicationContext(), "GRV(2): "+pub.merro, Toast.LENGTH_LONG).show();
                            return false;
                        }
                    }
                }catch (Exception e){
                    // An exception here is reported, but the save continues with the equipment
                    // step.
                    Toast.makeText(getApplicationContext(), "MG91: "+e.getMessage(),Toast.LENGTH_LONG).show();
                    Toast.makeText(getApplicationContext(), "MG91: "+e.getMessage(),Toast.LENGTH_LONG).show();
                }
                try {
                    // inserir equipamento auxiliar se já não existe nenhum
                    q = "INSERT OR IGNORE INTO clos_equips (Id, OS, Equipamento, Acessorios, KmEntrada, KmSaida, Descricao, Localizacao, Placa, NoSerie, Modelo, Ano, Cor, Problemas, UID) VALUES (" + String.valueOf(proxequi) + ", " + String.valueOf(prox) + ", 0, '" + pub.selequip.obs.trim().replace("'", "''") + "', " + pub.FormataSQL(pub.selequip.kmentrada, "0.0") + ", " + pub.FormataSQL(pub.selequip.kmsaida, "0.0") + ", '', '', '" + pub.selequip.placa.trim().replace("'", "''") + "', '" + pub.selequip.chassi.trim().replace("'", "''") + "', '" + pub.selequip.modelo.trim().replace("'", "''") + "', '" + pub.selequip.ano.trim().replace("'", "''") + "', '" + pub.selequip.cor.trim().replace("'", "''") + "', '" + pub.selequip.defeitos.trim().replace("'", "''") + "', '" + pub.seluid.trim() + "');";
                    shelper.add(q.trim());
                }catch (Exception e){
                    // When pub.selequip is null, the statement above throws; this block only
                    // reports it, and the save goes on.
                    Toast.makeText(getApplicationContext(), "MG92: "+e.getMessage(),Toast.LENGTH_LONG).show();
                    Toast.makeText(getApplicationContext(), "MG92: "+e.getMessage(),Toast.LENGTH_LONG).show();
                }
                // podem existir acessórios, kms etc...
                try {
                    // Applied immediately through LiteExec, outside the transaction. A database
                    // failure aborts the save, while an exception such as a null pub.selequip is
                    // only reported.
                    q = "UPDATE clos_equips SET Acessorios = '" + pub.selequip.obs.trim().replace("'", "''") + "', KmEntrada = '" + pub.FormataSQL(pub.selequip.kmentrada, "0.0") + "', KmSaida = '" + pub.FormataSQL(pub.selequip.kmsaida, "0.0") + "', Placa = '" + pub.selequip.placa.trim().replace("'", "''") + "', NoSerie = '" + pub.selequip.chassi.trim().replace("'", "''") + "', Modelo = '" + pub.selequip.modelo.trim().replace("'", "''") + "', Ano = '" + pub.selequip.ano.trim().replace("'", "''") + "', Cor = '" + pub.selequip.cor.trim().replace("'", "''") + "', Problemas = '" + pub.selequip.defeitos.trim().replace("'", "''") + "' WHERE OS = " + String.valueOf(prox) + ";";
                    if (!pub.LiteExec(MainActivity.this, q)) {
                        Toast.makeText(getApplicationContext(), "GRV(21): " + pub.merro, Toast.LENGTH_LONG).show();
                        return false;
                    }
                }catch (Exception e){
                    Toast.makeText(getApplicationContext(), "MG93: "+e.getMessage(),Toast.LENGTH_LONG).show();
                    Toast.makeText(getApplicationContext(), "MG93: "+e.getMessage(),Toast.LENGTH_LONG).show();
                }
            }else { // Inserir OS nova
                // One UUID ties together the header, the client copy, the equipment row and,
                // through pub.seluid after the first transaction, every item row of this order.
                uid= UUID.randomUUID().toString();
                // The date field's dd/MM/yyyy text is parsed and stored as yyyy-MM-dd for both
                // Abertura and PrometidoPara.
                d= pub.TextoData(String.valueOf(edata.getText()),"dd/MM/yyyy");
                try {
                    q = "INSERT INTO clos (Controle, Cliente, Abertura, Fechamento, Equipamento, DefeitoAlegado, DefeitoConstatado, ValorPecas, ValorOutros, Faturado, Filial, Aprovado, Obs, Fechada, Funcionario, PrometidoPara, TipoOS, ISSQN, DISSQN, Outros, Desconto, DescServ, Avulso, Pedido, Faturamento, CodFuncionario, FP, GarantiaPecas, GarantiaServicos, OSGarantia, Seguradora, CodSeguradora, Franquia, UID, Equipe, Enviada, nova) VALUES(";
                    // Values follow the column list one for one. Controle gets prox, Cliente gets
                    // pub.selcli, the employee name goes to Funcionario and the code to
                    // CodFuncionario, and Fechamento is Null. Reordering either list would shift
                    // every later value.
                    q += String.valueOf(prox) + ", " + String.valueOf(pub.selcli) + ", '" + pub.FormataData(d, "yyyy-MM-dd") + "', Null, '', '', '', " + String.valueOf(ttotpecas.getText()).replace(",", ".") + ", " + String.valueOf(ttotservs.getText()).replace(",", ".") + ", " + "0, " + String.valueOf(pub.cfgs.filial) + ", 0, '', 'A', '" + pub.selfuncnome.trim().replace("'", "''") + "', '" + pub.FormataData(d, "yyyy-MM-dd") + "', '', 0, 0, '', 0, 0, '', " + "0, Null, " + String.valueOf(pub.selfunc) + ", 0, " + "0, 0, 0, 0, '', " + "0, '" + uid.trim() + "', " + "0, " + "0, 1);";
                    shelper.add(q.trim());
                    // shelper para registro de OS (clos)
                }catch (Exception e){
                    Toast.makeText(getApplicationContext(), "MG01: "+e.getMessage(),Toast.LENGTH_LONG).show();
                    Toast.makeText(getApplicationContext(), "MG01: "+e.getMessage(),Toast.LENGTH_LONG).show();
                    return false;
                }
                try {
                    // Copies the client's current record from clclientes into clos_cliente as a
                    // copy tied to the order. With no matching client the SELECT yields nothing,
                    // no row is inserted, and EditarOS's inner join later finds nothing for the
                    // order.
                    q = "INSERT INTO clos_cliente SELECT " + String.valueOf(proxcli) + " as Id, " + String.valueOf(prox) + " AS OS, Cliente, Nome, CPFCNPJ, RGIEST AS RGIE, CEP, Endereco, Numero, Complemento, Bairro, Cidade, UF, CodCidade, Telefone1, '" + uid.trim() + "' AS UID FROM clclientes WHERE Cliente = " + String.valueOf(pub.selcli) + ";";
                    shelper.add(q.trim());
                    // shelper para registro de dados do cliente (clos_cliente)
                }catch (Exception e){
                    Toast.makeText(getApplicationContext(), "MG02: "+e.getMessage(),Toast.LENGTH_LONG).show();
                    Toast.makeText(getApplicationContext(), "MG02: "+e.getMessage(),Toast.LENGTH_LONG).show();
                    return false;
                }
                try {
                   // An equipment row is queued either way, blank apart from Id, OS and UID when
                   // no equipment was chosen, so EditarOS finds a row for each order saved here.
                   if (pub.selequip!=null){ // se informou equipamento
                        // Quotes in free text are doubled, the SQL way to embed them, so it's is
                        // stored as it''s.
                        q = "INSERT INTO clos_equips (Id, OS, Equipamento, Acessorios, KmEntrada, KmSaida, Descricao, Localizacao, Placa, NoSerie, Modelo, Ano, Cor, Problemas, UID) VALUES (" + String.valueOf(proxequi) + ", " + String.valueOf(prox) + ", 0, '" + pub.selequip.obs.trim().replace("'", "''") + "', " + pub.FormataSQL(pub.selequip.kmentrada, "0.0") + ", " + pub.FormataSQL(pub.selequip.kmsaida, "0.0") + ", '', '', '" + pub.selequip.placa.trim().replace("'", "''") + "', '" + pub.selequip.chassi.trim().replace("'", "''") + "', '" + pub.selequip.modelo.trim().replace("'", "''") + "', '" + pub.selequip.ano.trim().replace("'", "''") + "', '" + pub.selequip.cor.trim().replace("'", "''") + "', '" + pub.selequip.defeitos.trim().replace("'", "''") + "', '" + uid.trim() + "');";
                        shelper.add(q.trim());
                    }else{
                        q = "INSERT INTO clos_equips (Id, OS, Equipamento, Acessorios, KmEntrada, KmSaida, Descricao, Localizacao, Placa, NoSerie, Modelo, Ano, Cor, Problemas, UID) VALUES (" + String.valueOf(proxequi) + ", " + String.valueOf(prox) + ", 0, '', 0.0, 0.0, '', '', '', '', '', '', '', '', '" + uid.trim() + "');";
                        shelper.add(q.trim());
                   }
                    // shelper para registro de equipamentos da OS (clos_equips)
                }catch (Exception e){
                    Toast.makeText(getApplicationContext(), "MG03: "+e.getMessage(),Toast.LENGTH_LONG).show();
                    Toast.makeText(getApplicationContext(), "MG03: "+e.getMessage(),Toast.LENGTH_LONG).show();
                }
                // First transaction. On failure nothing is set, so modo stays "I" and a retry
                // allocates new numbers.
                if (!pub.pbd.Transacao(shelper)){ // tentativa
                    Toast.makeText(getApplicationContext(), "GRV(1): "+pub.merro, Toast.LENGTH_LONG).show();
                    Toast.makeText(getApplicationContext(), "GRV(1): "+pub.merro, Toast.LENGTH_LONG).show();
                    return false;
                }
                // A fresh list keeps the header statements from being replayed with the items.
                // From here on the order counts as saved, so a failure in the item step leaves
                // modo "A", and a retry updates instead of inserting again.
                shelper=new ArrayList<String>();
                pub.selos=prox;
                tosno.setText(String.valueOf(pub.selos));
                pub.seluid=uid;
                modo="A"; // alterar
            }
            // estes dados são independentes se é inserção ou alteração...
            prox=pub.selos;
            // Both branches meet here: for edits prox already equals pub.selos, and for new orders
            // it was just set.
            try{
                // apagar os serviços anteriores e refazer...
                q="DELETE FROM clositens WHERE Controle = "+String.valueOf(prox)+";";
                // Items are replaced wholesale. The delete and every insert run in one
                // transaction, so once it commits the stored items match the lists.
                shelper.add(q.trim());
                for (i=0;i<pub.lprodutos.size();i++){
                    try {
                        // Each part keeps its own Id, and Vendedor is set to the current employee
                        // rather than the item's funcionario. The quantity uses three decimals,
                        // Unitario and Total two, and VUOriginal repeats the price with three.
                        q = "INSERT INTO clositens (Id, Controle, Produto, Qtde, Unitario, Total, Tipo, Vendedor, Descricao, VUOriginal, Faturado, Acrescimo, Desconto, UID, Custo)" +
                                " VALUES (" + String.valueOf(pub.lprodutos.get(i).id) + "," +
                                " " + String.valueOf(prox) + "," +
                                " " + String.valueOf(pub.lprodutos.get(i).produto) + "," +
                                " " + pub.FormataSQL(pub.lprodutos.get(i).qtde,"0.000") + "," +
                                " " + pub.FormataSQL(pub.lprodutos.get(i).unitario,"0.00") + "," +
                                " " + pub.FormataSQL(pub.lprodutos.get(i).total,"0.00") + "," +
                                " 'P'," +
                                " " + String.valueOf(pub.selfunc) + "," +
                                " '" + pub.lprodutos.get(i).descricao.trim().replace("'", "''") + "'," +
                                " " + pub.FormataSQL(pub.lprodutos.get(i).unitario,"0.000") + "," +
                                " " + "0," +
                                " " + "0," +
                                " " + "0," +
                                " '" + pub.seluid + "',"+
                                "0);";
                        shelper.add(q.trim());
                    }catch (Exception e){
                        Toast.makeText(getApplicationContext(), "MG11: "+e.getMessage(),Toast.LENGTH_LONG).show();
                        Toast.makeText(getApplicationContext(), "MG11: "+e.getMessage(),Toast.LENGTH_LONG).show();
                        return false;
                    }
                }
                for (i=0;i<pub.lservicos.size();i++){
                    try {
                        // Same layout for services, with Tipo 'S'.
                        q = "INSERT INTO clositens (Id, Controle, Produto, Qtde, Unitario, Total, Tipo, Vendedor, Descricao, VUOriginal, Faturado, Acrescimo, Desconto, UID, Custo)" +
                                " VALUES (" + String.valueOf(pub.lservicos.get(i).id) + "," +
                                " " + String.valueOf(prox) + "," +
                                " " + String.valueOf(pub.lservicos.get(i).produto) + "," +
                                " " + pub.FormataSQL(pub.lservicos.get(i).qtde,"0.000") + "," +
                                " " + pub.FormataSQL(pub.lservicos.get(i).unitario,"0.00") + "," +
                                " " + pub.FormataSQL(pub.lservicos.get(i).total,"0.00") + "," +
                                " 'S',"+
                                " " + String.valueOf(pub.selfunc) + "," +
                                " '" + pub.lservicos.get(i).descricao.trim().replace("'", "''") + "'," +
                                " " + pub.FormataSQL(pub.lservicos.get(i).unitario,"0.000") + "," +
                                " " + "0," +
                                " " + "0," +
                                " " + "0," +
                                " '" + pub.seluid + "',"+
                                " " + "0);";
                        shelper.add(q.trim());
                    }catch(Exception e){
                        pub.Aviso(this,"MG12: "+e.getMessage());
                        return false;
                    }
                }
                // Second transaction; for edits it also runs the queued equipment INSERT OR
                // IGNORE.
                if (!pub.pbd.Transacao(shelper)){ // tentativa
                    pub.Aviso(this,"GRV(3): "+pub.merro);
                    return false;
                }
            }catch (Exception e){
                // The message includes the source position from the first stack frame.
                pub.Aviso(this,"GRV: "+String.valueOf(e.getStackTrace()[0].getLineNumber())+" - "+e.getMessage());
                return false;
            }
        }catch (Exception e){
            pub.Aviso(this,"GRV: "+String.valueOf(e.getStackTrace()[0].getLineNumber())+" - "+e.getMessage());
            return false;
        }
        return true;
    }
    /**
     * Builds the order report. It saves the order, then draws the branch header, order title,
     * client, equipment, and the paginated part and service tables with totals on A4 pages. It
     * adds the stored signature and photo pages of three images each, Base64-encodes the PDF, gets
     * a link from pub.LinkPDF and offers it through the share chooser. Unlike the save button, a
     * successful save here leaves the form open.
     */
    private void GerarPDF() {
        try {
            if (pub.selos==0){
                return;
            }
            // The report reads from the database, so the order is saved first; if that fails,
            // nothing is drawn.
            if (!Gravar()){
                return;
            }
            // Branch data for the configured filial, joined with its clcontrolenfe row; only the
            // first row is read.
            q = "SELECT * FROM clfiliais f INNER JOIN clcontrolenfe c ON f.Filial = c.Filial WHERE f.Filial = " + String.valueOf(pub.cfgs.filial) + ";";
            String resp = pub.LiteLer(this, q);
            if (resp.trim().isEmpty()) {
                Toast.makeText(getApplicationContext(), "PDF(1): " + pub.merro, Toast.LENGTH_LONG).show();
                return;
            }
            JSONArray ja = new JSONArray(resp);
            pub.cnpj = ja.getJSONObject(0).getString("CNPJ");
            pub.razao = ja.getJSONObject(0).getString("RazaoSocial");
            String logo = ja.getJSONObject(0).getString("LogoSalvo");

            // StrictMode class is used to impose Thread policies to detect and penalize unwanted instructions implemented by mistake
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            // An empty builder yields a VM policy with no checks enabled, replacing whatever was
            // set before.
            StrictMode.setVmPolicy(builder.build());
            // PrintAttributes class to create a object for attributes of print media
            PrintAttributes attributes = new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
            // PdfPrintedDocument extends PdfDocument class
            PrintedPdfDocument mypdf = new PrintedPdfDocument(getApplicationContext(), attributes);
            //Start to edit page
            PdfDocument.Page mypage = mypdf.startPage(0);
            // ISO A4 converts to about 595 by 842 points. The layout uses x from 10 to 560 and
            // breaks pages near y 800, inside that area; page numbers start at 0 and rise through
            // pagina.
            Canvas canvas = mypage.getCanvas();
            // Drawing goes through this wrapper around the page canvas, so a new one is made for
            // each new page.
            CanvasPrint pr=new CanvasPrint(canvas);
            // Header box, 550 wide and 65 tall. The logo goes inside its top-left corner at 100 by
            // 63 when the branch has one stored as Base64.
            pr.Retangulo(10,10,550,65,"");
            if (!logo.trim().isEmpty()){ // imprimir a imagem
                pr.Base64Img(logo,11,11,100,63);
            }
            pr.Centro(pub.razao,11,11,12,"B",548);
            pr.Centro("CNPJ: "+pub.FormataCNPJCPF(pub.cnpj)+"  / I.Est: "+ja.getJSONObject(0).getString("IE"),11,24,11,"B",548);
            pr.Centro(ja.getJSONObject(0).getString("Endereco").trim()+", "+ja.getJSONObject(0).getString("Numero").trim()+" "+(ja.getJSONObject(0).getString("Complemento").trim()),11,36,11,"B",548);
            pr.Centro(ja.getJSONObject(0).getString("Bairro").trim()+" - "+ja.getJSONObject(0).getString("Cidade").trim()+" - "+(ja.getJSONObject(0).getString("UF").trim()),11,48,11,"B",548);
            pr.Centro("Telefones: "+ja.getJSONObject(0).getString("Telefones").trim(),11,60,11,"B",548);
            // Titulo da OS
            pr.Retangulo(10,75,550,20,"");
            pr.Centro("O R D E M    D E    S E R V I Ç O",11,76,16,"B",548);
            // Four boxes span the 550-point width (130+140+140+140); only the number and opening
            // date are filled in.
            pr.Retangulo(10,95f,130,20,"No. da OS");
            pr.Retangulo(140f,95f,140f,20f,"Data Abertura");
            pr.Retangulo(280f,95f,140f,20f,"Prometido para");
            pr.Retangulo(420f,95f,140f,20f,"Data Fechamento");
            // dados gerados na criação da página
            pr.Centro(String.valueOf(pub.selos),11,104,10,"N",128f);
            pr.Centro(String.valueOf(edata.getText()),141,104,10,"N",138f);
            // Cliente
            q="SELECT * FROM clos_cliente WHERE OS = "+String.valueOf(pub.selos)+";";
            String rjos=pub.LiteLer(this,q);
            // Without a client copy the next block starts at 115. With one, the client block fills
            // 115 to 205 and posini moves to 205.
            float posini=115.0f;
            if (!rjos.trim().isEmpty()){ // se veio cliente da OS
                JSONArray jc = new JSONArray(rjos);
                pr.Retangulo(10,115,550,20,"");
                pr.Centro("Dados do Cliente",11,116,12,"B",548);
                pr.Retangulo(10,135,275,20,"Nome/Razão Social");
                pr.Esquerda(jc.getJSONObject(0).getString("Nome"),11,144,10,"N",273);
                pr.Retangulo(285,135,275,20,"Contato:");
                pr.Retangulo(10,155,550,30,"Endereço");
                pr.Esquerda(jc.getJSONObject(0).getString("Endereco").trim()+", "+jc.getJSONObject(0).getString("Numero").trim()+" "+(jc.getJSONObject(0).getString("Complemento").trim()),11,164,10,"N",548);
                pr.Esquerda(jc.getJSONObject(0).getString("Bairro").trim()+" - "+jc.getJSONObject(0).getString("Cidade").trim()+" - "+(jc.getJSONObject(0).getString("UF").trim()),11,175,10,"N",548);
                pr.Retangulo(10,185,180,20,"Telefones");
                pr.Centro(jc.getJSONObject(0).getString("Telefone"),11,194,10,"N",178);
                pr.Retangulo(190,185,190,20,"CPF/CNPJ");
                pr.Centro(pub.FormataCNPJCPF(jc.getJSONObject(0).getString("CPFCNPJ")),191,194,10,"N",188);
                pr.Retangulo(380,185,180,20,"I.Est./RG");
                pr.Centro(jc.getJSONObject(0).getString("RGIE"),381,194,10,"N",178);
                posini=205;
            }
            // Default captions, kept for configured types not matched below.
            String tititens="Materiais / Mão de Obra";
            String desc1="Material";
            String desc2="Serviço";
            // Equipamento
            q="SELECT * FROM clos_equips WHERE OS = "+String.valueOf(pub.selos)+";";
            String reqos=pub.LiteLer(this,q);
            // The equipment block is skipped for type SEM or when the order has no clos_equips
            // row.
            if (!pub.cfgs.tipo.trim().equals("SEM") && !reqos.trim().isEmpty()) { // se veio equipamento da OS
                JSONArray jc = new JSONArray(reqos);
                String tipo=pub.cfgs.tipo.trim();
                String meutit1="";
                String meutit2="";
                String meutit3="";
                String meutit4="";
                String meutit5="";
                String meutit6="Defeitos Alegados/Encontrados";
                String meuacess="";
                // Captions per type. OBRAS leaves meutit2, meutit4 and meutit5 empty because its
                // branch below draws only the description box; an unknown type gets empty titles.
                if (tipo.equals("VEICULOS")) {
                    meutit1 = "Dados do Veículo";
                    meutit3 = "Marca/Modelo/Cor";
                    meutit2 = "Chassi/Placa";
                    meutit4 = "Ano";
                    meutit5 = "Condição/Acessórios";
                    meuacess = "Acessórios: ";
                    tititens = "Peças Utilizadas / Serviços Executados";
                    desc1 = "P e ç a s";
                    desc2 = "S e r v i ç o s";
                } else if (tipo.equals("EQUIPAMENTOS")) {
                    meutit1 = "Dados do Equipamento";
                    meutit3 = "Marca/Modelo";
                    meutit2 = "No.Série";
                    meutit4 = "Local";
                    meutit5 = "Condição/Componentes";
                    meuacess = "Componentes: ";
                    tititens = "Materiais Utilizados / Mão de Obra Utilizada";
                    desc1 = "M a t e r i a i s";
                    desc2 = "M ã o    d e    O b r a";
                } else if (tipo.equals("OBRAS")) {
                    meutit1 = "Dados da Obra";
                    meutit3 = "Local";
                    meutit6 = "Trabalhos a Realizar";
                    tititens = "Materiais Utilizados/Mão de Obra de Despesas";
                    desc1 = "M a t e r i a i s";
                    desc2 = "Mão de Obra e Despesas";
                } else if (tipo.equals("CELULAR")) {
                    meutit1 = "Dados do Celular";
                    meutit3 = "Marca/Modelo";
                    meutit2 = "No.Série";
                    meutit4 = "Senha";
                    meutit5 = "Condição/Acessórios";
                    meuacess = "Acessórios: ";
                    tititens = "Peças Utilizadas / Serviços Executados";
                    desc1 = "P e ç a s";
                    desc2 = "S e r v i ç o s";
                } else {
                    meutit6 = "";
                }
                pr.Retangulo(10, posini, 550, 20, "");
                pr.Centro(meutit1, 11, (posini + 1), 12, "B", 548);
                posini += 20;
                float posobs;
                // OBRAS draws a fixed 40-point box with the equipment Descricao, which is skipped
                // when it reads "null"; the next box starts 40 below.
                if (pub.cfgs.tipo.trim().equals("OBRAS")){
                    pr.Retangulo(10, posini, 550, 40, meutit3);
                    String desobra = jc.getJSONObject(0).getString("Descricao");
                    if (!desobra.trim().toLowerCase().equals("null")) {
                        pr.Justificar(desobra, 11, (posini + 9), 10, "N", 548, "E");
                    }
                    posobs = posini + 40;
                }else {
                    // Other types draw model/colour, serial/plate and year in one 20-point row,
                    // then wrap the accessories and description below it.
                    pr.Retangulo(10, posini, 200, 20, meutit3);
                    String cormodelo = (jc.getJSONObject(0).getString("Modelo") + "/" + jc.getJSONObject(0).getString("Cor"));
                    pr.Centro(cormodelo, 11, (posini + 9), 10, "N", 198);
                    pr.Retangulo(210, posini, 200, 20, meutit2);
                    pr.Centro((jc.getJSONObject(0).getString("NoSerie") + "/" + jc.getJSONObject(0).getString("Placa")), 211, (posini + 9), 10, "N", 198);
                    pr.Retangulo(410, posini, 150, 20, meutit4);
                    pr.Centro((jc.getJSONObject(0).getString("Ano")), 411, (posini + 9), 10, "N", 148);
                    posini += 20;
                    String roobs = meuacess + jc.getJSONObject(0).getString("Acessorios").trim() + " / Descrição: " + jc.getJSONObject(0).getString("Descricao").trim();
                    // Justificar returns the y where its text ended. The box is drawn afterwards
                    // with that height, so it grows with the text.
                    posobs = pr.Justificar(roobs, 11, (posini + 9), 10, "N", 548, "C");
                    pr.Retangulo(10, posini, 550, posobs - posini, meutit5);
                }
                String reclamacao = (jc.getJSONObject(0).getString("Problemas").trim());
                // The problems text follows the same measure-then-box pattern, and its end becomes
                // posini for the items section.
                posini = pr.Justificar(reclamacao, 11, (posobs + 9), 10, "N", 548, "C");
                pr.Retangulo(10, posobs, 550, posini - posobs, meutit6);
            }
            // Peças
            pr.Retangulo(10,posini,550,20,"");
            pr.Centro(tititens,11,posini+2,12,"B",548);
            // toppag tracks the next free y for the tables. resto holds the index to resume from
            // on a new page, or -1 when no items remain.
            float toppag=posini+20;
            int pagina=0;
            int resto=0;
            double totpecas=0;
            // Each page of parts gets its own header row, and each item row is as tall as its
            // wrapped description plus 2. Once toppag reaches 800, the page closes and the loop
            // restarts at y 10 from resto. With toppag at 780 and a description ending at 799,
            // toppag becomes 801, so item i+1 moves to the next page.
            if (!pub.lprodutos.isEmpty()) { // tem peças
                i=0;
                while (true) {
                    // cabeçalho das peças (repetido em cada página)
                    pr.Retangulo(10,toppag,310,20,"");
                    pr.Centro(desc1,11,toppag+2,10,"B",308);
                    pr.Retangulo(320,toppag,80,20,"");
                    pr.Centro("Qtde",321,toppag+2,10,"B",78);
                    pr.Retangulo(400,toppag,80,20,"");
                    pr.Centro("Unitário",401,toppag+2,10,"B",78);
                    pr.Retangulo(480,toppag,80,20,"");
                    pr.Centro("Total",481,toppag+2,10,"B",78);
                    toppag+=20;
                    resto=-1;
                    for (;i<pub.lprodutos.size();i++){
                        // The printed total adds every part regardless of semvalor, unlike the
                        // totals EditarOS shows.
                        totpecas+=pub.lprodutos.get(i).total;
                        String descprod=String.valueOf(pub.lprodutos.get(i).produto)+"-"+pub.lprodutos.get(i).descricao.trim();
                        posini=pr.Justificar(descprod,11,toppag+1,10,"N",308.0f,"E");
                        pr.Direita(pub.Formata(pub.lprodutos.get(i).qtde,"0.000"),321,toppag+1,10,"N",78);
                        pr.Direita(pub.Formata(pub.lprodutos.get(i).unitario,"###,##0.00"),401,toppag+1,10,"N",78);
                        pr.Direita(pub.Formata(pub.lprodutos.get(i).total,"###,##0.00"),481,toppag+1,10,"N",78);
                        pr.Retangulo(10,toppag,310,posini-toppag+2,"");
                        pr.Retangulo(320,toppag,80,posini-toppag+2,"");
                        pr.Retangulo(400,toppag,80,posini-toppag+2,"");
                        pr.Retangulo(480,toppag,80,posini-toppag+2,"");
                        toppag=posini+2.0f;
                        if (toppag>=800.0f){
                            // o restante vai para a próxima página
                            resto=i+1;
                            // When the overflowing item was the last one, no new page is opened
                            // and the totals follow on the same page.
                            if (resto>=pub.lprodutos.size()){
                                resto=-1; // não há resto
                            }
                            break;
                        }
                    }
                    if (resto==-1){
                        break;
                    }
                    mypdf.finishPage(mypage);
                    pagina++;
                    mypage = mypdf.startPage(pagina);
                    canvas = mypage.getCanvas();
                    pr=new CanvasPrint(canvas);
                    toppag=10.0f;
                    i=resto;
                }
            }
            if (totpecas>0){
                pr.Retangulo(320,toppag,240,20,"TOTAL "+desc1);
                pr.Direita(pub.Formata(totpecas,"###,##0.00"),321,toppag+9,10,"B",238);
                toppag+=20;
            }
            // Past 760 there is little room left for the service header and a row, so a new page
            // is started before the services.
            if (toppag>760.0f){
                mypdf.finishPage(mypage);
                pagina++;
                mypage = mypdf.startPage(pagina);
                canvas = mypage.getCanvas();
                pr=new CanvasPrint(canvas);
                toppag=10.0f;
            }
            // serviços (inclusive despesas, no caso de OS de obras)
            double totservs=0;
            // Services reuse the parts pagination with desc2 as the header, and toppag carries on
            // from the parts table.
            if (!pub.lservicos.isEmpty()) { // tem itens
                i=0;
                while (true) {
                    // cabeçalho dos serviços (repetido em cada página)
                    pr.Retangulo(10,toppag,310,20,"");
                    pr.Centro(desc2,11,toppag+2,10,"B",308);
                    pr.Retangulo(320,toppag,80,20,"");
                    pr.Centro("Qtde",321,toppag+2,10,"B",78);
                    pr.Retangulo(400,toppag,80,20,"");
                    pr.Centro("Unitário",401,toppag+2,10,"B",78);
                    pr.Retangulo(480,toppag,80,20,"");
                    pr.Centro("Total",481,toppag+2,10,"B",78);
                    toppag+=20;
                    resto=-1;
                    for (;i<pub.lservicos.size();i++){
                        totservs+=pub.lservicos.get(i).total;
                        String descprod=String.valueOf(pub.lservicos.get(i).produto)+"-"+pub.lservicos.get(i).descricao.trim();
                        posini=pr.Justificar(descprod,11,toppag+1,10,"N",308.0f,"E");
                        pr.Direita(pub.Formata(pub.lservicos.get(i).qtde,"0.000"),321,toppag+1,10,"N",78);
                        pr.Direita(pub.Formata(pub.lservicos.get(i).unitario,"###,##0.00"),401,toppag+1,10,"N",78);
                        pr.Direita(pub.Formata(pub.lservicos.get(i).total,"###,##0.00"),481,toppag+1,10,"N",78);
                        pr.Retangulo(10,toppag,310,posini-toppag+2,"");
                        pr.Retangulo(320,toppag,80,posini-toppag+2,"");
                        pr.Retangulo(400,toppag,80,posini-toppag+2,"");
                        pr.Retangulo(480,toppag,80,posini-toppag+2,"");
                        toppag=posini+2.0f;
                        if (toppag>=800.0f){
                            // o restante vai para a próxima página
                            resto=i+1;
                            if (resto>=pub.lservicos.size()){
                                resto=-1; // não há resto
                            }
                            break;
                        }
                    }
                    if (resto==-1){
                        break;
                    }
                    mypdf.finishPage(mypage);
                    pagina++;
                    mypage = mypdf.startPage(pagina);
                    canvas = mypage.getCanvas();
                    pr=new CanvasPrint(canvas);
                    toppag=10.0f;
                    i=resto;
                }
            }
            if (totservs>0){
                pr.Retangulo(320,toppag,240,20,"TOTAL "+desc2);
                pr.Direita(pub.Formata(totservs,"###,##0.00"),321,toppag+9,10,"B",238);
                toppag+=20;
            }
            //Título total geral...
            if (totpecas>0||totservs>0){
                // The grand total appears when either subtotal is positive.
                pr.Retangulo(320,toppag,240,20,"T O T A L    G E R A L");
                pr.Direita(pub.Formata(totpecas+totservs,"###,##0.00"),321,toppag+9,10,"B",238);
                toppag+=20;
            }
            // imagem de assinatura salva...
            q="SELECT * FROM clos_assinatura WHERE OS = "+String.valueOf(pub.selos);
            // The first stored signature, if any, is drawn at 240 by 60 to the right of its
            // caption, below the totals on the current page.
            String respasin=pub.LiteLer(this,q);
            if (!respasin.trim().isEmpty()) {
                JSONArray jasin = new JSONArray(respasin);
                if (jasin.length()>0){
                    String b64img=jasin.getJSONObject(0).getString("Assinatura");
                    String textoass="Assinatura Digital do Cliente:";
                    pr.Esquerda(textoass,11,toppag+1,10,"N",150);
                    pr.Base64Img(b64img,165,toppag+10,240,60);
                }
            }
            // Closes the last table page before any photo pages start.
            mypdf.finishPage(mypage);
            // Próximas páginas para as imagens da OS...
            q="SELECT * FROM clos_imagens WHERE OS = "+String.valueOf(pub.selos)+";";
            resp=pub.LiteLer(this,q);
            if (!resp.trim().isEmpty()){
                JSONArray jimg=new JSONArray(resp);
                if (jimg.length()>0){
                    // Gerar páginas para as imagens...
                    resto=0;
                    // Each photo page holds a title and images of 250 by 250, stepped 260 points
                    // from y 30: 30, 290 and 550. After the third image, linimg is 810, which is
                    // at least 780, so the next image starts a new page, giving three per page.
                    while(true){
                        pagina++;
                        mypage = mypdf.startPage(pagina);
                        canvas = mypage.getCanvas();
                        pr=new CanvasPrint(canvas);
                        pr.Retangulo(10,10,550,20,"");
                        pr.Centro("Imagens da OS No. "+String.valueOf(pub.selos),11,12,14,"B",548f);
                        float linimg=30.0f;
                        for (i=resto;i<jimg.length();i++){
                            // Line breaks are stripped from the stored Base64 before it is drawn.
                            String img=jimg.getJSONObject(i).getString("Imagem").replaceAll("\n","");
                            pr.Base64Img(img,20,linimg,250,250);
                            linimg+=260.0f;
                            resto=-1; // sem imagens restantes
                            if (linimg>=780.0f){
                                // imagem seguinte vai para a próxima página
                                resto=i+1;
                                break;
                            }
                        }
                        mypdf.finishPage(mypage);
                        // resto is set to -1 for every image drawn and only overwritten on a page
                        // break, so the loop ends after the page that drew the last image.
                        if (resto==-1||resto>=jimg.length()){
                            break;
                        }
                    }
                }
            }
            pub.pdfb64="";
            try {
                // The finished document is written to memory and encoded. Base64.DEFAULT wraps
                // lines every 76 characters, and the replaceAll below removes those breaks to give
                // a single-line string.
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                mypdf.writeTo(baos);
                baos.flush();
                baos.close();
                pub.pdfb64= Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
                pub.pdfb64=pub.pdfb64.replaceAll("\n","");
            } catch (IOException e) {
                // On a write failure the document is closed and nothing is shared.
                mypdf.close();
                Toast.makeText(getApplicationContext(),e.getMessage(),Toast.LENGTH_LONG).show();
                return;
            }
            // Fechar documento
            mypdf.close();
            // Passes the encoded PDF with a random UUID to pub.LinkPDF. The returned text is used
            // as the download link; an empty result means failure, with the reason in pub.merro.
            String sjson=pub.LinkPDF(UUID.randomUUID().toString(),pub.pdfb64);
            if (sjson.trim().isEmpty()){
                Toast.makeText(getApplicationContext(),pub.merro,Toast.LENGTH_LONG).show();
                return;
            }
            // The message names the order and the issuing company, followed by the link, and is
            // shared as plain text through the chooser; code 0 has no branch on return.
            String mymsg="OS No. "+String.valueOf(pub.selos)+"\n"+"Emitida por "+pub.razao+"\n"+"Link para download: \n"+sjson;
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, mymsg);
            sendIntent.setType("text/plain");
            startActivityForResult(Intent.createChooser(sendIntent, "Compartilhar com"),0);
        }catch (Exception e){
            Toast.makeText(getApplicationContext(),"PDF: "+e.getMessage(),Toast.LENGTH_LONG).show();
        }
    }
    /**
     * True only when the query ran and found at least one clos_assinatura row for pub.selos; an
     * error shows a warning and counts as no signature.
     */
    private boolean verificarAssinatura(){
        try{
            q="SELECT * FROM clos_assinatura WHERE OS = "+String.valueOf(pub.selos)+";";
            // The server address is rebuilt before the query.
            pub.servidor="http://"+pub.cfgs.bancodados.trim();
            SqlL lr=new SqlL(q,this);
            if (!lr.OK()){
                pub.Aviso(MainActivity.this,lr.Erro());
                return false;
            }
            if (lr.Vazio()){
                return false;
            }
            lr.Dispose();
        }catch (Exception e){
            pub.Aviso(MainActivity.this,e.getMessage());
            return false;
        }
        return true;
    }
    /**
     * Stores pub.assinatura as a new clos_assinatura row with the current time in yyyy-MM-dd
     * HH:mm:ss. Failures are shown but not retried, and GerarPDF later reads the first row back.
     */
    private void gravarAssinatura(){
        try{
            pub.servidor="http://"+pub.cfgs.bancodados.trim();
            q="INSERT INTO clos_assinatura (OS, Assinatura, DataHora) VALUES ("+String.valueOf(pub.selos)+", '"+pub.assinatura+"', '"+pub.FormataData(new Date(),"yyyy-MM-dd HH:mm:ss")+"');";
            if (!pub.LiteExec(MainActivity.this,q)){
                pub.Aviso(MainActivity.this,pub.merro);
            }
        }catch (Exception e){
            pub.Aviso(MainActivity.this,e.getMessage());
        }
    }
    /**
     * Only READ_MEDIA_IMAGES is checked. When it is missing, the dialog asks for it and
     * WRITE_EXTERNAL_STORAGE together under request code 71.
     */
    private void VerificarPermissoes(){
        try{
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_MEDIA_IMAGES)
                    == PackageManager.PERMISSION_GRANTED) {
                return;
            } else {
                ActivityCompat.requestPermissions(MainActivity.this,
                        new String[] { Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE },
                        71);
            }
        }catch (Exception e){
            Toast.makeText(getApplicationContext(),"PER: "+e.getMessage(),Toast.LENGTH_LONG).show();
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Code 71 is accepted and ignored whatever was granted, so a refusal changes nothing here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 71: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permissão concedida; nada a fazer aqui
                }
                return;
            }
        }
    }
    /**
     * Returns true, meaning hide values, when the employee's liberarpreco is 0; 1 gives false, and
     * a query error also gives true. EditarOS uses it to drop parts from the totals, and Gravar
     * uses it to skip updating the stored totals.
     */
    private Boolean verSemValor(){ // se liberar preço é 1
        try{
            // The lookup uses pub.selfunc, so that field must hold the employee before the call.
            String sql="SELECT liberarpreco from clappvendas WHERE Vendedor = "+String.valueOf(pub.selfunc)+";";
            int lp=pub.pbd.intConsulta(sql);
            return lp==0;
        }catch (Exception e){
            Toast.makeText(getApplicationContext(),"VSV: "+e.getMessage(),Toast.LENGTH_LONG).show();
            return true; // sem valor...
        }
    }
    /**
     * Same rule with opcaovaga05, which controls whether services count in the totals EditarOS
     * shows.
     */
    private Boolean verSemValorServico(){ // se liberar preço é 1
        try{
            String sql="SELECT opcaovaga05 from clappvendas WHERE Vendedor = "+String.valueOf(pub.selfunc)+";";
            int lp=pub.pbd.intConsulta(sql);
            return lp==0;
        }catch (Exception e){
            Toast.makeText(getApplicationContext(),"VSS: "+e.getMessage(),Toast.LENGTH_LONG).show();
            return true; // sem valor...
        }
    }
}
