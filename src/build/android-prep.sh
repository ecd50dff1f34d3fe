#!/usr/bin/env bash
# Unpacks the AARs' classes into target/classes and runs Debian's aapt over the app's res and
# theirs: R.java for every package, and target/resources.ap_ for Robolectric.
set -euo pipefail
BASE=$(cd "$1" && pwd)
T=$2
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FW" ] || { echo "apt-get install aapt android-framework-res" >&2; exit 1; }
rm -rf "$T/generated-sources/aapt" "$T/aar"; mkdir -p "$T/generated-sources/aapt" "$T/classes" "$T/test-classes/com/android/tools"
res_args=(-S "$BASE/src/main/res")
pkgs=()
for f in "$T"/aar-files/*.aar; do
  d=$T/aar/$(basename "$f" .aar); mkdir -p "$d"
  (cd "$d" && jar xf "$f")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd "$T/classes" && jar xf "$j")
  done
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then res_args+=(-S "$d/res"); fi
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ] || [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
rm -f "$T/classes/META-INF/MANIFEST.MF"
# aapt v1 reads no aapt2 <id/>; appcompat is left out
find "$T/aar" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#parent="Theme\.AppCompat\.Light\.NoActionBar"#parent="@android:style/Theme.Material.Light.NoActionBar"#g'
# android:lStar (API 31) is not in API-29 framework-res: a second "android" package gives it
FWX=$T/fw-extra
mkdir -p "$FWX/res/values"
echo '<manifest package="android"/>' > "$FWX/AndroidManifest.xml"
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' > "$FWX/res/values/attrs.xml"
aapt package -f -x -M "$FWX/AndroidManifest.xml" -S "$FWX/res" -F "$FWX/fw-extra.apk"
echo "android_resource_apk=$T/resources.ap_" > "$T/test-classes/com/android/tools/test_config.properties"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$BASE/src/main/AndroidManifest.xml" -I "$FW" -I "$FWX/fw-extra.apk" \
  "${res_args[@]}" -A "$BASE/src/main/assets" -J "$T/generated-sources/aapt" --extra-packages "$extra" -F "$T/resources.ap_" \
  > "$T/aapt.log" 2>&1 || { cat "$T/aapt.log" >&2; exit 1; }
