package br.com.midalix.janusosapp;

/**
 * Holds the app's settings as public fields, each given a default when the object is constructed.
 */
public class config {
    public String codigo;
    public int terminal;
    public boolean semcadastro;
    public String bancodados;
    public long funcionario;
    public String nomefunc;
    public int filial;
    public String tipo;
    public Boolean assinar;
    public String extservidor;
    public Boolean semvalor;
    public Boolean semvalorservico;
    public String senhafunc;

    /**
     * Defaults are empty strings, terminal and funcionario 0 and filial 1, with semcadastro,
     * semvalor and semvalorservico true and assinar false. Setting the Boolean wrappers here keeps
     * them from being null when read as booleans.
     */
    public config() {
        codigo = "";
        terminal = 0;
        semcadastro = true;
        bancodados = "";
        funcionario = 0;
        nomefunc = "";
        filial = 1;
        tipo = "";
        assinar = false;
        extservidor = "";
        semvalor = true;
        semvalorservico = true;
        senhafunc = "";
    }
}
