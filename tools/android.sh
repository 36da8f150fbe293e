#!/usr/bin/env bash
# Maven cannot put an AAR on a class path: this unpacks the resolved AARs' classes.jar (and
# emvnfccard's jar) into the class folders, then runs aapt on the SDK's resources with the AARs'
# ones, writing R.java for the SDK and every AAR package, and the resources apk Robolectric reads.
# Called by Maven (pom.xml) with: <target dir> <framework-res.apk>
set -euo pipefail
target=$1 framework=$2
cd "$(dirname "$0")/.."
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r" "$target/aar/res"
sources=(-S src/main/res)
packages=()
for aar in "$target"/aar/test/*.aar; do
  name=$(basename "$aar" .aar)
  if [ -f "$target/aar/main/$name.aar" ]; then classes="$target/classes"; else classes="$target/test-classes"; fi
  unzip -q -o "$aar" classes.jar -d "$target/aar/$name" 2>/dev/null || true
  [ -f "$target/aar/$name/classes.jar" ] && unzip -q -o "$target/aar/$name/classes.jar" -d "$classes"
  [ "$classes" = "$target/classes" ] || continue
  unzip -q -o "$aar" 'res/*' AndroidManifest.xml -d "$target/aar/res/$name" 2>/dev/null || true
  [ -d "$target/aar/res/$name/res" ] && sources+=(-S "$target/aar/res/$name/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$target/aar/res/$name/AndroidManifest.xml" | head -n 1)")
done
for jar in "$target"/jar/*.jar; do unzip -q -o "$jar" -d "$target/classes"; done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --extra-packages "$extra" -M src/main/AndroidManifest.xml \
  "${sources[@]}" -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_"
