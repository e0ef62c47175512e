/*
 * Mutable checklist entry; listachecklistadapter shows all three of its fields in a row.
 */
package br.com.midalix.janusosapp;

public class checklist {
    public long id;
    public String descricao;
    public String resposta;
}
