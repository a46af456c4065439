/*
 * Binds Percorso routes into cell_percorsi rows: address, departure, arrival and kilometres. Views
 * are inflated only when none is recycled and their TextViews are cached in a ViewHolder tag.
 * MenuPercorsi fills it from the parser's route list.
 */
package alo.com.sirio.Adapters;

import alo.com.sirio.R;
import alo.com.sirio.models.Percorso;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class PercorsiAdapter extends ArrayAdapter<Percorso> {
    private LayoutInflater vi;
    private ArrayList<Percorso> items;
    private Context context;

    public PercorsiAdapter(Context context, ArrayList<Percorso> items) {
        super(context, 0, items);
        // The list is shared with the superclass, keeping the count and the indexes used in
        // getView consistent.
        this.items = items;
        this.context = context;
        this.vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        Percorso percorso = items.get(position);

        if (convertView == null) {
            convertView = vi.inflate(R.layout.cell_percorsi, parent, false);

            holder = new ViewHolder();

            holder.nazioneCitta = convertView.findViewById(R.id.txtNazioneCitta);
            holder.indirizzo = convertView.findViewById(R.id.txtIndirizzo);
            holder.data1 = convertView.findViewById(R.id.txtdata1);
            holder.data2 = convertView.findViewById(R.id.txtData2);
            holder.km = convertView.findViewById(R.id.txtKm);

            convertView.setTag(holder);
        } else {
            // A recycled row already holds the ViewHolder created when it was first inflated.
            holder = (ViewHolder) convertView.getTag();
        }

        // A null route skips binding, so the row keeps its previous text.
        if (percorso != null) {
            holder.nazioneCitta.setText(percorso.getIndirizzo());
            holder.indirizzo.setText(percorso.getIndirizzo());
            holder.data1.setText(percorso.getPartenza());
            holder.data2.setText(percorso.getArrivo());
            // String concatenation formats the value, so a km value of 12.5 shows "Km: 12.5".
            holder.km.setText("Km: "+ percorso.getKm());

        }

        return convertView;
    }

    private class ViewHolder {
        protected TextView nazioneCitta;
        protected TextView indirizzo;
        protected TextView data1;
        protected TextView data2;
        protected TextView km;
    }

}
