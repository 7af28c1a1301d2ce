#!/bin/bash
# android-res.sh <target dir> <aapt2 -I framework apk> <app package>
# Unpacks each AAR (classes into target/classes, resources compiled by aapt2), then links the app's
# resources over them and writes R for the app, every AAR package and every package whose code uses R.
set -euo pipefail
T="$1"; FW="$2"; PKG="$3"
cd "$(dirname "$0")/../.."
mkdir -p "$T/aar" "$T/classes" "$T/aapt2"
LIBS=(); PKGS=()
for f in "$T"/aars/*.aar; do
  [ -e "$f" ] || continue
  n=$(basename "$f" .aar); d="$T/aar/$n"
  if [ ! -e "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    # A library still built against the support library is jetified first, as Android builds do
    # (AndroidX itself keeps some android.support names on purpose).
    unzip -qq -o "$f" classes.jar -d "$d" 2>/dev/null || true
    if [ "${n#androidx.}" = "$n" ] && [ -e "$d/classes.jar" ] && [ "$(unzip -p "$d/classes.jar" '*.class' | grep -ac 'android/support/')" != 0 ]; then
      java -cp "$(ls "$T"/jetifier/*.jar | paste -sd:)" "$(dirname "$0")/Jetify.java" "$f" "$T/aar/$n.jetified.aar"
      f="$T/aar/$n.jetified.aar"
    fi
    unzip -qq -o "$f" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -e "$j" ] || continue
      unzip -qq -o "$j" -d "$T/classes" -x 'META-INF/MANIFEST.MF' 2>/dev/null || [ $? -eq 11 ]  # keeps *.kotlin_module
    done
    # It also lacks android:attr/lStar, which newer libraries name.
    # framework-res.apk is API 29, so library resources for API 30 and later can't link: they stay out.
    rm -rf "$d"/res/*-v3[0-9]
    { grep -rl 'android:lStar' "$d/res" 2>/dev/null || true; } | xargs -r sed -i '/android:lStar/d'
    # Debian's aapt2 knows no <macro> resources (Material 1.7+): put each macro's value in its place.
    if grep -rqs '<macro' "$d/res"; then python3 "$(dirname "$0")/inline-macros.py" "$d/res"; fi
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then aapt2 compile --dir "$d/res" -o "$T/aapt2/$n.zip"; fi
    touch "$d/.done"
  fi
  [ -e "$T/aapt2/$n.zip" ] && LIBS+=(-R "$T/aapt2/$n.zip")
  [ -s "$d/R.txt" ] && PKGS+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
while read -r p; do [ -n "$p" ] && [ "$p" != "$PKG" ] && PKGS+=("$p"); done < "$T/r-packages.txt"
rm -f "$T/aapt2/app.zip"
aapt2 compile --dir src/main/res -o "$T/aapt2/app.zip"
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd:)
rm -f "$T/resources.ap_"
if ! aapt2 link -o "$T/resources.ap_" --manifest src/main/AndroidManifest.xml -I "$FW" \
    --auto-add-overlay "${LIBS[@]}" -R "$T/aapt2/app.zip" \
    $([ -d src/main/assets ] && echo -A src/main/assets) \
    --java "$T/generated-sources/r" ${EXTRA:+--extra-packages "$EXTRA"} 2> "$T/aapt2/link.log"; then
  cat "$T/aapt2/link.log" >&2; exit 1
fi
grep -v "Unknown chunk type '200'" "$T/aapt2/link.log" >&2 || true
# The stripped android:lStar leaves no ColorStateListItem_android_lStar, which androidx.core's code
# reads: it gets the index of the library's own lStar attribute, which means the same.
find "$T/generated-sources/r" -name R.java -print0 | xargs -0 -r sed -i -E \
  's/^( *public static (final )?int ColorStateListItem_lStar=)([0-9]+);/&\n  public static final int ColorStateListItem_android_lStar=\3;/'
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
PROPS
