/*
 * Lists produtos records, showing code, description, alternativo code, barcode text and value in
 * textView1 to textView5. Each getView reuses the recycled row when given and inflates
 * resourceLayout otherwise, and skips any view the layout lacks.
 */
package br.com.midalix.janusosapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class listaprodutosadapter extends ArrayAdapter<produtos> {
    /**
     * Context used only to get a LayoutInflater for new rows.
     */
    private Context mContext;
    private int resourceLayout;
    public listaprodutosadapter(Context context, int resId, List<produtos> items) {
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
        produtos p = getItem(position);
        // Obtendo instância dos componentes do layout
        TextView textviewCodigo = v.findViewById(R.id.textView1);
        TextView textviewDescricao = v.findViewById(R.id.textView2);
        TextView textviewAlternativo = v.findViewById(R.id.textView3);
        TextView textviewCodBarras = v.findViewById(R.id.textView4);
        TextView textviewValor = v.findViewById(R.id.textView5);
        // Definido valores para serem mostrados
        if (textviewCodigo != null) {
            // codigo is a long, so it is converted to text; alternativo and codbarras are already
            // strings.
            textviewCodigo.setText(String.valueOf(p.codigo));
        }
        if (textviewDescricao != null) {
            textviewDescricao.setText(p.descricao);
        }
        if (textviewAlternativo != null) {
            textviewAlternativo.setText(p.alternativo);
        }
        if (textviewCodBarras != null) {
            textviewCodBarras.setText(p.codbarras);
        }
        if (textviewValor != null) {
            // The value is formatted with pattern 0.00 and, unlike the OS and item lists, is shown
            // without checking pub.cfgs.
            textviewValor.setText(pub.Formata(p.valor, "0.00"));
        }
        return v;
    }
}
