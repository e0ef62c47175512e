/*
 * Holds one OS line item with Qtde, Unitario, Desconto, Acrescimo, Total, Custo and VUOriginal as
 * separate strings; nothing here recomputes Total, so callers must keep these values consistent.
 */
package br.com.midalix.janusosapp.classes;

public class clositens {

    public String Id;
    public String Tipo;
    public String Produto;
    public String Descricao;
    public String Qtde;
    public String Unitario;
    public String Desconto;
    public String Controle;
    public String Faturado;
    public String Acrescimo;
    public String Total;
    public String Custo;
    public String VUOriginal;
    public String Vendedor;
    public String UID;

}
