#!/usr/bin/env bash
# Compiles the app's resources together with the res/ of every unpacked AAR.
# Called by the pom (maven-antrun-plugin, phase generate-sources):
#   tools/aapt-package.sh <project basedir> <project build directory>
# Outputs: <build>/generated-sources/r/**/R.java (app package + one R per AAR package)
#          <build>/resources.ap_   (binary manifest + resources.arsc + compiled res/)
set -euo pipefail
base="$1"; out="$2"
framework=/usr/share/android-framework-res/framework-res.apk
rdir="$out/generated-sources/r"
rm -rf "$rdir"; mkdir -p "$rdir"
args=(package -f -m --auto-add-overlay --no-version-vectors
      -M "$base/src/main/AndroidManifest.xml"
      -I "$framework"
      -J "$rdir"
      -F "$out/resources.ap_"
      -S "$base/src/main/res")
[ -d "$base/src/main/assets" ] && args+=(-A "$base/src/main/assets")
# framework-res.apk is API 29: AAR folders qualified -v30 and up may name newer framework symbols
# (e.g. @android:color/system_neutral1_1000); drop them (devices/Robolectric then use the unqualified ones)
rm -rf "$out"/aars/*/res/*-v3[0-9] "$out"/aars/*/res/*-v3[0-9]-* "$out"/aars/*/res/*-v[4-9][0-9] "$out"/aars/*/res/*-v[4-9][0-9]-*
# aapt v1 does not understand some aapt2-era syntax found in AAR values; rewrite the unpacked copies once:
#  <dimen name="x">30%</dimen>           -> <item type="dimen" format="fraction">  ("Fraction types not allowed")
#  <id name="x"/>                        -> <item type="id" name="x"/>   ("Found tag id where item is expected")
#  <attr format="..." name="android:x"/> -> <attr name="android:x"/>     ("Attribute android:x has already been defined")
for f in "$out"/aars/*/res/values*/*.xml; do
  [ -f "$f" ] || continue
  if grep -q -E '<dimen name="[^"]*">[-0-9.]+%</dimen>|<id |<attr [^>]*format="[^"]*"[^>]*name="android:|<attr [^>]*name="android:[^"]*"[^>]*format=' "$f"; then
    sed -i -E \
      -e 's#<dimen name="([^"]*)">([-0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
      -e 's#<id ([^>]*)/>#<item type="id" \1/>#g' \
      -e 's#<id ([^>]*)>([^<]*)</id>#<item type="id" \1>\2</item>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
      "$f"
  fi
done
#  "@id/x" in layouts (forward reference to an id that aapt v1 has not seen) -> "@+id/x"
for f in "$out"/aars/*/res/layout*/*.xml; do
  [ -f "$f" ] && grep -q '"@id/' "$f" && sed -i 's#"@id/#"@+id/#g' "$f"
done
# the program's own modules take their R from the app's resources
pkgs=(com.ixvoro.android.training com.ixvoro.android.discovery com.ixvoro.android.kit
      com.ixvoro.android.bscan.core com.ixvoro.android.verify com.test.sdklibrary)
for d in "$out"/aars/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  p=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then args+=(-S "$d/res"); fi
  if [ -d "$d/assets" ] && [ -n "$(ls -A "$d/assets")" ]; then args+=(-A "$d/assets"); fi
done
if [ ${#pkgs[@]} -gt 0 ]; then
  args+=(--extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)")
fi
echo "aapt ${args[*]}" > "$out/aapt-command.txt"
exec aapt "${args[@]}"
