/*
 * Lists funcionarios records, writing each id into textView1 and each name into textView2 of the
 * row layout; senha is never displayed. getView reuses the recycled view when present and inflates
 * resourceLayout otherwise.
 */
package br.com.midalix.janusosapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class listafuncionariosadapter extends ArrayAdapter<funcionarios> {

    /**
     * Context kept only to get a LayoutInflater for new rows.
     */
    private Context mContext;
    private int resourceLayout;

    public listafuncionariosadapter(Context context, int resId, List<funcionarios> items) {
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
        funcionarios p = getItem(position);
        // Obtendo instância dos componentes do layout
        TextView textviewId = v.findViewById(R.id.textView1);
        TextView textviewNome = v.findViewById(R.id.textView2);

        // Definido valores para serem mostrados
        if (textviewId != null) {
            // id is a long and is converted to text; a view absent from the layout is simply left
            // out.
            textviewId.setText(String.valueOf(p.id));
        }
        if (textviewNome != null) {
            textviewNome.setText(p.nome);
        }
        return v;
    }

}
