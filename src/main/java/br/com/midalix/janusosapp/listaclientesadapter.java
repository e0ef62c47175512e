/*
 * Shows clientes records as rows of the layout passed in, one row per list position. getView
 * reuses the recycled row view when given one and otherwise inflates resourceLayout without a
 * parent. It then writes the client code, CPF, phone, name and fantasia into textView1 to
 * textView5. Each view is written only if the layout contains it, so a row layout with fewer views
 * still works.
 */
package br.com.midalix.janusosapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class listaclientesadapter extends ArrayAdapter<clientes> {
    /**
     * Kept for inflating new rows; the same layout id is also handed to ArrayAdapter.
     */
    private Context mContext;
    private int resourceLayout;
    public listaclientesadapter(Context context, int resId, List<clientes> items) {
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
        clientes p = getItem(position);
        // Obtendo instância dos componentes do layout
        TextView textviewCliente = v.findViewById(R.id.textView1);
        TextView textviewCPF = v.findViewById(R.id.textView2);
        TextView textviewTelefone = v.findViewById(R.id.textView3);
        TextView textviewNome = v.findViewById(R.id.textView4);
        TextView textviewFantasia = v.findViewById(R.id.textView5);
        // Definido valores para serem mostrados
        if (textviewCliente != null) {
            // cliente is a long, so it becomes text before setText; the string fields are passed
            // as they are.
            textviewCliente.setText(String.valueOf(p.cliente));
        }
        if (textviewCPF != null) {
            textviewCPF.setText(p.cpf);
        }
        if (textviewTelefone != null) {
            textviewTelefone.setText(p.telefone);
        }
        if (textviewNome != null) {
            textviewNome.setText(p.nome);
        }
        if (textviewFantasia != null) {
            textviewFantasia.setText(p.fantasia);
        }
        return v;
    }
}
