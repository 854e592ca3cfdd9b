#!/bin/bash
# Installs (if needed) and starts Debian's ejabberd for the live-chat SDK's tests, bound to this
# machine. The JWT key is $QUAVITRO_JWT_SECRET (the GraphQL stand-in signs with the same one, HS256).
# Leaves in $QUAVITRO_XMPP_DIR (default /tmp/quavitro-xmpp): cert.pem and truststore.p12 (password
# "changeit") for the tests' JVM to trust the server. "start.sh stop" stops it.
set -euo pipefail
HERE=$(cd "$(dirname "$0")" && pwd)
RUN=${QUAVITRO_XMPP_DIR:-/tmp/quavitro-xmpp}
SECRET=${QUAVITRO_JWT_SECRET:-quavitro-test-secret}
NODE=quavitro@localhost
if [ "${1:-}" = stop ]; then ejabberdctl --ctl-config "$RUN/ejabberdctl.cfg" --node $NODE stop >/dev/null 2>&1 || true; exit 0; fi
command -v ejabberdctl >/dev/null || { apt-get update -qq; DEBIAN_FRONTEND=noninteractive apt-get install -y -qq ejabberd >/dev/null; }
# Debian's package starts its own node; ours runs beside it under another name.
mkdir -p "$RUN/spool" "$RUN/logs"
if [ ! -f "$RUN/xmpp.pem" ]; then
  openssl req -x509 -newkey rsa:2048 -nodes -days 3650 -subj /CN=localhost \
    -addext subjectAltName=DNS:localhost,DNS:conference.localhost \
    -keyout "$RUN/key.pem" -out "$RUN/cert.pem" 2>/dev/null
  cat "$RUN/key.pem" "$RUN/cert.pem" > "$RUN/xmpp.pem"
  rm -f "$RUN/truststore.p12"
  keytool -importcert -noprompt -alias quavitro-xmpp -file "$RUN/cert.pem" \
    -keystore "$RUN/truststore.p12" -storetype PKCS12 -storepass changeit >/dev/null
fi
printf '{"kty":"oct","k":"%s"}' "$(printf %s "$SECRET" | base64 -w0 | tr '+/' '-_' | tr -d '=')" > "$RUN/jwt.jwk"
sed "s|@RUN@|$RUN|g" "$HERE/ejabberd.yml" > "$RUN/ejabberd.yml"
printf 'EJABBERD_CONFIG_PATH=%s\nEJABBERD_PID_PATH=%s\n' "$RUN/ejabberd.yml" "$RUN/ejabberd.pid" > "$RUN/ejabberdctl.cfg"
chown -R ejabberd: "$RUN" 2>/dev/null || true
if ! ejabberdctl --ctl-config "$RUN/ejabberdctl.cfg" --node $NODE status >/dev/null 2>&1; then
  ejabberdctl --ctl-config "$RUN/ejabberdctl.cfg" --node $NODE --spool "$RUN/spool" --logs "$RUN/logs" start
  ejabberdctl --ctl-config "$RUN/ejabberdctl.cfg" --node $NODE started
fi
for i in $(seq 1 30); do (exec 3<>/dev/tcp/127.0.0.1/5222) 2>/dev/null && exit 0; sleep 1; done
echo "ejabberd did not open port 5222; see $RUN/logs" >&2; exit 1
