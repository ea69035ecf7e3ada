#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources, after dependency:copy-dependencies has copied
# every AAR (transitive ones included) to target/aar-files/main/ and, for test scope, target/aar-files/test/.
# 0. unpacks each AAR to target/aar/<groupId>.<artifactId>/ or target/aar-test/<groupId>.<artifactId>/;
# 1. puts each AAR's classes.jar on the class path by unzipping it into
#    target/classes (main AARs) or target/test-classes (test-only AARs, e.g. androidx.test:monitor);
# 2. runs Debian's aapt over the app's res, the company library's res and the AARs' res: writes R.java
#    for the app package and for every extra package (com.lib.takecare and each AAR's manifest package),
#    and the resource table target/resources.ap_ that Robolectric loads (see test_config.properties).
set -euo pipefail
BASEDIR=${1:?basedir}
cd "$BASEDIR"
T=target
FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

unjar() { # unjar JAR DESTDIR
  mkdir -p "$2"
  (cd "$2" && jar xf "$1")
}

rm -rf $T/aar $T/aar-test
for kind in main test; do
  dest=$T/aar; [ $kind = test ] && dest=$T/aar-test
  for f in $T/aar-files/$kind/*.aar; do
    [ -f "$f" ] || continue
    unjar "$PWD/$f" "$dest/$(basename "$f" .aar)"
  done
done

mkdir -p $T/classes $T/test-classes
for d in $T/aar/*/; do
  [ -f "$d/classes.jar" ] && unjar "$PWD/$d/classes.jar" $T/classes
done
for d in $T/aar-test/*/; do
  [ -d "$d" ] || continue
  [ -f "$d/classes.jar" ] && unjar "$PWD/$d/classes.jar" $T/test-classes
done
rm -rf $T/classes/META-INF $T/test-classes/META-INF

# resources: app first (wins over libraries), then the company library, then the AARs
RES_ARGS=(-S src/main/res -S src/main/res-takecare)
EXTRA=(com.lib.takecare)
for d in $T/aar/*/; do
  d=${d%/}
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  # a library whose classes read R fields needs its own R class (R.txt lists them)
  if [ -s "$d/R.txt" ] && [ -n "$pkg" ] && [[ " ${EXTRA[*]} " != *" $pkg "* ]]; then EXTRA+=("$pkg"); fi
done
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  "${RES_ARGS[@]}" \
  -I "$FRAMEWORK_RES" \
  -J $T/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${EXTRA[*]}")" \
  -F $T/resources.ap_
