/*
 * Holds one record of sales settings as public String fields, with no behaviour; every value,
 * whether a flag, a count or a choice, is kept as text, so callers must parse or compare strings
 * themselves.
 */
package br.com.midalix.janusosapp.classes;

public class clappvendas {
    /**
     * Id is text like every other field, and nothing here enforces a format or uniqueness.
     */
    public String Id;
    public String Vendedor;
    public String acrescimo;
    public String naogerarfinanceiro;
    public String selecionapreco;
    public String clientesvendedor;
    public String pedirassinatura;
    public String vendamontada;
    public String diasprazo;
    public String liberarpreco;
    public String estoquezero;
    public String pedirsenha;
    public String estoquezerosover;
    public String precoatacado;
    public String mostracusto;
    public String umaparcela;
    public String pedirvencimento;
    public String opcaovaga01;
    public String opcaovaga02;
    public String opcaovaga03;
    public String opcaovaga04;
    public String opcaovaga05;
    public String opccaovaga05;
    public String enviarautomatico;
}
