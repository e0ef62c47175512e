/*
 * Lists seletor records as two-column rows, with the id in textView23 and the description in
 * textView24 of the given layout. getView reuses a recycled row when the list passes one and
 * inflates resourceLayout otherwise.
 */
package br.com.midalix.janusosapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class listaseletoradapter extends ArrayAdapter<seletor> {
    /**
     * Context kept to inflate new rows.
     */
    private Context mContext;
    private int resourceLayout;
    public listaseletoradapter(Context context, int resId, List<seletor> items) {
        super(context, resId, items);
        resourceLayout = resId;
        mContext = context;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            LayoutInflater vi;
            vi = LayoutInflater.from(mContext);
            v = vi.inflate(resourceLayout, null);
        }
        // Obtendo instância do item de dados
        seletor p = getItem(position);
        // Obtendo instância dos componentes do layout
        TextView textviewId = v.findViewById(R.id.textView23);
        TextView textviewDescricao = v.findViewById(R.id.textView24);
        // Definido valores para serem mostrados
        if (textviewId != null) {
            // Each view is written only when the layout contains it, so a layout without one of
            // them still renders.
            textviewId.setText(p.id);
        }
        if (textviewDescricao != null) {
            textviewDescricao.setText(p.descricao);
        }
        return v;
    }
}
