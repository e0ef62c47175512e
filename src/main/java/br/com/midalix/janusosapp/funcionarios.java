/*
 * Mutable employee record; listafuncionariosadapter shows id and nome but not senha.
 */
package br.com.midalix.janusosapp;

public class funcionarios {
    public long id;
    public String nome;
    public String senha;

    public funcionarios() {
    }
}
