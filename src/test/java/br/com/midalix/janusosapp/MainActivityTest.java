package br.com.midalix.janusosapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;

import java.io.File;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPopupMenu;

/** Start: the launcher screen, its config.json, and what it opens when something is missing. */
public class MainActivityTest extends Teste {

    @Test
    public void primeiraExecucaoCriaConfigEMostraTelaPrincipal() throws Exception {
        MainActivity tela = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(new File(tela.getFilesDir(), "config.json").exists());
        assertEquals("VEICULOS", new JSONObject(pub.LerArquivo(tela, "config.json")).getString("tipo"));
        assertEquals("3.1.2", texto(tela, R.id.textView20));
        // no server and no employee yet: the settings open over the employee picker
        assertEquals(aconfig.class.getName(), shadowOf(tela).getNextStartedActivity().getComponent().getClassName());
        assertEquals(aselfuncionario.class.getName(), shadowOf(tela).getNextStartedActivity().getComponent().getClassName());
        tela.findViewById(R.id.textView1).performClick();
        Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        assertEquals(14, menu.size());

        tela = Robolectric.buildActivity(MainActivity.class).setup().get(); // config.json has no server yet
        assertEquals(aconfig.class.getName(), shadowOf(tela).getNextStartedActivity().getComponent().getClassName());
        assertTrue(pub.cfgs.semvalor); // read back as the first start held it
    }

    @Test
    public void funcionarioDasConfiguracoesAparece() {
        MainActivity tela = principal(7, "JOSÉ \"ZÉ\" SILVA");
        assertEquals("JOSÉ \"ZÉ\" SILVA", texto(tela, R.id.tOSFuncionario));
        assertEquals(7, pub.selfunc);
    }
}
