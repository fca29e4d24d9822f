#!/usr/bin/env bash
# Key material for the stand-in apps-catalog server (CatalogServer.java) in OUT (default target/stub-server):
# server.p12 (its key, alias catalog), truststore.p12 (its certificate, for the client JVM) and a hosts file
# for -Djdk.net.hosts.file that points apps-catalog.example at 127.0.0.1. Whatever exists is kept.
set -euo pipefail
out="${1:-target/stub-server}"
mkdir -p "$out"
if [ ! -f "$out/server.p12" ]; then
  keytool -genkeypair -alias catalog -keyalg RSA -keysize 2048 -validity 3650 \
    -dname CN=apps-catalog.example -ext SAN=dns:apps-catalog.example \
    -storetype PKCS12 -keystore "$out/server.p12" -storepass changeit -keypass changeit
  rm -f "$out/truststore.p12"   # a new key needs a new trust store
fi
if [ ! -f "$out/truststore.p12" ]; then
  keytool -exportcert -alias catalog -keystore "$out/server.p12" -storepass changeit -file "$out/catalog.crt"
  keytool -importcert -noprompt -alias catalog -file "$out/catalog.crt" \
    -storetype PKCS12 -keystore "$out/truststore.p12" -storepass changeit
fi
# The hosts file replaces name lookup for the whole JVM, so localhost is listed too.
[ -f "$out/hosts" ] || printf '127.0.0.1 apps-catalog.example\n127.0.0.1 localhost\n' > "$out/hosts"
