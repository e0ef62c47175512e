/*
 * Holds one Filial record (names, CNPJ, IE, address, CodUF, CodCidade and phones) as public String
 * fields; codes stay text, so any numeric checks fall to callers.
 */
package br.com.midalix.janusosapp.classes;

public class clfiliais {

    public String Filial;
    public String RazaoSocial;
    public String NomeFantasia;
    public String CNPJ;
    public String IE;
    public String Endereco;
    public String Numero;
    public String Complemento;
    public String Bairro;
    public String Cidade;
    public String UF;
    public String CEP;
    public String Telefones;
    public String CodUF;
    public String CodCidade;

}
