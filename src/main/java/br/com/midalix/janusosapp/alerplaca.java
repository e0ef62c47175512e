/*
 * Opens the plate-reading screen, whose back button simply closes it.
 */
package br.com.midalix.janusosapp;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class alerplaca extends AppCompatActivity {

    private TextView tplaca;
    private Button bvoltar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.llerplaca);

        tplaca = findViewById(R.id.textView29);

        bvoltar = findViewById(R.id.bLerPlacaVolta);
        bvoltar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
