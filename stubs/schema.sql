-- Databases of the replacements in stubs/Servidor.java: janusos (the company server's tables, columns as the
-- app's import and export name them), provedor (the provider's admin server) and vendor (DDNS codes, CEPs,
-- PDFs kept for links and messages handed to the gateway's stand-in). Empty tables: tests put their own rows.
CREATE DATABASE IF NOT EXISTS janusos CHARACTER SET utf8mb4;
CREATE DATABASE IF NOT EXISTS provedor CHARACTER SET utf8mb4;
CREATE DATABASE IF NOT EXISTS vendor CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'janusos'@'%' IDENTIFIED BY 'janusos';
GRANT ALL ON janusos.* TO 'janusos'@'%';
GRANT ALL ON provedor.* TO 'janusos'@'%';
GRANT ALL ON vendor.* TO 'janusos'@'%';

USE provedor;
CREATE TABLE IF NOT EXISTS apps_enderecos (cnpj VARCHAR(20) PRIMARY KEY, local VARCHAR(120), remoto VARCHAR(120));

USE vendor;
CREATE TABLE IF NOT EXISTS ddns (codigo VARCHAR(40) PRIMARY KEY, endereco VARCHAR(120));
CREATE TABLE IF NOT EXISTS ceps (cep VARCHAR(8) PRIMARY KEY, Logr VARCHAR(120), Bairro VARCHAR(80), Cidade VARCHAR(80),
  UF CHAR(2), CodMun VARCHAR(7));
CREATE TABLE IF NOT EXISTS pdfs (uid VARCHAR(64) PRIMARY KEY, media LONGTEXT);
CREATE TABLE IF NOT EXISTS envios (Id INT AUTO_INCREMENT PRIMARY KEY, fone VARCHAR(20), cnpj VARCHAR(20), uid VARCHAR(64),
  titulo VARCHAR(200), media LONGTEXT);

USE janusos;
CREATE TABLE IF NOT EXISTS filiais (Filial INT PRIMARY KEY, NomeFantasia VARCHAR(80), RazaoSocial VARCHAR(80), CNPJ VARCHAR(20),
  IE VARCHAR(20), Endereco VARCHAR(80), Numero VARCHAR(10), Complemento VARCHAR(40), Bairro VARCHAR(40), Cidade VARCHAR(40),
  UF CHAR(2), Telefones VARCHAR(40), CEP VARCHAR(10), CodCidade INT, CodUF INT);
CREATE TABLE IF NOT EXISTS controlenfe (Filial INT PRIMARY KEY, UltimaNFe INT, UltimaNFCe INT, IESubst VARCHAR(20),
  SerieNFe INT, SerieNFCe INT, IdToken VARCHAR(10), CSC VARCHAR(60), Certificado VARCHAR(120), CRT INT, NFeModo INT,
  NFCeModo INT, Senha VARCHAR(60), CertSalvo LONGTEXT, CertSenha VARCHAR(60), LogoSalvo LONGTEXT);
CREATE TABLE IF NOT EXISTS vendedores (Vendedor INT PRIMARY KEY, Nome VARCHAR(60), Comissao DECIMAL(10,2) DEFAULT 0,
  Fornecedor INT DEFAULT 0, Senha VARCHAR(64) DEFAULT '', Filial INT DEFAULT 0);
CREATE TABLE IF NOT EXISTS appvendas (Id INT AUTO_INCREMENT PRIMARY KEY, Vendedor INT, diasprazo INT DEFAULT 0,
  pedirsenha INT DEFAULT 0, precoatacado INT DEFAULT 0, estoquezero INT DEFAULT 0, clientesvendedor INT DEFAULT 0,
  vendamontada INT DEFAULT 0, pedirassinatura INT DEFAULT 0, naogerarfinanceiro INT DEFAULT 0, umaparcela INT DEFAULT 0,
  enviarautomatico INT DEFAULT 0, pedirvencimento INT DEFAULT 0, mostracusto INT DEFAULT 0, liberarpreco INT DEFAULT 0,
  acrescimo DECIMAL(10,2) DEFAULT 0, selecionapreco INT DEFAULT 0, opcaovaga01 INT DEFAULT 0, opcaovaga02 INT DEFAULT 0,
  opcaovaga03 INT DEFAULT 0, opcaovaga04 INT DEFAULT 0, opcaovaga05 INT DEFAULT 0);
CREATE TABLE IF NOT EXISTS clientes (Cliente INT PRIMARY KEY, Nome VARCHAR(80), Tipo CHAR(1), CPFCNPJ VARCHAR(20),
  RGIEST VARCHAR(20), DDD INT, Telefone1 VARCHAR(20), Telefone2 VARCHAR(20), Telefone3 VARCHAR(20), CEP VARCHAR(10),
  Endereco VARCHAR(80), Numero VARCHAR(10), Complemento VARCHAR(40), Bairro VARCHAR(40), Cidade VARCHAR(40), UF CHAR(2),
  Limite DECIMAL(12,2), Suspenso INT, Notas TEXT, EMail VARCHAR(80), SemImp INT, CodCidade INT, CodUF INT, Tabela INT,
  Rota INT, Fantasia VARCHAR(80), TipoPreco CHAR(1), DataCadastro DATE, Obs TEXT, Forn INT, TaxaEntrega DECIMAL(10,2),
  IMunicipal VARCHAR(20), ISSRetido INT);
CREATE TABLE IF NOT EXISTS produtos (CodProduto INT PRIMARY KEY, CodGrupo INT, DescricaoCurta VARCHAR(120),
  DescricaoDetalhada TEXT, UnidadeVenda VARCHAR(6), UnidadesEmbalagem DECIMAL(12,3), PrecoBaseVenda DECIMAL(12,2),
  ChecarEstoques INT, Conjunto INT, PrecoCusto DECIMAL(12,2), SaldoOK INT, PrecoMedio DECIMAL(12,2), NCM VARCHAR(10),
  Fator DECIMAL(12,4), TipoFator VARCHAR(2), Marca VARCHAR(40), Estoque DECIMAL(12,3), EstFiliais VARCHAR(200),
  Validade INT, PrecoAtacado DECIMAL(12,2), UltimoICMSST DECIMAL(12,2), Filial INT, CodAlternativo VARCHAR(30),
  Substituido INT, CEST VARCHAR(10), Beneficio VARCHAR(10), Inativo TINYINT DEFAULT 0, TipoProduto INT DEFAULT 0,
  Localizacao VARCHAR(40), Cor VARCHAR(20), Tamanho VARCHAR(20), Balanca INT, CodBalanca INT, Cadastro DATE,
  Alteracao DATE, Preco3 DECIMAL(12,2), ClassIBSCBS VARCHAR(10), ClassIS VARCHAR(10));
CREATE TABLE IF NOT EXISTS codbarras (Produto INT, CodBarra VARCHAR(30), Complemento VARCHAR(40), PRIMARY KEY (Produto, CodBarra));
CREATE TABLE IF NOT EXISTS os_checklist_montagem (Id INT PRIMARY KEY, Tipo VARCHAR(5), Descricao VARCHAR(200));
CREATE TABLE IF NOT EXISTS os (Controle INT PRIMARY KEY, Cliente INT, Abertura DATETIME, Fechamento DATETIME,
  Equipamento VARCHAR(80), DefeitoAlegado TEXT, DefeitoConstatado TEXT, ValorPecas DECIMAL(12,2), ValorOutros DECIMAL(12,2),
  Faturado INT, Filial INT, Aprovado INT, Obs TEXT, Fechada CHAR(1), Funcionario VARCHAR(60), PrometidoPara VARCHAR(20),
  TipoOS VARCHAR(20), ISSQN DECIMAL(12,2), DISSQN DECIMAL(12,2), Outros VARCHAR(80), Desconto DECIMAL(12,2),
  DescServ DECIMAL(12,2), Avulso VARCHAR(80), Pedido INT, Faturamento DATETIME, CodFuncionario INT, FP INT,
  GarantiaPecas VARCHAR(40), GarantiaServicos VARCHAR(40), OSGarantia INT, Seguradora INT, CodSeguradora VARCHAR(40),
  Franquia DECIMAL(12,2), UID VARCHAR(40), Equipe INT, Enviada INT);
CREATE TABLE IF NOT EXISTS os_assinatura (OS INT PRIMARY KEY, Assinatura LONGTEXT, DataHora DATETIME);
CREATE TABLE IF NOT EXISTS os_checklist (Id INT AUTO_INCREMENT PRIMARY KEY, Os INT, Item INT, Funcionario INT,
  DataHora DATETIME, Resposta TEXT);
CREATE TABLE IF NOT EXISTS os_imagens (Id INT AUTO_INCREMENT PRIMARY KEY, OS INT, Imagem LONGTEXT);
CREATE TABLE IF NOT EXISTS os_visita (Id INT AUTO_INCREMENT PRIMARY KEY, OS INT, Data DATE, Tecnico INT,
  SaidaFirma VARCHAR(10), ChegadaCliente VARCHAR(10), InicioTrabalho VARCHAR(10), FinalTrabalho VARCHAR(10),
  SaidaCliente VARCHAR(10), ChegadaFirma VARCHAR(10), KmInicial DECIMAL(12,1), KmFinal DECIMAL(12,1), Obs TEXT, Faturada INT);
CREATE TABLE IF NOT EXISTS os_cliente (Id INT AUTO_INCREMENT PRIMARY KEY, OS INT, Cliente INT, Nome VARCHAR(80),
  CPFCNPJ VARCHAR(20), RGIE VARCHAR(20), CEP VARCHAR(10), Endereco VARCHAR(80), Numero VARCHAR(10), Complemento VARCHAR(40),
  Bairro VARCHAR(40), Cidade VARCHAR(40), UF CHAR(2), CodIBGE VARCHAR(7), Telefone VARCHAR(20), UID VARCHAR(40));
CREATE TABLE IF NOT EXISTS os_equips (Id INT AUTO_INCREMENT PRIMARY KEY, OS INT, Equipamento INT, Acessorios TEXT,
  KmEntrada DECIMAL(12,1), KmSaida DECIMAL(12,1), Descricao VARCHAR(120), Localizacao VARCHAR(80), Placa VARCHAR(10),
  NoSerie VARCHAR(40), Modelo VARCHAR(60), Ano VARCHAR(10), Cor VARCHAR(20), Problemas TEXT, UID VARCHAR(40));
CREATE TABLE IF NOT EXISTS os_trabalho (Id INT AUTO_INCREMENT PRIMARY KEY, OS INT, Servico INT, DataHoraInicio VARCHAR(20),
  DataHoraFinal VARCHAR(20), Obs TEXT, Funcionario INT);
CREATE TABLE IF NOT EXISTS ositens (Id INT AUTO_INCREMENT PRIMARY KEY, Controle INT, Produto INT, Qtde DECIMAL(12,3),
  Unitario DECIMAL(12,2), Total DECIMAL(12,2), Tipo CHAR(1), Vendedor INT, Descricao VARCHAR(200), VUOriginal DECIMAL(12,2),
  Faturado INT, Acrescimo DECIMAL(12,2), Desconto DECIMAL(12,2), UID VARCHAR(40), Custo DECIMAL(12,2));
