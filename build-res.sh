#!/bin/sh
# Unpacks the Android libraries (aar) and makes R with aapt for the app and each library.
set -e
BASE="$1"; TARGET="$2"; FRAMEWORK="$3"
UNPACK="$TARGET/aar-unpacked"
rm -rf "$UNPACK" "$TARGET/gen"
mkdir -p "$UNPACK" "$TARGET/gen" "$TARGET/classes" "$TARGET/test-classes/com/android/tools"
RES_ARGS=""
PACKAGES=""
for aar in "$TARGET"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$UNPACK/$name"
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d "$TARGET/classes" -x 'META-INF/*'; fi
  for jar in "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$TARGET/classes" -x 'META-INF/*'
  done
  if [ -d "$dir/res" ]; then
    find "$dir/res" -path '*values*' -name '*.xml' -exec sed -E -i \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
      -e 's#<attr[[:space:]]+format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' {} +
    RES_ARGS="$RES_ARGS -S $dir/res"
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && PACKAGES="$PACKAGES:$pkg"
done
aapt package -f -m --auto-add-overlay -J "$TARGET/gen" -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" -F "$TARGET/resources.ap_" -S "$BASE/src/main/res" $RES_ARGS \
  --extra-packages "${PACKAGES#:}"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$TARGET/resources.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_custom_package=net.mcpemods.kawaiimap
PROPS
