/*
 * Base class of the Robolectric tests. Before each test, @Before resets pub's static fields and
 * grants the media permission. Static helpers tap, type, pick list rows and move between screens.
 * proxima opens the screen another one started and keeps it in pedidos with the intent that
 * started it; voltar removes that entry and delivers the screen's result to its opener, so each
 * proxima needs a matching voltar. Work posted to the main looper runs only when a helper idles it
 * (tocar, voltar, esperar, the dialog steps in tests). The JDBC half reaches MariaDB directly:
 * servidorComDados fills the company database, while sql and valor each run one statement.
 */
package br.com.midalix.janusosapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

/** Shared steps of the tests: the app as a user drives it, and the replacements' MariaDB. */
@RunWith(RobolectricTestRunner.class)
public abstract class Teste {

    @Before
    public void estadoInicial() {
        // pub's fields live as long as the JVM, as in one run of the app: each test starts a new run
        pub.selfunc = 0;
        pub.selfuncnome = "";
        pub.selfuncsenha = "";
        pub.selos = 0;
        pub.selcli = 0;
        pub.selequip = null;
        pub.seldata = null;
        pub.merro = "";
        pub.pdfb64 = "";
        // Points the app at the local replacement server, so its SQL calls reach MariaDB.
        pub.servidor = "http://127.0.0.1:8080";
        // A fresh config, so nothing a test set on pub.cfgs carries into the next.
        pub.cfgs = new config();
        pub.cfgs.bancodados = "127.0.0.1:8080";
        pub.cfgs.tipo = "VEICULOS";
        // Granted up front, so a screen that checks this permission finds it already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
    }

    /** The main screen, with settings already saved (server set, employee {@code func}). */
    static MainActivity principal(long func, String nome) {
        pub.cfgs.funcionario = func;
        pub.cfgs.nomefunc = nome;
        // Written before MainActivity is built. MainActivityTest shows that a start without a
        // server and an employee opens the settings screen instead.
        pub.GravarConfigs(RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Runs the full setup lifecycle without any starting intent, so the screen sees no extras.
     */
    static <T extends Activity> T abrir(Class<T> classe) {
        return Robolectric.buildActivity(classe).setup().get();
    }

    /**
     * Static, and keyed by the screen object, which serves as a lookup by identity. An entry stays
     * until voltar removes it.
     */
    private static final Map<Activity, Intent> pedidos = new HashMap<>();

    /** The screen that {@code origem} started last, opened as Android would. */
    static Activity proxima(Activity origem) {
        // Both queues are read so each moves past this start. The for-result intent wins when
        // there is one; with neither, i is null and the class lookup throws NullPointerException.
        ShadowActivity.IntentForResult r = shadowOf(origem).getNextStartedActivityForResult();
        Intent i = shadowOf(origem).getNextStartedActivity();
        i = r != null ? r.intent : i;
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(i.getComponent().getClassName());
            // Built with the same intent, so the new screen sees its extras and any request for a
            // result.
            Activity tela = Robolectric.buildActivity(c, i).setup().get();
            pedidos.put(tela, i);
            return tela;
        } catch (ClassNotFoundException e) {
            // Rethrown unchecked, so a wrong class name fails the test without a throws clause on
            // every caller.
            throw new AssertionError(e);
        }
    }

    /** Closes {@code tela} (if it did not close itself) and hands its result to the screen that opened it. */
    static void voltar(Activity origem, Activity tela) {
        // A screen may already have called finish after setResult; it is finished here only when
        // it has not.
        if (!tela.isFinishing()) {
            tela.finish();
        }
        // receiveResult needs the intent the opener used, which remove both returns and forgets.
        // The code and data are whatever the screen passed to setResult, or RESULT_CANCELED with
        // no data if it set none.
        shadowOf(origem).receiveResult(pedidos.remove(tela), shadowOf(tela).getResultCode(), shadowOf(tela).getResultIntent());
        // Runs what the opener posted while handling the result, such as starting the next screen,
        // which a later proxima then finds.
        ShadowLooper.idleMainLooper();
    }

    static void menu(MainActivity tela, int item) {
        // textView1 opens the popup menu, and performIdentifierAction picks the item by id with no
        // flags.
        tela.findViewById(R.id.textView1).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(item, 0);
    }

    static void tocar(Activity tela, int id) {
        tela.findViewById(id).performClick();
        // Idled so that work posted by the click has run before the caller asserts anything.
        ShadowLooper.idleMainLooper();
    }

    static void digitar(Activity tela, int id, String texto) {
        ((TextView) tela.findViewById(id)).setText(texto);
    }

    static String texto(Activity tela, int id) {
        return ((TextView) tela.findViewById(id)).getText().toString();
    }

    static void escolher(Activity tela, int lista, int posicao) {
        ListView l = tela.findViewById(lista);
        // A ListView gets no child views in Robolectric until populated. Without this, getChildAt
        // would give null for the clicked row.
        shadowOf(l).populateItems();
        l.performItemClick(l.getChildAt(posicao), posicao, l.getItemIdAtPosition(posicao));
    }

    static ArrayList<String> linhas(Activity tela, int lista) {
        return linhas(tela, lista, R.id.textView2);
    }

    static ArrayList<String> linhas(Activity tela, int lista, int campo) {
        ListView l = tela.findViewById(lista);
        ArrayList<String> r = new ArrayList<>();
        for (int i = 0; i < l.getCount(); i++) {
            // Asks the adapter for each row with no recycled view, so rows off screen are read
            // too. Each row layout must have campo as a TextView, or the cast throws.
            View v = l.getAdapter().getView(i, null, l);
            r.add(((TextView) v.findViewById(campo)).getText().toString());
        }
        return r;
    }

    /** Waits for the background work of {@code tela} to show {@code fim} in view {@code id}. */
    static String esperar(Activity tela, int id, String fim) throws InterruptedException {
        // 1200 tries × 50 ms is about a minute before giving up. Idling first lets text posted to
        // the main thread by the background work show before it is read.
        for (int i = 0; i < 1200; i++) {
            ShadowLooper.idleMainLooper();
            if (texto(tela, id).contains(fim)) {
                return texto(tela, id);
            }
            Thread.sleep(50);
        }
        // The message shows the last text seen, to tell a stalled run from a wrong one.
        throw new AssertionError("sem \"" + fim + "\": " + texto(tela, id));
    }

    /** Menu "Importar" on {@code main}, run until {@code fim} shows. */
    static Activity importar(MainActivity main, boolean abertas, String fim) throws InterruptedException {
        menu(main, R.id.mimportar);
        Activity imp = proxima(main);
        ((android.widget.CheckBox) imp.findViewById(R.id.cImpOsAberta)).setChecked(abertas);
        tocar(imp, R.id.bImpIniciar);
        esperar(imp, R.id.tImpAcompanhar, fim);
        return imp;
    }

    /** "Editar OS": searches {@code filtro} in aselos and opens the first OS found. */
    static void editar(MainActivity main, String filtro) {
        // button2 opens the OS search. Its first row is picked, and voltar hands that pick back to
        // main.
        tocar(main, R.id.button2);
        Activity sel = proxima(main);
        digitar(sel, R.id.editText1, filtro);
        tocar(sel, R.id.button1);
        escolher(sel, R.id.listView1, 0);
        voltar(main, sel);
    }

    /** A local count, read through the app's own SQLite helper. */
    static int contar(String consulta) {
        return new bd(RuntimeEnvironment.getApplication()).intConsulta(consulta);
    }

    /** The company server's data: branch 1, two employees, 300 customers, 260 products, two open OS and a closed one. */
    static void servidorComDados() throws Exception {
        for (String t : new String[] {"filiais", "controlenfe", "vendedores", "appvendas", "clientes", "produtos", "codbarras",
                "os_checklist_montagem", "os", "os_assinatura", "os_checklist", "os_imagens", "os_visita", "os_cliente",
                "os_equips", "os_trabalho", "ositens"}) {
            // Each table is emptied first, so every call starts from the same rows.
            sql("janusos", "DELETE FROM " + t);
        }
        sql("janusos", "INSERT INTO filiais VALUES (1, 'OFICINA', 'OFICINA MODELO LTDA', '11222333000144', '110042490114', "
                + "'RUA DAS FLORES', '10', 'SALA 2', 'CENTRO', 'SAO PAULO', 'SP', '1133334444', '01310100', 3550308, 35)");
        sql("janusos", "INSERT INTO controlenfe (Filial, LogoSalvo) VALUES (1, '')");
        sql("janusos", "INSERT INTO vendedores (Vendedor, Nome, Filial) VALUES (7, 'ANA', 1), (8, 'BETO', 1)");
        sql("janusos", "INSERT INTO appvendas (Vendedor, liberarpreco, opcaovaga05) VALUES (7, 1, 1), (8, 0, 0)");
        // seq_1_to_300 is a MariaDB Sequence engine table of 1 to 300. Customer 42, for example,
        // gets the name CLIENTE 42, a CPFCNPJ padded to 00000000042, and street number 42.
        sql("janusos", "INSERT INTO clientes (Cliente, Nome, Tipo, CPFCNPJ, Telefone1, Fantasia, CEP, Endereco, Numero, Bairro, Cidade, UF, "
                + "CodCidade, DataCadastro) SELECT seq, CONCAT('CLIENTE ', seq), 'F', LPAD(seq, 11, '0'), '11999990000', "
                + "CONCAT('LOJA ', seq), '01310100', 'AV PAULISTA', seq, 'BELA VISTA', 'SAO PAULO', 'SP', 3550308, '2026-01-02' "
                + "FROM seq_1_to_300");
        // Codes 1 to 250 are parts and 251 to 260 are services (type 9), each priced at its own
        // code: 251 is SERVICO 251 at 251.
        sql("janusos", "INSERT INTO produtos (CodProduto, DescricaoCurta, CodAlternativo, PrecoBaseVenda, TipoProduto, Inativo) "
                + "SELECT seq, CONCAT(IF(seq > 250, 'SERVICO ', 'PECA '), seq), CONCAT('ALT', seq), seq, IF(seq > 250, 9, 0), 0 "
                + "FROM seq_1_to_260");
        // 900 and 901 are blank part and service rows, and 999 is an inactive part.
        sql("janusos", "INSERT INTO produtos (CodProduto, DescricaoCurta, PrecoBaseVenda, TipoProduto, Inativo) VALUES "
                + "(900, '', 0, 0, 0), (901, '', 0, 9, 0), (999, 'PECA INATIVA', 1, 0, 1)");
        sql("janusos", "INSERT INTO codbarras VALUES (3, '7891234567895', '')");
        sql("janusos", "INSERT INTO os_checklist_montagem VALUES (1, 'Pre', 'PNEUS CALIBRADOS?'), (2, 'Pre', 'NIVEL DO OLEO?'), "
                + "(3, 'Pos', 'VEICULO LIMPO?')");
        // OS 1000001 to 1000003 belong to customers 1 to 3 with plates ABC1D23 to ABC3D23, and
        // only 1000003 is closed ('F').
        for (int os = 1000001; os <= 1000003; os++) {
            sql("janusos", "INSERT INTO os (Controle, Cliente, Abertura, ValorPecas, ValorOutros, Filial, Fechada, Funcionario, "
                    + "Desconto, DescServ, UID, ISSQN) VALUES (?, ?, '2026-12-01 09:00:00', 30, 50, 1, ?, 'ANA', 0, 0, ?, 0)",
                    os, os - 1000000, os == 1000003 ? "F" : "A", "UID" + os);
            sql("janusos", "INSERT INTO os_cliente (OS, Cliente, Nome, CPFCNPJ, Endereco, Numero, Bairro, Cidade, UF, Telefone, UID) "
                    + "SELECT ?, Cliente, Nome, CPFCNPJ, Endereco, Numero, Bairro, Cidade, UF, Telefone1, ? FROM clientes WHERE Cliente = ?",
                    os, "UID" + os, os - 1000000);
            sql("janusos", "INSERT INTO os_equips (OS, Equipamento, Acessorios, KmEntrada, KmSaida, Placa, NoSerie, Modelo, Ano, Cor, "
                    + "Problemas, UID) VALUES (?, 0, 'ESTEPE', 1000, 1010, ?, 'CHASSI1', 'GOL', '2020', 'PRATA', 'BARULHO', ?)",
                    os, "ABC" + (os - 1000000) + "D23", "UID" + os);
            // Parts 2 × 10 + 1 × 10 = 30 match ValorPecas 30, and service 50 matches ValorOutros
            // 50.
            sql("janusos", "INSERT INTO ositens (Controle, Produto, Qtde, Unitario, Total, Tipo, Vendedor, Descricao, UID) VALUES "
                    + "(?, 1, 2, 10, 20, 'P', 7, 'PECA 1', ?), (?, 2, 1, 10, 10, 'P', 7, 'PECA 2', ?), "
                    + "(?, 251, 1, 50, 50, 'S', 7, 'SERVICO 251', ?)", os, "UID" + os, os, "UID" + os, os, "UID" + os);
            sql("janusos", "INSERT INTO os_checklist (Os, Item, Funcionario, DataHora, Resposta) VALUES (?, 1, 7, '2026-12-01 09:10:00', 'SIM')", os);
            sql("janusos", "INSERT INTO os_imagens (OS, Imagem) VALUES (?, 'aW1hZ2Vt')", os);
            sql("janusos", "INSERT INTO os_visita (OS, Data, Tecnico, SaidaFirma, KmInicial, KmFinal, Obs) "
                    + "VALUES (?, '2026-12-01', 7, '08:00', 100, 120, 'VISITA')", os);
            sql("janusos", "INSERT INTO os_trabalho (OS, Servico, DataHoraInicio, DataHoraFinal, Obs, Funcionario) "
                    + "VALUES (?, 3, '2026-12-01 09:00', '2026-12-01 10:00', 'TROCA', 7)", os);
            sql("janusos", "INSERT INTO os_assinatura VALUES (?, 'YXNzaW5hdHVyYQ==', '2026-12-01 11:00:00')", os);
        }
    }

    // ---- the replacements' MariaDB

    static Connection banco(String nome) throws Exception {
        // the driver itself, not DriverManager: each Robolectric sandbox loads the test classes anew
        java.util.Properties acesso = new java.util.Properties();
        acesso.setProperty("user", "janusos");
        acesso.setProperty("password", "janusos");
        // A new connection on each call, to the database named by nome.
        return new org.mariadb.jdbc.Driver().connect("jdbc:mariadb://127.0.0.1:3306/" + nome, acesso);
    }

    static void sql(String nome, String comando, Object... valores) throws Exception {
        // Each call opens and closes its own connection, and under JDBC's default autocommit the
        // statement is committed at once.
        try (Connection c = banco(nome); PreparedStatement p = c.prepareStatement(comando)) {
            for (int i = 0; i < valores.length; i++) {
                // Placeholders are numbered from 1 in the order given; setObject picks the SQL
                // type from each value's Java type.
                p.setObject(i + 1, valores[i]);
            }
            p.execute();
        }
    }

    static String valor(String nome, String consulta, Object... valores) throws Exception {
        try (Connection c = banco(nome); PreparedStatement p = c.prepareStatement(consulta)) {
            for (int i = 0; i < valores.length; i++) {
                p.setObject(i + 1, valores[i]);
            }
            try (ResultSet rs = p.executeQuery()) {
                // The first column of the first row as text, or null when there is no row or the
                // value is SQL NULL.
                return rs.next() ? rs.getString(1) : null;
            }
        }
    }
}
