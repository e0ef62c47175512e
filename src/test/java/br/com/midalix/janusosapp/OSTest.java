/*
 * Drives the order screens the way a user would, through Teste's helpers, over the app's local
 * SQLite tables. Each test then checks screen texts, pub's shared fields and rows counted with
 * contar. comCadastros seeds customers, products, a barcode and, optionally, the seller's price
 * permission, then starts MainActivity again so it reads them. item is the repeated step of the
 * item screens: search, pick a row, type a quantity and add. Values put on pub.cfgs must be set
 * before principal or comCadastros, because principal saves the config that the started screen
 * reads. The CEP test also writes to the replacements' MariaDB through sql, so it needs that
 * database running.
 */
package br.com.midalix.janusosapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.DatePicker;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** New OS, new customer with the CEP lookup and Editar OS, on the local database. */
public class OSTest extends Teste {

    /** The main screen over local catalogues as an import leaves them; prices shown when {@code comValores}. */
    private MainActivity comCadastros(boolean comValores) {
        // principal saves pub.cfgs as it stands, so anything set on it earlier (terminal,
        // equipment type) goes into the saved config too.
        MainActivity main = principal(7, "ANA");
        // Rows go in with novo = 0, as imported ones. The customer form test expects a customer
        // created on the device to be saved with novo = 1.
        pub.LiteExec(main, "INSERT INTO clclientes (Cliente, Nome, CPFCNPJ, Fantasia, Telefone1, Endereco, Numero, Bairro, Cidade, UF, novo) "
                + "VALUES ('10', 'MARIA SILVA', '12345678901', 'MS', '11988887777', 'RUA A', '1', 'CENTRO', 'SAO PAULO', 'SP', 0), "
                + "('11', 'JOAO SOUZA', '98765432100', 'JS', '', 'RUA B', '2', 'CENTRO', 'SAO PAULO', 'SP', 0)");
        // In these seeds TipoProduto 9 marks services and 0 marks parts. Codes 900 and 901 are a
        // blank part and a blank service, and the first test expects a free-text service to be
        // filed under 901. The doubled quote is SQL escaping for the apostrophe in the name.
        pub.LiteExec(main, "INSERT INTO clprodutos (CodProduto, DescricaoCurta, DescricaoDetalhada, CodAlternativo, PrecoBaseVenda, "
                + "TipoProduto, Inativo) VALUES ('1', 'FILTRO DE OLEO', '', 'F01', '25.50', '0', '0'), "
                + "('2', 'PASTILHA DE FREIO', '', 'P02', '80', '0', '0'), ('3', 'ALINHAMENTO', '', '', '60', '9', '0'), "
                + "('4', 'TROCA DA BOMBA D''AGUA', '', '', '50', '9', '0'), ('900', '', '', '', '0', '0', '0'), ('901', '', '', '', '0', '9', '0')");
        // The barcode points at product '2', so a search by that code is expected to find the
        // brake pads.
        pub.LiteExec(main, "INSERT INTO clcodbarras VALUES ('2', '7891234567895', '')");
        if (comValores) {
            // Seller 7 is the employee principal saved. Without this row, as comValores false
            // leaves it, the price test expects item totals of zero.
            pub.LiteExec(main, "INSERT INTO clappvendas (Id, Vendedor, liberarpreco, opcaovaga05) VALUES ('1', '7', '1', '1')");
        }
        return Robolectric.buildActivity(MainActivity.class).setup().get(); // the app as it starts over them
    }

    /**
     * The search opens a selection screen. voltar must hand its pick back to lanc before the
     * quantity is typed and button2 adds the line.
     */
    private static void item(Activity lanc, String busca, int linha, String qtde) {
        digitar(lanc, R.id.editText1, busca);
        tocar(lanc, R.id.button1);
        Activity sel = proxima(lanc);
        escolher(sel, R.id.listView1, linha);
        voltar(lanc, sel);
        digitar(lanc, R.id.editText2, qtde);
        tocar(lanc, R.id.button2);
    }

    @Test
    public void novaOSComVeiculoPecasEServicoGravada() throws Exception {
        // Set before comCadastros so the saved config carries it. The test then expects the first
        // OS of terminal 5 to be numbered 5000001.
        pub.cfgs.terminal = 5;
        MainActivity main = comCadastros(true);
        tocar(main, R.id.button1);
        tocar(main, R.id.button3);
        Activity data = proxima(main);
        ((DatePicker) data.findViewById(R.id.datePicker1)).updateDate(2026, 11, 10);
        tocar(data, R.id.button1);
        voltar(main, data);
        assertEquals("10/12/2026", texto(main, R.id.editText1));

        digitar(main, R.id.editText17, "maria");
        tocar(main, R.id.button4);
        Activity cli = proxima(main);
        escolher(cli, R.id.listView1, 0);
        voltar(main, cli);
        assertEquals("MARIA SILVA", texto(main, R.id.editText17));

        tocar(main, R.id.button8);
        Activity equ = proxima(main);
        // The result of this tap makes main open the form for the configured equipment type, which
        // the second proxima picks up.
        tocar(equ, R.id.textView1);
        voltar(main, equ);
        Activity vei = proxima(main);
        assertTrue(vei instanceof aequipveiculos);
        digitar(vei, R.id.eEqVeiPlaca, "ABC1D23");
        digitar(vei, R.id.eEquVeiKME, "1000");
        digitar(vei, R.id.eEquVeiKMS, "1010.5");
        digitar(vei, R.id.eEquVeiDefeitos, "RESERVATORIO D'AGUA VAZANDO");
        tocar(vei, R.id.bEquVeiGravar);
        voltar(main, vei);
        assertEquals("ABC1D23", texto(main, R.id.editText2));
        vei = abrir(aequipveiculos.class); // opened again, saved with the final km erased, then left
        digitar(vei, R.id.eEquVeiKMS, "");
        tocar(vei, R.id.bEquVeiGravar);
        tocar(vei, R.id.tEqVeiVoltar);
        // Saving with the final km left empty is expected to keep the earlier 1010.5 rather than
        // clear it.
        assertEquals(1010.5, pub.selequip.kmsaida, 0.0);
        assertEquals("RESERVATORIO D'AGUA VAZANDO", pub.selequip.defeitos);

        tocar(main, R.id.button5);
        Activity pecas = proxima(main);
        // Parts: 2 × 25.50 = 51 found by text, then 1 × 80 found by barcode, 131 in all.
        item(pecas, "oleo", 0, "2");
        item(pecas, "7891234567895", 0, "1");
        tocar(pecas, R.id.button3);
        voltar(main, pecas);
        tocar(main, R.id.button6);
        Activity servs = proxima(main);
        // button4 opens a free-text entry. Its description comes back, then quantity 1 and unit 40
        // are typed here and added, giving 40.
        tocar(servs, R.id.button4);
        Activity livre = proxima(servs);
        digitar(livre, R.id.editText1, "LAVAGEM");
        tocar(livre, R.id.button1);
        voltar(servs, livre);
        digitar(servs, R.id.editText2, "1");
        digitar(servs, R.id.editText3, "40");
        tocar(servs, R.id.button2);
        // "agua" finds the pump service at 50, so services come to 40 + 50 = 90 and the OS to 131
        // + 90 = 221.
        item(servs, "agua", 0, "1");
        tocar(servs, R.id.button3);
        voltar(main, servs);
        // Formata builds the expected text in the app's own number format, so the check does not
        // depend on the locale's separators.
        assertEquals(pub.Formata(131.0, "0.00"), texto(main, R.id.textView16));
        assertEquals(pub.Formata(221.0, "0.00"), texto(main, R.id.textView19));

        tocar(main, R.id.button7);
        // Abertura is checked year first, while the screen showed the same day first; nova = 1
        // marks an OS made on the device.
        assertEquals(1, contar("SELECT COUNT(*) FROM clos WHERE Controle = '5000001' AND Cliente = '10' AND Abertura = '2026-12-10' AND nova = 1"));
        assertEquals(1, contar("SELECT COUNT(*) FROM clos_cliente WHERE OS = '5000001' AND Nome = 'MARIA SILVA'"));
        // The doubled quote is SQL escaping; the stored text keeps a single apostrophe, and
        // KmSaida still holds the value from before the empty save.
        assertEquals(1, contar("SELECT COUNT(*) FROM clos_equips WHERE OS = '5000001' AND Placa = 'ABC1D23' AND KmSaida = '1010.5' "
                + "AND Problemas = 'RESERVATORIO D''AGUA VAZANDO'"));
        assertEquals(2, contar("SELECT COUNT(*) FROM clositens WHERE Controle = '5000001' AND Tipo = 'P'"));
        assertEquals(1, contar("SELECT COUNT(*) FROM clositens WHERE Controle = '5000001' AND Tipo = 'S' AND Produto = '901' AND Descricao = 'LAVAGEM'"));
        assertEquals(1, contar("SELECT COUNT(*) FROM clositens WHERE Controle = '5000001' AND Descricao = 'TROCA DA BOMBA D''AGUA'"));
        // contar returns an int, so the sum 51 + 80 + 40 + 50 = 221 is compared as a whole number.
        assertEquals(221, contar("SELECT SUM(Total) FROM clositens WHERE Controle = '5000001'"));
    }

    @Test
    public void buscaDeItensPorCodigoBarrasETextoComPrecosOcultos() {
        // With no clappvendas row, prices stay hidden in this test.
        comCadastros(false);
        pub.tipoi = "P";
        // aselprodutos reads tipoi and filtro when it opens; with filter "2" the test expects only
        // the brake pads.
        pub.filtro = "2";
        Activity sel = abrir(aselprodutos.class);
        assertEquals(Arrays.asList("PASTILHA DE FREIO"), linhas(sel, R.id.listView1));
        digitar(sel, R.id.editText1, "7891234567895");
        tocar(sel, R.id.button1);
        assertEquals(Arrays.asList("PASTILHA DE FREIO"), linhas(sel, R.id.listView1));
        // The lowercase "de" is expected to match both part names that contain DE.
        digitar(sel, R.id.editText1, "de");
        tocar(sel, R.id.button1);
        assertEquals(Arrays.asList("FILTRO DE OLEO", "PASTILHA DE FREIO"), linhas(sel, R.id.listView1));
        // The same text searched among services: neither service name contains DE, so the list is
        // expected to be empty.
        pub.tipoi = "S";
        tocar(sel, R.id.button1);
        assertEquals(0, linhas(sel, R.id.listView1).size());

        pub.tipoi = "P";
        // A fresh list, so get(0) below is the line this test adds.
        pub.lprodutos = new java.util.ArrayList<>();
        Activity lanc = abrir(alancaritens.class);
        item(lanc, "pastilha", 0, "2");
        // With prices hidden, 2 units are expected to total 0.
        assertEquals("Total R$ " + pub.Formata(0.0, "###,##0.00"), texto(lanc, R.id.textView8));
        assertEquals(0.0, pub.lprodutos.get(0).total, 0.0);
        item(lanc, "pastilha", 0, ""); // no quantity: nothing added
        assertEquals(1, pub.lprodutos.size());
    }

    @Test
    public void placaBuscadaSemClienteTrazOClienteDoEquipamentoEscolhido() {
        MainActivity main = comCadastros(true);
        for (int c = 10; c <= 11; c++) { // the same vehicle in an OS of each customer
            // Controle "10000" + c gives 1000010 and 1000011, one OS per customer, both with the
            // same plate.
            pub.LiteExec(main, "INSERT INTO clos (Controle, Cliente, nova) VALUES ('10000" + c + "', '" + c + "', 0)");
            // Copies the customer's own name into clos_cliente, with Id equal to the customer
            // code.
            pub.LiteExec(main, "INSERT INTO clos_cliente (Id, OS, Cliente, Nome) SELECT Cliente, '10000" + c + "', Cliente, Nome FROM clclientes WHERE Cliente = '" + c + "'");
            pub.LiteExec(main, "INSERT INTO clos_equips (Id, OS, Placa, NoSerie) VALUES ('" + c + "', '10000" + c + "', 'XYZ9A87', 'CH" + c + "')");
        }
        Activity sel = abrir(aselequipamento.class);
        digitar(sel, R.id.eSelEquPlaca, "XYZ9A87");
        tocar(sel, R.id.bSelEquFiltrar);
        // Row 1 is expected to be the second customer's OS. Picking it with no customer chosen
        // fills pub.selcli and pub.selclinome from that OS.
        escolher(sel, R.id.listView1, 1);
        assertEquals(11, pub.selcli);
        assertEquals("JOAO SOUZA", pub.selclinome);
    }

    @Test
    public void equipamentoPeloTipoDasConfiguracoes() {
        // Set before principal so the saved config carries the equipment type.
        pub.cfgs.tipo = "EQUIPAMENTOS";
        MainActivity main = principal(7, "ANA");
        assertEquals("Equipamento", texto(main, R.id.textView9));
        tocar(main, R.id.button1);
        tocar(main, R.id.button8);
        Activity equ = proxima(main);
        tocar(equ, R.id.textView1);
        voltar(main, equ);
        Activity form = proxima(main);
        assertTrue(form instanceof aequipequipamentos);
        digitar(form, R.id.eEquipSerie, "SN-778");
        tocar(form, R.id.bEquipGravar);
        voltar(main, form);
        assertEquals("SN-778", texto(main, R.id.editText2));
    }

    @Test
    public void clienteNovoComEnderecoDoCepENumeracao() throws Exception {
        // Seeds the CEP lookup in the replacements' vendor database over JDBC, so this test needs
        // MariaDB running.
        sql("vendor", "REPLACE INTO ceps VALUES ('01310100', 'AVENIDA PAULISTA', 'BELA VISTA', 'SAO PAULO', 'SP', '3550308')");
        Activity cad = abrir(acadastrarcliente.class);
        // Typed in mixed case with an apostrophe; the count below expects it saved in uppercase,
        // and the doubled quote there is only SQL escaping.
        digitar(cad, R.id.editText1, "Paula d'Avila");
        // Typed with a hyphen and expected to be stored that way, though the seeded row holds
        // digits only.
        digitar(cad, R.id.editText4, "01310-100");
        tocar(cad, R.id.button1);
        assertEquals("AVENIDA PAULISTA", texto(cad, R.id.editText6));
        assertEquals("SP", texto(cad, R.id.editText10));
        tocar(cad, R.id.button2);
        assertTrue(cad.isFinishing());
        assertEquals(2, pub.selcli); // first code on an empty customer table
        // The expected CodUF 35 is the first two digits of the municipality code 3550308.
        assertEquals(1, contar("SELECT COUNT(*) FROM clclientes WHERE Cliente = '2' AND Nome = 'PAULA D''AVILA' AND CEP = '01310-100' "
                + "AND Endereco = 'AVENIDA PAULISTA' AND CodCidade = '3550308' AND CodUF = '35' AND novo = 1"));

        cad = abrir(acadastrarcliente.class);
        digitar(cad, R.id.editText1, "Outro");
        // A CEP with no seeded row: the toast carries the lookup's error, and the customer is
        // still saved, with the next code, 3.
        digitar(cad, R.id.editText4, "99999999");
        tocar(cad, R.id.button1);
        assertEquals("CEP: CEP não encontrado", ShadowToast.getTextOfLatestToast());
        tocar(cad, R.id.button2);
        assertEquals(3, pub.selcli);
    }

    @Test
    public void editarOSBuscadaPorNumeroENomeEGravarSemClienteAvisa() {
        MainActivity main = comCadastros(true);
        // An open OS (Fechada 'A') with one part line of 1 × 20.
        pub.LiteExec(main, "INSERT INTO clos (Controle, Cliente, Abertura, ValorPecas, ValorOutros, Filial, Fechada, Desconto, DescServ, UID, nova) "
                + "VALUES ('1000001', '11', '2026-12-01 09:00:00', '20', '0', '1', 'A', '0', '0', 'U1', 0)");
        pub.LiteExec(main, "INSERT INTO clos_cliente (Id, OS, Cliente, Nome) VALUES ('1', '1000001', '11', 'JOAO SOUZA')");
        pub.LiteExec(main, "INSERT INTO clos_equips (Id, OS, Acessorios, KmEntrada, KmSaida, Placa, NoSerie, Modelo, Ano, Cor, Problemas) "
                + "VALUES ('1', '1000001', '', '5', '6', 'XYZ9A87', '', 'UNO', '2010', 'AZUL', 'CAIXA D''AGUA')");
        pub.LiteExec(main, "INSERT INTO clositens (Id, Controle, Produto, Qtde, Unitario, Total, Tipo, Vendedor, Descricao) "
                + "VALUES ('1', '1000001', '2', '1', '20', '20', 'P', '7', 'PASTILHA DE FREIO')");
        editar(main, "1000001");
        assertEquals("1000001", texto(main, R.id.textView5));
        // Saved unchanged before the same OS is looked up again, this time by customer name.
        tocar(main, R.id.button7);
        editar(main, "souza");
        assertEquals("JOAO SOUZA", texto(main, R.id.editText17));
        tocar(main, R.id.button5);
        Activity pecas = proxima(main);
        // Row 0 is the OS's existing part line. Picking it raises a question, answered with the
        // negative button; idling lets the dialog's handler run.
        escolher(pecas, R.id.listView1, 0);
        AlertDialog pergunta = ShadowAlertDialog.getLatestAlertDialog();
        pergunta.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Quantity 3 at unit 20 is expected to leave the line at 60 and ValorPecas at 60.
        digitar(pecas, R.id.editText2, "3");
        tocar(pecas, R.id.button2);
        tocar(pecas, R.id.button3);
        voltar(main, pecas);
        tocar(main, R.id.button7);
        // CAST AS REAL compares numerically, so text stored as '3' or '3.0' matches either way.
        assertEquals(1, contar("SELECT COUNT(*) FROM clositens WHERE Controle = '1000001' AND CAST(Qtde AS REAL) = 3 AND CAST(Total AS REAL) = 60"));
        assertEquals(1, contar("SELECT COUNT(*) FROM clos WHERE Controle = '1000001' AND ISSQN = '9' AND CAST(ValorPecas AS REAL) = 60"));

        // button1 starts a new, empty OS, so saving it is expected only to warn that no customer
        // is set.
        tocar(main, R.id.button1);
        tocar(main, R.id.button7);
        assertEquals("Não há cliente definido...", ShadowToast.getTextOfLatestToast());
    }
}
