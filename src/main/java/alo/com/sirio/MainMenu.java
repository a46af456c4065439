/*
 * Main menu reached after login: each image button opens a section screen and the logout button
 * closes this activity. The positions button first downloads fresh vehicle positions into the
 * shared parser and opens the positions screen only when at least one vehicle comes back. All
 * buttons share one click handler that dispatches on the view id.
 */
package alo.com.sirio;

import alo.com.sirio.DownladUtilities.Download;
import alo.com.sirio.DownladUtilities.GetUrls;
import alo.com.sirio.models.Globals;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class MainMenu extends AppCompatActivity implements View.OnClickListener {
    private ImageView btnPercorsi;
    private ImageView btnComandi;
    private ImageView btnPosizione;
    private ImageView btnEventi;
    private ImageView btnBlackBox;
    private ImageView btnCoda;
    private ImageView btnLogout;
    private ImageView btnObd;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);
        init();
    }

    /**
     * Every button registers this activity as its listener, so onClick needs a case for each id
     * set here.
     */
    private void init() {
        btnPosizione = findViewById(R.id.btnPosizioni);
        btnPosizione.setOnClickListener(this);
        btnPercorsi = findViewById(R.id.btnPercorsi);
        btnPercorsi.setOnClickListener(this);
        btnComandi = findViewById(R.id.btnComandi);
        btnComandi.setOnClickListener(this);
        btnEventi = findViewById(R.id.btnStoricoEventi);
        btnEventi.setOnClickListener(this);
        btnBlackBox = findViewById(R.id.btnBlackBox);
        btnBlackBox.setOnClickListener(this);
        btnObd = findViewById(R.id.btnObd);
        btnObd.setOnClickListener(this);
        btnCoda = findViewById(R.id.btnComandiInCoda);
        btnCoda.setOnClickListener(this);
        btnLogout = findViewById(R.id.btnLogOut);
        btnLogout.setOnClickListener(this);
        mContext = this;
    }

    @Override
    public void onClick(View view) {
        // A case sets at most one of intent or isLogOut; the positions case sets neither, because
        // its screen is opened later by the download.
        Intent intent = null;
        boolean isLogOut = false;
        switch (view.getId()) {
            case R.id.btnPosizioni:
                openMenuPosizioni();
                break;
            case R.id.btnComandi:
                intent = new Intent(this, MenuComandi.class);
                break;
            case R.id.btnStoricoEventi:
                intent = new Intent(this, MenuEventi.class);
                break;
            case R.id.btnBlackBox:
                intent = new Intent(this, MenuBlackBox.class);
                break;
            case R.id.btnComandiInCoda:
                intent = new Intent(this, MenuCoda.class);
                break;
            case R.id.btnLogOut:
                isLogOut = true;
                break;
            case R.id.btnPercorsi:
                intent = new Intent(this, MenuPercorsi.class);
                break;
            case R.id.btnObd:
                intent = new Intent(this, MenuObd.class);
                break;
        }
        if (intent != null)
            startActivity(intent);
        else if (isLogOut)
            finish();
    }

    private void openMenuPosizioni() {
        // The URL is passed as the task's first parameter and read back as url[0].
        new AsyncDownload().execute(GetUrls.getPosizioniUrl());
    }

    //scarica la lista delle posizioni corrente
    private class AsyncDownload extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... url) {
            Download download = new Download(url[0]);
            return download.downloadJson();
        }

        @Override
        protected void onPostExecute(String jSon) {
            super.onPostExecute(jSon);
            if (jSon == null)
                Toast.makeText(mContext, "Errore generico durante il download", Toast.LENGTH_SHORT).show();
            else {
                // Reuses the parser created at login by giving it the new JSON, which is then
                // parsed with the same vehicle parsing used at login.
                Globals.mParser.setjSonStr(jSon);
                if (Globals.mParser.parseVeicoli()) {
                    // A successful parse with zero vehicles shows a message instead of opening an
                    // empty positions screen.
                    if (Globals.mParser.getVeicoliList().size() == 0)
                        Toast.makeText(mContext, "Nessun veicolo presente", Toast.LENGTH_SHORT).show();
                    else {
                        Intent intent = new Intent(mContext, MenuPosizioni.class);
                        startActivity(intent);
                    }
                } else {
                    Toast.makeText(mContext, Globals.mParser.getError(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

}
