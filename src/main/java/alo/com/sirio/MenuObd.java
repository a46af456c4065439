/*
 * Searches Obd records of the vehicle chosen in the plate spinner over a 30-day window from the
 * date in editData and lists them, with a detail dialog on tap. init wires the views, attaches the
 * date picker and presets the date field with a fixed start date, so a search can run without
 * picking one. search validates and starts AsyncDownload, whose onPostExecute parses into the
 * shared Globals.mParser and binds the records or a placeholder row that the tap handler's size
 * check ignores.
 */
package alo.com.sirio;

import alo.com.sirio.Adapters.NoValueAdapter;
import alo.com.sirio.Adapters.ObdAdapter;
import alo.com.sirio.DownladUtilities.Download;
import alo.com.sirio.DownladUtilities.GetUrls;
import alo.com.sirio.models.Globals;
import alo.com.sirio.models.Obd;
import alo.com.sirio.models.Veicolo;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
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

public class MenuObd extends AppCompatActivity
{
    private EditText editData;
    private Spinner spinnerVeicoli;
    private ImageView imgSearch;
    private ListView listaElementi;

    private Context mContext;
    /**
     * Created in init before the date picker, spinner and detail dialogs use it.
     */
    private Utility utility;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_obd);
        init();
    }

    private void init()
    {
        mContext = this;
        utility = new Utility();
        editData = findViewById(R.id.editData);
        spinnerVeicoli = findViewById(R.id.spinnerTarghe);
        listaElementi = findViewById(R.id.listaItem);
        listaElementi.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Rows map by position onto Globals.mParser.getObdList(), so a tap reads the last
                // parsed result; the size check ignores the placeholder row.
                if(Globals.mParser.getObdList() != null && Globals.mParser.getObdList().size() > 0)
                {
                    Obd obd = Globals.mParser.getObdList().get(position);
                    if(obd != null)
                    {
                        ArrayList<String> obdLines = new ArrayList<>();
                        obdLines.add("Veicolo: " + obd.getTarga());
                        obdLines.add("Data/Ora: "+obd.getDataOra());
                        obdLines.add("Codice: "+obd.getCodice());
                        obdLines.add("Descrizione: "+obd.getDescrizione());

                        // The four labelled lines form the body of the detail dialog.
                        utility.showDtlAlert(mContext, "Dettaglio allarme", obdLines);
                    }
                }
            }
        });
        imgSearch = findViewById(R.id.btnRefresh);
        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                search();
            }
        });
        utility.getDatePicker(editData, mContext);
        utility.fillTargheSpinner(spinnerVeicoli, mContext);
        // Set after getDatePicker, giving search a start date before the user picks any.
        editData.setText("2016-01-01");

    }

    /**
     * No vehicle (negative spinner position) is reported first, then an empty date field; only
     * then is the download started.
     */
    private void search()
    {
        // An account with no vehicles leaves the spinner empty: nothing to search for.
        if(spinnerVeicoli.getSelectedItemPosition() < 0)
            Toast.makeText(MenuObd.this, "Nessun veicolo presente", Toast.LENGTH_SHORT).show();
        else if(editData.getText().toString().isEmpty())
            Toast.makeText(MenuObd.this, "Selezionare una data", Toast.LENGTH_SHORT).show();
        else
        {
            String dataOraDal = editData.getText().toString();
            // Window end is 30 calendar days after the start; for example, the 10th of a 30-day
            // month gives the 10th of the next month.
            String dataOraAl = Utility.addToDate(dataOraDal, "yyyy-MM-dd", Calendar.DATE, 30);
            // The spinner position indexes the parsed vehicle list directly.
            long codiceVeicolo = Globals.mParser.getVeicoliList().get(spinnerVeicoli.getSelectedItemPosition()).getCodiceVeicolo();
            String obdUrl = GetUrls.getObdUrl(dataOraDal, dataOraAl, codiceVeicolo);
            AsyncDownload asyncDownload = new AsyncDownload();
            asyncDownload.execute(obdUrl);
        }
    }

    /**
     * Downloads the records without a progress dialog and binds them on the UI thread.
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

            // A null download shows a generic toast and leaves the list as it was.
            if (result == null)
                Toast.makeText(mContext, "Errore generico durante il download", Toast.LENGTH_SHORT).show();
            else
            {
                Globals.mParser.setjSonStr(result);
                boolean esito = Globals.mParser.parseObd();
                if (esito)
                {
                    // A valid but empty result shows the NoValueAdapter placeholder.
                    if(Globals.mParser.getObdList().size() > 0)
                    {
                        ObdAdapter curAdapter = new ObdAdapter(mContext, Globals.mParser.getObdList());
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
                    // A parse failure shows the parser's error and swaps in the placeholder.
                    Toast.makeText(mContext, Globals.mParser.getError(), Toast.LENGTH_SHORT).show();
                    NoValueAdapter curAdapter = new NoValueAdapter(mContext);
                    listaElementi.setAdapter(curAdapter);
                }
            }
        }
    }
}
