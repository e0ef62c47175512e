/*
 * Turns a list of checklist records into rows of the given layout, showing each entry's id,
 * description and answer. getView reuses the recycled row when the list supplies one and otherwise
 * inflates resourceLayout. It then fills three TextViews found by id.
 */
package br.com.midalix.janusosapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class listachecklistadapter extends ArrayAdapter<checklist> {
    /**
     * Context used to inflate new rows; resourceLayout is the row layout id that is also passed to
     * ArrayAdapter.
     */
    private Context mContext;
    private int resourceLayout;

    public listachecklistadapter(Context context, int resId, List<checklist> items) {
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
        checklist p = getItem(position);
        // Obtendo instância dos componentes do layout
        TextView textviewId = v.findViewById(R.id.textView35);
        TextView textviewDescricao = v.findViewById(R.id.textView36);
        TextView textviewResposta = v.findViewById(R.id.textView37);

        // Definido valores para serem mostrados
        if (textviewId != null) {
            // p.id is a long, so it is turned into text first. Any of the three views missing from
            // the layout is skipped rather than causing a failure.
            textviewId.setText(String.valueOf(p.id));
        }
        if (textviewDescricao != null) {
            textviewDescricao.setText(p.descricao);
        }
        if (textviewResposta != null) {
            textviewResposta.setText(p.resposta);
        }
        return v;
    }
}
