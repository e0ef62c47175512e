/*
 * Lets the user add, edit and remove parts or service items for the current order, with the shared
 * flag tipoi choosing parts ("P") or services ("S"). A product comes back either from the product
 * search screen (request 21) or from the free-text entry screen (request 11), and both hand over
 * their choice through shared fields such as selproduto and selproddescricao. Include builds an
 * item from those fields and appends it to lprodutos or lservicos, then Povoar rebinds the list
 * and calls Totalizar to refresh the total. Tapping a row asks to delete it; declining moves the
 * row back into the edit fields instead. New item ids continue past the highest id stored in
 * clositens or already pending in either list.
 */
package br.com.midalix.janusosapp;

import static br.com.midalix.janusosapp.pub.*;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public class alancaritens extends AppCompatActivity {

    private TextView tvoltar,ttipo,tdescricao,titotal,ttotal;
    private EditText eproduto, eqtde,eunitario;
    private Button bpesquisar, bsemcadastro, bincluir, bgravar;
    private ListView lista;
    private int i;
    /**
     * Id given to the next item added; set once in onCreate and incremented after each add.
     */
    private int prxi;
    /**
     * When true, unit prices are blanked in the fields and the shown total stays at zero.
     */
    private Boolean semvalor;
    /**
     * Item being built by Include, or the row being moved back into the fields by the dialog's
     * "No".
     */
    private itens oite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        i = 0;
        prxi = 0;
        semvalor = false;
        setContentView(R.layout.llancaritens);
        // Any tipoi other than "P" or "S" leaves semvalor false.
        if (tipoi.equals("P")) { semvalor = cfgs.semvalor; }
        if (tipoi.equals("S")) { semvalor = cfgs.semvalorservico; }

        tvoltar = findViewById(R.id.textView1);
        tvoltar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ttipo = findViewById(R.id.textView2);
        ttipo.setText("PEÇAS");
        if (tipoi.equals("S")) { ttipo.setText("SERVIÇOS"); }
        tdescricao = findViewById(R.id.textView3);
        tdescricao.setText("");

        titotal = findViewById(R.id.textView7);
        titotal.setText("0,00");
        ttotal = findViewById(R.id.textView8);

        eproduto = findViewById(R.id.editText1);
        eqtde = findViewById(R.id.editText2);
        eunitario = findViewById(R.id.editText3);
        bpesquisar = findViewById(R.id.button1);
        bpesquisar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed text becomes the shared filtro that the product search screen reads;
                // its result is handled under request 21.
                filtro = String.valueOf(eproduto.getText()).trim();
                Intent oitt = new Intent(getApplicationContext(),aselprodutos.class);
                startActivityForResult(oitt, 21);
            }
        });
        bsemcadastro = findViewById(R.id.button4);
        bsemcadastro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Free-text entry needs an accumulator product code for the current type; a code
                // of 0 stops here with a message.
                if (tipoi.trim().equals("P")) { if (acpecas==0) {
                    Toast.makeText(getApplicationContext(),"Não há acumulador para peças...", Toast.LENGTH_LONG).show();
                    return; }
                }
                if (tipoi.trim().equals("S")) { if (acservs==0) {
                    Toast.makeText(getApplicationContext(),"Não há acumulador para serviços...", Toast.LENGTH_LONG).show();
                    return; }
                }
                // The description currently shown is handed to the free-text screen through the
                // shared textolivre.
                textolivre = tdescricao.getText().toString();
                Intent asct = new Intent(getApplicationContext(),asemcadastro.class);
                startActivityForResult(asct, 11);
            }
        });
        bincluir = findViewById(R.id.button2);
        bincluir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no product selected (0), Include does nothing.
                if (selproduto==0) { return; }
                oite = new itens();
                oite.item = 0;
                oite.produto = selproduto;
                oite.descricao = selproddescricao;
                // A decimal comma is accepted, so "2,5" parses as 2.5. An empty or non-numeric
                // field shows its message and adds nothing.
                try {
                    oite.qtde = Double.parseDouble(String.valueOf(eqtde.getText()).replace(",","."));
                    oite.unitario = Double.parseDouble(String.valueOf(eunitario.getText()).replace(",","."));
                } catch (NumberFormatException ex) {
                    Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
                    return;
                }
                // For example, qtde 2.5 and unitario 10.00 give a total of 25.0.
                oite.total = oite.qtde * oite.unitario;
                oite.funcionario = selfunc;
                oite.id = prxi;
                if (tipoi.trim().equals("P")) { lprodutos.add(oite); }
                if (tipoi.trim().equals("S")) { lservicos.add(oite); }
                // Clearing the selection means the next Include needs a fresh pick, so tapping
                // Include twice cannot add the same product twice.
                oite = null;
                selproduto = 0;
                selproddescricao = "";
                selprod = null;
                // Advancing prxi keeps ids unique among the items added in this session.
                prxi++;
                eproduto.setText("");
                tdescricao.setText("");
                eqtde.setText("0");
                eunitario.setText("0,00");
                titotal.setText("0,00");
                Povoar();
                eproduto.requestFocus();
            }
        });
        bgravar = findViewById(R.id.button3);
        bgravar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        lista = findViewById(R.id.listView1);

        // Next item id: one past the highest id already saved or pending in the lists
        prxi = pbd.intConsulta("SELECT CAST(Id AS INTEGER) AS Id FROM clositens ORDER BY CAST(Id AS INTEGER) DESC LIMIT 1;") + 1;
        // Example: if the highest stored Id is 7, prxi starts at 8; a pending item with id 9 then
        // raises it to 10.
        if (lprodutos!=null) { for (i=0; i<lprodutos.size(); i++) {
            if (lprodutos.get(i).id>=prxi) { prxi = (int) lprodutos.get(i).id + 1; }
        }}
        if (lservicos!=null) { for (i=0; i<lservicos.size(); i++) {
            if (lservicos.get(i).id>=prxi) { prxi = (int) lservicos.get(i).id + 1; }
        }}

        Povoar();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Free-text return: an empty description counts as cancelled, and otherwise the product
        // code becomes the type's accumulator.
        if (requestCode==11) {
            if (selproddescricao.trim().isEmpty()) { return; }
            if (tipoi.trim().equals("P")) { selproduto = acpecas; }
            if (tipoi.trim().equals("S")) { selproduto = acservs; }
            eproduto.setText(String.valueOf(selproduto));
            tdescricao.setText(selproddescricao);
            eqtde.requestFocus();
        }
        if (requestCode==21) {
            // Search return: selproduto 0 means nothing was picked; the unit price comes from
            // selprod.valor and is forced to 0.0 when semvalor is set.
            if (selproduto==0) { return; }
            eproduto.setText(String.valueOf(selproduto));
            tdescricao.setText(selproddescricao);
            if (semvalor) { selprod.valor = 0.0; }
            eunitario.setText(Formata(selprod.valor, "0.00"));
            eqtde.requestFocus();
        }
    }

    /**
     * Rebinds the list for the current item type, attaches the row-tap dialog and refreshes the
     * total; any exception is shown as a toast instead of being thrown.
     */
    private void Povoar() { try {
        listaitensadapter adaptador;
        adaptador = null;
        if (tipoi=="P") { adaptador = new listaitensadapter(getApplicationContext(), R.layout.litemrow, lprodutos); }
        if (tipoi=="S") { adaptador = new listaitensadapter(getApplicationContext(), R.layout.litemrow, lservicos); }
        lista.setAdapter(adaptador);
        lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // "Yes" deletes the item; "No" moves it back into the edit fields
                AlertDialog.Builder opt = new AlertDialog.Builder(alancaritens.this);
                opt.setTitle("E X C L U I R ! !");
                opt.setMessage("Deseja realmente excluir o item selecionado?");
                opt.setPositiveButton("S I M", (dialog, which) -> {
                    dialog.dismiss();
                    // The position tapped indexes the same list the adapter shows, so it removes
                    // that exact item before the list is rebuilt.
                    if (tipoi.equals("P")) { lprodutos.remove(position); }
                    if (tipoi.equals("S")) { lservicos.remove(position); }
                    Povoar();
                });
                opt.setNegativeButton("N Ã O", (dialog, which) -> {
                    dialog.dismiss();
                    // The item is copied back into the fields and removed from the list, so
                    // pressing Include again re-adds it with a new id from prxi.
                    if (tipoi.equals("P")) { oite = lprodutos.get(position);
                        selproduto = oite.produto;
                        selproddescricao = oite.descricao;
                        eproduto.setText(String.valueOf(oite.produto));
                        tdescricao.setText(oite.descricao);
                        eqtde.setText(String.valueOf(oite.qtde));
                        // With semvalor the edit fields show zero prices even if the stored item
                        // had values.
                        if (semvalor) { eunitario.setText("0,00");
                        titotal.setText("0,00"); } else {
                            eunitario.setText(String.valueOf(oite.unitario));
                            titotal.setText(String.valueOf(oite.total));
                        }
                        lprodutos.remove(position); Povoar(); return;
                    }
                    if (tipoi.equals("S")) { oite = lservicos.get(position);
                        selproduto = oite.produto;
                        selproddescricao = oite.descricao;
                        eproduto.setText(String.valueOf(oite.produto));
                        tdescricao.setText(oite.descricao);
                        eqtde.setText(String.valueOf(oite.qtde));
                        if (semvalor) { eunitario.setText("0,00");
                            titotal.setText("0,00"); } else {
                            eunitario.setText(String.valueOf(oite.unitario));
                            titotal.setText(String.valueOf(oite.total));
                        }
                        lservicos.remove(position); Povoar(); return;
                    }

                });
                opt.show();
            }
        });
            // Running this on every rebuild keeps the total in step with each add or remove.
            Totalizar();
    } catch (Exception err) { Toast.makeText(getApplicationContext(),err.getMessage(),Toast.LENGTH_LONG).show(); } }

    /**
     * Sums the total field over the current type's list; for example, items of 25.0 and 12.5 show
     * 37.5. With semvalor the label shows zero and nothing is summed.
     */
    private void Totalizar() { try {
        Double vtot;
        vtot = 0.0;
        if (semvalor) {
            ttotal.setText("Total R$ " + Formata(vtot, "###,##0.00")); return;
        }
        if (tipoi.trim().equals("P")) { for (i=0; i<lprodutos.size(); i++) {
            vtot = vtot + lprodutos.get(i).total;
        } }
        if (tipoi.trim().equals("S")) { for (i=0; i<lservicos.size(); i++) {
            vtot = vtot + lservicos.get(i).total;
        } }
        ttotal.setText("Total R$ " + Formata(vtot, "###,##0.00"));

    } catch (Exception err) { Toast.makeText(getApplicationContext(),"TOT: " + err.getMessage(),Toast.LENGTH_LONG).show(); } }


}
