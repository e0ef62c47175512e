/*
 * Holds client details tied to one OS, keyed by Id, OS and UID; its fields differ from clclientes
 * (single Telefone, RGIE), so moving data between them needs explicit mapping.
 */
package br.com.midalix.janusosapp.classes;

public class clos_cliente {
    public String Id;
    public String OS;
    public String Cliente;
    public String Nome;
    public String RGIE;
    public String CPFCNPJ;
    public String CodIBGE;
    public String Endereco;
    public String Numero;
    public String Complemento;
    public String Telefone;
    public String Bairro;
    public String Cidade;
    public String UF;
    public String CEP;
    public String UID;
}
