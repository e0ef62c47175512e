/*
 * Lays out text, outlined boxes and Base64 images on an Android Canvas. The constructor paints the
 * whole canvas white, and each drawing call then sets the shared Paint tinta itself. Text calls
 * treat _cy as the top of the line and trim text wider than _maxlen at word boundaries; Justificar
 * instead wraps long text over several lines and returns the y for the next line. Caught
 * exceptions leave their message in cerro, which each method clears first.
 */
package br.com.midalix.janusosapp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;

import java.util.ArrayList;
import java.util.Base64;

public class CanvasPrint {

    private Canvas canvas;
    private Paint tinta;
    /**
     * Nested calls such as Largura clear this again, so it reflects only the most recent step.
     */
    public String cerro = "";

    public CanvasPrint(Canvas _canvas) {
        this.canvas = _canvas;
        tinta = new Paint();
        tinta.setColor(Color.WHITE);
        tinta.setStyle(Paint.Style.FILL);
        this.canvas.drawPaint(tinta);
    }

    //estilo: B = negrito, outro = normal
    public void SetarTinta(float _fontsize, String _estilo) {
        tinta.setColor(Color.BLACK);
        tinta.setTextSize(_fontsize);
        tinta.setStyle(Paint.Style.FILL);
        if (_estilo.trim().equals("B"))
            tinta.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        else
            tinta.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
    }
    /**
     * Outline mode for rectangles and images; the text size stays as the previous text call set
     * it.
     */
    public void SetarTintaDesenho() {
        tinta.setColor(Color.BLACK);
        tinta.setStyle(Paint.Style.STROKE);
        tinta.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
    }

    private float Largura(String _text) {
        cerro = "";
        try {
            return tinta.measureText(_text);
        } catch (Exception erro) {
            cerro = erro.getMessage();
            return 0;
        }
    }
    private String Cortar(String _frase, float _maxlen) {
        cerro = "";
        try {
            // Words are added one by one with a trailing space, and the last prefix that still
            // fits is returned, so the result ends in a space; if the first word alone is too wide
            // the result is empty.
            if (Largura(_frase) > _maxlen) {
                String[] palavras = _frase.split(" ");
                String ultimo = "";
                String resultado = "";
                for (int i = 0; i < palavras.length; i++) {
                    resultado += palavras[i] + " ";
                    if (Largura(resultado) > _maxlen){
                        return ultimo;
                    }
                    ultimo = resultado;
                }
                return ultimo;
            } else return _frase;
        } catch (Exception erro) {
            cerro = erro.getMessage();
        }
        return _frase;
    }
    private ArrayList<String> MontarJustificado(String _frase, float _maxlen) {
        cerro = "";
        ArrayList<String> lista = new ArrayList<>();
        try {
            if (Largura(_frase) > _maxlen){
                String[] palavras = _frase.split(" ");
                String ultimo = "";
                String resultado = "";
                for (int i = 0; i < palavras.length; i++) {
                    // For example, with words "AA BB CC" and room for two, "AA BB " is added when
                    // "CC " overflows, and "CC " starts the next line, which is added after the
                    // loop; a first word wider than _maxlen yields an empty first line.
                    resultado += palavras[i] + " ";
                    if (Largura(resultado) > _maxlen){
                        lista.add(ultimo);
                        resultado = palavras[i] + " ";
                    }
                    ultimo = resultado;
                }
                lista.add(ultimo);
            } else lista.add(_frase);
        } catch (Exception erro) {
            cerro = erro.getMessage();
            lista.add(_frase);
        }
        return lista;
    }

    public void Centro(String _avisar, float _cx, float _cy, float _fontsize, String _estilo, float _maxlen) {
        cerro = "";
        try {
            SetarTinta(_fontsize, _estilo); //pt
            if (Largura(_avisar) > _maxlen) _avisar = Cortar(_avisar, _maxlen);
            // The leftover width is split evenly: with _maxlen 100 and text width 60, the text
            // starts at _cx + 20.
            float ajustar = (_maxlen - Largura(_avisar)) / 2;
            Rect bounds = new Rect();
            tinta.getTextBounds(_avisar, 0, _avisar.length(), bounds);
            // Adding the text's bounds height to _cy puts the baseline below the given y, so the
            // line hangs from _cy.
            float altura = bounds.height();
            canvas.drawText(_avisar, _cx + ajustar, _cy + altura, tinta);
        } catch (Exception erro) {
            cerro = erro.getMessage();
        }
    }
    public void Direita(String _avisar, float _cx, float _cy, float _fontsize, String _estilo, float _maxlen) {
        cerro = "";
        try {
            SetarTinta(_fontsize, _estilo); //pt
            if (Largura(_avisar) > _maxlen) _avisar = Cortar(_avisar, _maxlen);
            // All the leftover width goes on the left, so with _maxlen 100 and width 60 the text
            // starts at _cx + 40 and ends at _cx + _maxlen.
            float ajustar = _maxlen - Largura(_avisar);
            Rect bounds = new Rect();
            tinta.getTextBounds(_avisar, 0, _avisar.length(), bounds);
            float altura = bounds.height();
            canvas.drawText(_avisar, _cx + ajustar, _cy + altura, tinta);
        } catch (Exception erro) {
            cerro = erro.getMessage();
        }
    }
    public void Esquerda(String _avisar, float _cx, float _cy, float _fontsize, String _estilo, float _maxlen) {
        cerro = "";
        try {
            SetarTinta(_fontsize, _estilo); //pt
            if (Largura(_avisar) > _maxlen) _avisar = Cortar(_avisar, _maxlen);
            Rect bounds = new Rect();
            tinta.getTextBounds(_avisar, 0, _avisar.length(), bounds);
            float altura = bounds.height();
            canvas.drawText(_avisar, _cx, _cy + altura, tinta);
        } catch (Exception erro) {
            cerro = erro.getMessage();
        }
    }
    //alinha: D/E/C
    public float Justificar(String _avisar, float _cx, float _cy, float _fontsize, String _estilo, float _maxlen, String _alinha) {
        cerro = "";
        try {
            SetarTinta(_fontsize, _estilo); //pt
            Rect bounds = new Rect();
            tinta.getTextBounds(_avisar, 0, _avisar.length(), bounds);
            float altura = bounds.height();
            // Text that fits is drawn once, and the next y is its height plus 1; an alignment
            // other than D, C or E draws nothing but still advances y.
            if (Largura(_avisar) <= _maxlen) {
                switch (_alinha) {
                    case "D":
                        Direita(_avisar, _cx, _cy, _fontsize, _estilo, _maxlen);
                        break;
                    case "C":
                        Centro(_avisar, _cx, _cy, _fontsize, _estilo, _maxlen);
                        break;
                    case "E":
                        Esquerda(_avisar, _cx, _cy, _fontsize, _estilo, _maxlen);
                        break;
                }
                return  _cy + altura + 1 ;
            } else {
                // Each wrapped line is drawn at the current _cy, which then moves down by that
                // line's own height plus 1, and one extra unit is added after the last line.
                ArrayList<String> linhas = MontarJustificado(_avisar, _maxlen);
                altura = 0f;
                for (int i = 0; i < linhas.size(); i++) {
                    bounds = new Rect();
                    tinta.getTextBounds(linhas.get(i), 0, linhas.get(i).length(), bounds);
                    altura = bounds.height();
                    switch (_alinha) {
                        case "D":
                            Direita(linhas.get(i), _cx, _cy, _fontsize, _estilo, _maxlen);
                            break;
                        case "C":
                            Centro(linhas.get(i), _cx, _cy, _fontsize, _estilo, _maxlen);
                            break;
                        case "E":
                            Esquerda(linhas.get(i), _cx, _cy, _fontsize, _estilo, _maxlen);
                            break;
                    }
                    _cy = _cy + altura + 1;
                }
                return _cy + 1;
            }
        } catch (Exception erro) { cerro = erro.getMessage(); }
        // Zero is returned only after an exception, and cerro then holds its message.
        return 0f;
    }

    public void Retangulo(float _xi, float _yi, float _width, float _height, String _titulo) {
        cerro = "";
        try {
            SetarTintaDesenho();
            canvas.drawRect(_xi, _yi, _xi+_width, _yi+_height, tinta);
            // The rectangle is drawn even when the title is blank; a title is written in bold at
            // size 7 just inside the top-left corner and trimmed to the inner width.
            if (_titulo.trim().isEmpty()) return;
            Esquerda(_titulo, _xi+1, _yi+0.5f, 7.0f, "B", _width-2f);
        } catch (Exception erro) { cerro = erro.getMessage(); }
    }

    public void Base64Img(String _base64img, float _left, float _top, float _width, float _height) {
        cerro = "";
        try {
            Bitmap mapeado;
            Bitmap mapatual;
            byte[] bits;
            // java.util.Base64 needs API 26, so on older devices nothing is drawn and cerro stays
            // empty.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                bits = Base64.getDecoder().decode(_base64img);
                mapatual = BitmapFactory.decodeByteArray(bits, 0, bits.length);
                // A square source is scaled to _height by _height so it keeps its shape, and any
                // other source is stretched to the full _width by _height box.
                if (mapatual.getHeight() == mapatual.getWidth()) {
                    mapeado = pub.Redimensionar(mapatual, (int) _height, (int) _height);
                } else {
                    mapeado = pub.Redimensionar(mapatual, (int) _width, (int) _height);
                }
                SetarTintaDesenho();
                canvas.drawBitmap(mapeado, _left, _top, tinta);
            }
        } catch (Exception erro) { cerro = erro.getMessage(); }
    }
}
