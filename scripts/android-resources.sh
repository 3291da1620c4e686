#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aar, puts their classes on the
# class path (target/classes), and runs Debian's aapt to make R.java and the resource APK.
# Usage: android-resources.sh <basedir> <build-dir>
set -euo pipefail
BASEDIR="$1"
BUILD="$2"
AAR_DIR="$BUILD/aar"
UNPACKED="$BUILD/aar-unpacked"
CLASSES="$BUILD/classes"
GEN="$BUILD/generated-sources/r"
APK="$BUILD/resources.ap_"
FRAMEWORK="${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"

command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install -y android-framework-res" >&2; exit 1; }

rm -rf "$UNPACKED" "$GEN"
mkdir -p "$UNPACKED" "$CLASSES" "$GEN"

res_args=()
packages=()
for aar in $(ls "$AAR_DIR"/*.aar | LC_ALL=C sort); do
  name="$(basename "$aar" .aar)"
  dir="$UNPACKED/$name"
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  # classes.jar plus any libs/*.jar go where javac and surefire already look
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$CLASSES"; fi
  done
  if [ -d "$dir/res" ] && [ -n "$(find "$dir/res" -type f -print -quit)" ]; then
    res_args+=(-S "$dir/res")
    pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
    packages+=("$pkg")
  fi
done

rm -f "$CLASSES/META-INF/MANIFEST.MF"

extra="$(IFS=:; echo "${packages[*]}")"

aapt package -f -m --auto-add-overlay \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  -S "$BASEDIR/src/main/res" "${res_args[@]}" \
  ${extra:+--extra-packages "$extra"} \
  -J "$GEN" \
  -F "$APK"
