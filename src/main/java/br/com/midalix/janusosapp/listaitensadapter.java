/*
 * Lists itens records, showing the product code, the description and a line of quantity times unit
 * price equals total. Whether prices are hidden depends on shared state in pub: pub.tipoi selects
 * pub.cfgs.semvalor or pub.cfgs.semvalorservico. This is read again on every getView call, so a
 * change shows on the next row drawn.
 */
package br.com.midalix.janusosapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class listaitensadapter extends ArrayAdapter<itens> {

    private Context mContext;
    private int resourceLayout;

    public listaitensadapter(Context context, int resId, List<itens> items) {
        super(context, resId, items);
        resourceLayout = resId;
        mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // Starts false, so prices show unless pub.tipoi == "P" or pub.tipoi == "S" holds and the
        // matching setting is true.
        Boolean vsemvalor = false;
        if (pub.tipoi == "P") {
            vsemvalor = pub.cfgs.semvalor;
        }
        if (pub.tipoi == "S") {
            vsemvalor = pub.cfgs.semvalorservico;
        }
        if (v == null) {
            LayoutInflater vi;
            vi = LayoutInflater.from(mContext);
            v = vi.inflate(resourceLayout, null);
        }
        // Obtendo instância do item de dados
        itens p = getItem(position);
        // Obtendo instância dos componentes do layout
        TextView textviewProduto = v.findViewById(R.id.textView1);
        TextView textviewDescricao = v.findViewById(R.id.textView2);
        TextView textviewValores = v.findViewById(R.id.textView3);

        // Definido valores para serem mostrados
        if (textviewProduto != null) {
            textviewProduto.setText(String.valueOf(p.produto));
        }
        if (textviewDescricao != null) {
            textviewDescricao.setText(p.descricao);
        }
        if (textviewValores != null) {
            // The total is shown as stored, not recomputed here. Quantity is formatted with three
            // decimals and money with two; when prices are hidden, only the quantity remains,
            // followed by X 0 = 0.
            if (!vsemvalor) {
                textviewValores.setText(pub.Formata(p.qtde, "0.000") + " X " + pub.Formata(p.unitario, "0.00") + " = " + pub.Formata(p.total, "0.00"));
            } else {
                textviewValores.setText(pub.Formata(p.qtde, "0.000") + " X 0 = 0");
            }
        }
        return v;
    }

}
