/*
 * Turns a list of Allarme records into list rows. getView inflates a row only when no recycled
 * view is offered, and caches the row's four TextViews in a ViewHolder kept in the view's tag. On
 * every call it fills those views from the record at the given position, so a reused row always
 * shows its current record.
 */
package alo.com.sirio.Adapters;

import alo.com.sirio.R;
import alo.com.sirio.models.Allarme;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class StoricoEventiAdapter extends ArrayAdapter<Allarme> {

    private Context context;
    private ArrayList<Allarme> items;
    private LayoutInflater vi;

    public StoricoEventiAdapter(Context context, ArrayList<Allarme> items) {
        super(context, 0, items);

        this.context = context;
        this.items = items;

        // The inflater is fetched once here and reused for every row that getView builds.
        vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View newView = convertView;
        ViewHolder holder;
        Allarme allarme = items.get(position);

        // A null convertView means no row is available for reuse, so a new one is inflated and its
        // views are looked up once; otherwise the holder saved in the tag is used, which skips the
        // findViewById calls.
        if (null == convertView) {

            newView = vi.inflate(R.layout.cell_storico_eventi, parent, false);

            holder = new ViewHolder();
            holder.targa = newView.findViewById(R.id.txtTargaVeicolo);
            holder.descrizione = newView.findViewById(R.id.txtDescrizione);
            holder.data = newView.findViewById(R.id.txtDataOra);
            holder.testoDestra = newView.findViewById(R.id.txtCodiceScatolaNera);

            newView.setTag(holder);
        } else holder = (ViewHolder) newView.getTag();

        if (null != allarme) {
            holder.targa.setText(allarme.getTarga());
            holder.descrizione.setText(allarme.getDescrizione());
            holder.data.setText(allarme.getDataOraRilevamento());
            holder.testoDestra.setText(allarme.getTipoSistema());
        }

        return newView;
    }

    private class ViewHolder {
        protected TextView targa;
        protected TextView descrizione;
        protected TextView data;
        protected TextView testoDestra;
    }
}
