/*
 * Console that runs SQL typed by the user against the local database opened through bd. Text
 * containing SELECT opens a cursor kept in lido and shows one row at a time as "column: value"
 * lines, with Proximo and Anterior moving the cursor and MontarLista rebinding the list; any other
 * statement is executed directly. The cursor stays open between clicks and is closed when a new
 * query replaces it or the activity is destroyed.
 */
package br.com.midalix.janusosapp;

import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class ASQL extends AppCompatActivity {
    private EditText esql;
    private Button bsql;
    private Button bprev;
    private Button bnext;
    private ListView lsql;
    private ArrayList<String> lista;
    private Cursor lido;
    private TextView tvoltar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lsql);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        esql = findViewById(R.id.eSQL);
        bsql = findViewById(R.id.bSQLExec);
        bsql.setOnClickListener(v -> Executar());
        bprev = findViewById(R.id.bSQLPrev);
        bprev.setOnClickListener(v -> Anterior());
        bnext = findViewById(R.id.bSQLNext);
        bnext.setOnClickListener(v -> Proximo());
        lsql = findViewById(R.id.lSQLLista);
        tvoltar = findViewById(R.id.tSqlVoltar);
        tvoltar.setOnClickListener(v -> finish());
    }

    private void Executar() {
        try {
            if (esql.getText().toString().isEmpty()) return;
            // This is a case-insensitive substring test, so any statement with SELECT anywhere in
            // it, such as an INSERT ... SELECT, takes the cursor path instead of execSQL.
            if (esql.getText().toString().toUpperCase().contains("SELECT")) Selecionar();
            else {
                var db = new bd(this).getWritableDatabase();
                db.execSQL(esql.getText().toString());
                db.close();
                esql.setText("");
            }
        } catch (Exception erro) {
            pub.Aviso(this, erro.getMessage());
        }
    }

    private void Selecionar() {
        try {
            var db = new bd(this).getWritableDatabase();
            if (lido != null) lido.close();
            // The database is left open here because the cursor reads from it; a new cursor sits
            // before its first row, so Proximo moves it onto row one and shows it.
            lido = db.rawQuery(esql.getText().toString(), null);
            Proximo();
        } catch (Exception erro) {
            pub.Aviso(this, erro.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        if (lido != null) lido.close();
        super.onDestroy();
    }

    private void MontarLista() {
        try {
            var adapter = new sqladapter(this, R.layout.lsqlrow, lista);
            lsql.setAdapter(adapter);
        } catch (Exception e) {
            pub.Aviso(this, e.getMessage());
        }
    }

    private void Proximo() {
        try {
            // At the last row moveToNext returns false and the list keeps showing that row; before
            // any query lido is null and the resulting exception is shown as a message.
            if (lido.moveToNext()) {
                lista = new ArrayList<>();
                for (int i = 0; i < lido.getColumnCount(); i++) {
                    lista.add(lido.getColumnName(i) + ": " + lido.getString(i));
                }
                MontarLista();
            }
        } catch (Exception erro) {
            pub.Aviso(this, erro.getMessage());
        }
    }

    private void Anterior() {
        try {
            if (lido.moveToPrevious()) {
                lista = new ArrayList<>();
                for (int i = 0; i < lido.getColumnCount(); i++) {
                    lista.add(lido.getColumnName(i) + ": " + lido.getString(i));
                }
                MontarLista();
            }
        } catch (Exception erro) {
            pub.Aviso(this, erro.getMessage());
        }
    }
}
