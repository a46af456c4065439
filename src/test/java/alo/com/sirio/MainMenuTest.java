/*
 * Checks MainMenu's navigation after logging in through ServerDiProva; apri chooses the password
 * for the user and then builds the menu. Buttons that open a screen directly are checked by the
 * class of the next started intent. The positions button first downloads the fleet and only then
 * opens MenuPosizioni, whose map fragment view is read as text. The log-out button finishes the
 * activity.
 */
package alo.com.sirio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    @Before
    public void setUp() throws Exception {
        ServerDiProva.avvia();
    }

    private MainMenu apri(String utente) {
        // Only the user flotta has a separate password; the other test users log in with their own
        // name as password.
        ServerDiProva.accedi(utente, utente.equals("flotta") ? "axmobile" : utente);
        return Robolectric.buildActivity(MainMenu.class).setup().get();
    }

    @Test
    public void ogniPulsanteApreLaSuaSchermataEdEsciChiude() {
        MainMenu menu = apri("flotta");
        int[] pulsanti = {R.id.btnPercorsi, R.id.btnComandi, R.id.btnStoricoEventi, R.id.btnBlackBox,
                R.id.btnComandiInCoda, R.id.btnObd};
        Class<?>[] schermate = {MenuPercorsi.class, MenuComandi.class, MenuEventi.class, MenuBlackBox.class,
                MenuCoda.class, MenuObd.class};
        // pulsanti and schermate are parallel arrays, so the button at index i must open the
        // screen at index i, and the two must change together.
        for (int i = 0; i < pulsanti.length; i++) {
            menu.findViewById(pulsanti[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each loop pass sees only
            // the screen its own click opened.
            assertEquals(schermate[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
        menu.findViewById(R.id.btnLogOut).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void lePosizioniMostranoUnMarkerPerVeicolo() {
        MainMenu menu = apri("flotta");
        menu.findViewById(R.id.btnPosizioni).performClick();
        ServerDiProva.idle();
        // Opening positions sends a fresh vehicle download, the same request as the login.
        assertTrue(ServerDiProva.ultima().contains("FLD001=flotta&FLD002=axmobile&FLD003=1&FLD004=AXMCAR"));
        Intent posizioni = shadowOf(menu).getNextStartedActivity();
        assertEquals(MenuPosizioni.class.getName(), posizioni.getComponent().getClassName());

        MenuPosizioni mappa = Robolectric.buildActivity(MenuPosizioni.class, posizioni).setup().get();
        ServerDiProva.idle();
        TextView testo = (TextView) mappa.getSupportFragmentManager().findFragmentById(R.id.map).getView();
        // One line per vehicle with plate, speed, time, latitude and longitude, then the camera,
        // placed on the first vehicle at zoom 13.
        assertEquals("AB123CD; 50km/h 2016-11-03 09:30:00; 45.5, 9.2\n"
                + "EF456GH; 0km/h 2016-11-03 10:15:00; 41.9, 12.5\n"
                + "Camera: 45.5, 9.2 zoom 13.0", testo.getText().toString());
    }

    @Test
    public void senzaVeicoliLePosizioniNonSiAprono() {
        // The user vuoto has no vehicles, so the positions button ends with a toast and no screen
        // is started.
        MainMenu menu = apri("vuoto");
        menu.findViewById(R.id.btnPosizioni).performClick();
        ServerDiProva.idle();
        assertEquals("Nessun veicolo presente", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(menu).getNextStartedActivity());
    }
}
