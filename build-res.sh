#!/bin/bash
# Build step (called by pom.xml in generate-sources): explodes the AARs that Maven copied, puts their
# classes on the class path, and lets Debian's aapt make R and the resources .ap_ that Robolectric loads.
# Usage: build-res.sh <project dir> <target dir> <framework-res.apk>
set -e
base="$1"; target="$2"; framework="$3"
cd "$target"
for f in aars/main/*.aar aars/test/*.aar; do
  d="${f%.aar}"
  [ -d "$d" ] || unzip -qo "$f" -d "$d"
done
if [ ! -f classes/.aars ]; then
  mkdir -p classes aar-test-classes
  for j in aars/main/*/classes.jar aars/main/*/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -x 'META-INF/*' -d classes || [ $? = 11 ]; fi
  done
  for j in aars/test/*/classes.jar; do unzip -qo "$j" -x 'META-INF/*' -d aar-test-classes || [ $? = 11 ]; done
  touch classes/.aars
fi
res=(); pkgs=''
for d in aars/main/*/; do
  [ -n "$(ls -A "$d/res" 2>/dev/null)" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  pkgs="$pkgs${pkgs:+:}$p"
done
mkdir -p generated-sources/r test-classes/com/android/tools
rm -f resources.ap_
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
  -I "$framework" -J generated-sources/r --extra-packages "$pkgs" -F resources.ap_ 2>&1 | grep -v 'nothing matches overlay' || true
[ -f resources.ap_ ] || { echo 'aapt failed'; exit 1; }
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' \
  "$base/src/main/AndroidManifest.xml" "$target/resources.ap_" > test-classes/com/android/tools/test_config.properties
