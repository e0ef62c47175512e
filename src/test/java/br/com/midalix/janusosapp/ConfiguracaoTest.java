/*
 * Exercises the settings screen and the server screen against replacement databases filled through
 * sql. Each test saves through the UI, reads config.json back with LerArquivo and checks
 * pub.servidor, so the saved file and the address in memory must change together.
 */
package br.com.midalix.janusosapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Settings and the server lookup by CNPJ, against the running replacements. */
public class ConfiguracaoTest extends Teste {

    @Test
    public void checarResolveOCodigoEGravarSalvaNoConfig() throws Exception {
        // The ddns table maps code EMPRESA1 to the address that button22 must put into editText3.
        sql("vendor", "REPLACE INTO ddns VALUES ('EMPRESA1', '127.0.0.1:8080')");
        // Set before the screen opens, so the saved file must carry extservidor through unchanged.
        pub.cfgs.extservidor = "externo.empresa.example:8080";
        MainActivity main = principal(7, "ANA");
        menu(main, R.id.mconfigurar);
        Activity cfg = proxima(main);
        digitar(cfg, R.id.editText1, "EMPRESA1");
        // Cleared first so the asserted address can only come from the lookup.
        digitar(cfg, R.id.editText3, "");
        tocar(cfg, R.id.button22);
        assertEquals("127.0.0.1:8080", texto(cfg, R.id.editText3));
        digitar(cfg, R.id.editText2, "3");
        digitar(cfg, R.id.editNumber1, "2");
        ((android.widget.CheckBox) cfg.findViewById(R.id.tCfgValor)).setChecked(false);
        tocar(cfg, R.id.button1);
        assertTrue(cfg.isFinishing());
        JSONObject salvo = new JSONObject(pub.LerArquivo(cfg, "config.json"));
        assertEquals("EMPRESA1", salvo.getString("codigo"));
        assertEquals("127.0.0.1:8080", salvo.getString("bancodados"));
        assertEquals(3, salvo.getInt("terminal"));
        assertEquals(2, salvo.getInt("filial"));
        assertEquals("externo.empresa.example:8080", salvo.getString("extservidor"));
        assertEquals(false, salvo.getBoolean("semvalor"));
        assertEquals("http://127.0.0.1:8080", pub.servidor);
    }

    @Test
    public void codigoDesconhecidoMostraOMotivo() {
        aconfig cfg = abrir(aconfig.class);
        digitar(cfg, R.id.editText1, "NAOEXISTE");
        tocar(cfg, R.id.button22);
        assertEquals("LIP: Código não cadastrado", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cnpjCadastradoDefineOServidorLocalOuRemoto() throws Exception {
        // The CNPJ maps to a local and a remote address: button9 must save the remote one and
        // button the local one.
        sql("provedor", "REPLACE INTO apps_enderecos VALUES ('11222333000144', '127.0.0.1:8080', 'remoto.empresa.example:8080')");
        MainActivity main = principal(7, "ANA");
        menu(main, R.id.mServidor);
        Activity srv = proxima(main);
        digitar(srv, R.id.eServCNPJ, "11222333000144");
        tocar(srv, R.id.button9);
        assertEquals("remoto.empresa.example:8080", new JSONObject(pub.LerArquivo(srv, "config.json")).getString("bancodados"));
        // A fresh server screen, so the second save does not depend on the first screen's state.
        srv = abrir(AServidor.class);
        digitar(srv, R.id.eServCNPJ, "11222333000144");
        tocar(srv, R.id.button);
        assertTrue(srv.isFinishing());
        assertEquals("127.0.0.1:8080", new JSONObject(pub.LerArquivo(srv, "config.json")).getString("bancodados"));
        assertEquals("http://127.0.0.1:8080", pub.servidor);
    }

    @Test
    public void cnpjDesconhecidoMantemOServidor() throws Exception {
        principal(7, "ANA");
        AServidor srv = abrir(AServidor.class);
        digitar(srv, R.id.eServCNPJ, "99888777000166");
        tocar(srv, R.id.button);
        // An unknown CNPJ leaves the earlier address in the file and in pub.cfgs, and pub.servidor
        // unchanged.
        assertEquals("127.0.0.1:8080", new JSONObject(pub.LerArquivo(srv, "config.json")).getString("bancodados"));
        assertEquals("127.0.0.1:8080", pub.cfgs.bancodados);
        assertEquals("http://127.0.0.1:8080", pub.servidor);
    }
}
