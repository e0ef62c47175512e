/*
 * Drives the on-site service screens of an open OS through Robolectric and checks what each screen
 * leaves in the local SQLite tables. Every test builds on osAberta, which seeds one OS with a
 * customer, two service items and checklist questions for two phases, then opens it for editing.
 * The helpers responder, fotografar and visita move from the current screen to the one it started
 * with proxima, act there, and come back with voltar, so each must be called while its parent
 * screen is in front. Results are read back from the tables with contar or LiteLer, not from the
 * screens alone.
 */
package br.com.midalix.janusosapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;

import java.io.OutputStream;
import java.util.Arrays;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Checklist, photo, work hours, visit and signature of an open OS. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AtendimentoTest extends Teste {

    /** The main screen with OS 1000001 (two services) opened in "Editar OS". */
    private MainActivity osAberta() {
        // Employee 7 is made current here, which is why later assertions expect Funcionario = '7'
        // and Tecnico = '7' on the rows the screens save.
        MainActivity main = principal(7, "ANA");
        // nova 0 is the value imported OS carry in ImportacaoTest, where nova 1 instead blocks an
        // import; ValorOutros 90 equals the two service totals below, 60 + 30.
        pub.LiteExec(main, "INSERT INTO clos (Controle, Cliente, Abertura, ValorPecas, ValorOutros, Filial, Fechada, Desconto, DescServ, UID, nova) "
                + "VALUES ('1000001', '11', '2026-12-01', '0', '90', '1', 'A', '0', '0', 'U1', 0)");
        pub.LiteExec(main, "INSERT INTO clos_cliente (Id, OS, Cliente, Nome) VALUES ('1', '1000001', '11', 'JOAO SOUZA')");
        // Both items are Tipo 'S' services with Ids 4 and 5, in the order the hours test expects
        // in lTrabServs, so its Servico values are '4' and '5'.
        pub.LiteExec(main, "INSERT INTO clositens (Id, Controle, Produto, Qtde, Unitario, Total, Tipo, Vendedor, Descricao) VALUES "
                + "('4', '1000001', '3', '1', '60', '60', 'S', '7', 'ALINHAMENTO'), ('5', '1000001', '901', '1', '30', '30', 'S', '7', 'LAVAGEM')");
        // Two Pre questions and one Pos question, so bPreCheck must list only the first two and
        // bPosCheck only the third, which proves the phase filter.
        pub.LiteExec(main, "INSERT INTO clos_checklist_montagem VALUES ('1', 'Pre', 'PNEUS CALIBRADOS?'), ('2', 'Pre', 'NIVEL DO OLEO?'), "
                + "('3', 'Pos', 'VEICULO LIMPO?')");
        // Opening the OS in edit mode gives the menu actions below an OS to work on; the signature
        // test shows the menu opens nothing without one.
        editar(main, "1000001");
        return main;
    }

    /**
     * Answers checklist row linha: the tap opens the answer screen, the answer is typed and saved,
     * and voltar returns to the list so the next call sees the refreshed answers.
     */
    private static void responder(Activity chk, int linha, String resposta) {
        escolher(chk, R.id.lvCheckList, linha);
        Activity resp = proxima(chk);
        digitar(resp, R.id.eCheckResposta, resposta);
        tocar(resp, R.id.bGrvResposta);
        voltar(chk, resp);
    }

    @Test
    public void checklistPreEPosComRespostasGravadas() {
        MainActivity main = osAberta();
        menu(main, R.id.mcheklist);
        Activity chk = proxima(main);
        tocar(chk, R.id.bPreCheck);
        assertEquals(Arrays.asList("PNEUS CALIBRADOS?", "NIVEL DO OLEO?"), linhas(chk, R.id.lvCheckList, R.id.textView36));
        responder(chk, 0, "SIM");
        responder(chk, 1, "NO MINIMO");
        // Answering row 0 a second time must overwrite, not add: the list then shows TROCADOS and
        // the table still holds two rows for this OS.
        responder(chk, 0, "TROCADOS");
        assertEquals(Arrays.asList("TROCADOS", "NO MINIMO"), linhas(chk, R.id.lvCheckList, R.id.textView37));
        assertEquals(2, contar("SELECT COUNT(*) FROM clos_checklist WHERE Os = '1000001'"));
        // Item '1' is the question Id from clos_checklist_montagem, not the list position.
        assertEquals(1, contar("SELECT COUNT(*) FROM clos_checklist WHERE Item = '1' AND Resposta = 'TROCADOS' AND Funcionario = '7'"));
        tocar(chk, R.id.bPosCheck);
        assertEquals(Arrays.asList("VEICULO LIMPO?"), linhas(chk, R.id.lvCheckList, R.id.textView36));
    }

    @Test
    public void duasFotosGravadasReduzidas() throws Exception {
        // A camera activity registered for ACTION_IMAGE_CAPTURE with the default category lets the
        // app's capture intent resolve under Robolectric.
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Camera");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter captura = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        captura.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(camera, captura);
        MainActivity main = osAberta();
        // Two full rounds, each opening the photo screen from the menu, so photos 1 and 2 come
        // from separate screens.
        for (int i = 0; i < 2; i++) {
            menu(main, R.id.mincluirfoto);
            Activity foto = proxima(main);
            // RESULT_OK is delivered for the very intent the app started, after fotografar has
            // written the picture to its EXTRA_OUTPUT URI.
            shadowOf(foto).receiveResult(fotografar(foto), Activity.RESULT_OK, null);
            tocar(foto, R.id.bGravarFoto);
            voltar(main, foto);
        }
        // A third photo on a screen started directly, to check that a capture survives the screen
        // being rebuilt.
        ActivityController<afoto> tela = Robolectric.buildActivity(afoto.class).setup();
        fotografar(tela.get());
        tela.recreate(); // the system recreates the screen while the camera is open
        // 11 is the request code the recreated screen is called back with; it must still save the
        // picture, giving the third row counted below.
        shadowOf(tela.get()).callOnActivityResult(11, Activity.RESULT_OK, null);
        tocar(tela.get(), R.id.bGravarFoto);
        // LiteLer returns the rows as JSON array text, parsed here to count them and read the
        // second one.
        JSONArray fotos = new JSONArray(pub.LiteLer(main, "SELECT Id, Imagem FROM clos_imagens WHERE OS = '1000001' ORDER BY Id"));
        assertEquals(3, fotos.length());
        assertEquals("2", fotos.getJSONObject(1).getString("Id"));
        byte[] jpeg = Base64.decode(fotos.getJSONObject(1).getString("Imagem"), Base64.DEFAULT);
        // The 1200x800 landscape capture turned upright is 800x1200, and scaling by half brings
        // the long side to 600, so the stored JPEG is 400x600.
        Bitmap gravada = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(400, gravada.getWidth()); // turned upright, then at most 600 px
        assertEquals(600, gravada.getHeight());
    }

    /** Taps "Tirar foto" and plays the camera: a 1200x800 picture written where the app asked; the request made. */
    private static Intent fotografar(Activity foto) throws Exception {
        tocar(foto, R.id.bTirarFoto);
        // The intent started for a result carries the EXTRA_OUTPUT URI where the camera is
        // expected to write.
        Intent pedido = shadowOf(foto).getNextStartedActivityForResult().intent;
        Bitmap imagem = Bitmap.createBitmap(1200, 800, Bitmap.Config.ARGB_8888);
        imagem.eraseColor(Color.BLUE);
        // Writing a JPEG at quality 90 through the content resolver to that URI plays the camera's
        // part.
        try (OutputStream saida = foto.getContentResolver().openOutputStream((Uri) pedido.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            imagem.compress(Bitmap.CompressFormat.JPEG, 90, saida);
        }
        // Returned so the caller can answer exactly this request with receiveResult.
        return pedido;
    }

    @Test
    public void horasDeDoisServicosEAvisoDeCampoEmBranco() {
        MainActivity main = osAberta();
        menu(main, R.id.mhoras);
        Activity trab = proxima(main);
        // Each service is picked in turn; picking one must show lTrabInfo before hours can be
        // typed.
        for (int i = 0; i < 2; i++) {
            escolher(trab, R.id.lTrabServs, i);
            assertEquals(View.VISIBLE, trab.findViewById(R.id.lTrabInfo).getVisibility());
            // Hours are typed as bare numbers and matched later as ' 08:__' and ' 09:__', so 8
            // must be stored zero-padded, with the minutes left open.
            digitar(trab, R.id.eTrabIniHora, "8");
            digitar(trab, R.id.eTrabFinHora, "9");
            digitar(trab, R.id.eTrabObs, "SERVICO " + i);
            tocar(trab, R.id.bTrabGravar);
        }
        assertEquals(1, contar("SELECT COUNT(*) FROM clos_trabalho WHERE Servico = '4' AND Obs = 'SERVICO 0' AND DataHoraInicio LIKE '% 08:__' AND DataHoraFinal LIKE '% 09:__'"));
        // Id '2' shows the second save got the next Id, for service 5 and employee 7.
        assertEquals(1, contar("SELECT COUNT(*) FROM clos_trabalho WHERE Id = '2' AND Servico = '5' AND Obs = 'SERVICO 1' AND Funcionario = '7'"));
        escolher(trab, R.id.lTrabServs, 0);
        // Clearing the start-day field must stop the save with a toast and leave the row count at
        // two.
        digitar(trab, R.id.eTrabIniDia, "");
        tocar(trab, R.id.bTrabGravar);
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertEquals(2, contar("SELECT COUNT(*) FROM clos_trabalho"));
    }

    @Test
    public void bancoDaVersao4GanhaObsDoTrabalho() {
        bd banco = new bd(RuntimeEnvironment.getApplication()); // a device's database of version 4
        android.database.sqlite.SQLiteDatabase antigo = banco.getWritableDatabase();
        // Recreating clos_trabalho without Obs and stamping version 4 rebuilds an older schema;
        // the app must add Obs when it next opens the database, or the Obs insert below fails.
        antigo.execSQL("DROP TABLE clos_trabalho");
        antigo.execSQL("CREATE TABLE clos_trabalho (Id TEXT PRIMARY KEY, OS TEXT, Servico TEXT, DataHoraInicio TEXT, DataHoraFinal TEXT, Funcionario TEXT)");
        antigo.setVersion(4);
        // Closed here so the app reopens the database at version 4.
        banco.close();
        MainActivity main = osAberta();
        menu(main, R.id.mhoras);
        Activity trab = proxima(main);
        escolher(trab, R.id.lTrabServs, 0);
        digitar(trab, R.id.eTrabObs, "TROCA");
        tocar(trab, R.id.bTrabGravar);
        assertEquals(1, contar("SELECT COUNT(*) FROM clos_trabalho WHERE Obs = 'TROCA'"));
    }

    /**
     * Records one visit: opens the visit screen, picks day dia in the date screen, checks the
     * final km the screen prefills for that day against esperadoKmFinal, then types time, start km
     * and kmFinal and saves.
     */
    private static void visita(MainActivity main, int dia, String kmFinal, String esperadoKmFinal) {
        menu(main, R.id.mvisita);
        Activity vis = proxima(main);
        tocar(vis, R.id.eVisData);
        Activity data = proxima(vis);
        ((DatePicker) data.findViewById(R.id.datePicker1)).updateDate(2026, 11, dia);
        tocar(data, R.id.button1);
        voltar(vis, data);
        // The prefilled final km shows whether a visit exists for the chosen day: empty on a new
        // day, the saved value on an existing one.
        assertEquals(esperadoKmFinal, texto(vis, R.id.eVisKMFim));
        digitar(vis, R.id.eVisSFirma, "08:00");
        digitar(vis, R.id.eVisKMIni, "100");
        digitar(vis, R.id.eVisKMFim, kmFinal);
        tocar(vis, R.id.bVisGravar);
        voltar(main, vis);
    }

    @Test
    public void visitaDoDiaGravadaRelidaEAlterada() {
        MainActivity main = osAberta();
        visita(main, 10, "120", "");
        // The same day again: the screen must show the earlier 120 formatted with "0.0", and the
        // comma in 130,5 must be stored as 130.5 in that same row.
        visita(main, 10, "130,5", pub.Formata(120.0, "0.0"));
        visita(main, 11, "", ""); // km at the end of the day not known yet
        // Id 1 holding 130.5 proves the second save updated the row rather than adding one.
        assertEquals(1, contar("SELECT COUNT(*) FROM clos_visita WHERE Id = '1' AND Data = '2026-12-10' AND CAST(KmFinal AS REAL) = 130.5"));
        // The empty final km of the second day is stored as the number 0.
        assertEquals(1, contar("SELECT COUNT(*) FROM clos_visita WHERE Id = '2' AND Data = '2026-12-11' AND Tecnico = '7' AND KmFinal = 0"));
    }

    @Test
    public void assinaturaUmaVezEmOSGravada() {
        MainActivity main = principal(7, "ANA");
        tocar(main, R.id.button1); // a new, unsaved OS: nothing opens
        menu(main, R.id.massinar);
        // No started activity proves the signature menu does nothing while the OS is unsaved.
        assertNull(shadowOf(main).getNextStartedActivity());
        main = osAberta();
        menu(main, R.id.massinar);
        Activity ass = proxima(main);
        View pad = ass.findViewById(R.id.assinatura);
        long t = SystemClock.uptimeMillis();
        // Down, move and up draw one stroke so the saved image has content, and its stored text
        // must exceed 100 characters.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 80, 60, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 140, 40, 0));
        tocar(ass, R.id.bAssGravar);
        voltar(main, ass);
        assertEquals(1, contar("SELECT COUNT(*) FROM clos_assinatura WHERE OS = '1000001' AND LENGTH(Assinatura) > 100"));
        // A second attempt on the same OS must show the already-registered alert and start
        // nothing.
        menu(main, R.id.massinar);
        assertEquals("Assinatura já registrada...", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
