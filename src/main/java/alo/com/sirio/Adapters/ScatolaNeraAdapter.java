/*
 * Shows AllarmeScatolaNera alarms in cell_scatola_nera rows: plate, event, date-time and code.
 * Each row is inflated once and its TextViews are cached in a ViewHolder kept as the view's tag,
 * for reuse when the ListView recycles it.
 */
package alo.com.sirio.Adapters;

import alo.com.sirio.R;
import alo.com.sirio.models.AllarmeScatolaNera;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class ScatolaNeraAdapter extends ArrayAdapter<AllarmeScatolaNera> {
    private LayoutInflater vi;
    private Context context;
    private ArrayList<AllarmeScatolaNera> items;


    public ScatolaNeraAdapter(Context context, ArrayList<AllarmeScatolaNera> items) {
        super(context, 0, items);
        this.context = context;
        // The list is shared with the superclass, so getView positions are valid indexes here.
        this.items = items;
        this.vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        AllarmeScatolaNera allarme = items.get(position);

        if (convertView == null) {
            convertView = vi.inflate(R.layout.cell_scatola_nera, parent, false);

            holder = new ViewHolder();
            holder.codiceVeicolo = convertView.findViewById(R.id.txtCodiceVeicolo);
            holder.descrizione = convertView.findViewById(R.id.txtDescrizione);
            holder.data = convertView.findViewById(R.id.txtDataOra);
            holder.testoDestra = convertView.findViewById(R.id.txtCodiceScatolaNera);


            convertView.setTag(holder);
        } else {
            // Recycled views already carry their holder from the inflate branch.
            holder = (ViewHolder) convertView.getTag();
        }

        if(allarme !=null) {
            // Despite its field name, this slot shows getTarga().
            holder.codiceVeicolo.setText(allarme.getTarga());
            holder.descrizione.setText(allarme.getEvento());
            holder.data.setText(allarme.getDataOra());
            // String.valueOf converts the code to text before setText.
            holder.testoDestra.setText(String.valueOf(allarme.getCodice()));

        }

        return convertView;
    }
    private class ViewHolder {

        protected TextView codiceVeicolo;
        protected TextView descrizione;
        protected TextView data;
        protected TextView testoDestra;

    }
}
