/*
 * Lists the server's queue of commands in progress. The queue is downloaded, parsed into the
 * shared parser, flattened into section headers of plate and template each followed by one row per
 * command detail, and shown in a list. After the first successful download a Handler loop keeps
 * re-downloading while any queued entry is marked for refresh, and stops when none is. Tapping a
 * detail row opens MenuDtlCoda with that command's indexes, provided it has results.
 */
package alo.com.sirio;

import alo.com.sirio.Adapters.ComandiInCodaMainAdapter;
import alo.com.sirio.DownladUtilities.Download;
import alo.com.sirio.DownladUtilities.GetUrls;
import alo.com.sirio.models.ComandoInCoda;
import alo.com.sirio.models.ElementoLista;
import alo.com.sirio.models.Globals;
import alo.com.sirio.models.ItemInterface;
import alo.com.sirio.models.SezioneLista;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class MenuCoda extends AppCompatActivity implements AdapterView.OnItemClickListener {
    private ListView listaElementi;
    private ImageView imgRefresh;
    private Context mContext;
    private ProgressBar progressBar;
    private TextView txtProgress;
    private Handler handler;
    private Runnable runnable;
    /**
     * Flattened rows for the adapter: a header comes before its details, and each detail row keeps
     * two indexes back into the parser's queue. It is null until the first successful parse.
     */
    private ArrayList<ItemInterface> items;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_coda);
        init();
    }

    private void init() {
        mContext = this;
        imgRefresh = findViewById(R.id.imgRefresh);
        progressBar = findViewById(R.id.progressBar);
        txtProgress = findViewById(R.id.txtProgress);
        txtProgress.setText(Globals.DOWNLOAD);
        listaElementi = findViewById(R.id.listCoda);
        listaElementi.setOnItemClickListener(this);
        // The first download starts as soon as the screen opens.
        refreshList();

        imgRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshList();
            }
        });
    }

    //aggiorna la lista dei comandi in coda
    private void refreshList() {
        // The refresh button is hidden while a download is pending and shown again once the JSON
        // is parsed, successfully or not; a null download leaves it hidden.
        imgRefresh.setVisibility(View.GONE);
        AsyncDownload asyncDownload = new AsyncDownload();
        Log.e("CODA_URL", GetUrls.getCodaComandiUrl());
        asyncDownload.execute(GetUrls.getCodaComandiUrl());
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
        // Header rows are ignored; pos indexes items, the same list the adapter was built from.
        if (!items.get(pos).isSection()) {
            ElementoLista elementoLista = (ElementoLista) items.get(pos);
            // The main and sub indexes locate the command in the parser's queue, e.g. main 1, sub
            // 0 is the first detail of the second queued entry; the same pair goes to MenuDtlCoda
            // as extras.
            ComandoInCoda cmdInCoda = Globals.mParser.getComandiInCodaList().get(elementoLista.getMainIndex());
            ComandoInCoda.DtlComando comandoInCoda = cmdInCoda.getComandiList().get(elementoLista.getSubIndex());
            // A detail without any results shows a message instead of opening the detail screen.
            if (comandoInCoda == null || comandoInCoda.getEsiti().size() <= 0) {
                Toast.makeText(mContext, "Nessun esito disponibile!", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(mContext, MenuDtlCoda.class);
                intent.putExtra("MAIN_INDEX", elementoLista.getMainIndex());
                intent.putExtra("SUB_INDEX", elementoLista.getSubIndex());
                startActivity(intent);
            }
        }
    }

    //verifica se ci sono comandi in lavorazione da aggiornare
    private boolean canRefreshList() {
        // Becomes true at the first non-null entry that reports refresh; an empty list leaves it
        // false.
        boolean canRefresh = false;
        if (Globals.mParser.getComandiInCodaList() != null && Globals.mParser.getComandiInCodaList().size() > 0) {
            Log.e("THREAD", "CodaComandi grandezza " + Globals.mParser.getComandiInCodaList().size());
            for (ComandoInCoda cmdInCoda : Globals.mParser.getComandiInCodaList()) {
                if (cmdInCoda != null) {
                    Log.e("THREAD", "Comando corrente: " + cmdInCoda.getTemplate() + " Agg " + cmdInCoda.isRefresh());
                    canRefresh = cmdInCoda.isRefresh();
                    if (canRefresh)
                        break;
                }
            }
        }
        // A null queue means nothing was parsed: polling continues only if Globals.cmdComandiList
        // holds commands, otherwise the no-commands text is shown.
        if (Globals.mParser.getComandiInCodaList() == null) {
            Log.e("THREAD", "CodaComandi Vuota");
            if (Globals.cmdComandiList != null && Globals.cmdComandiList.size() != 0)
                canRefresh = true;
            else
                txtProgress.setText(Globals.NO_CMD);
        }
        return canRefresh;
    }

    private void startDownload() {
        progressBar.setVisibility(View.VISIBLE);
        handler = new Handler();
        // Each run checks the queue, starts a download and reschedules itself after
        // Globals.INTERVAL while refresh is still needed, else removes itself and hides the
        // progress bar. The second check runs right after the download starts, before its result
        // arrives, so it reads the queue from the previous download.
        runnable = new Runnable() {
            @Override
            public void run() {
                boolean canRefresh = canRefreshList();
                if (canRefresh) {
                    refreshList();
                    if (false == canRefreshList()) {
                        handler.removeCallbacks(runnable);
                        progressBar.setVisibility(View.GONE);
                        txtProgress.setText(Globals.DOWNLOAD_COMPLETATO);
                    } else
                        handler.postDelayed(runnable, Globals.INTERVAL);
                } else {
                    handler.removeCallbacks(runnable);
                    progressBar.setVisibility(View.GONE);
                }
            }
        };
        // The first check runs at once, not after a delay.
        runnable.run();
    }

    private void initList() {
        items = new ArrayList<>();
        // Null entries and null details are skipped, but i and j still count them, so the stored
        // indexes stay aligned with the parser's lists.
        for (int i = 0; i < Globals.mParser.getComandiInCodaList().size(); i++) {
            ComandoInCoda cmdInCoda = Globals.mParser.getComandiInCodaList().get(i);
            if (cmdInCoda != null) {
                SezioneLista sezioneLista = new SezioneLista(cmdInCoda.getTarga() + " - " + cmdInCoda.getTemplate());
                items.add(sezioneLista);
                for (int j = 0; j < cmdInCoda.getComandiList().size(); j++) {
                    ComandoInCoda.DtlComando dtl = cmdInCoda.getComandiList().get(j);
                    if (dtl != null) {
                        ElementoLista elemento = new ElementoLista(dtl.getDescrizione(), "", dtl.getTimeStampInvio(), dtl.getTimeStampRicezione(), dtl.getCodice(), cmdInCoda.isRefresh(), dtl.getPktReceived(), i, j);
                        items.add(elemento);
                    }
                }
            }
        }
    }

    //scarica la lista della coda dei comandi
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
                Log.e("JSON CODA", jSon);
                Globals.mParser.setjSonStr(jSon);
                // Parses the queue with its details, and the adapter is built from the flattened
                // items that row taps read.
                if (Globals.mParser.parseComandiInLavorazione()) {
                    // items must be rebuilt before the adapter is created, since onItemClick reads
                    // the same list.
                    initList();
                    ComandiInCodaMainAdapter adapter = new ComandiInCodaMainAdapter(mContext, items);
                    listaElementi.setAdapter(adapter);
                    progressBar.setVisibility(View.GONE);
                    imgRefresh.setVisibility(View.VISIBLE);
                    txtProgress.setText(Globals.DOWNLOAD_COMPLETATO);
                    // Polling starts once, after the first download.
                    if (handler == null)
                        startDownload();
                } else {
                    // A failed parse keeps the previous list and items, shows the parser error and
                    // re-enables manual refresh.
                    progressBar.setVisibility(View.GONE);
                    imgRefresh.setVisibility(View.VISIBLE);
                    txtProgress.setText(Globals.DOWNLOAD_COMPLETATO);
                    Toast.makeText(mContext, Globals.mParser.getError(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
