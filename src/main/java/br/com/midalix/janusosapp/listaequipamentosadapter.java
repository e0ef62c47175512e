/*
 * Renders equipamentos records as list rows, with placa, modelo, ano and cor in textView1 to
 * textView4. chassi, the km readings, obs and defeitos are not shown. A recycled row view is
 * reused when given; otherwise resourceLayout is inflated for the new row.
 */
package br.com.midalix.janusosapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class listaequipamentosadapter extends ArrayAdapter<equipamentos> {

    private Context mContext;
    private int resourceLayout;

    public listaequipamentosadapter(Context context, int resId, List<equipamentos> items) {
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
        equipamentos p = getItem(position);
        // Obtendo instância dos componentes do layout
        TextView textviewPlaca = v.findViewById(R.id.textView1);
        TextView textviewModelo = v.findViewById(R.id.textView2);
        TextView textviewAno = v.findViewById(R.id.textView3);
        TextView textviewCor = v.findViewById(R.id.textView4);

        // Definido valores para serem mostrados
        if (textviewPlaca != null) {
            // String.valueOf turns a null placa into the text null, while the other fields go to
            // setText as they are. Records built with the equipamentos constructor start placa as
            // an empty string.
            textviewPlaca.setText(String.valueOf(p.placa));
        }
        if (textviewModelo != null) {
            textviewModelo.setText(p.modelo);
        }
        if (textviewAno != null) {
            textviewAno.setText(p.ano);
        }
        if (textviewCor != null) {
            textviewCor.setText(p.cor);
        }
        return v;
    }

}
