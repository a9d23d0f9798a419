#!/usr/bin/env bash
# Android build steps Maven has no plugin for (no Android SDK, no Gradle).
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin:copy-dependencies
# has copied the AARs (repository layout) to <build>/aar/compile and <build>/aar/test.
#  1. unpack each AAR into its own folder (every AAR has res/values/values.xml: keep them apart)
#  2. copy each AAR's classes.jar (+ libs/*.jar) contents into target/classes (compile AARs: on
#     the compile and test class path) or target/test-classes (test-only AARs, e.g.
#     androidx.test:monitor that Robolectric brings)
#  3. aapt (v1, Debian) over the app res + every AAR res: R.java for the app package and, with
#     --extra-packages, for every AAR package (same ids); plus the binary resources apk that
#     Robolectric loads (test_config.properties: android_resource_apk)
#  4. copy src/main/java to <build>/sources, less the paths listed in build/excluded-sources.txt
#     (sources that don't compile yet; a listed folder leaves out all below it)
# usage: android-prep.sh <basedir> <build dir> <classes dir> <test classes dir>
set -euo pipefail
base=$1 out=$2 classes=$3 test_classes=$4
gen=$out/generated-sources/r
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
aapt=${AAPT:-aapt}

command -v "$aapt" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework missing: apt-get install android-framework-res" >&2; exit 1; }

extract() { # zip dest
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}

unpack_all() { # aar root, class output dir
  local root=$1 dest=$2 aar dir jar
  [ -d "$root" ] || return 0
  while IFS= read -r aar; do
    dir=${aar%.aar}
    rm -rf "$dir"
    extract "$aar" "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then extract "$jar" "$dir/classes"; fi
    done
    if [ -d "$dir/classes" ]; then
      # androidx.test:monitor 1.8 ships a Kotlin 2.x .kotlin_module that kotlinc 1.7 can't parse
      rm -f "$dir"/classes/META-INF/*.kotlin_module
      mkdir -p "$dest"
      cp -R "$dir/classes/." "$dest/"
    fi
  done < <(find "$root" -name '*.aar' | LC_ALL=C sort)
}
srcs=$out/sources
rm -rf "$srcs"
mkdir -p "$srcs"
cp -R "$base/src/main/java/." "$srcs/"
while IFS= read -r path || [ -n "$path" ]; do
  case "$path" in ''|'#'*) continue ;; esac
  rm -rf "${srcs:?}/${path#src/main/java/}"
done < "${EXCLUDED_SOURCES:-$base/build/excluded-sources.txt}"

unpack_all "$out/aar/compile" "$classes"
unpack_all "$out/aar/test" "$test_classes"

res_args=()
pkgs=()
while IFS= read -r manifest; do
  dir=$(dirname "$manifest")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n1)
  if [ -n "$pkg" ]; then pkgs+=("$pkg"); fi
  if [ -d "$dir/res" ]; then res_args+=(-S "$dir/res"); fi
done < <(find "$out/aar/compile" -name AndroidManifest.xml | LC_ALL=C sort)
# two AARs can share a package (support-vector-drawable, animated-vector-drawable)
extra=$(printf '%s\n' "${pkgs[@]}" | LC_ALL=C sort -u | paste -sd: -)
# the TakePhoto stand-in in stubs/ has no resources of its own; the code reads org.devio.takephoto.R.id
extra="$extra:org.devio.takephoto"

rm -rf "$gen"
mkdir -p "$gen"
echo "aapt: app res + $(( ${#res_args[@]} / 2 )) AAR res dirs; R.java for the app + ${extra//:/ }"
# First -S wins on a clash (the app overrides library values); the others are overlays, and
# --auto-add-overlay lets them add new names.
"$aapt" package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" \
  -I "$framework" \
  --extra-packages "$extra" \
  -J "$gen" \
  -F "$out/resources.ap_"
