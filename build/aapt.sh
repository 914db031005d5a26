#!/usr/bin/env bash
# Build step for Maven, which puts no AAR on a class path: unpacks the AARs that copy-dependencies left in
# target/aar, puts their classes in target/classes, and runs Debian's aapt over the app's and the AARs'
# resources, giving R for the app and every library package and target/resources.ap_ for Robolectric, which
# finds it through the test_config.properties written here. Its argument is the build folder (target).
set -e
cd "$(dirname "$0")/.."
fw=/usr/share/android-framework-res/framework-res.apk
target=${1:-target}
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/aar-x" "$target/test-classes/com/android/tools"
target=$(cd "$target" && pwd)
res=()
pkgs=()
for aar in "$target"/aar/*.aar; do
  dir=$target/aar-x/$(basename "$aar" .aar)
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    [ -f "$dir/classes.jar" ] && (cd "$target/classes" && jar xf "$dir/classes.jar")
  fi
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
extra=$(IFS=:; echo "${pkgs[*]}")
if ! aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -I "$fw" \
    --extra-packages "$extra" -J "$target/generated-sources/r" -F "$target/resources.ap_" > "$target/aapt.log" 2>&1; then
  cat "$target/aapt.log" >&2
  exit 1
fi
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$PWD/src/main/AndroidManifest.xml" "$target/resources.ap_" \
  > "$target/test-classes/com/android/tools/test_config.properties"
