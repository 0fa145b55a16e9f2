#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, after dependency:copy-dependencies put every .aar in target/aars.
# 1) unzips each AAR, puts its classes.jar (+libs/*.jar) into target/classes  (=> on compile + test class path)
# 2) aapt v1 -> R.java for the app and every library package + target/resources.ap_
# 3) writes com/android/tools/test_config.properties for Robolectric
set -euo pipefail
cd "$(dirname "$0")"
B=$PWD/target
FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null && [ -f "$FW" ] || { echo "need: apt-get install aapt android-framework-res" >&2; exit 1; }
rm -rf "$B/aar-x" "$B/generated-sources/r"
mkdir -p "$B/aar-x" "$B/classes" "$B/generated-sources/r" "$B/test-classes/com/android/tools"
libres=(); pkgs=()
for f in "$B"/aars/*.aar; do
  d=$B/aar-x/$(basename "$f" .aar); unzip -qo "$f" -d "$d"
  # library code; its own R classes (if shipped) are dropped: the ones aapt generates below must win
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$B/classes" -x 'META-INF/*' '*/R.class' '*/R$*.class'
  done
  if [ -d "$d/res" ]; then
    # aapt v1 compat: <id name=x/> -> <item type="id" name=x/>; no format= on android: attrs in styleables;
    # forward references "@id/x" in layouts -> "@+id/x"
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    libres+=(-S "$d/res")
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
rm -f "$B"/aars/*.aar   # consumed; copy-dependencies re-copies the current set next build (no stale versions)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${libres[@]}" -A src/main/assets \
  -I "$FW" -J "$B/generated-sources/r" -F "$B/resources.ap_" \
  --extra-packages "$extra"
cat > "$B/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$B/resources.ap_
android_custom_package=palmeiras.figurinhas.vikkynsnorth
P
