/*
 * Keeps the app's local SQLite file. The first time the helper opens the file, onCreate builds
 * seventeen tables, nearly all with TEXT columns. On later opens, onUpgrade adds whatever an older
 * file lacks, chosen by its stored version. Callers then use two layers: generic helpers that run
 * raw SQL and put any error text in the instance field berro, and per-table methods that copy a
 * row to or from one of the imported classes and put error text in pub.merro instead. Row readers
 * use SELECT * and read columns by position, so every reader's indexes depend on the column order
 * written in onCreate. Most methods take the writable database from the helper and close it before
 * returning on success.
 */
package br.com.midalix.janusosapp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import br.com.midalix.janusosapp.classes.clappvendas;
import br.com.midalix.janusosapp.classes.clclientes;
import br.com.midalix.janusosapp.classes.clcodbarras;
import br.com.midalix.janusosapp.classes.clcontrolenfe;
import br.com.midalix.janusosapp.classes.clfiliais;
import br.com.midalix.janusosapp.classes.clos;
import br.com.midalix.janusosapp.classes.clos_assinatura;
import br.com.midalix.janusosapp.classes.clos_checklist;
import br.com.midalix.janusosapp.classes.clos_checklist_montagem;
import br.com.midalix.janusosapp.classes.clos_cliente;
import br.com.midalix.janusosapp.classes.clos_equips;
import br.com.midalix.janusosapp.classes.clos_imagens;
import br.com.midalix.janusosapp.classes.clos_trabalho;
import br.com.midalix.janusosapp.classes.clos_visita;
import br.com.midalix.janusosapp.classes.clositens;
import br.com.midalix.janusosapp.classes.clprodutos;
import br.com.midalix.janusosapp.classes.clvendedores;

import java.util.ArrayList;
import java.util.Date;

/**
 * The helper compares VERSAO with the version stored in the file the first time a database is
 * requested. It calls onCreate for a new file and onUpgrade when the stored version is lower.
 * Errors raised while running SQL are caught inside the methods and signalled through their return
 * values instead of being thrown.
 */
public class bd extends SQLiteOpenHelper {
    //versão atual da estrutura do banco
    private static final int    VERSAO = 5;

    //nome do arquivo de dados
    private static final String NOME = "janusos.db";

    //contexto de execução (usado nos avisos de erro)
    private static Context esteContexto;

    public static boolean sucesso = false;

    //erro ao executar comando
    public String berro = "";

    //construtor do banco de dados (passa as informações para a base da classe ancestral)
    public bd(Context contexto) {
        // Passes the file name and VERSAO to the helper with a null cursor factory, which selects
        // the default cursors. The file is not opened here. It is opened on the first
        // getWritableDatabase call, which is when onCreate or onUpgrade may run.
        super(contexto, NOME, null, VERSAO);
        // The context is kept in a static field, so constructing another bd replaces it for every
        // instance. It is read only by the notices in onCreate and onUpgrade, which run on the
        // first database request rather than at construction.
        esteContexto = contexto;
    }

    //método chamado se não houver o arquivo de dados
    @Override
    public void onCreate(SQLiteDatabase db) {
        //montar as tabelas novas do banco de dados
        try {
            //criar a tabela de clappvendas
            db.execSQL("CREATE TABLE IF NOT EXISTS clappvendas (" +
                    "Id TEXT PRIMARY KEY," +
                    "Vendedor TEXT," +
                    "diasprazo TEXT," +
                    "pedirsenha TEXT," +
                    "precoatacado TEXT," +
                    "estoquezero TEXT," +
                    "clientesvendedor TEXT," +
                    "vendamontada TEXT," +
                    "pedirassinatura TEXT," +
                    "naogerarfinanceiro TEXT," +
                    "umaparcela TEXT," +
                    "enviarautomatico TEXT," +
                    "pedirvencimento TEXT," +
                    "mostracusto TEXT," +
                    "liberarpreco TEXT," +
                    "acrescimo TEXT," +
                    "selecionapreco TEXT," +
                    "estoquezerosover TEXT," +
                    "opcaovaga01 TEXT," +
                    "opcaovaga02 TEXT," +
                    "opcaovaga03 TEXT," +
                    "opcaovaga04 TEXT," +
                    "opcaovaga05 TEXT," +
                    "opccaovaga05 TEXT" +
                    ");");

            //criar a tabela de clientes
            db.execSQL("CREATE TABLE IF NOT EXISTS clclientes (" +
                    "Cliente TEXT PRIMARY KEY," +
                    "Nome TEXT," +
                    "Tipo TEXT," +
                    "CPFCNPJ TEXT," +
                    "RGIEST TEXT," +
                    "DDD TEXT," +
                    "Telefone1 TEXT," +
                    "Telefone2 TEXT," +
                    "Telefone3 TEXT," +
                    "CEP TEXT," +
                    "Endereco TEXT," +
                    "Numero TEXT," +
                    "Complemento TEXT," +
                    "Bairro TEXT," +
                    "Cidade TEXT," +
                    "UF TEXT," +
                    "Limite TEXT," +
                    "Suspenso TEXT," +
                    "Notas TEXT," +
                    "EMail TEXT," +
                    "SemImp TEXT," +
                    "CodCidade TEXT," +
                    "CodUF TEXT," +
                    "Tabela TEXT," +
                    "Rota TEXT," +
                    "Fantasia TEXT," +
                    "TipoPreco TEXT," +
                    "DataCadastro TEXT," +
                    "Obs TEXT," +
                    "Forn TEXT," +
                    "TaxaEntrega TEXT," +
                    "IMunicipal TEXT," +
                    "ISSRetido TEXT" +
                    ", novo INTEGER" +
                    ");");


            //criar a tabela de clcodbarras
            db.execSQL("CREATE TABLE IF NOT EXISTS clcodbarras (" +
                    "Produto TEXT," +
                    "CodBarra TEXT," +
                    "Complemento TEXT," +
                    "PRIMARY KEY(Produto,CodBarra)" +
                    ");");

            //criar a tabela de clcontrolenfe
            db.execSQL("CREATE TABLE IF NOT EXISTS clcontrolenfe (" +
                    "Filial TEXT PRIMARY KEY," +
                    "UltimaNFe TEXT," +
                    "UltimaNFCe TEXT," +
                    "IESubst TEXT," +
                    "SerieNFe TEXT," +
                    "SerieNFCe TEXT," +
                    "IdToken TEXT," +
                    "CSC TEXT," +
                    "Certificado TEXT," +
                    "CRT TEXT," +
                    "NFeModo TEXT," +
                    "NFCeModo TEXT," +
                    "Senha TEXT," +
                    "CertSalvo TEXT," +
                    "CertSenha TEXT," +
                    "LogoSalvo TEXT" +
                    ");");

            //criar a tabela de clfiliais
            db.execSQL("CREATE TABLE IF NOT EXISTS clfiliais (" +
                    "Filial TEXT PRIMARY KEY," +
                    "NomeFantasia TEXT," +
                    "RazaoSocial TEXT," +
                    "CNPJ TEXT," +
                    "IE TEXT," +
                    "Endereco TEXT," +
                    "Numero TEXT," +
                    "Complemento TEXT," +
                    "Bairro TEXT," +
                    "Cidade TEXT," +
                    "UF TEXT," +
                    "Telefones TEXT," +
                    "CEP TEXT," +
                    "CodCidade TEXT," +
                    "CodUF TEXT" +
                    ");");

            //criar a tabela de clos_assinatura
            db.execSQL("CREATE TABLE IF NOT EXISTS clos_assinatura (" +
                    "OS TEXT PRIMARY KEY," +
                    "Assinatura TEXT," +
                    "DataHora TEXT" +
                    ");");

            //criar a tabela de clos_checklist
            db.execSQL("CREATE TABLE IF NOT EXISTS clos_checklist (" +
                    "Id TEXT PRIMARY KEY," +
                    "Os TEXT," +
                    "Item TEXT," +
                    "Funcionario TEXT," +
                    "DataHora TEXT," +
                    "Resposta TEXT" +
                    ");");

            //criar a tabela de clos_checklist_montagem
            db.execSQL("CREATE TABLE IF NOT EXISTS clos_checklist_montagem (" +
                    "Id TEXT PRIMARY KEY," +
                    "Tipo TEXT," +
                    "Descricao TEXT" +
                    ");");

            //criar a tabela de clos_cliente
            db.execSQL("CREATE TABLE IF NOT EXISTS clos_cliente (" +
                    "Id TEXT PRIMARY KEY," +
                    "OS TEXT," +
                    "Cliente TEXT," +
                    "Nome TEXT," +
                    "CPFCNPJ TEXT," +
                    "RGIE TEXT," +
                    "CEP TEXT," +
                    "Endereco TEXT," +
                    "Numero TEXT," +
                    "Complemento TEXT," +
                    "Bairro TEXT," +
                    "Cidade TEXT," +
                    "UF TEXT," +
                    "CodIBGE TEXT," +
                    "Telefone TEXT," +
                    "UID TEXT" +
                    ");");

            //criar a tabela de clos_equips
            db.execSQL("CREATE TABLE IF NOT EXISTS clos_equips (" +
                    "Id TEXT PRIMARY KEY," +
                    "OS TEXT," +
                    "Equipamento TEXT," +
                    "Acessorios TEXT," +
                    "KmEntrada TEXT," +
                    "KmSaida TEXT," +
                    "Descricao TEXT," +
                    "Localizacao TEXT," +
                    "Placa TEXT," +
                    "NoSerie TEXT," +
                    "Modelo TEXT," +
                    "Ano TEXT," +
                    "Cor TEXT," +
                    "Problemas TEXT," +
                    "UID TEXT" +
                    ");");

            //criar a tabela de clos_imagens
            db.execSQL("CREATE TABLE IF NOT EXISTS clos_imagens (" +
                    "Id TEXT PRIMARY KEY," +
                    "OS TEXT," +
                    "Imagem TEXT" +
                    ");");

            //criar a tabela de clos_visita
            db.execSQL("CREATE TABLE IF NOT EXISTS clos_visita (" +
                    "Id TEXT PRIMARY KEY," +
                    "OS TEXT," +
                    "Data TEXT," +
                    "Tecnico TEXT," +
                    "SaidaFirma TEXT," +
                    "ChegadaCliente TEXT," +
                    "InicioTrabalho TEXT," +
                    "FinalTrabalho TEXT," +
                    "SaidaCliente TEXT," +
                    "ChegadaFirma TEXT," +
                    "KmInicial TEXT," +
                    "KmFinal TEXT," +
                    "Obs TEXT," +
                    "Faturada TEXT" +
                    ");");

            //criar a tabela de clos
            db.execSQL("CREATE TABLE IF NOT EXISTS clos (" +
                    "Controle TEXT PRIMARY KEY," +
                    "Cliente TEXT," +
                    "Abertura TEXT," +
                    "Fechamento TEXT," +
                    "Equipamento TEXT," +
                    "DefeitoAlegado TEXT," +
                    "DefeitoConstatado TEXT," +
                    "ValorPecas TEXT," +
                    "ValorOutros TEXT," +
                    "Faturado TEXT," +
                    "Filial TEXT," +
                    "Aprovado TEXT," +
                    "Obs TEXT," +
                    "Fechada TEXT," +
                    "Funcionario TEXT," +
                    "PrometidoPara TEXT," +
                    "TipoOS TEXT," +
                    "ISSQN TEXT," +
                    "DISSQN TEXT," +
                    "Outros TEXT," +
                    "Desconto TEXT," +
                    "DescServ TEXT," +
                    "Avulso TEXT," +
                    "Pedido TEXT," +
                    "Faturamento TEXT," +
                    "CodFuncionario TEXT," +
                    "FP TEXT," +
                    "GarantiaPecas TEXT," +
                    "GarantiaServicos TEXT," +
                    "OSGarantia TEXT," +
                    "Seguradora TEXT," +
                    "CodSeguradora TEXT," +
                    "Franquia TEXT," +
                    "UID TEXT," +
                    "Equipe TEXT," +
                    "Enviada TEXT," +
                    " nova INTEGER" +
                    ");");

            //criar a tabela de clositens
            db.execSQL("CREATE TABLE IF NOT EXISTS clositens (" +
                    "Id TEXT PRIMARY KEY," +
                    "Controle TEXT," +
                    "Produto TEXT," +
                    "Qtde TEXT," +
                    "Unitario TEXT," +
                    "Total TEXT," +
                    "Tipo TEXT," +
                    "Vendedor TEXT," +
                    "Descricao TEXT," +
                    "VUOriginal TEXT," +
                    "Faturado TEXT," +
                    "Acrescimo TEXT," +
                    "Desconto TEXT," +
                    "UID TEXT," +
                    "Custo TEXT" +
                    ");");

            //criar a tabela de produtos
            db.execSQL("CREATE TABLE IF NOT EXISTS clprodutos (" +
                    "CodProduto TEXT PRIMARY KEY," +
                    "CodGrupo TEXT," +
                    "DescricaoCurta TEXT," +
                    "DescricaoDetalhada TEXT," +
                    "UnidadeVenda TEXT," +
                    "UnidadesEmbalagem TEXT," +
                    "PrecoBaseVenda TEXT," +
                    "ChecarEstoques TEXT," +
                    "Conjunto TEXT," +
                    "PrecoCusto TEXT," +
                    "SaldoOK TEXT," +
                    "PrecoMedio TEXT," +
                    "NCM TEXT," +
                    "Fator TEXT," +
                    "TipoFator TEXT," +
                    "Marca TEXT," +
                    "Estoque TEXT," +
                    "EstFiliais TEXT," +
                    "Validade TEXT," +
                    "PrecoAtacado TEXT," +
                    "UltimoICMSST TEXT," +
                    "Filial TEXT," +
                    "CodAlternativo TEXT," +
                    "Substituido TEXT," +
                    "CEST TEXT," +
                    "Beneficio TEXT," +
                    "Inativo TEXT," +
                    "TipoProduto TEXT," +
                    "Localizacao TEXT," +
                    "Cor TEXT," +
                    "Tamanho TEXT," +
                    "Balanca TEXT," +
                    "CodBalanca TEXT," +
                    "Cadastro TEXT," +
                    "Alteracao TEXT," +
                    "Preco3 TEXT," +
                    "ClassIBSCBS TEXT," +
                    "ClassIS TEXT" +
                    ");");

            //criar a tabela de clvendedores
            db.execSQL("CREATE TABLE IF NOT EXISTS clvendedores (" +
                    "Vendedor TEXT PRIMARY KEY," +
                    "Nome TEXT," +
                    "Comissao TEXT," +
                    "Fornecedor TEXT," +
                    "Senha TEXT," +
                    "Filial TEXT" +
                    ");");

            //criar a tabela de clos_trabalho
            db.execSQL("CREATE TABLE IF NOT EXISTS clos_trabalho (" +
                    "Id TEXT PRIMARY KEY," +
                    "OS TEXT," +
                    "Servico TEXT," +
                    "DataHoraInicio TEXT," +
                    "DataHoraFinal TEXT," +
                    "Obs TEXT," +
                    "Funcionario TEXT" +
                    ");");

        }
        catch(Exception ex) {
            // All CREATE statements share one try, so if one throws, the tables after it in the
            // list are not created. The exception is not rethrown, so onCreate returns normally,
            // and the message goes to pub.Aviso with the stored context. IF NOT EXISTS lets a
            // statement pass without error when its table is already there.
            pub.Aviso(esteContexto, "Erro ao criar banco de dados: " + ex.getMessage());
        }
    }

    //se o arquivo de dados existir verificar se é preciso alterar para nova versão
    @Override
    public void onUpgrade(SQLiteDatabase db, int OldVersion, int NewVersion) {
        // Files below version 4 get both the novo column and the whole clos_trabalho table,
        // already including Obs. Example: a file at version 3 opened with VERSAO 5 takes this
        // branch and not the next one, since 3 is not 4, so Obs is not added a second time. ALTER
        // TABLE appends novo after ISSRetido, which puts it at position 33, the same place as in a
        // freshly created clclientes, where clientes_ler reads it.
        if (OldVersion < 4) {
            // Both statements share one try. If the ALTER throws, for example because clclientes
            // already has novo, the CREATE after it is skipped.
            try {
                //alteração para a versão 4
                db.execSQL("ALTER TABLE clclientes ADD COLUMN novo INTEGER;");

                //alteração para a versão 4
                db.execSQL("CREATE TABLE IF NOT EXISTS clos_trabalho (" +
                        "Id TEXT PRIMARY KEY," +
                        "OS TEXT," +
                        "Servico TEXT," +
                        "DataHoraInicio TEXT," +
                        "DataHoraFinal TEXT," +
                        "Obs TEXT," +
                        "Funcionario TEXT" +
                        ");");

            } catch (Exception ex) {
                // The exception is passed to pub.Aviso and not rethrown, so onUpgrade still
                // returns normally after a failed step.
                pub.Aviso(esteContexto, "Erro ao atualizar banco de dados: " + ex.getMessage());
            }
        }
        // Only a file stored at exactly version 4 takes this branch. A file at version 2 or 3
        // never reaches it, because the branch above already built clos_trabalho with Obs in
        // place.
        if (OldVersion == 4) {
            try {
                //alteração para a versão 5 (a clos_trabalho da versão 4 não tinha Obs)
                db.execSQL("ALTER TABLE clos_trabalho ADD COLUMN Obs TEXT;");
            } catch (Exception ex) {
                pub.Aviso(esteContexto, "Erro ao atualizar banco de dados: " + ex.getMessage());
            }
        }
    }

    //executar um comando SQL
    public Boolean Executar(String comando)
    {
        // Starts true and becomes false only in the catch. True therefore means that opening,
        // running and closing all finished without an exception.
        Boolean resultado = true;
        try {
            SQLiteDatabase base = this.getWritableDatabase();
            // execSQL runs one statement and hands back no rows, so it suits INSERT, UPDATE,
            // DELETE or CREATE. Reads go through Ler or the Consulta methods.
            base.execSQL(comando);
            // The handle is closed right after the statement. The next call gets a fresh one
            // through getWritableDatabase.
            base.close();
        }
        catch (Exception ex) {
            // berro is written only on failure and is not cleared on success, so after a true
            // result it may still hold text from an earlier call. The return value is what reports
            // this call's outcome.
            berro = ex.getMessage();
            resultado = false;
        }
        return resultado;
    }

    //executar um comando SQL em modo transacional
    public Boolean Transacao(ArrayList<String> comandos) {
        // The database is obtained and the transaction begun outside the try, so a failure to open
        // reaches the caller as an exception. The handle is not closed afterwards, unlike in
        // Executar.
        SQLiteDatabase base = this.getWritableDatabase();
        // x is declared outside the loop so that the catch can report which command was running
        // when the exception occurred.
        int x = 0;
        int tot;

        //indicar a transação
        base.beginTransaction();
        // Cleared before running, because the final result depends only on whether berro is
        // non-empty at the end.
        berro = "";
        try {
            try {
                tot = comandos.size();
                // Commands run in list order, and the loop stops at the first exception.
                for(x=0; x<tot;x++) {
                    // An empty string is skipped but still takes up an index, so a reported
                    // position matches the caller's own list.
                    if(!comandos.get(x).isEmpty())
                        base.execSQL(comandos.get(x));
                }
                // Reached only when every command ran without throwing. If any command throws,
                // control jumps past this line and the transaction is never marked successful, so
                // endTransaction rolls back the statements that already ran.
                base.setTransactionSuccessful();
            }
            catch (Exception ex) {
                // Example: for the list [A, "", B] where B throws, x is 2, berro becomes "2: "
                // followed by the message, and A is rolled back as well. If the exception message
                // is null, berro is "2: null", which is still non-empty, so the call still reports
                // failure.
                berro = String.valueOf(x) + ": " + ex.getMessage();
            }
        }
        finally {
            // Ends the transaction whether or not it was marked successful. The guard skips
            // endTransaction when no transaction is open on this connection.
            if (base.inTransaction())
                base.endTransaction();
        }
        // False when any command threw, true otherwise. An empty list also gives true: nothing
        // runs and the empty transaction is committed.
        if(!berro.isEmpty())
            return false;
        else
            return true;
    }

    //retorna o cursor equivalente ao comando de leitura do SQL
    public Cursor Ler(String comando) {
        // Returns null only when opening or rawQuery throws. A query with no matches gives a
        // non-null cursor with zero rows.
        Cursor resultado = null;
        try {
            SQLiteDatabase base = this.getWritableDatabase();
            // The database is left open and the cursor is handed to the caller, which owns it and
            // has to close it after reading.
            resultado = base.rawQuery(comando, null);
        }
        catch (Exception ex) {
            // The message goes to berro. Unlike in the table methods, pub.merro is not touched.
            berro = ex.getMessage();
        }
        return resultado;
    }

    //retorna o FIELD equivalente a consulta (0=nao achou/-1=erro/1=valor)
    public int intConsulta(String comando) {
        // Returns 0 when the query yields no rows and -1 when it throws, so a real stored 0 or -1
        // cannot be told apart from those two cases. Example: SELECT COUNT(*) FROM clos always
        // yields one row, so a 0 there simply means the table is empty.
        int resultado = 0;
        try {
            SQLiteDatabase base = this.getWritableDatabase();
            Cursor cursor = base.rawQuery(comando, null);
            // With no rows, the cursor and database are closed before the early return, just as on
            // the normal path.
            if (cursor.getCount() < 1){
                cursor.close();
                base.close();
                return 0;
            }
            cursor.moveToFirst();
            // Only the first column of the first row is read. Any further rows or columns are
            // ignored.
            resultado = cursor.getInt(0);
            cursor.close();
            base.close();
        }
        catch (Exception ex) {
            berro = ex.getMessage();
            // berro receives the message, and the value -1 marks the error for the caller.
            resultado = -1;
        }
        return resultado;
    }

    //retorna o FIELD equivalente a consulta (0=nao achou/-1=erro/1=valor
    public long longConsulta(String comando) {
        // Same rules as intConsulta, reading the first column as a long for values beyond the int
        // range. 0 still means no row and -1 still means an exception.
        long resultado = 0;
        try {
            SQLiteDatabase base = this.getWritableDatabase();
            Cursor cursor = base.rawQuery(comando, null);
            if (cursor.getCount() < 1){
                cursor.close();
                base.close();
                return 0;
            }
            cursor.moveToFirst();
            resultado = cursor.getLong(0);
            cursor.close();
            base.close();
        }
        catch (Exception ex) {
            berro = ex.getMessage();
            resultado = -1;
        }
        return resultado;
    }


    //retorna o FIELD equivalente a consulta (0=nao achou/-1=erro/1=valor
    public double doubleConsulta(String comando) {
        // Same rules as intConsulta, using getDouble. 0 for no row and -1 for an error collide
        // with the real values 0.0 and -1.0, for example a sum that comes out at exactly -1.
        double resultado = 0;
        try {
            SQLiteDatabase base = this.getWritableDatabase();
            Cursor cursor = base.rawQuery(comando, null);
            if (cursor.getCount() < 1){
                cursor.close();
                base.close();
                return 0;
            }
            cursor.moveToFirst();
            resultado = cursor.getDouble(0);
            cursor.close();
            base.close();
        }
        catch (Exception ex) {
            berro = ex.getMessage();
            resultado = -1;
        }
        return resultado;
    }


    //retorna o FIELD equivalente a consulta (null=nao achou)
    public String stringConsulta(String comando) {
        // Starts as an empty string, but neither the no-row path nor the error path returns it:
        // both return null. getString also gives null when the first column holds NULL, so a null
        // result alone does not show whether a row existed.
        String resultado = "";
        try {
            SQLiteDatabase base = this.getWritableDatabase();
            Cursor cursor = base.rawQuery(comando, null);
            if (cursor.getCount() < 1){
                cursor.close();
                base.close();
                return null;
            }
            cursor.moveToFirst();
            resultado = cursor.getString(0);
            cursor.close();
            base.close();
        }
        catch (Exception ex) {
            berro = ex.getMessage();
            resultado = null;
        }
        return resultado;
    }

    //retorna o FIELD equivalente a consulta (null=nao achou)
    public Date dateConsulta(String comando) {
        // Reads the first column as text and converts it to a Date. Null comes back for no row,
        // for an exception while querying, or for an exception thrown by the conversion.
        Date resultado = null;
        try {
            SQLiteDatabase base = this.getWritableDatabase();
            Cursor cursor = base.rawQuery(comando, null);
            if (cursor.getCount() < 1){
                cursor.close();
                base.close();
                return null;
            }
            cursor.moveToFirst();
            // Whatever pub.TextoData returns for the stored text is passed through unchanged,
            // including for a NULL column.
            resultado = pub.TextoData(cursor.getString(0));
            cursor.close();
            base.close();
        }
        catch (Exception ex) {
            berro = ex.getMessage();
            resultado = null;
        }
        return resultado;
    }

    //método para incluir a clappvendas (true = OK / false = erro)
    public  Boolean appvendas_incluir(Context contexto, clappvendas dados) {
        // Writes one clappvendas row from the fields of dados, one put per column. A field left
        // null becomes NULL in the row. The result is true only when insertOrThrow completed.
        Boolean retorno = false;
        try {
            SQLiteDatabase banco = this.getWritableDatabase();
            ContentValues novo = new ContentValues();
            novo.put("Id", dados.Id);
            novo.put("Vendedor", dados.Vendedor);
            novo.put("diasprazo", dados.diasprazo);
            novo.put("pedirsenha", dados.pedirsenha);
            novo.put("precoatacado", dados.precoatacado);
            novo.put("estoquezero", dados.estoquezero);
            novo.put("clientesvendedor", dados.clientesvendedor);
            novo.put("vendamontada", dados.vendamontada);
            novo.put("pedirassinatura", dados.pedirassinatura);
            novo.put("naogerarfinanceiro", dados.naogerarfinanceiro);
            novo.put("umaparcela", dados.umaparcela);
            novo.put("enviarautomatico", dados.enviarautomatico);
            novo.put("pedirvencimento", dados.pedirvencimento);
            novo.put("mostracusto", dados.mostracusto);
            novo.put("liberarpreco", dados.liberarpreco);
            novo.put("acrescimo", dados.acrescimo);
            novo.put("selecionapreco", dados.selecionapreco);
            novo.put("estoquezerosover", dados.estoquezerosover);
            novo.put("opcaovaga01", dados.opcaovaga01);
            novo.put("opcaovaga02", dados.opcaovaga02);
            novo.put("opcaovaga03", dados.opcaovaga03);
            novo.put("opcaovaga04", dados.opcaovaga04);
            novo.put("opcaovaga05", dados.opcaovaga05);
            // insertOrThrow throws on a constraint failure, so an Id that already exists ends in
            // the catch and the method returns false. The existing row is not overwritten.
            banco.insertOrThrow("clappvendas", null, novo);
            banco.close();
            retorno = true;
        }
        catch (Exception ex) {
            // Errors from the table methods go to the shared pub.merro, not to this instance's
            // berro.
            pub.merro = ex.getMessage();
            retorno = false;
        }
        return retorno;
    }

    //método para alterar a clappvendas (true = OK / false = erro)
    public  Boolean appvendas_alterar(Context contexto, clappvendas dados) {
        // Writes every mapped column, Id included, onto the row whose Id equals dados.Id. The Id
        // is written back with the same value.
        Boolean retorno = false;
        try {
            SQLiteDatabase banco = this.getWritableDatabase();
            ContentValues novo = new ContentValues();
            novo.put("Id", dados.Id);
            novo.put("Vendedor", dados.Vendedor);
            novo.put("diasprazo", dados.diasprazo);
            novo.put("pedirsenha", dados.pedirsenha);
            novo.put("precoatacado", dados.precoatacado);
            novo.put("estoquezero", dados.estoquezero);
            novo.put("clientesvendedor", dados.clientesvendedor);
            novo.put("vendamontada", dados.vendamontada);
            novo.put("pedirassinatura", dados.pedirassinatura);
            novo.put("naogerarfinanceiro", dados.naogerarfinanceiro);
            novo.put("umaparcela", dados.umaparcela);
            novo.put("enviarautomatico", dados.enviarautomatico);
            novo.put("pedirvencimento", dados.pedirvencimento);
            novo.put("mostracusto", dados.mostracusto);
            novo.put("liberarpreco", dados.liberarpreco);
            novo.put("acrescimo", dados.acrescimo);
            novo.put("selecionapreco", dados.selecionapreco);
            novo.put("estoquezerosover", dados.estoquezerosover);
            novo.put("opcaovaga01", dados.opcaovaga01);
            novo.put("opcaovaga02", dados.opcaovaga02);
            novo.put("opcaovaga03", dados.opcaovaga03);
            novo.put("opcaovaga04", dados.opcaovaga04);
            novo.put("opcaovaga05", dados.opcaovaga05);
            // The row count returned by update is not checked, so an Id with no matching row still
            // yields true and nothing is inserted. The Id is bound as a ? argument, so quotes
            // inside it need no escaping.
            banco.update("clappvendas", novo, "Id=?", new String[]{dados.Id});
            banco.close();
            retorno = true;
        }
        catch (Exception ex) {
            pub.merro = ex.getMessage();
            retorno = false;
        }
        return retorno;
    }

    //método para ler a clappvendas (null = erro)
    public clappvendas appvendas_ler(Context contexto, String mCod) {
        // Looks up one clappvendas row by Id and copies it into a new object. Returns null with a
        // message in pub.merro when there is no such row or the query fails.
        clappvendas retorno = null;
        try {
            SQLiteDatabase banco = this.getWritableDatabase();
            // mCod is pasted into the SQL text rather than bound, so it must be a literal SQLite
            // accepts. Example: mCod 7 gives WHERE Id=7; the Id column has TEXT affinity, so 7 is
            // compared as '7' and matches a row stored as "7" but not one stored as "07". A
            // non-numeric code must arrive already quoted, such as 'A1'. Unquoted A1 is read as a
            // column name, the query throws, and the result is null.
            Cursor tab = banco.rawQuery("SELECT * FROM clappvendas WHERE Id=" + mCod + ";", null);
            if (tab.getCount() < 1) {
                // Not found gives the same null as an exception. Only the text left in pub.merro
                // tells the two cases apart.
                pub.merro = "APPVENDAS não encontrado...";
                tab.close();
                banco.close();
                return null;
            }

            //criar o objeto
            retorno = new clappvendas();

            //carregar os dados na classe
            tab.moveToFirst();
            // The indexes follow the column order of CREATE TABLE clappvendas, because SELECT *
            // returns columns in that order. Positions 0 to 22 map the first 23 columns. Adding a
            // column in the middle of that CREATE would shift every index after it.
            retorno.Id = tab.getString(0);
            retorno.Vendedor = tab.getString(1);
            retorno.diasprazo = tab.getString(2);
            retorno.pedirsenha = tab.getString(3);
            retorno.precoatacado = tab.getString(4);
            retorno.estoquezero = tab.getString(5);
            retorno.clientesvendedor = tab.getString(6);
            retorno.vendamontada = tab.getString(7);
            retorno.pedirassinatura = tab.getString(8);
            retorno.naogerarfinanceiro = tab.getString(9);
            retorno.umaparcela = tab.getString(10);
            retorno.enviarautomatico = tab.getString(11);
            retorno.pedirvencimento = tab.getString(12);
            retorno.mostracusto = tab.getString(13);
            retorno.liberarpreco = tab.getString(14);
            retorno.acrescimo = tab.getString(15);
            retorno.selecionapreco = tab.getString(16);
            retorno.estoquezerosover = tab.getString(17);
            retorno.opcaovaga01 = tab.getString(18);
            retorno.opcaovaga02 = tab.getString(19);
            retorno.opcaovaga03 = tab.getString(20);
            retorno.opcaovaga04 = tab.getString(21);
            retorno.opcaovaga05 = tab.getString(22);

            //fechar o cursor
            tab.close();

            //fechar o banco de dados
            banco.close();
        }
        catch (Exception ex) {
            pub.merro = ex.getMessage();
            // A failure partway through the mapping discards the partly filled object and returns
            // null.
            retorno = null;
        }
        return retorno;
    }

    //método para listar a clappvendas (null = erro)
    public ArrayList<clappvendas> appvendas_listar(Context contexto) {
        // Returns every clappvendas row ordered by Id. It returns null both when the table is
        // empty and when the query fails, so callers never receive an empty list.
        ArrayList<clappvendas> retorno = null;
        try {
            SQLiteDatabase banco = this.getWritableDatabase();
            // Id is TEXT, so ORDER BY sorts by characters: '10' comes before '9'.
            Cursor tab = banco.rawQuery("SELECT * FROM clappvendas ORDER BY Id;", null);
            if (tab.getCount() < 1) {
                pub.merro = "APPVENDAS não encontrado...";
                tab.close();
                banco.close();
                return null;
            }

            //criar a lista de dados
            retorno = new ArrayList<clappvendas>();

            //carregar os dados na classe
            clappvendas tmp;
            // The count check above guarantees at least one row, so moveToFirst lands on a row.
            // The loop stops once moveToNext moves past the last one.
            for (tab.moveToFirst(); !tab.isAfterLast(); tab.moveToNext()) {
                tmp = new clappvendas();
                // Same positional mapping as appvendas_ler, with a fresh object for each row.
                tmp.Id = tab.getString(0);
                tmp.Vendedor = tab.getString(1);
                tmp.diasprazo = tab.getString(2);
                tmp.pedirsenha = tab.getString(3);
                tmp.precoatacado = tab.getString(4);
                tmp.estoquezero = tab.getString(5);
                tmp.clientesvendedor = tab.getString(6);
                tmp.vendamontada = tab.getString(7);
                tmp.pedirassinatura = tab.getString(8);
                tmp.naogerarfinanceiro = tab.getString(9);
                tmp.umaparcela = tab.getString(10);
                tmp.enviarautomatico = tab.getString(11);
                tmp.pedirvencimento = tab.getString(12);
                tmp.mostracusto = tab.getString(13);
                tmp.liberarpreco = tab.getString(14);
                tmp.acrescimo = tab.getString(15);
                tmp.selecionapreco = tab.getString(16);
                tmp.estoquezerosover = tab.getString(17);
                tmp.opcaovaga01 = tab.getString(18);
                tmp.opcaovaga02 = tab.getString(19);
                tmp.opcaovaga03 = tab.getString(20);
                tmp.opcaovaga04 = tab.getString(21);
                tmp.opcaovaga05 = tab.getString(22);
                retorno.add(tmp);
            }

            //fechar o cursor
            tab.close();

            //fechar o banco de dados
            banco.close();
        }
        catch (Exception ex) {
            pub.merro = ex.getMessage();
            retorno = null;
        }
        return retorno;
    }






    //método para incluir a clienteS (true = OK / false = erro)
    public  Boolean clientes_incluir(Context contexto, clclientes dados) {
        // Inserts one clclientes row with all 34 columns, the novo flag included. A Cliente that
        // already exists makes insertOrThrow throw, and the method returns false.
        Boolean retorno = false;
        try {
            SQLiteDatabase banco = this.getWritableDatabase();
            ContentValues novo = new ContentValues();
            novo.put("Cliente", dados.Cliente);
            novo.put("Nome", dados.Nome);
            novo.put("Tipo", dados.Tipo);
            novo.put("CPFCNPJ", dados.CPFCNPJ);
            novo.put("RGIEST", dados.RGIEST);
            novo.put("DDD", dados.DDD);
            novo.put("Telefone1", dados.Telefone1);
            novo.put("Telefone2", dados.Telefone2);
            novo.put("Telefone3", dados.Telefone3);
            novo.put("CEP", dados.CEP);
            novo.put("Endereco", dados.Endereco);
            novo.put("Numero", dados.Numero);
            novo.put("Complemento", dados.Complemento);
            novo.put("Bairro", dados.Bairro);
            novo.put("Cidade", dados.Cidade);
            novo.put("UF", dados.UF);
            novo.put("Limite", dados.Limite);
            novo.put("Suspenso", dados.Suspenso);
            novo.put("Notas", dados.Notas);
            novo.put("EMail", dados.EMail);
            novo.put("SemImp", dados.SemImp);
            novo.put("CodCidade", dados.CodCidade);
            novo.put("CodUF", dados.CodUF);
            novo.put("Tabela", dados.Tabela);
            novo.put("Rota", dados.Rota);
            novo.put("Fantasia", dados.Fantasia);
            novo.put("TipoPreco", dados.TipoPreco);
            novo.put("DataCadastro", dados.DataCadastro);
            novo.put("Obs", dados.Obs);
            novo.put("Forn", dados.Forn);
            novo.put("TaxaEntrega", dados.TaxaEntrega);
            novo.put("IMunicipal", dados.IMunicipal);
            novo.put("ISSRetido", dados.ISSRetido);
            // The boolean goes through ContentValues.put(String, Boolean), which the Android
            // SQLite layer binds as 1 or 0. clientes_ler turns it back into a boolean by testing
            // for 1.
            novo.put("novo", dados.novo);
            banco.insertOrThrow("clclientes", null, novo);
            banco.close();
            retorno = true;
        }
        catch (Exception ex) {
            pub.merro = ex.getMessage();
            retorno = false;
        }
        return retorno;
    }

    //método para alterar a clienteS (true = OK / false = erro)
    public  Boolean clientes_alterar(Context contexto, clclientes dados) {
        // Rewrites every column of the client whose Cliente equals dados.Cliente, novo included,
        // so passing novo as false clears the flag.
        Boolean retorno = false;
        try {
            SQLiteDatabase banco = this.getWritableDatabase();
            ContentValues novo = new ContentValues();
            novo.put("Cliente", dados.Cliente);
            novo.put("Nome", dados.Nome);
            novo.put("Tipo", dados.Tipo);
            novo.put("CPFCNPJ", dados.CPFCNPJ);
            novo.put("RGIEST", dados.RGIEST);
            novo.put("DDD", dados.DDD);
            novo.put("Telefone1", dados.Telefone1);
            novo.put("Telefone2", dados.Telefone2);
            novo.put("Telefone3", dados.Telefone3);
            novo.put("CEP", dados.CEP);
            novo.put("Endereco", dados.Endereco);
            novo.put("Numero", dados.Numero);
            novo.put("Complemento", dados.Complemento);
            novo.put("Bairro", dados.Bairro);
            novo.put("Cidade", dados.Cidade);
            novo.put("UF", dados.UF);
            novo.put("Limite", dados.Limite);
            novo.put("Suspenso", dados.Suspenso);
            novo.put("Notas", dados.Notas);
            novo.put("EMail", dados.EMail);
            novo.put("SemImp", dados.SemImp);
            novo.put("CodCidade", dados.CodCidade);
            novo.put("CodUF", dados.CodUF);
            novo.put("Tabela", dados.Tabela);
            novo.put("Rota", dados.Rota);
            novo.put("Fantasia", dados.Fantasia);
            novo.put("TipoPreco", dados.TipoPreco);
            novo.put("DataCadastro", dados.DataCadastro);
            novo.put("Obs", dados.Obs);
            novo.put("Forn", dados.Forn);
            novo.put("TaxaEntrega", dados.TaxaEntrega);
            novo.put("IMunicipal", dados.IMunicipal);
            novo.put("ISSRetido", dados.ISSRetido);
            novo.put("novo", dados.novo);
            // A Cliente with no row still gives true and changes nothing, because the affected-row
            // count is ignored.
            banco.update("clclientes", novo, "Cliente=?", new String[]{dados.Cliente});
            banco.close();
            retorno = true;
        }
        catch (Exception ex) {
            pub.merro = ex.getMessage();
            retorno = false;
        }
        return retorno;
    }

    //método para ler a clienteS (null = erro)
    public clclientes clientes_ler(Context contexto, String mCod) {
        clclientes retorno = null;
        try {
            SQLiteDatabase banco = this.getWritableDatabase();
            // Unlike most readers here, the code is bound as a ? argument, so it is compared as
            // text exactly as given. '7' matches a stored "7", and quotes inside the code need no
            // escaping.
            Cursor tab = banco.rawQuery("SELECT * FROM clclientes WHERE Cliente = ?;", new String[]{mCod});
            if (tab.getCount() < 1) {
                pub.merro = "CLIENTE não encontrado...";
                tab.close();
                banco.close();
                return null;
            }

            //criar o objeto cliente
            retorno = new clclientes();

            //carregar os dados na classe
            tab.moveToFirst();
            // Positions 0 to 32 follow CREATE TABLE clclientes. Position 33 is novo both in a new
            // file and in one upgraded from before version 4, because ALTER TABLE appended it
            // after ISSRetido.
            retorno.Cliente = tab.getString(0);
            retorno.Nome = tab.getString(1);
            retorno.Tipo = tab.getString(2);
            retorno.CPFCNPJ = tab.getString(3);
            retorno.RGIEST = tab.getString(4);
            retorno.DDD = tab.getString(5);
            retorno.Telefone1 = tab.getString(6);
            retorno.Telefone2 = tab.getString(7);
            retorno.Telefone3 = tab.getString(8);
            retorno.CEP = tab.getString(9);
            retorno.Endereco = tab.getString(10);
            retorno.Numero = tab.getString(11);
            retorno.Complemento = tab.getString(12);
            retorno.Bairro = tab.getString(13);
            retorno.Cidade = tab.getString(14);
            retorno.UF = tab.getString(15);
            retorno.Limite = tab.getString(16);
            retorno.Suspenso = tab.getString(17);
            retorno.Notas = tab.getString(18);
            retorno.EMail = tab.getString(19);
            retorno.SemImp = tab.getString(20);
            retorno.CodCidade = tab.getString(21);
            retorno.CodUF = tab.getString(22);
            retorno.Tabela = tab.getString(23);
            retorno.Rota = tab.getString(24);
            retorno.Fantasia = tab.getString(25);
            retorno.TipoPreco = tab.getString(26);
            retorno.DataCadastro = tab.getString(27);
            retorno.Obs = tab.getString(28);
            retorno.Forn = tab.getString(29);
            retorno.TaxaEntrega = tab.getString(30);
            retorno.IMunicipal = tab.getString(31);
            retorno.ISSRetido = tab.getString(32);
            // Only a stored 1 counts as true. 0, or any other number, gives false.
            retorno.novo = (tab.getInt(33) == 1);

            //fechar o cursor
            tab.close();

            //fechar o banco de dados
            banco.close();
        }
        catch (Exception ex) {
            pub.merro = ex.getMessage();
            retorno = null;
        }
        return retorno;
    }

    //método para listar a clienteS (null = erro)
    public ArrayList<clclientes> clientes_listar(Context contexto, String filtro) {
        // Returns the clients matching an optional SQL condition, ordered by code. Returns null
        // when nothing matches, when the query fails, or when filtro is null, because
        // filtro.isEmpty() then throws inside the try.
        ArrayList<clclientes> retorno = null;
        try {
            SQLiteDatabase banco = this.getWritableDatabase();
            String sql = "";
            // filtro is a raw WHERE condition, not a value. Example: filtro Nome LIKE 'A%'
            // produces SELECT * FROM clclientes WHERE Nome LIKE 'A%' ORDER BY Cliente;. An empty
            // filtro lists the whole table.
            if(!filtro.isEmpty())
                sql = "SELECT * FROM clclientes WHERE " + filtro + " ";
            else
                sql = "SELECT * FROM clclientes ";
            // Cliente is TEXT, so the order is textual: the codes 2, 9 and 10 come back as 10, 2,
            // 9.
            sql += "ORDER BY Cliente;";
            Cursor tab = banco.rawQuery(sql, null);
            if (tab.getCount() < 1) {
                pub.merro = "CLIENTES não encontrado...";
                tab.close();
                banco.close();
                return null;
            }

            //criar a lista de dados
            retorno = new ArrayList<clclientes>();

            //carregar os dados na classe
            clclientes tmp;
            for (tab.moveToFirst(); !tab.isAfterLast(); tab.moveToNext()) {
                tmp = new clclientes();
                tmp.Cliente = tab.getString(0);
                tmp.Nome = tab.getString(1);
                tmp.Tipo = tab.getString(2);
                tmp.CPFCNPJ = tab.getString(3);
                tmp.RGIEST = tab.getString(4);
                tmp.DDD = tab.getString(5);
                tmp.Telefone1 = tab.getString(6);
                tmp.Telefone2 = tab.getString(7);
                tmp.Telefone3 = tab.getString(8);
                tmp.CEP = tab.getString(9);
                tmp.Endereco = tab.getString(10);
                tmp.Numero = tab.getString(11);
                tmp.Complemento = tab.getString(12);
                tmp.Bairro = tab.getString(13);
                tmp.Cidade = tab.getString(14);
                tmp.UF = tab.getString(15);
                tmp.Limite = tab.getString(16);
                tmp.Suspenso = tab.getString(17);
                tmp.Notas = tab.getString(18);
                tmp.EMail = tab.getString(19);
                tmp.SemImp = tab.getString(20);
                tmp.CodCidade = tab.getString(21);
                tmp.CodUF = tab.getString(22);
                tmp.Tabela = tab.getString(23);
                tmp.Rota = tab.getString(24);
                tmp.Fantasia = tab.getString(25);
                tmp.TipoPreco = tab.getString(26);
                tmp.DataCadastro = tab.getString(27);
                tmp.Obs = tab.getString(28);
                tmp.Forn = tab.getString(29);
                tmp.TaxaEntrega = tab.getString(30);
                tmp.IMunicipal = tab.getString(31);
                tmp.ISSRetido = tab.getString(32);
                tmp.novo = (tab.getInt(33) == 1);
                retorno.add(tmp);
            }

            //fechar o cursor
            tab.close();

            //fechar o banco de dados
            banco.close();
        }
        catch (Exception ex) {
            // Any failure, including a filtro SQLite cannot parse, leaves its message here and
            // makes the result null.
            pub.merro = ex.getMessage();
            retorno = null;
        }
        return retorno;
    }



    //método para incluir a clcodbarrasS (true = OK / false = erro)
    public  Boolean codbarras_incluir(Context contexto, clcodbarras dados) {
        // Adds one barcode for a product. The key is the pair Produto and CodBarra, so inserting
        // the same pair twice makes insertOrThrow throw and the method return false. The same
        // barcode under a different product is accepted.
        Boolean retorno = false;
        try {
            SQLiteDatabase banco = this.getWritableDatabase();
            ContentValues novo = new ContentValues();
            novo.put("Produto", dados.Produto);
            novo.put("CodBarra", dados.CodBarra);
            novo.put("Complemento", dados.Complemento);
            banco.insertOrThrow("clcodbarras", null, novo);
            banco.close();
            retorno = true;
        }
        catch (Exception ex) {
            pub.merro = ex.getMessage();
            retorno = false;
        }
        return retorno;
    }

    //método para alterar a clcodbarrasS (true = OK / false = erro)
    public  Boolean codbarras_alterar(Context contexto, clcodbarras dados) {
        Boolean retorno = false;
        try {
            SQLiteDatabase banco = this.getWritableDatabase();
            ContentValues novo = new ContentValues();
            novo.put("Produto", dados.Produto);
            novo.put("CodBarra", dados.CodBarra);
            novo.put("Complemento", dados.Complemento);
            // The row is found by both key columns, so only Complemento can actually change. The
            // two key values are written back as they are.
            banco.update("clcodbarras", novo, "Produto=? AND CodBarra=?", new String[]{dados.Produto, dados.CodBarra});
            banco.close();
            retorno = true;
        }
        catch (Exception ex) {
            pub.merro = ex.getMessage();
            retorno = false;
        }
        return retorno;
    }

    //método para ler a clcodbarrasS (null = erro)
    public clcodbarras codbarras_ler(Context contexto, String mCod) {
        clcodbarras retorno = null;
        try {
            SQLiteDatabase banco = this.getWritableDatabase();
            // Matches on CodBarra alone, bound as text. Because the key also includes Produto, one
            // barcode may exist under several products. Only the first row the cursor returns is
            // used, and without ORDER BY which row comes first is not fixed.
            Cursor tab = banco.rawQuery("SELECT * FROM clcodbarras WHERE CodBarra = ?;", new String[]{mCod});
            if (tab.getCount() < 1) {
                pub.merro = "CODBARRAS não encontrado...";
                tab.close();
                banco.close();
                return null;
            }

            //criar o objeto
            retorno = new clcodbarras();

            //carregar os dados na classe
            tab.moveToFirst();
            retorno.Produto = tab.getString(0);
            retorno.CodBarra = tab.getString(1);
            retorno.Complemento = tab.getString(2);

            //fechar o cursor
            tab.close();

            //fechar o banco de dados
            banco.close();
        }
        catch (Exception ex) {
            pub.merro = ex.getMessage();
            retorno = null;
        }
        return retorno;
    }





    //método para incluir a clcontrolenfeS (true = OK / false = erro)
    public  Boolean controle_incluir(Context contexto, clcontrolenfe dados) {
        // Inserts the settings row for one filial. A Filial already present is rejected by
        // insertOrThrow, and the method returns false.
        Boolean retorno = false;
        try {
            SQLiteDatabase banco = this.getWritableDatabase();
            ContentValues novo = new ContentValues();
            novo.put("Filial", dados.Filial);
            novo.put("UltimaNFe", dados.UltimaNFe);
            novo.put("UltimaNFCe", dados.UltimaNFCe);
            novo.put("IESubst", dados.IESubst);
            novo.put("SerieNFe", dados.SerieNFe);
            novo.put("SerieNFCe", dados.SerieNFCe);
            novo.put("IdToken", dados.IdToken);
            novo.put("CSC", dados.CSC);
            novo.put("Certificado", dados.Certificado);
            novo.put("CRT", dados.CRT);
            novo.put("NFeModo", dados.NFeModo);
            novo.put("NFCeModo", dados.NFCeModo);
            novo.put("Senha", dados.Senha);
            novo.put("CertSalvo", dados.CertSalvo);
            novo.put("CertSenha", dados.CertSenha);
            novo.put("LogoSalvo", dados.LogoSalvo);
            banco.insertOrThrow("clcontrolenfe", null, novo);
            banco.close();
            retorno = true;
        }
        catch (Exception ex) {
            pub.merro = ex.getMessage();
            retorno = false;
        }
        return retorno;
    }

    //método para ler a clcontrolenfeS (null = erro)
    public clcontrolenfe controle_ler(Context contexto, String mCod) {
        clcontrolenfe retorno = null;
        try {
            SQLiteDatabase banco = this.getWritableDatabase();
            // Filial is pasted into the SQL unquoted. A numeric code such as 1 is compared as the
            // text '1' thanks to the column's TEXT affinity. Anything non-numeric must arrive
            // already quoted, otherwise the query throws and null comes back.
            Cursor tab = banco.rawQuery("SELECT * FROM clcontrolenfe WHERE Filial = " + mCod + ";", null);
            if (tab.getCount() < 1) {
                pub.merro = "CONTROLE não encontrado...";
                tab.close();
                banco.close();
                return null;
            }

            //criar o objeto
            retorno = new clcontrolenfe();

            //carregar os dados na classe
            tab.moveToFirst();
            // Positions 0 to 15 follow the column order of CREATE TABLE clcontrolenfe.
            retorno.Filial = tab.getString(0);
            retorno.UltimaNFe = tab.getString(1);
            retorno.UltimaNFCe = tab.getString(2);
            retorno.IESubst = tab.getString(3);
            retorno.SerieNFe = tab.getString(4);
            retorno.SerieNFCe = tab.getString(5);
            retorno.IdToken = tab.getString(6);
            retorno.CSC = tab.getString(7);
            retorno.Certificado = tab.getString(8);
            retorno.CRT = tab.getString(9);
            retorno.NFeModo = tab.getString(10);
            retorno.NFCeModo = tab.getString(11);
            retorno.Senha = tab.getString(12);
            retorno.CertSalvo = tab.getString(13);
            retorno.CertSenha = tab.getString(14);
            retorno.LogoSalvo = tab.getString(15);

            //fechar o cursor
            tab.close();

            //fechar o banco de dados
            banco.close();
        }
        catch (Exception ex) {
            pub.merro = ex.getMessage();
            retorno = null;
        }
        return retorno;
    }





    //método para incluir a clfiliais (true = OK / false = erro)
    public  Boolean filiais_incluir(Context contexto, clfiliais dados) {
        // Inserts one branch row keyed by Filial. A duplicate Filial ends in the catch, and the
        // method returns false.
        Boolean retorno = false;
        try {
            SQLiteDatabase banco = this.getWritableDatabase();
            ContentValues novo = new ContentValues();
            novo.put("Filial", dados.Filial);
            novo.put("NomeFantasia", dados.NomeFantasia);
            novo.put("RazaoSocial", dados.RazaoSocial);
            novo.put("CNPJ", dados.CNPJ);
            novo.put("IE", dados.IE);
            novo.put("Endereco", dados.Endereco);
            novo.put("Numero", dados.Numero);
            novo.put("Complemento", dados.Complemento);
            novo.put("Bairro", dados.Bairro);
            novo.put("Cidade", dados.Cidade);
            novo.put("UF", dados.UF);
            novo.put("Telefones", dados.Telefones);
            novo.put("CEP", dados.CEP);
            novo.put("CodCidade", dados.CodCidade);
            novo.put("CodUF", dados.CodUF);
            banco.insertOrThrow("clfiliais", null, novo);
            banco.close();
            retorno = true;
        }
        catch (Exception ex) {
            pub.merro = ex.getMessage();
            retorno = false;
        }
        return retorno;
    }

    //método para ler a clfiliais (null = erro)
    public clfiliais filiais_ler(Context contexto, String mCod) {
        clfiliais retorno = null;
        try {
            SQLiteDatabase banco = this.getWritableDatabase();
            // Same pasted-literal lookup as controle_ler, applied to the branch table. With Filial
            // as the key, at most one row can match.
            Cursor tab = banco.rawQuery("SELECT * FROM clfiliais WHERE Filial = " + mCod + ";", null);
            if (tab.getCount() < 1) {
                pub.merro = "FILIAIS não encontrado...";
                tab.close();
                banco.close();
                return null;
            }

            //criar o objeto
            retorno = new clfiliais();

            //carregar os dados na classe
            tab.moveToFirst();
            // Positions 0 to 14 match the column order of CREATE TABLE clfiliais.
            retorno.Filial = tab.getString(0);
            retorno.NomeFantasia = tab.getString(1);
            retorno.RazaoSocial = tab.getString(2);
            retorno.CNPJ = tab.getString(3);
            retorno.IE = tab.getString(4);
            retorno.Endereco = tab.getString(5);
            retorno.Numero = tab.getString(6);
            retorno.Complemento = tab.getString(7);
            retorno.Bairro = tab.getString(8);
            retorno.Cidade = tab.getString(9);
            retorno.UF = tab.getString(10);
            retorno.Telefones = tab.getString(11);
            retorno.CEP = tab.getString(12);
            retorno.CodCidade = tab.getString(13);
            retorno.CodUF = tab.getString(14);

            //fechar o cursor
            tab.close();

            //fechar o banco de dados
            banco.close();
        }
        catch (Exception ex) {
            pub.merro = ex.getMessage();
            retorno = null;
        }
        return retorno;
    }







    //método para incluir a clos_assinatura (true = OK / false = erro)
    public  Boolean osassinatura_incluir(Context contexto, clos_assinatura dados) {
        // Stores one signature per OS, since OS is the table's key. A second signature for the
        // same OS is rejected here, so replacing it goes through osassinatura_alterar.
        Boolean retorno = false;
        try {
            SQLiteDatabase banco = this.getWritableDatabase();
            ContentValues novo = new ContentValues();
            novo.put("OS", dados.OS);
            novo.put("Assinatura", dados.Assinatura);
            novo.put("DataHora", dados.DataHora);
            banco.insertOrThrow("clos_assinatura", null, novo);
            banco.close();
            retorno = true;
        }
        catch (Exception ex) {
            pub.merro = ex.getMessage();
            retorno = false;
        }
        return retorno;
    }

    //método para alterar a clos_assinatura (true = OK / false = erro)
    public  Boolean osassinatura_alterar(Context contexto, clos_assinatura dados) {
        Boolean retorno = false;
        try {
            SQLiteDatabase banco = this.getWritableDatabase();
            ContentValues novo = new ContentValues();
            novo.put("OS", dados.OS);
            novo.put("Assinatura", dados.Assinatura);
            novo.put("DataHora", dados.DataHora);
            // Replaces the signature and DataHora of the row with that OS. An OS with no row still
            // returns true, and nothing is written.
            banco.update("clos_assinatura", novo, "OS=?", new String[]{dados.OS});
            banco.close();
            retorno = true;
        }
        catch (Exception ex) {
            pub.merro = ex.getMessage();
            retorno = false;
        }
        return retorno;
    }

    //método para ler a clos_assinatura (null = erro)
    public clos_assinatura osassinatura_ler(Context contexto, String mCod) {
        clos_assinatura retorno = null;
        try {
            SQLiteDatabase banco = this.getWritableDatabase();
            // OS is pasted unquoted, so a numeric OS such as 15 matches the stored text '15'. With
            // OS as the key, at most one row can match.
            Cursor tab = banco.rawQuery("SELECT * FROM clos_assinatura WHERE OS = " + mCod + ";", null);
            if (tab.getCount() < 1) {
                pub.merro = "OSASSINATURA não encontrado...";
                tab.close();
                banco.close();
                return null;
            }

            //criar o objeto
            retorno = new clos_assinatura();

            //carregar os dados na classe
            tab.moveToFirst();
            retorno.OS = tab.getString(0);
            retorno.Assinatura = tab.getString(1);
            retorno.DataHora = tab.getString(2);

            //fechar o cursor
            tab.close();

            //fechar o banco de dados
            banco.close();
        }
        catch (Exception ex) {
            pub.merro = ex.getMessage();
            retorno = null;
        }
        return retorno;
    }






    //método para incluir a clos_checklist (true = OK / false = erro)
    public  Boolean oschecklista_incluir(Context contexto, clos_checklist dados) {
        // Inserts one checklist answer keyed by its Id. The Os column links it to a service order,
        // and oschecklista_listar filters on that column.
        Boolean retorno = false;
        try {
            SQLiteDatabase banco = this.getWritableDatabase();
            ContentValues novo = new ContentValues();
            novo.put("Id", dados.Id);
            novo.put("Os", dados.Os);
            novo.put("Item", dados.Item);
            novo.put("Funcionario", dados.Funcionario);
            novo.put("DataHora", dados.DataHora);
            novo.put("Resposta", dados.Resposta);
            banco.insertOrThrow("clos_checklist", null, novo);
            banco.close();
            retorno = true;
        }
        catch (Exception ex) {
            pub.merro = ex.getMessage();
            retorno = false;
        }
        return retorno;
    }

    //método para alterar a clos_checklist (true = OK / false = erro)
    public  Boolean oschecklista_alterar(Context contexto, clos_checklist dados) {
        Boolean retorno = false;
        try {
            SQLiteDatabase banco = this.getWritableDatabase();
            ContentValues novo = new ContentValues();
            novo.put("Id", dados.Id);
            novo.put("Os", dados.Os);
            novo.put("Item", dados.Item);
            novo.put("Funcionario", dados.Funcionario);
            novo.put("DataHora", dados.DataHora);
            novo.put("Resposta", dados.Resposta);
            // Updates by Id, bound as an argument. A missing Id still reports true, since the
            // affected-row count is not read.
            banco.update("clos_checklist", novo, "Id=?", new String[]{dados.Id});
            banco.close();
            retorno = true;
        }
        catch (Exception ex) {
            pub.merro = ex.getMessage();
            retorno = false;
        }
        return retorno;
    }

    //método para ler a clos_checklist (null = erro)
    public clos_checklist oschecklista_ler(Context contexto, String mCod) {
        clos_checklist retorno = null;
        try {
            SQLiteDatabase banco = this.getWritableDatabase();
            // The Id is pasted into the SQL and compared as text under the column's TEXT affinity,
            // so 3 matches a stored '3' but not '03'.
            Cursor tab = banco.rawQuery("SELECT * FROM clos_checklist WHERE Id = " + mCod + ";", null);
            if (tab.getCount() < 1) {
                pub.merro = "OSCHECKLIST não encontrado...";
                tab.close();
                banco.close();
                return null;
            }

            //criar o objeto
            retorno = new clos_checklist();

            //carregar os dados na classe
            tab.moveToFirst();
            retorno.Id = tab.getString(0);
            retorno.Os = tab.getString(1);
            retorno.Item = tab.getString(2);
            retorno.Funcionario = tab.getString(3);
            retorno.DataHora = tab.getString(4);
            retorno.Resposta = tab.getString(5);

            //fechar o cursor
            tab.close();

            //fechar o banco de dados
            banco.close();
        }
        catch (Exception ex) {
            pub.merro = ex.getMessage();
            retorno = null;
        }
        return retorno;
    }

    //método para listar a clos_checklist (null = erro)
    public ArrayList<clos_checklist> oschecklista_listar(Context contexto, String os) {
        // Returns the checklist rows of one OS, or of every order when os is empty, ordered by Id.
        // An OS with no rows gives null, the same result as an error.
        ArrayList<clos_checklist> retorno = null;
        try {
            SQLiteDatabase banco = this.getWritableDatabase();
            String sql = "";
            // os is pasted unquoted. Example: os 120 gives WHERE Os = 120 ORDER BY Id;, which
            // matches rows whose Os is stored as '120'.
            if(!os.isEmpty())
                sql = "SELECT * FROM clos_checklist WHERE Os = " + os + " ";
            else
                sql = "SELECT * FROM clos_checklist ";
            // Sorting on the TEXT column Id is textual, so Ids of different lengths do not come
            // back in numeric order.
            sql += "ORDER BY Id;";
            Cursor tab = banco.rawQuery(sql, null);
            if (tab.getCount() < 1) {
                pub.merro = "OSCHECKLIST não encontrado...";
                tab.close();
                banco.close();
                return null;
            }

            //criar a lista de dados
            retorno = new ArrayList<clos_checklist>();

            //carregar os dados na classe
            clos_checklist tmp;
            for (tab.moveToFirst(); !tab.isAfterLast(); tab.moveToNext()) {
                tmp = new clos_checklist();
                tmp.Id = tab.getString(0);
                tmp.Os = tab.getString(1);
                tmp.Item = tab.getString(2);
                tmp.Funcionario = tab.getString(3);
                tmp.DataHora = tab.getString(4);
                tmp.Resposta = tab.getString(5);
                retorno.add(tmp);
            }

            //fechar o cursor
            tab.close();

            //fechar o banco de dados
            banco.close();
        }
        catch (Exception ex) {
            pub.merro = ex.getMessage();
            retorno = null;
        }
        return retorno;
    }








    //método para incluir a clos_checklist_montagem (true = OK / null = erro)
    public  Boolean closmontagem_incluir(Context contexto, clos_checklist_montagem dados) {
        // Inserts one checklist template row keyed by Id. On failure this returns null rather than
        // false, so assigning the result straight to a primitive boolean throws
        // NullPointerException through unboxing.
        Boolean retorno = false;
        try {
            SQLiteDatabase banco = this.getWritableDatabase();
            ContentValues novo = new ContentValues();
            novo.put("Id", dados.Id);
            novo.put("Tipo", dados.Tipo);
            novo.put("Descricao", dados.Descricao);
            banco.insertOrThrow("clos_checklist_montagem", null, novo);
            banco.close();
            retorno = true;
        }
        catch (Exception ex) {
            pub.merro = ex.getMessage();
            retorno = null;
        }
        return retorno;
    }

    //método para ler a clos_checklist_montagem (null = erro)
    public clos_checklist_montagem closmontagem_ler(Context contexto, String mCod) {
        clos_checklist_montagem retorno = null;
        try {
            SQLiteDatabase banco = this.getWritableDatabase();
            // The Id is pasted as a literal and compared as text, because of the column's TEXT
            // affinity.
            Cursor tab = banco.rawQuery("SELECT * FROM clos_checklist_montagem WHERE Id = " + mCod + ";", null);
            if (tab.getCount() < 1) {
                pub.merro = "CLOSMONTAGEM não encontrado...";
                tab.close();
                banco.close();
                return null;
            }

            //criar o objeto
            retorno = new clos_checklist_montagem();

            //carregar os dados na classe
            tab.moveToFirst();
            retorno.Id = tab.getString(0);
            retorno.Tipo = tab.getString(1);
            retorno.Descricao = tab.getString(2);

            //fechar o cursor
            tab.close();

            //fechar o banco de dados
            banco.close();
        }
        catch (Exception ex) {
            pub.merro = ex.getMessage();
            retorno = null;
        }
        return retorno;
    }





    //método para incluir a clos_cliente (true = OK / false = erro)
    public  Boolean oscliente_incluir(Context contexto, clos_cliente dados) {
        // Inserts the client snapshot attached to an OS, keyed by its own Id. insertOrThrow
        // rejects an Id that is already present.
        Boolean retorno = false;
        try {
            SQLiteDatabase banco = this.getWritableDatabase();
            ContentValues novo = new ContentValues();
            novo.put("Id", dados.Id);
            novo.put("OS", dados.OS);
            novo.put("Cliente", dados.Cliente);
            novo.put("Nome", dados.Nome);
            novo.put("CPFCNPJ", dados.CPFCNPJ);
            novo.put("RGIE", dados.RGIE);
            novo.put("CEP", dados.CEP);
            novo.put("Endereco", dados.Endereco);
            novo.put("Numero", dados.Numero);
            novo.put("Complemento", dados.Complemento);
            novo.put("Bairro", dados.Bairro);
            novo.put("Cidade", dados.Cidade);
            novo.put("UF", dados.UF);
            novo.put("Telefone", dados.Telefone);
            novo.put("UID", dados.UID);
            banco.insertOrThrow("clos_cliente", null, novo);
            banco.close();
            retorno = true;
        }
        catch (Exception ex) {
            pub.merro = ex.getMessage();
            retorno = false;
        }
        return retorno;
    }

    //método para alterar a clos_cliente (true = OK / false = erro)
    public  Boolean oscliente_alterar(Context contexto, clos_cliente dados) {
        Boolean retorno = false;
        try {
            SQLiteDatabase banco = this.getWritableDatabase();
            ContentValues novo = new ContentValues();
            novo.put("Id", dados.Id);
            novo.put("OS", dados.OS);
            novo.put("Cliente", dados.Cliente);
            novo.put("Nome", dados.Nome);
            novo.put("CPFCNPJ", dados.CPFCNPJ);
            novo.put("RGIE", dados.RGIE);
            novo.put("CEP", dados.CEP);
            novo.put("Endereco", dados.Endereco);
            novo.put("Numero", dados.Numero);
            novo.put("Complemento", dados.Complemento);
            novo.put("Bairro", dados.Bairro);
            novo.put("Cidade", dados.Cidade);
            novo.put("UF", dados.UF);
            novo.put("Telefone", dados.Telefone);
            novo.put("UID", dados.UID);
            // Updates by Id, not by OS, so the caller needs the Id that oscliente_ler returned.
            banco.update("clos_cliente", novo, "Id=?", new String[]{dados.Id});
            banco.close();
            retorno = true;
        }
        catch (Exception ex) {
            pub.merro = ex.getMessage();
            retorno = false;
        }
        return retorno;
    }

    //método para ler a clos_cliente (null = erro)
    public clos_cliente oscliente_ler(Context contexto, String os) {
        clos_cliente retorno = null;
        try {
            SQLiteDatabase banco = this.getWritableDatabase();
            // The row is chosen by OS rather than by the Id key. If several rows share an OS, only
            // the first one the cursor returns is mapped. The OS value is pasted unquoted, so it
            // is compared as text.
            Cursor tab = banco.rawQuery("SELECT * FROM clos_cliente WHERE OS = " + os + ";", null);
            if (tab.getCount() < 1) {
                pub.merro = "OSCLIENTE não encontrado...";
                tab.close();
                banco.close();
                return null;
            }

            //criar o objeto
            retorno = new clos_cliente();

            //carregar os dados na classe
            tab.moveToFirst();
            // Positions 0 to 15 follow the column order of CREATE TABLE clos_cliente, with CodIBGE
            // at 13.
            retorno.Id = tab.getString(0);
            retorno.OS = tab.getString(1);
            retorno.Cliente = tab.getString(2);
            retorno.Nome = tab.getString(3);
            retorno.CPFCNPJ = tab.getString(4);
            retorno.RGIE = tab.getString(5);
            retorno.CEP = tab.getString(6);
            retorno.Endereco = tab.getString(7);
            retorno.Numero = tab.getString(8);
            retorno.Complemento = tab.getString(9);
            retorno.Bairro = tab.getString(10);
            retorno.Cidade = tab.getString(11);
            retorno.UF = tab.getString(12);
            retorno.CodIBGE = tab.getString(13);
            retorno.Telefone = tab.getString(14);
            retorno.UID = tab.getString(15);

            //fechar o cursor
            tab.close();

            //fechar o banco de dados
            banco.close();
        }
        catch (Exception ex) {
            pub.merro = ex.getMessage();
            retorno = null;
        }
        return retorno;
    }







    //método para incluir a clos_equips (true = OK / false = erro)
    public  Boolean osequips_incluir(Context contexto, clos_equips dados) {
        // Inserts one equipment row keyed by Id and linked to an order through OS. A repeated Id
        // makes the method return false.
        Boolean retorno = false;
        try {
            SQLiteDatabase banco = this.getWritableDatabase();
            ContentValues novo = new ContentValues();
            novo.put("Id", dados.Id);
            novo.put("OS", dados.OS);
            novo.put("Equipamento", dados.Equipamento);
            novo.put("Acessorios", dados.Acessorios);
            novo.put("KmEntrada", dados.KmEntrada);
            novo.put("KmSaida", dados.KmSaida);
            novo.put("Descricao", dados.Descricao);
            novo.put("Localizacao", dados.Localizacao);
            novo.put("Placa", dados.Placa);
            novo.put("NoSerie", dados.NoSerie);
            novo.put("Modelo", dados.Modelo);
            novo.put("Ano", dados.Ano);
            novo.put("Cor", dados.Cor);
            novo.put("Problemas", dados.Problemas);
            novo.put("UID", dados.UID);
            banco.insertOrThrow("clos_equips", null, novo);
            banco.close();
            retorno = true;
        }
        catch (Exception ex) {
            pub.merro = ex.getMessage();
            retorno = false;
        }
        return retorno;
    }

    //método para alterar a clos_equips (true = OK / false = erro)
    public  Boolean osequips_alterar(Context contexto, clos_equips dados) {
        Boolean retorno = false;
        try {
            SQLiteDatabase banco = this.getWritableDatabase();
            ContentValues novo = new ContentValues();
            novo.put("Id", dados.Id);
            novo.put("OS", dados.OS);
            novo.put("Equipamento", dados.Equipamento);
            novo.put("Acessorios", dados.Acessorios);
            novo.put("KmEntrada", dados.KmEntrada);
            novo.put("KmSaida", dados.KmSaida);
            novo.put("Descricao", dados.Descricao);
            novo.put("Localizacao", dados.Localizacao);
            novo.put("Placa", dados.Placa);
            novo.put("NoSerie", dados.NoSerie);
            novo.put("Modelo", dados.Modelo);
            novo.put("Ano", dados.Ano);
            novo.put("Cor", dados.Cor);
            novo.put("Problemas", dados.Problemas);
            novo.put("UID", dados.UID);
            // Matches by Id. The OS link is rewritten with whatever dados.OS holds.
            banco.update("clos_equips", novo, "Id=?", new String[]{dados.Id});
            banco.close();
            retorno = true;
        }
        catch (Exception ex) {
            pub.merro = ex.getMessage();
            retorno = false;
        }
        return retorno;
    }

    //método para ler a clos_equips (null = erro)
    public clos_equips osequips_ler(Context contexto, String mCod) {
        clos_equips retorno = null;
        try {
            SQLiteDatabase banco = this.getWritableDatabase();
            // Despite the parameter name, mCod is compared with OS, not with Id. The first row of
            // that OS is mapped, and which one comes first is not fixed without ORDER BY.
            Cursor tab = banco.rawQuery("SELECT * FROM clos_equips WHERE OS = " + mCod + ";", null);
            if (tab.getCount() < 1) {
                pub.merro = "OSEQUIPS não encontrado...";
                tab.close();
                banco.close();
                return null;
            }

            //criar o objeto
            retorno = new clos_equips();

            //carregar os dados na classe
            tab.moveToFirst();
            // Positions 0 to 14 follow the clos_equips column order, with UID last.
            retorno.Id = tab.getString(0);
            retorno.OS = tab.getString(1);
            retorno.Equipamento = tab.getString(2);
            retorno.Acessorios = tab.getString(3);
            retorno.KmEntrada = tab.getString(4);
            retorno.KmSaida = tab.getString(5);
            retorno.Descricao = tab.getString(6);
            retorno.Localizacao = tab.getString(7);
            retorno.Placa = tab.getString(8);
            retorno.NoSerie = tab.getString(9);
            retorno.Modelo = tab.getString(10);
            retorno.Ano = tab.getString(11);
            retorno.Cor = tab.getString(12);
            retorno.Problemas = tab.getString(13);
            retorno.UID = tab.getString(14);

            //fechar o cursor
            tab.close();

            //fechar o banco de dados
            banco.close();
        }
        catch (Exception ex) {
            pub.merro = ex.getMessage();
            retorno = null;
        }
        return retorno;
    }







    //método para incluir a clos_imagens (true = OK / false = erro)
    public  Boolean osimagens_incluir(Context contexto, clos_imagens dados) {
        // Inserts one image row keyed by Id, together with its OS link. The Imagem column is TEXT,
        // so the image must be passed as text.
        Boolean retorno = false;
        try {
            SQLiteDatabase banco = this.getWritableDatabase();
            ContentValues novo = new ContentValues();
            novo.put("Id", dados.Id);
            novo.put("OS", dados.OS);
            novo.put("Imagem", dados.Imagem);
            banco.insertOrThrow("clos_imagens", null, novo);
            banco.close();
            retorno = true;
        }
        catch (Exception ex) {
            pub.merro = ex.getMessage();
            retorno = false;
        }
        return retorno;
    }

    //método para ler a clos_imagens (null = erro)
    public clos_imagens osimagens_ler(Context contexto, String mCod) {
        clos_imagens retorno = null;
        try {
            SQLiteDatabase banco = this.getWritableDatabase();
            // Reads one image by Id. The Id is pasted unquoted into the SQL and compared as text.
            Cursor tab = banco.rawQuery("SELECT * FROM clos_imagens WHERE Id = " + mCod + ";", null);
            if (tab.getCount() < 1) {
                pub.merro = "OSIMAGENS não encontrado...";
                tab.close();
                banco.close();
                return null;
            }

            //criar o objeto
            retorno = new clos_imagens();

            //carregar os dados na classe
            tab.moveToFirst();
            retorno.Id = tab.getString(0);
            retorno.OS = tab.getString(1);
            retorno.Imagem = tab.getString(2);

            //fechar o cursor
            tab.close();

            //fechar o banco de dados
            banco.close();
        }
        catch (Exception ex) {
            pub.merro = ex.getMessage();
            retorno = null;
        }
        return retorno;
    }

    //método para listar a clos_imagens (null = erro)
    public ArrayList<clos_imagens> osimagens_listar(Context contexto, String os) {
        // Lists the image rows of one OS, or of every order when os is empty. No rows gives null
        // rather than an empty list.
        ArrayList<clos_imagens> retorno = null;
        try {
            SQLiteDatabase banco = this.getWritableDatabase();
            String sql = "";
            // Example: os 45 produces SELECT * FROM clos_imagens WHERE OS = 45 ORDER BY Id;. A
            // null os throws at isEmpty inside the try, which also makes the result null.
            if(!os.isEmpty())
                sql = "SELECT * FROM clos_imagens WHERE OS = " + os + " ";
            else
                sql = "SELECT * FROM clos_imagens ";
            sql += "ORDER BY Id;";
            Cursor tab = banco.rawQuery(sql, null);
            if (tab.getCount() < 1) {
                pub.merro = "OSIMAGENS não encontrado...";
                tab.close();
                banco.close();
                return null;
            }

            //criar a lista de dados
            retorno = new ArrayList<clos_imagens>();

            //carregar os dados na classe
            clos_imagens tmp;
            for (tab.moveToFirst(); !tab.isAfterLast(); tab.moveToNext()) {
                tmp = new clos_imagens();
                tmp.Id = tab.getString(0);
                tmp.OS = tab.getString(1);
                tmp.Imagem = tab.getString(2);
                retorno.add(tmp);
            }

            //fechar o cursor
            tab.close();

            //fechar o banco de dados
            banco.close();
        }
        catch (Exception ex) {
            pub.merro = ex.getMessage();
            retorno = null;
        }
        return retorno;
    }





    //método para incluir a clos_visita (true = OK / false = erro)
    public  Boolean osvisita_incluir(Context contexto, clos_visita dados) {
        // Inserts one visit with its times and mileage, all stored as text. A duplicate Id makes
        // insertOrThrow fail, and the result is false.
        Boolean retorno = false;
        try {
            SQLiteDatabase banco = this.getWritableDatabase();
            ContentValues novo = new ContentValues();
            novo.put("Id", dados.Id);
            novo.put("OS", dados.OS);
            novo.put("Data", dados.Data);
            novo.put("Tecnico", dados.Tecnico);
            novo.put("SaidaFirma", dados.SaidaFirma);
            novo.put("ChegadaCliente", dados.ChegadaCliente);
            novo.put("InicioTrabalho", dados.InicioTrabalho);
            novo.put("FinalTrabalho", dados.FinalTrabalho);
            novo.put("SaidaCliente", dados.SaidaCliente);
            novo.put("ChegadaFirma", dados.ChegadaFirma);
            novo.put("KmInicial", dados.KmInicial);
            novo.put("KmFinal", dados.KmFinal);
            novo.put("Obs", dados.Obs);
            novo.put("Faturada", dados.Faturada);
            banco.insertOrThrow("clos_visita", null, novo);
            banco.close();
            retorno = true;
        }
        catch (Exception ex) {
            pub.merro = ex.getMessage();
            retorno = false;
        }
        return retorno;
    }

    //método para alterar a clos_visita (true = OK / false = erro)
    public  Boolean osvisita_alterar(Context contexto, clos_visita dados) {
        Boolean retorno = false;
        try {
            SQLiteDatabase banco = this.getWritableDatabase();
            ContentValues novo = new ContentValues();
            novo.put("Id", dados.Id);
            novo.put("OS", dados.OS);
            novo.put("Data", dados.Data);
            novo.put("Tecnico", dados.Tecnico);
            novo.put("SaidaFirma", dados.SaidaFirma);
            novo.put("ChegadaCliente", dados.ChegadaCliente);
            novo.put("InicioTrabalho", dados.InicioTrabalho);
            novo.put("FinalTrabalho", dados.FinalTrabalho);
            novo.put("SaidaCliente", dados.SaidaCliente);
            novo.put("ChegadaFirma", dados.ChegadaFirma);
            novo.put("KmInicial", dados.KmInicial);
            novo.put("KmFinal", dados.KmFinal);
            novo.put("Obs", dados.Obs);
            novo.put("Faturada", dados.Faturada);
            // Rewrites all fourteen columns of the visit with that Id, Faturada included. An Id
            // with no row still gives true.
            banco.update("clos_visita", novo, "Id=?", new String[]{dados.Id});
            banco.close();
            retorno = true;
        }
        catch (Exception ex) {
            pub.merro = ex.getMessage();
            retorno = false;
        }
        return retorno;
    }

    //método para ler a clos_visita (null = erro)
    public clos_visita osvisita_ler(Context contexto, String mCod) {
        clos_visita retorno = null;
        try {
            SQLiteDatabase banco = this.getWritableDatabase();
            // The Id is pasted into the SQL. A numeric Id is compared as text against the TEXT
            // column.
            Cursor tab = banco.rawQuery("SELECT * FROM clos_visita WHERE Id = " + mCod + ";", null);
            if (tab.getCount() < 1) {
                pub.merro = "OSVISITA não encontrado...";
                tab.close();
                banco.close();
                return null;
            }

            //criar o objeto
            retorno = new clos_visita();

            //carregar os dados na classe
            tab.moveToFirst();
            // Positions 0 to 13 follow the clos_visita column order.
            retorno.Id = tab.getString(0);
            retorno.OS = tab.getString(1);
            retorno.Data = tab.getString(2);
            retorno.Tecnico = tab.getString(3);
            retorno.SaidaFirma = tab.getString(4);
            retorno.ChegadaCliente = tab.getString(5);
            retorno.InicioTrabalho = tab.getString(6);
            retorno.FinalTrabalho = tab.getString(7);
            retorno.SaidaCliente = tab.getString(8);
            retorno.ChegadaFirma = tab.getString(9);
            retorno.KmInicial = tab.getString(10);
            retorno.KmFinal = tab.getString(11);
            retorno.Obs = tab.getString(12);
            retorno.Faturada = tab.getString(13);

            //fechar o cursor
            tab.close();

            //fechar o banco de dados
            banco.close();
        }
        catch (Exception ex) {
            pub.merro = ex.getMessage();
            retorno = null;
        }
        return retorno;
    }

    //método para listar a clos_visita (null = erro)
    public ArrayList<clos_visita> osvisita_listar(Context contexto, String os) {
        // Lists the visits of one OS, or of all orders when os is empty. null means either no
        // match or an error.
        ArrayList<clos_visita> retorno = null;
        try {
            SQLiteDatabase banco = this.getWritableDatabase();
            String sql = "";
            if(!os.isEmpty())
                sql = "SELECT * FROM clos_visita WHERE OS = " + os + " ";
            else
                sql = "SELECT * FROM clos_visita ";
            // Data is TEXT, so visits are sorted by the characters stored. A day-first text such
            // as 02/03 sorts before 15/01 even though it is the later date, while year-first text
            // sorts in date order.
            sql += "ORDER BY Data;";
            Cursor tab = banco.rawQuery(sql, null);
            if (tab.getCount() < 1) {
                pub.merro = "OSVISITA não encontrado...";
                tab.close();
                banco.close();
                return null;
            }

            //criar a lista de dados
            retorno = new ArrayList<clos_visita>();

            //carregar os dados na classe
            clos_visita tmp;
            for (tab.moveToFirst(); !tab.isAfterLast(); tab.moveToNext()) {
                tmp = new clos_visita();
                tmp.Id = tab.getString(0);
                tmp.OS = tab.getString(1);
                tmp.Data = tab.getString(2);
                tmp.Tecnico = tab.getString(3);
                tmp.SaidaFirma = tab.getString(4);
                tmp.ChegadaCliente = tab.getString(5);
                tmp.InicioTrabalho = tab.getString(6);
                tmp.FinalTrabalho = tab.getString(7);
                tmp.SaidaCliente = tab.getString(8);
                tmp.ChegadaFirma = tab.getString(9);
                tmp.KmInicial = tab.getString(10);
                tmp.KmFinal = tab.getString(11);
                tmp.Obs = tab.getString(12);
                tmp.Faturada = tab.getString(13);
                retorno.add(tmp);
            }

            //fechar o cursor
            tab.close();

            //fechar o banco de dados
            banco.close();
        }
        catch (Exception ex) {
            pub.merro = ex.getMessage();
            retorno = null;
        }
        return retorno;
    }





    //método para incluir a clos (true = OK / false = erro)
    public  Boolean os_incluir(Context contexto, clos dados) {
        // Inserts a service order keyed by Controle, with 37 columns. A Controle already present
        // makes the method return false.
        Boolean retorno = false;
        try {
            SQLiteDatabase banco = this.getWritableDatabase();
            ContentValues novo = new ContentValues();
            novo.put("Controle", dados.Controle);
            novo.put("Cliente", dados.Cliente);
            novo.put("Abertura", dados.Abertura);
            novo.put("Fechamento", dados.Fechamento);
            novo.put("Equipamento", dados.Equipamento);
            novo.put("DefeitoAlegado", dados.DefeitoAlegado);
            novo.put("DefeitoConstatado", dados.DefeitoConstatado);
            novo.put("ValorPecas", dados.ValorPecas);
            novo.put("ValorOutros", dados.ValorOutros);
            novo.put("Faturado", dados.Faturado);
            novo.put("Filial", dados.Filial);
            novo.put("Aprovado", dados.Aprovado);
            novo.put("Obs", dados.Obs);
            novo.put("Fechada", dados.Fechada);
            novo.put("Funcionario", dados.Funcionario);
            novo.put("PrometidoPara", dados.PrometidoPara);
            novo.put("TipoOS", dados.TipoOS);
            novo.put("ISSQN", dados.ISSQN);
            novo.put("DISSQN", dados.DISSQN);
            novo.put("Outros", dados.Outros);
            novo.put("Desconto", dados.Desconto);
            novo.put("DescServ", dados.DescServ);
            novo.put("Avulso", dados.Avulso);
            novo.put("Pedido", dados.Pedido);
            novo.put("Faturamento", dados.Faturamento);
            novo.put("CodFuncionario", dados.CodFuncionario);
            novo.put("FP", dados.FP);
            novo.put("GarantiaPecas", dados.GarantiaPecas);
            novo.put("GarantiaServicos", dados.GarantiaServicos);
            novo.put("OSGarantia", dados.OSGarantia);
            novo.put("Seguradora", dados.Seguradora);
            novo.put("CodSeguradora", dados.CodSeguradora);
            novo.put("Franquia", dados.Franquia);
            novo.put("UID", dados.UID);
            novo.put("Equipe", dados.Equipe);
            novo.put("Enviada", dados.Enviada);
            // The boolean is stored as 1 or 0 so that os_ler can turn it back by testing
            // getInt(36) for 1.
            novo.put("nova", dados.nova ? 1 : 0);
            banco.insertOrThrow("clos", null, novo);
            banco.close();
            retorno = true;
        }
        catch (Exception ex) {
            pub.merro = ex.getMessage();
            retorno = false;
        }
        return retorno;
    }

    //método para alterar a clos (true = OK / false = erro)
    public  Boolean os_alterar(Context contexto, clos dados) {
        Boolean retorno = false;
        try {
            SQLiteDatabase banco = this.getWritableDatabase();
            ContentValues novo = new ContentValues();
            novo.put("Controle", dados.Controle);
            novo.put("Cliente", dados.Cliente);
            novo.put("Abertura", dados.Abertura);
            novo.put("Fechamento", dados.Fechamento);
            novo.put("Equipamento", dados.Equipamento);
            novo.put("DefeitoAlegado", dados.DefeitoAlegado);
            novo.put("DefeitoConstatado", dados.DefeitoConstatado);
            novo.put("ValorPecas", dados.ValorPecas);
            novo.put("ValorOutros", dados.ValorOutros);
            novo.put("Faturado", dados.Faturado);
            novo.put("Filial", dados.Filial);
            novo.put("Aprovado", dados.Aprovado);
            novo.put("Obs", dados.Obs);
            novo.put("Fechada", dados.Fechada);
            novo.put("Funcionario", dados.Funcionario);
            novo.put("PrometidoPara", dados.PrometidoPara);
            novo.put("TipoOS", dados.TipoOS);
            novo.put("ISSQN", dados.ISSQN);
            novo.put("DISSQN", dados.DISSQN);
            novo.put("Outros", dados.Outros);
            novo.put("Desconto", dados.Desconto);
            novo.put("DescServ", dados.DescServ);
            novo.put("Avulso", dados.Avulso);
            novo.put("Pedido", dados.Pedido);
            novo.put("Faturamento", dados.Faturamento);
            novo.put("CodFuncionario", dados.CodFuncionario);
            novo.put("FP", dados.FP);
            novo.put("GarantiaPecas", dados.GarantiaPecas);
            novo.put("GarantiaServicos", dados.GarantiaServicos);
            novo.put("OSGarantia", dados.OSGarantia);
            novo.put("Seguradora", dados.Seguradora);
            novo.put("CodSeguradora", dados.CodSeguradora);
            novo.put("Franquia", dados.Franquia);
            novo.put("UID", dados.UID);
            novo.put("Equipe", dados.Equipe);
            novo.put("Enviada", dados.Enviada);
            novo.put("nova", dados.nova ? 1 : 0);
            // Finds the order by Controle, bound as an argument, and rewrites all its columns,
            // nova included. A Controle with no match still gives true.
            banco.update("clos", novo, "Controle=?", new String[]{dados.Controle});
            banco.close();
            retorno = true;
        }
        catch (Exception ex) {
            pub.merro = ex.getMessage();
            retorno = false;
        }
        return retorno;
    }

    //método para ler a clos (null = erro)
    public clos os_ler(Context contexto, String mCod) {
        clos retorno = null;
        try {
            SQLiteDatabase banco = this.getWritableDatabase();
            // Controle is pasted unquoted. 1001 matches the text '1001' under TEXT affinity, while
            // a code containing letters must already carry its quotes.
            Cursor tab = banco.rawQuery("SELECT * FROM clos WHERE Controle = " + mCod + ";", null);
            if (tab.getCount() < 1) {
                pub.merro = "OS não encontrado...";
                tab.close();
                banco.close();
                return null;
            }

            //criar o objeto
            retorno = new clos();

            //carregar os dados na classe
            tab.moveToFirst();
            // Positions 0 to 35 follow CREATE TABLE clos, and nova sits last at 36.
            retorno.Controle = tab.getString(0);
            retorno.Cliente = tab.getString(1);
            retorno.Abertura = tab.getString(2);
            retorno.Fechamento = tab.getString(3);
            retorno.Equipamento = tab.getString(4);
            retorno.DefeitoAlegado = tab.getString(5);
            retorno.DefeitoConstatado = tab.getString(6);
            retorno.ValorPecas = tab.getString(7);
            retorno.ValorOutros = tab.getString(8);
            retorno.Faturado = tab.getString(9);
            retorno.Filial = tab.getString(10);
            retorno.Aprovado = tab.getString(11);
            retorno.Obs = tab.getString(12);
            retorno.Fechada = tab.getString(13);
            retorno.Funcionario = tab.getString(14);
            retorno.PrometidoPara = tab.getString(15);
            retorno.TipoOS = tab.getString(16);
            retorno.ISSQN = tab.getString(17);
            retorno.DISSQN = tab.getString(18);
            retorno.Outros = tab.getString(19);
            retorno.Desconto = tab.getString(20);
            retorno.DescServ = tab.getString(21);
            retorno.Avulso = tab.getString(22);
            retorno.Pedido = tab.getString(23);
            retorno.Faturamento = tab.getString(24);
            retorno.CodFuncionario = tab.getString(25);
            retorno.FP = tab.getString(26);
            retorno.GarantiaPecas = tab.getString(27);
            retorno.GarantiaServicos = tab.getString(28);
            retorno.OSGarantia = tab.getString(29);
            retorno.Seguradora = tab.getString(30);
            retorno.CodSeguradora = tab.getString(31);
            retorno.Franquia = tab.getString(32);
            retorno.UID = tab.getString(33);
            retorno.Equipe = tab.getString(34);
            retorno.Enviada = tab.getString(35);
            // Only a stored 1 gives true. 0, or any other number, gives false.
            retorno.nova = (tab.getInt(36) == 1);

            //fechar o cursor
            tab.close();

            //fechar o banco de dados
            banco.close();
        }
        catch (Exception ex) {
            pub.merro = ex.getMessage();
            retorno = null;
        }
        return retorno;
    }

    //método para listar a clos (null = erro)
    public ArrayList<clos> os_listar(Context contexto) {
        // Lists every order sorted by Controle as text. An empty table gives null, just like a
        // failed query.
        ArrayList<clos> retorno = null;
        try {
            SQLiteDatabase banco = this.getWritableDatabase();
            String sql = "";
            sql = "SELECT * FROM clos ";
            sql += "ORDER BY Controle;";
            Cursor tab = banco.rawQuery(sql, null);
            if (tab.getCount() < 1) {
                pub.merro = "OS não encontrado...";
                tab.close();
                banco.close();
                return null;
            }

            //criar a lista de dados
            retorno = new ArrayList<clos>();

            //carregar os dados na classe
            clos tmp;
            for (tab.moveToFirst(); !tab.isAfterLast(); tab.moveToNext()) {
                tmp = new clos();
                tmp.Controle = tab.getString(0);
                tmp.Cliente = tab.getString(1);
                tmp.Abertura = tab.getString(2);
                tmp.Fechamento = tab.getString(3);
                tmp.Equipamento = tab.getString(4);
                tmp.DefeitoAlegado = tab.getString(5);
                tmp.DefeitoConstatado = tab.getString(6);
                tmp.ValorPecas = tab.getString(7);
                tmp.ValorOutros = tab.getString(8);
                tmp.Faturado = tab.getString(9);
                tmp.Filial = tab.getString(10);
                tmp.Aprovado = tab.getString(11);
                tmp.Obs = tab.getString(12);
                tmp.Fechada = tab.getString(13);
                tmp.Funcionario = tab.getString(14);
                tmp.PrometidoPara = tab.getString(15);
                tmp.TipoOS = tab.getString(16);
                tmp.ISSQN = tab.getString(17);
                tmp.DISSQN = tab.getString(18);
                tmp.Outros = tab.getString(19);
                tmp.Desconto = tab.getString(20);
                tmp.DescServ = tab.getString(21);
                tmp.Avulso = tab.getString(22);
                tmp.Pedido = tab.getString(23);
                tmp.Faturamento = tab.getString(24);
                tmp.CodFuncionario = tab.getString(25);
                tmp.FP = tab.getString(26);
                tmp.GarantiaPecas = tab.getString(27);
                tmp.GarantiaServicos = tab.getString(28);
                tmp.OSGarantia = tab.getString(29);
                tmp.Seguradora = tab.getString(30);
                tmp.CodSeguradora = tab.getString(31);
                tmp.Franquia = tab.getString(32);
                tmp.UID = tab.getString(33);
                tmp.Equipe = tab.getString(34);
                tmp.Enviada = tab.getString(35);
                tmp.nova = (tab.getInt(36) == 1);
                retorno.add(tmp);
            }

            //fechar o cursor
            tab.close();

            //fechar o banco de dados
            banco.close();
        }
        catch (Exception ex) {
            pub.merro = ex.getMessage();
            retorno = null;
        }
        return retorno;
    }






    //método para incluir a clositens (true = OK / false = erro)
    public  Boolean ositens_incluir(Context contexto, clositens dados) {
        // Inserts one item of an order, keyed by Id and linked through Controle. A repeated Id is
        // rejected and the result is false.
        Boolean retorno = false;
        try {
            SQLiteDatabase banco = this.getWritableDatabase();
            ContentValues novo = new ContentValues();
            novo.put("Id", dados.Id);
            novo.put("Controle", dados.Controle);
            novo.put("Produto", dados.Produto);
            novo.put("Qtde", dados.Qtde);
            novo.put("Unitario", dados.Unitario);
            novo.put("Total", dados.Total);
            novo.put("Tipo", dados.Tipo);
            novo.put("Vendedor", dados.Vendedor);
            novo.put("Descricao", dados.Descricao);
            novo.put("VUOriginal", dados.VUOriginal);
            novo.put("Faturado", dados.Faturado);
            novo.put("Acrescimo", dados.Acrescimo);
            novo.put("Desconto", dados.Desconto);
            novo.put("UID", dados.UID);
            novo.put("Custo", dados.Custo);
            banco.insertOrThrow("clositens", null, novo);
            banco.close();
            retorno = true;
        }
        catch (Exception ex) {
            pub.merro = ex.getMessage();
            retorno = false;
        }
        return retorno;
    }

    //método para alterar a clositens (true = OK / false = erro)
    public  Boolean ositens_alterar(Context contexto, clositens dados) {
        Boolean retorno = false;
        try {
            SQLiteDatabase banco = this.getWritableDatabase();
            ContentValues novo = new ContentValues();
            novo.put("Id", dados.Id);
            novo.put("Controle", dados.Controle);
            novo.put("Produto", dados.Produto);
            novo.put("Qtde", dados.Qtde);
            novo.put("Unitario", dados.Unitario);
            novo.put("Total", dados.Total);
            novo.put("Tipo", dados.Tipo);
            novo.put("Vendedor", dados.Vendedor);
            novo.put("Descricao", dados.Descricao);
            novo.put("VUOriginal", dados.VUOriginal);
            novo.put("Faturado", dados.Faturado);
            novo.put("Acrescimo", dados.Acrescimo);
            novo.put("Desconto", dados.Desconto);
            novo.put("UID", dados.UID);
            novo.put("Custo", dados.Custo);
            // Updates the item by Id. Controle is written from dados as well, so changing
            // dados.Controle moves the item to another order.
            banco.update("clositens", novo, "Id=?", new String[]{dados.Id});
            banco.close();
            retorno = true;
        }
        catch (Exception ex) {
            pub.merro = ex.getMessage();
            retorno = false;
        }
        return retorno;
    }

    //método para ler a clositens (null = erro)
    public clositens ositens_ler(Context contexto, String mCod) {
        clositens retorno = null;
        try {
            SQLiteDatabase banco = this.getWritableDatabase();
            // The Id is pasted as a literal and compared as text under TEXT affinity.
            Cursor tab = banco.rawQuery("SELECT * FROM clositens WHERE Id = " + mCod + ";", null);
            if (tab.getCount() < 1) {
                pub.merro = "OSITENS não encontrado...";
                tab.close();
                banco.close();
                return null;
            }

            //criar o objeto
            retorno = new clositens();

            //carregar os dados na classe
            tab.moveToFirst();
            retorno.Id = tab.getString(0);
            retorno.Controle = tab.getString(1);
            retorno.Produto = tab.getString(2);
            retorno.Qtde = tab.getString(3);
            retorno.Unitario = tab.getString(4);
            retorno.Total = tab.getString(5);
            retorno.Tipo = tab.getString(6);
            retorno.Vendedor = tab.getString(7);
            retorno.Descricao = tab.getString(8);
            retorno.VUOriginal = tab.getString(9);
            retorno.Faturado = tab.getString(10);
            retorno.Acrescimo = tab.getString(11);
            retorno.Desconto = tab.getString(12);
            retorno.UID = tab.getString(13);
            retorno.Custo = tab.getString(14);

            //fechar o cursor
            tab.close();

            //fechar o banco de dados
            banco.close();
        }
        catch (Exception ex) {
            pub.merro = ex.getMessage();
            retorno = null;
        }
        return retorno;
    }

    //método para listar a clositens (null = erro)
    public ArrayList<clositens> ositens_listar(Context contexto, String controle, String tipo) {
        // Lists the items of one order and one Tipo, sorted by Produto, or every item when
        // controle is empty. Returns null when no rows match or on error.
        ArrayList<clositens> retorno = null;
        try {
            SQLiteDatabase banco = this.getWritableDatabase();
            String sql = "";
            // Both values are pasted unquoted, and tipo is used only when controle is not empty.
            // Example: controle 10 with tipo 1 gives WHERE Controle = 10 AND Tipo = 1 ORDER BY
            // Produto;. An empty controle lists all items and ignores tipo.
            if(!controle.isEmpty())
                sql = "SELECT * FROM clositens WHERE Controle = " + controle + " AND Tipo = " + tipo + " ";
            else
                sql = "SELECT * FROM clositens ";
            sql += "ORDER BY Produto;";
            Cursor tab = banco.rawQuery(sql, null);
            if (tab.getCount() < 1) {
                pub.merro = "OSITENS não encontrado...";
                tab.close();
                banco.close();
                return null;
            }

            //criar a lista de dados
            retorno = new ArrayList<clositens>();

            //carregar os dados na classe
            clositens tmp;
            for (tab.moveToFirst(); !tab.isAfterLast(); tab.moveToNext()) {
                tmp = new clositens();
                tmp.Id = tab.getString(0);
                tmp.Controle = tab.getString(1);
                tmp.Produto = tab.getString(2);
                tmp.Qtde = tab.getString(3);
                tmp.Unitario = tab.getString(4);
                tmp.Total = tab.getString(5);
                tmp.Tipo = tab.getString(6);
                tmp.Vendedor = tab.getString(7);
                tmp.Descricao = tab.getString(8);
                tmp.VUOriginal = tab.getString(9);
                tmp.Faturado = tab.getString(10);
                tmp.Acrescimo = tab.getString(11);
                tmp.Desconto = tab.getString(12);
                tmp.UID = tab.getString(13);
                tmp.Custo = tab.getString(14);
                retorno.add(tmp);
            }

            //fechar o cursor
            tab.close();

            //fechar o banco de dados
            banco.close();
        }
        catch (Exception ex) {
            pub.merro = ex.getMessage();
            retorno = null;
        }
        return retorno;
    }







    //método para incluir a clProdutosS (true = OK / false = erro)
    public  Boolean produtos_incluir(Context contexto, clprodutos dados) {
        // Inserts one product with all 38 columns. A CodProduto already present makes
        // insertOrThrow throw, and the method returns false.
        Boolean retorno = false;
        try {
            SQLiteDatabase banco = this.getWritableDatabase();
            ContentValues novo = new ContentValues();
            novo.put("CodProduto", dados.CodProduto);
            novo.put("CodGrupo", dados.CodGrupo);
            novo.put("DescricaoCurta", dados.DescricaoCurta);
            novo.put("DescricaoDetalhada", dados.DescricaoDetalhada);
            novo.put("UnidadeVenda", dados.UnidadeVenda);
            novo.put("UnidadesEmbalagem", dados.UnidadesEmbalagem);
            novo.put("PrecoBaseVenda", dados.PrecoBaseVenda);
            novo.put("ChecarEstoques", dados.ChecarEstoques);
            novo.put("Conjunto", dados.Conjunto);
            novo.put("PrecoCusto", dados.PrecoCusto);
            novo.put("SaldoOK", dados.SaldoOK);
            novo.put("PrecoMedio", dados.PrecoMedio);
            novo.put("NCM", dados.NCM);
            novo.put("Fator", dados.Fator);
            novo.put("TipoFator", dados.TipoFator);
            novo.put("Marca", dados.Marca);
            novo.put("Estoque", dados.Estoque);
            novo.put("EstFiliais", dados.EstFiliais);
            novo.put("Validade", dados.Validade);
            novo.put("PrecoAtacado", dados.PrecoAtacado);
            novo.put("UltimoICMSST", dados.UltimoICMSST);
            novo.put("Filial", dados.Filial);
            novo.put("CodAlternativo", dados.CodAlternativo);
            novo.put("Substituido", dados.Substituido);
            novo.put("CEST", dados.CEST);
            novo.put("Beneficio", dados.Beneficio);
            novo.put("Inativo", dados.Inativo);
            novo.put("TipoProduto", dados.TipoProduto);
            novo.put("Localizacao", dados.Localizacao);
            novo.put("Cor", dados.Cor);
            novo.put("Tamanho", dados.Tamanho);
            novo.put("Balanca", dados.Balanca);
            novo.put("CodBalanca", dados.CodBalanca);
            novo.put("Cadastro", dados.Cadastro);
            novo.put("Alteracao", dados.Alteracao);
            novo.put("Preco3", dados.Preco3);
            novo.put("ClassIBSCBS", dados.ClassIBSCBS);
            novo.put("ClassIS", dados.ClassIS);
            banco.insertOrThrow("clprodutos", null, novo);
            banco.close();
            retorno = true;
        }
        catch (Exception ex) {
            pub.merro = ex.getMessage();
            retorno = false;
        }
        return retorno;
    }

    //método para ler a clProdutosS (null = erro)
    public clprodutos produtos_ler(Context contexto, String mCod) {
        clprodutos retorno = null;
        try {
            SQLiteDatabase banco = this.getWritableDatabase();
            // CodProduto is pasted unquoted. 55 matches the text '55' through TEXT affinity, but
            // not '055'.
            Cursor tab = banco.rawQuery("SELECT * FROM clprodutos WHERE CodProduto = " + mCod + ";", null);
            if (tab.getCount() < 1) {
                pub.merro = "PRODUTOS não encontrado...";
                tab.close();
                banco.close();
                return null;
            }

            //criar o objeto
            retorno = new clprodutos();

            //carregar os dados na classe
            tab.moveToFirst();
            // Positions 0 to 37 follow CREATE TABLE clprodutos, with ClassIS last.
            retorno.CodProduto = tab.getString(0);
            retorno.CodGrupo = tab.getString(1);
            retorno.DescricaoCurta = tab.getString(2);
            retorno.DescricaoDetalhada = tab.getString(3);
            retorno.UnidadeVenda = tab.getString(4);
            retorno.UnidadesEmbalagem = tab.getString(5);
            retorno.PrecoBaseVenda = tab.getString(6);
            retorno.ChecarEstoques = tab.getString(7);
            retorno.Conjunto = tab.getString(8);
            retorno.PrecoCusto = tab.getString(9);
            retorno.SaldoOK = tab.getString(10);
            retorno.PrecoMedio = tab.getString(11);
            retorno.NCM = tab.getString(12);
            retorno.Fator = tab.getString(13);
            retorno.TipoFator = tab.getString(14);
            retorno.Marca = tab.getString(15);
            retorno.Estoque = tab.getString(16);
            retorno.EstFiliais = tab.getString(17);
            retorno.Validade = tab.getString(18);
            retorno.PrecoAtacado = tab.getString(19);
            retorno.UltimoICMSST = tab.getString(20);
            retorno.Filial = tab.getString(21);
            retorno.CodAlternativo = tab.getString(22);
            retorno.Substituido = tab.getString(23);
            retorno.CEST = tab.getString(24);
            retorno.Beneficio = tab.getString(25);
            retorno.Inativo = tab.getString(26);
            retorno.TipoProduto = tab.getString(27);
            retorno.Localizacao = tab.getString(28);
            retorno.Cor = tab.getString(29);
            retorno.Tamanho = tab.getString(30);
            retorno.Balanca = tab.getString(31);
            retorno.CodBalanca = tab.getString(32);
            retorno.Cadastro = tab.getString(33);
            retorno.Alteracao = tab.getString(34);
            retorno.Preco3 = tab.getString(35);
            retorno.ClassIBSCBS = tab.getString(36);
            retorno.ClassIS = tab.getString(37);

            //fechar o cursor
            tab.close();

            //fechar o banco de dados
            banco.close();
        }
        catch (Exception ex) {
            pub.merro = ex.getMessage();
            retorno = null;
        }
        return retorno;
    }

    //método para listar a clprodutos (null = erro)
    public ArrayList<clprodutos> produtos_listar(Context contexto, String filtro) {
        // Despite the parameter name, filtro is not a condition here. It is compared with
        // CodProduto, so at most one product comes back, and an empty filtro lists the whole
        // table.
        ArrayList<clprodutos> retorno = null;
        try {
            SQLiteDatabase banco = this.getWritableDatabase();
            String sql = "";
            // Example: filtro 55 gives SELECT * FROM clprodutos WHERE CodProduto = 55 ORDER BY
            // CodProduto;.
            if(!filtro.isEmpty())
                sql = "SELECT * FROM clprodutos WHERE CodProduto = " + filtro + " ";
            else
                sql = "SELECT * FROM clprodutos ";
            sql += "ORDER BY CodProduto;";
            Cursor tab = banco.rawQuery(sql, null);
            if (tab.getCount() < 1) {
                pub.merro = "PRODUTOS não encontrado...";
                tab.close();
                banco.close();
                return null;
            }

            //criar a lista de dados
            retorno = new ArrayList<clprodutos>();

            //carregar os dados na classe
            clprodutos tmp;
            for (tab.moveToFirst(); !tab.isAfterLast(); tab.moveToNext()) {
                tmp = new clprodutos();
                tmp.CodProduto = tab.getString(0);
                tmp.CodGrupo = tab.getString(1);
                tmp.DescricaoCurta = tab.getString(2);
                tmp.DescricaoDetalhada = tab.getString(3);
                tmp.UnidadeVenda = tab.getString(4);
                tmp.UnidadesEmbalagem = tab.getString(5);
                tmp.PrecoBaseVenda = tab.getString(6);
                tmp.ChecarEstoques = tab.getString(7);
                tmp.Conjunto = tab.getString(8);
                tmp.PrecoCusto = tab.getString(9);
                tmp.SaldoOK = tab.getString(10);
                tmp.PrecoMedio = tab.getString(11);
                tmp.NCM = tab.getString(12);
                tmp.Fator = tab.getString(13);
                tmp.TipoFator = tab.getString(14);
                tmp.Marca = tab.getString(15);
                tmp.Estoque = tab.getString(16);
                tmp.EstFiliais = tab.getString(17);
                tmp.Validade = tab.getString(18);
                tmp.PrecoAtacado = tab.getString(19);
                tmp.UltimoICMSST = tab.getString(20);
                tmp.Filial = tab.getString(21);
                tmp.CodAlternativo = tab.getString(22);
                tmp.Substituido = tab.getString(23);
                tmp.CEST = tab.getString(24);
                tmp.Beneficio = tab.getString(25);
                tmp.Inativo = tab.getString(26);
                tmp.TipoProduto = tab.getString(27);
                tmp.Localizacao = tab.getString(28);
                tmp.Cor = tab.getString(29);
                tmp.Tamanho = tab.getString(30);
                tmp.Balanca = tab.getString(31);
                tmp.CodBalanca = tab.getString(32);
                tmp.Cadastro = tab.getString(33);
                tmp.Alteracao = tab.getString(34);
                tmp.Preco3 = tab.getString(35);
                tmp.ClassIBSCBS = tab.getString(36);
                tmp.ClassIS = tab.getString(37);
                retorno.add(tmp);
            }

            //fechar o cursor
            tab.close();

            //fechar o banco de dados
            banco.close();
        }
        catch (Exception ex) {
            pub.merro = ex.getMessage();
            retorno = null;
        }
        return retorno;
    }







    //método para incluir a clVendedoresS (true = OK / false = erro)
    public  Boolean vendedores_incluir(Context contexto, clvendedores dados) {
        // Inserts one seller keyed by Vendedor. A repeated code is rejected and the result is
        // false.
        Boolean retorno = false;
        try {
            SQLiteDatabase banco = this.getWritableDatabase();
            ContentValues novo = new ContentValues();
            novo.put("Vendedor", dados.Vendedor);
            novo.put("Nome", dados.Nome);
            novo.put("Comissao", dados.Comissao);
            novo.put("Fornecedor", dados.Fornecedor);
            novo.put("Senha", dados.Senha);
            novo.put("Filial", dados.Filial);
            banco.insertOrThrow("clvendedores", null, novo);
            banco.close();
            retorno = true;
        }
        catch (Exception ex) {
            pub.merro = ex.getMessage();
            retorno = false;
        }
        return retorno;
    }

    //método para ler a clVendedoresS (null = erro)
    public clvendedores vendedores_ler(Context contexto, String mCod) {
        clvendedores retorno = null;
        try {
            SQLiteDatabase banco = this.getWritableDatabase();
            // Vendedor is pasted unquoted and matched as text, because of the column's TEXT
            // affinity.
            Cursor tab = banco.rawQuery("SELECT * FROM clvendedores WHERE Vendedor = " + mCod + ";", null);
            if (tab.getCount() < 1) {
                pub.merro = "VENDEDORES não encontrado...";
                tab.close();
                banco.close();
                return null;
            }

            //criar o objeto
            retorno = new clvendedores();

            //carregar os dados na classe
            tab.moveToFirst();
            retorno.Vendedor = tab.getString(0);
            retorno.Nome = tab.getString(1);
            retorno.Comissao = tab.getString(2);
            retorno.Fornecedor = tab.getString(3);
            retorno.Senha = tab.getString(4);
            retorno.Filial = tab.getString(5);

            //fechar o cursor
            tab.close();

            //fechar o banco de dados
            banco.close();
        }
        catch (Exception ex) {
            pub.merro = ex.getMessage();
            retorno = null;
        }
        return retorno;
    }

    //método para listar a clVendedoresS (null = erro)
    public ArrayList<clvendedores> vendedores_listar(Context contexto) {
        // Lists every seller ordered by code as text. An empty table gives null.
        ArrayList<clvendedores> retorno = null;
        try {
            SQLiteDatabase banco = this.getWritableDatabase();
            String sql = "";
            sql = "SELECT * FROM clvendedores ";
            sql += "ORDER BY Vendedor;";
            Cursor tab = banco.rawQuery(sql, null);
            if (tab.getCount() < 1) {
                pub.merro = "VENDEDORES não encontrado...";
                tab.close();
                banco.close();
                return null;
            }

            //criar a lista de dados
            retorno = new ArrayList<clvendedores>();

            //carregar os dados na classe
            clvendedores tmp;
            for (tab.moveToFirst(); !tab.isAfterLast(); tab.moveToNext()) {
                tmp = new clvendedores();
                tmp.Vendedor = tab.getString(0);
                tmp.Nome = tab.getString(1);
                tmp.Comissao = tab.getString(2);
                tmp.Fornecedor = tab.getString(3);
                tmp.Senha = tab.getString(4);
                tmp.Filial = tab.getString(5);
                retorno.add(tmp);
            }

            //fechar o cursor
            tab.close();

            //fechar o banco de dados
            banco.close();
        }
        catch (Exception ex) {
            pub.merro = ex.getMessage();
            retorno = null;
        }
        return retorno;
    }







    //método para incluir a clos_trabalho (true = OK / false = erro)
    public  Boolean ostrabalho_incluir(Context contexto, clos_trabalho dados) {
        // Inserts one work entry keyed by Id and linked to an order through OS. A repeated Id
        // makes the result false.
        Boolean retorno = false;
        try {
            SQLiteDatabase banco = this.getWritableDatabase();
            ContentValues novo = new ContentValues();
            novo.put("Id", dados.Id);
            novo.put("OS", dados.OS);
            novo.put("Servico", dados.Servico);
            novo.put("DataHoraInicio", dados.DataHoraInicio);
            novo.put("DataHoraFinal", dados.DataHoraFinal);
            novo.put("Obs", dados.Obs);
            novo.put("Funcionario", dados.Funcionario);
            banco.insertOrThrow("clos_trabalho", null, novo);
            banco.close();
            retorno = true;
        }
        catch (Exception ex) {
            pub.merro = ex.getMessage();
            retorno = false;
        }
        return retorno;
    }

    //método para alterar a clos_trabalho (true = OK / false = erro)
    public  Boolean ostrabalho_alterar(Context contexto, clos_trabalho dados) {
        Boolean retorno = false;
        try {
            SQLiteDatabase banco = this.getWritableDatabase();
            ContentValues novo = new ContentValues();
            novo.put("Id", dados.Id);
            novo.put("OS", dados.OS);
            novo.put("Servico", dados.Servico);
            novo.put("DataHoraInicio", dados.DataHoraInicio);
            novo.put("DataHoraFinal", dados.DataHoraFinal);
            novo.put("Obs", dados.Obs);
            novo.put("Funcionario", dados.Funcionario);
            // Updates by Id, bound as an argument. A missing Id still returns true.
            banco.update("clos_trabalho", novo, "Id=?", new String[]{dados.Id});
            banco.close();
            retorno = true;
        }
        catch (Exception ex) {
            pub.merro = ex.getMessage();
            retorno = false;
        }
        return retorno;
    }

    //método para ler a clos_trabalho (null = erro)
    public clos_trabalho ostrabalho_ler(Context contexto, String mCod) {
        clos_trabalho retorno = null;
        try {
            SQLiteDatabase banco = this.getWritableDatabase();
            // The Id is pasted as a literal into the SQL and compared as text against the TEXT
            // column.
            Cursor tab = banco.rawQuery("SELECT * FROM clos_trabalho WHERE Id = " + mCod + ";", null);
            if (tab.getCount() < 1) {
                pub.merro = "OSITENS não encontrado...";
                tab.close();
                banco.close();
                return null;
            }

            //criar o objeto
            retorno = new clos_trabalho();

            //carregar os dados na classe
            tab.moveToFirst();
            // Positions 0 to 6 follow the CREATE TABLE clos_trabalho written in onCreate.
            retorno.Id = tab.getString(0);
            retorno.OS = tab.getString(1);
            retorno.Servico = tab.getString(2);
            retorno.DataHoraInicio = tab.getString(3);
            retorno.DataHoraFinal = tab.getString(4);
            retorno.Obs = tab.getString(5);
            retorno.Funcionario = tab.getString(6);

            //fechar o cursor
            tab.close();

            //fechar o banco de dados
            banco.close();
        }
        catch (Exception ex) {
            pub.merro = ex.getMessage();
            retorno = null;
        }
        return retorno;
    }

    //método para listar a clos_trabalho (null = erro)
    public ArrayList<clos_trabalho> ostrabalho_listar(Context contexto, String os) {
        // Lists the work entries of one OS, or of all orders when os is empty, ordered by Id. null
        // stands for both no rows and an error.
        ArrayList<clos_trabalho> retorno = null;
        try {
            SQLiteDatabase banco = this.getWritableDatabase();
            String sql = "";
            // Example: os 300 gives WHERE OS = 300 ORDER BY Id;, which matches rows whose OS is
            // stored as '300'.
            if(!os.isEmpty())
                sql = "SELECT * FROM clos_trabalho WHERE OS = " + os + " ";
            else
                sql = "SELECT * FROM clos_trabalho ";
            sql += "ORDER BY Id;";
            Cursor tab = banco.rawQuery(sql, null);
            if (tab.getCount() < 1) {
                pub.merro = "OSITENS não encontrado...";
                tab.close();
                banco.close();
                return null;
            }

            //criar a lista de dados
            retorno = new ArrayList<clos_trabalho>();

            //carregar os dados na classe
            clos_trabalho tmp;
            for (tab.moveToFirst(); !tab.isAfterLast(); tab.moveToNext()) {
                tmp = new clos_trabalho();
                tmp.Id = tab.getString(0);
                tmp.OS = tab.getString(1);
                tmp.Servico = tab.getString(2);
                tmp.DataHoraInicio = tab.getString(3);
                tmp.DataHoraFinal = tab.getString(4);
                tmp.Obs = tab.getString(5);
                tmp.Funcionario = tab.getString(6);
                retorno.add(tmp);
            }

            //fechar o cursor
            tab.close();

            //fechar o banco de dados
            banco.close();
        }
        catch (Exception ex) {
            pub.merro = ex.getMessage();
            retorno = null;
        }
        return retorno;
    }







}
