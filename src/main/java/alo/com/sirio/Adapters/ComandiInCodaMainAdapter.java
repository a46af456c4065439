/*
 * Shows a mixed list of section headers and queued-command rows, picking the layout per item with
 * isSection(). Unlike the other adapters it inflates a fresh view on every call and never reads
 * convertView. A recycled header is therefore never bound as a command row, or the reverse.
 * Command rows colour their outcome text according to whether it reads "EVASO".
 */
package alo.com.sirio.Adapters;

import alo.com.sirio.R;
import alo.com.sirio.models.ElementoLista;
import alo.com.sirio.models.ItemInterface;
import alo.com.sirio.models.SezioneLista;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class ComandiInCodaMainAdapter extends ArrayAdapter<ItemInterface> {
    private LayoutInflater vi;
    private ArrayList<ItemInterface> items;
    private Context context;


    public ComandiInCodaMainAdapter(Context context, ArrayList<ItemInterface> items) {
        super(context, 0, items);
        this.items = items;
        this.vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view;
         ItemInterface item = items.get(position);

        // isSection drives the casts below: true items are cast to SezioneLista, false ones to
        // ElementoLista, so an item whose flag disagrees with its class throws ClassCastException.
        if (item.isSection()) {
            // Inflated with a null parent, so the root's layout parameters are not resolved
            // against the ListView.
            view = vi.inflate(R.layout.sezione_layout, null);
            // Headers drop their click and long-click handling so a press on a section title does
            // nothing on the view itself.
            view.setOnClickListener(null);
            view.setOnLongClickListener(null);
            view.setLongClickable(false);

            SezioneLista sezioneItem = (SezioneLista) item;

            TextView sectionView = view.findViewById(R.id.list_item_section_text);
            sectionView.setText(sezioneItem.getTitle());

        } else {
            ElementoLista elementoItem = (ElementoLista)item;

            view = vi.inflate(R.layout.celll_comandi_coda, parent, false);

            TextView descrizione = view.findViewById(R.id.txtDescrizioneMessaggo);
            TextView attesa = view.findViewById(R.id.txtEsitoComando);
            TextView inviato = view.findViewById(R.id.txtInviato);
            TextView ricevuto = view.findViewById(R.id.txtRicevuto);
            TextView codice = view.findViewById(R.id.txtCodice);

            String esitoMsg = elementoItem.getEsitoMsg();
            // The match ignores case, so "evaso" or "Evaso" also take the non-red colour; any
            // other text, empty included, is shown in red.
            if(!esitoMsg.equalsIgnoreCase("EVASO"))
            {
                attesa.setTextColor(Color.RED);
            }
            else
            {
                attesa.setTextColor(Color.parseColor("#3F51B5")); //<--- se NON evaso metti rosso,altrimenti colore primario
            }

            attesa.setText(esitoMsg);

            descrizione.setText(elementoItem.getDescrizione());

            inviato.setText(elementoItem.getInviato());
            ricevuto.setText(elementoItem.getRicevuto());
            // String.valueOf converts the code to text before setText.
            codice.setText(String.valueOf(elementoItem.getCodice()));

        }

        return view;
    }

    private class ViewHolder {

    }
}
