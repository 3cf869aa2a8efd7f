#!/bin/bash
# Run by exec-maven-plugin (generate-sources) from the project directory.
# Input : target/aar/main/*.aar (compile+runtime AARs), target/aar/test/*.aar (test-only AARs),
#         both written by maven-dependency-plugin:copy-dependencies.
# Output: AAR classes (+ libs/*.jar) unpacked into target/classes resp. target/test-classes,
#         R.java for the app and every library package in target/generated-sources/r,
#         resource APK target/resources.ap_ for Robolectric.
set -euo pipefail
app_pkg="$1"
framework=/usr/share/android-framework-res/framework-res.apk
x=target/aar/x
gen=target/generated-sources/r
rm -rf "$x" "$gen"
mkdir -p "$x" "$gen" target/classes target/test-classes
res=()
pkgs=()
for kind in main test; do
  dest=target/classes
  [ "$kind" = test ] && dest=target/test-classes
  for aar in target/aar/"$kind"/*.aar; do
    [ -e "$aar" ] || continue
    d="$x/$(basename "$aar" .aar)"
    unzip -q -o "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest"
    done
    [ "$kind" = main ] || continue
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      # aapt2-only syntax that aapt v1 rejects: <id name=".."/>, a format on an android: attr
      find "$d/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e '
        s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
        s{(<attr\b[^>]*?name="android:[^"]+"[^>]*?)\s+format="[^"]*"}{$1}g;
        s{<attr\b([^>]*?)\s+format="[^"]*"([^>]*?name="android:[^"]+")}{<attr$1$2}g;' {} +
      # aapt v1 wants an id declared (@+id) before a plain @id/ reference to it
      find "$d/res" -name '*.xml' ! -path '*/values*' -exec perl -pi -e 's{"\@id/}{"\@+id/}g' {} +
      res+=(-S "$d/res")
    fi
    # an R class for each library package whose R.txt lists symbols (its code reads them)
    if [ ! -f "$d/R.txt" ] || [ -s "$d/R.txt" ]; then
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
    fi
  done
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx "$app_pkg" | paste -sd:)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I "$framework" -J "$gen" --extra-packages "$extra" \
  -F target/resources.ap_
