/*
 * Holds one client record (names, documents, address, phones, credit and pricing data) as public
 * String fields with no logic. Numeric values such as Limite and TaxaEntrega are text, so callers
 * parse them before doing arithmetic.
 */
package br.com.midalix.janusosapp.classes;

public class clclientes {

    public String Cliente;
    public String Fantasia;
    public String Obs;
    public String Endereco;
    public String Numero;
    public String Complemento;
    public String Bairro;
    public String Cidade;
    public String UF;
    public String RGIEST;
    public String IMunicipal;
    public String Telefone1;
    public String Telefone2;
    public String Telefone3;
    public String EMail;
    public String Suspenso;
    public String Tipo;
    public String DDD;
    public String ISSRetido;
    public String CPFCNPJ;
    public String CEP;
    public String Rota;
    public String TaxaEntrega;
    public String Forn;
    public String Notas;
    public String Limite;
    public String Tabela;
    public String CodCidade;
    public String CodUF;
    public String DataCadastro;
    public String SemImp;
    public String TipoPreco;
    public String Nome;

    /**
     * A boxed Boolean with no initial value, so it starts null rather than false; code that
     * unboxes it before it is set will throw.
     */
    public Boolean novo;  // Determinar se é um cliente novo

}
