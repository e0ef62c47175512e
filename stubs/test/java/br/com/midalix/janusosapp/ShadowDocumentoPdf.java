package br.com.midalix.janusosapp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.DeflaterOutputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Stand-in for android.graphics.pdf's native backend, which Robolectric lacks ("document is closed!"):
 * each page is a bitmap canvas that the app draws on, written out as a PDF page holding that image.
 */
@Implements(PdfDocument.class)
public class ShadowDocumentoPdf {
    private final List<Bitmap> paginas = new ArrayList<>();

    @Implementation
    protected void __constructor__() {
    }

    /**
     * Unlike the real PdfDocument, this stub does not throw when a page is already open or the
     * document is closed, and it draws each page into a bitmap rather than recording vector
     * content.
     */
    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
        Bitmap pagina = Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888);
        paginas.add(pagina);
        return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, new Canvas(pagina)), ClassParameter.from(PdfDocument.PageInfo.class, info));
    }

    /**
     * The real finishPage checks that the given page is the current one and ends it; here the call
     * does nothing.
     */
    @Implementation
    protected void finishPage(PdfDocument.Page page) {
    }

    /**
     * The real close releases the document, and later writeTo calls throw; here nothing changes
     * and writeTo still works.
     */
    @Implementation
    protected void close() {
    }

    /**
     * Each page is written as one flate-compressed RGB image, so alpha is dropped and no text or
     * vector drawing survives.
     */
    @Implementation
    protected void writeTo(OutputStream saida) throws IOException {
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        List<Integer> posicoes = new ArrayList<>();
        escrever(pdf, "%PDF-1.4\n");
        int n = paginas.size();
        StringBuilder filhos = new StringBuilder();
        for (int i = 0; i < n; i++) {
            filhos.append(3 + 3 * i).append(" 0 R ");
        }
        objeto(pdf, posicoes, "<< /Type /Catalog /Pages 2 0 R >>");
        objeto(pdf, posicoes, "<< /Type /Pages /Kids [" + filhos + "] /Count " + n + " >>");
        for (int i = 0; i < n; i++) {
            Bitmap b = paginas.get(i);
            int w = b.getWidth(), h = b.getHeight();
            objeto(pdf, posicoes, "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + w + " " + h + "] /Resources << /XObject << /Im "
                    + (5 + 3 * i) + " 0 R >> >> /Contents " + (4 + 3 * i) + " 0 R >>");
            byte[] desenho = ("q " + w + " 0 0 " + h + " 0 0 cm /Im Do Q").getBytes(StandardCharsets.ISO_8859_1);
            fluxo(pdf, posicoes, "<< /Length " + desenho.length + " >>", desenho);
            ByteArrayOutputStream rgb = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(rgb)) {
                int[] px = new int[w];
                for (int y = 0; y < h; y++) {
                    b.getPixels(px, 0, w, 0, y, w, 1);
                    for (int p : px) {
                        z.write(p >> 16);
                        z.write(p >> 8);
                        z.write(p);
                    }
                }
            }
            fluxo(pdf, posicoes, "<< /Type /XObject /Subtype /Image /Width " + w + " /Height " + h
                    + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /FlateDecode /Length " + rgb.size() + " >>", rgb.toByteArray());
        }
        int xref = pdf.size();
        escrever(pdf, "xref\n0 " + (posicoes.size() + 1) + "\n0000000000 65535 f \n");
        for (int p : posicoes) {
            escrever(pdf, String.format("%010d 00000 n \n", p));
        }
        escrever(pdf, "trailer\n<< /Size " + (posicoes.size() + 1) + " /Root 1 0 R >>\nstartxref\n" + xref + "\n%%EOF\n");
        pdf.writeTo(saida);
    }

    private static void objeto(ByteArrayOutputStream pdf, List<Integer> posicoes, String corpo) {
        posicoes.add(pdf.size());
        escrever(pdf, posicoes.size() + " 0 obj\n" + corpo + "\nendobj\n");
    }

    private static void fluxo(ByteArrayOutputStream pdf, List<Integer> posicoes, String dicionario, byte[] dados) {
        posicoes.add(pdf.size());
        escrever(pdf, posicoes.size() + " 0 obj\n" + dicionario + "\nstream\n");
        pdf.write(dados, 0, dados.length);
        escrever(pdf, "\nendstream\nendobj\n");
    }

    private static void escrever(ByteArrayOutputStream pdf, String texto) {
        byte[] b = texto.getBytes(StandardCharsets.ISO_8859_1);
        pdf.write(b, 0, b.length);
    }
}
