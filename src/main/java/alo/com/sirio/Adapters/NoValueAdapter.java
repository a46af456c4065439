/*
 * Fills a list with the fixed strings in Globals.NO_VALUE_STRING, each in a cell_no_value row.
 * MenuPercorsi sets it on the list when a route search returns nothing or fails to parse.
 */
package alo.com.sirio.Adapters;

import alo.com.sirio.R;
import alo.com.sirio.models.Globals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class NoValueAdapter extends ArrayAdapter<String> {
    private LayoutInflater vi;
    /**
     * The same list is passed to the superclass, so the row count and the indexes read here stay
     * in step.
     */
    private List<String> items = Globals.NO_VALUE_STRING;
    private Context context;

    public NoValueAdapter(Context context) {
       super(context,0,Globals.NO_VALUE_STRING);
        this.context = context;
        this.vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        String elemento = items.get(position);
        // A new row is inflated on every call; any recycled convertView is discarded.
        convertView = vi.inflate(R.layout.cell_no_value, parent, false);

        TextView txtDecrizione = convertView.findViewById(R.id.txtDescrizione);
        txtDecrizione.setText(elemento);
        return convertView;
    }

}
