#!/usr/bin/env bash
# Starts the replacements of the app's outside hosts (see README): MariaDB with stubs/schema.sql, a
# self-signed certificate for the https names, and stubs/Servidor.java on ports 443, 8080 and 8888.
set -euo pipefail
cd "$(dirname "$0")"
mkdir -p gerado lib
if ! mariadb -e 'SELECT 1' >/dev/null 2>&1; then
  service mariadb start >/dev/null 2>&1 || (mysqld_safe >/dev/null 2>&1 &)
  for _ in $(seq 60); do mariadb -e 'SELECT 1' >/dev/null 2>&1 && break; sleep 1; done
fi
mariadb < schema.sql
[ -f lib/json-20240303.jar ] || mvn -q dependency:copy -Dartifact=org.json:json:20240303 -DoutputDirectory=lib
[ -f lib/mariadb-java-client-3.4.1.jar ] || mvn -q dependency:copy -Dartifact=org.mariadb.jdbc:mariadb-java-client:3.4.1 -DoutputDirectory=lib
if [ ! -f gerado/confianca.jks ]; then
  keytool -genkeypair -alias stubs -keyalg RSA -keysize 2048 -validity 3650 -dname CN=stubs -storetype PKCS12 \
    -ext SAN=dns:admin.provedor.example,dns:www.vendor.example,dns:relay.example -keystore gerado/servidor.p12 -storepass janusos
  keytool -exportcert -alias stubs -keystore gerado/servidor.p12 -storepass janusos -file gerado/stubs.cer
  keytool -importcert -noprompt -alias stubs -file gerado/stubs.cer -keystore gerado/confianca.jks -storepass janusos
fi
pkill -f 'stubs/Servidor.java|[ ]Servidor.java' || true
nohup java -cp "lib/*" Servidor.java gerado/servidor.p12 janusos > gerado/servidor.log 2>&1 &
for _ in $(seq 60); do grep -q "stubs up" gerado/servidor.log && exit 0; sleep 1; done
cat gerado/servidor.log; exit 1
