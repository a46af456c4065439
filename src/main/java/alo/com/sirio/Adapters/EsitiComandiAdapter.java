/*
 * Lists ComandoInCoda.EsitoOperazione results in the two-line due_linee layout. The description
 * goes on the first line and the value on the left of the second line; the right side is left
 * blank. Rows are recycled through a ViewHolder kept as the view's tag.
 */
package alo.com.sirio.Adapters;

import alo.com.sirio.R;
import alo.com.sirio.models.ComandoInCoda;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class EsitiComandiAdapter extends ArrayAdapter<ComandoInCoda.EsitoOperazione> {
    private LayoutInflater vi;
    private Context context;
    private ArrayList<ComandoInCoda.EsitoOperazione> items;


    public EsitiComandiAdapter(Context context, ArrayList<ComandoInCoda.EsitoOperazione> items) {
        super(context, 0, items);
        // The list is shared with the superclass, so its count and these indexes agree.
        this.items = items;
        this.vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        ComandoInCoda.EsitoOperazione esito = items.get(position);

        if (convertView == null) {
            // attachToRoot is false: the ListView attaches the row itself, while the parent still
            // supplies layout parameters.
            convertView = vi.inflate(R.layout.due_linee, parent, false);

            holder = new ViewHolder();
            holder.primaLinea = convertView.findViewById(R.id.txtPrimaLinea);
            holder.secondaLineaL = convertView.findViewById(R.id.txtSecondaLinaL);
            holder.secondaLineaR = convertView.findViewById(R.id.txtSecondaLinaR);

            convertView.setTag(holder);
        } else {
            // Recycled views already carry the holder created in the branch above.
            holder = (ViewHolder) convertView.getTag();
        }

        if(esito !=null) {
            holder.primaLinea.setText(esito.getDescrizione());
            holder.secondaLineaL.setText(esito.getValore());
            // The right slot is cleared on each bind so a reused row keeps no old text there.
            holder.secondaLineaR.setText("");


        }

        return convertView;
    }

    private class ViewHolder {
        protected TextView primaLinea;
        protected TextView secondaLineaL;
        protected TextView secondaLineaR;

    }

}
