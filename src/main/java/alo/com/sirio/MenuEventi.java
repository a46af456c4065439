/*
 * Searches the events of the vehicle chosen in the plate spinner over a 30-day window starting at
 * the picked date and lists them, showing a detail dialog for a tapped row. init wires the list,
 * refresh button, spinner and date picker; search checks that a vehicle and a date exist before
 * starting AsyncDownload. Its onPostExecute parses the reply into the shared Globals.mParser and
 * binds either the events or a placeholder row. The tap handler reads the parser's event list by
 * position, so it relies on the most recent parse.
 */
package alo.com.sirio;

import alo.com.sirio.Adapters.NoValueAdapter;
import alo.com.sirio.Adapters.StoricoEventiAdapter;
import alo.com.sirio.DownladUtilities.Download;
import alo.com.sirio.DownladUtilities.GetUrls;
import alo.com.sirio.models.Allarme;
import alo.com.sirio.models.Globals;
import alo.com.sirio.models.Veicolo;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Calendar;

public class MenuEventi extends AppCompatActivity
{
    private final Utility mUtility = new Utility();
    private Spinner spinnerVeicoli;
    private EditText editData;
    private ImageView btnRefresh;
    private ListView listaElementi;

    /**
     * Assigned in init; AsyncDownload uses it for toasts and adapters.
     */
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_eventi);
        init();
    }

    private void init()
    {
        mContext = this;
        editData = findViewById(R.id.editData);
        listaElementi = findViewById(R.id.listaItem);
        // Rows map by position onto Globals.mParser.getAllarmiList(); the size check makes a tap
        // on the placeholder row shown for an empty result do nothing.
        listaElementi.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                if(Globals.mParser.getAllarmiList() != null && Globals.mParser.getAllarmiList().size() > 0)
                {
                    Allarme curEvento = Globals.mParser.getAllarmiList().get(position);
                    if(curEvento != null)
                    {
                        ArrayList<String> eventLines = new ArrayList<>();
                        eventLines.add("Veicolo: " + curEvento.getTarga());
                        eventLines.add("Data/Ora: "+curEvento.getDataOraRilevamento());
                        eventLines.add("Evento: "+curEvento.getEvento());
                        eventLines.add("Descrizione: "+curEvento.getDescrizione());
                        eventLines.add("Latitudine: "+curEvento.getLatitudine());
                        eventLines.add("Longitudine: "+curEvento.getLongitudine());
                        eventLines.add("Velocit\u00e0: "+curEvento.getVelocita());
                        eventLines.add("Direzione: "+curEvento.getDirezione());

                        // The eight labelled lines become the body of the detail dialog.
                        mUtility.showDtlAlert(mContext, "Dettaglio allarme", eventLines);
                    }
                }
            }
        });

        btnRefresh = findViewById(R.id.btnRefresh);
        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                search();
            }
        });

        spinnerVeicoli = findViewById(R.id.spinnerTarghe);
        mUtility.fillTargheSpinner(spinnerVeicoli, mContext);
        // search later reads editData's text and passes it to addToDate with the yyyy-MM-dd
        // pattern.
        mUtility.getDatePicker(editData, mContext);
    }

    /**
     * Checks run in order: no vehicle in the spinner (negative position), then an empty date
     * field; only when both pass is a download started.
     */
    private void search()
    {
        // An account with no vehicles leaves the spinner empty: nothing to search for.
        if(spinnerVeicoli.getSelectedItemPosition() < 0)
            Toast.makeText(MenuEventi.this, "Nessun veicolo presente", Toast.LENGTH_SHORT).show();
        else if(editData.getText().toString().isEmpty())
            Toast.makeText(MenuEventi.this, "Selezionare una data", Toast.LENGTH_SHORT).show();
        else
        {
            String dataOraDal = editData.getText().toString();
            // The end of the window is 30 calendar days after the picked start; for example, the
            // 1st of a 31-day month gives the 31st.
            String dataOraAl = Utility.addToDate(dataOraDal, "yyyy-MM-dd", Calendar.DATE, 30);
            // The spinner position indexes the parsed vehicle list directly.
            long codiceVeicolo = Globals.mParser.getVeicoliList().get(spinnerVeicoli.getSelectedItemPosition()).getCodiceVeicolo();
            String eventiUrl = GetUrls.getEventiUrl(dataOraDal, dataOraAl, codiceVeicolo);

            Log.e("EVENTI URL", eventiUrl);
            // A fresh task for each search, since an AsyncTask instance runs only once.
            AsyncDownload asyncDownload = new AsyncDownload();
            asyncDownload.execute(eventiUrl);
        }
    }

    /**
     * Downloads the events without a progress dialog, then binds the parsed events or a
     * placeholder row.
     */
    private class AsyncDownload extends AsyncTask<String, String, String>
    {
        @Override
        protected String doInBackground(String... params)
        {
            Download baseDownload = new Download(params[0]);
            return baseDownload.downloadJson();
        }

        @Override
        protected void onPostExecute(String result)
        {
            super.onPostExecute(result);

            // On a null download only a toast appears; the list keeps its previous adapter.
            if (result == null)
                Toast.makeText(mContext, "Errore generico durante il download", Toast.LENGTH_SHORT).show();
            else
            {
                Globals.mParser.setjSonStr(result);
                boolean esito = Globals.mParser.parseAllarmi();
                if (esito)
                {
                    // A successful parse with no events shows the NoValueAdapter placeholder.
                    if(Globals.mParser.getAllarmiList().size() > 0)
                    {
                        StoricoEventiAdapter curAdapter = new StoricoEventiAdapter(mContext, Globals.mParser.getAllarmiList());
                        listaElementi.setAdapter(curAdapter);
                    }
                    else
                    {
                        NoValueAdapter curAdapter = new NoValueAdapter(mContext);
                        listaElementi.setAdapter(curAdapter);
                    }
                }
                else
                {
                    // A parse failure shows the parser's error and replaces the list with the
                    // placeholder.
                    Toast.makeText(mContext, Globals.mParser.getError(), Toast.LENGTH_SHORT).show();
                    NoValueAdapter curAdapter = new NoValueAdapter(mContext);
                    listaElementi.setAdapter(curAdapter);
                }
            }
        }
    }
}
