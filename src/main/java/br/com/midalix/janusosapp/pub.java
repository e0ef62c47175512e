/*
 * Static helpers and app-wide state shared by the screens. SQL text is sent to a remote HTTP
 * endpoint as Base64 inside a JSON body. Local SQLite work goes through bd, and result cursors are
 * turned into JSON arrays. Other helpers call fixed remote services, load and save config.json in
 * the app's private files, and convert numbers, dates, document numbers and bitmaps. Almost no
 * method throws: most catch the exception, store its message in merro and return "", null or
 * false, so callers must read merro right after a failed call.
 */
package br.com.midalix.janusosapp;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.format.DateFormat;
import android.util.Base64;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class pub {

      public static String retorno = "";
      /**
       * Holds the last failure message. Only failure paths assign it; a successful call leaves it
       * as it was, so it may still hold an earlier, stale message.
       */
      public static  String merro = "";
      /**
       * Within this class, the only static fields ever assigned are merro, timeout, cfgs, selfunc,
       * selfuncnome and selfuncsenha. The others are shared state for the rest of the app.
       */
      public static bd pbd;
      /**
       * Stays null until LerConfigs succeeds. GravarConfigs reads every field of it.
       */
      public static config cfgs;
      public static Date seldata;
      public static  long selos = 0;
      public static int filial;
      public static  String seluid = "";
      public static  long selcli = 0;
      public static  String selclinome = "";
      public static clientes selcliobj;
      public static produtos selprod;
      public static  long selproduto = 0;
      public static  String selproddescricao = "";
      public static  long selfunc;
      public static  String selfuncnome = "";
      public static  String selfuncsenha = "";
      public static  Boolean senhaok = false;
      public static equipamentos selequip;
      public static itemequipamento selequipamento;
      public static List<checklist> lcheclist;
      public static List<itens> lprodutos;
      public static  List<seletor> lselecoes;
      public static List<itens> lservicos;
      public static boolean logado = false;
      /**
       * Default base address for the SQL helpers, which append "/api/mysql.php" to the baseURL
       * they are given.
       */
      public static String servidor = "http://192.168.100.10";
      public static  String filtro = "";
      public static String tipoi = "";
      public static long acpecas = 0;
      public static long acservs = 0;
      public static String selid = "";
      public static String seldesc = "";
      public static String seltitulo = "";
      public static String pdfb64 = "";
      public static String cnpj = "";
      public static String razao = "";
      public static int idcl = 0;
      public static String assinatura = "";
      public static String textolivre = "";
      /**
       * Connect and read timeout in milliseconds. Only APILer, APIExec and APITrans apply it; the
       * other HTTP helpers keep the connection defaults.
       */
      public static int timeout = 30000;

      /**
       * Shows a one-button modal message. The context must be able to show a window (an Activity).
       * If building or showing the dialog fails, the message goes to merro instead.
       */
      public static void Aviso(Context tela, String mensagem){
            try {
                  AlertDialog.Builder builder = new AlertDialog.Builder(tela);
                  builder.setTitle("A V I S O ! !");
                  builder.setMessage(mensagem);
                  builder.setPositiveButton("O K", (dialog, id) -> dialog.dismiss());
                  builder.show();
            } catch (Exception er) {
                  merro = er.getMessage();
            }
      }

      /**
       * Affects only connections opened after the call.
       */
      public static void setarTimeOut(int milisegundos){
            timeout = milisegundos;
      }

      /**
       * Posts {"funcao":"ler","comando":<Base64 SQL>} and expects a JSON reply with status (0
       * means success), erro, linhas and dados. It returns dados Base64-decoded back to text. It
       * returns "" for an HTTP code above 250, a nonzero status, linhas below 1 (merro becomes
       * "VAZIO!!") or any exception. So an empty result and an error can only be told apart by
       * merro.
       */
      public static String APILer(String baseURL, String SQL) {
            try {
                  // Base64.DEFAULT breaks its output into lines. The line breaks are stripped so
                  // the encoded SQL stays one valid JSON string value.
                  String jpayload = "{ \"funcao\" : \"ler\",  \"comando\" : \"" + Base64.encodeToString(SQL.getBytes(), Base64.DEFAULT).replaceAll("\n", "") + "\" }";
                  baseURL += "/api/mysql.php";
                  HttpURLConnection httpcon = (HttpURLConnection) ((new URL(baseURL).openConnection()));
                  httpcon.setConnectTimeout(timeout);
                  httpcon.setReadTimeout(timeout);
                  httpcon.setRequestProperty("Content-Type", "application/json");
                  httpcon.setRequestMethod("POST");
                  httpcon.setDoOutput(true);
                  httpcon.setDoInput(true);
                  httpcon.setChunkedStreamingMode(0);
                  BufferedOutputStream BOS = new BufferedOutputStream(httpcon.getOutputStream());
                  BufferedWriter BW = new BufferedWriter(new OutputStreamWriter(BOS, "UTF-8"));
                  BW.write(jpayload);
                  BW.flush();
                  int responseCode = httpcon.getResponseCode();
                  // Any code up to 250 counts as success. For example, 200 and 204 pass, while
                  // 301, 404 and 500 fail.
                  if (responseCode > 250) {
                        merro = "Servidor retornou " + responseCode + "...";
                        return "";
                  }
                  BufferedReader reader = new BufferedReader(new InputStreamReader(httpcon.getInputStream()));
                  String line = null;
                  String resultado = "";
                  // Lines are joined with no separator, which is harmless for JSON because
                  // newlines there are only whitespace.
                  while ((line = reader.readLine()) != null)
                        resultado += line;
                  JSONObject jobj = new JSONObject(resultado);
                  if (jobj.getInt("status") != 0) {
                        merro = jobj.getString("erro");
                        return "";
                  }
                  if (jobj.getInt("linhas") < 1) {
                        merro = "VAZIO!!";
                        return "";
                  }
                  String jret = jobj.getString("dados");
                  byte[] data = Base64.decode(jret, Base64.DEFAULT);
                  // The decoded bytes become text using the platform default charset, which is
                  // UTF-8 on Android.
                  jret = new String(data);
                  return jret;
            } catch (Exception er) {
                  merro = er.getMessage();
                  return "";
            }
      }

      /**
       * Uses the same request and reply protocol as APILer, but with funcao "executar". It is true
       * only when the HTTP code is at most 250 and status is 0; linhas and dados are never read.
       */
      public static boolean APIExec(String baseURL, String SQL) {
            String resultado = "";
            try {
                  String jpayload = "{ \"funcao\" : \"executar\",  \"comando\" : \"" + Base64.encodeToString(SQL.getBytes(), Base64.DEFAULT).replaceAll("\n", "") + "\" }";
                  baseURL += "/api/mysql.php";
                  HttpURLConnection httpcon = (HttpURLConnection) ((new URL(baseURL).openConnection()));
                  httpcon.setConnectTimeout(timeout);
                  httpcon.setReadTimeout(timeout);
                  httpcon.setRequestProperty("Content-Type", "application/json");
                  httpcon.setRequestMethod("POST");
                  httpcon.setDoOutput(true);
                  httpcon.setDoInput(true);
                  httpcon.setChunkedStreamingMode(0);
                  BufferedOutputStream BOS = new BufferedOutputStream(httpcon.getOutputStream());
                  BufferedWriter BW = new BufferedWriter(new OutputStreamWriter(BOS, "UTF-8"));
                  BW.write(jpayload);
                  BW.flush();
                  int responseCode = httpcon.getResponseCode();
                  if (responseCode > 250) {
                        merro = "Servidor retornou " + responseCode + "...";
                        return false;
                  }
                  BufferedReader reader = new BufferedReader(new InputStreamReader(httpcon.getInputStream()));
                  String line = null;
                  while ((line = reader.readLine()) != null)
                        resultado += line;
                  JSONObject jobj = new JSONObject(resultado);
                  if (jobj.getInt("status") != 0) {
                        merro = jobj.getString("erro");
                        return false;
                  }
                  return true;
            } catch (Exception er) {
                  merro = er.getMessage();
                  return false;
            }
      }

      /**
       * Sends several statements in one request with funcao "transacao". Success is judged the
       * same way as in APIExec.
       */
      public static boolean APITrans(String baseURL, ArrayList<String> queries) {
            try {
                  String resultado = "";
                  String jpayload, jqueries = "[";
                  for (int c = 0; c < queries.size(); c++)
                        jqueries += (c > 0 ? ", " : "") + "{ \"query\" : " + JSONObject.quote(queries.get(c).trim()) + " }";
                  jqueries += "]";
                  jpayload = "{ \"funcao\" : \"transacao\",  \"comando\" : \"" + Base64.encodeToString(jqueries.getBytes(), Base64.DEFAULT).replaceAll("\n", "") + "\" }";
                  baseURL += "/api/mysql.php";
                  HttpURLConnection httpcon = (HttpURLConnection) ((new URL(baseURL).openConnection()));
                  httpcon.setConnectTimeout(timeout);
                  httpcon.setReadTimeout(timeout);
                  httpcon.setRequestProperty("Content-Type", "application/json");
                  httpcon.setRequestMethod("POST");
                  httpcon.setDoOutput(true);
                  httpcon.setDoInput(true);
                  httpcon.setChunkedStreamingMode(0);
                  BufferedOutputStream BOS = new BufferedOutputStream(httpcon.getOutputStream());
                  BufferedWriter BW = new BufferedWriter(new OutputStreamWriter(BOS, "UTF-8"));
                  BW.write(jpayload);
                  BW.flush();
                  int responseCode = httpcon.getResponseCode();
                  if (responseCode > 250) {
                        merro = "Servidor retornou " + responseCode + "...";
                        return false;
                  }
                  BufferedReader reader = new BufferedReader(new InputStreamReader(httpcon.getInputStream()));
                  String line = null;
                  while ((line = reader.readLine()) != null)
                        resultado += line;
                  JSONObject jobj = new JSONObject(resultado);
                  if (jobj.getInt("status") != 0) {
                        merro = jobj.getString("erro");
                        return false;
                  }
                  return true;
            } catch (Exception er) {
                  merro = er.getMessage();
                  return false;
            }
      }

      /**
       * Opens a fresh bd for the context, runs the query and returns the rows as JSON array text
       * through cursorParaJson. A query with no rows gives "[]". A null cursor copies bd's berro
       * into merro and gives "".
       */
      public static String LiteLer(Context tela, String Query) {
            try {
                  bd BD = new bd(tela);
                  Cursor cursor;
                  cursor = BD.Ler(Query);
                  if (cursor == null) {
                        merro = BD.berro;
                        return "";
                  }
                  String json = cursorParaJson(cursor).toString();
                  cursor.close();
                  BD.close();
                  return json;
            } catch (Exception er) {
                  merro = er.getMessage();
                  return "";
            }
      }

      // Every column value is written as a JSON string (null becomes "null")
      public static JSONArray cursorParaJson(Cursor cursor) throws JSONException {
            JSONArray resultSet = new JSONArray();
            JSONObject returnObj = new JSONObject();
            String fields = "";
            // A null cursor, or one with no rows, gives an empty array.
            if (cursor != null)
                  if (cursor.moveToFirst())
                        do {
                              int totalColumn = cursor.getColumnCount();
                              // The buffer is reset for each row, so each row becomes its own
                              // object.
                              fields = "";
                              for (int i = 0; i < totalColumn; i++) {
                                    try {
                                          String nomecampo = cursor.getColumnName(i);
                                          String vlcampo = cursor.getString(i);
                                          // Keys and values both go through JSONObject.quote, so
                                          // quotes and backslashes in the data cannot break the
                                          // object text parsed below.
                                          fields += (i > 0 ? ", " : "") + JSONObject.quote(nomecampo) + ":" + JSONObject.quote(String.valueOf(vlcampo));
                                    } catch (Exception e) {
                                          e.printStackTrace();
                                    }
                              }
                              String jsonstr = "{" + fields + "}";
                              JSONObject jobj = new JSONObject(jsonstr);
                              resultSet.put(jobj);
                        } while (cursor.moveToNext());
            return resultSet;
      }

      /**
       * Returns bd.Executar's result. On failure it copies bd's berro into merro.
       */
      public static Boolean LiteExec(Context tela, String Query) {
            try {
                  bd BD = new bd(tela);
                  if (BD.Executar(Query))
                        return true;
                  merro = BD.berro;
                  return false;
            } catch (Exception er) {
                  merro = er.getMessage();
                  return false;
            }
      }

      /**
       * Posts fone, cnpj, uid, titulo and media to a fixed relay endpoint. Only titulo goes
       * through JSONObject.quote; the other values are placed between quotes as they are, so they
       * must contain no double quote or backslash. It succeeds when the HTTP code is at most 250
       * and the reply has no "error" key.
       */
      public static boolean EnviarPDF(String telefone, String UID, String titulo, String media, String cnpj) {
            try {
                  String urlAPI = "http://relay.example:8888/apis/wasendpdf.php";
                  String body = "{ \"fone\" : \"" + telefone + "\", \"cnpj\" : \"" + cnpj + "\", \"uid\" : \"" + UID + "\", \"titulo\" : " + JSONObject.quote(titulo) + ", \"media\" : \"" + media + "\" }";
                  HttpURLConnection httpcon = (HttpURLConnection) ((new URL(urlAPI).openConnection()));
                  httpcon.setRequestProperty("Content-Type", "application/json");
                  httpcon.setRequestMethod("POST");
                  httpcon.setDoOutput(true);
                  httpcon.setDoInput(true);
                  httpcon.setChunkedStreamingMode(0);
                  BufferedOutputStream BOS = new BufferedOutputStream(httpcon.getOutputStream());
                  BufferedWriter BW = new BufferedWriter(new OutputStreamWriter(BOS, "UTF-8"));
                  BW.write(body);
                  BW.flush();
                  int responseCode = httpcon.getResponseCode();
                  if (responseCode > 250) {
                        merro = "Servidor retornou " + responseCode + "...";
                        return false;
                  } else {
                        BufferedReader reader = new BufferedReader(new InputStreamReader(httpcon.getInputStream()));
                        String line = null;
                        String resultado = "";
                        while ((line = reader.readLine()) != null)
                              resultado += line;
                        JSONObject jobj = new JSONObject(resultado);
                        if (jobj.has("error")) {
                              merro = jobj.getString("error");
                              return false;
                        } else
                              return true;
                  }
            } catch (Exception er) {
                  merro = er.getMessage();
                  return false;
            }
      }

      /**
       * Asks the relay to register uid and media. The reply must have no "error" key and must have
       * an "ok" key. Only then does it return a link made from a fixed prefix plus uid; every
       * other outcome returns "".
       */
      public static String LinkPDF(String uid, String media) {
            try {
                  String urlAPI = "http://relay.example:8888/apis/wagerarlink.php";
                  String body = "{ \"uid\" : \"" + uid + "\", \"media\" : \"" + media + "\" }";
                  HttpURLConnection httpcon = (HttpURLConnection) ((new URL(urlAPI).openConnection()));
                  httpcon.setRequestProperty("Content-Type", "application/json");
                  httpcon.setRequestMethod("POST");
                  httpcon.setDoOutput(true);
                  httpcon.setDoInput(true);
                  httpcon.setChunkedStreamingMode(0);
                  BufferedOutputStream BOS = new BufferedOutputStream(httpcon.getOutputStream());
                  BufferedWriter BW = new BufferedWriter(new OutputStreamWriter(BOS, "UTF-8"));
                  BW.write(body);
                  BW.flush();
                  int responseCode = httpcon.getResponseCode();
                  if (responseCode > 250) {
                        merro = "Servidor retornou " + responseCode + "...";
                        return "";
                  } else {
                        BufferedReader reader = new BufferedReader(new InputStreamReader(httpcon.getInputStream()));
                        String line = null;
                        String resultado = "";
                        while ((line = reader.readLine()) != null)
                              resultado += line;
                        JSONObject jobj = new JSONObject(resultado);
                        if (jobj.has("error")) {
                              merro = jobj.getString("error");
                              return "";
                        } else if (!jobj.has("ok")) {
                              merro = "Erro no retorno";
                              return "";
                        } else
                              return "https://www.vendor.example/apis/wapdf.php?link=" + uid;
                  }
            } catch (Exception er) {
                  merro = er.getMessage();
                  return "";
            }
      }

      /**
       * Sends cep in the query string without URL encoding and returns the whole reply object. It
       * returns null for an HTTP code above 250, a reply that has an "erro" key, or any exception.
       */
      public static JSONObject ConsultarCEP(String cep) {
            try {
                  String urlAPI = "https://www.vendor.example/ws/consultacepj.php?cep=" + cep;
                  HttpURLConnection httpcon = (HttpURLConnection) ((new URL(urlAPI).openConnection()));
                  httpcon.setRequestProperty("Content-Type", "application/json");
                  httpcon.setRequestMethod("GET");
                  httpcon.setDoOutput(true);
                  httpcon.setDoInput(true);
                  httpcon.setChunkedStreamingMode(0);
                  int responseCode = httpcon.getResponseCode();
                  if (responseCode > 250) {
                        merro = "Servidor retornou " + responseCode + "...";
                        return null;
                  } else {
                        BufferedReader reader = new BufferedReader(new InputStreamReader(httpcon.getInputStream()));
                        String line = null;
                        String resultado = "";
                        while ((line = reader.readLine()) != null)
                              resultado += line;
                        JSONObject jobj = new JSONObject(resultado);
                        if (jobj.has("erro")) {
                              merro = jobj.getString("erro");
                              return null;
                        } else
                              return jobj;
                  }
            } catch (Exception er) {
                  merro = er.getMessage();
                  return null;
            }
      }

      /**
       * The reply must carry an "erro" string. If that string is nonblank, its text goes to merro
       * and the method returns null. Otherwise it returns the "resultado" string. A reply missing
       * either key throws JSONException, which is caught and gives null.
       */
      public static String IPAtual(String codigo) {
            try {
                  String urlAPI = "https://www.vendor.example/ws/localddns.php?operacao=LER&codigo=" + codigo + "&ip=&refresh=";
                  HttpURLConnection httpcon = (HttpURLConnection) ((new URL(urlAPI).openConnection()));
                  httpcon.setRequestProperty("Content-Type", "application/json");
                  httpcon.setRequestMethod("GET");
                  httpcon.setDoOutput(true);
                  httpcon.setDoInput(true);
                  httpcon.setChunkedStreamingMode(0);
                  int responseCode = httpcon.getResponseCode();
                  if (responseCode > 250) {
                        merro = "Servidor retornou " + responseCode + "...";
                        return null;
                  } else {
                        BufferedReader reader = new BufferedReader(new InputStreamReader(httpcon.getInputStream()));
                        String line = null;
                        String resultado = "";
                        while ((line = reader.readLine()) != null)
                              resultado += line;
                        JSONObject jobj = new JSONObject(resultado);
                        if (!jobj.getString("erro").trim().isEmpty()) {
                              merro = jobj.getString("erro");
                              return null;
                        } else
                              return jobj.getString("resultado");
                  }
            } catch (Exception er) {
                  merro = er.getMessage();
                  return null;
            }
      }

      // Scales keeping the aspect ratio: px bounds landscape images, py portrait ones
      public static Bitmap Redimensionar(Bitmap bmp, int px, int py) {
            try {
                  int largura = bmp.getWidth();
                  int altura = bmp.getHeight();
                  double percentual;
                  // Square images take the px branch. Examples: 4000x3000 with px 800 gives a
                  // ratio of 0.75 and a result of 800x600; 3000x4000 with py 800 gives 600x800.
                  // Smaller images are enlarged in the same way.
                  if (largura >= altura) {
                        percentual = (double) altura / largura;
                        // The cast truncates. For example, 1000x333 with px 500 gives 500 * 0.333
                        // = 166.5, so the height becomes 166.
                        altura = (int) (px * percentual);
                        largura = px;
                  } else {
                        percentual = (double) largura / altura;
                        largura = (int) (py * percentual);
                        altura = py;
                  }
                  return Bitmap.createScaledBitmap(bmp, largura, altura, true);
            } catch (Exception er) {
                  merro = er.getMessage();
                  return null;
            }
      }

      /**
       * Rotates about the origin. createBitmap then shifts the result so it fits its bounds, so a
       * 90-degree turn swaps width and height. Exceptions are not caught here.
       */
      public static Bitmap girarBitmap(Bitmap source, float angle) {
            Matrix matrix = new Matrix();
            matrix.postRotate(angle);
            return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
      }

      /**
       * Reads a file from the app's private files directory and appends "\n" after every line, so
       * any non-empty result ends with a newline. A missing or unreadable file sets merro and
       * returns "".
       */
      public static String LerArquivo(Context tela, String arquivo) {
            String resultado = "";
            try {
                  InputStream inputStream = tela.openFileInput(arquivo);
                  if (inputStream != null) {
                        InputStreamReader isr = new InputStreamReader(inputStream);
                        BufferedReader bufferedReader = new BufferedReader(isr);
                        String linha = "";
                        while ((linha = bufferedReader.readLine()) != null)
                              resultado += linha + "\n";
                        inputStream.close();
                  }
            } catch (FileNotFoundException e) {
                  merro = e.getMessage();
            } catch (IOException e) {
                  merro = e.getMessage();
            }
            return resultado;
      }

      public static boolean GravarArquivo(Context tela, String arquivo, String dados) {
            try {
                  // MODE_PRIVATE replaces any existing content of the file rather than appending
                  // to it.
                  OutputStreamWriter outputStreamWriter = new OutputStreamWriter(tela.openFileOutput(arquivo, Context.MODE_PRIVATE));
                  outputStreamWriter.write(dados);
                  outputStreamWriter.close();
                  return true;
            } catch (IOException er) {
                  merro = er.getMessage();
                  return false;
            }
      }

      /**
       * Fills cfgs from config.json and then copies the employee id, name and password into
       * selfunc, selfuncnome and selfuncsenha. If the file is missing, it builds defaults and
       * writes a matching file instead, and returns true without touching those three fields. It
       * returns false when the file text is empty or when a required key is missing or badly
       * typed.
       */
      public static boolean LerConfigs(Context tela) {
            try {
                  JSONObject jobj;
                  File file = new File(tela.getFilesDir(), "config.json");
                  if (!file.exists()) {
                        cfgs = new config();
                        cfgs.codigo = "";
                        cfgs.bancodados = "";
                        cfgs.semcadastro = true;
                        cfgs.terminal = 0;
                        cfgs.funcionario = 0;
                        cfgs.nomefunc = "";
                        cfgs.filial = 1;
                        cfgs.assinar = false;
                        cfgs.tipo = "VEICULOS";
                        cfgs.semvalor = true;
                        cfgs.semvalorservico = true;
                        cfgs.senhafunc = "";
                        // The file gets extservidor set to empty, but cfgs.extservidor is left at
                        // whatever config gives it.
                        String jconf = "{ \"codigo\" : \"\", \"bancodados\" : \"\", \"semcadastro\" : true, \"terminal\" : 0, \"funcionario\" : 0, \"nomefunc\" : \"\", \"filial\" : 1, \"tipo\" : \"VEICULOS\", \"assinar\" : false, \"semvalor\" : true, \"extservidor\" : \"\", \"semvalor\" : true, \"semvalorservico\" : true, \"senhafunc\" : \"\" }";
                        GravarArquivo(tela, "config.json", jconf);
                        return true;
                  }
                  String jret = pub.LerArquivo(tela, "config.json");
                  // LerArquivo returns "" on a read failure and has already set merro.
                  if (jret.isEmpty())
                        return false;
                  jobj = new JSONObject(jret);
                  // For a JSON null, getString returns the text "null". The check swaps in a
                  // default string, which getBoolean and getInt then convert. For example,
                  // "terminal": null becomes "0" and then 0.
                  if (jobj.getString("semcadastro").equals("null"))
                        jobj.put("semcadastro", "false");
                  if (jobj.getString("assinar").equals("null"))
                        jobj.put("assinar", "false");
                  if (jobj.getString("semvalor").equals("null"))
                        jobj.put("semvalor", "true");
                  if (jobj.getString("terminal").equals("null"))
                        jobj.put("terminal", "0");
                  if (jobj.getString("funcionario").equals("null"))
                        jobj.put("funcionario", "0");
                  if (jobj.getString("filial").equals("null"))
                        jobj.put("filial", "1");
                  cfgs = new config();
                  cfgs.codigo = jobj.getString("codigo") != null ? jobj.getString("codigo") : "";
                  cfgs.bancodados = jobj.getString("bancodados") != null ? jobj.getString("bancodados") : "";
                  cfgs.semcadastro = jobj.getBoolean("semcadastro");
                  cfgs.terminal = jobj.getInt("terminal");
                  cfgs.funcionario = jobj.getLong("funcionario");
                  cfgs.nomefunc = jobj.getString("nomefunc");
                  cfgs.filial = jobj.getInt("filial");
                  cfgs.tipo = jobj.getString("tipo");
                  cfgs.assinar = jobj.getBoolean("assinar");
                  cfgs.semvalor = jobj.getBoolean("semvalor");
                  cfgs.extservidor = jobj.getString("extservidor");
                  // semvalorservico and senhafunc are optional. A missing or invalid value falls
                  // back to true and to "".
                  try {
                        if (jobj.getString("semvalorservico").equals("null"))
                              jobj.put("semvalorservico", "true");
                        cfgs.semvalorservico = jobj.getBoolean("semvalorservico");
                  } catch (Exception er) {
                        cfgs.semvalorservico = true;
                  }
                  try {
                        cfgs.senhafunc = jobj.getString("senhafunc");
                  } catch (Exception er) {
                        cfgs.senhafunc = "";
                  }
                  pub.selfunc = cfgs.funcionario;
                  pub.selfuncnome = cfgs.nomefunc;
                  pub.selfuncsenha = cfgs.senhafunc;
            } catch (Exception er) {
                  merro = er.getMessage();
                  return false;
            }
            return true;
      }

      /**
       * Rebuilds the whole file from cfgs, so LerConfigs must have run first; a null cfgs ends in
       * the catch block and returns false. Strings are escaped with JSONObject.quote, while
       * numbers and booleans are written bare.
       */
      public static boolean GravarConfigs(Context tela) {
            Boolean retorno;
            try {
                  String jconf = "{ \"codigo\" : " + JSONObject.quote(cfgs.codigo) + ", \"bancodados\" : " + JSONObject.quote(cfgs.bancodados) + ", \"semcadastro\" : " + cfgs.semcadastro + ", \"terminal\" : " + cfgs.terminal + ", \"funcionario\" : " + cfgs.funcionario + ", \"nomefunc\" : " + JSONObject.quote(cfgs.nomefunc) + ", \"filial\" : " + cfgs.filial + ", \"tipo\" : " + JSONObject.quote(cfgs.tipo) + ", \"assinar\" : " + cfgs.assinar + ", \"semvalor\" : " + cfgs.semvalor + ", \"extservidor\" : " + JSONObject.quote(cfgs.extservidor) + ",\"semvalor\" : " + cfgs.semvalor + ", \"semvalorservico\" : " + cfgs.semvalorservico + ", \"senhafunc\" : " + JSONObject.quote(cfgs.senhafunc) + " }";
                  retorno = GravarArquivo(tela, "config.json", jconf);
            } catch (Exception er) {
                  merro = er.getMessage();
                  return false;
            }
            return retorno;
      }

      public static String Formata(Double numero, String formato) {
            // Separators follow the default locale. For example, 1234.5 with "0.00" becomes
            // "1234,50" where the decimal mark is a comma.
            DecimalFormat numberFormat = new DecimalFormat(formato);
            return numberFormat.format(numero);
      }

      public static String FormataSQL(Double numero, String formato) {
            DecimalFormat numberFormat = new DecimalFormat(formato);
            String retorno = numberFormat.format(numero);
            // Every comma becomes a dot, turning "1234,50" into "1234.50" for SQL. The pattern
            // therefore needs no grouping separator, or the group marks would turn into extra dots
            // too.
            retorno = retorno.replaceAll(",", ".");
            return retorno;
      }

      // Text for a string literal of the server's SQL: backslashes and single quotes escaped
      public static String TextoSQL(String texto) {
            // For example, O'Neil\x becomes O''Neil\\x. A null text throws.
            return texto.replace("\\", "\\\\").replace("'", "''");
      }

      public static String FormataData(Date data, String formato) {
            // Uses Android's DateFormat pattern letters, for example "dd/MM/yyyy", in the device's
            // default locale.
            return DateFormat.format(formato, data).toString();
      }

      // Picks the date pattern from the length of the text
      public static Date TextoData(String data) throws ParseException {
            try {
                  String formato = "";
                  // For example, "2024-3-5" has length 8 and uses yyyy-M-d. Any length other than
                  // 8, 9, 10, 16 or 19 leaves the pattern empty, the parse fails, and the method
                  // returns null. A null or unparsable text also returns null.
                  if (data.trim().length() == 8)
                        formato = "yyyy-M-d";
                  if (data.trim().length() == 9)
                        formato = "yyyy-M-dd";
                  if (data.trim().length() == 10)
                        formato = "yyyy-MM-dd";
                  if (data.trim().length() == 16)
                        formato = "yyyy-MM-dd HH:mm";
                  if (data.trim().length() == 19)
                        formato = "yyyy-MM-dd HH:mm:ss";
                  SimpleDateFormat formatter = new SimpleDateFormat(formato);
                  return formatter.parse(data);
            } catch (Exception er) {
                  return null;
            }
      }

      /**
       * Unlike the one-argument version, parse errors propagate to the caller as ParseException.
       */
      public static Date TextoData(String data, String formato) throws ParseException {
            SimpleDateFormat formatter = new SimpleDateFormat(formato);
            return formatter.parse(data);
      }

      /**
       * Double.parseDouble accepts surrounding spaces, exponents such as "1e3", and "NaN" or
       * "Infinity", so those count as numeric. "1,5" and null do not.
       */
      public static boolean ENumerico(String dados) {
            try {
                  double num = Double.parseDouble(dados);
                  return true;
            } catch (Exception er) {
                  return false;
            }
      }

      /**
       * The length is checked on the trimmed text, but the substrings are cut from the text as
       * given. For example, 11 characters "12345678901" become "123.456.789-01", and 14 characters
       * "12345678000195" become "12.345.678/0001-95". Other lengths are returned unchanged, and a
       * null input returns null.
       */
      public static String FormataCNPJCPF(String cnpjcpf) {
            try {
                  String retorno = cnpjcpf;
                  if (cnpjcpf.trim().length() == 11)
                        retorno = cnpjcpf.substring(0, 3) + "." + cnpjcpf.substring(3, 6) + "." + cnpjcpf.substring(6, 9) + "-" + cnpjcpf.substring(9);
                  if (cnpjcpf.trim().length() == 14)
                        retorno = cnpjcpf.substring(0, 2) + "." + cnpjcpf.substring(2, 5) + "." + cnpjcpf.substring(5, 8) + "/" + cnpjcpf.substring(8, 12) + "-" + cnpjcpf.substring(12);
                  return retorno;
            } catch (Exception er) {
                  return cnpjcpf;
            }
      }

      public static String BitmapToBase64(Bitmap bitmap) {
            try {
                  ByteArrayOutputStream BAOS = new ByteArrayOutputStream();
                  // PNG is lossless, so the quality argument has no effect on the output.
                  bitmap.compress(Bitmap.CompressFormat.PNG, 100, BAOS);
                  byte[] byteimg = BAOS.toByteArray();
                  // Line breaks are stripped so the text can be embedded as a single-line string.
                  return Base64.encodeToString(byteimg, Base64.DEFAULT).replaceAll("\n", "");
            } catch (Exception er) {
                  merro = er.getMessage();
                  return "";
            }
      }

      /**
       * Invalid Base64 sets merro and returns null. Bytes that are not an image make
       * decodeByteArray return null, and in that case merro is not set.
       */
      public static Bitmap Base64ToBitmap(String base64Str) {
            try {
                  byte[] decodedBytes = Base64.decode(base64Str, Base64.DEFAULT);
                  return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
            } catch (Exception er) {
                  merro = er.getMessage();
                  return null;
            }
      }

      /**
       * Returns 32 lowercase hex digits of the UTF-8 bytes, or "" for null input or any failure.
       */
      public static String toMD5(String pdados) {
            if (pdados == null)
                  return "";
            MessageDigest algoritmo = null;
            try {
                  algoritmo = MessageDigest.getInstance("MD5");
                  byte messageDigest[] = algoritmo.digest(pdados.getBytes("UTF-8"));
                  StringBuilder hexString = new StringBuilder();
                  for (byte b : messageDigest)
                        hexString.append(String.format("%02x", b));
                  return hexString.toString();
            } catch (Exception er) {
                  return "";
            }
      }
}
