/*
 * Refreshes the device's local tables from the server queried through Sql, all driven from one
 * screen. A tap on the start button sets processando, runs importarDados on a background thread
 * through CompletableFuture, and clears the flag on the UI thread once that work returns or
 * throws; while the flag is set, back and the Voltar text only show a toast. importarDados refuses
 * to start while local clos rows still have nova set. Otherwise it deletes the local tables and
 * refills them in order: branch, NFe control, seller, seller access, then clients, products and
 * barcodes in pages of 250, then checklist assembly, and, only when the checkbox is ticked, the
 * child rows of open OS followed by the OS rows. Each step reports through setaInfo, which
 * prepends a line to the progress text on the UI thread, and most steps end the import with false
 * on their first failure.
 */
package br.com.midalix.janusosapp;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import br.com.midalix.janusosapp.classes.clappvendas;
import br.com.midalix.janusosapp.classes.clclientes;
import br.com.midalix.janusosapp.classes.clcodbarras;
import br.com.midalix.janusosapp.classes.clcontrolenfe;
import br.com.midalix.janusosapp.classes.clfiliais;
import br.com.midalix.janusosapp.classes.clos;
import br.com.midalix.janusosapp.classes.clos_assinatura;
import br.com.midalix.janusosapp.classes.clos_checklist;
import br.com.midalix.janusosapp.classes.clos_checklist_montagem;
import br.com.midalix.janusosapp.classes.clos_cliente;
import br.com.midalix.janusosapp.classes.clos_equips;
import br.com.midalix.janusosapp.classes.clos_imagens;
import br.com.midalix.janusosapp.classes.clos_trabalho;
import br.com.midalix.janusosapp.classes.clos_visita;
import br.com.midalix.janusosapp.classes.clositens;
import br.com.midalix.janusosapp.classes.clprodutos;
import br.com.midalix.janusosapp.classes.clvendedores;

import java.util.concurrent.CompletableFuture;

public class AImportacao extends AppCompatActivity {
    /**
     * Blocks a second import and leaving the screen mid-import. It is set in the start click
     * handler, cleared inside runOnUiThread, and read only in the click and back handlers, so
     * every access happens on the UI thread.
     */
    private Boolean processando = false;
    /**
     * Read by importarDados once the shared data is loaded; when ticked, open OS records and their
     * child rows are imported too.
     */
    private CheckBox osAbertasCheckBox;
    private Button iniciarButton;
    /**
     * acompanharTextView holds the progress log written by setaInfo, newest line first;
     * voltarTextView works as an on-screen back control.
     */
    private TextView acompanharTextView, voltarTextView;

    //region INIT

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.limportacao);

        // Registered enabled and tied to this activity's lifecycle, so it takes every back press
        // here: when idle it closes the screen, when busy it shows a toast instead.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override public void handleOnBackPressed() {
                if(!processando) {
                    finish();
                }
                else {
                    Toast.makeText(AImportacao.this, "Aguarde a importação ser finalizada", Toast.LENGTH_LONG).show();
                    Toast.makeText(AImportacao.this, "Aguarde a importação ser finalizada", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Mirrors the back handler, so the on-screen control and the system back key follow the
        // same processando rule.
        voltarTextView = findViewById(R.id.tImpVoltar); voltarTextView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if(!processando) { finish(); }
                else {
                    Toast.makeText(AImportacao.this, "Aguarde a importação ser finalizada", Toast.LENGTH_LONG).show();
                    Toast.makeText(AImportacao.this, "Aguarde a importação ser finalizada", Toast.LENGTH_LONG).show();
                }
            }
        });

        acompanharTextView = findViewById(R.id.tImpAcompanhar);

        iniciarButton = findViewById(R.id.bImpIniciar); iniciarButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // A tap while an import runs starts nothing, so only one import touches the tables.
                if(processando) { return; }
                // Set on the UI thread before the work is queued, so a tap that arrives before the
                // background task has even started already sees true.
                processando = true;
                // supplyAsync with no executor runs importarDados on the common ForkJoinPool,
                // which keeps the deletes, remote queries and inserts off the UI thread; the
                // method's own catch turns ordinary exceptions into a false result.
                CompletableFuture.supplyAsync(() -> {
                    return importarDados();
                }).thenAccept((result) -> {
                    // The Boolean result is not inspected: completion, the pending-OS stop and
                    // failures have each already been reported through setaInfo, and each only
                    // needs the flag cleared on the UI thread.
                    runOnUiThread(() -> {
                        processando = false;
                    });
                }).exceptionally((error) -> {
                    // Reached for throwables that escape the catch inside importarDados, such as
                    // Errors, or for an exception thrown in the thenAccept stage; clearing the
                    // flag here as well keeps the screen from staying locked after such a failure.
                    runOnUiThread(() -> {
                        processando = false;
                    });
                    // exceptionally must yield a value of the stage's type, here Void, and null is
                    // the only value that type has.
                    return null;
                });
            }
        });

        // onCreate completes before any click can be dispatched, so the checkbox is assigned
        // before importarDados can read it.
        osAbertasCheckBox = findViewById(R.id.cImpOsAberta);
    }

    //endregion

    //region GERAIS

    // Called from the import worker thread, so the view is updated on the UI thread
    public void setaInfo(final String mensagem) {
        // Each message is placed above the existing text, so the latest step shows on the first
        // line: after "Verificando OS novas..." and then "Limpado base local...", the view reads
        // "Limpado base local...\nVerificando OS novas...". Any exception while updating the view
        // is swallowed, so logging never stops the import.
        runOnUiThread(() -> {
            try {
                String s = mensagem + "\n" + acompanharTextView.getText().toString();
                acompanharTextView.setText(s);
            }
            catch (Exception e) {}
        });
    }

    /**
     * Runs on the worker thread. It returns true when everything is imported, when it stops
     * because of unsent OS, or when it stops after the shared data because the checkbox is clear.
     * It returns false after any reported failure or caught exception.
     */
    private Boolean importarDados() {
        try {
            bd D = new bd(this);

            setaInfo("Verificando OS novas...");

            // This check runs before any delete. A local OS row with nova set would be wiped by
            // the clos delete below, so the import stops here with the tables untouched and
            // reports it as a normal end rather than an error.
            if(D.intConsulta("SELECT COUNT(Controle) FROM clos WHERE nova <> 0;") > 0) {
                setaInfo("Há OS não enviadas. Antes de importar os dados, envie as OS pendentes...");
                return true;
            }

            setaInfo("Limpado base local...");

            // Every local table filled below is emptied first, so the inserts start from empty
            // tables. Nothing here restores the deleted rows, so a failure in a later step returns
            // with only the rows inserted up to that point.
            D.Executar("DELETE FROM clfiliais;");
            D.Executar("DELETE FROM clcontrolenfe;");
            D.Executar("DELETE FROM clvendedores;");
            D.Executar("DELETE FROM clappvendas;");
            D.Executar("DELETE FROM clclientes;");
            D.Executar("DELETE FROM clprodutos;");
            D.Executar("DELETE FROM clcodbarras;");
            D.Executar("DELETE FROM clos_visita;");
            D.Executar("DELETE FROM clos_imagens;");
            D.Executar("DELETE FROM clos_assinatura;");
            D.Executar("DELETE FROM clos_checklist;");
            D.Executar("DELETE FROM clos_checklist_montagem;");
            D.Executar("DELETE FROM clos_equips;");
            D.Executar("DELETE FROM clos_cliente;");
            D.Executar("DELETE FROM clositens;");
            D.Executar("DELETE FROM clos_trabalho");
            D.Executar("DELETE FROM clos;");

            pub.setarTimeOut(45000);

            setaInfo("Importando filial...");

            // The branch number comes from pub.cfgs.filial and only the first row is read. Here an
            // empty result counts as a failure, unlike the paged loops below, where an empty page
            // just ends the loop.
            Sql SQ = new Sql("SELECT * FROM filiais WHERE Filial = " + String.valueOf(pub.cfgs.filial) + ";");
            if(!SQ.OK()) { setaInfo("Filial: " + SQ.Erro()); SQ.Dispose(); return false; }
            if(SQ.Vazio()) { setaInfo("Filial não encontrada"); SQ.Dispose(); return false; }
            SQ.Prx(0);

            {
                // The surrounding braces limit F to this block, so each later block can declare
                // its own F of another record type.
                clfiliais F = new clfiliais();
                // Integer key columns go through Inteiro and String.valueOf because the record
                // field takes a String; every other column is copied as text through Texto.
                F.Filial = String.valueOf(SQ.Inteiro("Filial"));
                F.NomeFantasia = SQ.Texto("NomeFantasia");
                F.RazaoSocial = SQ.Texto("RazaoSocial");
                F.CNPJ = SQ.Texto("CNPJ");
                F.IE = SQ.Texto("IE");
                F.Endereco = SQ.Texto("Endereco");
                F.Numero = SQ.Texto("Numero");
                F.Complemento = SQ.Texto("Complemento");
                F.Bairro = SQ.Texto("Bairro");
                F.Cidade = SQ.Texto("Cidade");
                F.UF = SQ.Texto("UF");
                F.Telefones = SQ.Texto("Telefones");
                F.CEP = SQ.Texto("CEP");
                F.CodCidade = SQ.Texto("CodCidade");
                F.CodUF = SQ.Texto("CodUF");
                // On a failed insert the message comes from pub.merro rather than from SQ, and SQ
                // is still disposed before returning.
                if(!D.filiais_incluir(this, F)) { setaInfo("Filial: " + pub.merro); SQ.Dispose(); return false; }
            }

            SQ.Dispose();

            // The NFe control row of the same configured branch follows the same pattern: a query
            // error or a missing row ends the import with false.
            SQ = new Sql("SELECT * FROM controlenfe WHERE Filial = " + String.valueOf(pub.cfgs.filial) + ";");
            if(!SQ.OK()) { setaInfo("Controle: " + SQ.Erro()); SQ.Dispose(); return false; }
            if(SQ.Vazio()) { setaInfo("Controle não encontrado"); SQ.Dispose(); return false; }

            {
                clcontrolenfe F = new clcontrolenfe();
                SQ.Prx(0);
                F.Filial = String.valueOf(SQ.Inteiro("Filial"));
                F.UltimaNFe = SQ.Texto("UltimaNFe");
                F.UltimaNFCe = SQ.Texto("UltimaNFCe");
                F.IESubst = SQ.Texto("IESubst");
                F.SerieNFe = SQ.Texto("SerieNFe");
                F.SerieNFCe = SQ.Texto("SerieNFCe");
                F.IdToken = SQ.Texto("IdToken");
                F.CSC = SQ.Texto("CSC");
                F.Certificado = SQ.Texto("Certificado");
                F.CRT = SQ.Texto("CRT");
                F.NFeModo = SQ.Texto("NFeModo");
                F.NFCeModo = SQ.Texto("NFCeModo");
                F.Senha = SQ.Texto("Senha");
                F.CertSalvo = SQ.Texto("CertSalvo");
                F.CertSenha = SQ.Texto("CertSenha");
                F.LogoSalvo = SQ.Texto("LogoSalvo");
                if(!D.controle_incluir(this, F)) { setaInfo("Controle: " + pub.merro); SQ.Dispose(); return false; }
            }

            SQ.Dispose();

            // pub.cfgs.funcionario selects the seller here and again for the access settings
            // below, so both rows belong to the configured employee.
            SQ = new Sql("SELECT * FROM vendedores WHERE Vendedor = " + String.valueOf(pub.cfgs.funcionario) + ";");
            if(!SQ.OK()) { setaInfo("Vendedor: " + SQ.Erro()); SQ.Dispose(); return false; }
            if(SQ.Vazio()) { setaInfo("Vendedor não encontrado"); SQ.Dispose(); return false; }

            {
                clvendedores F = new clvendedores();
                SQ.Prx(0);
                F.Vendedor = String.valueOf(SQ.Inteiro("Vendedor"));
                F.Nome = SQ.Texto("Nome");
                F.Comissao = SQ.Texto("Comissao");
                F.Fornecedor = SQ.Texto("Fornecedor");
                F.Senha = SQ.Texto("Senha");
                F.Filial = SQ.Texto("Filial");
                if(!D.vendedores_incluir(this, F)) { setaInfo("Vendedor: " + pub.merro); SQ.Dispose(); return false; }
            }

            SQ.Dispose();

            // Only the first appvendas row found for that seller is stored.
            SQ = new Sql("SELECT * FROM appvendas WHERE Vendedor = " + String.valueOf(pub.cfgs.funcionario) + ";");
            if(!SQ.OK()) { setaInfo("Acessos: " + SQ.Erro()); SQ.Dispose(); return false; }
            if(SQ.Vazio()) { setaInfo("Acessos não encontrados"); SQ.Dispose(); return false; }

            {
                clappvendas F = new clappvendas();
                SQ.Prx(0);
                F.Id = String.valueOf(SQ.Inteiro("Id"));
                F.Vendedor = String.valueOf(SQ.Inteiro("Vendedor"));
                F.diasprazo = SQ.Texto("diasprazo");
                F.pedirsenha = SQ.Texto("pedirsenha");
                F.precoatacado = SQ.Texto("precoatacado");
                F.estoquezero = SQ.Texto("estoquezero");
                F.clientesvendedor = SQ.Texto("clientesvendedor");
                F.vendamontada = SQ.Texto("vendamontada");
                F.pedirassinatura = SQ.Texto("pedirassinatura");
                F.naogerarfinanceiro = SQ.Texto("naogerarfinanceiro");
                F.umaparcela = SQ.Texto("umaparcela");
                F.enviarautomatico = SQ.Texto("enviarautomatico");
                F.pedirvencimento = SQ.Texto("pedirvencimento");
                F.mostracusto = SQ.Texto("mostracusto");
                F.liberarpreco = SQ.Texto("liberarpreco");
                F.acrescimo = SQ.Texto("acrescimo");
                F.selecionapreco = SQ.Texto("selecionapreco");
                F.estoquezero = SQ.Texto("estoquezero");
                F.opcaovaga01 = SQ.Texto("opcaovaga01");
                F.opcaovaga02 = SQ.Texto("opcaovaga02");
                F.opcaovaga03 = SQ.Texto("opcaovaga03");
                F.opcaovaga04 = SQ.Texto("opcaovaga04");
                F.opcaovaga05 = SQ.Texto("opcaovaga05");
                if(!D.appvendas_incluir(this, F)) { setaInfo("Acessos: " + pub.merro); SQ.Dispose(); return false; }
            }

            SQ.Dispose();

            // t is the row offset of the current page, a the row count of the page, i the index
            // within it, and c the running client total, which is used only in the client summary
            // message. t, a and i are reused by the later loops.
            int t = 0, i = 0, c = 0, a;

            do {
                setaInfo("Importando clientes (" + String.valueOf(t) + ")...");
                // Pages of 250 rows: with t = 0 the query asks for rows 0 to 249, with t = 250 for
                // rows 250 to 499, and so on, each page continuing in Cliente order where the
                // previous one ended.
                SQ = new Sql("SELECT * FROM clientes ORDER BY Cliente LIMIT " + String.valueOf(t) + ",250;");
                if (!SQ.OK()) {
                    setaInfo("Clientes: " + SQ.Erro());
                    SQ.Dispose();
                    return false;
                }
                // An empty page ends the loop without error. That happens when the table is empty,
                // or when the row count is a multiple of 250: with 500 clients the pages at 0 and
                // 250 are full, and the query at offset 500 comes back empty.
                if (SQ.Vazio()) {
                    setaInfo("Clientes: Vazio...");
                    SQ.Dispose();
                    break;
                }

                // Tam is read once per page and bounds the row loop.
                a = SQ.Tam();
                for (i = 0; i < a; i++) {
                    SQ.Prx(i);

                    clclientes F = new clclientes();
                    F.Cliente = String.valueOf(SQ.Inteiro("Cliente"));
                    F.Nome = SQ.Texto("Nome");
                    F.Tipo = SQ.Texto("Tipo");
                    F.CPFCNPJ = SQ.Texto("CPFCNPJ");
                    F.RGIEST = SQ.Texto("RGIEST");
                    F.DDD = SQ.Texto("DDD");
                    F.Telefone1 = SQ.Texto("Telefone1");
                    F.Telefone2 = SQ.Texto("Telefone2");
                    F.Telefone3 = SQ.Texto("Telefone3");
                    F.CEP = SQ.Texto("CEP");
                    F.Endereco = SQ.Texto("Endereco");
                    F.Numero = SQ.Texto("Numero");
                    F.Complemento = SQ.Texto("Complemento");
                    F.Bairro = SQ.Texto("Bairro");
                    F.Cidade = SQ.Texto("Cidade");
                    F.UF = SQ.Texto("UF");
                    F.Limite = SQ.Texto("Limite");
                    F.Suspenso = SQ.Texto("Suspenso");
                    F.Notas = SQ.Texto("Notas");
                    F.EMail = SQ.Texto("EMail");
                    F.SemImp = SQ.Texto("SemImp");
                    F.CodCidade = SQ.Texto("CodCidade");
                    F.CodUF = SQ.Texto("CodUF");
                    F.Tabela = SQ.Texto("Tabela");
                    F.Rota = SQ.Texto("Rota");
                    F.Fantasia = SQ.Texto("Fantasia");
                    F.TipoPreco = SQ.Texto("TipoPreco");
                    F.DataCadastro = SQ.Texto("DataCadastro");
                    F.Obs = SQ.Texto("Obs");
                    F.Forn = SQ.Texto("Forn");
                    F.TaxaEntrega = SQ.Texto("TaxaEntrega");
                    F.IMunicipal = SQ.Texto("IMunicipal");
                    F.ISSRetido = SQ.Texto("ISSRetido");
                    // A single failed insert ends the whole import, and the client rows already
                    // inserted stay in place.
                    if (!D.clientes_incluir(this, F)) {
                        setaInfo("Clientes: " + pub.merro);
                        SQ.Dispose();
                        return false;
                    }
                }

                // Adds this page's size, so c ends up as the number of client rows copied.
                c += SQ.Tam();

                // A page shorter than 250 is the last one, so no further query is made: 620
                // clients give pages of 250, 250 and 120, and the loop stops after the third with
                // c = 620.
                if(SQ.Tam() < 250) { SQ.Dispose(); break; }

                SQ.Dispose();

                // The offset advances only after a full page, so the next query starts right after
                // the last row read.
                t += 250;
            } while (true);

            setaInfo("Importados " + String.valueOf(c) + " clientes...");

            // Only the offset is reset for the products loop; c is not, because only clients are
            // counted.
            t = 0;

            do {
                setaInfo("Importando produtos (" + String.valueOf(t) + ")...");
                // Same paging as for clients, ordered by CodProduto and limited to rows whose
                // Inativo is not true; here an empty page ends the loop without a message.
                SQ = new Sql("SELECT * FROM produtos WHERE Inativo <> True ORDER BY CodProduto LIMIT " + String.valueOf(t) + ",250;");
                if (!SQ.OK()) { setaInfo("Produtos: " + SQ.Erro()); SQ.Dispose(); return false; }
                if (SQ.Vazio()) { SQ.Dispose(); break; }

                a = SQ.Tam();
                for (i = 0; i < a; i++) {
                    SQ.Prx(i);

                    clprodutos F = new clprodutos();
                    F.CodProduto = String.valueOf(SQ.Inteiro("CodProduto"));
                    F.CodGrupo = SQ.Texto("CodGrupo");
                    F.DescricaoCurta = SQ.Texto("DescricaoCurta");
                    F.DescricaoDetalhada = SQ.Texto("DescricaoDetalhada");
                    F.UnidadeVenda = SQ.Texto("UnidadeVenda");
                    F.UnidadesEmbalagem = SQ.Texto("UnidadesEmbalagem");
                    F.PrecoBaseVenda = SQ.Texto("PrecoBaseVenda");
                    F.ChecarEstoques = SQ.Texto("ChecarEstoques");
                    F.Conjunto = SQ.Texto("Conjunto");
                    F.PrecoCusto = SQ.Texto("PrecoCusto");
                    F.SaldoOK = SQ.Texto("SaldoOK");
                    F.PrecoMedio = SQ.Texto("PrecoMedio");
                    F.NCM = SQ.Texto("NCM");
                    F.Fator = SQ.Texto("Fator");
                    F.TipoFator = SQ.Texto("TipoFator");
                    F.Marca = SQ.Texto("Marca");
                    F.Estoque = SQ.Texto("Estoque");
                    F.EstFiliais = SQ.Texto("EstFiliais");
                    F.Validade = SQ.Texto("Validade");
                    F.PrecoAtacado = SQ.Texto("PrecoAtacado");
                    F.UltimoICMSST = SQ.Texto("UltimoICMSST");
                    F.Filial = SQ.Texto("Filial");
                    F.CodAlternativo = SQ.Texto("CodAlternativo");
                    F.Substituido = SQ.Texto("Substituido");
                    F.CEST = SQ.Texto("CEST");
                    F.Beneficio = SQ.Texto("Beneficio");
                    F.Inativo = SQ.Texto("Inativo");
                    F.TipoProduto = SQ.Texto("TipoProduto");
                    F.Localizacao = SQ.Texto("Localizacao");
                    F.Cor = SQ.Texto("Cor");
                    F.Tamanho = SQ.Texto("Tamanho");
                    F.Balanca = SQ.Texto("Balanca");
                    F.CodBalanca = SQ.Texto("CodBalanca");
                    F.Cadastro = SQ.Texto("Cadastro");
                    F.Alteracao = SQ.Texto("Alteracao");
                    F.Preco3 = SQ.Texto("Preco3");
                    F.ClassIBSCBS = SQ.Texto("ClassIBSCBS");
                    F.ClassIS = SQ.Texto("ClassIS");
                    if (!D.produtos_incluir(this, F)) { setaInfo("Produtos: " + pub.merro); SQ.Dispose(); return false; }
                }

                // The short-page rule is the same as for clients: fewer than 250 rows means this
                // was the last page.
                if(SQ.Tam() < 250) { SQ.Dispose(); break; }

                SQ.Dispose();

                t += 250;
            } while (true);

            t = 0;

            do {
                setaInfo("Importando codigos de barras (" + String.valueOf(t) + ")...");
                // Barcodes are paged the same way, ordered by Produto, the product code that each
                // barcode row points to.
                SQ = new Sql("SELECT * FROM codbarras ORDER BY Produto LIMIT " + String.valueOf(t) + ",250;");
                if (!SQ.OK()) { setaInfo("Codigos de barras: " + SQ.Erro()); SQ.Dispose(); return false; }
                if (SQ.Vazio()) { SQ.Dispose(); break; }

                a = SQ.Tam();
                for (i = 0; i < a; i++) {
                    SQ.Prx(i);

                    clcodbarras F = new clcodbarras();
                    F.Produto = String.valueOf(SQ.Inteiro("Produto"));
                    F.CodBarra = SQ.Texto("CodBarra");
                    F.Complemento = SQ.Texto("Complemento");
                    if (!D.codbarras_incluir(this, F)) { setaInfo("Codigos de barras: " + pub.merro); SQ.Dispose(); return false; }
                }

                if(SQ.Tam() < 250) { SQ.Dispose(); break; }

                SQ.Dispose();

                t += 250;
            } while (true);

            // Unlike the steps around it, a failed query or an empty result only skips checklist
            // assembly and the import goes on; only a failed insert ends it here.
            SQ = new Sql("SELECT * FROM os_checklist_montagem;");
            if(SQ.OK() && !SQ.Vazio()) {
                setaInfo("Importando Montagem de CheckList...");

                a = SQ.Tam();
                for(i = 0; i < a; i++) {
                    SQ.Prx(i);
                    clos_checklist_montagem F = new clos_checklist_montagem();
                    F.Id = String.valueOf(SQ.Inteiro("Id"));
                    F.Tipo = SQ.Texto("Tipo");
                    F.Descricao = SQ.Texto("Descricao");
                    if(!D.closmontagem_incluir(this, F)) { setaInfo("Checklist: " + pub.merro); SQ.Dispose(); return false; }
                }

                SQ.Dispose();
            }

            //importar OS?
            if(!osAbertasCheckBox.isChecked()) { setaInfo("Importação encerrada..."); return true; }

            // From here on, each OS child table is joined to os and limited to rows whose OS has
            // Fechada = 'A'. A failed query ends the import with false, while an empty result only
            // skips that table. All child tables are filled before the os rows themselves.
            SQ = new Sql("SELECT a.* FROM os_assinatura a INNER JOIN os o ON a.OS = o.Controle WHERE (o.Fechada = 'A') ORDER BY a.OS;");
            if(!SQ.OK()) { setaInfo("Assinatura: " + SQ.Erro()); SQ.Dispose(); return false; }
            if(!SQ.Vazio()) {
                setaInfo("Importando Assinaturas das OSs...");

                a = SQ.Tam();
                for(i = 0; i < a; i++) {
                    SQ.Prx(i);

                    clos_assinatura F = new clos_assinatura();
                    F.OS = String.valueOf(SQ.Inteiro("OS"));
                    F.Assinatura = SQ.Texto("Assinatura");
                    F.DataHora = SQ.Texto("DataHora");

                    if (!D.osassinatura_incluir(this, F)) {
                        setaInfo("Assinatura: " + pub.merro);
                        SQ.Dispose();
                        return false;
                    }
                }

                SQ.Dispose();
            }

            // In this table the link column is Os.
            SQ = new Sql("SELECT a.* FROM os_checklist a INNER JOIN os o ON a.Os = o.Controle WHERE (o.Fechada = 'A') ORDER BY a.Os;");
            if(!SQ.OK()) { setaInfo("Checklist: " + SQ.Erro()); SQ.Dispose(); return false; }
            if(!SQ.Vazio()) {
                setaInfo("Importando Checklist das OSs...");

                a = SQ.Tam();
                for(i = 0; i < a; i++) {
                    SQ.Prx(i);

                    clos_checklist F = new clos_checklist();
                    F.Id = String.valueOf(SQ.Inteiro("Id"));
                    F.Os = String.valueOf(SQ.Inteiro("Os"));
                    F.Item = SQ.Texto("Item");
                    F.Funcionario = SQ.Texto("Funcionario");
                    F.DataHora = SQ.Texto("DataHora");
                    F.Resposta = SQ.Texto("Resposta");

                    if (!D.oschecklista_incluir(this, F)) {
                        setaInfo("Checklist: " + pub.merro);
                        SQ.Dispose();
                        return false;
                    }
                }

                SQ.Dispose();
            }

            SQ = new Sql("SELECT a.* FROM os_imagens a INNER JOIN os o ON a.OS = o.Controle WHERE (o.Fechada = 'A') ORDER BY a.OS;");
            if(!SQ.OK()) { setaInfo("Imagens: " + SQ.Erro()); SQ.Dispose(); return false; }
            if(!SQ.Vazio()) {
                setaInfo("Importando Imagens das OSs...");

                a = SQ.Tam();
                for(i = 0; i < a; i++) {
                    SQ.Prx(i);

                    clos_imagens F = new clos_imagens();
                    F.Id = String.valueOf(SQ.Inteiro("Id"));
                    F.OS = String.valueOf(SQ.Inteiro("OS"));
                    F.Imagem = SQ.Texto("Imagem");

                    if (!D.osimagens_incluir(this, F)) {
                        setaInfo("Imagens: " + pub.merro);
                        SQ.Dispose();
                        return false;
                    }
                }

                SQ.Dispose();
            }

            SQ = new Sql("SELECT a.* FROM os_visita a INNER JOIN os o ON a.OS = o.Controle WHERE (o.Fechada = 'A') ORDER BY a.OS;");
            if(!SQ.OK()) { setaInfo("Visitas: " + SQ.Erro()); SQ.Dispose(); return false; }
            if(!SQ.Vazio()) {
                setaInfo("Importando Visitas das OSs...");

                a = SQ.Tam();
                for(i = 0; i < a; i++) {
                    SQ.Prx(i);

                    clos_visita F = new clos_visita();
                    F.Id = String.valueOf(SQ.Inteiro("Id"));
                    // OS is read with Texto here, not through Inteiro as in the other child
                    // tables, so it is stored in the form the query returns it.
                    F.OS = SQ.Texto("OS");
                    F.Data = SQ.Texto("Data");
                    F.Tecnico = SQ.Texto("Tecnico");
                    F.SaidaFirma = SQ.Texto("SaidaFirma");
                    F.ChegadaCliente = SQ.Texto("ChegadaCliente");
                    F.InicioTrabalho = SQ.Texto("InicioTrabalho");
                    F.FinalTrabalho = SQ.Texto("FinalTrabalho");
                    F.SaidaCliente = SQ.Texto("SaidaCliente");
                    F.ChegadaFirma = SQ.Texto("ChegadaFirma");
                    F.KmInicial = SQ.Texto("KmInicial");
                    F.KmFinal = SQ.Texto("KmFinal");
                    F.Obs = SQ.Texto("Obs");
                    F.Faturada = SQ.Texto("Faturada");

                    if (!D.osvisita_incluir(this, F)) {
                        setaInfo("Visitas: " + pub.merro);
                        SQ.Dispose();
                        return false;
                    }
                }

                SQ.Dispose();
            }

            // Per-OS client data, stored in clos_cliente apart from the client table loaded
            // earlier.
            SQ = new Sql("SELECT a.* FROM os_cliente a INNER JOIN os o ON a.OS = o.Controle WHERE (o.Fechada = 'A') ORDER BY a.OS;");
            if(!SQ.OK()) { setaInfo("OS Clientes: " + SQ.Erro()); SQ.Dispose(); return false; }
            if(!SQ.Vazio()) {
                setaInfo("Importando Clientes das OSs...");

                a = SQ.Tam();
                for(i = 0; i < a; i++) {
                    SQ.Prx(i);

                    clos_cliente F = new clos_cliente();
                    F.Id = String.valueOf(SQ.Inteiro("Id"));
                    F.OS = String.valueOf(SQ.Inteiro("OS"));
                    F.Cliente = SQ.Texto("Cliente");
                    F.Nome = SQ.Texto("Nome");
                    F.CPFCNPJ = SQ.Texto("CPFCNPJ");
                    F.RGIE = SQ.Texto("RGIE");
                    F.CEP = SQ.Texto("CEP");
                    F.Endereco = SQ.Texto("Endereco");
                    F.Numero = SQ.Texto("Numero");
                    F.Complemento = SQ.Texto("Complemento");
                    F.Bairro = SQ.Texto("Bairro");
                    F.Cidade = SQ.Texto("Cidade");
                    F.UF = SQ.Texto("UF");
                    F.CodIBGE = SQ.Texto("CodIBGE");
                    F.Telefone = SQ.Texto("Telefone");
                    F.UID = SQ.Texto("UID");

                    if (!D.oscliente_incluir(this, F)) {
                        setaInfo("OS Clientes: " + pub.merro);
                        SQ.Dispose();
                        return false;
                    }
                }

                SQ.Dispose();
            }

            // Equipment rows of each open OS, copied field by field, including its UID.
            SQ = new Sql("SELECT a.* FROM os_equips a INNER JOIN os o ON a.OS = o.Controle WHERE (o.Fechada = 'A') ORDER BY a.OS;");
            if(!SQ.OK()) { setaInfo("OS Clientes: " + SQ.Erro()); SQ.Dispose(); return false; }
            if(!SQ.Vazio()) {
                setaInfo("Importando Equipamentos das OSs...");

                a = SQ.Tam();
                for(i = 0; i < a; i++) {
                    SQ.Prx(i);

                    clos_equips F = new clos_equips();
                    F.Id = String.valueOf(SQ.Inteiro("Id"));
                    F.OS = String.valueOf(SQ.Inteiro("OS"));
                    F.Equipamento = SQ.Texto("Equipamento");
                    F.Acessorios = SQ.Texto("Acessorios");
                    F.KmEntrada = SQ.Texto("KmEntrada");
                    F.KmSaida = SQ.Texto("KmSaida");
                    F.Descricao = SQ.Texto("Descricao");
                    F.Localizacao = SQ.Texto("Localizacao");
                    F.Placa = SQ.Texto("Placa");
                    F.NoSerie = SQ.Texto("NoSerie");
                    F.Modelo = SQ.Texto("Modelo");
                    F.Ano = SQ.Texto("Ano");
                    F.Cor = SQ.Texto("Cor");
                    F.Problemas = SQ.Texto("Problemas");
                    F.UID = SQ.Texto("UID");

                    if (!D.osequips_incluir(this, F)) {
                        setaInfo("OS Clientes: " + pub.merro);
                        SQ.Dispose();
                        return false;
                    }
                }

                SQ.Dispose();
            }

            // Hours worked on each open OS, with service, start and end times and the employee.
            SQ = new Sql("SELECT a.* FROM os_trabalho a INNER JOIN os o ON a.OS = o.Controle WHERE (o.Fechada = 'A') ORDER BY a.OS;");
            if(!SQ.OK()) { setaInfo("OS Horas: " + SQ.Erro()); SQ.Dispose(); return false; }
            if(!SQ.Vazio()) {
                setaInfo("Importando Horas trabalhadas das OSs...");

                a = SQ.Tam();
                for(i = 0; i < a; i++) {
                    SQ.Prx(i);

                    clos_trabalho F = new clos_trabalho();
                    F.Id = String.valueOf(SQ.Inteiro("Id"));
                    F.OS = String.valueOf(SQ.Inteiro("OS"));
                    F.Servico = SQ.Texto("Servico");
                    F.DataHoraInicio = SQ.Texto("DataHoraInicio");
                    F.DataHoraFinal = SQ.Texto("DataHoraFinal");
                    F.Obs = SQ.Texto("Obs");
                    F.Funcionario = SQ.Texto("Funcionario");

                    if (!D.ostrabalho_incluir(this, F)) {
                        setaInfo("OS Horas: " + pub.merro);
                        SQ.Dispose();
                        return false;
                    }
                }
            }

            // This Dispose sits after the if, so it runs whether or not the hours query returned
            // rows.
            SQ.Dispose();
            // Items are joined on Controle instead of OS because ositens links to os through its
            // Controle column; they are ordered by Id.
            SQ = new Sql("SELECT a.* FROM ositens a INNER JOIN os o ON a.Controle = o.Controle WHERE (o.Fechada = 'A') ORDER BY a.Id;");
            if(!SQ.OK()) { setaInfo("OS Itens: " + SQ.Erro()); SQ.Dispose(); return false; }
            if(!SQ.Vazio()) {
                setaInfo("Importando Itens das OSs...");

                a = SQ.Tam();
                for(i = 0; i < a; i++) {
                    SQ.Prx(i);

                    clositens F = new clositens();
                    F.Id = String.valueOf(SQ.Inteiro("Id"));
                    F.Controle = String.valueOf(SQ.Inteiro("Controle"));
                    F.Produto = SQ.Texto("Produto");
                    F.Qtde = SQ.Texto("Qtde");
                    F.Unitario = SQ.Texto("Unitario");
                    F.Total = SQ.Texto("Total");
                    F.Tipo = SQ.Texto("Tipo");
                    F.Vendedor = SQ.Texto("Vendedor");
                    F.Descricao = SQ.Texto("Descricao");
                    F.VUOriginal = SQ.Texto("VUOriginal");
                    F.Faturado = SQ.Texto("Faturado");
                    F.Acrescimo = SQ.Texto("Acrescimo");
                    F.Desconto = SQ.Texto("Desconto");
                    F.UID = SQ.Texto("UID");
                    F.Custo = SQ.Texto("Custo");

                    if (!D.ositens_incluir(this, F)) {
                        setaInfo("OS Itens: " + pub.merro);
                        SQ.Dispose();
                        return false;
                    }
                }

                SQ.Dispose();
            }

            // The OS rows come last and are filtered on Fechada = 'A' directly, without a join.
            SQ = new Sql("SELECT a.* FROM os a WHERE (a.Fechada = 'A') ORDER BY a.Controle;");
            if(!SQ.OK()) { setaInfo("OS: " + SQ.Erro()); SQ.Dispose(); return false; }
            if(!SQ.Vazio()) {
                setaInfo("Importando OSs...");

                a = SQ.Tam();
                for(i = 0; i < a; i++) {
                    SQ.Prx(i);

                    clos F = new clos();
                    F.Controle = String.valueOf(SQ.Inteiro("Controle"));
                    F.Cliente = SQ.Texto("Cliente");
                    F.Abertura = SQ.Texto("Abertura");
                    F.Fechamento = SQ.Texto("Fechamento");
                    F.Equipamento = SQ.Texto("Equipamento");
                    F.DefeitoAlegado = SQ.Texto("DefeitoAlegado");
                    F.DefeitoConstatado = SQ.Texto("DefeitoConstatado");
                    F.ValorPecas = SQ.Texto("ValorPecas");
                    F.ValorOutros = SQ.Texto("ValorOutros");
                    F.Faturado = SQ.Texto("Faturado");
                    // Filial is the only OS column besides Controle that goes through Inteiro; the
                    // rest are copied as text.
                    F.Filial = String.valueOf(SQ.Inteiro("Filial"));
                    F.Aprovado = SQ.Texto("Aprovado");
                    F.Obs = SQ.Texto("Obs");
                    F.Fechada = SQ.Texto("Fechada");
                    F.Funcionario = SQ.Texto("Funcionario");
                    F.PrometidoPara = SQ.Texto("PrometidoPara");
                    F.TipoOS = SQ.Texto("TipoOS");
                    F.ISSQN = SQ.Texto("ISSQN");
                    F.DISSQN = SQ.Texto("DISSQN");
                    F.Outros = SQ.Texto("Outros");
                    F.Desconto = SQ.Texto("Desconto");
                    F.DescServ = SQ.Texto("DescServ");
                    F.Avulso = SQ.Texto("Avulso");
                    F.Pedido = SQ.Texto("Pedido");
                    F.Faturamento = SQ.Texto("Faturamento");
                    F.CodFuncionario = SQ.Texto("CodFuncionario");
                    F.FP = SQ.Texto("FP");
                    F.GarantiaPecas = SQ.Texto("GarantiaPecas");
                    F.GarantiaServicos = SQ.Texto("GarantiaServicos");
                    F.OSGarantia = SQ.Texto("OSGarantia");
                    F.Seguradora = SQ.Texto("Seguradora");
                    F.CodSeguradora = SQ.Texto("CodSeguradora");
                    F.Franquia = SQ.Texto("Franquia");
                    F.UID = SQ.Texto("UID");
                    F.Equipe = SQ.Texto("Equipe");
                    F.Enviada = SQ.Texto("Enviada");
                    // Imported OS rows are stored with nova false, so the check at the start of
                    // the next import does not treat them as unsent and block the refresh.
                    F.nova = false;
                    // A failed OS insert ends the import after the child rows of all open OS have
                    // already been stored.
                    if (!D.os_incluir(this, F)) {
                        setaInfo("OS: " + pub.merro);
                        SQ.Dispose();
                        return false;
                    }
                }

                SQ.Dispose();
            }
        }
        catch(Exception e) {
            // Any exception from the steps above lands here: its text goes to the log and the
            // import ends with false, leaving the local tables as the failing step left them.
            setaInfo("ERRO: " + e.toString());
            return false;
        }

        // Reached only after the OS steps have run, since the unchecked path returns earlier with
        // the same message.
        setaInfo("Importação encerrada...");

        return true;
    }

    //endregion
}
