/*
 * Holds one Vendedor record with Nome, Senha, Fornecedor, Comissao and Filial, all as plain
 * strings.
 */
package br.com.midalix.janusosapp.classes;

public class clvendedores {

    public String Vendedor;
    public String Nome;
    public String Senha;
    public String Fornecedor;
    public String Comissao;
    public String Filial;

}
