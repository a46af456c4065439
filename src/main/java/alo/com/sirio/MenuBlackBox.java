/*
 * Searches black-box alarms for one vehicle. The user picks a date and a vehicle, and a 30-day
 * window starting at midnight of that date is requested. The downloaded alarms are parsed into the
 * shared parser and shown in a list. Tapping a row builds a three-line detail dialog from the same
 * parsed list, so row positions must match the parser's alarm list. When nothing is found or
 * parsing fails, a placeholder adapter fills the list.
 */
package alo.com.sirio;

import alo.com.sirio.Adapters.NoValueAdapter;
import alo.com.sirio.Adapters.ScatolaNeraAdapter;
import alo.com.sirio.DownladUtilities.Download;
import alo.com.sirio.DownladUtilities.GetUrls;
import alo.com.sirio.models.AllarmeScatolaNera;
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

public class MenuBlackBox extends AppCompatActivity {
    private EditText editData;
    private Spinner spinnerVeicoli;
    private ImageView imgSearch;
    private ListView listaElementi;
    private Context mContext;
    private Utility utility;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_black_box);
        init();
    }

    private void init() {
        mContext = this;
        editData = findViewById(R.id.editData);
        spinnerVeicoli = findViewById(R.id.spinnerTarghe);
        imgSearch = findViewById(R.id.btnRefresh);
        listaElementi = findViewById(R.id.listaItem);
        listaElementi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                // Reads the parser at tap time; the null and size checks skip taps when no alarms
                // are parsed, such as on the placeholder row.
                if (Globals.mParser.getAllarmiScatolaNeraList() != null && Globals.mParser.getAllarmiScatolaNeraList().size() > 0) {
                    AllarmeScatolaNera allarme = Globals.mParser.getAllarmiScatolaNeraList().get(pos);
                    if (allarme != null) {
                        ArrayList<String> riga = new ArrayList<>();
                        String rVeic = "Veicolo: " + allarme.getTarga();
                        riga.add(rVeic);
                        String rData = "Data/Ora: " + allarme.getDataOra();
                        riga.add(rData);
                        String rEvento = "Evento: " + allarme.getEvento();
                        riga.add(rEvento);
                        // The dialog rows are labelled lines for vehicle plate, date-time and
                        // event.
                        Utility.showDtlAlert(mContext, "Dettaglio Allarme", riga);
                    }
                }
            }
        });

        utility = new Utility();
        utility.getDatePicker(editData, this);
        // The spinner's positions are used in search as indexes into Globals.mParser's vehicle
        // list, so both must keep the same order.
        utility.fillTargheSpinner(spinnerVeicoli, this);

        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search();
            }
        });
    }

    private void search() {
        // An account with no vehicles leaves the spinner empty: nothing to search for.
        if (spinnerVeicoli.getSelectedItemPosition() < 0)
            Toast.makeText(this, "Nessun veicolo presente", Toast.LENGTH_SHORT).show();
        else if (editData.getText().toString().isEmpty())
            Toast.makeText(this, "Selezionare una data", Toast.LENGTH_SHORT).show();
        else {
            // Appending midnight makes the range start at the beginning of the chosen day; the
            // pattern handed to addToDate expects the date text in yyyy-MM-dd form.
            String dataDA = editData.getText() + " 00:00:00";
            // The end of the window is 30 days after the start, added on the day-of-month field.
            String dataA = Utility.addToDate(dataDA, "yyyy-MM-dd HH:mm:ss", Calendar.DAY_OF_MONTH, 30);
            int pos = spinnerVeicoli.getSelectedItemPosition();
            // The selected spinner position picks the vehicle code from the parser's vehicle list.
            long codice = Globals.mParser.getVeicoliList().get(pos).getCodiceVeicolo();
            String url = GetUrls.getBlackBox(dataDA, dataA, codice);
            Log.e("URL BLACK BOX", url);
            new AsyncDownload().execute(url);
        }
    }

    private class AsyncDownload extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... url) {
            Download download = new Download(url[0]);
            return download.downloadJson();
        }

        @Override
        protected void onPostExecute(String jSon) {
            super.onPostExecute(jSon);
            if (jSon == null) {
                Toast.makeText(mContext, "Errore generico durante il download", Toast.LENGTH_SHORT).show();
            } else {
                // The alarm JSON is handed to the shared parser, whose resulting alarm list the
                // row click handler reads.
                Globals.mParser.setjSonStr(jSon);
                if (Globals.mParser.parseAllarmiScatolaNera()) {
                    if (Globals.mParser.getAllarmiScatolaNeraList().size() > 0) {
                        ScatolaNeraAdapter adapter = new ScatolaNeraAdapter(mContext, Globals.mParser.getAllarmiScatolaNeraList());
                        listaElementi.setAdapter(adapter);
                    } else {
                        NoValueAdapter adapter = new NoValueAdapter(mContext);
                        listaElementi.setAdapter(adapter);
                    }
                } else {
                    Toast.makeText(mContext, Globals.mParser.getError(), Toast.LENGTH_SHORT).show();
                    // On a parse error the message is shown and earlier results are replaced by
                    // the placeholder, so old alarms do not stay on screen.
                    NoValueAdapter adapter = new NoValueAdapter(mContext);
                    listaElementi.setAdapter(adapter);
                }
            }
        }
    }
}
