/*
 * Mutable client record; listaclientesadapter shows all five of its fields in a row.
 */
package br.com.midalix.janusosapp;

public class clientes {
    public long cliente;
    public String cpf;
    public String telefone;
    public String nome;
    public String fantasia;
}
