#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources (after maven-dependency-plugin copied the AARs
# to target/aars/{main,test}/ in initialize).
#  - unpacks every AAR, puts its classes.jar (+ libs/*.jar) into target/classes (main) or
#    target/test-classes (test-only AARs such as androidx.test:monitor)
#  - compiles app res + every AAR's res with Debian's aapt (v1) into target/resources.ap_
#    and generates R.java for the app and for every AAR package that has an R.txt
set -euo pipefail
cd "${1:-.}"
T=target
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }

rm -rf "$T/aars/x" "$T/generated-sources/r"
mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/r"
RES=(); PKGS=()
for scope in main test; do
  [ "$scope" = main ] && out="$T/classes" || out="$T/test-classes"
  for aar in "$T/aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    x="$T/aars/x/$scope/$(basename "$aar" .aar)"
    mkdir -p "$x" && unzip -q -o "$aar" -d "$x"
    unzip -q -o "$x/classes.jar" -d "$out"
    for j in "$x"/libs/*.jar; do [ -e "$j" ] && unzip -q -o "$j" -d "$out"; done
    [ "$scope" = main ] || continue
    if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
      # aapt v1 compatibility fix-ups (on the unpacked copy, never on ~/.m2):
      # 1) <attr name="android:foo" format="..."/> inside <declare-styleable> is taken as a
      #    redefinition of android:foo ("Attribute "android:alpha" has already been defined").
      # 1b) aapt2's short form <id name="x"/> ("Found tag id where item is expected";
      #    lifecycle >= 2.3, savedstate >= 1.1) -> <item type="id" name="x"/>.
      find "$x/res" -path '*/values*' -name '*.xml' -exec perl -pi -e \
        's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="$1"/g; s/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="$1"/g; s/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g' {} +
      # 2) forward references "@id/x" to an id declared later with "@+id/x" (aapt2 allows it,
      #    aapt1 says "No resource found"; e.g. material >= 1.3.0 layouts).
      find "$x/res" -name '*.xml' ! -path '*/values*' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
      RES+=(-S "$x/res")
    fi
    if [ -s "$x/R.txt" ]; then
      PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)")
    fi
  done
done

set -x
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -S src/main/res "${RES[@]}" \
  -I "$FRAMEWORK" \
  -A src/main/assets \
  -J "$T/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}"):com.zaaach.citypicker" \
  -F "$T/resources.ap_"
# the app's Manifest.java (its custom permission) is a source file of the project itself
rm -f "$T/generated-sources/r/com/quatenor/chery/Manifest.java"
