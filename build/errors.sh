#!/usr/bin/env bash
# The all-files error check: compiles every file of src/main/java (in the build or not) with stubs/ and the
# generated sources, and prints the error count per package folder. Usage: bash build/errors.sh [path-prefix]
# Needs `mvn -q generate-sources` run once (R, MessageProto, unpacked AARs). Full log: target/errors.log
set -uo pipefail
cd "$(dirname "$0")/.."
[ -s target/cp.txt ] || mvn -q -B dependency:build-classpath -Dmdep.outputFile=target/cp.txt >/dev/null
out=$(mktemp -d)
find src/main/java stubs target/generated-sources -name '*.java' 2>/dev/null > "$out/files"
javac -nowarn -proc:none -encoding UTF-8 -source 8 -target 8 -XDshould-stop.ifError=FLOW -Xmaxerrs 100000 \
  -cp "target/classes:$(cat target/cp.txt)" -sourcepath "" -d "$out/classes" @"$out/files" > "${ERRLOG:=target/errors.log}" 2>&1
grep -E '^[^ ]+\.java:[0-9]+: error:' "$ERRLOG" | sed -E 's#^(src/main/java/|stubs/)?##; s#/[^/]+\.java:.*##' \
  | sed -E 's#^com/solbedor/yunzhuang/##' | grep "${1:-}" | sort | uniq -c | sort -rn
echo "total: $(grep -cE '^[^ ]+\.java:[0-9]+: error:' "$ERRLOG") errors"
rm -rf "$out"
