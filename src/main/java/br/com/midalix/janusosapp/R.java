package br.com.midalix.janusosapp;

public final class R {

    public static final class color {
        public static int black = 2131034145;
        public static int ic_launcher_background = 2131034208;
        public static int white = 2131034889;

        private color() {
        }
    }

    public static final class dimen {
        public static int fab_margin = 2131099792;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int ic_launcher_background = 2131165329;
        public static int ic_launcher_foreground = 2131165330;

        private drawable() {
        }
    }

    public static final class id {
        public static int FirstFragment = 2131230725;
        public static int SecondFragment = 2131230733;
        public static int aSQLRow = 2131230736;
        public static int action_FirstFragment_to_SecondFragment = 2131230775;
        public static int action_SecondFragment_to_FirstFragment = 2131230776;
        public static int assinatura = 2131230810;
        public static int bAssGravar = 2131230817;
        public static int bEquVeiGravar = 2131230818;
        public static int bEquipGravar = 2131230819;
        public static int bExportar = 2131230820;
        public static int bFunSenha = 2131230821;
        public static int bGravarFoto = 2131230822;
        public static int bGrvResposta = 2131230823;
        public static int bImpIniciar = 2131230824;
        public static int bLerPlacaVolta = 2131230825;
        public static int bObraGravar = 2131230826;
        public static int bPosCheck = 2131230827;
        public static int bPreCheck = 2131230828;
        public static int bSQLExec = 2131230829;
        public static int bSQLNext = 2131230830;
        public static int bSQLPrev = 2131230831;
        public static int bSelEquFiltrar = 2131230832;
        public static int bTirarFoto = 2131230833;
        public static int bTrabGravar = 2131230834;
        public static int bVisGravar = 2131230835;
        public static int bVistGravar = 2131230836;
        public static int bVistImprimir = 2131230837;
        public static int bVistSair = 2131230838;
        public static int button = 2131230851;
        public static int button1 = 2131230852;
        public static int button2 = 2131230853;
        public static int button22 = 2131230854;
        public static int button3 = 2131230855;
        public static int button4 = 2131230856;
        public static int button5 = 2131230857;
        public static int button6 = 2131230858;
        public static int button7 = 2131230859;
        public static int button8 = 2131230860;
        public static int button9 = 2131230861;
        public static int buttonEnviarWA = 2131230862;
        public static int buttontipo = 2131230864;
        public static int cImpOsAberta = 2131230865;
        public static int checkBox1 = 2131230878;
        public static int datePicker1 = 2131230907;
        public static int eCheckResposta = 2131230937;
        public static int eEqVeiChassi = 2131230938;
        public static int eEqVeiCor = 2131230939;
        public static int eEqVeiMarca = 2131230940;
        public static int eEqVeiPlaca = 2131230941;
        public static int eEquVeiAno = 2131230942;
        public static int eEquVeiDefeitos = 2131230943;
        public static int eEquVeiKME = 2131230944;
        public static int eEquVeiKMS = 2131230945;
        public static int eEquVeiObs = 2131230946;
        public static int eEquipLocal = 2131230947;
        public static int eEquipProblemas = 2131230948;
        public static int eEquipSerie = 2131230949;
        public static int eObraEndereco = 2131230950;
        public static int eObraServicos = 2131230951;
        public static int eSQL = 2131230952;
        public static int eSelEquPlaca = 2131230953;
        public static int eServCNPJ = 2131230954;
        public static int eTrabFinAno = 2131230955;
        public static int eTrabFinDia = 2131230956;
        public static int eTrabFinHora = 2131230957;
        public static int eTrabFinMes = 2131230958;
        public static int eTrabFinMinuto = 2131230959;
        public static int eTrabIniAno = 2131230960;
        public static int eTrabIniDia = 2131230961;
        public static int eTrabIniHora = 2131230962;
        public static int eTrabIniMes = 2131230963;
        public static int eTrabIniMinuto = 2131230964;
        public static int eTrabObs = 2131230965;
        public static int eVisCCliente = 2131230966;
        public static int eVisCFirma = 2131230967;
        public static int eVisData = 2131230968;
        public static int eVisFTrabalho = 2131230969;
        public static int eVisITrabalho = 2131230970;
        public static int eVisKMFim = 2131230971;
        public static int eVisKMIni = 2131230972;
        public static int eVisObs = 2131230973;
        public static int eVisSCliente = 2131230974;
        public static int eVisSFirma = 2131230975;
        public static int editEnviaNumero = 2131230981;
        public static int editNumber1 = 2131230982;
        public static int editText1 = 2131230983;
        public static int editText10 = 2131230984;
        public static int editText11 = 2131230985;
        public static int editText17 = 2131230986;
        public static int editText2 = 2131230987;
        public static int editText3 = 2131230988;
        public static int editText37 = 2131230989;
        public static int editText4 = 2131230990;
        public static int editText5 = 2131230991;
        public static int editText6 = 2131230992;
        public static int editText7 = 2131230993;
        public static int editText8 = 2131230994;
        public static int editText9 = 2131230995;
        public static int editTextTextMultiLine = 2131230996;
        public static int imageView = 2131231049;
        public static int lSQLLista = 2131231062;
        public static int lTrabInfo = 2131231063;
        public static int lTrabServs = 2131231064;
        public static int layoutLinearasel = 2131231067;
        public static int linearLayout1 = 2131231074;
        public static int linearLayout10 = 2131231075;
        public static int linearLayout11 = 2131231076;
        public static int linearLayout12 = 2131231077;
        public static int linearLayout13 = 2131231078;
        public static int linearLayout14 = 2131231079;
        public static int linearLayout15 = 2131231080;
        public static int linearLayout16 = 2131231081;
        public static int linearLayout17 = 2131231082;
        public static int linearLayout18 = 2131231083;
        public static int linearLayout19 = 2131231084;
        public static int linearLayout2 = 2131231085;
        public static int linearLayout3 = 2131231086;
        public static int linearLayout31 = 2131231087;
        public static int linearLayout37 = 2131231088;
        public static int linearLayout4 = 2131231089;
        public static int linearLayout5 = 2131231090;
        public static int linearLayout6 = 2131231091;
        public static int linearLayout61 = 2131231092;
        public static int linearLayout66 = 2131231093;
        public static int linearLayout7 = 2131231094;
        public static int linearLayout8 = 2131231095;
        public static int linearLayout9 = 2131231096;
        public static int linearLayoutFora = 2131231097;
        public static int linearLayoutlsrow = 2131231098;
        public static int listView1 = 2131231100;
        public static int listViewS = 2131231101;
        public static int llvoltar = 2131231103;
        public static int lvCheckList = 2131231106;
        public static int mSQL = 2131231108;
        public static int mServidor = 2131231109;
        public static int main = 2131231110;
        public static int massinar = 2131231113;
        public static int mcancelar = 2131231137;
        public static int mcheklist = 2131231138;
        public static int mconfigurar = 2131231139;
        public static int mexportar = 2131231141;
        public static int mfechar = 2131231142;
        public static int mfuncionario = 2131231143;
        public static int mhoras = 2131231144;
        public static int mimportar = 2131231146;
        public static int mimprimir = 2131231147;
        public static int mincluirfoto = 2131231148;
        public static int mvisita = 2131231181;
        public static int nav_graph = 2131231183;
        public static int nav_graph2 = 2131231184;
        public static int tCfgAssinar = 2131231317;
        public static int tCfgValor = 2131231318;
        public static int tEqVei001 = 2131231319;
        public static int tEqVei002 = 2131231320;
        public static int tEqVei003 = 2131231321;
        public static int tEqVei004 = 2131231322;
        public static int tEqVeiVoltar = 2131231323;
        public static int tEquipVoltar = 2131231324;
        public static int tExpMsg = 2131231325;
        public static int tExpVoltar = 2131231326;
        public static int tFunSenha = 2131231327;
        public static int tImpAcompanhar = 2131231328;
        public static int tImpVoltar = 2131231329;
        public static int tOSFuncionario = 2131231330;
        public static int tSQLRow = 2131231331;
        public static int tSqlVoltar = 2131231332;
        public static int tTrabServico = 2131231333;
        public static int tTrabVoltar = 2131231334;
        public static int tVisObs = 2131231335;
        public static int textView = 2131231357;
        public static int textView1 = 2131231358;
        public static int textView10 = 2131231359;
        public static int textView11 = 2131231360;
        public static int textView12 = 2131231361;
        public static int textView13 = 2131231362;
        public static int textView14 = 2131231363;
        public static int textView15 = 2131231364;
        public static int textView16 = 2131231365;
        public static int textView17 = 2131231366;
        public static int textView18 = 2131231367;
        public static int textView19 = 2131231368;
        public static int textView2 = 2131231369;
        public static int textView20 = 2131231370;
        public static int textView21 = 2131231371;
        public static int textView22 = 2131231372;
        public static int textView23 = 2131231373;
        public static int textView24 = 2131231374;
        public static int textView25 = 2131231375;
        public static int textView26 = 2131231376;
        public static int textView27 = 2131231377;
        public static int textView28 = 2131231378;
        public static int textView29 = 2131231379;
        public static int textView3 = 2131231380;
        public static int textView30 = 2131231381;
        public static int textView31 = 2131231382;
        public static int textView32 = 2131231383;
        public static int textView33 = 2131231384;
        public static int textView34 = 2131231385;
        public static int textView35 = 2131231386;
        public static int textView36 = 2131231387;
        public static int textView37 = 2131231388;
        public static int textView38 = 2131231389;
        public static int textView39 = 2131231390;
        public static int textView4 = 2131231391;
        public static int textView40 = 2131231392;
        public static int textView41 = 2131231393;
        public static int textView42 = 2131231394;
        public static int textView43 = 2131231395;
        public static int textView44 = 2131231396;
        public static int textView45 = 2131231397;
        public static int textView46 = 2131231398;
        public static int textView47 = 2131231399;
        public static int textView48 = 2131231400;
        public static int textView49 = 2131231401;
        public static int textView5 = 2131231402;
        public static int textView50 = 2131231403;
        public static int textView51 = 2131231404;
        public static int textView52 = 2131231405;
        public static int textView53 = 2131231406;
        public static int textView54 = 2131231407;
        public static int textView55 = 2131231408;
        public static int textView56 = 2131231409;
        public static int textView57 = 2131231410;
        public static int textView58 = 2131231411;
        public static int textView59 = 2131231412;
        public static int textView6 = 2131231413;
        public static int textView60 = 2131231414;
        public static int textView61 = 2131231415;
        public static int textView62 = 2131231416;
        public static int textView63 = 2131231417;
        public static int textView64 = 2131231418;
        public static int textView65 = 2131231419;
        public static int textView66 = 2131231420;
        public static int textView67 = 2131231421;
        public static int textView68 = 2131231422;
        public static int textView69 = 2131231423;
        public static int textView7 = 2131231424;
        public static int textView70 = 2131231425;
        public static int textView71 = 2131231426;
        public static int textView72 = 2131231427;
        public static int textView73 = 2131231428;
        public static int textView74 = 2131231429;
        public static int textView75 = 2131231430;
        public static int textView76 = 2131231431;
        public static int textView77 = 2131231432;
        public static int textView78 = 2131231433;
        public static int textView79 = 2131231434;
        public static int textView8 = 2131231435;
        public static int textView81 = 2131231436;
        public static int textView82 = 2131231437;
        public static int textView9 = 2131231438;
        public static int wVistDados = 2131231483;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131427356;
        public static int laenviawhats = 2131427375;
        public static int lassinar = 2131427376;
        public static int lcadcliente = 2131427377;
        public static int lchecklist = 2131427378;
        public static int lchecklistresposta = 2131427379;
        public static int lchecklistrows = 2131427380;
        public static int lclienterow = 2131427381;
        public static int lconfigs = 2131427382;
        public static int lequipcelular = 2131427383;
        public static int lequipequipamentos = 2131427384;
        public static int lequipobras = 2131427385;
        public static int lequiprow = 2131427386;
        public static int lequipveiculos = 2131427387;
        public static int lexportacao = 2131427388;
        public static int lfoto = 2131427389;
        public static int lfuncrow = 2131427390;
        public static int limportacao = 2131427391;
        public static int litemrow = 2131427392;
        public static int llancaritens = 2131427393;
        public static int llerplaca = 2131427394;
        public static int lonline = 2131427395;
        public static int losrow = 2131427396;
        public static int lpegadata = 2131427397;
        public static int lprodrow = 2131427398;
        public static int lselcliente = 2131427399;
        public static int lselequip = 2131427400;
        public static int lseletor = 2131427401;
        public static int lseletorrow = 2131427402;
        public static int lselfunc = 2131427403;
        public static int lselos = 2131427404;
        public static int lselproduto = 2131427405;
        public static int lsemcadastro = 2131427406;
        public static int lsenha = 2131427407;
        public static int lservidor = 2131427408;
        public static int lsql = 2131427409;
        public static int lsqlrow = 2131427410;
        public static int ltrabalho = 2131427411;
        public static int lvisita = 2131427412;
        public static int lvistoria = 2131427413;

        private layout() {
        }
    }

    public static final class menu {
        public static int mprincipal = 2131558400;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_foreground = 2131623937;
        public static int ic_launcher_round = 2131623938;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static int nav_graph = 2131689472;
        public static int nav_graph2 = 2131689473;

        private navigation() {
        }
    }

    public static final class string {
        public static int app_name = 2131820572;
        public static int first_fragment_label = 2131820602;
        public static int lorem_ipsum = 2131820608;
        public static int next = 2131820768;
        public static int previous = 2131820777;
        public static int second_fragment_label = 2131820784;
        public static int title_activity_aselos = 2131820792;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_JanusOSApp = 2131886169;
        public static int Theme_JanusOSApp = 2131886635;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017153;
        public static int file_paths = 2132017154;

        private xml() {
        }
    }

    private R() {
    }
}
