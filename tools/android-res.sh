#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied, puts their classes on the class path
# (main AARs -> target/classes, test AARs -> target/test-classes), then runs Debian's aapt (1)
# to make R.java for the app + every AAR package and a binary resource file (.ap_) for Robolectric.
# usage: android-res.sh <basedir> <builddir> <app package> [more packages that share the app R, colon-separated]
set -euo pipefail
BASE=$1; OUT=$2; APP_PKG=$3; MORE_PKGS=${4:-}
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install -y android-framework-res" >&2; exit 1; }
X="$OUT/aar-x"; rm -rf "$X"; mkdir -p "$X" "$OUT/classes" "$OUT/test-classes" "$OUT/generated-sources/r"
RES_ARGS=(); PKGS=()
for kind in main test; do
  dest="$OUT/classes"; [ "$kind" = test ] && dest="$OUT/test-classes"
  for aar in "$OUT/aars/$kind"/*.aar; do
    [ -e "$aar" ] || continue
    d="$X/$kind/$(basename "$aar" .aar)"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    # classes.jar (+ libs/*.jar) -> class output dir
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -qo "$j" -d "$dest" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]   # 11: nothing under META-INF to leave out
      # Kotlin finds top-level functions (e.g. androidx.core.view.isVisible) through the module files
      unzip -qo "$j" 'META-INF/*.kotlin_module' -d "$dest" 2>/dev/null || [ $? -eq 11 ]
    done
    [ "$kind" = test ] && continue
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
    if [ -s "$d/R.txt" ] || [ -d "$d/res" ]; then PKGS+=("$pkg"); fi
  done
done
[ -n "$MORE_PKGS" ] && PKGS+=("$MORE_PKGS")
chmod -R u+rwX "$OUT/classes" "$OUT/test-classes"   # some jars store entries with mode 000
EXTRA=$(IFS=:; echo "${PKGS[*]}")
APP_RES=(); [ -d "$BASE/src/main/res" ] && APP_RES=(-S "$BASE/src/main/res")
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FW" \
  "${APP_RES[@]}" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  --custom-package "$APP_PKG" ${EXTRA:+--extra-packages "$EXTRA"} \
  -J "$OUT/generated-sources/r" -F "$OUT/resources.ap_"
echo "android-res: $(find "$OUT/generated-sources/r" -name R.java | wc -l) R.java files, ${#RES_ARGS[@]} res args, resources.ap_ $(stat -c %s "$OUT/resources.ap_") bytes"
