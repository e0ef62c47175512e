/*
 * Sends data recorded on the device to a server. A button starts one export at a time on a
 * background thread. A status text view reports progress, and back navigation is refused until the
 * export ends. The export reads the local tables clclientes, clos, clositens and the clos_ child
 * tables. It turns each row into an SQL statement sent through pub.APIExec, working in a fixed
 * order: new clients, then edited service orders, then new service orders, then emptying the local
 * order tables. Any failed step writes a message to the status text and returns false, which
 * leaves the local tables as they were. The processando field links the button, both back handlers
 * and the completion callback, and it is only read and written on the UI thread.
 */
package br.com.midalix.janusosapp;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.CompletableFuture;

/**
 * Activity behind the lexportacao layout. Its three listeners and the background export coordinate
 * only through the processando field and the tmsg status view.
 */
public class AExportacao extends AppCompatActivity {
    /**
     * tmsg is the status line that every setaInfo call writes to. tvoltar is a text view used as
     * an on-screen back control.
     */
    private TextView tvoltar,tmsg;
    /**
     * Starts the export. Taps made while an export is running return at once because of the
     * processando check in its listener.
     */
    private Button bexportar;

    /**
     * True from the tap that starts an export until its completion or failure callback has run on
     * the UI thread. Every read and write happens on the UI thread (click listeners, the back
     * callback and runOnUiThread blocks), so no extra synchronisation is applied to it.
     */
    private Boolean processando=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the screen fixed to portrait, turning the device does not recreate the activity.
        // Recreation would build a new instance whose processando starts as false while the old
        // export is still running.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.lexportacao);

        //botão Voltar físico
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            // Registered with this activity as owner and created enabled, so the system back key
            // or gesture arrives here instead of closing the screen. The activity is finished only
            // when no export is running; otherwise only a toast is shown.
            @Override
            public void handleOnBackPressed() {
                // Ação personalizada quando o botão voltar for pressionado
                if (!processando) {
                    finish(); // Fecha a activity e volta para a anterior
                } else{
                    Toast.makeText(AExportacao.this, "Aguarde a exportação ser finalizada", Toast.LENGTH_LONG).show();
                    // Exibe um toast informando que não é permitido voltar enquanto processando é true
                    Toast.makeText(AExportacao.this, "Aguarde a exportação ser finalizada", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Looked up before any listener is attached, because setaInfo writes to this view from the
        // export.
        tmsg=findViewById(R.id.tExpMsg);

        //voltar
        tvoltar=findViewById(R.id.tExpVoltar);
        // The on-screen back control follows the same rule as the system back handler: it finishes
        // the activity only while processando is false.
        tvoltar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!processando) {
                    finish();
                }else {
                    // Exibe um toast informando que não é permitido voltar enquanto processando é true
                    Toast.makeText(AExportacao.this, "Aguarde a exportação ser finalizada", Toast.LENGTH_LONG).show();
                    Toast.makeText(AExportacao.this, "Aguarde a exportação ser finalizada", Toast.LENGTH_LONG).show();
                }
            }
        });
        bexportar=findViewById(R.id.bExportar);
        // Runs exportarDados on a pool thread through CompletableFuture.supplyAsync, so the
        // network and database work does not block the UI thread. The flag is then cleared on the
        // UI thread whichever way the run ends.
        bexportar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked and set on the UI thread before the work is queued. A second tap made
                // during a running export therefore returns here without starting a parallel run.
                if (processando) return; // uma exportação por vez
                processando = true;

                // Chama a exportação de forma assíncrona usando CompletableFuture
                CompletableFuture.supplyAsync(() -> exportarDados())
                        .thenAccept(resultado -> {
                            // thenAccept runs on the thread that completed the future, not on the
                            // UI thread. For that reason the flag reset and the final message are
                            // posted with runOnUiThread.
                            runOnUiThread(() -> {
                                // Cleared before the message is set, so the screen can be left as
                                // soon as the result is known.
                                processando = false;
                                // When the result is false, the message written by the failing
                                // step inside exportarDados stays on screen. Only a complete run
                                // replaces it with the completion text.
                                if (resultado) {
                                    setaInfo("Exportação finalizada");
                                }
                            });
                        })
                        .exceptionally(throwable -> {
                            // exportarDados catches Exception itself, so this path is reached only
                            // by throwables it lets through or by a failure in the thenAccept
                            // stage. The flag is cleared here as well, so the user can still leave
                            // the screen and start another export.
                            runOnUiThread(() -> {
                                processando = false;
                            });
                            // The preceding stage is a CompletableFuture of Void, so null is the
                            // only value this handler can return; nothing reads it.
                            return null;
                        });
            }
        });
    }

    //função de retorno
    private void setaInfo(String valor){
        // Posts the change to the UI thread. That is what lets exportarDados, which runs on a
        // worker thread, report progress through this method at every step.
        runOnUiThread(()->tmsg.setText(valor));

    }
    //faz o popup com o sistema UI
    private void avisoCritico(String aviso){
        // Follows the same pattern as setaInfo: the call to pub.Aviso with this activity and the
        // given text is posted to the UI thread.
        runOnUiThread(()->pub.Aviso(AExportacao.this,aviso));
    }
    /**
     * Runs on the pool thread started by the export button and returns true only after all three
     * stages and the local cleanup have run. Each failure path sets the status text, disposes the
     * result objects open at that moment and returns false. Statements already sent to the server
     * by pub.APIExec are not undone by anything here, so a later run starts from whatever state
     * the server is left in.
     */
    private Boolean exportarDados(){
        // An Exception thrown anywhere below, for example by a Texto or Inteiro call, leaves
        // through the catch at the end. There the message is shown and false is returned.
        try {
            //insere clientes novos
            setaInfo("Exportar clientes novos...");

            // Finds the highest client number between 2 and 999999. The query sorts descending and
            // LIMIT 0,1 keeps only the first row. Numbers outside that range, such as 1 or 1000000
            // and above, do not affect where new numbering starts.
            String sqlProximoCliente="SELECT Cliente FROM clientes WHERE Cliente BETWEEN 2 AND 999999 ORDER BY Cliente DESC LIMIT 0,1;";

            // Sql is built from the query text alone, while the local reads below use SqlL with
            // this activity. Both are driven the same way through OK, Erro, Vazio, Tam, Prx, Texto
            // and Dispose.
            Sql SProximoCliente = new Sql(sqlProximoCliente);
            // If this lookup fails, the method stops before reading any local client, so nothing
            // has been sent or changed yet.
            if (!SProximoCliente.OK()){
                setaInfo("Prx.Cliente: "+SProximoCliente.Erro());
                SProximoCliente.Dispose();
                return false;
            }else {
                // Used when no client number lies in the range: the first new client is then
                // numbered 2.
                int proximoCliente=2;
                if (!SProximoCliente.Vazio()){
                    // Example: if the highest number found is 57, the first new client is sent as
                    // 58, the next as 59, and so on.
                    proximoCliente = SProximoCliente.Inteiro("Cliente") + 1;
                }
                // Disposed before the local query opens; only proximoCliente is carried forward
                // from it.
                SProximoCliente.Dispose();

                // Selects the local clients still flagged as new. Ordering by the local Cliente
                // number makes server numbers follow that order: local clients 5 and 9 would
                // become 58 and 59 in the example above.
                String sCliente = "SELECT * FROM clclientes WHERE novo <> 0 ORDER BY Cliente;";
                // Local tables are read through SqlL, which receives this activity.
                SqlL SCliente = new SqlL(sCliente, this);
                // A failed local read also ends the method before any client is sent.
                if (!SCliente.OK()) {
                    setaInfo("Ler Cliente: " + SCliente.Erro());
                    SCliente.Dispose();
                    return false;
                } else {
                    //exporta os novos clientes para o cadastro do servidor e atualiza o cliente no local
                    //obs.: atualiza pela api
                    for (int i = 0; i < SCliente.Tam(); i++) {
                        // Prx(i) positions the result on row i. Every Texto call that follows
                        // reads from that row until the next Prx.
                        SCliente.Prx(i);
                        // Status text such as "Exportar clientes novos(3)...", counting from 1 for
                        // the row being sent.
                        setaInfo("Exportar clientes novos(" + String.valueOf(i + 1) + ")...");

                        // One INSERT per new client for the clientes table. Text columns are
                        // passed through pub.TextoSQL and wrapped in single quotes. Numeric
                        // columns such as DDD, Limite, Suspenso, SemImp, CodCidade, CodUF, Tabela,
                        // Rota, Forn, TaxaEntrega and ISSRetido are inserted as the raw text that
                        // Texto returns. Those values must already be valid numeric literals, or
                        // the statement will not be accepted.
                        String api = "INSERT INTO clientes (Cliente, Nome, Tipo, CPFCNPJ, RGIEST, DDD, Telefone1, Telefone2, Telefone3, CEP, Endereco, Numero, Complemento, Bairro, Cidade, UF, Limite, Suspenso, Notas, EMail, SemImp, CodCidade, CodUF, Tabela, Rota, Fantasia, TipoPreco, DataCadastro, Obs, Forn, TaxaEntrega, IMunicipal, ISSRetido) VALUES ( ";
                        // The server number comes from proximoCliente; the local Cliente value is
                        // not included in the insert and is used only for the local updates that
                        // follow.
                        api += String.valueOf(proximoCliente) + ", ";
                        // TextoSQL is applied to each quoted value before it is placed between the
                        // single quotes.
                        api += " '" + pub.TextoSQL(SCliente.Texto("Nome")) + "', ";
                        api += " '" + pub.TextoSQL(SCliente.Texto("Tipo")) + "', ";
                        api += " '" + pub.TextoSQL(SCliente.Texto("CPFCNPJ")) + "', ";
                        api += " '" + pub.TextoSQL(SCliente.Texto("RGIEST")) + "', ";
                        // Unquoted, so an empty DDD leaves nothing between the commas of this
                        // statement.
                        api += " " + SCliente.Texto("DDD") + ", ";
                        api += " '" + pub.TextoSQL(SCliente.Texto("Telefone1")) + "', ";
                        api += " '" + pub.TextoSQL(SCliente.Texto("Telefone2")) + "', ";
                        api += " '" + pub.TextoSQL(SCliente.Texto("Telefone3")) + "', ";
                        api += " '" + pub.TextoSQL(SCliente.Texto("CEP")) + "', ";
                        api += " '" + pub.TextoSQL(SCliente.Texto("Endereco")) + "', ";
                        api += " '" + pub.TextoSQL(SCliente.Texto("Numero")) + "', ";
                        api += " '" + pub.TextoSQL(SCliente.Texto("Complemento")) + "', ";
                        api += " '" + pub.TextoSQL(SCliente.Texto("Bairro")) + "', ";
                        api += " '" + pub.TextoSQL(SCliente.Texto("Cidade")) + "', ";
                        api += " '" + pub.TextoSQL(SCliente.Texto("UF")) + "', ";
                        api += " " + SCliente.Texto("Limite") + ", ";
                        api += " " + SCliente.Texto("Suspenso") + ", ";
                        api += " '" + pub.TextoSQL(SCliente.Texto("Notas")) + "', ";
                        api += " '" + pub.TextoSQL(SCliente.Texto("EMail")) + "', ";
                        api += " " + SCliente.Texto("SemImp") + ", ";
                        api += " " + SCliente.Texto("CodCidade") + ", ";
                        api += " " + SCliente.Texto("CodUF") + ", ";
                        api += " " + SCliente.Texto("Tabela") + ", ";
                        api += " " + SCliente.Texto("Rota") + ", ";
                        api += " '" + pub.TextoSQL(SCliente.Texto("Fantasia")) + "', ";
                        api += " '" + pub.TextoSQL(SCliente.Texto("TipoPreco")) + "', ";
                        api += " '" + pub.TextoSQL(SCliente.Texto("DataCadastro")) + "', ";
                        api += " '" + pub.TextoSQL(SCliente.Texto("Obs")) + "', ";
                        api += " " + SCliente.Texto("Forn") + ", ";
                        api += " " + SCliente.Texto("TaxaEntrega") + ", ";
                        api += " '" + pub.TextoSQL(SCliente.Texto("IMunicipal")) + "', ";
                        // Last column, which closes the VALUES list and the statement.
                        api += " " + SCliente.Texto("ISSRetido") + ");";

                        // The server insert happens before any local change. If it fails, the
                        // local client keeps its novo flag and its local number and is picked up
                        // again on the next run.
                        if (!pub.APIExec(pub.servidor, api)) {
                            setaInfo("Cliente API Exec: " + pub.merro);
                            SCliente.Dispose();
                            return false;
                        } else {
                            //atualiza a informação nas os do cliente
                            String atualizarcos = "UPDATE clos SET Cliente = " + String.valueOf(proximoCliente);
                            // Moves local orders from the old local client number to the server
                            // number. This runs before the order stages below, so the Cliente
                            // value they send is already the server number.
                            atualizarcos += " WHERE Cliente = " + SCliente.Texto("Cliente") + ";";
                            // Local statements go through pub.pbd.Executar, whose failure message
                            // is also read from pub.merro.
                            if (!pub.pbd.Executar(atualizarcos)) {
                                setaInfo("Atualizar Cliente (1) : " + pub.merro);
                                SCliente.Dispose();
                                return false;
                            }
                            // clos_cliente holds the client data copied into each order. It is
                            // remapped the same way, so the os_cliente rows sent later also carry
                            // the server number.
                            String atualizarcosCliente = "UPDATE clos_cliente SET Cliente = " + String.valueOf(proximoCliente);
                            atualizarcosCliente += " WHERE Cliente = " + SCliente.Texto("Cliente") + ";";
                            if (!pub.pbd.Executar(atualizarcosCliente)) {
                                setaInfo("Atualizar Cliente (2) : " + pub.merro);
                                SCliente.Dispose();
                                return false;
                            }
                            //atualiza o cliente
                            String atualcliente = "UPDATE clclientes SET Novo = 0 WHERE Cliente = " + SCliente.Texto("Cliente");
                            // Novo is cleared only after both remaps succeeded, so an earlier
                            // local failure leaves the client still flagged as new.
                            if (!pub.pbd.Executar(atualcliente)) {
                                setaInfo("Atualizar Cliente (3) : " + pub.merro);
                                SCliente.Dispose();
                                return false;
                            }
                        }
                        // Advanced only after a client has been fully processed, because every
                        // failure returns before this line. Gaps therefore appear only when a run
                        // stops.
                        proximoCliente++;
                    }
                }
                // Reached only when every new client was sent and remapped; an empty result skips
                // the loop and comes straight here.
                SCliente.Dispose();
            }

            // exporta os editados os trabalho-outros-itens-cliente
            setaInfo("Exportar os editadas...");

            //obtém as os atualizadas
            String sqlOsEditadas = "SELECT * FROM clos WHERE (nova = 0) AND ISSQN = '9' ORDER BY Controle;";
            // Edited orders are the local orders with nova equal to 0 and ISSQN equal to '9'.
            // Orders with nova 0 and any other ISSQN value are not sent at all.
            SqlL SOsEditadas = new SqlL(sqlOsEditadas, this);
            if (!SOsEditadas.OK()) {
                setaInfo("Ler OS: " + SOsEditadas.Erro());
                SOsEditadas.Dispose();
                return false;
            } else {

                //exporta as OSs atualizadas para o cadastro do servidor
                //obs.: atualiza pela api
                for (int i = 0; i < SOsEditadas.Tam(); i++) {
                    // Each edited order keeps its own Controle on the server, so all statements
                    // for it are keyed by that value.
                    SOsEditadas.Prx(i);
                    setaInfo("Atualizar OSs(" + String.valueOf(i + 1) + ")...");

                    //atualiza todos os dados
                    // - trabalhos
                    String sqlclosTrabalho = "SELECT * FROM clos_trabalho WHERE OS = '" + SOsEditadas.Texto("Controle") + "';";
                    // Every child section for an order follows one pattern. It reads the local
                    // rows for the order, and only when there are some does it delete that order's
                    // rows on the server and insert the local ones. With no local rows, the server
                    // rows are left as they are. A query that is not OK is treated like an empty
                    // one, so that section is skipped without a message.
                    SqlL StarefasClos = new SqlL(sqlclosTrabalho, this);
                    // Both conditions must hold before anything is deleted on the server for this
                    // order.
                    if (StarefasClos.OK() && !StarefasClos.Vazio()) {
                        //apaga todos da os
                        String deltar = "DELETE FROM os_trabalho WHERE OS = " + SOsEditadas.Texto("Controle") + ";";
                        // Deleting first makes the server hold exactly the local set of rows for
                        // the order. If the delete call fails, no insert is attempted and the run
                        // stops.
                        if (pub.APIExec(pub.servidor, deltar)) {
                            //salva as trabalho no servidor
                            for (int i2 = 0; i2 < StarefasClos.Tam(); i2++) {
                                StarefasClos.Prx(i2);
                                // Id is sent as the literal 0 for every row, and the order column
                                // is filled from the local row.
                                String dadostar = "INSERT INTO os_trabalho (Id, OS, Servico, DataHoraInicio, DataHoraFinal, Obs, Funcionario) VALUES ( 0, ";
                                // The local OS value is sent unchanged; for an edited order it
                                // equals Controle, because the query above selected rows by that
                                // value.
                                dadostar += " " + StarefasClos.Texto("OS") + ", ";
                                dadostar += " " + StarefasClos.Texto("Servico") + ", ";
                                dadostar += "'" + pub.TextoSQL(StarefasClos.Texto("DataHoraInicio")) + "', ";
                                dadostar += "'" + pub.TextoSQL(StarefasClos.Texto("DataHoraFinal")) + "', ";
                                dadostar += "'" + pub.TextoSQL(StarefasClos.Texto("Obs")) + "', ";
                                dadostar += " " + StarefasClos.Texto("Funcionario") + ");";

                                // A failure partway through the loop leaves the server with the
                                // rows inserted so far, since the delete has already run.
                                if (!pub.APIExec(pub.servidor, dadostar)) {
                                    setaInfo("Trabalho API Exec: " + pub.merro);
                                    StarefasClos.Dispose();
                                    SOsEditadas.Dispose();
                                    return false;
                                }
                            }
                        } else {
                            setaInfo("Trabalho API Exec: " + pub.merro);
                            StarefasClos.Dispose();
                            SOsEditadas.Dispose();
                            return false;
                        }
                    }
                    // Reached on every path that did not return, including a failed or empty
                    // query, so the child result is always released before the next section opens.
                    StarefasClos.Dispose();
                    // - imagens
                    String sqlclosImagens = "SELECT * FROM clos_imagens WHERE OS = '" + SOsEditadas.Texto("Controle") + "';";
                    // Images follow the same read, delete and insert pattern, keyed by the order's
                    // Controle.
                    SqlL SImaclos = new SqlL(sqlclosImagens, this);
                    // Both conditions must hold before anything is deleted on the server for this
                    // order.
                    if (SImaclos.OK() && !SImaclos.Vazio()) {
                        //apaga todas da os
                        String delimg = "DELETE FROM os_imagens WHERE OS = " + SOsEditadas.Texto("Controle") + ";";
                        // A failed delete stops the run before any image is inserted.
                        if (pub.APIExec(pub.servidor, delimg)) {
                            //salva as imagens no servidor
                            for (int i2 = 0; i2 < SImaclos.Tam(); i2++) {
                                SImaclos.Prx(i2);
                                String dadosima = "INSERT INTO os_imagens (Id, OS, Imagem) VALUES ( 0, ";
                                dadosima += " " + SImaclos.Texto("OS") + ", ";
                                // Image text here passes through TextoSQL. The new-order stage
                                // below instead strips newlines and does not use TextoSQL.
                                dadosima += "'" + pub.TextoSQL(SImaclos.Texto("Imagem")) + "');";

                                if (!pub.APIExec(pub.servidor, dadosima)) {
                                    setaInfo("Imagens API Exec: " + pub.merro);
                                    SImaclos.Dispose();
                                    SOsEditadas.Dispose();
                                    return false;
                                }
                            }
                        } else {
                            setaInfo("Imagens API Exec: " + pub.merro);
                            SImaclos.Dispose();
                            SOsEditadas.Dispose();
                            return false;
                        }
                    }
                    // Released before the visits query opens.
                    SImaclos.Dispose();

                    // - visitas
                    String sqlclosVisita = "SELECT * FROM clos_visita WHERE OS = '" + SOsEditadas.Texto("Controle") + "';";
                    // Visits are sent column for column. Date and time fields are quoted through
                    // TextoSQL, while Tecnico, KmInicial, KmFinal and Faturada go unquoted.
                    SqlL SVisitasclos = new SqlL(sqlclosVisita, this);
                    // Both conditions must hold before anything is deleted on the server for this
                    // order.
                    if (SVisitasclos.OK() && !SVisitasclos.Vazio()) {
                        //apaga todas da os
                        String delvisi = "DELETE FROM os_visita WHERE OS = " + SOsEditadas.Texto("Controle") + ";";
                        // A failed delete stops the run before any visit is inserted.
                        if (pub.APIExec(pub.servidor, delvisi)) {
                            //salva as visitas no servidor
                            for (int i2 = 0; i2 < SVisitasclos.Tam(); i2++) {
                                SVisitasclos.Prx(i2);
                                String dadosvisi = "INSERT INTO os_visita (Id, OS, Data, Tecnico, SaidaFirma, ChegadaCliente, InicioTrabalho, FinalTrabalho, SaidaCliente, ChegadaFirma, KmInicial, KmFinal, Obs, Faturada) VALUES ( 0, ";
                                dadosvisi += " " + SVisitasclos.Texto("OS") + ", ";
                                dadosvisi += "'" + pub.TextoSQL(SVisitasclos.Texto("Data")) + "', ";
                                dadosvisi += " " + SVisitasclos.Texto("Tecnico") + ", ";
                                dadosvisi += "'" + pub.TextoSQL(SVisitasclos.Texto("SaidaFirma")) + "', ";
                                dadosvisi += "'" + pub.TextoSQL(SVisitasclos.Texto("ChegadaCliente")) + "', ";
                                dadosvisi += "'" + pub.TextoSQL(SVisitasclos.Texto("InicioTrabalho")) + "', ";
                                dadosvisi += "'" + pub.TextoSQL(SVisitasclos.Texto("FinalTrabalho")) + "', ";
                                dadosvisi += "'" + pub.TextoSQL(SVisitasclos.Texto("SaidaCliente")) + "', ";
                                dadosvisi += "'" + pub.TextoSQL(SVisitasclos.Texto("ChegadaFirma")) + "', ";
                                dadosvisi += " " + SVisitasclos.Texto("KmInicial") + ", ";
                                dadosvisi += " " + SVisitasclos.Texto("KmFinal") + ", ";
                                dadosvisi += "'" + pub.TextoSQL(SVisitasclos.Texto("Obs")) + "', ";
                                dadosvisi += " " + SVisitasclos.Texto("Faturada") + ");";

                                if (!pub.APIExec(pub.servidor, dadosvisi)) {
                                    setaInfo("Visita API Exec: " + pub.merro);
                                    SVisitasclos.Dispose();
                                    SOsEditadas.Dispose();
                                    return false;
                                }
                            }
                        } else {
                            setaInfo("Visita API Exec: " + pub.merro);
                            SVisitasclos.Dispose();
                            SOsEditadas.Dispose();
                            return false;
                        }
                    }
                    SVisitasclos.Dispose();

                    // - check
                    String sqlclosChecklist = "SELECT * FROM clos_checklist WHERE Os = '" + SOsEditadas.Texto("Controle") + "';";
                    // In this table and in os_checklist the order column is named Os, not OS, so
                    // the same spelling is used in the filter and in the delete.
                    SqlL SChecklistclos = new SqlL(sqlclosChecklist, this);
                    // Both conditions must hold before anything is deleted on the server for this
                    // order.
                    if (SChecklistclos.OK() && !SChecklistclos.Vazio()) {
                        //apaga todas da os
                        String delcheck = "DELETE FROM os_checklist WHERE Os = " + SOsEditadas.Texto("Controle") + ";";
                        if (pub.APIExec(pub.servidor, delcheck)) {
                            //salva os check no servidor
                            for (int i2 = 0; i2 < SChecklistclos.Tam(); i2++) {
                                SChecklistclos.Prx(i2);
                                String dadoscheck = "INSERT INTO os_checklist (Id, Os, Item, Funcionario, DataHora, Resposta) VALUES ( 0, ";
                                dadoscheck += " " + SChecklistclos.Texto("Os") + ", ";
                                dadoscheck += " " + SChecklistclos.Texto("Item") + ", ";
                                dadoscheck += " " + SChecklistclos.Texto("Funcionario") + ", ";
                                dadoscheck += "'" + pub.TextoSQL(SChecklistclos.Texto("DataHora")) + "', ";
                                dadoscheck += "'" + pub.TextoSQL(SChecklistclos.Texto("Resposta")) + "');";
                                if (!pub.APIExec(pub.servidor, dadoscheck)) {
                                    setaInfo("Checklist API Exec: " + pub.merro);
                                    SChecklistclos.Dispose();
                                    SOsEditadas.Dispose();
                                    return false;
                                }
                            }
                        } else {
                            setaInfo("Checklist API Exec: " + pub.merro);
                            SChecklistclos.Dispose();
                            SOsEditadas.Dispose();
                            return false;
                        }
                    }
                    SChecklistclos.Dispose();

                    // - assinatura
                    String sqlclosAssinatura = "SELECT * FROM clos_assinatura WHERE OS = '" + SOsEditadas.Texto("Controle") + "';";
                    // Only the signature section uses no delete step, because the write below is a
                    // single REPLACE.
                    SqlL SAssinaclos = new SqlL(sqlclosAssinatura, this);
                    // Any number of local signature rows counts as present, but only one is sent.
                    if (SAssinaclos.OK() && !SAssinaclos.Vazio()) {
                        // Reads only the first local signature row.
                        SAssinaclos.Prx(0);
                        //salva a assinatura no servidor
                        String dadosassina = "REPLACE INTO os_assinatura (OS, Assinatura, DataHora) VALUES ( ";
                        // REPLACE INTO, rather than a delete followed by an insert, lets a
                        // signature already stored for the order be overwritten when the table's
                        // keys match.
                        dadosassina += " " + SAssinaclos.Texto("OS") + ", ";
                        // Newlines in the signature text are turned into spaces, and the result is
                        // quoted without passing through TextoSQL.
                        dadosassina += "'" + SAssinaclos.Texto("Assinatura").replaceAll("\n", " ") + "', ";
                        dadosassina += "'" + pub.TextoSQL(SAssinaclos.Texto("DataHora")) + "');";
                        // Failure here also ends the run before the order header is sent.
                        if (!pub.APIExec(pub.servidor, dadosassina)) {
                            setaInfo("Assinatura API Exec: " + pub.merro);
                            SAssinaclos.Dispose();
                            SOsEditadas.Dispose();
                            return false;
                        }
                    }
                    SAssinaclos.Dispose();

                    // - equipamentos
                    String sqlclosEquips = "SELECT * FROM clos_equips WHERE OS = '" + SOsEditadas.Texto("Controle") + "';";
                    // Equipment uses the column Os in the server delete but OS in the local filter
                    // and in the insert column list.
                    SqlL SEquipsos = new SqlL(sqlclosEquips, this);
                    // Both conditions must hold before anything is deleted on the server for this
                    // order.
                    if (SEquipsos.OK() && !SEquipsos.Vazio()) {
                        //apaga todas da os
                        String delequip = "DELETE FROM os_equips WHERE Os = " + SOsEditadas.Texto("Controle") + ";";
                        // All server equipment rows for the order are deleted first.
                        if (pub.APIExec(pub.servidor, delequip)) {
                            // Only the first local equipment row (Prx(0)) is inserted, even when
                            // the local query returned more than one.
                            SEquipsos.Prx(0);
                            //salva o equipamento no servidor
                            String dadosequip = "INSERT INTO os_equips (Id, OS, Equipamento, Acessorios, KmEntrada, KmSaida, Descricao, Localizacao, Placa, NoSerie, Modelo, Ano, Cor, Problemas, UID) VALUES ( 0, ";
                            dadosequip += " " + SEquipsos.Texto("OS") + ", ";
                            dadosequip += " " + SEquipsos.Texto("Equipamento") + ", ";
                            dadosequip += "'" + pub.TextoSQL(SEquipsos.Texto("Acessorios")) + "', ";
                            dadosequip += " " + SEquipsos.Texto("KmEntrada") + ", ";
                            dadosequip += " " + SEquipsos.Texto("KmSaida") + ", ";
                            dadosequip += "'" + pub.TextoSQL(SEquipsos.Texto("Descricao")) + "', ";
                            dadosequip += "'" + pub.TextoSQL(SEquipsos.Texto("Localizacao")) + "', ";
                            dadosequip += "'" + pub.TextoSQL(SEquipsos.Texto("Placa")) + "', ";
                            dadosequip += "'" + pub.TextoSQL(SEquipsos.Texto("NoSerie")) + "', ";
                            dadosequip += "'" + pub.TextoSQL(SEquipsos.Texto("Modelo")) + "', ";
                            dadosequip += "'" + pub.TextoSQL(SEquipsos.Texto("Ano")) + "', ";
                            dadosequip += "'" + pub.TextoSQL(SEquipsos.Texto("Cor")) + "', ";
                            dadosequip += "'" + pub.TextoSQL(SEquipsos.Texto("Problemas")) + "', ";
                            dadosequip += "'" + pub.TextoSQL(SEquipsos.Texto("UID")) + "');";
                            if (!pub.APIExec(pub.servidor, dadosequip)) {
                                setaInfo("Equipamentos API Exec: " + pub.merro);
                                SEquipsos.Dispose();
                                SOsEditadas.Dispose();
                                return false;
                            }
                        } else {
                            setaInfo("Equipamentos API Exec: " + pub.merro);
                            SEquipsos.Dispose();
                            SOsEditadas.Dispose();
                            return false;
                        }

                    }
                    SEquipsos.Dispose();

                    // - cliente
                    String sqlclosCliente = "SELECT * FROM clos_cliente WHERE OS = '" + SOsEditadas.Texto("Controle") + "';";
                    // Client data attached to the order, already remapped to server client numbers
                    // by the client stage above.
                    SqlL SClienteos = new SqlL(sqlclosCliente, this);
                    if (SClienteos.OK() && !SClienteos.Vazio()) {
                        //apaga todas da os
                        String delcliente = "DELETE FROM os_cliente WHERE OS = " + SOsEditadas.Texto("Controle") + ";";
                        if (pub.APIExec(pub.servidor, delcliente)) {
                            //salva os cliente no servidor
                            for (int i2 = 0; i2 < SClienteos.Tam(); i2++) {
                                SClienteos.Prx(i2);
                                String dadosCliente = "INSERT INTO os_cliente (Id, OS, Cliente, Nome, CPFCNPJ, RGIE, CEP, Endereco, Numero, Complemento, Bairro, Cidade, UF, CodIBGE, Telefone, UID) VALUES ( 0, ";
                                dadosCliente += " " + SClienteos.Texto("OS") + ", ";
                                dadosCliente += " " + SClienteos.Texto("Cliente") + ", ";
                                dadosCliente += "'" + pub.TextoSQL(SClienteos.Texto("Nome")) + "', ";
                                dadosCliente += "'" + pub.TextoSQL(SClienteos.Texto("CPFCNPJ")) + "', ";
                                dadosCliente += "'" + pub.TextoSQL(SClienteos.Texto("RGIE")) + "', ";
                                dadosCliente += "'" + pub.TextoSQL(SClienteos.Texto("CEP")) + "', ";
                                dadosCliente += "'" + pub.TextoSQL(SClienteos.Texto("Endereco")) + "', ";
                                dadosCliente += "'" + pub.TextoSQL(SClienteos.Texto("Numero")) + "', ";
                                dadosCliente += "'" + pub.TextoSQL(SClienteos.Texto("Complemento")) + "', ";
                                dadosCliente += "'" + pub.TextoSQL(SClienteos.Texto("Bairro")) + "', ";
                                dadosCliente += "'" + pub.TextoSQL(SClienteos.Texto("Cidade")) + "', ";
                                dadosCliente += "'" + pub.TextoSQL(SClienteos.Texto("UF")) + "', ";
                                // When Texto returns the text null for CodIBGE, the value 0 is
                                // sent so the unquoted numeric slot still holds a number. The
                                // new-order stage below has no such check.
                                if (SClienteos.Texto("CodIBGE").equals("null")) {
                                    dadosCliente += "0,";
                                } else {
                                    dadosCliente += " " + SClienteos.Texto("CodIBGE") + ", ";
                                }
                                dadosCliente += "'" + pub.TextoSQL(SClienteos.Texto("Telefone")) + "', ";
                                dadosCliente += "'" + pub.TextoSQL(SClienteos.Texto("UID")) + "');";

                                if (!pub.APIExec(pub.servidor, dadosCliente)) {
                                    setaInfo("Cliente API Exec: " + pub.merro);
                                    SClienteos.Dispose();
                                    SOsEditadas.Dispose();
                                    return false;
                                }
                            }
                        } else {
                            setaInfo("Cliente API Exec: " + pub.merro);
                            SClienteos.Dispose();
                            SOsEditadas.Dispose();
                            return false;
                        }
                    }
                    SClienteos.Dispose();

                    // - itens
                    String sqlclositens = "SELECT * FROM clositens WHERE Controle = '" + SOsEditadas.Texto("Controle") + "';";
                    // Items are linked to the order through Controle, not OS, both locally in
                    // clositens and on the server in ositens.
                    SqlL SItensclos = new SqlL(sqlclositens, this);
                    // Both conditions must hold before anything is deleted on the server for this
                    // order.
                    if (SItensclos.OK() && !SItensclos.Vazio()) {
                        //apaga todas da os
                        String delitens = "DELETE FROM ositens WHERE Controle = " + SOsEditadas.Texto("Controle") + ";";
                        // A failed delete stops the run before any item is inserted.
                        if (pub.APIExec(pub.servidor, delitens)) {
                            //salva os itens no servidor
                            for (int i2 = 0; i2 < SItensclos.Tam(); i2++) {
                                SItensclos.Prx(i2);
                                // Quantities, prices, totals and costs go unquoted exactly as
                                // Texto returns them; Tipo, Descricao and UID are quoted through
                                // TextoSQL.
                                String dadositens = "INSERT INTO ositens (Id, Controle, Produto, Qtde, Unitario, Total, Tipo, Vendedor, Descricao, VUOriginal, Faturado, Acrescimo, Desconto, UID, Custo) VALUES ( 0, ";
                                dadositens += " " + SItensclos.Texto("Controle") + ", ";
                                dadositens += " " + SItensclos.Texto("Produto") + ", ";
                                dadositens += " " + SItensclos.Texto("Qtde") + ", ";
                                dadositens += " " + SItensclos.Texto("Unitario") + ", ";
                                dadositens += " " + SItensclos.Texto("Total") + ", ";
                                dadositens += "'" + pub.TextoSQL(SItensclos.Texto("Tipo")) + "', ";
                                dadositens += " " + SItensclos.Texto("Vendedor") + ", ";
                                dadositens += "'" + pub.TextoSQL(SItensclos.Texto("Descricao")) + "', ";
                                dadositens += " " + SItensclos.Texto("VUOriginal") + ", ";
                                dadositens += " " + SItensclos.Texto("Faturado") + ", ";
                                dadositens += " " + SItensclos.Texto("Acrescimo") + ", ";
                                dadositens += " " + SItensclos.Texto("Desconto") + ", ";
                                dadositens += "'" + pub.TextoSQL(SItensclos.Texto("UID")) + "', ";
                                dadositens += " " + SItensclos.Texto("Custo") + ");";
                                if (!pub.APIExec(pub.servidor, dadositens)) {
                                    setaInfo("Itens API Exec: " + pub.merro);
                                    SItensclos.Dispose();
                                    SOsEditadas.Dispose();
                                    return false;
                                }
                            }
                        } else {
                            setaInfo("Itens API Exec: " + pub.merro);
                            SItensclos.Dispose();
                            SOsEditadas.Dispose();
                            return false;
                        }
                    }

                    // All child sections for this order are done at this point. The order header
                    // itself is sent only after them.
                    SItensclos.Dispose();

                    // Fechamento and Faturamento may be missing. The comparison ignores case, so
                    // "null", "NULL" and "Null" all count as missing.
                    String vfechamento = SOsEditadas.Texto("Fechamento");
                    // A present value is quoted as it stands, without TextoSQL.
                    String vfechamentoS = "'" + vfechamento + "'";
                    if (vfechamento.toLowerCase().equals("null")) {
                        // Sent as the SQL keyword without quotes, so the column becomes NULL
                        // rather than the four-letter word.
                        vfechamentoS = "Null";
                    }
                    String vfaturamento = SOsEditadas.Texto("Faturamento");
                    // The same handling as Fechamento, giving vfaturamentoS either a quoted value
                    // or the bare keyword.
                    String vfaturamentoS = "'" + vfaturamento + "'";
                    if (vfaturamento.toLowerCase().equals("null")) {
                        vfaturamentoS = "Null";
                    }

                    // REPLACE INTO with the order's own Controle overwrites the server order
                    // header. Because it comes after all the child sections, a failure in any of
                    // them returns before the header is written.
                    String dadosos = "REPLACE INTO os (Controle, Cliente, Abertura, Fechamento, Equipamento, DefeitoAlegado, DefeitoConstatado, ValorPecas, ValorOutros, Faturado, Filial, Aprovado, Obs, Fechada, Funcionario, PrometidoPara, TipoOS, ISSQN, DISSQN, Outros, Desconto, DescServ, Avulso, Pedido, Faturamento, CodFuncionario, FP, GarantiaPecas, GarantiaServicos, OSGarantia, Seguradora, CodSeguradora, Franquia, UID, Equipe, Enviada) VALUES ( ";
                    // Controle is sent unchanged for edited orders, unlike the new-order stage,
                    // which substitutes prxseq.
                    dadosos += " " + SOsEditadas.Texto("Controle") + ", ";
                    dadosos += " " + SOsEditadas.Texto("Cliente") + ", ";
                    dadosos += "'" + pub.TextoSQL(SOsEditadas.Texto("Abertura")) + "', ";
                    // Either the quoted date or the bare Null chosen above.
                    dadosos += " " + vfechamentoS + ", ";
                    dadosos += "'" + pub.TextoSQL(SOsEditadas.Texto("Equipamento")) + "', ";
                    dadosos += "'" + pub.TextoSQL(SOsEditadas.Texto("DefeitoAlegado")) + "', ";
                    dadosos += "'" + pub.TextoSQL(SOsEditadas.Texto("DefeitoConstatado")) + "', ";
                    dadosos += " " + SOsEditadas.Texto("ValorPecas") + ", ";
                    dadosos += " " + SOsEditadas.Texto("ValorOutros") + ", ";
                    dadosos += " " + SOsEditadas.Texto("Faturado") + ", ";
                    dadosos += " " + SOsEditadas.Texto("Filial") + ", ";
                    dadosos += " " + SOsEditadas.Texto("Aprovado") + ", ";
                    dadosos += "'" + pub.TextoSQL(SOsEditadas.Texto("Obs")) + "', ";
                    dadosos += "'" + pub.TextoSQL(SOsEditadas.Texto("Fechada")) + "', ";
                    dadosos += "'" + pub.TextoSQL(SOsEditadas.Texto("Funcionario")) + "', ";
                    dadosos += "'" + pub.TextoSQL(SOsEditadas.Texto("PrometidoPara")) + "', ";
                    dadosos += "'" + pub.TextoSQL(SOsEditadas.Texto("TipoOS")) + "', ";
                    dadosos += " " + SOsEditadas.Texto("ISSQN") + ", ";
                    dadosos += " " + SOsEditadas.Texto("DISSQN") + ", ";
                    dadosos += "'" + pub.TextoSQL(SOsEditadas.Texto("Outros")) + "', ";
                    dadosos += " " + SOsEditadas.Texto("Desconto") + ", ";
                    dadosos += " " + SOsEditadas.Texto("DescServ") + ", ";
                    dadosos += "'" + pub.TextoSQL(SOsEditadas.Texto("Avulso")) + "', ";
                    dadosos += " " + SOsEditadas.Texto("Pedido") + ", ";
                    dadosos += " " + vfaturamentoS + ", ";
                    dadosos += " " + SOsEditadas.Texto("CodFuncionario") + ", ";
                    dadosos += " " + SOsEditadas.Texto("FP") + ", ";
                    dadosos += "'" + pub.TextoSQL(SOsEditadas.Texto("GarantiaPecas")) + "', ";
                    dadosos += "'" + pub.TextoSQL(SOsEditadas.Texto("GarantiaServicos")) + "', ";
                    dadosos += " " + SOsEditadas.Texto("OSGarantia") + ", ";
                    dadosos += " " + SOsEditadas.Texto("Seguradora") + ", ";
                    dadosos += "'" + pub.TextoSQL(SOsEditadas.Texto("CodSeguradora")) + "', ";
                    dadosos += " " + SOsEditadas.Texto("Franquia") + ", ";
                    dadosos += "'" + pub.TextoSQL(SOsEditadas.Texto("UID")) + "', ";
                    dadosos += " " + SOsEditadas.Texto("Equipe") + ", ";
                    dadosos += " " + SOsEditadas.Texto("Enviada") + ");";

                    // A failed header write stops the run. The children of this order have already
                    // been rewritten on the server by then.
                    if (!pub.APIExec(pub.servidor, dadosos)) {
                        setaInfo("OS API Exec: " + pub.merro);
                        SOsEditadas.Dispose();
                        return false;
                    }
                }
                // Reached only when every edited order was sent; the next stage then computes
                // numbers for the new ones.
                SOsEditadas.Dispose();
            }
            // exportar as OS novas  ->> (lançar novo seq no terminal)


            String numinitial = String.valueOf(pub.cfgs.terminal) + "000000";
            // Numbers for orders created on this terminal are the terminal number followed by six
            // digits. Example: terminal 3 gives the range 3000000 to 3999999.
            String numfinal = String.valueOf(pub.cfgs.terminal) + "999999";

            // Read once, so both the string bounds and the numeric start use the same terminal
            // value.
            int terminal = pub.cfgs.terminal;

            // The same base as an int: 3 becomes 3000001, one above numinitial. The product fits
            // in an int only while terminal is at most 2147.
            int prxseq = (terminal * 1000000)+1;

            // The highest order already stored in the terminal's range decides where numbering
            // continues. If the range is empty, prxseq stays at the base computed above.
            String sqlUltimoSeq = "SELECT Controle FROM os WHERE Controle BETWEEN "+numinitial+" AND "+numfinal+" ORDER BY Controle DESC LIMIT 0,1;";
            Sql SUltimoSeq = new Sql(sqlUltimoSeq);
            // If the lookup fails, no new order has been sent yet; the client and edited-order
            // stages have already finished by then.
            if (!SUltimoSeq.OK()){
                setaInfo("Ult.Seq: " + SUltimoSeq.Erro());
                SUltimoSeq.Dispose();
                return false;
            }
            // Vazio is checked first, because an empty range must keep the default start.
            if (!SUltimoSeq.Vazio()){
                //obtem o proximo seq original do terminal
                SUltimoSeq.Prx(0);
                // Example: with 3000042 already present, the first new order becomes 3000043.
                prxseq = SUltimoSeq.Inteiro("Controle")+1;
            }
            // Released before the new orders are read; only prxseq is carried forward.
            SUltimoSeq.Dispose();
            //obtem as os novas e obtem o seq novo para exportar um seq novo para os não editadas (novas)
            setaInfo("Exportar os novas...");

            //obtém as os novas
            String sqlOsNovas = "SELECT * FROM clos WHERE nova <> 0 ORDER BY Controle;";
            // New orders are those with nova other than 0. Their local Controle is used only to
            // find their child rows; every value sent to the server uses prxseq instead.
            SqlL SOsNovas = new SqlL(sqlOsNovas, this);
            if (!SOsNovas.OK()) {
                setaInfo("Ler OS: " + SOsNovas.Erro());
                SOsNovas.Dispose();
                return false;
            } else {

                //exporta as OSs novas para o cadastro do servidor com o novo seq
                //obs.: atualiza pela api
                for (int i = 0; i < SOsNovas.Tam(); i++) {
                    // Each iteration sends one order and all its children under the current prxseq
                    // value.
                    SOsNovas.Prx(i);
                    setaInfo("Exportando OSs Novas (" + String.valueOf(i + 1) + ")...");

                    //atualiza todos os dados incluindo os itens
                    // - trabalhos
                    String sqlclosTrabalho = "SELECT * FROM clos_trabalho WHERE OS = '" + SOsNovas.Texto("Controle") + "';";
                    // The child sections repeat the read, delete and insert pattern of the edited
                    // stage, with the order key replaced by prxseq.
                    SqlL StarefasClos = new SqlL(sqlclosTrabalho, this);
                    // Both conditions must hold before anything is deleted on the server for this
                    // order.
                    if (StarefasClos.OK() && !StarefasClos.Vazio()) {
                        //apaga todos da os
                        String deltar = "DELETE FROM os_trabalho WHERE OS = " + String.valueOf(prxseq) + ";";
                        // The delete targets prxseq, so any rows already stored on the server
                        // under the number this order is about to take are cleared first.
                        if (pub.APIExec(pub.servidor, deltar)) {
                            //salva as trabalho no servidor
                            for (int i2 = 0; i2 < StarefasClos.Tam(); i2++) {
                                StarefasClos.Prx(i2);
                                String dadostar = "INSERT INTO os_trabalho (Id, OS, Servico, DataHoraInicio, DataHoraFinal, Obs, Funcionario) VALUES ( 0, ";
                                // The local OS value is not sent; each child row is re-keyed to
                                // prxseq.
                                dadostar += " " + String.valueOf(prxseq) + ", ";
                                dadostar += " " + StarefasClos.Texto("Servico") + ", ";
                                dadostar += "'" + pub.TextoSQL(StarefasClos.Texto("DataHoraInicio")) + "', ";
                                dadostar += "'" + pub.TextoSQL(StarefasClos.Texto("DataHoraFinal")) + "', ";
                                dadostar += "'" + pub.TextoSQL(StarefasClos.Texto("Obs")) + "', ";
                                dadostar += " " + StarefasClos.Texto("Funcionario") + ");";

                                if (!pub.APIExec(pub.servidor, dadostar)) {
                                    setaInfo("Trabalho API Exec: " + pub.merro);
                                    StarefasClos.Dispose();
                                    SOsNovas.Dispose();
                                    return false;
                                }
                            }
                        } else {
                            setaInfo("Trabalho API Exec: " + pub.merro);
                            StarefasClos.Dispose();
                            SOsNovas.Dispose();
                            return false;
                        }
                    }
                    StarefasClos.Dispose();
                    // - imagens
                    String sqlclosImagens = "SELECT * FROM clos_imagens WHERE OS = '" + SOsNovas.Texto("Controle") + "';";
                    SqlL SImaclos = new SqlL(sqlclosImagens, this);
                    if (SImaclos.OK() && !SImaclos.Vazio()) {
                        //apaga todas da os
                        String delimg = "DELETE FROM os_imagens WHERE OS = " + String.valueOf(prxseq) + ";";
                        // A failed delete stops the run before any image is inserted.
                        if (pub.APIExec(pub.servidor, delimg)) {
                            //salva as imagens no servidor
                            for (int i2 = 0; i2 < SImaclos.Tam(); i2++) {
                                SImaclos.Prx(i2);
                                String dadosima = "INSERT INTO os_imagens (Id, OS, Imagem) VALUES ( 0, ";
                                dadosima += " " + String.valueOf(prxseq) + ", ";
                                // Newlines are removed from the image text, and it is quoted
                                // without TextoSQL.
                                dadosima += "'" + SImaclos.Texto("Imagem").replaceAll("\n", "") + "');";

                                if (!pub.APIExec(pub.servidor, dadosima)) {
                                    setaInfo("Imagens API Exec: " + pub.merro);
                                    SImaclos.Dispose();
                                    SOsNovas.Dispose();
                                    return false;
                                }
                            }
                        } else {
                            setaInfo("Imagens API Exec: " + pub.merro);
                            SImaclos.Dispose();
                            SOsNovas.Dispose();
                            return false;
                        }
                    }
                    SImaclos.Dispose();

                    // - visitas
                    String sqlclosVisita = "SELECT * FROM clos_visita WHERE OS = '" + SOsNovas.Texto("Controle") + "';";
                    SqlL SVisitasclos = new SqlL(sqlclosVisita, this);
                    // Both conditions must hold before anything is deleted on the server for this
                    // order.
                    if (SVisitasclos.OK() && !SVisitasclos.Vazio()) {
                        //apaga todas da os
                        String delvisi = "DELETE FROM os_visita WHERE OS = " + String.valueOf(prxseq) + ";";
                        if (pub.APIExec(pub.servidor, delvisi)) {
                            //salva as visitas no servidor
                            for (int i2 = 0; i2 < SVisitasclos.Tam(); i2++) {
                                SVisitasclos.Prx(i2);
                                String dadosvisi = "INSERT INTO os_visita (Id, OS, Data, Tecnico, SaidaFirma, ChegadaCliente, InicioTrabalho, FinalTrabalho, SaidaCliente, ChegadaFirma, KmInicial, KmFinal, Obs, Faturada) VALUES ( 0, ";
                                // The new order's number replaces the local OS value in each visit
                                // row.
                                dadosvisi += " " + String.valueOf(prxseq) + ", ";
                                dadosvisi += "'" + pub.TextoSQL(SVisitasclos.Texto("Data")) + "', ";
                                dadosvisi += " " + SVisitasclos.Texto("Tecnico") + ", ";
                                dadosvisi += "'" + pub.TextoSQL(SVisitasclos.Texto("SaidaFirma")) + "', ";
                                dadosvisi += "'" + pub.TextoSQL(SVisitasclos.Texto("ChegadaCliente")) + "', ";
                                dadosvisi += "'" + pub.TextoSQL(SVisitasclos.Texto("InicioTrabalho")) + "', ";
                                dadosvisi += "'" + pub.TextoSQL(SVisitasclos.Texto("FinalTrabalho")) + "', ";
                                dadosvisi += "'" + pub.TextoSQL(SVisitasclos.Texto("SaidaCliente")) + "', ";
                                dadosvisi += "'" + pub.TextoSQL(SVisitasclos.Texto("ChegadaFirma")) + "', ";
                                dadosvisi += " " + SVisitasclos.Texto("KmInicial") + ", ";
                                dadosvisi += " " + SVisitasclos.Texto("KmFinal") + ", ";
                                dadosvisi += "'" + pub.TextoSQL(SVisitasclos.Texto("Obs")) + "', ";
                                dadosvisi += " " + SVisitasclos.Texto("Faturada") + ");";

                                if (!pub.APIExec(pub.servidor, dadosvisi)) {
                                    setaInfo("Visita API Exec: " + pub.merro);
                                    SVisitasclos.Dispose();
                                    SOsNovas.Dispose();
                                    return false;
                                }
                            }
                        } else {
                            setaInfo("Visita API Exec: " + pub.merro);
                            SVisitasclos.Dispose();
                            SOsNovas.Dispose();
                            return false;
                        }
                    }
                    SVisitasclos.Dispose();

                    // - check
                    String sqlclosChecklist = "SELECT * FROM clos_checklist WHERE Os = '" + SOsNovas.Texto("Controle") + "';";
                    SqlL SChecklistclos = new SqlL(sqlclosChecklist, this);
                    // Both conditions must hold before anything is deleted on the server for this
                    // order.
                    if (SChecklistclos.OK() && !SChecklistclos.Vazio()) {
                        //apaga todas da os
                        String delcheck = "DELETE FROM os_checklist WHERE Os = " + String.valueOf(prxseq) + ";";
                        if (pub.APIExec(pub.servidor, delcheck)) {
                            //salva os check no servidor
                            for (int i2 = 0; i2 < SChecklistclos.Tam(); i2++) {
                                SChecklistclos.Prx(i2);
                                String dadoscheck = "INSERT INTO os_checklist (Id, Os, Item, Funcionario, DataHora, Resposta) VALUES ( 0, ";
                                dadoscheck += " " + String.valueOf(prxseq) + ", ";
                                dadoscheck += " " + SChecklistclos.Texto("Item") + ", ";
                                dadoscheck += " " + SChecklistclos.Texto("Funcionario") + ", ";
                                dadoscheck += "'" + pub.TextoSQL(SChecklistclos.Texto("DataHora")) + "', ";
                                dadoscheck += "'" + pub.TextoSQL(SChecklistclos.Texto("Resposta")) + "');";
                                if (!pub.APIExec(pub.servidor, dadoscheck)) {
                                    setaInfo("Checklist API Exec: " + pub.merro);

                                    SChecklistclos.Dispose();
                                    SOsNovas.Dispose();
                                    return false;
                                }
                            }
                        } else {
                            setaInfo("Checklist API Exec: " + pub.merro);
                            SChecklistclos.Dispose();
                            SOsNovas.Dispose();
                            return false;
                        }
                    }
                    SChecklistclos.Dispose();

                    // - assinatura
                    String sqlclosAssinatura = "SELECT * FROM clos_assinatura WHERE OS = '" + SOsNovas.Texto("Controle") + "';";
                    SqlL SAssinaclos = new SqlL(sqlclosAssinatura, this);
                    // Sent with a plain INSERT, not the REPLACE used in the edited stage, and no
                    // delete comes first.
                    if (SAssinaclos.OK() && !SAssinaclos.Vazio()) {
                        SAssinaclos.Prx(0);
                        //salva a assinatura no servidor
                        String dadosassina = "INSERT INTO os_assinatura (OS, Assinatura, DataHora) VALUES ( ";
                        dadosassina += " " + String.valueOf(prxseq) + ", ";
                        // Newlines are removed here, where the edited stage replaced them with
                        // spaces.
                        dadosassina += "'" + SAssinaclos.Texto("Assinatura").replaceAll("\n", "") + "', ";
                        dadosassina += "'" + pub.TextoSQL(SAssinaclos.Texto("DataHora")) + "');";
                        if (!pub.APIExec(pub.servidor, dadosassina)) {
                            setaInfo("Assinatura API Exec: " + pub.merro);
                            SAssinaclos.Dispose();
                            SOsNovas.Dispose();
                            return false;
                        }
                    }
                    SAssinaclos.Dispose();

                    // - equipamentos
                    String sqlclosEquips = "SELECT * FROM clos_equips WHERE OS = '" + SOsNovas.Texto("Controle") + "';";
                    SqlL SEquipsos = new SqlL(sqlclosEquips, this);
                    // Both conditions must hold before anything is deleted on the server for this
                    // order.
                    if (SEquipsos.OK() && !SEquipsos.Vazio()) {
                        //apaga todas da os
                        String delequip = "DELETE FROM os_equips WHERE Os = " + String.valueOf(prxseq) + ";";
                        if (pub.APIExec(pub.servidor, delequip)) {
                            // As in the edited stage, only the first local equipment row is
                            // inserted.
                            SEquipsos.Prx(0);
                            //salva o equipamento no servidor
                            String dadosequip = "INSERT INTO os_equips (Id, OS, Equipamento, Acessorios, KmEntrada, KmSaida, Descricao, Localizacao, Placa, NoSerie, Modelo, Ano, Cor, Problemas, UID) VALUES ( 0, ";
                            dadosequip += " " + String.valueOf(prxseq) + ", ";
                            dadosequip += " " + SEquipsos.Texto("Equipamento") + ", ";
                            dadosequip += "'" + pub.TextoSQL(SEquipsos.Texto("Acessorios")) + "', ";
                            dadosequip += " " + SEquipsos.Texto("KmEntrada") + ", ";
                            dadosequip += " " + SEquipsos.Texto("KmSaida") + ", ";
                            dadosequip += "'" + pub.TextoSQL(SEquipsos.Texto("Descricao")) + "', ";
                            dadosequip += "'" + pub.TextoSQL(SEquipsos.Texto("Localizacao")) + "', ";
                            dadosequip += "'" + pub.TextoSQL(SEquipsos.Texto("Placa")) + "', ";
                            dadosequip += "'" + pub.TextoSQL(SEquipsos.Texto("NoSerie")) + "', ";
                            dadosequip += "'" + pub.TextoSQL(SEquipsos.Texto("Modelo")) + "', ";
                            dadosequip += "'" + pub.TextoSQL(SEquipsos.Texto("Ano")) + "', ";
                            dadosequip += "'" + pub.TextoSQL(SEquipsos.Texto("Cor")) + "', ";
                            dadosequip += "'" + pub.TextoSQL(SEquipsos.Texto("Problemas")) + "', ";
                            dadosequip += "'" + pub.TextoSQL(SEquipsos.Texto("UID")) + "');";
                            if (!pub.APIExec(pub.servidor, dadosequip)) {
                                setaInfo("Equipamentos API Exec: " + pub.merro);
                                SEquipsos.Dispose();
                                SOsNovas.Dispose();
                                return false;
                            }
                        } else {
                            setaInfo("Equipamentos API Exec: " + pub.merro);
                            SEquipsos.Dispose();
                            SOsNovas.Dispose();
                            return false;
                        }

                    }
                    SEquipsos.Dispose();

                    // - cliente
                    String sqlclosCliente = "SELECT * FROM clos_cliente WHERE OS = '" + SOsNovas.Texto("Controle") + "';";
                    SqlL SClienteos = new SqlL(sqlclosCliente, this);
                    // Both conditions must hold before anything is deleted on the server for this
                    // order.
                    if (SClienteos.OK() && !SClienteos.Vazio()) {
                        //apaga todas da os
                        String delcliente = "DELETE FROM os_cliente WHERE OS = " + String.valueOf(prxseq) + ";";
                        if (pub.APIExec(pub.servidor, delcliente)) {
                            //salva o cliente no servidor
                            for (int i2 = 0; i2 < SClienteos.Tam(); i2++) {
                                SClienteos.Prx(i2);
                                String dadosCliente = "INSERT INTO os_cliente (Id, OS, Cliente, Nome, CPFCNPJ, RGIE, CEP, Endereco, Numero, Complemento, Bairro, Cidade, UF, CodIBGE, Telefone, UID) VALUES ( 0, ";
                                dadosCliente += " " + String.valueOf(prxseq) + ", ";
                                dadosCliente += " " + SClienteos.Texto("Cliente") + ", ";
                                dadosCliente += "'" + pub.TextoSQL(SClienteos.Texto("Nome")) + "', ";
                                dadosCliente += "'" + pub.TextoSQL(SClienteos.Texto("CPFCNPJ")) + "', ";
                                dadosCliente += "'" + pub.TextoSQL(SClienteos.Texto("RGIE")) + "', ";
                                dadosCliente += "'" + pub.TextoSQL(SClienteos.Texto("CEP")) + "', ";
                                dadosCliente += "'" + pub.TextoSQL(SClienteos.Texto("Endereco")) + "', ";
                                dadosCliente += "'" + pub.TextoSQL(SClienteos.Texto("Numero")) + "', ";
                                dadosCliente += "'" + pub.TextoSQL(SClienteos.Texto("Complemento")) + "', ";
                                dadosCliente += "'" + pub.TextoSQL(SClienteos.Texto("Bairro")) + "', ";
                                dadosCliente += "'" + pub.TextoSQL(SClienteos.Texto("Cidade")) + "', ";
                                dadosCliente += "'" + pub.TextoSQL(SClienteos.Texto("UF")) + "', ";
                                // CodIBGE is inserted as raw text with no null check, unlike the
                                // edited-order stage.
                                dadosCliente += " " + SClienteos.Texto("CodIBGE") + ", ";
                                dadosCliente += "'" + pub.TextoSQL(SClienteos.Texto("Telefone")) + "', ";
                                dadosCliente += "'" + pub.TextoSQL(SClienteos.Texto("UID")) + "');";

                                if (!pub.APIExec(pub.servidor, dadosCliente)) {
                                    setaInfo("Cliente API Exec: " + pub.merro);
                                    SClienteos.Dispose();
                                    SOsNovas.Dispose();
                                    return false;
                                }
                            }
                        } else {
                            setaInfo("Cliente API Exec: " + pub.merro);
                            SClienteos.Dispose();
                            SOsNovas.Dispose();
                            return false;
                        }
                    }
                    SClienteos.Dispose();

                    // - itens
                    String sqlclositens = "SELECT * FROM clositens WHERE Controle = '" + SOsNovas.Texto("Controle") + "';";
                    SqlL SItensclos = new SqlL(sqlclositens, this);
                    // Both conditions must hold before anything is deleted on the server for this
                    // order.
                    if (SItensclos.OK() && !SItensclos.Vazio()) {
                        //apaga todas da os
                        String delitens = "DELETE FROM ositens WHERE Controle = " + String.valueOf(prxseq) + ";";
                        if (pub.APIExec(pub.servidor, delitens)) {
                            //salva os itens no servidor
                            for (int i2 = 0; i2 < SItensclos.Tam(); i2++) {
                                SItensclos.Prx(i2);
                                String dadositens = "INSERT INTO ositens (Id, Controle, Produto, Qtde, Unitario, Total, Tipo, Vendedor, Descricao, VUOriginal, Faturado, Acrescimo, Desconto, UID, Custo) VALUES ( 0, ";
                                // The Controle of each item becomes the new order number.
                                dadositens += " " + String.valueOf(prxseq) + ", ";
                                dadositens += " " + SItensclos.Texto("Produto") + ", ";
                                dadositens += " " + SItensclos.Texto("Qtde") + ", ";
                                dadositens += " " + SItensclos.Texto("Unitario") + ", ";
                                dadositens += " " + SItensclos.Texto("Total") + ", ";
                                dadositens += "'" + pub.TextoSQL(SItensclos.Texto("Tipo")) + "', ";
                                dadositens += " " + SItensclos.Texto("Vendedor") + ", ";
                                dadositens += "'" + pub.TextoSQL(SItensclos.Texto("Descricao")) + "', ";
                                dadositens += " " + SItensclos.Texto("VUOriginal") + ", ";
                                dadositens += " " + SItensclos.Texto("Faturado") + ", ";
                                dadositens += " " + SItensclos.Texto("Acrescimo") + ", ";
                                dadositens += " " + SItensclos.Texto("Desconto") + ", ";
                                dadositens += "'" + pub.TextoSQL(SItensclos.Texto("UID")) + "', ";
                                dadositens += " " + SItensclos.Texto("Custo") + ");";
                                if (!pub.APIExec(pub.servidor, dadositens)) {
                                    setaInfo("Itens API Exec: " + pub.merro);
                                    SItensclos.Dispose();
                                    SOsNovas.Dispose();
                                    return false;
                                }
                            }
                        } else {
                            setaInfo("Itens API Exec: " + pub.merro);
                            SItensclos.Dispose();
                            SOsNovas.Dispose();
                            return false;
                        }
                    }

                    SItensclos.Dispose();

                    // Missing dates are turned into the SQL keyword exactly as in the edited
                    // stage.
                    String vfechamento = SOsNovas.Texto("Fechamento");
                    String vfechamentoS = "'" + vfechamento + "'";
                    if (vfechamento.toLowerCase().equals("null")) {
                        vfechamentoS = "Null";
                    }
                    String vfaturamento = SOsNovas.Texto("Faturamento");
                    String vfaturamentoS = "'" + vfaturamento + "'";
                    if (vfaturamento.toLowerCase().equals("null")) {
                        vfaturamentoS = "Null";
                    }


                    // Plain INSERT of the header with prxseq as Controle. The other values come
                    // from the local order, including the Cliente number remapped during the
                    // client stage.
                    String dadosos = "INSERT INTO os (Controle, Cliente, Abertura, Fechamento, Equipamento, DefeitoAlegado, DefeitoConstatado, ValorPecas, ValorOutros, Faturado, Filial, Aprovado, Obs, Fechada, Funcionario, PrometidoPara, TipoOS, ISSQN, DISSQN, Outros, Desconto, DescServ, Avulso, Pedido, Faturamento, CodFuncionario, FP, GarantiaPecas, GarantiaServicos, OSGarantia, Seguradora, CodSeguradora, Franquia, UID, Equipe, Enviada) VALUES ( ";
                    // The local Controle is not sent for new orders.
                    dadosos += " " + String.valueOf(prxseq) + ", ";
                    dadosos += " " + SOsNovas.Texto("Cliente") + ", ";
                    dadosos += "'" + pub.TextoSQL(SOsNovas.Texto("Abertura")) + "', ";
                    dadosos += " " + vfechamentoS + ", ";
                    dadosos += "'" + pub.TextoSQL(SOsNovas.Texto("Equipamento")) + "', ";
                    dadosos += "'" + pub.TextoSQL(SOsNovas.Texto("DefeitoAlegado")) + "', ";
                    dadosos += "'" + pub.TextoSQL(SOsNovas.Texto("DefeitoConstatado")) + "', ";
                    dadosos += " " + SOsNovas.Texto("ValorPecas") + ", ";
                    dadosos += " " + SOsNovas.Texto("ValorOutros") + ", ";
                    dadosos += " " + SOsNovas.Texto("Faturado") + ", ";
                    dadosos += " " + SOsNovas.Texto("Filial") + ", ";
                    dadosos += " " + SOsNovas.Texto("Aprovado") + ", ";
                    dadosos += "'" + pub.TextoSQL(SOsNovas.Texto("Obs")) + "', ";
                    dadosos += "'" + pub.TextoSQL(SOsNovas.Texto("Fechada")) + "', ";
                    dadosos += "'" + pub.TextoSQL(SOsNovas.Texto("Funcionario")) + "', ";
                    dadosos += "'" + pub.TextoSQL(SOsNovas.Texto("PrometidoPara")) + "', ";
                    dadosos += "'" + pub.TextoSQL(SOsNovas.Texto("TipoOS")) + "', ";
                    dadosos += " " + SOsNovas.Texto("ISSQN") + ", ";
                    dadosos += " " + SOsNovas.Texto("DISSQN") + ", ";
                    dadosos += "'" + pub.TextoSQL(SOsNovas.Texto("Outros")) + "', ";
                    dadosos += " " + SOsNovas.Texto("Desconto") + ", ";
                    dadosos += " " + SOsNovas.Texto("DescServ") + ", ";
                    dadosos += "'" + pub.TextoSQL(SOsNovas.Texto("Avulso")) + "', ";
                    dadosos += " " + SOsNovas.Texto("Pedido") + ", ";
                    dadosos += " " + vfaturamentoS + ", ";
                    dadosos += " " + SOsNovas.Texto("CodFuncionario") + ", ";
                    dadosos += " " + SOsNovas.Texto("FP") + ", ";
                    dadosos += "'" + pub.TextoSQL(SOsNovas.Texto("GarantiaPecas")) + "', ";
                    dadosos += "'" + pub.TextoSQL(SOsNovas.Texto("GarantiaServicos")) + "', ";
                    dadosos += " " + SOsNovas.Texto("OSGarantia") + ", ";
                    dadosos += " " + SOsNovas.Texto("Seguradora") + ", ";
                    dadosos += "'" + pub.TextoSQL(SOsNovas.Texto("CodSeguradora")) + "', ";
                    dadosos += " " + SOsNovas.Texto("Franquia") + ", ";
                    dadosos += "'" + pub.TextoSQL(SOsNovas.Texto("UID")) + "', ";
                    dadosos += " " + SOsNovas.Texto("Equipe") + ", ";
                    dadosos += " " + SOsNovas.Texto("Enviada") + ");";

                    // A failure here returns before prxseq advances, so the server may keep child
                    // rows under a number that has no header. The next run clears those rows
                    // through the deletes on prxseq.
                    if (!pub.APIExec(pub.servidor, dadosos)) {
                        setaInfo("OS API Exec: " + pub.merro);
                        SOsNovas.Dispose();
                        return false;
                    }
                    // Advanced only after the header was sent, so consecutive new orders take
                    // consecutive numbers: 3000043, then 3000044.
                    prxseq++;
                }
                // The local new-order rows themselves are cleared only in the cleanup that
                // follows.
                SOsNovas.Dispose();
            }

            // apaga os dados lançados
            pub.pbd.Executar("DELETE FROM clos_visita;");
            // Together with the clos_visita delete just above, this cleanup runs only after all
            // three stages succeeded. It empties each local order table, including
            // clos_checklist_montagem, which none of the stages sent. The results of these
            // Executar calls are not checked, and clclientes is not touched here.
            pub.pbd.Executar("DELETE FROM clos_imagens;");
            pub.pbd.Executar("DELETE FROM clos_assinatura;");
            pub.pbd.Executar("DELETE FROM clos_checklist;");
            // Emptied here even though no stage above reads or sends it.
            pub.pbd.Executar("DELETE FROM clos_checklist_montagem;");
            pub.pbd.Executar("DELETE FROM clos_equips;");
            pub.pbd.Executar("DELETE FROM clos_cliente;");
            pub.pbd.Executar("DELETE FROM clositens;");
            pub.pbd.Executar("DELETE FROM clos_trabalho");
            // clos is emptied last, after the child tables that refer to its Controle values.
            pub.pbd.Executar("DELETE FROM clos;");
        }
        catch (Exception erro){
            // Shows the exception text in the status line and reports failure. Server and local
            // changes made before the exception stay in place.
            setaInfo("Erro: "+erro.getMessage());
            return false;
        }
        // Reached only after the cleanup. The completion callback then shows the "Exportação
        // finalizada" message.
        return true;
    }
}
