/*
 * Mutable product record; listaprodutosadapter shows every one of its fields.
 */
package br.com.midalix.janusosapp;

public class produtos {
    public long codigo;
    public String descricao;
    public String alternativo;
    public String codbarras;
    public double valor;
}
