#!/bin/bash
# Compile src/main/res (+ every AAR's res, unpacked by tools/aars.py) with Debian's aapt:
#  - target/generated-sources/r/**/R.java for com.bforbank.android and for every AAR package
#  - target/resources.ap_ (resources.arsc + compiled xml + raw files + manifest) for Robolectric
set -euo pipefail
cd "$(dirname "$0")/.."
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
python3 tools/fixres.py .aar/res "$FRAMEWORK"
OUT=target/generated-sources/r
rm -rf "$OUT" && mkdir -p "$OUT"
S=(-S src/main/res)
PKGS=()
for d in .aar/res/*/; do
  [ -d "$d/res" ] && S+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ "$p" != com.bforbank.android ] && PKGS+=("$p")
done
# the project's own R packages beside com.bforbank.android, as its files import them
PKGS+=(com.webank.design_system com.webank.common_ui_compose com.welnolin.idcheckio.sdk de.valvidex.render com.daltelor.xs2awizard)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
# the app's assets and every AAR's (unpacked by tools/aars.py), merged as the APK's build merges them
rm -rf target/assets && mkdir -p target/assets
for d in .aar/assets src/main/assets; do [ -d "$d" ] && cp -r "$d"/. target/assets/; done
A=(-A target/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${S[@]}" "${A[@]}" -I "$FRAMEWORK" \
  --custom-package com.bforbank.android --extra-packages "$EXTRA" \
  -J "$OUT" -F target/resources.ap_
echo "aapt: $(find "$OUT" -name R.java | wc -l) R.java files, $(stat -c %s target/resources.ap_) bytes resources.ap_"
