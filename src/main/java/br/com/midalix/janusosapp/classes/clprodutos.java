/*
 * Holds one product record as public String fields: codes, descriptions, unit and Fator, several
 * prices (base, atacado, Preco3, custo, medio), stock, grouping, fiscal codes such as NCM and
 * CEST, and date and status markers. Nothing is typed or validated, so prices and stock must be
 * parsed before arithmetic, and flags such as Inativo must be compared as text.
 */
package br.com.midalix.janusosapp.classes;

public class clprodutos {

    public String CodProduto;
    public String Fator;
    public String DescricaoCurta;
    public String DescricaoDetalhada;
    public String UnidadeVenda;
    public String PrecoBaseVenda;
    public String Estoque;
    public String CodGrupo;
    public String Inativo;
    public String PrecoAtacado;
    public String TipoProduto;
    public String TipoFator;
    public String CodAlternativo;
    public String Marca;
    public String Preco3;
    public String PrecoCusto;
    public String PrecoMedio;
    public String Localizacao;
    public String CodBalanca;
    public String Balanca;
    public String Cor;
    public String NCM;
    public String CEST;
    public String EstFiliais;
    public String Beneficio;
    public String Conjunto;
    public String Filial;
    public String SaldoOK;
    public String Cadastro;
    public String Alteracao;
    public String UnidadesEmbalagem;
    public String Tamanho;
    public String Validade;
    public String Substituido;
    public String ChecarEstoques;
    public String UltimoICMSST;
    public String ClassIBSCBS;
    public String ClassIS;
}
