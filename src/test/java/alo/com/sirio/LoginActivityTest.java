/*
 * Drives LoginActivity as the manifest launches it and checks what a login click leads to. It
 * covers the request sent to ServerDiProva, the screen opened next and the vehicles stored in
 * Globals.mParser. It also covers the toasts for an empty field, refused credentials or no answer.
 * setUp resolves the launch intent and builds the activity; accedi types both fields, clicks the
 * button and calls ServerDiProva.idle() before the assertions.
 */
package alo.com.sirio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import alo.com.sirio.models.Globals;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        ServerDiProva.avvia();
        // the launcher activity, as the manifest starts it
        Intent avvio = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("alo.com.sirio");
        // Fails early unless the launcher is LoginActivity, so every test below starts from the
        // real entry screen.
        assertEquals(LoginActivity.class.getName(), avvio.getComponent().getClassName());
        activity = Robolectric.buildActivity(LoginActivity.class, avvio).setup().get();
    }

    private void accedi(String utente, String password) {
        ((EditText) activity.findViewById(R.id.editUsername)).setText(utente);
        ((EditText) activity.findViewById(R.id.editPassword)).setText(password);
        activity.findViewById(R.id.btnLogin).performClick();
        ServerDiProva.idle();
    }

    @Test
    public void unLoginRiuscitoApreIlMenuPrincipale() {
        accedi("flotta", "axmobile");
        assertEquals(1, ServerDiProva.richieste.size());
        String richiesta = ServerDiProva.ultima();
        // User and password travel as FLD001 and FLD002; passing the request as the assertion
        // message prints it in full on failure.
        assertTrue(richiesta, richiesta.contains("FLD001=flotta&FLD002=axmobile&FLD003=1&FLD004=AXMCAR"));
        assertEquals(MainMenu.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A successful login fills Globals.mParser with the fleet: two vehicles, the first with
        // plate AB123CD.
        assertEquals("AB123CD", Globals.mParser.getVeicoliList().get(0).getTarga());
        assertEquals(2, Globals.mParser.getVeicoliList().size());
    }

    @Test
    public void nomeEPasswordConSimboliArrivanoInteri() {
        // Spaces and the characters & # + % would split or alter a form-encoded request if sent
        // raw; reaching MainMenu means the login succeeded with them.
        accedi("mario rossi", "a&b#c+d%e");
        assertEquals(MainMenu.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unCampoVuotoNonInviaNulla() {
        // An empty password stops the login before any request: a toast, an empty request log and
        // no next activity.
        accedi("flotta", "");
        assertEquals("Username o password non inseriti", ShadowToast.getTextOfLatestToast());
        assertTrue(ServerDiProva.richieste.isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void lErroreDelServerOLaMancataRispostaRestanoSulLogin() {
        accedi("flotta", "sbagliata");
        assertEquals("Utente o password non validi", ShadowToast.getTextOfLatestToast());

        // With NESSUNA_RISPOSTA set, even valid credentials end in the generic download toast and
        // the screen stays on login.
        ServerDiProva.rispondi(ServerDiProva.NESSUNA_RISPOSTA);
        accedi("flotta", "axmobile");
        assertEquals("Errore generico durante il download", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
