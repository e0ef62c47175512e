package br.com.midalix.janusosapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** Export (job 15): what was made or edited in the app reaches the server's tables. */
public class ExportacaoTest extends Teste {

    @Test
    public void clienteEOSNovosEOSEditadaChegamAoServidor() throws Exception {
        servidorComDados();
        pub.cfgs.filial = 1;
        pub.cfgs.terminal = 5;
        importar(principal(7, "ANA"), true, "Importação encerrada");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        editar(main, "1000001"); // an imported OS, saved again: it counts as edited
        tocar(main, R.id.button7);

        tocar(main, R.id.button1); // a new OS, for a customer registered on the spot
        tocar(main, R.id.button4);
        Activity sel = proxima(main);
        tocar(sel, R.id.button1);
        Activity cad = proxima(sel);
        digitar(cad, R.id.editText1, "Cliente Novo");
        digitar(cad, R.id.editText4, "01310-100");
        tocar(cad, R.id.button2);
        voltar(sel, cad);
        voltar(main, sel);
        tocar(main, R.id.button7);
        assertEquals(1, contar("SELECT COUNT(*) FROM clos WHERE Controle = '5000001' AND Cliente = '301'"));

        sql("janusos", "INSERT INTO clientes (Cliente, Nome) VALUES (301, 'CADASTRADO NO ESCRITORIO')");
        menu(main, R.id.mexportar);
        Activity exp = proxima(main);
        tocar(exp, R.id.bExportar);
        esperar(exp, R.id.tExpMsg, "Exportação finalizada");

        assertEquals("CLIENTE NOVO", valor("janusos", "SELECT Nome FROM clientes WHERE Cliente = 302"));
        assertEquals("01310-100", valor("janusos", "SELECT CEP FROM clientes WHERE Cliente = 302"));
        assertEquals("302", valor("janusos", "SELECT Cliente FROM os WHERE Controle = 5000001"));
        assertEquals("302", valor("janusos", "SELECT Cliente FROM os_cliente WHERE OS = 5000001"));
        assertEquals("9.00", valor("janusos", "SELECT ISSQN FROM os WHERE Controle = 1000001"));
        assertEquals("3", valor("janusos", "SELECT COUNT(*) FROM ositens WHERE Controle = 1000001"));
        assertEquals("0.00", valor("janusos", "SELECT ISSQN FROM os WHERE Controle = 1000002"));
        assertEquals(0, contar("SELECT COUNT(*) FROM clos"));
        assertEquals(0, contar("SELECT COUNT(*) FROM clositens"));
        assertEquals(0, contar("SELECT COUNT(*) FROM clclientes WHERE novo <> 0"));
    }

    @Test
    public void servidorForaMostraAFalha() throws Exception {
        MainActivity main = principal(7, "ANA");
        menu(main, R.id.mexportar);
        Activity exp = proxima(main);
        pub.servidor = "http://127.0.0.1:9"; // nothing answers there
        tocar(exp, R.id.bExportar);
        esperar(exp, R.id.tExpMsg, "Prx.Cliente: ");
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertNotEquals("Exportação finalizada", texto(exp, R.id.tExpMsg));
    }
}
