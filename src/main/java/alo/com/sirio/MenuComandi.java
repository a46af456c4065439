/*
 * Lists four fixed vehicle commands; once the user confirms one in a dialog, AsyncSendCmd
 * downloads the send-command URL for the vehicle chosen in the plate spinner. onCreate takes the
 * first parsed vehicle's code and calls init, which fills the spinner and binds the fixed list
 * through getAvailableComandi. On success the server's code is written into the selected Comando,
 * which is appended to the shared Globals.cmdComandiList before MenuCoda opens; otherwise the
 * parser's error is shown. refreshList downloads a vehicle's own command list and rebinds both
 * listeners.
 */
package alo.com.sirio;

import alo.com.sirio.Adapters.ComandiAdapter;
import alo.com.sirio.Adapters.NoValueAdapter;
import alo.com.sirio.DownladUtilities.Download;
import alo.com.sirio.DownladUtilities.GetUrls;
import alo.com.sirio.models.Comando;
import alo.com.sirio.models.Globals;
import alo.com.sirio.models.Veicolo;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class MenuComandi extends AppCompatActivity
{
    /**
     * Set in init and used by the adapters, dialogs, toasts and the progress dialog, so init must
     * run before anything here reads it.
     */
    private Context mContext;

    /**
     * The fixed commands built in getAvailableComandi; its click handler reads them by list
     * position.
     */
    private ArrayList<Comando> listaComandi;
    /**
     * Left at 0 when the account has no vehicles; refreshList's spinner handler compares against
     * it so that reselecting the loaded vehicle starts no download.
     */
    private long mCodiceVeicolo;

    private ProgressDialog progressDialog;

    private Utility utility;

    private Spinner spinnerVeicoli;
    private ListView listaElementi;
    /**
     * Set on every row tap, before the dialog, and read by AsyncSendCmd only when its response
     * arrives, so the queued command is the one tapped last.
     */
    private Comando comandoSelected;
    /**
     * The command code placed in the send URL, captured when the row is tapped.
     */
    private long comandoCodeSelected;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_comandi);

        // The first parsed vehicle is the starting one; an account with no vehicles has none.
        if (Globals.mParser.getVeicoliList().size() > 0)
            mCodiceVeicolo = Globals.mParser.getVeicoliList().get(0).getCodiceVeicolo();
        init(mCodiceVeicolo);
    }

    /**
     * Needs setContentView to have run, since it looks up the views; mContext is assigned before
     * fillTargheSpinner and getAvailableComandi because both hand it on.
     */
    private void init(long mCodiceVeicolo)
    {//recupero i veicoli associati all account
        spinnerVeicoli = findViewById(R.id.spinnerTarghe);
        listaElementi = findViewById(R.id.listaComandi);
        mContext = this;
        utility = new Utility();
        utility.fillTargheSpinner(spinnerVeicoli, mContext);
        getAvailableComandi();
    }

    /**
     * Downloads the command list for codiceVeicolo and replaces the list's click handler with one
     * that reads Globals.mParser.getComandiList() by position; the handlers capture codiceVeicolo,
     * so a send targets the vehicle this call was made for.
     */
    private void refreshList(long codiceVeicolo)
    {
        AsyncDownload asyncDownload = new AsyncDownload();
        String urlComandi = GetUrls.getListaComandiUrl(codiceVeicolo);
        asyncDownload.execute(urlComandi);

        listaElementi.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // An empty parsed list leaves a NoValueAdapter placeholder row on screen, so a tap
                // on it must do nothing.
                if (Globals.mParser.getComandiList() != null && Globals.mParser.getComandiList().size() > 0)
                {
                    comandoCodeSelected = Globals.mParser.getComandiList().get(position).getCodice();
                    if(Globals.cmdComandiList == null)
                        Globals.cmdComandiList = new ArrayList<>();

                    comandoSelected = Globals.mParser.getComandiList().get(position);
                    // Unlike the fixed-list path, this keeps the parser list's own object, so the
                    // code AsyncSendCmd writes after a send lands in that entry.
                    comandoSelected.setCodiceVeicolo(codiceVeicolo);
                    String alertMessage = "Vuoi inviare il comando " + comandoSelected.getDescrizione();

                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle("Attenzione");
                    builder.setMessage(alertMessage);
                    builder.setPositiveButton("CONFERMA", new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            // A new task per confirmation, since an AsyncTask instance can be
                            // executed only once.
                            AsyncSendCmd sendCmdAsync = new AsyncSendCmd();
                            Log.e("VEICOLO:COMANDO", codiceVeicolo+":"+comandoCodeSelected);
                            sendCmdAsync.execute(GetUrls.getSendCommandUrl( codiceVeicolo, comandoCodeSelected));
                        }
                    });
                    builder.setNegativeButton("ANNULLA",  new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.dismiss();
                        }
                    });
                    AlertDialog dialogUpdate = builder.create();
                    dialogUpdate.show();
                }
            }
        });

        // Maps the spinner position onto the parsed vehicle list and reloads only on a change:
        // with vehicle 12 loaded, selecting 12 again does nothing, while selecting 15 sets
        // mCodiceVeicolo to 15 and downloads its commands.
        spinnerVeicoli.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                long codiceVeicolo = Globals.mParser.getVeicoliList().get(position).getCodiceVeicolo();
                if(codiceVeicolo != mCodiceVeicolo)
                {
                    mCodiceVeicolo = codiceVeicolo;
                    // Each call re-registers both listeners, replacing the previous ones.
                    refreshList(mCodiceVeicolo);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {}
        });
    }

    /**
     * Binds four fixed commands; each carries the code placed in the send URL, the description
     * shown in the confirmation dialog and an icon resource.
     */
    private void getAvailableComandi()
    {
        listaComandi = new ArrayList<Comando>();
        listaComandi.add(new Comando(787, "Attivazione blocco motore", R.drawable.attivazionebloccomotore));
        listaComandi.add(new Comando(788, "Fine Blocco motore", R.drawable.finebloccomotore));
        listaComandi.add(new Comando(875, "Inizio manutenzione", R.drawable.iniziomanutenzione));
        listaComandi.add(new Comando(874, "Fine manutenzione", R.drawable.finemanutenzione));

        ComandiAdapter comandoAdapter =  new ComandiAdapter(mContext,listaComandi);
        listaElementi.setAdapter(comandoAdapter);

        // This handler sends the tapped fixed command to the vehicle selected in the spinner at
        // tap time.
        listaElementi.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // An account with no vehicles leaves the spinner empty: no command can be sent.
                if (spinnerVeicoli.getSelectedItemPosition() < 0)
                {
                    Toast.makeText(mContext, "Nessun veicolo presente", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Read now rather than from mCodiceVeicolo, so the current spinner choice decides
                // the target vehicle.
                long codiceVeicolo = Globals.mParser.getVeicoliList().get(spinnerVeicoli.getSelectedItemPosition()).getCodiceVeicolo();
                // A copy of the Comando from listaComandi is selected, so the code that a send
                // writes into it never changes the list entry.
                Comando comandoLista = listaComandi.get(position);
                comandoSelected = new Comando((int) comandoLista.getCodice(), comandoLista.getDescrizione(), comandoLista.getIcona());
                comandoSelected.setCodiceVeicolo(codiceVeicolo);
                // AsyncSendCmd adds to this list after a successful send.
                if(Globals.cmdComandiList == null)
                    Globals.cmdComandiList = new ArrayList<>();
                String alertMessage = "Vuoi inviare il comando " + comandoSelected.getDescrizione();
                // Example: with the first row tapped and vehicle 12 selected, comandoCodeSelected
                // is 787 and confirming requests getSendCommandUrl(12, 787).
                comandoCodeSelected = comandoSelected.getCodice();

                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("Attenzione");
                builder.setMessage(alertMessage);
                builder.setPositiveButton("CONFERMA", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        AsyncSendCmd sendCmdAsync = new AsyncSendCmd();
                        Log.e("VEICOLO:COMANDO", codiceVeicolo+":"+comandoCodeSelected);
                        sendCmdAsync.execute(GetUrls.getSendCommandUrl( codiceVeicolo, comandoCodeSelected));
                    }
                });
                builder.setNegativeButton("ANNULLA",  new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();
                    }
                });
                AlertDialog dialogUpdate = builder.create();
                dialogUpdate.show();
            }

        });
    }

    /**
     * Sends one command: downloads the given URL off the UI thread, then parses the reply and
     * queues or reports on the UI thread.
     */
    private class AsyncSendCmd extends AsyncTask<String, String, String>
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

            // A null download is treated as a failure; nothing is queued.
            if (result == null)
                Toast.makeText(mContext, "Errore generico durante il download", Toast.LENGTH_SHORT).show();
            else
            {
                Log.e("COMANDO_JSON", result);
                // The shared parser is loaded with this reply before parseCmdRespone reads it.
                Globals.mParser.setjSonStr(result);
                long codeCommand  = Globals.mParser.parseCmdRespone();

                // A result below 0 is handled as a failure: the parser's error text is shown
                // instead of opening the queue.
                if(codeCommand > -1)
                {
                    // The code returned by the server overwrites the selected copy's code. The queue
                    // entry therefore carries the response code.
                    comandoSelected.setCodice(codeCommand);

                    for (Comando curLogComando : Globals.cmdComandiList)
                    {
                        Log.e("curLogComando BEFORADD", String.valueOf(curLogComando.getCodice()));
                    }
                    // cmdComandiList is non-null here because the tap handler created it before
                    // the dialog was shown.
                    Globals.cmdComandiList.add(comandoSelected);
                    for (Comando curLogComando : Globals.cmdComandiList)
                    {
                        Log.e("curLogComando AFTERADD", String.valueOf(curLogComando.getCodice()));
                    }

                    startActivity(new Intent(mContext, MenuCoda.class));
                }
                else{
                    AlertDialog dialogUpdate = new AlertDialog.Builder(mContext).create();
                    dialogUpdate.setMessage(Globals.mParser.getError());
                    dialogUpdate.show();
                }
            }
        }
    }

    /**
     * Downloads a vehicle's command list behind a progress dialog, then binds either the parsed
     * commands or a placeholder row.
     */
    private class AsyncDownload extends AsyncTask<String, String, String>
    {
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setMessage("Aggiornamento comandi");
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params)
        {
            Log.e("GETCOMANDILIST", params[0]);
            Download baseDownload = new Download(params[0]);
            return baseDownload.downloadJson();
        }

        @Override
        protected void onPostExecute(String result)
        {
            super.onPostExecute(result);
            if (progressDialog != null)
                progressDialog.dismiss();

            if (result == null)
                Toast.makeText(mContext, "Errore generico durante il download", Toast.LENGTH_SHORT).show();
            else
            {
                Globals.mParser.setjSonStr(result);
                boolean esito = Globals.mParser.parseComandi();
                if (esito)
                {
                    // An empty but valid list shows a NoValueAdapter placeholder, which the tap
                    // handler's size check then ignores.
                    if(Globals.mParser.getComandiList().size() > 0)
                    {
                        ComandiAdapter curAdapter = new ComandiAdapter(mContext, Globals.mParser.getComandiList());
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
                    // On a parse failure the parser's error is shown and the list is replaced by
                    // the placeholder, so the old commands are no longer shown.
                    Toast.makeText(mContext, Globals.mParser.getError(), Toast.LENGTH_SHORT).show();
                    NoValueAdapter curAdapter = new NoValueAdapter(mContext);
                    listaElementi.setAdapter(curAdapter);
                }
            }
        }
    }
}
