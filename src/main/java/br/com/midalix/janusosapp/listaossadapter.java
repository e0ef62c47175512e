/*
 * Lists os records as rows showing OS plus the number, the date as dd/MM/yyyy, an R$ value and the
 * client text. getView reuses the supplied row view or inflates resourceLayout, then fills
 * textView1 to textView4 where the layout has them.
 */
package br.com.midalix.janusosapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class listaossadapter extends ArrayAdapter<os> {

    private Context mContext;
    private int resourceLayout;

    public listaossadapter(Context context, int resId, List<os> items) {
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
        os p = getItem(position);
        // Obtendo instância dos componentes do layout
        TextView textviewNumero = v.findViewById(R.id.textView1);
        TextView textviewData = v.findViewById(R.id.textView2);
        TextView textviewValor = v.findViewById(R.id.textView3);
        TextView textviewCliente = v.findViewById(R.id.textView4);
        // Definido valores para serem mostrados
        if (textviewNumero != null) {
            // A numero of 120 shows as OS 120.
            textviewNumero.setText("OS " + String.valueOf(p.numero));
        }
        if (textviewData != null) {
            textviewData.setText(pub.FormataData(p.data, "dd/MM/yyyy"));
        }
        // With pub.cfgs.semvalor true, the value is replaced by the fixed text R$ 0,00 whatever
        // p.valor holds. Otherwise p.valor is formatted with pattern 0.00 after the R$ prefix.
        if (textviewValor != null) {
            if (pub.cfgs.semvalor) {
                textviewValor.setText("R$ " + "0,00");
            } else {
                textviewValor.setText("R$ " + pub.Formata(p.valor, "0.00"));
            }
        }
        if (textviewCliente != null) {
            textviewCliente.setText(p.cliente);
        }
        return v;
    }

}
