/*
 * Shows Obd alarms in cell_obd rows with plate, description, date-time and a class-plus-code label
 * on the right. Rows are inflated once and reused through a ViewHolder stored as the view's tag.
 */
package alo.com.sirio.Adapters;

import alo.com.sirio.R;
import alo.com.sirio.models.Obd;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class ObdAdapter extends ArrayAdapter<Obd> {
    private LayoutInflater vi;
    private Context context;
    private ArrayList<Obd> items;


    public ObdAdapter(Context context, ArrayList<Obd> items) {
        super(context, 0, items);
        this.context = context;
        // The list is shared with the superclass, so getView positions index it directly.
        this.items = items;
        this.vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        Obd allarme = items.get(position);

        if (convertView == null) {
            convertView = vi.inflate(R.layout.cell_obd, parent, false);

            holder = new ViewHolder();
            holder.targa = convertView.findViewById(R.id.txtTargaVeicolo);
            holder.descrizione = convertView.findViewById(R.id.txtDescrizione);
            holder.data = convertView.findViewById(R.id.txtDataOra);
            holder.testoDestra = convertView.findViewById(R.id.txtCodiceScatolaNera);


            convertView.setTag(holder);
        } else {
            // Recycled views carry the holder built in the inflate branch.
            holder = (ViewHolder) convertView.getTag();
        }

        // Null entries are skipped and keep the reused row's previous text.
        if(allarme !=null) {
            holder.targa.setText(allarme.getTarga());
            holder.descrizione.setText(allarme.getDescrizione());
            holder.data.setText(allarme.getDataOra());
            // If getClasse returns text, + appends the code with no separator, so "P" and 301
            // would show "P301"; if both were numeric, Java would add them instead.
            holder.testoDestra.setText(allarme.getClasse() + allarme.getCodice());

        }

        return convertView;
    }
    private class ViewHolder {

        protected TextView targa;
        protected TextView descrizione;
        protected TextView data;
        protected TextView testoDestra;

    }
}
