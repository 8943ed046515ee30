#!/usr/bin/env bash
# Puts the AAR libraries on the class path and turns the app's and libraries' resources into
# R.java and a resource apk for Robolectric. Run by Maven in generate-sources from the project root.
set -euo pipefail
framework=$1
target=target
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r" "$target/aar-res"
# unzip exits 11 when nothing matches (an AAR with no classes or no resources): not an error here
unzip_some() { unzip -qo "$@" || [ $? -eq 11 ]; }
packages=()
resdirs=()
for aar in "$target"/aars/main/*.aar; do
  name=$(basename "$aar" .aar)
  unzip_some "$aar" classes.jar -d "$target/aar-res/$name"
  [ -f "$target/aar-res/$name/classes.jar" ] && unzip_some "$target/aar-res/$name/classes.jar" -d "$target/classes"
  if unzip -l "$aar" 'res/*' >/dev/null 2>&1; then
    unzip_some "$aar" 'res/*' AndroidManifest.xml -d "$target/aar-res/$name"
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$target/aar-res/$name/AndroidManifest.xml" | head -1)")
    resdirs+=(-S "$target/aar-res/$name/res")
  fi
done
for aar in "$target"/aars/test/*.aar; do
  name=$(basename "$aar" .aar)
  [ -e "$target/aars/main/$name.aar" ] && continue
  mkdir -p "$target/aar-res/test/$name"
  unzip_some "$aar" classes.jar -d "$target/aar-res/test/$name"
  [ -f "$target/aar-res/test/$name/classes.jar" ] && unzip_some "$target/aar-res/test/$name/classes.jar" -d "$target/test-classes"
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" \
  -I "$framework" --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/resources.apk"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$target/resources.apk
android_custom_package=com.by.yuquan.app
PROPS
