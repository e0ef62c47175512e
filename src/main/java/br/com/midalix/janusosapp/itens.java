/*
 * Mutable line-item record; listaitensadapter shows produto, descricao, qtde, unitario and total,
 * but not id, item or funcionario.
 */
package br.com.midalix.janusosapp;

public class itens {
    public long id;
    public long item;
    public long funcionario;
    public long produto;
    public double qtde;
    public double unitario;
    public double total;
    public String descricao;

    public itens() {
    }
}
