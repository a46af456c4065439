/*
 * Tests the route search of MenuPercorsi. setUp logs in and builds the screen, and cerca presses
 * refresh and waits with ServerDiProva.idle(). The tests set date and time through the pickers and
 * check the request sent for the chosen vehicle and the rows of listaItem. They also check what
 * tapping a route does: it sends a second request for the route's points, then opens DtlPercorsi,
 * or shows a toast when the route has no points.
 */
package alo.com.sirio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PercorsiTest {
    private MenuPercorsi activity;
    private ListView lista;

    @Before
    public void setUp() throws Exception {
        ServerDiProva.avvia();
        ServerDiProva.accedi("flotta", "axmobile");
        activity = Robolectric.buildActivity(MenuPercorsi.class).setup().get();
        lista = activity.findViewById(R.id.listaItem);
    }

    private void cerca() {
        activity.findViewById(R.id.btnRefresh).performClick();
        ServerDiProva.idle();
    }

    @Test
    public void iPickerScrivonoDataEOraELaRicercaCopreUnGiorno() {
        activity.findViewById(R.id.editData).performClick();
        DatePickerDialog data = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 10 appears in the field as 11, in yyyy-MM-dd
        // form.
        data.updateDate(2016, 10, 3);
        data.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        activity.findViewById(R.id.editOra).performClick();
        TimePickerDialog ora = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The time picker uses 24-hour format, so 13 stays 13 and the field reads 13:35.
        ora.updateTime(13, 35);
        ora.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("2016-11-03", ((EditText) activity.findViewById(R.id.editData)).getText().toString());
        assertEquals("13:35", ((EditText) activity.findViewById(R.id.editOra)).getText().toString());

        cerca();
        // TIMINI joins the date, the time and :00 seconds; TIMEND is exactly one day later at the
        // same time; CARLST[] holds 101, the default first vehicle.
        assertTrue(ServerDiProva.ultima(), ServerDiProva.ultima().endsWith(
                "FLD004=AXMROU&TIMINI=2016-11-03 13:35:00&TIMEND=2016-11-04 13:35:00&CARLST[]=101"));
        assertEquals(2, lista.getAdapter().getCount());
        assertEquals("2016-11-04 09:00:00", RicercheTest.riga(lista, 1, R.id.txtdata1));
        assertEquals("Km: 12", RicercheTest.riga(lista, 1, R.id.txtKm));
    }

    @Test
    public void senzaDataNonSiCercaESenzaPercorsiCompareLaRigaVuota() {
        ((EditText) activity.findViewById(R.id.editData)).setText("");
        cerca();
        assertEquals("Selezionare una data", ShadowToast.getTextOfLatestToast());
        assertTrue(ServerDiProva.richieste.isEmpty());

        ((Spinner) activity.findViewById(R.id.spinnerTarghe)).setSelection(1);
        ((EditText) activity.findViewById(R.id.editData)).setText("2016-11-05");
        cerca();
        assertTrue(ServerDiProva.ultima().endsWith("&CARLST[]=102"));
        assertEquals("Nessuna informazione disponibile", RicercheTest.riga(lista, 0, R.id.txtDescrizione));
    }

    @Test
    public void unPercorsoToccatoApreLaMappaDeiSuoiPunti() {
        cerca();
        lista.performItemClick(null, 0, 0);
        ServerDiProva.idle();
        // Tapping a route asks for its points between that route's start and end times, with
        // CARCOD in place of CARLST[].
        assertTrue(ServerDiProva.ultima().endsWith(
                "FLD004=AXMRTR&TIMINI=2016-11-03 08:00:00&TIMEND=2016-11-03 09:30:00&CARCOD=101"));
        Intent dettaglio = shadowOf(activity).getNextStartedActivity();
        assertEquals(DtlPercorsi.class.getName(), dettaglio.getComponent().getClassName());

        // The map fragment's view is read as a TextView, so the markers can be checked as text:
        // one line per point with its colour, then the camera on the first point at zoom 13.
        DtlPercorsi mappa = Robolectric.buildActivity(DtlPercorsi.class, dettaglio).setup().get();
        ServerDiProva.idle();
        TextView testo = (TextView) mappa.getSupportFragmentManager().findFragmentById(R.id.map).getView();
        assertEquals("AB123CD; Accensione quadro; 45.4, 9.1; #2E7D32\n"
                + "AB123CD; Posizione; 45.45, 9.15; #1565C0\n"
                + "AB123CD; Spegnimento quadro; 45.5, 9.2; #C62828\n"
                + "Camera: 45.4, 9.1 zoom 13.0", testo.getText().toString());
    }

    @Test
    public void unPercorsoSenzaPuntiNonApreLaMappa() {
        cerca();
        lista.performItemClick(null, 1, 1);
        ServerDiProva.idle();
        // The second route's points request returns nothing, so a toast appears and DtlPercorsi is
        // not started.
        assertTrue(ServerDiProva.ultima().endsWith("TIMINI=2016-11-03 14:00:00&TIMEND=2016-11-03 15:00:00&CARCOD=101"));
        assertEquals("Nessun dettaglio trovato", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
