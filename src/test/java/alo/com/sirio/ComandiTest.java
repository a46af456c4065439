/*
 * Drives the command screens under Robolectric against ServerDiProva. Each test logs in first,
 * then works MenuComandi or MenuCoda through their views. It then checks the recorded requests,
 * Globals.cmdComandiList, toasts, dialogs and the next started activity. invia and apriCoda hold
 * the shared steps, and both end with ServerDiProva.idle(), which the tests call after every
 * action that sends a request and before reading its effects.
 */
package alo.com.sirio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import alo.com.sirio.models.Comando;
import alo.com.sirio.models.Globals;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Sending a command, the command queue and its outcomes. */
@RunWith(RobolectricTestRunner.class)
public class ComandiTest {

    @Before
    public void setUp() throws Exception {
        // Logging in before each test gives the screens the two-vehicle fleet that spinner
        // positions 0 and 1 pick from below.
        ServerDiProva.avvia();
        ServerDiProva.accedi("flotta", "axmobile");
    }

    /** Chooses the vehicle and the command, and answers the confirmation with the given button. */
    private MenuComandi invia(int veicolo, int comando, int pulsante) {
        // setup() takes the activity through its creation lifecycle, so the spinner and the
        // command list are filled before the clicks.
        MenuComandi activity = Robolectric.buildActivity(MenuComandi.class).setup().get();
        ((Spinner) activity.findViewById(R.id.spinnerTarghe)).setSelection(veicolo);
        ((ListView) activity.findViewById(R.id.listaComandi)).performItemClick(null, comando, comando);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(pulsante).performClick();
        // Called after the button so the request a confirmed send starts is processed before the
        // caller inspects requests and Globals.
        ServerDiProva.idle();
        return activity;
    }

    private static String codiceInLista(MenuComandi activity, int posizione) {
        ListView lista = activity.findViewById(R.id.listaComandi);
        return RicercheTest.riga(lista, posizione, R.id.txtCodiceComando);
    }

    @Test
    public void unComandoConfermatoVaInCodaConIlNuovoCodice() {
        MenuComandi activity = invia(1, 0, DialogInterface.BUTTON_POSITIVE);
        // Spinner position 1 is the second vehicle, code 102, and list position 0 is the command
        // with code 787; both appear in the request as CARCOD and CMDCOD.
        assertTrue(ServerDiProva.ultima().endsWith("FLD004=AXMSND&CMDRID=4&CARCOD=102&CMDCOD=787"));
        Comando inCoda = Globals.cmdComandiList.get(0);
        // 504 appears nowhere in the request, so the queued command takes its code from the
        // server's answer.
        assertEquals(504, inCoda.getCodice());
        assertEquals(102, inCoda.getCodiceVeicolo());
        assertEquals(MenuCoda.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("787", codiceInLista(activity, 0));

        ((ListView) activity.findViewById(R.id.listaComandi)).performItemClick(null, 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ServerDiProva.idle();
        // The same command sent twice is not merged: the request repeats CMDCOD=787 and the queue
        // grows from one entry to two.
        assertTrue(ServerDiProva.ultima().endsWith("&CMDCOD=787"));
        assertEquals(2, Globals.cmdComandiList.size());
    }

    @Test
    public void annullaNonInviaEUnErroreDelServerSiVedeInUnDialogo() {
        MenuComandi activity = invia(0, 2, DialogInterface.BUTTON_NEGATIVE);
        // Cancel is checked while no request has been recorded yet, so an empty log shows that
        // nothing was sent.
        assertTrue(ServerDiProva.richieste.isEmpty());

        // The error body is set up before the confirmed send below, which must then show its
        // ErrorMessage text.
        ServerDiProva.rispondi("{\"ErrorMessage\":\"Veicolo non raggiungibile\"}");
        invia(0, 2, DialogInterface.BUTTON_POSITIVE);
        assertTrue(ServerDiProva.ultima().endsWith("&CARCOD=101&CMDCOD=875"));
        AlertDialog errore = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Veicolo non raggiungibile", ((TextView) errore.findViewById(android.R.id.message)).getText().toString());
        // After an error, MenuComandi neither opens the queue screen nor adds to
        // Globals.cmdComandiList.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(Globals.cmdComandiList.isEmpty());
    }

    @Test
    public void senzaVeicoliNessunComandoParte() {
        ServerDiProva.accedi("vuoto", "vuoto");
        // No idle is needed here: with an empty fleet the tap ends in a toast and no confirmation
        // dialog ever opens.
        MenuComandi activity = Robolectric.buildActivity(MenuComandi.class).setup().get();
        ((ListView) activity.findViewById(R.id.listaComandi)).performItemClick(null, 0, 0);
        assertEquals("Nessun veicolo presente", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    private static MenuCoda apriCoda() {
        MenuCoda coda = Robolectric.buildActivity(MenuCoda.class).setup().get();
        ServerDiProva.idle();
        return coda;
    }

    @Test
    public void laCodaMostraComandiEdEsitiEAggiornaFinCheUnoAttende() {
        MenuCoda coda = apriCoda();
        ListView lista = coda.findViewById(R.id.listCoda);
        // Rows alternate: even positions are section headers "plate - template" and odd positions
        // the status of that command, which is why the view id is chosen by i % 2.
        String[] righe = {"AB123CD - Attivazione blocco motore", "EVASO", "EF456GH - Inizio manutenzione",
                "ESITO - FALLITO", "EF456GH - Fine manutenzione", "IN ATTESA DI RISPOSTA"};
        assertEquals(righe.length, lista.getAdapter().getCount());
        for (int i = 0; i < righe.length; i++)
            assertEquals(righe[i], RicercheTest.riga(lista, i, i % 2 == 0 ? R.id.list_item_section_text : R.id.txtEsitoComando));
        // The status row also carries the send's code in txtCodice.
        assertEquals("500", RicercheTest.riga(lista, 1, R.id.txtCodice));

        // the first download, then polling while "Fine manutenzione" waits
        assertEquals(2, ServerDiProva.richieste.size());
        assertTrue(ServerDiProva.ultima().endsWith("FLD003=2&FLD004=AXMQUE"));
        // Advancing the main looper by one Globals.INTERVAL adds exactly one request, taking the
        // count from 2 to 3.
        ShadowLooper.idleMainLooper(Globals.INTERVAL, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(3, ServerDiProva.richieste.size());

        // The refresh icon starts another download on demand, taking the count to 4.
        coda.findViewById(R.id.imgRefresh).performClick();
        ServerDiProva.idle();
        assertEquals(4, ServerDiProva.richieste.size());
    }

    @Test
    public void unaRispostaIlleggibileRimostraAggiorna() {
        // An empty JSON object is the answer to the queue download, so the screen finds nothing to
        // show.
        ServerDiProva.rispondi("{}");
        MenuCoda coda = apriCoda();
        assertEquals("Nessun dato da visualizzare", ShadowToast.getTextOfLatestToast());
        // With no data, the refresh icon is visible, so the user can try the download again.
        assertEquals(View.VISIBLE, coda.findViewById(R.id.imgRefresh).getVisibility());
    }

    @Test
    public void gliEsitiDiUnComandoSiApronoToccandolo() {
        MenuCoda coda = apriCoda();
        ListView lista = coda.findViewById(R.id.listCoda);
        // Row 3 is the status of the failed command, which has no outcomes, so only a toast
        // appears and no activity starts.
        lista.performItemClick(null, 3, 3);
        assertEquals("Nessun esito disponibile!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(coda).getNextStartedActivity());

        // Row 1 is the status of the executed command; its outcomes open in MenuDtlCoda, built
        // here from the intent that was started.
        lista.performItemClick(null, 1, 1);
        Intent esiti = shadowOf(coda).getNextStartedActivity();
        assertEquals(MenuDtlCoda.class.getName(), esiti.getComponent().getClassName());
        MenuDtlCoda dettaglio = Robolectric.buildActivity(MenuDtlCoda.class, esiti).setup().get();
        ListView righe = dettaglio.findViewById(R.id.listViewEsiti);
        // Two outcome rows; in row 1 the description is the first line and the value is the
        // second.
        assertEquals(2, righe.getAdapter().getCount());
        assertEquals("Tensione batteria", RicercheTest.riga(righe, 1, R.id.txtPrimaLinea));
        assertEquals("12.6 V", RicercheTest.riga(righe, 1, R.id.txtSecondaLinaL));
    }
}
