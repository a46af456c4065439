/*
 * Binds ComandoInCodaOld entries into celll_comandi_coda rows, showing description, send and
 * receive timestamps and code. Rows follow the recycle pattern: inflate once, cache five TextViews
 * in a ViewHolder tag, then reuse the holder on later calls for the same view.
 */
package alo.com.sirio.Adapters;

import alo.com.sirio.R;
import alo.com.sirio.models.ComandoInCodaOld;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class ComandiInCodaAdapter extends ArrayAdapter<ComandoInCodaOld> {
    private LayoutInflater vi;
    private ArrayList<ComandoInCodaOld> items;
    private Context context;

    public ComandiInCodaAdapter(Context context, ArrayList<ComandoInCodaOld> items) {
        super(context, 0, items);
        // The list is shared with the superclass, so positions passed to getView are valid indexes
        // into it.
        this.items = items;
        this.context = context;
        this.vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // The item is read before the recycle check so both branches bind the same entry.
        ComandoInCodaOld comandoInCoda = items.get(position);

        if (convertView == null) {
            convertView = vi.inflate(R.layout.celll_comandi_coda, parent, false);

            holder = new ViewHolder();

            holder.descrizione = convertView.findViewById(R.id.txtDescrizioneMessaggo);
            holder.attesa = convertView.findViewById(R.id.txtAttesaRIsposta);
            holder.inviato = convertView.findViewById(R.id.txtInviato);
            holder.ricevuto = convertView.findViewById(R.id.txtRicevuto);
            holder.codice = convertView.findViewById(R.id.txtCodice);


            convertView.setTag(holder);
        } else {
            // Recycled views already hold a ViewHolder from the inflate branch above.
            holder = (ViewHolder) convertView.getTag();
        }

        // Null entries are skipped, leaving the recycled row's earlier text on screen.
        if (comandoInCoda != null) {
            holder.descrizione.setText(comandoInCoda.getDescrizioneMessaggio());
            // The wait field is cleared on every bind, so a reused row never shows text from
            // another item there.
            holder.attesa.setText("");
            holder.inviato.setText(comandoInCoda.getTimeStampInvio());
            holder.ricevuto.setText(comandoInCoda.getTimeStampRicezione());
            // String.valueOf converts the code to text before setText.
            holder.codice.setText(String.valueOf(comandoInCoda.getCodice()));
        }

        return convertView;
    }

    private class ViewHolder {
        protected TextView descrizione;
        protected TextView attesa;
        protected TextView inviato;
        protected TextView ricevuto;
        protected TextView codice;
    }

}
