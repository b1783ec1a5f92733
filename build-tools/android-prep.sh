#!/bin/bash
# usage: android-prep.sh TARGET MANIFEST APP_RES APP_PACKAGE [EXTRA_PACKAGES, colon-separated, that get the app R too]
# Called by maven-antrun-plugin in generate-sources, after dependency:copy-dependencies put every AAR in target/aar-files/.
#  0. unpack each AAR into target/aar/<artifact>/
#  1. unzip each AAR's classes.jar (and libs/*.jar) into target/classes, so kotlinc, javac and surefire see them
#  2. aapt: merge app res + every AAR's res (fixed up for aapt 1 by fix-aar-res.py), write R.java for the app package
#     and the binary resources apk; gen-lib-r.py writes a small R.java for every library package
#  3. write com/android/tools/test_config.properties into target/test-classes for Robolectric
set -euo pipefail
T="$1"; MANIFEST="$2"; APPRES="$3"; PKG="$4"; EXTRA="${5:-}"
AAR="$T/aar"; CLASSES="$T/classes"; FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }
mkdir -p "$CLASSES"

# 0. unpack each AAR copied by dependency:copy-dependencies
mkdir -p "$AAR"
for f in "$T"/aar-files/*.aar; do
  d="$AAR/$(basename "$f" .aar)"
  [ -d "$d" ] && [ "$d" -nt "$f" ] && continue
  rm -rf "$d"; mkdir -p "$d"
  unzip -q -o "$f" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$d" 2>/dev/null || [ $? -eq 11 ]
done

# 1. library classes
if [ ! -f "$CLASSES/.aar-classes-unpacked" ] || [ -n "$(find "$AAR" -mindepth 1 -maxdepth 1 -newer "$CLASSES/.aar-classes-unpacked" -print -quit)" ]; then
  for j in "$AAR"/*/classes.jar "$AAR"/*/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$CLASSES" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'module-info.class' 'META-INF/versions/*'
  done
  touch "$CLASSES/.aar-classes-unpacked"
fi

# 2. resources
RES="$T/aar-res"; GEN="$T/generated-sources/r"; OUT="$T/android"
rm -rf "$RES" "$GEN" "$OUT/assets"; mkdir -p "$RES" "$GEN" "$OUT/assets"
# the app's assets (src/main/assets, beside APP_RES) go into the merged assets and the resources apk, which Robolectric reads
[ -d "$APPRES/../assets" ] && cp -r "$APPRES/../assets/." "$OUT/assets/"
S_ARGS=()
[ -d "$APPRES" ] && S_ARGS+=(-S "$APPRES")
for d in "$AAR"/*/; do
  name=$(basename "$d")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  cp -r "$d/res" "$RES/$name"
  S_ARGS+=(-S "$RES/$name")
done
python3 "$(dirname "$0")/fix-aar-res.py" "$RES" "$FRAMEWORK"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" "${S_ARGS[@]}" -I "$FRAMEWORK" ${EXTRA:+--extra-packages "$EXTRA"} \
  -A "$OUT/assets" -J "$GEN" -F "$OUT/resources.ap_"
# R classes for the library packages (androidx.appcompat.R, com.google.android.material.R, ...)
python3 "$(dirname "$0")/gen-lib-r.py" "$GEN/${PKG//.//}/R.java" "$GEN" "$PKG" "$AAR"/*/

# 3. Robolectric (binary resources mode) finds the app through this file on the test class path
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_merged_assets=$OUT/assets
android_resource_apk=$OUT/resources.ap_
android_custom_package=$PKG
PROPS
