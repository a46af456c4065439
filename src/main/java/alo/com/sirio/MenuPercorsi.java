/*
 * Screen that searches a vehicle's routes and lists them. The user picks date, time and vehicle;
 * search() builds a URL and AsyncDownload fetches JSON off the main thread. The result goes into
 * the shared Globals.mParser, then into the ListView through PercorsiAdapter, or through
 * NoValueAdapter when nothing usable came back. Tapping a row builds a detail URL from that route,
 * AsyncDownloadDtl parses the reply into the same parser, and DtlPercorsi opens only when detail
 * points exist. Row positions index the parser's route list, so the shown rows match only while
 * that list is unchanged.
 */
package alo.com.sirio;

import alo.com.sirio.Adapters.NoValueAdapter;
import alo.com.sirio.Adapters.PercorsiAdapter;
import alo.com.sirio.DownladUtilities.Download;
import alo.com.sirio.DownladUtilities.GetUrls;
import alo.com.sirio.models.Globals;
import alo.com.sirio.models.Percorso;
import alo.com.sirio.models.Veicolo;

import android.content.Context;
import android.content.Intent;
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

import java.util.Calendar;

public class MenuPercorsi extends AppCompatActivity {
    private Context mContext;
    private Utility utility;

    private EditText editData;
    private EditText editOra;
    private Spinner spinnerVeicoli;
    private ImageView imgSearch;

    private ListView listaElementi;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_percorsi);
        init();
    }

    private void init()
    {
        // The activity is kept as mContext so the task callbacks can build toasts and adapters.
        mContext = this;
        utility = new Utility();
        editData = findViewById(R.id.editData);
        editOra = findViewById(R.id.editOra);
        spinnerVeicoli = findViewById(R.id.spinnerTarghe);
        imgSearch = findViewById(R.id.btnRefresh);
        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });

        listaElementi = findViewById(R.id.listaItem);

        editOra.setText("00:00:00");
        utility.getDatePicker(editData,mContext);
        utility.getTimePicker(editOra,mContext);

        // search() later indexes getVeicoliList() by the spinner's selected position, so spinner
        // entries are assumed to follow that list's order.
        utility.fillTargheSpinner(spinnerVeicoli,mContext);

        editData.setText("2016-11-03");
        editOra.setText("01:35");

        listaElementi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The tapped position is used directly as an index into the parser's current route
                // list, guarded against a null or empty list.
                if(Globals.mParser.getPercorsiList() !=null && Globals.mParser.getPercorsiList().size() > 0)
                {
                    Percorso percorso = Globals.mParser.getPercorsiList().get(position);
                    if(percorso !=null) {
                        String url = GetUrls.getPercorsoDtlUrl(percorso.getPartenza(), percorso.getArrivo(), percorso.getCodiceVeicolo());
                        // The detail download runs asynchronously; its result is handled in
                        // AsyncDownloadDtl.onPostExecute.
                        new AsyncDownloadDtl().execute(url);
                        Log.e("URL DTL PERCORSO", url);
                    }
                }
            }
        });
    }

    /**
     * Runs three checks in order: no selected vehicle, then an empty date or time field, each with
     * its own toast; otherwise it starts the route download.
     */
    private void search()
    {
        // An account with no vehicles leaves the spinner empty: nothing to search for.
        if(spinnerVeicoli.getSelectedItemPosition() < 0)
            Toast.makeText(this, "Nessun veicolo presente", Toast.LENGTH_SHORT).show();
        else if(!editData.getText().toString().isEmpty() && !editOra.getText().toString().isEmpty())
        {
            String data = editData.getText().toString();
            Utility.addToDate(data,"yyyy-MM-dd", Calendar.DAY_OF_MONTH,1);
            // Date and time text are joined with a single space, and the vehicle code is taken
            // from the parser's vehicle list at the selected spinner position.
            String urlPercorsi = GetUrls.getPercorsiUrl(data + " " + editOra.getText(),Globals.mParser.getVeicoliList().get(spinnerVeicoli.getSelectedItemPosition()).getCodiceVeicolo());

            new AsyncDownload().execute(urlPercorsi);
            Log.e("URL BLACK BOX",urlPercorsi);
        }
        else {
            Toast.makeText(this, "Selezionare una data", Toast.LENGTH_SHORT).show();
        }
    }

    private class AsyncDownload extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... params) {
            // Runs on a background thread; onPostExecute treats a null return as a failed
            // download.
            Download download = new Download(params[0]);
            return download.downloadJson();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (result == null) {
                Toast.makeText(mContext,"Errore generico durante il download",Toast.LENGTH_SHORT).show();
            } else {
                // Stores the JSON on the shared parser, replacing whatever an earlier download
                // left there.
                Globals.mParser.setjSonStr(result);
                if (Globals.mParser.parsePercorsi())  {
                    // An empty parse result shows the NoValueAdapter placeholder instead of an
                    // empty list.
                    if(Globals.mParser.getPercorsiList().size() > 0)
                    {
                        PercorsiAdapter adapter =new PercorsiAdapter(mContext,Globals.mParser.getPercorsiList());
                        listaElementi.setAdapter(adapter);
                    }
                    else
                    {
                        NoValueAdapter adapter = new NoValueAdapter(mContext);
                        listaElementi.setAdapter(adapter);
                    }
                } else {
                    // On a parse failure the parser's error is toasted and the placeholder
                    // replaces any earlier route list.
                    Toast.makeText(mContext,Globals.mParser.getError(),Toast.LENGTH_SHORT).show();
                    NoValueAdapter adapter = new NoValueAdapter(mContext);
                    listaElementi.setAdapter(adapter);
                }
            }
        }
    }
    private class AsyncDownloadDtl extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... params) {
            Download download = new Download(params[0]);
            return download.downloadJson();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (result == null) {
                Toast.makeText(mContext,"Errore generico durante il download",Toast.LENGTH_SHORT).show();
            } else {
                // The detail JSON overwrites the shared parser's string before it is parsed.
                Globals.mParser.setjSonStr(result);
                if (Globals.mParser.parsePercorsiDtl())  {
                    // The detail result is checked through getPercorsoDtlsList(), the points that
                    // DtlPercorsi shows.
                    if(Globals.mParser.getPercorsoDtlsList() != null && Globals.mParser.getPercorsoDtlsList().size() > 0)
                    {
                        // The intent carries no extras.
                        Intent intent = new Intent(mContext,DtlPercorsi.class);
                        startActivity(intent);

                    }
                    else
                    {
                        Toast.makeText(mContext,"Nessun dettaglio trovato",Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A detail parse failure only shows the error; the route list stays as it was.
                    Toast.makeText(mContext,Globals.mParser.getError(),Toast.LENGTH_SHORT).show();

                }
            }
        }
    }
}
