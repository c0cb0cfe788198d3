#!/usr/bin/env bash
# Android pre-step for a plain Maven build (runs in generate-sources, see pom.xml). Needs: bash, unzip,
# and Debian's package "aapt" 1:10.0.0 (ships /usr/bin/aapt2) + android-framework-res.
#
#  1. explode every AAR that maven-dependency-plugin copied to AARS/main and AARS/test
#  2. unzip each AAR's classes.jar (+ libs/*.jar) into target/classes (test-only AARs: target/test-classes),
#     so kotlinc, javac and surefire see them with no class-path configuration at all
#  3. compile src/main/res + every AAR's res/ against framework-res.apk (Android 10 = API 29) into
#     - R.java for the app package and for every library package that has resources (--extra-packages)
#     - a resources APK that Robolectric loads (android_resource_apk in test_config.properties)
#
# usage: android-prep.sh AARS CLASSES TEST_CLASSES MANIFEST APP_RES FRAMEWORK_RES_APK R_OUT APK_OUT
set -euo pipefail
aars=$1 classes=$2 test_classes=$3 manifest=$4 app_res=$5 framework=$6 r_out=$7 apk_out=$8

for t in unzip aapt2; do
  command -v "$t" >/dev/null || { echo "$t not found: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$framework" ] || { echo "$framework not found: apt-get install -y android-framework-res" >&2; exit 1; }

# ---- 1+2: AAR classes -------------------------------------------------------------------------
explode() {  # $1 = dir of .aar files, $2 = class output dir
  local aar name dir jar
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar); dir=$aars/exploded/$name
    if [ ! -f "$dir/AndroidManifest.xml" ] || [ "$aar" -nt "$dir/AndroidManifest.xml" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      # exit code 11 = some of the optional entries are absent
      unzip -q -o "$aar" 'classes.jar' 'libs/*' 'res/*' 'assets/*' AndroidManifest.xml R.txt -d "$dir" 2>/dev/null || [ $? -eq 11 ]
      [ -f "$dir/AndroidManifest.xml" ] || { echo "not an AAR: $aar" >&2; exit 1; }
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"
    done
  done
  rm -f "$2/META-INF/MANIFEST.MF" "$2/module-info.class"
}
explode "$aars/main" "$classes"
explode "$aars/test" "$test_classes"

# ---- 3: resources -----------------------------------------------------------------------------
lib_res=() assets=() pkgs=()
for aar in "$aars"/main/*.aar; do
  name=$(basename "$aar" .aar); dir=$aars/exploded/$name
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && lib_res+=("$dir/res")
  [ -d "$dir/assets" ] && assets+=(-A "$dir/assets")
  # a library with a non-empty R.txt has an R class that its own code reads
  if [ -s "$dir/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
[ -d "$(dirname "$manifest")/assets" ] && assets+=(-A "$(dirname "$manifest")/assets")
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
rm -rf "$r_out"; mkdir -p "$r_out" "$(dirname "$apk_out")"
echo "aapt2: ${#lib_res[@]} library res/ dirs; R classes for $(echo "$extra" | tr ':' '\n' | wc -l) library packages"

flat=$aars/flat; mkdir -p "$flat"
overlays=()
for res in "${lib_res[@]}"; do                      # libraries first = lowest priority
  name=$(basename "$(dirname "$res")")
  [ "$flat/$name.zip" -nt "$res" ] || aapt2 compile --dir "$res" -o "$flat/$name.zip"
  overlays+=(-R "$flat/$name.zip")
done
aapt2 compile --dir "$app_res" -o "$flat/app.zip"
overlays+=(-R "$flat/app.zip")                     # the app last = wins every clash
aapt2 link --auto-add-overlay --no-version-vectors \
  -I "$framework" --manifest "$manifest" \
  "${overlays[@]}" "${assets[@]}" \
  --java "$r_out" --extra-packages "$extra" \
  -o "$apk_out"
