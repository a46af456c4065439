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

        vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View newView = convertView;
        ViewHolder holder;
        Allarme data = items.get(position);

        if (null == convertView) {

            newView = vi.inflate(R.layout.cell_storico_eventi, parent, false);

            holder = new ViewHolder();
            holder.targa = newView.findViewById(R.id.txtTargaVeicolo);
            holder.descrizione = newView.findViewById(R.id.txtDescrizione);
            holder.data = newView.findViewById(R.id.txtDataOra);
            holder.testoDestra = newView.findViewById(R.id.txtCodiceScatolaNera);

            newView.setTag(holder);
        } else holder = (ViewHolder) newView.getTag();

        if (null != data) {
            holder.targa.setText(data.getTarga());
            holder.descrizione.setText(data.getDescrizione());
            holder.data.setText(data.getDataOraRilevamento());
            holder.testoDestra.setText(data.getTipoSistema());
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
