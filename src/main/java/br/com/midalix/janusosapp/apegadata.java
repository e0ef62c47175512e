/*
 * Lets the user pick a date and returns it to the calling screen through the shared seldata. OK
 * builds the text year-month-day and converts it with pub.TextoData, while Cancel sets seldata to
 * null; both then close the screen.
 */
package br.com.midalix.janusosapp;

import static br.com.midalix.janusosapp.pub.*;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import androidx.appcompat.app.AppCompatActivity;

import java.text.ParseException;

public class apegadata extends AppCompatActivity {

    private DatePicker ddata;
    private Button bok,bcancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lpegadata);

        ddata = findViewById(R.id.datePicker1);

        bok = findViewById(R.id.button1);
        bok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DatePicker months are zero-based, hence the +1, so getMonth() 0 becomes "-1-";
                // the parts are not zero-padded.
                String sdata = ddata.getYear() + "-" + (ddata.getMonth()+1) + "-" + ddata.getDayOfMonth();
                try {
                    seldata = pub.TextoData(sdata);
                } catch (ParseException e) { throw new RuntimeException(e); }
                finish();
            }
        });
        bcancel = findViewById(R.id.button2);
        bcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null tells the caller that no date was chosen.
                seldata = null;
                finish();
            }
        });
    }
}
