/*
 * Captures one photo for the current service order and stores it in the local database. Tirar foto
 * asks the camera app to write a full-size JPEG to foto.jpg in the app's external pictures folder.
 * The result handler decodes that file, rotates and resizes it, and shows it. Gravar encodes the
 * shown bitmap as Base64 and inserts it into clos_imagens under the next Id, with pub.selos as OS.
 * The path in fotofile links the request to its result and is kept across recreation.
 */
package br.com.midalix.janusosapp;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class afoto extends AppCompatActivity {

    private TextView tvoltar;
    private Button btirar, bgravar;
    File fotofile;
    private ImageView ifoto;
    private Bitmap imagem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lfoto);
        tvoltar = findViewById(R.id.textView41);
        tvoltar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btirar = findViewById(R.id.bTirarFoto);
        btirar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each capture reuses the same file name, so a new photo overwrites the previous
                // one.
                fotofile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "foto.jpg");
                // The authority must match a FileProvider declared by the app, or getUriForFile
                // throws.
                Uri uri = FileProvider.getUriForFile(getApplicationContext(),"br.com.midalix.janusosapp.fileprovider",
                        fotofile);

                // Intent para executar Camera e aguardar imagem
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");

                // Informar a URI onde imagem deve ser salva, caso contrário
                //  será retornado um thumbnail no onActivityResult()
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                // If no app can handle the capture intent, the click does nothing.
                if( intent.resolveActivity(getPackageManager()) != null )
                    startActivityForResult(intent, 11);
            }
        });

        bgravar = findViewById(R.id.bGravarFoto);
        bgravar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GravarImagem();
            }
        });

        ifoto = findViewById(R.id.imageView);
        // The camera may outlive this screen: the photo's file comes back with the saved state
        if (savedInstanceState != null && savedInstanceState.getString("fotofile") != null) {
            fotofile = new File(savedInstanceState.getString("fotofile"));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (fotofile != null) {
            outState.putString("fotofile", fotofile.getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 11 is the one the capture click uses. A cancelled capture leaves the
        // previous image in place.
        if( requestCode == 11 && resultCode == RESULT_OK ){
            imagem = BitmapFactory.decodeFile( fotofile.getAbsolutePath() );
            // Every photo is turned 90 degrees and then passed to pub.Redimensionar with 600 by
            // 600 before being shown and kept in imagem for saving.
            imagem = pub.girarBitmap(imagem, 90.0F);
            imagem = pub.Redimensionar(imagem,600,600);
            ifoto.setImageBitmap( imagem );
        }
    }

    private void GravarImagem(){
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // If no photo has been taken, imagem is null and this call throws; the catch shows the
            // message and the screen stays open.
            imagem.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            // Base64.DEFAULT breaks the encoded text into lines, and that text is placed inside
            // the SQL string literal as is.
            String base64Image = Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT);
            bd vdb = new bd(getApplicationContext());
            // The new Id is one above the highest numeric Id, so with 41 as the largest the row
            // gets 42. A negative result from intConsulta stops without writing.
            int id = vdb.intConsulta("SELECT CAST(Id AS INTEGER) FROM clos_imagens ORDER BY CAST(Id AS INTEGER) DESC LIMIT 1;");
            if (id<0){ return; }
            String SQL = "INSERT INTO clos_imagens (Id, OS, Imagem) VALUES (" + String.valueOf(id+1) + ", " + String.valueOf(pub.selos) + ", '" + base64Image + "');";
            // Grava a imagem da OS
            if (!pub.LiteExec(this, SQL)){
                Toast.makeText(getApplicationContext(),pub.merro,Toast.LENGTH_LONG).show();
                return;
            }
            // imagem is cleared only after a successful insert. On failure pub.merro is shown and
            // the same photo can be saved again.
            imagem = null;
            finish();
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(),ex.getMessage(),Toast.LENGTH_LONG).show();
        }
    }
}
