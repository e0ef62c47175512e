package br.com.midalix.janusosapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.io.File;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void primeiraExecucaoCriaConfigEMostraTelaPrincipal() throws Exception {
        MainActivity tela = Robolectric.buildActivity(MainActivity.class).setup().get();
        File cfg = new File(tela.getFilesDir(), "config.json");
        assertTrue(cfg.exists());
        assertEquals("VEICULOS", new JSONObject(pub.LerArquivo(tela, "config.json")).getString("tipo"));
        assertEquals("3.1.2", ((TextView) tela.findViewById(R.id.textView20)).getText().toString());
        tela.findViewById(R.id.textView1).performClick();
        Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        assertEquals(14, menu.size());
    }
}
