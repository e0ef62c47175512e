package br.com.midalix.janusosapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
        pub.servidor = "http://127.0.0.1:8080";
        pub.cfgs = new config();
        pub.cfgs.bancodados = "127.0.0.1:8080";
        pub.cfgs.tipo = "VEICULOS";
    }

    /** The main screen, with settings already saved (server set, employee {@code func}). */
    MainActivity principal(long func, String nome) {
        pub.cfgs.funcionario = func;
        pub.cfgs.nomefunc = nome;
        pub.GravarConfigs(org.robolectric.RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static <T extends Activity> T abrir(Class<T> classe) {
        return Robolectric.buildActivity(classe).setup().get();
    }

    private static final Map<Activity, Intent> pedidos = new HashMap<>();

    /** The screen that {@code origem} started last, opened as Android would. */
    static Activity proxima(Activity origem) {
        ShadowActivity.IntentForResult r = shadowOf(origem).getNextStartedActivityForResult();
        Intent i = r != null ? r.intent : shadowOf(origem).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(i.getComponent().getClassName());
            Activity tela = Robolectric.buildActivity(c, i).setup().get();
            pedidos.put(tela, i);
            return tela;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Closes {@code tela} (if it did not close itself) and hands its result to the screen that opened it. */
    static void voltar(Activity origem, Activity tela) {
        if (!tela.isFinishing()) {
            tela.finish();
        }
        shadowOf(origem).receiveResult(pedidos.remove(tela), shadowOf(tela).getResultCode(), shadowOf(tela).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    static void menu(MainActivity tela, int item) {
        tela.findViewById(R.id.textView1).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(item, 0);
    }

    static void tocar(Activity tela, int id) {
        tela.findViewById(id).performClick();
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
        shadowOf(l).populateItems();
        l.performItemClick(l.getChildAt(posicao), posicao, l.getItemIdAtPosition(posicao));
    }

    static ArrayList<String> linhas(Activity tela, int lista) {
        ListView l = tela.findViewById(lista);
        ArrayList<String> r = new ArrayList<>();
        for (int i = 0; i < l.getCount(); i++) {
            View v = l.getAdapter().getView(i, null, l);
            r.add(((TextView) v.findViewById(R.id.textView2)).getText().toString());
        }
        return r;
    }

    // ---- the replacements' MariaDB

    static Connection banco(String nome) throws Exception {
        return DriverManager.getConnection("jdbc:mariadb://127.0.0.1:3306/" + nome, "janusos", "janusos");
    }

    static void sql(String nome, String comando, Object... valores) throws Exception {
        try (Connection c = banco(nome); PreparedStatement p = c.prepareStatement(comando)) {
            for (int i = 0; i < valores.length; i++) {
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
                return rs.next() ? rs.getString(1) : null;
            }
        }
    }
}
