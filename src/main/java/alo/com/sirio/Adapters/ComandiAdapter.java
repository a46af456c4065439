/*
 * Shows a list of Comando objects as rows of the cell_comandi layout, one row per position.
 * getView inflates a row only when the ListView has no recycled view to hand over. It caches the
 * row's text views in a ViewHolder stored as the view's tag, so later binds skip the findViewById
 * lookups.
 */
package alo.com.sirio.Adapters;

import alo.com.sirio.R;
import alo.com.sirio.models.Comando;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class ComandiAdapter extends ArrayAdapter<Comando> {
    private LayoutInflater vi;
    private Context context;
    private ArrayList<Comando> items;


    public ComandiAdapter(Context context, ArrayList<Comando> items) {
        super(context, 0, items);
        this.context = context;
        // This is the same list reference given to the ArrayAdapter superclass, so getView indexes
        // exactly the items the superclass counts.
        this.items = items;
        this.vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        Comando comando = items.get(position);

        if (convertView == null) {
            convertView = vi.inflate(R.layout.cell_comandi, parent, false);

            holder = new ViewHolder();
            holder.nomeComando = convertView.findViewById(R.id.txtNomeComando);
            holder.codiceComando = convertView.findViewById(R.id.txtCodiceComando);


            convertView.setTag(holder);
        } else {
            // A recycled row already carries the holder set in the inflate branch; the cast
            // assumes every row was built by this adapter.
            holder = (ViewHolder) convertView.getTag();
        }

        // A null entry skips binding, so the row keeps whatever text its previous item left in it.
        if(comando !=null) {
            holder.nomeComando.setText(comando.getDescrizione());
            // String.valueOf turns the code into text whatever its type, before it reaches
            // setText.
            holder.codiceComando.setText(String.valueOf(comando.getCodice()));

        }

        return convertView;
    }
    private class ViewHolder {

        protected TextView nomeComando;
        protected TextView codiceComando;
        protected ImageView icona;

    }
}
