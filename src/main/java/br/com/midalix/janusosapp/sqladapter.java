/*
 * Shows a list of strings in a list view, one per row, by putting each string into the TextView
 * tSQLRow of the layout given to the constructor. getView reuses a recycled row when one is passed
 * in and inflates the layout only when none is. Any exception raised while building a row is
 * passed with its message to pub.Aviso, and null is returned for that row.
 */
package br.com.midalix.janusosapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class sqladapter extends ArrayAdapter<String> {

    /**
     * Kept so getView can inflate the same layout that was handed to the superclass.
     */
    private int resourceLayout;
    private Context mContext;

    public sqladapter(Context context, int resource, List<String> items) {
        super(context, resource, items);
        this.resourceLayout = resource;
        this.mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v = convertView;

        try {
            if (v == null) {
                LayoutInflater vi;
                vi = LayoutInflater.from(mContext);
                // Inflated without a parent, so the row is not attached here; the list attaches
                // the returned view itself.
                v = vi.inflate(resourceLayout, null);
            }
            String p = getItem(position);
            TextView tSQL;

            // If the layout has no tSQLRow, the null check below leaves the row blank instead of
            // throwing.
            tSQL = v.findViewById(R.id.tSQLRow);

            if (tSQL != null) {
                tSQL.setText(p);
            }

        } catch (Exception ex) {
            pub.Aviso(mContext, "Erro no adapter: " + ex.getMessage());
            return null;
        }

        return v;

    }

}
