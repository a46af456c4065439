/*
 * Shares one search flow across the event history, black box and OBD screens. It builds the
 * screen, optionally overwrites editData, presses refresh, waits with ServerDiProva.idle() and
 * returns listaItem. riga and dettaglio are static so ComandiTest and PercorsiTest can reuse them
 * to read a row's text view and a detail dialog. The tests expect a single placeholder row when
 * nothing is found. They also expect an empty date or an empty fleet to end in a toast with no
 * request.
 */
package alo.com.sirio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowToast;

/** Event history, black box and OBD: a date and a vehicle, 30 days of records, a detail dialog. */
@RunWith(RobolectricTestRunner.class)
public class RicercheTest {

    @Before
    public void setUp() throws Exception {
        ServerDiProva.avvia();
        ServerDiProva.accedi("flotta", "axmobile");
    }

    /** Opens the screen, searches from the date (null: as the screen fills it) with the first vehicle. */
    static ListView cerca(Class<? extends Activity> schermata, String data) {
        Activity activity = Robolectric.buildActivity(schermata).setup().get();
        if (data != null)
            ((EditText) activity.findViewById(R.id.editData)).setText(data);
        // The search always runs with the spinner on position 0, the vehicle with code 101 that
        // the CARLST[] of each request below expects.
        assertEquals(0, ((Spinner) activity.findViewById(R.id.spinnerTarghe)).getSelectedItemPosition());
        activity.findViewById(R.id.btnRefresh).performClick();
        ServerDiProva.idle();
        return activity.findViewById(R.id.listaItem);
    }

    static String riga(ListView lista, int posizione, int id) {
        // getView builds the row fresh with no view to recycle, so the text comes straight from
        // the adapter for that position even if the ListView never laid it out.
        return ((TextView) lista.getAdapter().getView(posizione, null, lista).findViewById(id)).getText().toString();
    }

    /** Taps the row and returns the title and the message of the dialog it opens. */
    static String dettaglio(ListView lista, int posizione) {
        // The dialog read next is the latest one shown, so if a tap opens nothing this would
        // return an older dialog or null.
        lista.performItemClick(null, posizione, posizione);
        AlertDialog dialogo = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView titolo = dialogo.findViewById(androidx.appcompat.R.id.alertTitle);
        TextView messaggio = dialogo.findViewById(android.R.id.message);
        // Title and message are joined by a newline, so the title is the first line of each
        // expected string.
        return titolo.getText() + "\n" + messaggio.getText();
    }

    @Test
    public void loStoricoEventiElencaGliAllarmiDiTrentaGiorni() {
        ListView lista = cerca(MenuEventi.class, "2016-01-01");
        // Event history sends plain dates 30 days apart: a start on day 1 gives an end on day 31
        // of the same month.
        assertTrue(ServerDiProva.ultima().endsWith("FLD004=AXMALL&TIMINI=2016-01-01&TIMEND=2016-01-31&CARLST[]=101"));
        assertEquals(2, lista.getAdapter().getCount());
        assertEquals("Stacco batteria", riga(lista, 1, R.id.txtDescrizione));
        assertEquals("Dettaglio allarme\nVeicolo: AB123CD\nData/Ora: 2016-01-20 22:10:00\nEvento: 9\n"
                + "Descrizione: Stacco batteria\nLatitudine: 272700\nLongitudine: 54900\nVelocit\u00e0: 0\n"
                + "Direzione: NE", dettaglio(lista, 1));
    }

    @Test
    public void laScatolaNeraElencaGliAllarmiDiTrentaGiorni() {
        ListView lista = cerca(MenuBlackBox.class, "2016-01-01");
        assertTrue(ServerDiProva.ultima().endsWith(
                "FLD004=AXMBBE&TIMINI=2016-01-01 00:00:00&TIMEND=2016-01-31 00:00:00&CARLST[]=101"));
        assertEquals(2, lista.getAdapter().getCount());
        assertEquals("9002", riga(lista, 1, R.id.txtCodiceScatolaNera));
        assertEquals("Dettaglio Allarme\nVeicolo: AB123CD\nData/Ora: 2016-01-25 08:05:55\nEvento: Frenata brusca",
                dettaglio(lista, 1));
    }

    @Test
    public void lObdElencaLeDiagnosiDiTrentaGiorniDal2016() {
        // null keeps the date the OBD screen puts in editData itself; the request shows that
        // default and its 30-day window.
        ListView lista = cerca(MenuObd.class, null);
        assertTrue(ServerDiProva.ultima().endsWith("FLD004=AXMDGN&TIMINI=2016-01-01&TIMEND=2016-01-31&CARLST[]=101"));
        assertEquals(2, lista.getAdapter().getCount());
        // The list shows the code with a leading S, while the dialog shows it without.
        assertEquals("S0010", riga(lista, 1, R.id.txtCodiceScatolaNera));
        assertEquals("Dettaglio allarme\nVeicolo: AB123CD\nData/Ora: 2016-01-18 16:30:00\nCodice: 0010\n"
                + "Descrizione: Tagliando superato", dettaglio(lista, 1));
    }

    @Test
    public void senzaRisultatiCompareLaRigaVuotaESenzaDataNonSiCerca() {
        for (Class<? extends Activity> schermata : new Class[] {MenuEventi.class, MenuBlackBox.class, MenuObd.class}) {
            ListView lista = cerca(schermata, "2015-01-01");
            assertEquals(1, lista.getAdapter().getCount());
            assertEquals("Nessuna informazione disponibile", riga(lista, 0, R.id.txtDescrizione));
            lista.performItemClick(null, 0, 0);
            // No dialog is shown anywhere in this test, so a null latest dialog proves the
            // placeholder row opens nothing.
            assertEquals(null, ShadowDialog.getLatestDialog());

            // Clearing the log lets the empty-date search prove it sends nothing, even though the
            // search just before it did send one.
            ServerDiProva.richieste.clear();
            cerca(schermata, "");
            assertEquals("Selezionare una data", ShadowToast.getTextOfLatestToast());
            assertTrue(ServerDiProva.richieste.isEmpty());
        }
    }

    @Test
    public void senzaVeicoliNonSiCerca() {
        ServerDiProva.accedi("vuoto", "vuoto");
        // MenuPercorsi is included because it uses the same editData, spinnerTarghe and btnRefresh
        // ids as the other three screens.
        for (Class<? extends Activity> schermata : new Class[] {MenuEventi.class, MenuBlackBox.class, MenuObd.class, MenuPercorsi.class}) {
            Activity activity = Robolectric.buildActivity(schermata).setup().get();
            ((EditText) activity.findViewById(R.id.editData)).setText("2016-01-01");
            activity.findViewById(R.id.btnRefresh).performClick();
            assertEquals("Nessun veicolo presente", ShadowToast.getTextOfLatestToast());
        }
        // This check runs once, after the loop, and covers all four screens: none of them sent a
        // request.
        assertTrue(ServerDiProva.richieste.isEmpty());
    }
}
