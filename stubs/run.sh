#!/usr/bin/env bash
# The start of the stand-in Paper server: bash stubs/run.sh [player names...], after the README's build command.
# Puts the plug-in jar into run/plugins/, starts the version manager stand-in on 127.0.0.1:443, then the server in run/;
# type console commands, `@Name <command>` to run one as that player, and `stop` to end.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
stubs="$root/stubs"
classpath="$stubs/target/paper-stand-in.jar:$stubs/target/lib/*"
ssl=(-Djdk.net.hosts.file="$stubs/hosts"
     -Djavax.net.ssl.trustStore="$stubs/versionmanager.p12" -Djavax.net.ssl.trustStorePassword=versionmanager
     -Djavax.net.ssl.keyStore="$stubs/versionmanager.p12" -Djavax.net.ssl.keyStorePassword=versionmanager)

mkdir -p "$root/run/plugins"
cp "$root/target/GhastTheKiller.jar" "$root/run/plugins/"

java "${ssl[@]}" -cp "$classpath" standin.VersionManager "$stubs/versions.json" "${VERSION_MANAGER_PORT:-443}" &
version_manager=$!
trap 'kill $version_manager 2>/dev/null || true' EXIT
for _ in $(seq 50); do
  (exec 3<>/dev/tcp/127.0.0.1/"${VERSION_MANAGER_PORT:-443}") 2>/dev/null && break
  sleep 0.1
done

cd "$root/run"
java "${ssl[@]}" -cp "$classpath" standin.Main "$@"
