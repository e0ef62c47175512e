/*
 * Holds one service order header as public String fields covering equipment, dates, status
 * markers, client, amounts, insurance data, employee and warranty text. Only nova has an initial
 * value; every String starts null, so a freshly built object reads as not new until a caller sets
 * the flag.
 */
package br.com.midalix.janusosapp.classes;

public class clos {
    public String UID;
    public String Controle;
    public String Equipamento;
    public String Abertura;
    public String Fechamento;
    public String Enviada;
    public String Fechada;
    public String Franquia;
    public String Cliente;
    public String Obs;
    public String Desconto;
    public String ISSQN;
    public String DISSQN;
    public String Aprovado;
    public String Faturamento;
    public String FP;
    public String Filial;
    public String Equipe;

    // Seguro
    public String TipoOS;
    public String Seguradora;
    public String Avulso;
    public String CodSeguradora;

    public String Faturado;
    public String Pedido;
    public String CodFuncionario;
    public String Funcionario;
    public String DefeitoAlegado;
    public String DefeitoConstatado;
    public String DescServ;
    public String ValorOutros;
    public String ValorPecas;
    public String Outros;
    public String OSGarantia;
    public String PrometidoPara;
    public String GarantiaServicos;
    public String GarantiaPecas;

    /**
     * Boxed Boolean set to false here so that unboxing it on a fresh object does not meet null and
     * throw.
     */
    public Boolean nova = false;  // Determinar se é uma O.S nova

}
