/*
 * Runs the import from the server's janusos data, filled by servidorComDados, into the local
 * SQLite tables. dados also sets branch 1 before each test. The tests cover an import started from
 * the screen that brings no OS, one through importar that brings open OS with all their parts, and
 * two refusals: a local OS not yet sent and a branch the server lacks.
 */
package br.com.midalix.janusosapp;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Import from the company server's replacement into SQLite. */
public class ImportacaoTest extends Teste {

    @Before
    public void dados() throws Exception {
        servidorComDados();
        pub.cfgs.filial = 1;
    }

    @Test
    public void semOSAbertasChegamSoOsCadastrosEmPaginas() throws Exception {
        MainActivity main = principal(7, "ANA");
        menu(main, R.id.mimportar);
        Activity imp = proxima(main);
        tocar(imp, R.id.bImpIniciar);
        tocar(imp, R.id.bImpIniciar); // tapped again while the import runs
        esperar(imp, R.id.tImpAcompanhar, "Importação encerrada");
        // Splitting on the stage text gives two parts only if "Verificando OS novas" appears once,
        // so the second tap did not start another run.
        assertEquals(2, texto(imp, R.id.tImpAcompanhar).split("Verificando OS novas").length);
        // All 300 customers arrive, which takes more than one page of results.
        assertEquals(300, contar("SELECT COUNT(*) FROM clclientes"));
        assertEquals(262, contar("SELECT COUNT(*) FROM clprodutos"));
        // Product 999 must not come in, leaving 262 products.
        assertEquals(0, contar("SELECT COUNT(*) FROM clprodutos WHERE CodProduto = 999"));
        assertEquals(1, contar("SELECT COUNT(*) FROM clcodbarras"));
        assertEquals(3, contar("SELECT COUNT(*) FROM clos_checklist_montagem"));
        assertEquals(1, contar("SELECT COUNT(*) FROM clfiliais f INNER JOIN clcontrolenfe c ON f.Filial = c.Filial"));
        assertEquals(7, contar("SELECT Vendedor FROM clvendedores"));
        assertEquals(1, contar("SELECT liberarpreco FROM clappvendas WHERE Vendedor = 7"));
        assertEquals(0, contar("SELECT COUNT(*) FROM clos"));
    }

    @Test
    public void comOSAbertasChegamAsOSComSuasPartesEAbremEmEditar() throws Exception {
        importar(principal(7, "ANA"), true, "Importação encerrada");
        // Imported OS arrive with nova 0, so they do not count as unsent.
        assertEquals(2, contar("SELECT COUNT(*) FROM clos WHERE nova = 0"));
        assertEquals(6, contar("SELECT COUNT(*) FROM clositens"));
        assertEquals(2, contar("SELECT COUNT(*) FROM clos_cliente"));
        assertEquals(2, contar("SELECT COUNT(*) FROM clos_equips"));
        assertEquals(2, contar("SELECT COUNT(*) FROM clos_checklist WHERE Os IN ('1000001', '1000002')"));
        assertEquals(2, contar("SELECT COUNT(*) FROM clos_trabalho WHERE Obs = 'TROCA'"));
        assertEquals(2, contar("SELECT COUNT(*) FROM clos_imagens"));
        assertEquals(2, contar("SELECT COUNT(*) FROM clos_visita"));
        assertEquals(2, contar("SELECT COUNT(*) FROM clos_assinatura"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get(); // the app started again
        editar(main, "1000002");
        assertEquals("1000002", texto(main, R.id.textView5));
        assertEquals("ABC2D23", texto(main, R.id.editText2));
        // Totals are built with pub.Formata so the expected text uses the same number format as
        // the screen.
        assertEquals(pub.Formata(30.0, "#####0.00"), texto(main, R.id.textView16));
        assertEquals(pub.Formata(50.0, "#####0.00"), texto(main, R.id.textView17));
        assertEquals(pub.Formata(80.0, "#####0.00"), texto(main, R.id.textView19));
    }

    @Test
    public void osNovaNaoEnviadaImpedeAImportacao() throws Exception {
        MainActivity main = principal(7, "ANA");
        // A local OS with nova 1 is unsent, which must stop the import before any customer arrives
        // and keep that OS.
        pub.LiteExec(main, "INSERT INTO clos (Controle, nova) VALUES (5000001, 1)");
        importar(main, true, "Há OS não enviadas");
        assertEquals(1, contar("SELECT COUNT(*) FROM clos"));
        assertEquals(0, contar("SELECT COUNT(*) FROM clclientes"));
    }

    @Test
    public void filialInexistenteParaAImportacao() throws Exception {
        // Branch 9 is missing on the server, so the import stops without customers.
        pub.cfgs.filial = 9;
        importar(principal(7, "ANA"), false, "Filial não encontrada");
        assertEquals(0, contar("SELECT COUNT(*) FROM clclientes"));
    }
}
