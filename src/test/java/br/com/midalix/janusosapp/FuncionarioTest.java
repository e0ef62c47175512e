/*
 * Tests the employee picker that the main screen opens when no employee is chosen, after refilling
 * the server's vendedores. The list must show ANA, BRUNO and DANI in that order, leaving out CARLA
 * in Filial 2 and FORNECEDOR with a non-zero Fornecedor. A choice is checked on the main screen,
 * in pub.selfunc and in config.json.
 */
package br.com.midalix.janusosapp;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

/** Choosing the employee from the server's vendedores, with ASenha for those with a password. */
public class FuncionarioTest extends Teste {

    @Before
    public void vendedores() throws Exception {
        sql("janusos", "DELETE FROM vendedores");
        sql("janusos", "DELETE FROM appvendas");
        // Only DANI has a password, stored as the upper-case MD5 of SEGREDO.
        sql("janusos", "INSERT INTO vendedores (Vendedor, Nome, Fornecedor, Senha, Filial) VALUES "
                + "(1, 'BRUNO', 0, '', 0), (2, 'ANA', 0, '', 1), (3, 'CARLA', 0, '', 2), (4, 'FORNECEDOR', 999, '', 1), "
                + "(5, 'DANI', 0, ?, 1)", pub.toMD5("SEGREDO").toUpperCase());
    }

    /** Main screen with no employee yet: it opens the picker, which lists the branch's employees. */
    private Activity seletor(MainActivity main) {
        Activity sel = proxima(main);
        assertEquals(Arrays.asList("ANA", "BRUNO", "DANI"), linhas(sel, R.id.listView1));
        return sel;
    }

    @Test
    public void semSenhaEscolhidoDeImediato() throws Exception {
        MainActivity main = principal(0, "");
        Activity sel = seletor(main);
        escolher(sel, R.id.listView1, 0);
        voltar(main, sel);
        assertEquals("ANA", texto(main, R.id.tOSFuncionario));
        assertEquals(2, new JSONObject(pub.LerArquivo(main, "config.json")).getLong("funcionario"));
    }

    @Test
    public void comSenhaCertaEscolhidoEComErradaNao() throws Exception {
        MainActivity main = principal(0, "");
        Activity sel = seletor(main);
        // Row 2 is DANI, so the password screen opens next.
        escolher(sel, R.id.listView1, 2);
        voltar(main, sel);
        Activity senha = proxima(main);
        // Typed in lower case and still accepted against the stored hash.
        digitar(senha, R.id.tFunSenha, "segredo");
        tocar(senha, R.id.bFunSenha);
        voltar(main, senha);
        assertEquals(5, pub.selfunc);
        assertEquals(5, new JSONObject(pub.LerArquivo(main, "config.json")).getLong("funcionario"));

        menu(main, R.id.mfuncionario);
        sel = proxima(main);
        escolher(sel, R.id.listView1, 2);
        voltar(main, sel);
        senha = proxima(main);
        // Three wrong entries in a row must leave no employee chosen: selfunc and the saved
        // funcionario both end at 0.
        for (int i = 0; i < 3; i++) {
            digitar(senha, R.id.tFunSenha, "SEGREDOS");
            tocar(senha, R.id.bFunSenha);
        }
        voltar(main, senha);
        assertEquals(0, pub.selfunc);
        assertEquals(0, new JSONObject(pub.LerArquivo(main, "config.json")).getLong("funcionario"));
    }
}
