#!/bin/bash
# Maven's generate-sources step: unpacks the AARs of target/aars.txt into target/classes (names
# remapped to AndroidX) and builds R classes and the resource apk for Robolectric with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/android" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/android/assets" "$T/classes" "$T/generated-sources/r"
RES=(-S src/main/res)
PACKAGES=()
for aar in $(tr ':' '\n' < "$T/aars.txt"); do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  unzip -q -o "$aar" -d "$dir"
  jar=$dir/classes.jar
  case $name in
    expandablerecyclerview-*|rxbinding-*)
      unzip -qq -o "$jar" -d "$dir/remap" -x 'META-INF/*' 2>/dev/null
      java -cp "$(cat "$T/asm.txt")" tools/Remap.java "$dir/remap" "$T/classes" ;;
    *) unzip -qq -o "$jar" -d "$T/classes" -x 'META-INF/*' 2>/dev/null ;;
  esac
  if [ -d "$dir/res" ]; then RES+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ]; then
    PACKAGES+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
cp -r src/main/assets/. "$T/android/assets/"
EXTRA=$(IFS=:; echo "${PACKAGES[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${RES[@]}" \
  -A "$T/android/assets" -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/android/resources.ap_" \
  --extra-packages "$EXTRA"
mkdir -p "$T/classes/com/android/tools"
cat > "$T/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/android/resources.ap_
android_custom_package=pl.mobilebible.tagalogbibleangbiblia
PROPS
