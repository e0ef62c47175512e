/*
 * Covers printing and sharing, sending by phone number, the SQL console, cancel and close, and
 * screens with little behavior. osCompleta seeds a branch and an OS with customer, equipment,
 * pecas parts, one service, a signature and fotos photos, then opens it for editing. Printing
 * leaves the PDF in pub.pdfb64 and offers a share text with a download link; the print test
 * fetches that link and counts page objects, while the send test expects the same PDF in the
 * envios table.
 */
package br.com.midalix.janusosapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Print and share, send by phone number, SQL console, cancel and close, screens with no logic yet. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImpressaoTest extends Teste {


    /** OS 1000001 with {@code pecas} parts, a service, a signature and {@code fotos} photos, opened in "Editar OS". */
    static MainActivity osCompleta(int pecas, int fotos) {
        MainActivity main = principal(7, "ANA");
        // One 300x200 dark-gray bitmap, encoded once, serves as the signature and as every photo.
        android.graphics.Bitmap figura = android.graphics.Bitmap.createBitmap(300, 200, android.graphics.Bitmap.Config.ARGB_8888);
        figura.eraseColor(android.graphics.Color.DKGRAY);
        String png = pub.BitmapToBase64(figura);
        pub.LiteExec(main, "INSERT INTO clfiliais (Filial, RazaoSocial, CNPJ, IE, Endereco, Numero, Complemento, Bairro, Cidade, UF, Telefones) "
                + "VALUES ('1', 'OFICINA MODELO LTDA', '11222333000144', '110042490114', 'RUA DAS FLORES', '10', '', 'CENTRO', 'SAO PAULO', 'SP', '1133334444')");
        pub.LiteExec(main, "INSERT INTO clcontrolenfe (Filial, LogoSalvo) VALUES ('1', '')");
        pub.LiteExec(main, "INSERT INTO clos (Controle, Cliente, Abertura, ValorPecas, ValorOutros, Filial, Fechada, Desconto, DescServ, UID, nova) "
                + "VALUES ('1000001', '11', '2026-12-01', '0', '0', '1', 'A', '0', '0', 'U1', 0)");
        pub.LiteExec(main, "INSERT INTO clos_cliente (Id, OS, Cliente, Nome, CPFCNPJ, RGIE, Endereco, Numero, Complemento, Bairro, Cidade, UF, Telefone) "
                + "VALUES ('1', '1000001', '11', 'JOAO SOUZA', '98765432100', '', 'RUA B', '2', '', 'CENTRO', 'SAO PAULO', 'SP', '11977776666')");
        pub.LiteExec(main, "INSERT INTO clos_equips (Id, OS, Acessorios, KmEntrada, KmSaida, Placa, NoSerie, Modelo, Ano, Cor, Problemas) "
                + "VALUES ('1', '1000001', 'ESTEPE', '5', '6', 'XYZ9A87', 'CH123', 'UNO', '2010', 'AZUL', 'FREIO')");
        // Parts get Ids and product codes 1 to pecas at 10 each; the service's Id 900 stays clear
        // of part Ids even with 60 parts.
        for (int i = 1; i <= pecas; i++) {
            pub.LiteExec(main, "INSERT INTO clositens (Id, Controle, Produto, Qtde, Unitario, Total, Tipo, Vendedor, Descricao) "
                    + "VALUES ('" + i + "', '1000001', '" + i + "', '1', '10', '10', 'P', '7', 'PECA " + i + "')");
        }
        pub.LiteExec(main, "INSERT INTO clositens (Id, Controle, Produto, Qtde, Unitario, Total, Tipo, Vendedor, Descricao) "
                + "VALUES ('900', '1000001', '3', '1', '60', '60', 'S', '7', 'ALINHAMENTO')");
        pub.LiteExec(main, "INSERT INTO clos_assinatura VALUES ('1000001', '" + png + "', '2026-12-01 10:00:00')");
        for (int i = 1; i <= fotos; i++) {
            pub.LiteExec(main, "INSERT INTO clos_imagens VALUES ('" + i + "', '1000001', '" + png + "')");
        }
        editar(main, "1000001");
        return main;
    }

    /**
     * Reads the whole response from link into memory.
     */
    static byte[] baixar(String link) throws Exception {
        try (InputStream in = new URL(link).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void imprimirGeraOPdfQueOLinkServeEOferece() throws Exception {
        MainActivity main = osCompleta(2, 4);
        pub.LiteExec(main, "INSERT INTO clfiliais (Filial, RazaoSocial, CNPJ, IE, Endereco, Numero, Complemento, Bairro, Cidade, UF, Telefones) "
                + "VALUES ('2', 'OFICINA FILIAL DOIS LTDA', '11222333000225', '', 'RUA B', '2', '', 'CENTRO', 'SANTOS', 'SP', '')");
        pub.LiteExec(main, "INSERT INTO clcontrolenfe (Filial, LogoSalvo) VALUES ('2', '')");
        pub.cfgs.filial = 2; // the device works for branch 2
        menu(main, R.id.mimprimir);
        // Printing starts a chooser for a result; the intent wrapped inside it carries the share
        // text.
        Intent escolha = shadowOf(main).getNextStartedActivityForResult().intent;
        String texto = escolha.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        // The issuer is branch 2's name, so the header follows the device's branch, not the OS's
        // Filial 1.
        assertTrue(texto, texto.startsWith("OS No. 1000001\nEmitida por OFICINA FILIAL DOIS LTDA\nLink para download: \n"));
        byte[] pdf = baixar(texto.substring(texto.indexOf("https://")));
        // ISO-8859-1 maps each byte to one character, so PDF keywords can be searched in binary
        // data.
        String conteudo = new String(pdf, StandardCharsets.ISO_8859_1);
        assertTrue(conteudo.startsWith("%PDF"));
        // A copy is written to target/os.pdf; Files.write fails if the target folder is missing.
        java.nio.file.Files.write(java.nio.file.Paths.get("target/os.pdf"), pdf);
        assertEquals(3, conteudo.split("/Type /Page ").length - 1); // the OS page, then four photos three a page
    }

    @Test
    public void muitasPecasContinuamNaPaginaSeguinte() throws Exception {
        MainActivity main = osCompleta(60, 0);
        menu(main, R.id.mimprimir);
        // The PDF is read from pub.pdfb64 left by printing; 60 parts and no photos must give
        // exactly two pages.
        String conteudo = new String(android.util.Base64.decode(pub.pdfb64, android.util.Base64.DEFAULT), StandardCharsets.ISO_8859_1);
        assertEquals(2, conteudo.split("/Type /Page ").length - 1);
    }

    @Test
    public void enviarPorTelefoneAposImprimir() throws Exception {
        MainActivity main = osCompleta(1, 0);
        menu(main, R.id.mimprimir);
        // envios is emptied after printing so the one row checked below is this send.
        sql("vendor", "DELETE FROM envios");
        Activity env = abrir(aenviawhats.class);
        digitar(env, R.id.editEnviaNumero, "11912345678");
        tocar(env, R.id.buttonEnviarWA);
        assertTrue(env.isFinishing());
        // 11912345678 is stored as 551112345678: 55 is put in front and the 9 after area code 11
        // is dropped.
        assertEquals("551112345678", valor("vendor", "SELECT fone FROM envios"));
        assertEquals("OS no. 1000001, emitida por OFICINA MODELO LTDA;", valor("vendor", "SELECT titulo FROM envios"));
        // media holds the PDF Base64 with each '+' turned into '*'.
        assertEquals(pub.pdfb64.replace('+', '*'), valor("vendor", "SELECT media FROM envios"));
        env = abrir(aenviawhats.class);
        // A two-digit number is refused with a toast and adds no row.
        digitar(env, R.id.editEnviaNumero, "11");
        tocar(env, R.id.buttonEnviarWA);
        assertTrue(ShadowToast.getTextOfLatestToast() != null);
        assertEquals("1", valor("vendor", "SELECT COUNT(*) FROM envios"));
    }

    @Test
    public void consoleSqlPaginaExecutaEMostraErro() {
        MainActivity main = principal(7, "ANA");
        pub.LiteExec(main, "INSERT INTO clclientes (Cliente, Nome) VALUES ('1', 'ANA'), ('2', 'BIA')");
        menu(main, R.id.mSQL);
        Activity sql = proxima(main);
        // The console shows one result row at a time, each column as "Name: value".
        digitar(sql, R.id.eSQL, "SELECT Cliente, Nome FROM clclientes ORDER BY Cliente");
        tocar(sql, R.id.bSQLExec);
        assertEquals(Arrays.asList("Cliente: 1", "Nome: ANA"), linhas(sql, R.id.lSQLLista, R.id.tSQLRow));
        tocar(sql, R.id.bSQLNext);
        assertEquals(Arrays.asList("Cliente: 2", "Nome: BIA"), linhas(sql, R.id.lSQLLista, R.id.tSQLRow));
        tocar(sql, R.id.bSQLPrev);
        assertEquals(Arrays.asList("Cliente: 1", "Nome: ANA"), linhas(sql, R.id.lSQLLista, R.id.tSQLRow));
        // Statements other than SELECT are executed, changing the local table.
        digitar(sql, R.id.eSQL, "UPDATE clclientes SET Nome = 'BEATRIZ' WHERE Cliente = '2'");
        tocar(sql, R.id.bSQLExec);
        assertEquals(1, contar("SELECT COUNT(*) FROM clclientes WHERE Nome = 'BEATRIZ'"));
        // The misspelled keyword makes the SQLite syntax error appear in an alert.
        digitar(sql, R.id.eSQL, "UPDAT clclientes SET Nome = 'X'");
        tocar(sql, R.id.bSQLExec);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("syntax error"));
    }

    @Test
    public void cancelarFecharETelasSemLogica() {
        MainActivity main = osCompleta(1, 0);
        menu(main, R.id.mcancelar);
        // Cancel clears the selected OS and hides the OS panel.
        assertEquals(0, pub.selos);
        assertEquals(android.view.View.INVISIBLE, main.findViewById(R.id.linearLayout4).getVisibility());
        menu(main, R.id.mfechar);
        assertTrue(main.isFinishing());
        // These screens need only go through their whole lifecycle without failing.
        for (Class<? extends Activity> tela : Arrays.asList(avistoria.class, alerplaca.class, aequipcelular.class, aequipobras.class)) {
            assertTrue(Robolectric.buildActivity(tela).setup().pause().stop().destroy().get().isDestroyed());
        }
        Activity placa = abrir(alerplaca.class);
        tocar(placa, R.id.bLerPlacaVolta);
        assertTrue(placa.isFinishing());
    }
}
