/*
 * Shows the outcome list of one queued command detail, chosen by the MAIN_INDEX and SUB_INDEX
 * extras into the shared parser's queued-command list; a missing extra defaults to index 0.
 */
package alo.com.sirio;

import alo.com.sirio.Adapters.EsitiComandiAdapter;
import alo.com.sirio.models.ComandoInCoda;
import alo.com.sirio.models.Globals;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

public class MenuDtlCoda extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The intent must carry an extras bundle, since getExtras() is dereferenced directly.
        int mainIndex = getIntent().getExtras().getInt("MAIN_INDEX", 0);
        int subIndex = getIntent().getExtras().getInt("SUB_INDEX", 0);
        ComandoInCoda.DtlComando dtlComando = Globals.mParser.getComandiInCodaList().get(mainIndex).getComandiList().get(subIndex);
        EsitiComandiAdapter esitoAdapter =  new EsitiComandiAdapter(this,dtlComando.getEsiti());
        ListView lvEsitiComandi = findViewById(R.id.listViewEsiti);
        lvEsitiComandi.setAdapter(esitoAdapter);
    }
}
