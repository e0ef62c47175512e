/*
 * Checks that export sends local work to the server's janusos database and then empties the local
 * OS tables. The first test imports, saves one imported OS again, creates a new OS for a customer
 * registered on the spot, and exports; the second breaks server tables at chosen steps and checks
 * nothing local is lost, and the third points at an address that does not answer. exportar opens
 * the export screen, starts the export and returns the status text esperar gives back once it
 * shows ": ", the shape of the failure messages here.
 */
package br.com.midalix.janusosapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** Export: what was made or edited in the app reaches the server's tables. */
public class ExportacaoTest extends Teste {

    @Test
    public void clienteEOSNovosEOSEditadaChegamAoServidor() throws Exception {
        servidorComDados();
        // Branch 1 and terminal 5 are set before anything is created; the new OS made below is
        // then found as Controle 5000001.
        pub.cfgs.filial = 1;
        pub.cfgs.terminal = 5;
        importar(principal(7, "ANA"), true, "Importação encerrada");
        // A fresh MainActivity, as after a restart, works on the imported data.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        editar(main, "1000001"); // an imported OS, saved again: it counts as edited
        // button7 saves the OS on screen, which makes the imported OS count as edited.
        tocar(main, R.id.button7);

        tocar(main, R.id.button1); // a new OS, for a customer registered on the spot
        tocar(main, R.id.button4);
        Activity sel = proxima(main);
        tocar(sel, R.id.button1);
        Activity cad = proxima(sel);
        // The apostrophe checks quoting all the way to the server, where the name arrives in upper
        // case.
        digitar(cad, R.id.editText1, "Joana D'Arc");
        digitar(cad, R.id.editText4, "01310-100");
        tocar(cad, R.id.button2);
        voltar(sel, cad);
        voltar(main, sel);
        tocar(main, R.id.button7);
        // Locally the new customer got code 301.
        assertEquals(1, contar("SELECT COUNT(*) FROM clos WHERE Controle = '5000001' AND Cliente = '301'"));

        // Code 301 is taken on the server meanwhile, so export must give the new customer the next
        // code, 302, and use it in os and os_cliente too.
        sql("janusos", "INSERT INTO clientes (Cliente, Nome) VALUES (301, 'CADASTRADO NO ESCRITORIO')");
        menu(main, R.id.mexportar);
        Activity exp = proxima(main);
        List<String> mensagens = new ArrayList<>();
        ((TextView) exp.findViewById(R.id.tExpMsg)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence texto, int inicio, int antes, int depois) {}
            public void onTextChanged(CharSequence texto, int inicio, int antes, int depois) { mensagens.add(texto.toString()); }
            public void afterTextChanged(Editable texto) {}
        });
        tocar(exp, R.id.bExportar);
        tocar(exp, R.id.bExportar); // tapped again while the export runs
        esperar(exp, R.id.tExpMsg, "Exportação finalizada");
        // The customer stage appearing once shows the second tap did not start a second export.
        assertEquals(1, Collections.frequency(mensagens, "Exportar clientes novos..."));

        assertEquals("JOANA D'ARC", valor("janusos", "SELECT Nome FROM clientes WHERE Cliente = 302"));
        assertEquals("JOANA D'ARC", valor("janusos", "SELECT Nome FROM os_cliente WHERE OS = 5000001"));
        assertEquals("01310-100", valor("janusos", "SELECT CEP FROM clientes WHERE Cliente = 302"));
        assertEquals("01310-100", valor("janusos", "SELECT CEP FROM os_cliente WHERE OS = 5000001"));
        assertEquals("302", valor("janusos", "SELECT Cliente FROM os WHERE Controle = 5000001"));
        assertEquals("302", valor("janusos", "SELECT Cliente FROM os_cliente WHERE OS = 5000001"));
        assertEquals("9.00", valor("janusos", "SELECT ISSQN FROM os WHERE Controle = 1000001"));
        assertEquals("3", valor("janusos", "SELECT COUNT(*) FROM ositens WHERE Controle = 1000001"));
        assertEquals("0.00", valor("janusos", "SELECT ISSQN FROM os WHERE Controle = 1000002"));
        // After a successful export the local OS tables are empty and no customer is still flagged
        // novo.
        assertEquals(0, contar("SELECT COUNT(*) FROM clos"));
        assertEquals(0, contar("SELECT COUNT(*) FROM clositens"));
        assertEquals(0, contar("SELECT COUNT(*) FROM clclientes WHERE novo <> 0"));
    }

    private static String exportar(MainActivity main) throws InterruptedException {
        menu(main, R.id.mexportar);
        Activity exp = proxima(main);
        tocar(exp, R.id.bExportar);
        return esperar(exp, R.id.tExpMsg, ": ");
    }

    @Test
    public void falhaNoServidorAntesDeEnviarMantemAOSLocal() throws Exception {
        pub.cfgs.terminal = 5;
        MainActivity main = principal(7, "ANA");
        // nova 1 marks this OS as unsent; it and its hours row must survive both failed exports.
        pub.LiteExec(main, "INSERT INTO clos (Controle, Cliente, Abertura, nova) VALUES ('5000001', '10', '2026-12-10', 1)");
        pub.LiteExec(main, "INSERT INTO clos_trabalho VALUES ('1', '5000001', '3', '2026-12-10 08:00', '2026-12-10 09:00', 'SEM SERVIDOR', '7')");
        try {
            sql("janusos", "RENAME TABLE os_trabalho TO os_trabalho_fora"); // its old rows can't be deleted
            // The failure shows in the status as the work-hours step's message.
            assertTrue(exportar(main).startsWith("Trabalho API Exec: "));
            sql("janusos", "RENAME TABLE os_trabalho_fora TO os_trabalho, os TO os_fora"); // the OS numbering can't be read
            assertTrue(exportar(main).startsWith("Ult.Seq: "));
        } finally {
            sql("janusos", "RENAME TABLE IF EXISTS os_trabalho_fora TO os_trabalho");
            sql("janusos", "RENAME TABLE IF EXISTS os_fora TO os");
        }
        // Nothing from the failed attempts reached os_trabalho, and the local OS and its hours row
        // are kept.
        assertEquals("0", valor("janusos", "SELECT COUNT(*) FROM os_trabalho WHERE Obs = 'SEM SERVIDOR'"));
        assertEquals(1, contar("SELECT COUNT(*) FROM clos_trabalho"));
        assertEquals(1, contar("SELECT COUNT(*) FROM clos"));
    }

    @Test
    public void servidorForaMostraAFalha() throws Exception {
        MainActivity main = principal(7, "ANA");
        menu(main, R.id.mexportar);
        Activity exp = proxima(main);
        pub.servidor = "http://127.0.0.1:9"; // nothing answers there
        tocar(exp, R.id.bExportar);
        // Export reaches the next-customer stage before the request fails.
        esperar(exp, R.id.tExpMsg, "Prx.Cliente: ");
        // The pause lets the failing request finish on its thread, and idling the main looper runs
        // what it posted, so the check below sees the final status.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertNotEquals("Exportação finalizada", texto(exp, R.id.tExpMsg));
    }
}
